package client.frontend.analyzer.gui.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import support.Dialogs;

/** A1: the analyzer login refuses without a licence file and with a foreign one; Trial opens the request form. */
public class AnalyzerLoginTest {
	private final File licence = new File("License_Analyzer.dat");

	@After
	public void tearDown() {
		licence.delete();
		Dialogs.disposeAll();
	}

	@Test
	public void refusesWithoutAndWithAForeignLicenceFile() throws Exception {
		licence.delete();
		LoginWindow lw = new LoginWindow();
		lw.login();
		assertNotNull(Dialogs.waitForText("CMXAnalyzer", "License file not preset or faulty."));
		Dialogs.disposeAll();

		Files.write(licence.toPath(), "CMXAnalyzer\nsomeone\nsecret\n0\n2099/01/01\n".getBytes("UTF-8"));
		lw = new LoginWindow();
		lw.login();
		assertNotNull(Dialogs.waitForText("CMXAnalyzer", "License file not preset or faulty."));
	}

	@Test
	public void trialOpensTheLicenceRequestForm() throws Exception {
		new LoginWindow().request_license();
		boolean open = false;
		for (Frame f : Frame.getFrames())
			open |= f instanceof TrialLicenseRequester && f.isShowing();
		assertTrue(open);
	}
}
