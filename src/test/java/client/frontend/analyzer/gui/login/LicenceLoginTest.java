/*
 * Checks that the analyzer and producer login windows refuse to log in, and that their trial
 * buttons open the right window. Each test calls a login window method directly, then watches the
 * screen: either a dialog found through the Dialogs helper, or a showing Frame found by polling
 * Frame.getFrames(). The refusal test logs in twice, once with the licence file deleted and once
 * with a written one, and waits for the same refusal text each time. Licence files live in the
 * working folder, so tearDown deletes both and disposes every dialog before the next test.
 */
package client.frontend.analyzer.gui.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

import support.Dialogs;

/**
 * The analyzer and producer logins refuse without a licence file and with a foreign one;
 * Trial opens the request form (analyzer) or the file producer in trial mode (producer).
 */
public class LicenceLoginTest {

	@After
	public void tearDown() {
		// The licence files sit in the working folder and would outlast the test, so a later test
		// could start with a file it did not write.
		new File("License_Analyzer.dat").delete();
		new File("License_Producer.dat").delete();
		Dialogs.disposeAll();
	}

	@Test
	public void analyzerLoginRefusesWithoutAndWithAForeignLicenceFile() throws Exception {
		refuses("License_Analyzer.dat", "CMXAnalyzer", () -> {
			new LoginWindow().login();
			return null;
		});
	}

	@Test
	public void producerLoginRefusesWithoutAndWithAForeignLicenceFile() throws Exception {
		refuses("License_Producer.dat", "CMXProducer Login", () -> {
			new server.admin.producer.login.LoginWindow().login();
			return null;
		});
	}

	@Test
	public void analyzerTrialOpensTheLicenceRequestForm() throws Exception {
		new LoginWindow().request_license();
		assertTrue(showing(f -> f instanceof TrialLicenseRequester));
	}

	@Test
	public void producerTrialOpensTheFileProducerInTrialMode() throws Exception {
		new server.admin.producer.login.LoginWindow().test_login();
		assertTrue(showing(f -> "CMXProducer - Test Version".equals(f.getTitle())));
	}

	private static void refuses(String file, String title, Callable<?> login) throws Exception {
		File licence = new File(file);
		// Deleting first makes the missing-file case hold even if an earlier run left a file
		// behind.
		licence.delete();
		login.call();
		assertNotNull(Dialogs.waitForText(title, "License file not preset or faulty."));
		// The first dialog is closed before the second login so that the second wait cannot match
		// the dialog that is still open.
		Dialogs.disposeAll();

		// The second case writes a file that exists but must still be refused, so refusal is
		// checked both with and without a file present.
		Files.write(licence.toPath(), "CMXProducer\nsomeone\nsecret\n0\n2099/01/01\n".getBytes("UTF-8"));
		login.call();
		assertNotNull(Dialogs.waitForText(title, "License file not preset or faulty."));
	}

	/**
	 * Polls up to 100 times with a 100 ms pause, so it gives up after about ten seconds, and
	 * returns true at the first showing frame that passes the predicate.
	 */
	private static boolean showing(java.util.function.Predicate<Frame> which) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Frame f : Frame.getFrames())
				if (f.isShowing() && which.test(f))
					return true;
			Thread.sleep(100);
		}
		return false;
	}
}
