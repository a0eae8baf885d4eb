/*
 * Encodes an image as JPEG onto the caller's stream at an explicit quality, using the first JPEG
 * writer ImageIO offers.
 */
package client.frontend.graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes an RGB image as JPEG with a quality of 0.0..1.0, for the screenshots and chart images.
 */
public class JPEGImageWriter {

	public static void write(BufferedImage image, float quality, OutputStream out) throws IOException {
		// next() throws NoSuchElementException if no JPEG writer is registered.
		ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
		ImageWriteParam param = writer.getDefaultWriteParam();
		// Explicit mode must be set first, or setCompressionQuality throws IllegalStateException.
		param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		param.setCompressionQuality(quality);
		ImageOutputStream ios = ImageIO.createImageOutputStream(out);
		try {
			writer.setOutput(ios);
			writer.write(null, new IIOImage(image, null, null), param);
		} finally {
			// Closing here flushes the buffered JPEG bytes and runs even if encoding fails.
			ios.close();
			writer.dispose();
		}
	}
}
