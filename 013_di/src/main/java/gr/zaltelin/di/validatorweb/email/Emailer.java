package gr.zaltelin.di.validatorweb.email;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;

/**
 * Sends the validator's mails through an SMTP server (bean "emailer"). Besides the addressees of a
 * mail, a mail can go to the special recipients, the validator's administrators, and to extra
 * recipients such as the administrators of a repository.
 */
public class Emailer {

	private static Logger logger = Logger.getLogger(Emailer.class);

	private String host = "localhost";
	private int port = 25;
	/** user name for SMTP authentication; no authentication when null */
	private String username = null;
	private String password = null;
	/** the sender address, also told to users so they can let its mails through */
	private String from = null;
	/** the administrators' addresses */
	private List<String> specialRecipients = new ArrayList<String>();

	/**
	 * Sends a plain text mail. The addressees are in To, extra recipients in Cc and, when asked
	 * for, the special recipients in Bcc. Blank and repeated addresses are skipped, and a mail
	 * left without any recipient is not sent.
	 *
	 * @param to the addressees, may be empty
	 * @param subject the subject
	 * @param body the text
	 * @param alsoSpecialRecipients true to send the mail to the special recipients too
	 * @param extraRecipients more recipients, may be null
	 * @throws Exception when the mail cannot be built or sent
	 */
	public void sendMail(List<String> to, String subject, String body, boolean alsoSpecialRecipients,
			List<String> extraRecipients) throws Exception {
		List<String> used = new ArrayList<String>();
		Session session = Session.getInstance(sessionProperties(), authenticator());
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(from));
		int recipients = addRecipients(message, Message.RecipientType.TO, to, used)
				+ addRecipients(message, Message.RecipientType.CC, extraRecipients, used);
		if (alsoSpecialRecipients)
			recipients += addRecipients(message, Message.RecipientType.BCC, specialRecipients, used);
		if (recipients == 0) {
			logger.warn("mail '" + subject + "' has no recipient and is not sent");
			return;
		}
		message.setSubject(subject, "UTF-8");
		message.setText(body, "UTF-8");
		logger.debug("sending mail '" + subject + "' to " + used);
		Transport.send(message);
	}

	private int addRecipients(MimeMessage message, Message.RecipientType type, List<String> addresses,
			List<String> used) throws Exception {
		int added = 0;
		if (addresses == null)
			return 0;
		for (String address : addresses) {
			if (address == null || address.trim().isEmpty() || used.contains(address.trim()))
				continue;
			used.add(address.trim());
			message.addRecipient(type, new InternetAddress(address.trim()));
			added++;
		}
		return added;
	}

	private Properties sessionProperties() {
		Properties props = new Properties();
		props.put("mail.smtp.host", host);
		props.put("mail.smtp.port", String.valueOf(port));
		props.put("mail.smtp.auth", String.valueOf(username != null));
		return props;
	}

	private Authenticator authenticator() {
		if (username == null)
			return null;
		return new Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(username, password);
			}
		};
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @param specialRecipients the administrators' addresses, comma separated
	 */
	public void setSpecialRecipients(String specialRecipients) {
		this.specialRecipients = new ArrayList<String>();
		for (String recipient : specialRecipients.split(","))
			if (!recipient.trim().isEmpty())
				this.specialRecipients.add(recipient.trim());
	}
}
