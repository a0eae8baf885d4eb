/*
 * Imports a UN database, reached through a MySQL JDBC URL, into a discourse using a
 * CommetrixClient. runConnector loads stored settings, asks for host, port, database name and
 * credentials, saves them, and then sends a TransportUNConnector to importDiscourse. The JDBC URL
 * is assembled from the dialog answers, and the overwrite flag is set to true just before the
 * transport is built, because this dialog offers no overwrite choice.
 */
package client.connectors.un;

import backend.exceptions.BackendException;

import client.connectors.Connector;
import client.connectors.IConnectorParameterRetriever;
import client.connectors.connectorInputElements.CheckBoxInputElement;
import client.connectors.connectorInputElements.ConnectorInputElement;
import client.connectors.connectorInputElements.DiscourseNameInputElement;
import client.connectors.connectorInputElements.GroupInputElement;
import client.connectors.connectorInputElements.LabelInputElement;
import client.connectors.connectorInputElements.PasswordInputElement;
import client.connectors.connectorInputElements.TextInputElement;
import client.frontend.gui.Client_Main_Gui;
import client.frontend.gui.support.UserInformation;
import client.network.client.CommetrixClient;

import connectors.transport.TransportUNConnector;

public class UNConnector extends Connector {

    private String url;
    private String user;
    /**
     * Plain-text password, taken from the encrypted property only when savePassword was stored as
     * true.
     */
    private String password;
    /**
     * Read in loadParameters, but neither the dialog nor saveParameters touches it.
     */
    private boolean authenticationRequired;
    private boolean savePassword;
    private String port;
    private String dbName;
    /**
     * Full JDBC URL built from url, port and dbName after a confirmed dialog; it stays null until
     * then.
     */
    private String pathToUnDB;

    public UNConnector(Client_Main_Gui ownerGui,
                       IConnectorParameterRetriever connectorGui,
                       UserInformation progressBar,
                       String propFile) {
        super(ownerGui, connectorGui, progressBar, propFile);
    }

    @Override
    public String toString() {
        return "UN-Connector";
    }

    /**
     * Returns the import result, or null on cancel or on any exception. Settings are saved before
     * the import.
     */
    protected String runConnector() {
        try {
            this.loadParameters();
            // Returning here skips saving and importing, and pathToUnDB is not built.
            if (!this.getParametersFromUser()) return null;
            this.saveParameters();
            CommetrixClient client = new CommetrixClient(this.gui, this.progressBar);
            // The overwrite flag is set after saveParameters and is not among the saved keys, so
            // every import here replaces an existing discourse of the same name.
            this.overwriteOldDiscourse = true;
            // The transport gets the composed JDBC URL rather than the separate host, port and
            // database fields.
            return client.importDiscourse(new TransportUNConnector(this.overwriteOldDiscourse,
                    this.connectorProperties,
                    this.discourseName,
                    this.pathToUnDB,
                    this.user,
                    this.password));

        } catch (Exception exc) {
            // Any exception is printed with its trace and shown to the user as a generic error;
            // the method then returns null.
            System.out.println("An Exception occurred");
            System.out.println(exc.getMessage());
            exc.printStackTrace();
            this.showError("An unknown error occurred");
            return null;
        }
    }

    /**
     * Builds a two-slot form: a header label and a General group holding the discourse name, host,
     * port, database name and a credentials group.
     */
    protected boolean getParametersFromUser() throws BackendException {
        LabelInputElement topLabelInput = new LabelInputElement("Parameters for Retrieval", 1, 2, 1);
        TextInputElement discourseNameInput = new DiscourseNameInputElement("Name of the Discourse", this.discourseName, false, 50);
        TextInputElement urlInput = new TextInputElement("URL to UN-Database", this.url, false);
        TextInputElement dbNameInput = new TextInputElement("Name of UN-Database", this.dbName, false);
        TextInputElement dbPortInput = new TextInputElement("Port of UN-Database", this.port, false);
        TextInputElement userInput = new TextInputElement("Username", this.user, true);
        PasswordInputElement passwordInput = new PasswordInputElement("Password", this.password, true);
        CheckBoxInputElement savePasswordInput = new CheckBoxInputElement("Save password", this.savePassword);
        ConnectorInputElement[] groupAuth = new ConnectorInputElement[]{userInput, passwordInput, savePasswordInput};

        ConnectorInputElement[] elements = new ConnectorInputElement[2];
        elements[0] = topLabelInput;
        ConnectorInputElement[] groupElements = new ConnectorInputElement[]{
                discourseNameInput,
                urlInput,
                dbPortInput,
                dbNameInput,
                new GroupInputElement(groupAuth)
        };
        GroupInputElement topGroup = new GroupInputElement("General", groupElements);

        elements[1] = topGroup;

        // Fields are updated only on a true result; otherwise the method returns false and nothing
        // else changes.
        if (this.retrieveParameters("UN-Connector", elements)) {
            this.discourseName = discourseNameInput.getValue();
            this.url = urlInput.getValue();
            this.port = dbPortInput.getValue();
            this.dbName = dbNameInput.getValue();
            this.user = userInput.getValue();
            this.password = passwordInput.getValue();
            this.savePassword = savePasswordInput.getValue();
            this.pathToUnDB = new StringBuilder()
                    .append("jdbc:mysql://")
                    .append(this.url)
                    .append(":")
                    .append(this.port)
                    .append("/")
                    .append(this.dbName).toString();
            return true;
        }
        return false;
    }

    /**
     * Stores the database name under DB, the same key loadParameters reads; the URL and the
     * overwrite flag are not stored.
     */
    protected void saveParameters() {
        this.setPropertyValue("DiscourseName", this.discourseName);
        this.setPropertyValue("Url", this.url);
        this.setPropertyValue("DB", this.dbName);
        this.setPropertyValue("Port", this.port);
        this.setPropertyValue("User", this.user);
        this.setPropertyValue("SavePassword", this.savePassword);
        // With saving off, an empty encrypted string replaces any stored password.
        if (this.savePassword)
            this.setPropertyValueEncrypted("Password", this.password);
        else
            this.setPropertyValueEncrypted("Password", "");
    }

    /**
     * Missing keys become empty strings and false, so the first dialog opens blank.
     */
    protected void loadParameters() {
        this.discourseName = this.getPropertyValue("DiscourseName", "");
        this.url = this.getPropertyValue("Url", "");
        this.dbName = this.getPropertyValue("DB", "");
        this.port = this.getPropertyValue("Port", "");
        this.user = this.getPropertyValue("User", "");
        this.authenticationRequired = this.getPropertyValue("AuthenticationRequired", false);
        this.savePassword = this.getPropertyValue("SavePassword", false);
        // The password is restored only if the save flag was stored as true.
        if (this.savePassword)
            this.password = getPropertyValueEncrypted("Password", "");

    }

    public String getUrl() {
        return url;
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

    /**
     * Returns null until a dialog has been confirmed in this instance.
     */
    public String getPathToUnDB() {
        return pathToUnDB;
    }
}
