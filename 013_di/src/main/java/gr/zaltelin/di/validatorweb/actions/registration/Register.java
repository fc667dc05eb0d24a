/*
 * Handles user sign-up. validate checks the submitted fields, and in a standard Struts 2 stack any
 * field error it records stops execute from running. execute creates the account through the user
 * API, sending username, email, password and names in LDAP or OpenAIRE mode and only email and
 * password otherwise. It then mails an activation link built from getValBaseUrl and the activation
 * id that the API returns. Any failure in execute, including in the mail step, returns "exception"
 * with a generic action error.
 */
package gr.zaltelin.di.validatorweb.actions.registration;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class Register extends BaseValidatorAction {

    private static final long serialVersionUID = 4906485913149844710L;

    private Logger logger = Logger.getLogger(Register.class);
    private String email;
    private String password;
    private String repassword;
    private String username;
    private String firstName;
    private String lastName;

    public String execute() {
        clearErrorsAndMessages();

        try {
            logger.debug("registering user " + email);


            String activationId = null;
            if (isModeLdap() || isModeOpenAIRE()) {

                activationId = getUserAPI().addUser(username, email, password, firstName, lastName);

            } else {

                activationId = getUserAPI().addUser(getEmail(), getPassword());
            }

            // Add successful message
            addActionMessage(getText("registration.successful"));

            // The general.unblock text is followed by the emailer's sender address.
            addActionMessage(getText("general.unblock") + " " + getEmailer().getFrom());

            ArrayList<String> to = new ArrayList<String>();
            // The registered email is the only recipient.
            to.add(getEmail());

            // The link has the form base + "/activateAccount.action?activationId=" + id. The mail
            // is sent after the account was created, so a mail failure returns "exception"
            // although the user already exists.
            getEmailer().sendMail(to, getText("registration.mail.subject"),
                    getText("registration.mail.message") + ": " + getValBaseUrl() + "/activateAccount.action?activationId=" + activationId, false,
                    null);

            return SUCCESS;

        } catch (Exception e) {

            logger.error("error registering user " + email, e);
            addActionError(getText("generic.error"));
            return "exception";
        }
    }

    @Override
    public void validate() {
        // Clears earlier errors so each validation run starts empty.
        clearErrors();

        // Null and empty count as missing, but a value of only spaces passes this check.
        if (getEmail() == null || getEmail().length() == 0) {
            addFieldError("email", getText("compulsoryField"));
        }

        if (getPassword() == null || getPassword().length() == 0) {
            addFieldError("password", getText("compulsoryField"));
        }

        if (getRepassword() == null || getRepassword().length() == 0) {
            addFieldError("repassword", getText("compulsoryField"));
        }

        // Username, first name and last name are required only in LDAP mode.
        if (isModeLdap()) {

            if (getUsername() == null || getUsername().length() == 0) {
                addFieldError("username", getText("compulsoryField"));
            }

            if (getFirstName() == null || getFirstName().length() == 0) {
                addFieldError("firstName", getText("compulsoryField"));
            }

            if (getLastName() == null || getLastName().length() == 0) {
                addFieldError("lastName", getText("compulsoryField"));
            }
        }

        // The mismatch check runs only when a password was given. A null password gets just the
        // compulsory-field error.
        if (getPassword() != null && !getPassword().equals(getRepassword())) {
            addFieldError("password", getText("identicalPasswords"));
        }

        Pattern rfc2822 = Pattern.compile("^[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*"
                + "@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?$");
        if (getEmail() != null && !rfc2822.matcher(getEmail().trim().toLowerCase()).matches()) {
            addFieldError("email", getText("notValidEmail"));
        }

        try {
            // Existence is checked with the email exactly as submitted, without trimming or
            // lower-casing.
            if (getUserAPI().userExists(getEmail())) {
                addFieldError("email", getText("userAlreadyExists"));
            }
            if (isModeLdap() && getUserAPI().usernameExists(getUsername())) {
                addFieldError("username", getText("userAlreadyExists"));
            }
        } catch (Exception e) {
            // Any exception from either lookup is reported as "user already exists" on the email
            // field, which blocks the registration.
            addFieldError("email", getText("userAlreadyExists"));
        }

    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

}
