/*
 * Imports messages from a news server into a discourse via a CommetrixClient. runConnector calls
 * loadParameters, then the dialog in getParametersFromUser, then saveParameters, and finally
 * builds a TransportNntpConnector from the fields and passes it to importDiscourse. The private
 * fields carry the values between these steps, so the dialog shows what was last saved and the
 * transport receives what the user confirmed.
 */
package client.connectors.nntp;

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

import connectors.transport.TransportNntpConnector;

public class NntpConnector extends Connector {

    private String server;
    private String user;
    /**
     * Plain-text password, restored from the encrypted property only when savePassword is true.
     */
    private String password;
    private String newsgroup;
    /**
     * Number of messages, forwarded to the transport and stored as text under Amount.
     */
    private int amount;
    private boolean authenticationRequired;
    private boolean savePassword;

    public NntpConnector(Client_Main_Gui ownerGui,
                         IConnectorParameterRetriever connectorGui,
                         UserInformation progressBar,
                         String propFile) {
        super(ownerGui, connectorGui, progressBar, propFile);
    }

    public String toString() {
        return "Nntp-Connector";
    }

    /**
     * Yields the import result, or null if the dialog is cancelled or anything throws. Saving
     * happens before the import, so confirmed settings survive a failed import.
     */
    protected String runConnector() {
        try {
            this.loadParameters();
            // Leaving early here keeps the property file as it was, since saveParameters is not
            // reached.
            if (!this.getParametersFromUser()) return null;
            this.saveParameters();
            CommetrixClient client = new CommetrixClient(this.gui, this.progressBar);
            // The transport receives every connection setting, including amount, newsgroup, the
            // authentication flag and savePassword.
            return client.importDiscourse(new TransportNntpConnector(this.overwriteOldDiscourse,
                    this.connectorProperties,
                    this.discourseName,
                    this.server,
                    this.user,
                    this.password,
                    this.newsgroup,
                    this.amount,
                    this.authenticationRequired,
                    this.savePassword));

        } catch (Exception exc) {
            // All exceptions, among them a parse failure of a stored Amount, end in a console
            // trace plus one generic error dialog, and the method returns null.
            System.out.println("An Exception occurred");
            System.out.println(exc.getMessage());
            exc.printStackTrace();
            this.showError("An unknown error occurred");
            return null;
        }
    }

    /**
     * Lays out a header label, a General group and the overwrite option, each input preloaded from
     * the current fields.
     */
    protected boolean getParametersFromUser() throws BackendException {
        LabelInputElement topLabelInput = new LabelInputElement("Parameters for Retrieval", 1, 2, 1);
        TextInputElement discourseNameInput = new DiscourseNameInputElement("Name of the Discourse", this.discourseName, false, 10);
        OptionGroupInputElement overwriteInput = this.getConfirmOverwriteInputElement(this.overwriteOldDiscourse);
        TextInputElement serverInput = new TextInputElement("Name of the server", this.server, false);
        TextInputElement userInput = new TextInputElement("Username", this.user, true);
        PasswordInputElement passwordInput = new PasswordInputElement("Password", this.password, true);
        TextInputElement newsgroupInput = new TextInputElement("Newsgroup", this.newsgroup, false);
        IntegerInputElement amountInput = new IntegerInputElement("Amount of Messages", this.amount, false);
        CheckBoxInputElement authenticationInput = new CheckBoxInputElement("Authentication required", this.authenticationRequired);
        CheckBoxInputElement savePasswordInput = new CheckBoxInputElement("Save password", this.savePassword);
        ConnectorInputElement[] elements = new ConnectorInputElement[3];
        elements[0] = topLabelInput;
        // Order inside General is discourse name, newsgroup, amount, server, then the
        // authentication checkbox.
        ConnectorInputElement[] groupElements = new ConnectorInputElement[]{
                discourseNameInput,
                newsgroupInput,
                amountInput,
                serverInput,
                authenticationInput
        };
        GroupInputElement topGroup = new GroupInputElement("General", groupElements);
        ConnectorInputElement[] groupAuth = new ConnectorInputElement[]{userInput, passwordInput, savePasswordInput};
        // Username, password and save-password are nested under the authentication checkbox as its
        // subelement group.
        authenticationInput.setSubelement(new GroupInputElement(groupAuth));
        elements[1] = topGroup;
        elements[2] = overwriteInput;
        // Fields change only when retrieveParameters returns true; otherwise they keep the loaded
        // values and false is returned.
        if (this.retrieveParameters("Nntp-Connector", elements)) {
            this.discourseName = discourseNameInput.getValue();
            // Option 0 sets overwrite to true; any other choice sets it to false.
            this.overwriteOldDiscourse = overwriteInput.getChoice() == 0;
            this.server = serverInput.getValue();
            this.authenticationRequired = authenticationInput.getValue();
            this.user = userInput.getValue();
            // The password input is read whether or not authentication is ticked.
            this.password = passwordInput.getValue();
            this.amount = amountInput.getValue();
            this.newsgroup = newsgroupInput.getValue();
            this.savePassword = savePasswordInput.getValue();
            return true;
        }
        return false;
    }

    /**
     * Keys here mirror those in loadParameters one for one; a key renamed in only one place makes
     * that value reset to its default on the next load.
     */
    protected void saveParameters() {
        this.setPropertyValue("DiscourseName", this.discourseName);
        this.setPropertyValue("Server", this.server);
        this.setPropertyValue("User", this.user);
        this.setPropertyValue("Newsgroup", this.newsgroup);
        this.setPropertyValue("Amount", this.amount);
        this.setPropertyValue("Overwrite", this.overwriteOldDiscourse);
        this.setPropertyValue("AuthenticationRequired", this.authenticationRequired);
        this.setPropertyValue("SavePassword", this.savePassword);
        // When saving is off, the stored password is overwritten with an empty encrypted string
        // instead of being kept.
        if (this.savePassword)
            this.setPropertyValueEncrypted("Password", this.password);
        else
            this.setPropertyValueEncrypted("Password", "");
    }

    /**
     * Absent keys give empty strings, 0 and false, so a first run opens a blank form.
     */
    protected void loadParameters() {
        this.discourseName = this.getPropertyValue("DiscourseName", "");
        this.server = this.getPropertyValue("Server", "");
        this.user = this.getPropertyValue("User", "");
        this.newsgroup = this.getPropertyValue("Newsgroup", "");
        // Integer.parseInt throws on a non-numeric stored Amount; the error surfaces through
        // runConnector's catch block.
        this.amount = Integer.parseInt(this.getPropertyValue("Amount", "0"));
        this.overwriteOldDiscourse = this.getPropertyValue("Overwrite", false);
        this.authenticationRequired = this.getPropertyValue("AuthenticationRequired", false);
        this.savePassword = this.getPropertyValue("SavePassword", false);
        // Decryption is attempted only if the save flag was stored as true; otherwise the password
        // field is not touched.
        if (this.savePassword)
            this.password = getPropertyValueEncrypted("Password", "");

    }

    /**
     * The getters expose the values from the most recent load or dialog.
     */
    public String getServer() {
        return server;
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

    public String getNewsgroup() {
        return newsgroup;
    }
}
