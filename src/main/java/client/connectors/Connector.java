package client.connectors;

import backend.exceptions.BackendException;

import client.connectors.connectorInputElements.ConnectorInputElement;
import client.connectors.connectorInputElements.OptionGroupInputElement;
import client.connectors.enron.EnronConnector;
import client.connectors.nntp.NntpConnector;
import client.connectors.un.UNConnector;
import client.frontend.gui.Client_Main_Gui;
import client.frontend.gui.support.UserInformation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Properties;

/**
 * A generic wrapper class for various connectors.
 *
 * <p>Connectors get their parameters via a {@link client.connectors.IConnectorParameterRetriever}.</p>
 *
 */
public abstract class Connector {
  public static final String NNTP = "Nntp-Connector";
  public static final String UN = "UN-Connector";
  public static final String ENRON = "Enron-Connector";
  public static final String IRIS = "IRIS-Connector";

  public static final int CONNECTOR_NNTP = 10;
  public static final int CONNECTOR_UN = 50;
  public static final int CONNECTOR_ENRON = 60;
  public static final int CONNECTOR_IRIS = 70;
  public static final int CONNECTOR_CALLCENTER = 90;

  /**
   * The directory, where all connector-related directories will be stored.
   */
  protected String mainDirectory = "client/props";

  /**
   * the directory, where property files of this connector will be stored
   */
  protected String connectorDirectory;

  /** the name of the property file */
  private String propFileName;

  /**
   * Instance of a user, which returns the parameters that were originally entered by the user.
   */
  protected IConnectorParameterRetriever retriever;

  /**
   * properties, which are loaded, saved, and used to tac the connector
   */
  protected Properties connectorProperties;

  /** to trace the connector */
  protected UserInformation progressBar;

  /** the name under which the imported discourse is saved in the database */
  protected String discourseName;

  /** specifies, whether an discourse with the same name should be overwritten or new data may be added */
  protected boolean overwriteOldDiscourse;

  /** the number of authors imported */
  protected int amountOfAuthors;

  /** the number of messages imported */
  protected int amountOfMessages;


  /**
   * Owner-Gui to avoid problems with the progress-gui
   */
  public Client_Main_Gui gui;


  /**
   * Returns a list of Strings, which represent the names of all connectors.
   *
   * @return a list of Strings, which represent the names of all connectors.
   */
  public static String[] getConnectorList() {
    String[] res = new String[3];
    res[0] = NNTP;
    res[1] = UN;
    res[2] = ENRON;
    return res;
  }


  /**
   * creates a new connector instance.
   *
   * @param ownerGui
   *          Owner-Gui to avoid problems with the progress-gui
   * @param connectorName
   *          the complete name of the connector instance that should be returned
   * @param retriever
   *          the IConnectorParameterRetriever from which the connector will get its parameters
   * @param progress for thracing the connector
   * @param propFile
   *           the name of the prop-file
   * @throws IllegalArgumentException
   *           on an unknown connectorName.
   * @return the connector with the given name
   */
  public static Connector getConnectorInstance(Client_Main_Gui ownerGui, String connectorName, IConnectorParameterRetriever retriever, UserInformation progress, String propFile) {
    if (connectorName.equals(NNTP)) {
      return new NntpConnector(ownerGui, retriever, progress, propFile);
    } else if (connectorName.equals(UN)) {
      return new UNConnector(ownerGui, retriever, progress, propFile);
    } else if (connectorName.equals(ENRON)) {
      return new EnronConnector(ownerGui, retriever, progress, propFile);
    }
    else {
      throw new IllegalArgumentException("Unknown Connector");
    }
  }


  /**
   * Starts the connector with the specified name.
   *
   * @param ownerGui
   *          Owner-Gui to avoid problems with the progress-gui
   * @param connectorName
   *          the complete name of the connector instance that should be started
   * @param retriever
   *          the IConnectorParameterRetriever from which the connector will get its parameters
   * @param progress for thracing the connector
   * @param propFile
   *          the name of the prop-file
   * @return true, if data were changed, else false.
   * @throws BackendException
   *           during executing the connector
   */
  public static boolean invokeConnector(Client_Main_Gui ownerGui, String connectorName, IConnectorParameterRetriever retriever, UserInformation progress, String propFile)
  throws BackendException {
    return Connector.getConnectorInstance(ownerGui, connectorName, retriever, progress, propFile).invoke();
  }


