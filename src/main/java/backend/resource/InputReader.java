package backend.resource;

import java.awt.Image;
import java.io.BufferedInputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Class wrapps the access to the resourcefile.
 * 
 * 
 */
public class InputReader {

    /**
     * returns an ImageIcon from an file.
     * 
     * @param file
     *            the file-name
     * @return the ImageIcon
     */
    public static ImageIcon getImageIconFromFile(String file) {
	// Loads from the classpath through the system class loader. A missing resource ends up in
	// the catch block.
	try (BufferedInputStream input = new BufferedInputStream(
		ClassLoader.getSystemResourceAsStream(file))) {
	    ImageIcon image = new ImageIcon(ImageIO.read(input));
	    input.close();
	    return image;
	} catch (Exception e) {
	    // Every failure is logged and returns an empty ImageIcon, so callers never get null here.
	    System.err.print(file + " not found!");
	    e.printStackTrace();
	    return new ImageIcon();
	}
    }

    /**
     * returns an Image
     * 
     * @param file
     *            the file-name
     * @return the Image
     */
    public static Image getImageFromFile(String file) {
	try (BufferedInputStream input = new BufferedInputStream(
		ClassLoader.getSystemResourceAsStream(file))) {
	    Image image = ImageIO.read(input);
	    input.close();
	    return image;
	} catch (Exception e) {
	    System.err.print(file + " not found!");
	    e.printStackTrace();
	    // Unlike getImageIconFromFile, a failure returns null here.
	    return null;
	}
    }

}
