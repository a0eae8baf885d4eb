/*
 * Imports an Enron database into a discourse through a CommetrixClient, after asking the user for
 * connection settings. runConnector drives a fixed order. loadParameters fills the fields from the
 * connector's property file, and getParametersFromUser shows a dialog seeded with those values and
 * copies the answers back. saveParameters then writes them out, and only after that is a
 * TransportEnronConnector built from the fields and handed to importDiscourse. The private fields
 * are the state shared between these steps, so each step relies on the one before it having run.
 */
package client.connectors.enron;

import backend.exceptions.BackendException;

import client.connectors.Connector;
import client.connectors.IConnectorParameterRetriever;
import client.connectors.connectorInputElements.CheckBoxInputElement;
import client.connectors.connectorInputElements.ConnectorInputElement;
import client.connectors.connectorInputElements.DiscourseNameInputElement;
import client.connectors.connectorInputElements.GroupInputElement;
import client.connectors.connectorInputElements.IntegerInputElement;
import client.connectors.connectorInputElements.LabelInputElement;
import client.connectors.connectorInputElements.OptionGroupInputElement;
import client.connectors.connectorInputElements.PasswordInputElement;
import client.connectors.connectorInputElements.TextInputElement;
import client.frontend.gui.Client_Main_Gui;
import client.frontend.gui.support.UserInformation;
import client.network.client.CommetrixClient;

import connectors.transport.TransportEnronConnector;

public class EnronConnector extends Connector {

    private String url;
    private String dbName;
    private String port;
    private String user;
    /**
     * Plain-text password. It is filled from the encrypted property only when savePassword is set;
     * otherwise it keeps whatever the dialog or an earlier run left in it, which is null on a
     * fresh instance.
     */
    private String password;
    /**
     * Message count from the dialog, persisted under Amount and parsed back with Integer.parseInt.
     */
    private int amount;
    private boolean authenticationRequired;
    /**
     * Decides whether saveParameters stores the real password or replaces the stored one with an
     * empty string.
     */
    private boolean savePassword;

    public EnronConnector(Client_Main_Gui ownerGui,
                          IConnectorParameterRetriever connectorGui,
                          UserInformation progressBar,
                          String propFile) {
        super(ownerGui, connectorGui, progressBar, propFile);
    }

    public String toString() {
        return "Enron-Connector";
    }

    /**
     * Returns the result of importDiscourse, or null when the dialog is not confirmed or any
     * exception is thrown. Parameters are saved before the import starts, so they persist even if
     * the import fails.
     */
    @Override
    protected String runConnector() {
        try {
            this.loadParameters();
            // A false result skips both saving and importing, which leaves the property file
            // unchanged.
            if (!this.getParametersFromUser()) return null;
            this.saveParameters();
            // A new client is created on every run and shares this connector's GUI and progress
            // bar.
            CommetrixClient client = new CommetrixClient(this.gui, this.progressBar);
            // Only the overwrite flag, properties, discourse name and the connection fields url,
            // dbName, port, user and password are handed to the transport.
            return client.importDiscourse(new TransportEnronConnector(this.overwriteOldDiscourse,
                    this.connectorProperties,
                    this.discourseName,
                    this.url,
                    this.dbName,
                    this.port,
                    this.user,
                    this.password));

        } catch (Exception exc) {
            // Every failure, including a NumberFormatException from a corrupt Amount property, is
            // printed to the console and shown to the user as one generic message; the caller only
            // sees null.
            System.out.println("An Exception occurred");
            System.out.println(exc.getMessage());
            exc.printStackTrace();
            this.showError("An unknown error occurred");
            return null;
        }
    }