  /**
   * Sets a {@link client.connectors.IConnectorParameterRetriever} to avoid problems with the progress-gui.
   *
   * @param ownerGui
   *          Owner-Gui for moving the progress bar
   * @param retriever
   *          the retriever, which returns the parameters that were originally entered by the user.
   * @param progress for thracing the connector
   * @param propFile the name of the properties file
   */
  protected Connector(Client_Main_Gui ownerGui, IConnectorParameterRetriever retriever, UserInformation progress, String propFile) {
    if (retriever == null) {
      throw new IllegalArgumentException("The ConnectorParameterRetriever must not be null");
    }
    this.progressBar = progress;
    this.retriever = retriever;
    this.connectorDirectory = this.toString();
    this.propFileName = propFile;
    this.gui = ownerGui;
  }


  /**
   * starts the connector, runs and saves its properties.
   *
   * @throws BackendException
   *            on an error during accessing the mySQL-Host or the userInformation.
   * @return true, if was importaed something, else false.
   */
  public boolean invoke()
  throws BackendException {
    try {
      loadConnectorProperties(this.propFileName);
      String changedDiscourses = this.runConnector();
      this.saveConnectorProperties();
      this.gui.setGuiVisible(true);

      if (changedDiscourses != null) {
        return true;
      }
    } catch (IOException e) {
      this.gui.setGuiVisible(true);
      throw new BackendException(e);
    }

    return false;
  }


  /**
   * runs the connector.
   *
   * @return  the discourse name, if any was updated, else null
   */
  protected abstract String runConnector();


  /**
   * returns the connectors name.
   *
   * @return the connectors name.
   */
  @Override
  public abstract String toString();


  /**
   * Shows an error message to the user.
   *
   * @param errorMessage
   *            the message
   */
  protected void showError(String errorMessage) {
    this.retriever.connectorShowError(errorMessage);
  }


  /**
   * Shows a message to the user.
   *
   * @param message
   *          a String, representing a message to the user
   */
  protected void showMessage(String message) {
    this.retriever.connectorShowMessage(message);
  }


  /**
   * Asks a Yes/No question to the user.
   *
   * @param question
   *          a String, representing a question that can be either answered with yan (yes) or no
   *          (false)
   * @return the answer of the asked question
   */
  protected boolean askQuestion(String question) {
    return this.retriever.connectorAskQuestion(question);
  }


  /**
   * Retrieves the parameters from the user that are needed to run this connector.
   *
   * @param dialogTitle
   *            the dialogtitle-text
   * @param inputElements
   *            the needed input-elements to run this connector
   * @throws BackendException
   *            if the retriever fails to retrieve the parameters
   * @return true, if the user has clicked Ok, false otherwise.
   */
  protected boolean retrieveParameters(String dialogTitle, ConnectorInputElement[] inputElements)
  throws BackendException {
    RetrieverButton[] buttons = {new RetrieverButton("Import", true, true), new RetrieverButton(
        "Cancel", false, true)};
    RetrieverButton res = this.retrieveParameters(dialogTitle, inputElements, buttons);
    if (res == buttons[0]) {
      return true;
    } else {
      return false;
    }
  }


  /**
   * Retrieves the parameters from the user that are needed to run this connector.
   *
   * @param dialogTitle
   *            the dialogTitle
   * @param inputelements
   *            the needed input-elements
   * @param buttons
   *            all buttons, that should be displayed in the dialog
   * @throws BackendException
   *            if the retriever fails to retrieve the parameters
   * @return the button, which was pressen to leave the dialog
   */
  protected RetrieverButton retrieveParameters(String dialogTitle,
                                               ConnectorInputElement[] inputelements, RetrieverButton[] buttons)
  throws BackendException {
    return this.retriever.connectorRetrieveParameters(dialogTitle, inputelements, buttons);
  }


