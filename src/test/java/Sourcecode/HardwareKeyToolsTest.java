/*
 * Runs two tools against the real network interfaces of the test machine and compares their output
 * with a list the test builds itself. macs() keeps only the interfaces that report a hardware
 * address and pairs each formatted address with its interface name. The first test reads the shown
 * Info dialog line by line, and the second captures System.out while the other tool runs.
 */
package Sourcecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JViewport;

import org.junit.Test;

/** CheckAlgorithm and CopyProtection read this machine's network interfaces. */
public class HardwareKeyToolsTest {

	// this machine's MAC addresses, as the tools write them (hex digits, dashes between bytes), and the interface names
	private static List<String[]> macs() throws Exception {
		List<String[]> macs = new ArrayList<String[]>();
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
			if (ni.getHardwareAddress() != null) {
				String mac = "";
				for (byte b : ni.getHardwareAddress())
					mac += (mac.isEmpty() ? "" : "-") + String.format("%02X", b);
				macs.add(new String[] { mac, ni.getName() });
			}
		return macs;
	}

	@Test
	public void checkAlgorithmShowsThisMachinesMacAndRecreatesItFromItsHardwareKey() throws Exception {
		CheckAlgorithm.main(new String[0]);
		JDialog info = null;
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof JDialog && "Info".equals(((JDialog) w).getTitle()))
				info = (JDialog) w;
		// Content pane child 0 is unwrapped as a scroll pane and then its viewport to reach the
		// text area, so a change to the dialog's layout breaks this cast chain.
		JTextArea area = (JTextArea) ((JViewport) ((JScrollPane) info.getContentPane().getComponent(0)).getComponent(0)).getView();
		String[] lines = area.getText().split("\n");
		info.dispose();

		List<String> all = new ArrayList<String>();
		for (String[] mac : macs())
			all.add(mac[0].replaceAll("-", ""));
		assertFalse("this machine has no interface with a MAC", all.isEmpty());
		assertEquals("Original:", lines[0]);
		assertTrue(lines[1], all.contains(lines[1]));
		assertEquals("Recreated MAC ID:", lines[3]);
		assertEquals(lines[1], lines[4]);
		assertEquals("All found MAC IDs:", lines[9]);
		// Every line from index 10 on must match, in the same order in which NetworkInterface
		// enumerates the interfaces.
		assertEquals(all, List.of(lines).subList(10, lines.length));
	}

	@Test
	public void copyProtectionPrintsEveryMacWithItsInterface() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			CopyProtection.main(new String[0]);
		} finally {
			// Restored in finally so that a failure inside main does not leave later output going
			// into the buffer.
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		List<String[]> macs = macs();
		assertTrue(text, text.contains("Anzahl der Mac Addressen: " + macs.size()));
		for (int i = 0; i < macs.size(); i++)
			assertTrue(text, text.contains("Zahl" + i + "    " + macs.get(i)[0] + "   :    " + macs.get(i)[1]));
	}
}
