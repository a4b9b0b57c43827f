package util.mail;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import com.sun.mail.smtp.SMTPTransport;

/**
 * Sends feedback mails over SMTP. The server is taken from the <tt>mail.smtp.host</tt> and
 * <tt>mail.smtp.port</tt> system properties (localhost and port 25 if they are not set).
 */
public class MailUtilities {

	/**
	 * The address the mails are sent to and from.
	 */
	private static final String FEEDBACK_ADDRESS = "feedback@mail.example";

	/**
	 * Returns the classes needed to send a mail, so they can be loaded before the installation
	 * they come from is replaced.
	 * 
	 * @return the classes needed by {@link #sendMail(String, String)}
	 */
	public static List<Class<?>> loadClass() {
		List<Class<?>> classes = new ArrayList<Class<?>>();
		classes.add(MailUtilities.class);
		classes.add(MailThread.class);
		classes.add(Session.class);
		classes.add(Message.class);
		classes.add(Message.RecipientType.class);
		classes.add(MimeMessage.class);
		classes.add(InternetAddress.class);
		classes.add(Transport.class);
		classes.add(SMTPTransport.class);
		classes.add(MessagingException.class);
		return classes;
	}

	/**
	 * Builds the mailto address with which a mail program opens a mail with the given subject and
	 * text. Both are percent-encoded, so that an '&' stays in its value, with spaces as %20 as mail
	 * programs read them.
	 * 
	 * @param address
	 *            the recipient
	 * @param subject
	 *            the subject of the mail
	 * @param body
	 *            the text of the mail
	 * @return the mailto address
	 * @throws URISyntaxException
	 *             if the recipient makes no valid address
	 */
	public static URI createMailtoURI(String address, String subject, String body) throws URISyntaxException {
		return new URI("mailto:" + address + "?SUBJECT=" + encode(subject) + "&BODY=" + encode(body));
	}

	private static String encode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
	}

	/**
	 * Sends a mail to the feedback address on a new thread. The returned thread is already
	 * started; join it to wait for the sending to end. If sending fails, the thread prints the
	 * exception's stack trace and ends, and its {@link MailThread#getFailure()} returns it.
	 * 
	 * @param subject
	 *            the subject of the mail
	 * @param body
	 *            the text of the mail
	 * @return the started thread sending the mail
	 */
	public static MailThread sendMail(String subject, String body) {
		MailThread thread = new MailThread(subject, body);
		thread.start();
		return thread;
	}

	/**
	 * Thread sending one mail.
	 */
	public static class MailThread extends Thread {

		private final String subject;
		private final String body;
		private MessagingException failure;

		MailThread(String subject, String body) {
			super("MailUtilities mail sender");
			this.subject = subject;
			this.body = body;
		}

		@Override
		public void run() {
			try {
				Session session = Session.getInstance(System.getProperties());
				MimeMessage message = new MimeMessage(session);
				message.setFrom(new InternetAddress(FEEDBACK_ADDRESS));
				message.setRecipient(Message.RecipientType.TO, new InternetAddress(FEEDBACK_ADDRESS));
				message.setSubject(subject, "UTF-8");
				message.setText(body, "UTF-8");
				message.setSentDate(new Date());
				Transport.send(message);
			} catch (MessagingException e) {
				e.printStackTrace();
				this.failure = e;
			}
		}

		/**
		 * @return why the mail could not be sent, or null if it was sent or is still being sent
		 */
		public MessagingException getFailure() {
			return this.failure;
		}
	}
}
