/*
 * Drives the licence tools through their main methods against a local MySQL server. Before each
 * test the licence schema is dropped and reloaded from licensedb.sql. After each test every frame
 * is disposed and the schema dropped again, and the request database is removed only once it holds
 * no other tables. Helpers find a tool's showing window, press buttons on the event thread, read
 * and close the "Failure" dialog, and fill the four text fields by reflection.
 */
package Sourcecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The licence manager shows the licence database; each licence file creator refuses an empty or a wrong
 * field with its own message. No run goes past the checks: no licence row, folder or License_*.dat is made.
 */
public class LicenceToolsTest {
	private static final String USER = "licencetoolstest";
	// the licence tables; of database cmxadmin only the request table is the tools' own
	private static final String DROP = "DROP DATABASE IF EXISTS commetrix_license_manager; DROP TABLE IF EXISTS cmxadmin.license";
	private Connection db;

	@Before
	public void loadSchema() throws Exception {
		// allowMultiQueries lets a single execute run the semicolon-separated DROP string and the
		// whole SQL script.
		db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/?allowMultiQueries=true", "cmxadmin", "cmxadmin");
		db.createStatement().execute(DROP);
		// The name is relative, so the script is looked up in LicenseDB's package and must sit
		// beside that class on the classpath.
		try (InputStream in = LicenseDB.class.getResourceAsStream("licensedb.sql")) {
			db.createStatement().execute(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	@After
	public void dropSchema() throws Exception {
		// Disposed frames no longer show, so start() in the next test cannot pick up a window left
		// from this one.
		for (Frame f : Frame.getFrames())
			f.dispose();
		db.createStatement().execute(DROP);
		ResultSet left = db.createStatement().executeQuery("SELECT count(*) FROM information_schema.tables WHERE table_schema = 'cmxadmin'");
		left.next();
		// The request database is dropped only when the licence table was its last table, so other
		// tables there survive.
		if (left.getInt(1) == 0)
			db.createStatement().execute("DROP DATABASE IF EXISTS cmxadmin");
		db.close();
		// The relative name USER resolves against the working directory.
		assertFalse("a licence folder was made", new File(USER).exists());
	}

	@Test
	public void managerShowsTheRowsOfTheThreeLicenceTables() throws Exception {
		List<String> tables = Arrays.asList("commetrix_analyzer_license", "commetrix_producer_license", "commetrix_analyzer_test_license");
		for (String table : tables) {
			// A table name cannot be bound as a parameter, so it is concatenated; only the user
			// name is bound per row.
			PreparedStatement insert = db.prepareStatement("INSERT INTO commetrix_license_manager." + table
					+ " (username, password, hwkey, macid, issue_date, expire_date) VALUES (?, 'pw', 'key', '02FC00000001', '2026-01-02', '2027-01-02')");
			insert.setString(1, "user of " + table);
			insert.executeUpdate();
		}
		CommetrixLicenseManager clm = start(CommetrixLicenseManager.class);
		click(clm.button1);

		Object[][] rows = { rowOf(clm.model_analyzer), rowOf(clm.model_producer), rowOf(clm.model_analyzer_test) };
		for (int i = 0; i < 3; i++)
			assertEquals("[1, user of " + tables.get(i) + ", pw, key, 02FC00000001, 2026-01-02, 2027-01-02]", Arrays.toString(rows[i]));
	}

	@Test
	public void managerReportsAMissingDatabase() throws Exception {
		// Dropping the schema after setup makes the manager's query fail, and the test expects
		// MySQL's unknown-database message in the Failure dialog.
		db.createStatement().execute("DROP DATABASE commetrix_license_manager");
		CommetrixLicenseManager clm = start(CommetrixLicenseManager.class);
		click(clm.button1);
		String failure = failureText(clm);
		assertTrue(failure, failure.contains("Unknown database 'commetrix_license_manager'"));
	}

	@Test
	public void analyzerCreatorRefusesEmptyFieldsAWrongDateAndAWrongHardwareKey() throws Exception {
		CreateAnalyzerLicenseFile calf = start(CreateAnalyzerLicenseFile.class);
		refusesEmptyFieldsAndAWrongDate(calf);
		refusesAWrongHardwareKey(calf);
		assertNoLicenceRow("commetrix_analyzer_license");
	}

	@Test
	public void producerCreatorRefusesEmptyFieldsAWrongDateAndAWrongHardwareKey() throws Exception {
		CreateProducerLicenseFile cplf = start(CreateProducerLicenseFile.class);
		refusesEmptyFieldsAndAWrongDate(cplf);
		refusesAWrongHardwareKey(cplf);
		assertNoLicenceRow("commetrix_producer_license");
	}

	@Test
	public void creatorsWithoutDatabaseRefuseEmptyFieldsAndAWrongDate() throws Exception {
		refusesEmptyFieldsAndAWrongDate(start(CreateAnalyzerLicenseWithoutDB.class));
		refusesEmptyFieldsAndAWrongDate(start(CreateProducerLicenseWithoutDB.class));
	}

	@Test
	public void testLicenceCreatorFindsNoRequests() throws Exception {
		CreateAnalyzerTestLicenseFile catlf = start(CreateAnalyzerTestLicenseFile.class);
		String failure = failureText(catlf);
		assertTrue(failure, failure.contains("No Test License Requests found in DB."));
	}

	@Test
	public void testLicenceCreatorShowsARequestAndRefusesAnEmptyOrWrongHardwareKey() throws Exception {
		PreparedStatement request = db.prepareStatement("INSERT INTO cmxadmin.license (user, password, email) VALUES (?, ?, ?)");
		request.setString(1, USER);
		request.setString(2, "secret");
		request.setString(3, "a@b.c");
		request.executeUpdate();
		CreateAnalyzerTestLicenseFile catlf = start(CreateAnalyzerTestLicenseFile.class);
		assertEquals(USER, catlf.user.getSelectedItem());
		assertEquals("secret", catlf.tf_passwd.getText());
		// Thirty days in milliseconds is 2 592 000 000, above the int maximum, so the L suffix is
		// needed; the expected default is printed as yyyy/M/d without leading zeros.
		java.util.Date in30Days = new java.util.Date(System.currentTimeMillis() + 30 * 24 * 60 * 60 * 1000L);
		assertEquals(new java.text.SimpleDateFormat("yyyy/M/d").format(in30Days), catlf.tf_expire_date.getText());

		click(catlf.button);
		assertEquals("Error: Please enter hardware-key. \n", failureText(catlf));
		catlf.tf_hwkey.setText("x");
		click(catlf.button);
		String failure = failureText(catlf);
		assertTrue(failure, failure.endsWith("HW-Key not valid."));

		assertNoLicenceRow("commetrix_analyzer_test_license");
		ResultSet created = db.createStatement().executeQuery("SELECT created FROM cmxadmin.license");
		created.next();
		// The request row's created column must still be 0 after both refused attempts.
		assertEquals(0, created.getInt(1));
	}

	// starts a tool through its main and returns its window
	private static <T extends JFrame> T start(Class<T> tool) throws Exception {
		// main is static, so the receiver is null; casting the array to Object passes it as the
		// single argument instead of spreading it as varargs.
		tool.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		for (Frame f : Frame.getFrames())
			if (tool.isInstance(f) && f.isShowing())
				return tool.cast(f);
		throw new AssertionError(tool + " shows no window");
	}

	private static void click(JButton button) throws Exception {
		// invokeAndWait returns only after doClick and the action listeners it fires have run on
		// the event thread.
		SwingUtilities.invokeAndWait(button::doClick);
	}

	private static Object[] rowOf(javax.swing.table.DefaultTableModel model) {
		assertEquals(1, model.getRowCount());
		Object[] row = new Object[model.getColumnCount()];
		for (int i = 0; i < row.length; i++)
			row[i] = String.valueOf(model.getValueAt(0, i));
		return row;
	}

	// the text of the tool's "Failure" dialog, which is closed
	private static String failureText(JFrame tool) {
		for (Window w : tool.getOwnedWindows())
			if (w.isShowing() && w instanceof JDialog && "Failure".equals(((JDialog) w).getTitle())) {
				// Disposing the dialog before reading it means the next click starts with no
				// Failure dialog showing; its components stay readable after dispose.
				w.dispose();
				return textIn(((JDialog) w).getContentPane());
			}
		throw new AssertionError("no Failure dialog");
	}

	private static String textIn(Container c) {
		for (Component child : c.getComponents())
			if (child instanceof JTextArea)
				return ((JTextArea) child).getText();
		return null;
	}

	private static void fill(JFrame tool, String user, String password, String hwkey, String date) throws Exception {
		String[] fields = { "tf_user", "tf_passwd", "tf_hwkey", "tf_expire_date" };
		String[] values = { user, password, hwkey, date };
		for (int i = 0; i < fields.length; i++)
			((JTextField) tool.getClass().getField(fields[i]).get(tool)).setText(values[i]);
	}

	private static void refusesEmptyFieldsAndAWrongDate(JFrame tool) throws Exception {
		JButton create = (JButton) tool.getClass().getField("button").get(tool);
		fill(tool, "", "", "", "");
		click(create);
		// One message per empty field, joined into a single text in the order user, password,
		// hardware key, expire date.
		assertEquals("Error: Please enter username. \nError: Please enter password. \nError: Please enter hardware-key. \n"
				+ "Error: Please enter expire date. \n", failureText(tool));
		// Month 13 makes only the date invalid while every other field is filled, isolating the
		// date check.
		fill(tool, USER, "secret", "x", "2026/13/01");
		click(create);
		assertTrue(failureText(tool).contains("Date format not correct!"));
	}

	private static void refusesAWrongHardwareKey(JFrame tool) throws Exception {
		// A valid date this time, so the hardware key is the only field left to reject.
		fill(tool, USER, "secret", "x", "2027/01/02");
		click((JButton) tool.getClass().getField("button").get(tool));
		assertTrue(failureText(tool).endsWith("HW-Key not valid."));
	}

	private void assertNoLicenceRow(String table) throws Exception {
		ResultSet rows = db.createStatement().executeQuery("SELECT count(*) FROM commetrix_license_manager." + table);
		rows.next();
		assertEquals(0, rows.getInt(1));
	}
}