  /**
   * Stores a property that shall be persist.
   *
   * @param key
   *            the key that should be used as identification of this property
   * @param value
   *            the value of this property
   */
  protected void setPropertyValue(String key, String value) {
    this.connectorProperties.setProperty(key, value);
  }


  /**
   * Stores a property that shall be persist.
   *
   * @param key
   *            the key that should be used as identification of this property
   * @param value
   *            the value of this property
   */
  protected void setPropertyValue(String key, int value) {
    this.connectorProperties.setProperty(key, value + "");
  }


  /**
   * Stores a property that shall be persist.
   *
   * @param key
   *            the key that should be used as identification of this property
   * @param value
   *            the value of this property
   */
  protected void setPropertyValue(String key, boolean value) {
    this.connectorProperties.setProperty(key, value + "");
  }


  /**
   * Stores a property that shall be persist encrypted, i.e. so that anybody whose only way to get
   * the password is to open the prop file with a text editor hasn't any chance to get it.
   *
   * @param key
   *            the key that should be used as identification of this property
   * @param value
   *            the value of this property
   */
  protected void setPropertyValueEncrypted(String key, String value) {
    this.setPropertyValue(key, encrypt(value));
  }


  /**
   * Gets the value of a property.
   *
   * @param key
   *            the key of the property that should be returned
   * @return String representing the value of this property. If this property is not set null
   */
  protected String getPropertyValue(String key) {
    return this.connectorProperties.getProperty(key);
  }


  /**
   * Gets the value of a property. If the specified property does not exist, the given defaultValue
   * will be returned.
   *
   * @param key
   *            the key of the property that should be returned
   * @param defaultValue
   *            the default value of the property
   * @return String representing the value of this property. If this property is not set
   *         defaultValue.
   */
  protected String getPropertyValue(String key, String defaultValue) {
    return this.connectorProperties.getProperty(key, defaultValue);
  }


  /**
   * Gets the value of a property.
   *
   * @param key
   *            the key of the property that should be returned
   * @param defaultValue
   *            the default value of the property
   * @return the boolean value of this property. If this property is not set
   *         defaultValue.
   */
  protected boolean getPropertyValue(String key, boolean defaultValue) {
    String s = this.getPropertyValue(key);
    if (s == null) {
      return defaultValue;
    } else {
      return Boolean.valueOf(s).booleanValue();
    }
  }


  /**
   * Gets the value of a property.
   *
   * @param key
   *            the key of the property that should be returned
   * @param defaultValue
   *            the default value of the property
   * @return the int value of this property. If this property is not set or is no valid
   *         number defaultValue.
   */
  protected int getPropertyValue(String key, int defaultValue) {
    String s = this.getPropertyValue(key);
    if (s == null) {
      return defaultValue;
    } else {
      try {
        return Integer.parseInt(s);
      } catch (NumberFormatException e) {
        return defaultValue;
      }
    }
  }


  /**
   * Gets the encypted value of a property which is un-encrypted before it is returned.
   *
   * @param key
   *            the key of the property that should be returned
   * @param defaultValue
   *            the default value of the property
   * @return String representing the value of this property. If this property is not set
   *         defaultValue. Else the decrypted value.
   */
  protected String getPropertyValueEncrypted(String key, String defaultValue) {
    String res = this.getPropertyValue(key);
    if (res == null) {
      return defaultValue;
    }
    return decrypt(res);
  }


  /**
   * encrypt the give input string
   *
   * @param s the given input string
   * @return the encrypeted string
   */
  private static String encrypt(String s) {

    int key = 65;
    String res = "";

    for (int i = 0; i < s.length(); i++) {
      res += (char) (s.charAt(i) ^ key);
    }

    return res;
  }


  /**
   * decrypt the give input string
   *
   * @param s the given input string
   * @return the decrypeted string
   */
  private static String decrypt(String s) {

    int key = 65;
    String res = "";

    for (int i = 0; i < s.length(); i++) {
      res += (char) (s.charAt(i) ^ key);
    }

    return res;
  }


