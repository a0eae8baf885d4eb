/*
 * Encrypts and decrypts whole files with DES, keyed directly by the bytes of a password string,
 * streaming 1 KB at a time through a CipherOutputStream or CipherInputStream. main runs a round
 * trip from Secret.txt to an encrypted file and back to a new plain file in the working directory.
 */
package Sourcecode;


import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class FileCipher {

	public static void main(String[] args) {
		FileCipher fc = new FileCipher();
		
		// A failed encryption prints the error and returns early, so decryption only runs on a
		// file just written. A failed decryption is printed, yet the completion message still
		// follows.
		try {
			fc.encryptFile("Secret.txt", "Secret_cipher.txt", "12345678");
		} catch(Exception e) {System.out.println(e); return;}
		
		System.out.println("Verschlüsselt!");
		
		try {
			fc.decryptFile("Secret_cipher.txt", "Secret_neu.txt", "12345678");
		} catch(Exception e) {System.out.println(e);}
		
		System.out.println("Entschlüsselt!");
		
	}

	
	/** Registrierung des sicherheitsspezifischen Providers für das Sun-Paket */
	public void setProvider() {
		// Security.addProvider leaves the provider list unchanged when that provider is already
		// installed.
		Security.addProvider(Security.getProvider("SunJCE"));
	}

	public void encryptFile(String originalFile, String encryptedFile, String password) throws Exception {
		Cipher cipher = Cipher.getInstance("DES");
		SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
		cipher.init(Cipher.ENCRYPT_MODE, key);

		InputStream in = new FileInputStream(originalFile);
		// The nested try/finally closes the cipher stream first, so the final padded block is
		// written even if reading fails part way. The input is still closed if opening the output
		// throws.
		try {
			CipherOutputStream out = new CipherOutputStream(
					new FileOutputStream(encryptedFile), cipher);
			try {
				byte[] byteBuffer = new byte[1024];
				int n;
				while ((n = in.read(byteBuffer)) != -1) {
					out.write(byteBuffer, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}


	public void decryptFile(String encryptedFile, String decryptedFile, String password) throws Exception {
		Cipher cipher = Cipher.getInstance("DES");
		SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
		cipher.init(Cipher.DECRYPT_MODE, key);

		// Same nesting as encryptFile. The password must be the one used to encrypt, because the
		// key is built from its bytes the same way.
		CipherInputStream in = new CipherInputStream(new FileInputStream(encryptedFile), cipher);
		try {
			OutputStream out = new FileOutputStream(decryptedFile);
			try {
				byte[] byteBuffer = new byte[1024];
				int n;
				while ((n = in.read(byteBuffer)) != -1) {
					out.write(byteBuffer, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

}
