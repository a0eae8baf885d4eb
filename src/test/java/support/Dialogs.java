package support;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.text.JTextComponent;

/** Finds the dialogs a window under test opens and reads their text. */
public class Dialogs {

	/** Waits up to five seconds for a showing dialog with this title that holds this text. */
	public static String waitForText(String title, String part) throws InterruptedException {
		for (int i = 0; i < 50; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) {
					String text = textOf(w);
					if (text.contains(part))
						return text;
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	public static String textOf(Container c) {
		StringBuilder sb = new StringBuilder();
		for (Component child : c.getComponents()) {
			if (child instanceof JTextComponent)
				sb.append(((JTextComponent) child).getText()).append('\n');
			if (child instanceof Container)
				sb.append(textOf((Container) child));
		}
		return sb.toString();
	}

	public static void disposeAll() {
		for (Window w : Window.getWindows())
			w.dispose();
	}
}
