package gr.zaltelin.di.validatorweb.actions.login;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

/**
 * ResetPassword is responsible for the procedure of
 * resetting the password of an ordinary user in the case that
 * he forgot it.
 * The user has already filled in a form requesting the
 * reset of his password (via the SendPassword class) and the user's request has
 * issued a security code, sent to him.
 * 
 */
public class ResetPassword extends BaseValidatorAction
{
	private static final long serialVersionUID = -4565098546731325693L;

	private String password;
	private String repassword;
	private String securityCode;

	/**
	 * Sets the new password of the user the security code was issued for.
	 */
	public String execute() throws Exception
	{
		clearErrorsAndMessages();


		getUserAPI().resetPassword(getSecurityCode(), getPassword());

		addActionMessage(getText("resetPassword.success"));

		return SUCCESS;

	}

	/**
	 * The validate method checks that a security code is given and that the passwords match
	 */
	public void validate()
	{
		clearErrors();
		
		try
		{
			if(getSecurityCode() == null || getSecurityCode().length() == 0){
				addFieldError("securityCode", getText("resetPassword.wrongSecurityCode"));
			} else if(!getPassword().equals(getRepassword())){
				addFieldError("password", getText("identicalPasswords"));
			}
		}
		catch(Exception e)
		{
			addActionError("");
		}
	}


	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getRepassword() {
		return repassword;
	}

	public void setRepassword(String repassword) {
		this.repassword = repassword;
	}

	public String getSecurityCode() {
		return securityCode;
	}

	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}

}
