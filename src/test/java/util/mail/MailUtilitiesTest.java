/*
 * Sends mail through MailUtilities with mail.smtp.host and mail.smtp.port pointed at the loopback
 * address: once to a GreenMail server that receives it, once to a port where nothing listens. Both
 * tests save the two properties first and restore them in finally, since they are global to the
 * JVM.
 */
package util.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static util.SystemPropertyRestorer.restore;

import java.net.ServerSocket;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Register, bug report and feature request mails are sent with MailUtilities to the SMTP server of
 * the mail.smtp.host and mail.smtp.port system properties; here a GreenMail server.
 */
public class MailUtilitiesTest {

	@Test
	public void sendMailDeliversToTheSmtpServer() throws Exception {
		int port;
		// Binding port 0 lets the system pick a free port; the socket is closed at once so the
		// server can take it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		GreenMail greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		greenMail.start();
		String host = System.getProperty("mail.smtp.host");
		String smtpPort = System.getProperty("mail.smtp.port");
		System.setProperty("mail.smtp.host", "127.0.0.1");
		System.setProperty("mail.smtp.port", String.valueOf(port));
		try {
			// The umlauts in body and subject check that non-ASCII text survives sending.
			String body = "Name: J\u00fcrgen\nE-Mail: j@mail.example\nMessage: \n\nIt crashes.";
			// sendMail returns a thread; join waits until sending ends before the inbox is read.
			MailUtilities.sendMail("BUG REPORT -- Norroren 2.1.0 Beta 11 \u00e4", body).join();

			MimeMessage[] received = greenMail.getReceivedMessages();
			assertEquals(1, received.length);
			assertEquals("BUG REPORT -- Norroren 2.1.0 Beta 11 \u00e4", received[0].getSubject());
			// Recipient and sender are the same fixed address, set by sendMail and not by the
			// test.
			assertEquals("feedback@mail.example", received[0].getAllRecipients()[0].toString());
			assertEquals("feedback@mail.example", received[0].getFrom()[0].toString());
			// SMTP carries line ends as CRLF, so they are turned back into LF before comparing
			// with the body.
			assertEquals(body, ((String) received[0].getContent()).replace("\r\n", "\n"));
		} finally {
			greenMail.stop();
			restore("mail.smtp.host", host);
			restore("mail.smtp.port", smtpPort);
		}
	}
	@Test
	public void aMailThatCannotBeSentReportsItsFailure() throws Exception {
		int port;
		// The free port is left unbound, so the connection attempt is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		String host = System.getProperty("mail.smtp.host");
		String smtpPort = System.getProperty("mail.smtp.port");
		System.setProperty("mail.smtp.host", "127.0.0.1");
		System.setProperty("mail.smtp.port", String.valueOf(port));
		try {
			MailUtilities.MailThread mail = MailUtilities.sendMail("BUG REPORT", "No server listens.");
			mail.join();
			// The failure is kept on the thread for getFailure, not thrown out of join.
			assertNotNull(mail.getFailure());
		} finally {
			restore("mail.smtp.host", host);
			restore("mail.smtp.port", smtpPort);
		}
	}
}
