package server.admin.producer.login;

import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import support.Dialogs;

/** P1: the producer login refuses without a licence file and with a foreign one. */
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
}