  /**
   * Returns the name under which the connector properties are stored.
   *
   * @return the name under which the connector properties are stored.
   */
  private String getFilename() {
    return this.discourseName + ".prop";
  }


  /**
   * loads the connector properties, i.e. throws any existing properties away (if set) and tries to
   * load the properties from the properties file.
   *
   * @param filename
   *          the name of the file from which the properties are loaded
   */
  private void loadConnectorProperties(String filename) {
    String file = this.mainDirectory + "/" + this.connectorDirectory + "/" + filename;
    File f = new File(file);

    // tests, whether the prop file does exist; if so tries to load connector properties to persist some extractionconfig-values
    if (f.exists()) {
      // trys to load the existing properties
      this.connectorProperties = new Properties();
      try {
        FileInputStream input = new FileInputStream(f);
        try {
          this.connectorProperties.load(input);
        } catch (IOException e) {
          // the file could not be read, so it is removed
          try {
            input.close();
          } catch (IOException e1) {
            // This closes the file, which has been opened for reading.
            // An error should not occour on closing a file, which has benn opened for reading,
          }
          f.delete();
        }
        try {
          input.close();
        } catch (IOException e) {
          // This closes the file, which has been opened for reading.
          // An error should not occour on closing a file, which has benn opened for reading,
        }
      } catch (FileNotFoundException e) {
        // raised on no properties have been saved yet
      }
    } else {
      // no file found: start with empty properties
      this.connectorProperties = new Properties();
    }
  }


  /**
   * little module to save connector properties.
   *
   * @throws IOException
   *           on a problem deleting the old propertiesfile or writing the new one.
   */
  private void saveConnectorProperties()
  throws IOException {
    File mainPropDir;
    File propDir;
    File f;
    FileOutputStream output;

    // make the main property directory
    mainPropDir = new File(this.mainDirectory);
    if (!mainPropDir.exists()) {
      mainPropDir.mkdirs();
    }
    // make the connector specific property directory
    propDir = new File(this.mainDirectory + "/" + this.connectorDirectory);
    if (!propDir.exists()) {
      propDir.mkdir();
    }

    f = new File(this.mainDirectory + "/" + this.connectorDirectory + "/" + this.getFilename());
    if (f.exists()) {
      if (!f.delete()) {
        throw new IOException("Unable to delete propertyFile");
      }
    }
    if (!f.createNewFile()) {
      throw new IOException("Unable to create propertyFile");
    }
    output = new FileOutputStream(f);
    try {
      this.connectorProperties.store(output, null);
    } finally {
      output.close();
    }
  }


  /**
   * Converts a string-presentation of monthnames to an int-value.
   *
   * @param month
   *          a String to be converted (ignoring case).
   * @return the converted value-
   * @throws IllegalArgumentException
   *           if the string does not represent a month.
   */
  protected static int stringToMonth(String month) {
    if (month.equalsIgnoreCase("January") || month.equalsIgnoreCase("Jan")) {
      return Calendar.JANUARY;
    } else if (month.equalsIgnoreCase("February") || month.equalsIgnoreCase("Feb")) {
      return Calendar.FEBRUARY;
    } else if (month.equalsIgnoreCase("March") || month.equalsIgnoreCase("Mar")) {
      return Calendar.MARCH;
    } else if (month.equalsIgnoreCase("April") || month.equalsIgnoreCase("Apr")) {
      return Calendar.APRIL;
    } else if (month.equalsIgnoreCase("May") || month.equalsIgnoreCase("May")) {
      return Calendar.MAY;
    } else if (month.equalsIgnoreCase("June") || month.equalsIgnoreCase("Jun")) {
      return Calendar.JUNE;
    } else if (month.equalsIgnoreCase("July") || month.equalsIgnoreCase("Jul")) {
      return Calendar.JULY;
    } else if (month.equalsIgnoreCase("August") || month.equalsIgnoreCase("Aug")) {
      return Calendar.AUGUST;
    } else if (month.equalsIgnoreCase("September") || month.equalsIgnoreCase("Sep")) {
      return Calendar.SEPTEMBER;
    } else if (month.equalsIgnoreCase("October") || month.equalsIgnoreCase("Oct")) {
      return Calendar.OCTOBER;
    } else if (month.equalsIgnoreCase("November") || month.equalsIgnoreCase("Nov")) {
      return Calendar.NOVEMBER;
    } else if (month.equalsIgnoreCase("December") || month.equalsIgnoreCase("Dec")) {
      return Calendar.DECEMBER;
    } else {
      throw new IllegalArgumentException("The month " + month + " is unknown.");
    }
  }

