/*
 * Builds a two-part MIME message, the text first and then a file read from a path, and sends it
 * through an SMTP transport that is opened for this one call and closed again before returning.
 */
package client.frontend.analyzer.gui.login;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends an e-mail with one file attached over SMTP. Every failure is thrown to the caller.
 */
public class SendMail {

	public void sendMail(String smtpHost, String smtpPort, String user, String password, String from, String to,
			String subject, String text, String attachmentPath, String attachmentName) throws Exception {
		Properties props = new Properties();
		props.put("mail.smtp.host", smtpHost);
		props.put("mail.smtp.port", smtpPort);
		props.put("mail.smtp.auth", "true");
		// Both timeouts are in milliseconds, so a connection or a read that stalls for 20 seconds
		// fails instead of blocking the caller.
		props.put("mail.smtp.connectiontimeout", "20000");
		props.put("mail.smtp.timeout", "20000");
		// No authenticator is given to the session, so the user and password only reach the server
		// through connect below.
		Session session = Session.getInstance(props);

		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(from));
		message.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
		message.setSubject(subject);

		MimeBodyPart textPart = new MimeBodyPart();
		textPart.setText(text);
		MimeBodyPart filePart = new MimeBodyPart();
		filePart.setDataHandler(new DataHandler(new FileDataSource(attachmentPath)));
		// The attachment is named by attachmentName, not by the file name in attachmentPath.
		filePart.setFileName(attachmentName);
		Multipart content = new MimeMultipart();
		content.addBodyPart(textPart);
		content.addBodyPart(filePart);
		message.setContent(content);

		Transport transport = session.getTransport("smtp");
		try {
			// A port that is not a number makes parseInt throw NumberFormatException, which
			// reaches the caller like any other failure.
			transport.connect(smtpHost, Integer.parseInt(smtpPort), user, password);
			transport.sendMessage(message, message.getAllRecipients());
		} finally {
			// Runs whether sending succeeded or threw, so the connection is closed either way.
			transport.close();
		}
	}
}
