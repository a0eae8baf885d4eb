package client.frontend.gui.support;

import java.awt.Desktop;
import java.awt.Frame;
import java.net.URI;

import javax.swing.JOptionPane;

/**
 * Opens a web page in the system's browser; where there is none, it shows the address.
 */
public class WebsiteConnection {

	public static void displayWebsite(Frame owner, String url) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url.trim()));
				return;
			}
		} catch (Exception e) {
			// no browser could be started: the address is shown instead
		}
		JOptionPane.showMessageDialog(owner, "Please open " + url + " in your web browser.", "Website",
				JOptionPane.INFORMATION_MESSAGE);
	}
}
