/*
 * Starts a password reset for a user who forgot it. validate confirms that the email belongs to an
 * existing, activated user. execute then asks the user API for a security code and mails it to
 * that address with a link to the reset page, where ResetPassword takes the code and the new
 * password.
 */
package gr.zaltelin.di.validatorweb.actions.login;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.ArrayList;
import java.util.List;

public class SendPassword extends BaseValidatorAction
{
	private static final long serialVersionUID = 7540821478579531671L;

	private String email;

	// takes user's data from the form and issues a security code for resetPassword
	public String execute() throws Exception
	{	
		clearErrorsAndMessages();

		List<String> to = new ArrayList<String>();
		to.add(getEmail());

		String securityCode = getUserAPI().prepareResetPassword(getEmail());

		// The body gives the base URL followed by /jsps/resetPassword.jsp, then a blank line and
		// the security code. The final false and null are passed straight through to sendMail.
		getEmailer().sendMail(to, getText("forgotPassword.mail.Subject"), getText("forgotPassword.mail.Body1") + ": " + getValBaseUrl() + "/jsps/resetPassword.jsp \n\n" + getText("forgotPassword.mail.Body2") +": " + securityCode, false, null);

		addActionMessage(getText("forgotPassword.message"));

		return SUCCESS;

	}

	/**
	 * The validate method checks that the user exists and is activated.
	 */
	public void validate()
	{
		clearErrors();

		try
		{
			if(!getUserAPI().userExists(getEmail()))
			{
				addActionError(getText("login.userNotExists"));
			} else if(!getUserAPI().isUserActivated(getEmail()))
			{
				addActionError(getText("login.notActivated"));
			}
		}
		catch(Exception e)
		{
			addActionError(e.toString());
		}
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
