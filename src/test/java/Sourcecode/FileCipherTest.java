/*
 * Round-trips a short UTF-8 text through FileCipher inside a temporary folder: it encrypts the
 * text into one file, then decrypts that file into another with the same key. The check passes
 * only if the encrypted bytes differ from the text and the decrypted bytes equal it.
 */
package Sourcecode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** FileCipher encrypts a file with DES and decrypts it back. */
public class FileCipherTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void encryptsAndDecryptsAFile() throws Exception {
		File plain = dir.newFile("Secret.txt");
		byte[] text = "Licence request of a sample user\n".getBytes("UTF-8");
		Files.write(plain.toPath(), text);
		File cipher = new File(dir.getRoot(), "Secret_cipher.txt");
		File back = new File(dir.getRoot(), "Secret_neu.txt");

		FileCipher fc = new FileCipher();
		fc.setProvider();
		fc.encryptFile(plain.getPath(), cipher.getPath(), "12345678");
		fc.decryptFile(cipher.getPath(), back.getPath(), "12345678");

		// Inequality alone only shows the bytes were changed; the round trip on the next line is
		// what shows they can be restored.
		assertFalse(Arrays.equals(text, Files.readAllBytes(cipher.toPath())));
		assertArrayEquals(text, Files.readAllBytes(back.toPath()));
	}
}
