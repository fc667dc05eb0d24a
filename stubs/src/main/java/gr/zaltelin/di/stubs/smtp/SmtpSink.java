/*
 * Stand-in for an SMTP server (the outside mail server the validator sends through): a sink on 127.0.0.1
 * that accepts every mail (HELO/EHLO, MAIL FROM, RCPT TO, DATA, RSET, NOOP, QUIT, no authentication)
 * and delivers none. It keeps each mail in memory and, when given a folder, also writes it there as
 * mail-<start time>-<n>.eml (the envelope in X-Sink-Mail-From / X-Sink-Rcpt-To lines before the message).
 */
package gr.zaltelin.di.stubs.smtp;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class SmtpSink {

	/** A mail as it arrived: the envelope sender and recipients, and the message text (headers and body). */
	public static class Mail {
		private final String from;
		private final List<String> recipients;
		private final String message;

		Mail(String from, List<String> recipients, String message) {
			this.from = from;
			this.recipients = recipients;
			this.message = message;
		}

		public String getFrom() {
			return from;
		}

		public List<String> getRecipients() {
			return recipients;
		}

		public String getMessage() {
			return message;
		}
	}

	private final File folder;
	private final List<Mail> mails = new ArrayList<Mail>();
	private ServerSocket serverSocket;
	private long started;

	/** @param folder where each mail is written too; null keeps mails in memory only */
	public SmtpSink(File folder) {
		this.folder = folder;
	}

	/** Starts listening on 127.0.0.1 (port 0: a free port) and returns the port. */
	public int start(int port) throws IOException {
		if (folder != null)
			Files.createDirectories(folder.toPath());
		started = System.currentTimeMillis();
		serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread acceptor = new Thread(this::accept, "smtp-sink");
		acceptor.setDaemon(true);
		acceptor.start();
		return getPort();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public void stop() throws IOException {
		serverSocket.close();
	}

	/** The mails received so far, oldest first. */
	public List<Mail> getMails() {
		synchronized (mails) {
			return new ArrayList<Mail>(mails);
		}
	}

	/** Waits until at least count mails have arrived or the time is up; returns the mails received. */
	public List<Mail> awaitMails(int count, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		synchronized (mails) {
			for (long left = timeoutMillis; mails.size() < count && left > 0; left = end - System.currentTimeMillis())
				mails.wait(left);
			return new ArrayList<Mail>(mails);
		}
	}

	/** Arguments: [port, default 2525] [folder, default target/mail]. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 2525;
		File folder = new File(args.length > 1 ? args[1] : "target/mail");
		new SmtpSink(folder).start(port);
		System.out.println("SMTP sink at 127.0.0.1:" + port + ", mails kept in " + folder.getAbsolutePath());
		Thread.currentThread().join();
	}

	private void accept() {
		while (!serverSocket.isClosed()) {
			try {
				Socket socket = serverSocket.accept();
				Thread session = new Thread(() -> session(socket), "smtp-sink-session");
				session.setDaemon(true);
				session.start();
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	private void session(Socket socket) {
		try (socket) {
			socket.setSoTimeout(60000);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
			reply(out, "220 127.0.0.1 SMTP sink ready");
			String from = null;
			List<String> recipients = new ArrayList<String>();
			String line;
			while ((line = in.readLine()) != null) {
				String command = line.length() < 4 ? line.toUpperCase() : line.substring(0, 4).toUpperCase();
				if (command.equals("HELO") || command.equals("EHLO")) {
					from = null;
					recipients.clear();
					reply(out, "250 127.0.0.1");
				} else if (line.toUpperCase().startsWith("MAIL FROM:")) {
					from = address(line);
					recipients.clear();
					reply(out, "250 OK");
				} else if (line.toUpperCase().startsWith("RCPT TO:")) {
					if (from == null) {
						reply(out, "503 MAIL first");
						continue;
					}
					recipients.add(address(line));
					reply(out, "250 OK");
				} else if (command.equals("DATA")) {
					if (recipients.isEmpty()) {
						reply(out, "503 RCPT first");
						continue;
					}
					reply(out, "354 End data with <CR><LF>.<CR><LF>");
					StringBuilder message = new StringBuilder();
					while ((line = in.readLine()) != null && !line.equals("."))
						message.append(line.startsWith(".") ? line.substring(1) : line).append("\r\n");
					keep(new Mail(from, new ArrayList<String>(recipients), message.toString()));
					from = null;
					recipients.clear();
					reply(out, "250 OK");
				} else if (command.equals("RSET")) {
					from = null;
					recipients.clear();
					reply(out, "250 OK");
				} else if (command.equals("NOOP")) {
					reply(out, "250 OK");
				} else if (command.equals("QUIT")) {
					reply(out, "221 Bye");
					return;
				} else
					reply(out, "502 Command not implemented");
			}
		} catch (IOException e) {
			// the client went away
		}
	}

	private void keep(Mail mail) throws IOException {
		synchronized (mails) {
			mails.add(mail);
			if (folder != null) {
				String envelope = "X-Sink-Mail-From: " + mail.getFrom() + "\r\nX-Sink-Rcpt-To: "
						+ String.join(", ", mail.getRecipients()) + "\r\n";
				Files.writeString(new File(folder, "mail-" + started + "-" + mails.size() + ".eml").toPath(), envelope + mail.getMessage());
			}
			mails.notifyAll();
		}
	}

	/** The address between angle brackets of a MAIL FROM / RCPT TO line (parameters after it ignored). */
	private static String address(String line) {
		String argument = line.substring(line.indexOf(':') + 1).trim();
		int open = argument.indexOf('<'), close = argument.indexOf('>');
		return open >= 0 && close > open ? argument.substring(open + 1, close) : argument.split(" ")[0];
	}

	private static void reply(Writer out, String line) throws IOException {
		out.write(line + "\r\n");
		out.flush();
	}
}