  /**
   * Creates a radiobutton-selection of options the user has, on adding data to an already existing
   * discourse.
   *
   * <p>
   * Used in organize-anmd connector-dialog to retrieve option about what to do, when a (new-) discourse of a given name already exists.
   * </p>
   *
   * @return the created ConfirmOverwriteInputElement
   */
  protected static OptionGroupInputElement getConfirmOverwriteInputElement () {
    OptionGroupInputElement res = new OptionGroupInputElement("Behaviour");
    String[] options = new String[2];
    options[0] = "Delete old data"; // on selection of this radiobutton, the discurse "shouldDelete" should be true
    options[1] = "Add new data to discourse";
    res.setOptions(options);
    return res;
  }


  /**
   * like {@link Connector#getConfirmOverwriteInputElement()}, but
   *
   * @param overwriteByDefault
   *          specifies, whether data of same discourses shall be overwritten by default or appended
   * @return the created ConfirmOverwriteInputElement
   * @see Connector#getConfirmOverwriteInputElement()
   */
  protected static OptionGroupInputElement getConfirmOverwriteInputElement (boolean overwriteByDefault) {
    OptionGroupInputElement res = new OptionGroupInputElement("Behaviour");
    String[] options = new String[2];
    options[0] = "Delete old data"; // on selection of this radiobutton, the discurse "shouldDelete" should be true
    options[1] = "Add new data to discourse";
    res.setOptions(options);
    if (overwriteByDefault) {
      res.setDefaultChoice(0);
    } else {
      res.setDefaultChoice(1);
    }
    return res;
  }


  /**
   * This method is called to retrieve the parameters from the user.
   *
   * @throws BackendException
   *            an exception during data-retrieving
   */
  protected abstract boolean getParametersFromUser() throws BackendException;


  /**
   * Loads the parameters from the property-file into the gui.
   *
   * <p>
   * This asumes, that the parameters gui is already initialized and the properties are loaded.
   * </p>
   */
  protected abstract void loadParameters();


  /**
   * Saves the properties from the gui in the properties.
   *
   * <p>
   * Asumes, that the properties are already initialized.
   * </p>
   */
  protected abstract void saveParameters();


  /**
   * Gets the {@link Properties} with which the connector is run.
   *
   * <p>This method does normallay only allow reading of the Properties; if a connector uses advanced
   * attributes it is up to him to do the writing propperly.
   * </p>
   *
   * @return the {@link Properties} with which the connector is run, or null, if they have not
   * been loaded yet.
   */
  public Properties getConnectorProperties() {
    return this.connectorProperties;
  }


  /**
   * Get the discouse name under which to save the imported data.
   *
   * @return the discouseName
   */
  public String getDiscourseName() {
    return this.discourseName;
  }


  /**
   * Gets the state, whether old discourses shall be deleted "up to authors and messages" or data is
   * to be added.
   *
   * @return true, if connector deletes old entries
   */
  public boolean getOverwriteOldDiscourse() {
    return this.overwriteOldDiscourse;
  }


  /**
   * Returns the number of authors imported.
   *
   * @return the number of authors imported
   */
  public int getAmountOfAuthors() {
    return this.amountOfAuthors;
  }


  /**
   * Returns the number of messages imported.
   *
   * @return the number of messages imported
   */
  public int getAmountOfMessages() {
    return this.amountOfMessages;
  }
}
