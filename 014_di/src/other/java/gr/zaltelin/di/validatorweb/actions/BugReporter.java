/*
 * Sends the text held in ex to the validator admin's email as an automatic bug report and shows a
 * generic error to the user.
 */
package gr.zaltelin.di.validatorweb.actions;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

@Deprecated
public class BugReporter extends BaseValidatorAction {
    private static final long serialVersionUID = -3331529072364646515L;
    private transient Logger logger = Logger.getLogger(BugReporter.class);
    private String ex = null;

    public String execute() {
        List<String> recipients = new ArrayList<String>();
        // The generic error is added before mailing, so the page shows it even when sending fails;
        // a send failure is only logged and the action still returns success.
        addActionError(getText("generic.error"));
        try {
            recipients.add(getValAdminEmail());
            String message = "An exception has occurred:\n" + ex;
            String subject = "Automatic Bug Report";
            getEmailer().sendMail(recipients, subject, message, false, null);
        } catch (Exception e) {
            logger.error("error sending error report", e);
        }
        return "success";
    }

    public void setEx(String ex) {
        this.ex = ex;
    }

    public String getEx() {
        return ex;
    }
}