    /**
     * Builds the dialog tree (a header label, a General group and the overwrite choice), each
     * input seeded with the current field value.
     */
    @Override
    protected boolean getParametersFromUser() throws BackendException {
        LabelInputElement topLabelInput = new LabelInputElement("Parameters for Retrieval", 1, 2, 1);
        TextInputElement discourseNameInput = new DiscourseNameInputElement("Name of the Discourse", this.discourseName, false, 60);
        OptionGroupInputElement overwriteInput = this.getConfirmOverwriteInputElement(this.overwriteOldDiscourse);
        TextInputElement urlInput = new TextInputElement("Url to Enron-Database", this.url, false);
        TextInputElement portInput = new TextInputElement("Port to Enron-Database", this.port, false);
        TextInputElement dbNameInput = new TextInputElement("Name of Enron-Database", this.dbName, false);
        TextInputElement userInput = new TextInputElement("Username", this.user, true);
        PasswordInputElement passwordInput = new PasswordInputElement("Password", this.password, true);
        IntegerInputElement amountInput = new IntegerInputElement("Amount of Messages", this.amount, false);
        CheckBoxInputElement authenticationInput = new CheckBoxInputElement("Authentication required", this.authenticationRequired);
        CheckBoxInputElement savePasswordInput = new CheckBoxInputElement("Save password", this.savePassword);
        // Three top-level slots: the label, the General group and the overwrite option, passed to
        // retrieveParameters in this order.
        ConnectorInputElement[] elements = new ConnectorInputElement[3];
        elements[0] = topLabelInput;
        ConnectorInputElement[] groupElements = new ConnectorInputElement[]{
                discourseNameInput,
                urlInput,
                portInput,
                dbNameInput,
                amountInput,
                authenticationInput
        };
        GroupInputElement topGroup = new GroupInputElement("General", groupElements);
        ConnectorInputElement[] groupAuth = new ConnectorInputElement[]{userInput, passwordInput, savePasswordInput};
        // The credentials group becomes the subelement of the authentication checkbox rather than
        // an entry in General, which ties user, password and save-password to that box.
        authenticationInput.setSubelement(new GroupInputElement(groupAuth));
        elements[1] = topGroup;
        elements[2] = overwriteInput;
        // Values are copied back only on a true result; on false every field keeps what
        // loadParameters set.
        if (this.retrieveParameters("Enron-Connector", elements)) {
            this.discourseName = discourseNameInput.getValue();
            // Choice index 0 maps to overwrite true; any other index keeps the old discourse.
            this.overwriteOldDiscourse = overwriteInput.getChoice() == 0;
            this.url = urlInput.getValue();
            this.port = portInput.getValue();
            this.dbName = dbNameInput.getValue();
            this.authenticationRequired = authenticationInput.getValue();
            // User and password are read regardless of the authentication checkbox, so whatever
            // those inputs hold is stored.
            this.user = userInput.getValue();
            this.password = passwordInput.getValue();
            this.amount = amountInput.getValue();
            this.savePassword = savePasswordInput.getValue();
            return true;
        }
        return false;
    }

    /**
     * Writes each field under a fixed key that loadParameters reads back with the same name, so
     * renaming a key in one method needs the same change in the other.
     */
    @Override
    protected void saveParameters() {
        this.setPropertyValue("DiscourseName", this.discourseName);
        this.setPropertyValue("Url", this.url);
        this.setPropertyValue("Port", this.port);
        this.setPropertyValue("DbName", this.dbName);
        this.setPropertyValue("User", this.user);
        this.setPropertyValue("Amount", this.amount);
        this.setPropertyValue("Overwrite", this.overwriteOldDiscourse);
        this.setPropertyValue("AuthenticationRequired", this.authenticationRequired);
        this.setPropertyValue("SavePassword", this.savePassword);
        // With savePassword false, an empty encrypted value replaces any earlier stored password,
        // so unchecking the box erases it on the next save.
        if (this.savePassword)
            this.setPropertyValueEncrypted("Password", this.password);
        else
            this.setPropertyValueEncrypted("Password", "");
    }

    /**
     * Missing keys fall back to empty strings, zero and false, so a new property file yields an
     * empty dialog with amount 0.
     */
    @Override
    protected void loadParameters() {
        this.discourseName = this.getPropertyValue("DiscourseName", "");
        this.url = this.getPropertyValue("Url", "");
        this.port = this.getPropertyValue("Port", "");
        this.dbName = this.getPropertyValue("DbName", "");
        this.user = this.getPropertyValue("User", "");
        // Amount is stored as text. A non-numeric value throws NumberFormatException, which
        // runConnector catches and reports as an unknown error.
        this.amount = Integer.parseInt(this.getPropertyValue("Amount", "0"));
        this.overwriteOldDiscourse = this.getPropertyValue("Overwrite", false);
        this.authenticationRequired = this.getPropertyValue("AuthenticationRequired", false);
        this.savePassword = this.getPropertyValue("SavePassword", false);
        // The password is decrypted only when saving was enabled; otherwise the field is left
        // untouched.
        if (this.savePassword)
            this.password = getPropertyValueEncrypted("Password", "");

    }

    /**
     * The accessors return the values from the last load or dialog, not a fresh read of the
     * property file.
     */
    public String getUrl() {
        return url;
    }

    public String getPort() {
        return port;
    }

    public String getDbNAme() {
        return dbName;
    }

    public int getAmount() {
        return amount;
    }

    public boolean getAuthenticationRequired() {
        return authenticationRequired;
    }

    public boolean getSavePassword() {
        return savePassword;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }
}
