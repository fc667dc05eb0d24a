/*
 * Web action that always records a generic error for the page, then tries to mail the
 * administrator the text in ex as a bug report. Any failure while sending is only logged, and the
 * action still returns success.
 */
package gr.zaltelin.di.validatorweb.actions;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * this class sends a bug report to the admin of the tool
 * 
 */
public class BugReporter extends BaseValidatorAction {
	
	private static final long serialVersionUID = -3331529072364646515L;

	private transient Logger logger = Logger.getLogger(BugReporter.class);
	
	/**
	 * Exception text to report, set from the request through setEx; if it is never set, string
	 * concatenation makes the message end with the text null.
	 */
	private String ex = null;
	
	@Override
	public String execute(){
		
		List<String> recipients = new ArrayList<String>();
		
		addActionError(getText("generic.error"));
		
		try{
			recipients.add(getValAdminEmail());
			String message = "An exception has occurred:\n" + ex;
			String subject = "Automatic Bug Report";
			getEmailer().sendMail(recipients,subject,message, false, null);
		}catch(Exception e){
			logger.error("error sending error report",e);
		}
		return"success";
	}

	public void setEx(String ex) {
		this.ex = ex;
	}

	public String getEx() {
		return ex;
	}
	
}
