package server.admin.producer.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import support.Dialogs;

/** P1: the producer login refuses without a licence file and with a foreign one; Trial opens the file producer. */
public class ProducerLoginTest {
	private final File licence = new File("License_Producer.dat");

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
		assertNotNull(Dialogs.waitForText("CMXProducer Login", "License file not preset or faulty."));
		Dialogs.disposeAll();

		Files.write(licence.toPath(), "CMXProducer\nsomeone\nsecret\n0\n2099/01/01\n".getBytes("UTF-8"));
		lw = new LoginWindow();
		lw.login();
		assertNotNull(Dialogs.waitForText("CMXProducer Login", "License file not preset or faulty."));
	}

	@Test
	public void trialOpensTheFileProducerInTrialMode() throws Exception {
		LoginWindow lw = new LoginWindow();
		lw.test_login();
		boolean open = false;
		for (int i = 0; i < 100 && !open; i++) {
			Thread.sleep(100);
			for (Frame f : Frame.getFrames())
				open |= f.isShowing() && "CMXProducer - Test Version".equals(f.getTitle());
		}
		assertTrue(open);
	}
}
