/*
 * Collects a username, password, hardware key and expiry date in a fixed-position Swing form, then
 * turns them into a licence record and an encrypted licence file. The create button, which Enter
 * also triggers, validates the fields and derives a MAC identifier from the hardware key. It then
 * inserts a row over JDBC and writes a plain-text key file, which is DES-encrypted into a licence
 * file in a folder named after the user. Database settings come from LicenseDB when the frame is
 * built. Date, key and database errors all surface as LoginException and are shown in a small
 * failure dialog.
 */
package Sourcecode;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import client.frontend.analyzer.gui.login.LoginException;

/**
 * Swing tool that records a producer license in the license database and
 * writes an encrypted license file for the entered user.
 */

public class CreateProducerLicenseFile
    extends JFrame {

  public JLabel label, username, password, hwkey, expire_date, info, picture;
  public JButton button, button2;
  public JTextField tf_user, tf_passwd, tf_hwkey, tf_expire_date;
  /**
   * These are field initializers, so they run before the constructor body and hold the LicenseDB
   * values read when this instance was created.
   */
  String DB_admin = LicenseDB.get("user");
  String DB_password = LicenseDB.get("password");
  String DB_driver = LicenseDB.get("driver");
  String DB_url = LicenseDB.get("url");
  /**
   * Both the insert in writeToDB and the file step in createLicense read this flag. createLicense
   * sets it back to true after each successful pass, so a false value affects only the run in
   * which it was set.
   */
  public Boolean dialog = true;

  /**
   * The frame is made visible before initWindow adds its components and calls pack. main then sets
   * the final 470x320 size and centres the frame again.
   */
  public CreateProducerLicenseFile() {
    setTitle("Commetrix Producer License File Creator");
    setLocationRelativeTo(null);
    setResizable(false);
    setVisible(true);

    // With a null layout, every component below is placed by absolute setBounds coordinates, so
    // moving a field means editing its bounds by hand.
    getContentPane().setLayout(null);
    initWindow();
    addWindowListener(new WindowListener() {
      public void windowClosed(WindowEvent e) {}

      public void windowActivated(WindowEvent e) {}

      // Closing the window only disposes this frame; it does not call System.exit.
      public void windowClosing(WindowEvent e) {
        close();
      }

      public void windowDeactivated(WindowEvent e) {}

      public void windowDeiconified(WindowEvent e) {}

      public void windowIconified(WindowEvent e) {}

      public void windowOpened(WindowEvent e) {}
    });

  }

  protected void initWindow() {
    label = new JLabel("(c) Example Corp. All rights reserved.");
    username = new JLabel("Username");
    password = new JLabel("Password");
    hwkey = new JLabel("Hardware-Key");
    expire_date = new JLabel("Expire Date");
    info = new JLabel("Version 2.0");
    // The logo is loaded from the classpath by this absolute resource path, so the jar must
    // contain it for the frame to be built.
    picture = new JLabel(new ImageIcon(getClass().getResource("/Ressources/logo_filecreator.jpg")));

    tf_user = new JTextField();
    tf_passwd = new JTextField();
    tf_hwkey = new JTextField();
    tf_expire_date = new JTextField();
    // The hint text is a placeholder; the mouse listener below removes it.
    tf_expire_date.setText("yyyy/mm/dd");


    button = new JButton("Create Producer License File");
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        createLicense();
      }
    });

    button2 = new JButton("Cancel / Close");
    button2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        close();
      }
    });

    tf_expire_date.addMouseListener(new MouseListener() {
      public void mousePressed(MouseEvent e) {}

      public void mouseReleased(MouseEvent e) {}

      public void mouseExited(MouseEvent e) {}

      public void mouseEntered(MouseEvent e) {}

      // Any click empties the field, whether it holds the yyyy/mm/dd hint or a date already typed.
      public void mouseClicked(MouseEvent e) {
        tf_expire_date.setText("");
      }
    });

    label.setBounds(20, 260, 250, 25);
    username.setBounds(20, 70, 100, 25);
    password.setBounds(20, 100, 100, 25);
    hwkey.setBounds(20, 130, 130, 25);
    expire_date.setBounds(20, 160, 100, 25);
    info.setBounds(20, 240, 300, 25);
    picture.setBounds(80, 1, 300, 70);

    tf_user.setBounds(150, 70, 290, 25);
    tf_passwd.setBounds(150, 100, 290, 25);
    tf_hwkey.setBounds(150, 130, 290, 25);
    tf_expire_date.setBounds(150, 160, 290, 25);
    button.setBounds(20, 200, 200, 30);
    button2.setBounds(240, 200, 200, 30);

    getContentPane().add(label);
    getContentPane().add(username);
    getContentPane().add(password);
    getContentPane().add(hwkey);
    getContentPane().add(expire_date);
    getContentPane().add(info);
    getContentPane().add(tf_user);
    getContentPane().add(tf_passwd);
    getContentPane().add(tf_hwkey);
    getContentPane().add(tf_expire_date);
    getContentPane().add(button);
    getContentPane().add(button2);
    getContentPane().add(picture);
    getContentPane().setBackground(Color.WHITE);

    pack();
    JRootPane rootPane = this.getRootPane();
    // As the root pane's default button, this button makes Enter in any text field run
    // createLicense.
    rootPane.setDefaultButton(button);
  }

  public static void main(String[] args) {

    CreateProducerLicenseFile clf = new CreateProducerLicenseFile();
    clf.setSize(470, 320);
    clf.setTitle("Commetrix Producer License File Creator");
    clf.setLocationRelativeTo(null);
    clf.setResizable(false);
    clf.setVisible(true);
  }

  /**
   * Every empty field is reported in one message and nothing is written until all four are filled.
   * The database row is written before the files, so an exception from readDate, recreateMACID or
   * writeToDB leaves no files behind.
   */
  public void createLicense() {

    String failure_text = "";
    if (tf_user.getText().equals("")) {
      failure_text = failure_text + "Error: Please enter username. " + '\n';
    }
    if (tf_passwd.getText().equals("")) {
      failure_text = failure_text + "Error: Please enter password. " + '\n';
    }
    if (tf_hwkey.getText().equals("")) {
      failure_text = failure_text + "Error: Please enter hardware-key. " + '\n';
    }
    if (tf_expire_date.getText().equals("")) {
      failure_text = failure_text + "Error: Please enter expire date. " + '\n';
    }
    // A non-empty failure_text means at least one check above failed; the method shows it and
    // returns before any parsing.
    if (!failure_text.equals("")) {
      JDialog warning = new JDialog(this, "Failure");
      JTextArea failure2 = new JTextArea(failure_text);
      failure2.setBounds(10, 10, 300, 100);
      failure2.setLineWrap(true);
      failure2.setEditable(false);

      warning.getContentPane().setLayout(null);
      warning.getContentPane().add(failure2);
      warning.getContentPane().setBackground(Color.WHITE);
      warning.setSize(400, 120);
      warning.setResizable(false);
      warning.setLocationRelativeTo(null);
      warning.setVisible(true);
      return;
    }

    try {
      // readDate returns the text unchanged when it is valid, so the stored string keeps the
      // user's exact form; for example 2030/5/1 keeps its missing leading zeros.
      String expireDate = readDate(tf_expire_date.getText());
      // The clear file has five newline-terminated lines: a fixed marker, the username, the
      // password, the hardware key and the expiry date.
      String daten = "CMXProducer" + '\n' +
          tf_user.getText() + '\n' +
          tf_passwd.getText() + '\n' +
          tf_hwkey.getText() + '\n' +
          expireDate + '\n';
      //store all data inside the database
      writeToDB(tf_user.getText(), tf_passwd.getText(), tf_hwkey.getText(),
                recreateMACID(tf_hwkey.getText()), expireDate);


      // This check runs after writeToDB, which may have shown the duplicate window; when dialog is
      // false, neither the row nor the files are produced.
      if (dialog) {
        File file = new File(tf_user.getText());
        // The result of mkdir is ignored. If the folder exists, FileWriter and FileOutputStream
        // overwrite the files in it.
        file.mkdir();
        // The paths are relative to the working directory, so the folder appears wherever the tool
        // was started.
        file = new File(tf_user.getText() + "/" + tf_user.getText() + "_clear.key");
        FileWriter fw = new FileWriter(file);
        fw.write(daten);
        fw.flush();
        fw.close();
        // The clear key file remains beside License_Producer.dat; only the second file is produced
        // through the cipher.
        encryptFile(tf_user.getText() + "/" + tf_user.getText() + "_clear.key",
                    tf_user.getText() + "/" + "License_Producer.dat", "CHANGEME");
        info.setText("License file for " + tf_user.getText() + " created.");

      }
      dialog = true;
    } catch (Exception e) {
      JDialog warning = new JDialog(this, "Failure");
      JTextArea failure2 = new JTextArea(e.toString());
      failure2.setBounds(10, 10, 300, 100);
      failure2.setLineWrap(true);
      failure2.setEditable(false);

      warning.getContentPane().setLayout(null);
      warning.getContentPane().add(failure2);
      warning.getContentPane().setBackground(Color.WHITE);
      warning.setSize(400, 120);
      warning.setResizable(false);
      warning.setLocationRelativeTo(null);
      warning.setVisible(true);
    }
  }

  /**
   * Closing out matters here: CipherOutputStream writes the final padded block only when it is
   * closed, so the output file is incomplete without that call.
   */
  public void encryptFile(String originalFile, String encryptedFile, String password) throws Exception {

    // The bare "DES" transformation selects the provider defaults, which are ECB with PKCS5
    // padding in the standard JDK providers. decryptFile uses the same string, so the two stay
    // compatible.
    Cipher cipher = Cipher.getInstance("DES");
    // getBytes uses the platform default charset, so a non-ASCII key string can yield different
    // key bytes on different machines.
    SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
    cipher.init(Cipher.ENCRYPT_MODE, key);
    InputStream in = new FileInputStream(originalFile);
    CipherOutputStream out = new CipherOutputStream(new FileOutputStream(
        encryptedFile), cipher);
    byte[] byteBuffer = new byte[1024];
    int n;
    while ( (n = in.read(byteBuffer)) != -1) {
      out.write(byteBuffer, 0, n);
    }
    in.close();
    out.close();
  }

  /**
   * Mirrors encryptFile: reading through CipherInputStream decrypts the data and strips the
   * padding added at encryption.
   */
  public void decryptFile(String encryptedFile, String decryptedFile,
                          String password) throws Exception {

    Cipher cipher = Cipher.getInstance("DES");
    SecretKey key = new SecretKeySpec(password.getBytes(), "DES");
    cipher.init(Cipher.DECRYPT_MODE, key);
    CipherInputStream in = new CipherInputStream(new FileInputStream(
        encryptedFile), cipher);
    OutputStream out = new FileOutputStream(decryptedFile);
    byte[] byteBuffer = new byte[1024];
    int n;
    while ( (n = in.read(byteBuffer)) != -1) {
      out.write(byteBuffer, 0, n);
    }
    in.close();
    out.close();
  }

  /**
   * Splits the text on '/' and requires a year of 1901 to 2100, a month of 1 to 12 and a day of 1
   * to 31. Any failure is rethrown as the same LoginException, including a non-numeric part or
   * fewer than three parts. Days are not checked against the month, so 2030/02/31 passes.
   */
  public String readDate(String tf_content) throws Exception {
    try {
      String[] date_content = tf_content.split("/");
      int[] date = new int[date_content.length];
      for (int i = 0; i < date_content.length; i++) {
        date[i] = Integer.parseInt(date_content[i]);
      }

      if (date[0] <= 1900) {
        throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
      }

      else if (date[0] > 2100) {
        throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
      }

      else if (date[1] < 1) {
        throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
      }

      else if (date[1] > 12) {
        throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
      }

      else if (date[2] < 1) {
        throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
      }

      else if (date[2] > 31) {
        throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
      }

      // The deprecated Date constructor counts years from 1900.
      date[0] = date[0] - 1900;

      Date now = new Date(date[0], date[1], date[2]);
      // Returns the original text, not a normalized form.
      return tf_content;
    } catch (Exception e) {
      // The underlying cause is printed to standard output before the generic message replaces it.
      System.out.println(e);
      throw new LoginException("Date format not correct! \nPlease enter as following: yyyy/mm/dd");
    }
  }

  /**
   * Expects a string already accepted by readDate. java.sql.Date takes years since 1900 and a
   * zero-based month, so 2030/05/01 becomes (130, 4, 1).
   */
  public java.sql.Date createExpireDate(String exp) {
    String[] date_content = exp.split("/");
    int[] date = new int[date_content.length];
    for (int i = 0; i < date_content.length; i++) {
      date[i] = Integer.parseInt(date_content[i]);
    }
    date[0] = date[0] - 1900;
    java.sql.Date now_sql = new java.sql.Date(date[0], date[1] - 1, date[2]);
    return now_sql;
  }

  /**
   * Gives today's date with the time of day dropped, using the deprecated getters, whose
   * year-since-1900 and zero-based month feed straight into the matching constructor.
   */
  public java.sql.Date createActualSQLDate() {
    Date now = new Date();
    java.sql.Date now_sql = new java.sql.Date(now.getYear(), now.getMonth(),
                                              now.getDate());
    return now_sql;
  }

  /**
   * Opens a new connection on each call and selects the licence schema. It lists any existing rows
   * with the same macid, then inserts the new row only if dialog is still true. Every failure is
   * rewrapped as a LoginException carrying the original text.
   */
  public void writeToDB(String user, String passwd, String hwkey, String macid, String expire_date) throws Exception {
    try {
      Class.forName(this.DB_driver);
      Connection con = DriverManager.getConnection(DB_url, DB_admin,
                                                   DB_password);
      Statement select = con.createStatement();
      ResultSet result;
      DefaultTableModel model;
      // The USE statement selects the schema, so DB_url need not name it; the syntax and the
      // backtick quoting below are MySQL style.
      select.executeUpdate("use commetrix_license_manager");

      //check if there are duplicate entries
      PreparedStatement query = con.prepareStatement(
          "SELECT * FROM `commetrix_producer_license` WHERE `macid` = ?");
      query.setString(1, macid);
      result = query.executeQuery();
      System.out.println("Control");
      // This next() already moves to the first row, so that row is added before the loop;
      // otherwise the loop would skip it.
      if (result.next()) {
        model = new DefaultTableModel();
        model.addColumn("License ID");
        model.addColumn("Username");
        model.addColumn("Password");
        model.addColumn("HW-Key");
        model.addColumn("MAC-ID");
        model.addColumn("Issue Date");
        model.addColumn("Expire Date");
        // Columns are read by position, so the table's order must be id, username, password,
        // hwkey, macid, issue date and expire date.
        model.addRow(new Object[] {new Integer(result.getInt(1)),
                     result.getString(2), result.getString(3),
                     result.getString(4), result.getString(5),
                     result.getDate(6), result.getDate(7)});
        while (result.next()) {
          model.addRow(new Object[] {new Integer(result.getInt(1)),
                       result.getString(2), result.getString(3),
                       result.getString(4), result.getString(5),
                       result.getDate(6), result.getDate(7)});
        }
        // The matching rows go to a DuplicateProducerLicense window that receives this frame and
        // the model. dialog is read below only after setVisible returns.
        DuplicateProducerLicense warning = new DuplicateProducerLicense(this,
            true,
            model);
        warning.setSize(520, 200);
        warning.setResizable(false);
        warning.setLocationRelativeTo(null);
        warning.setVisible(true);
      }


      //write database
      if (this.dialog) {
        PreparedStatement insert = con.prepareStatement(
            "INSERT INTO `commetrix_producer_license` (`username`,`password`,`hwkey`,`macid`,`issue_date` , `expire_date`) VALUES (?,?,?,?,?,?)");
        insert.setString(1, user);
        insert.setString(2, passwd);
        insert.setString(3, hwkey);
        insert.setString(4, macid);
        // The issue date is today; the expiry date is rebuilt from the validated text.
        insert.setDate(5, createActualSQLDate());
        insert.setDate(6, createExpireDate(expire_date));
        insert.executeUpdate();
      }
      con.close();
    } catch (Exception e) {
      // Database and driver errors are rewrapped with their toString as the message.
      throw new LoginException(e.toString());
    }
  }

  /**
   * Decodes a key made of lowercase letters. The last two letters give a step count; the remaining
   * letters are reordered by stepping round a shrinking set of slots. Second-half letters then
   * become digits that place the first-half letters. Any malformed key, such as one too short or
   * with an out-of-range letter, becomes "HW-Key not valid."
   */
  public String recreateMACID(String hwkey) throws Exception {
    try {
      char[] hwkey_array = hwkey.toCharArray();
      String[] hwkey_string = new String[hwkey_array.length];
      for (int i = 0; i < hwkey_array.length; i++) {
        hwkey_string[i] = "" + hwkey_array[i];
      }
      int number1, number2, result1;
      number1 = (int) hwkey_array[hwkey_array.length - 2] - 97;
      number2 = (int) hwkey_array[hwkey_array.length - 1] - 97;
      // Base 26 with the last letter as the high digit: a key ending in "bc" gives number1 = 1,
      // number2 = 2 and result1 = 2*26+1 = 53.
      result1 = (number2 * 26) + number1;
      // Both calls drop the final element; in the second, the index equals the shortened array's
      // length, and removeItem then keeps only the leading elements.
      String[] result2 = removeItem(hwkey_string.length - 1, hwkey_string);
      result2 = removeItem(hwkey_string.length - 1, result2);
      String[] result3 = new String[result2.length];
      int[] help = new int[result3.length];
      for (int i = 0; i < result3.length; i++) { //help array, that the given position will be correct
        help[i] = i;
      }
      int position = 0;
      for (int i = 0; i < result3.length; i++) {
        // Steps result1-1 slots forward among the free slots, wrapping with %. help maps each free
        // slot back to its original index: with 4 free slots and result1 = 53, the first step
        // gives (0+52)%4 = 0.
        position = (position + result1 - 1) % (help.length);
        if (position > help.length - 1) {
          position -= help.length;
        }
        result3[help[position]] = result2[i];
        // The used slot is removed, so the next step counts only free positions.
        help = removeItem(position, help);
      }
      int num;
      for (int i = 0; i < result3.length; i++) {
        // Entries after the midpoint become digits, with 'a' as 0. For length 8 the test i > 3
        // converts indexes 4 to 7.
        if (i > (result3.length - 1) / 2) {
          num = (int) result3[i].charAt(0) - 97;
          result3[i] = "" + num;
        }
      }
      String[] result4 = new String[result3.length / 2];
      for (int i = 0; i < result3.length / 2; i++) {
        // Each first-half entry moves to the slot named by its paired digit; a digit at or beyond
        // the half length throws and is reported as an invalid key.
        result4[Integer.parseInt(result3[i + result3.length / 2])] = result3[i];
      }
      String mac = "";
      for (int i = 0; i < result4.length; i++) {
        mac += result4[i];
      }
      // replaceAll takes a regex, but "c" matches only the literal letter here.
      mac = mac.replaceAll("c", "F");
      return mac;
    } catch (Exception e) {
      LoginException ee = new LoginException("HW-Key not valid.");
      throw ee;
    }
  }

  //removes the given position in a new array and returns it
  public String[] removeItem(int n, String[] mixed) {
    // Builds a new array one shorter than mixed, without index n; when n is at or past the end,
    // the last element is dropped. An empty input throws NegativeArraySizeException.
    String[] result = new String[mixed.length - 1];
    for (int i = 0; i < result.length; i++) {
      if (i < n) {
        result[i] = mixed[i];
      }
      if (i >= n) {
        result[i] = mixed[i + 1];
      }
    }
    return result;
  }

  //removes the given position in a new array and returns it
  public int[] removeItem(int n, int[] mixed) {
    // Integer version of the same copy; recreateMACID uses it to shrink the help index map.
    int[] result = new int[mixed.length - 1];
    for (int i = 0; i < result.length; i++) {
      if (i < n) {
        result[i] = mixed[i];
      }
      if (i >= n) {
        result[i] = mixed[i + 1];
      }
    }
    return result;
  }

  public void close() {
    // Shared by the Cancel button and the window's close event.
    this.dispose();
  }

}
