/*
 * Checks the trial licence request form through its public fields and its requestLicense method.
 * Validation shows a single "Failure" dialog listing every problem, and writes no file when any
 * check fails. A valid request writes an encrypted request file to the working folder and then
 * tries to mail it. The mail goes to a stub SMTP server that refuses every connection and records
 * each attempt, so the test sees the order of ports and the subjects tried. tearDown removes the
 * request files of both user names, a "temp" file and any open dialogs.
 */
package client.frontend.analyzer.gui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import stubs.smtp.RefusingSmtpServer;
import support.Dialogs;

/** The trial licence request form checks its fields, writes the request and mails it. */
public class TrialLicenseRequesterTest {
	/**
	 * The second test types "trial_user" and still expects this file, so the file name the form
	 * writes leaves out the underscore; tearDown removes the "seconduser" file for the same
	 * reason.
	 */
	private final File request = new File("Trial_License_Request_trialuser.dat");

	@After
	public void tearDown() {
		request.delete();
		new File("Trial_License_Request_seconduser.dat").delete();
		// The test asserts that no "temp" file is left; deleting it here keeps a failed run from
		// affecting the next one.
		new File("temp").delete();
		Dialogs.disposeAll();
	}

	@Test
	public void refusesAnEmptyFieldAndAnUntickedAgreement() throws Exception {
		TrialLicenseRequester tlr = new TrialLicenseRequester();
		tlr.tf_user.setText("trialuser");
		tlr.requestLicense();
		// The wait returns the whole dialog text, so the checks below can find every message that
		// one dialog shows.
		String text = Dialogs.waitForText("Failure", "Please enter password.");
		assertNotNull(text);
		assertTrue(text.contains("Please agree to the License Agreement."));
		assertFalse(text.contains("Please enter username."));
		// No request file is written while a field check fails.
		assertFalse(request.exists());
	}

	@Test
	public void writesTheEncryptedRequestAndEndsInTheFailureDialogWhenTheMailIsRefused() throws Exception {
		// The stub listens on ports 25 and 587, refuses every mail, and records the port and
		// subject of each attempt.
		RefusingSmtpServer smtp = new RefusingSmtpServer(25, 587);
		try {
			TrialLicenseRequester tlr = new TrialLicenseRequester();
			tlr.tf_user.setText("trial_user");
			tlr.tf_passwd.setText("secret");
			tlr.tf_mail.setText("trial@example.org");
			tlr.license_accept.setSelected(true);
			tlr.tf_code.setText("first request, please");
			tlr.requestLicense();

			assertNotNull(Dialogs.waitForText("Failure", "could not be transmitted"));
			// The requester tries port 25 first and then 587, and reaches the failure dialog only
			// after both refuse.
			assertEquals(Arrays.asList(25, 587), smtp.getRefused());
			assertTrue(request.exists());
			assertFalse(new File("temp").exists());
			// ISO-8859-1 maps every byte to one character, so the address check reads the raw
			// file; the address must not appear there as plain text.
			String plain = new String(Files.readAllBytes(request.toPath()), "ISO-8859-1");
			assertFalse(plain.contains("trial@example.org"));

			// the form stays open: a second request with another name and no comment
			tlr.tf_user.setText("second_user");
			tlr.tf_code.setText("");
			tlr.requestLicense();
			List<String> subjects = smtp.getSubjects();
			// Two requests with two refused ports each give four subjects, so index 0 is the first
			// attempt of the first request and index 2 the first attempt of the second.
			assertEquals(4, subjects.size());
			assertTrue(subjects.get(0), subjects.get(0).endsWith("Comment Field: first request, please"));
			assertFalse(subjects.get(2), subjects.get(2).contains("Comment"));
		} finally {
			// Stopping in finally frees both ports even when an assertion fails.
			smtp.stop();
		}
	}
}
