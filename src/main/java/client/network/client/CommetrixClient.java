/*
 * Client side of the request/reply exchange with the Commetrix server. Every operation except
 * checkIP opens a new socket with object streams, writes one transport object, reads the reply and
 * disconnects; loadDiscourse and importDiscourse also read String progress labels in between and
 * answer each with "proceed" or "cancelled". The socket and stream fields hold only the current
 * connection and are replaced by every connect, so operations must not overlap on one instance.
 * Failures are caught and shown in dialogs, methods with a result then return null or false, and
 * errors flagged by the server are shown after disconnecting.
 */
package client.network.client;

import backend.exceptions.BackendException;
import backend.genericElements.Discourse;
import backend.genericElements.ShallowAuthor;
import backend.genericElements.ShallowDiscourse;

import client.connectors.ExecutionCancelledException;
import client.frontend.gui.Client_Main_Gui;
import client.frontend.gui.dialogs.MessageDialog;
import client.frontend.gui.support.UserInformation;

import connectors.Connector;
import connectors.transport.TransportConnector;
import connectors.transport.TransportEnronConnector;
import connectors.transport.TransportNntpConnector;
import connectors.transport.TransportUNConnector;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.Socket;

import network.properties.ClientProperties;
import network.transport.DeleteTransportObject;
import network.transport.ImportTransportObject;
import network.transport.LoadTransportObject;
import network.transport.SelectTransportObject;
import network.transport.ShallowDiscourseTransportObject;
import network.transport.TransportObject;

public class CommetrixClient
{

    /**
     * Parent for error dialogs; importDiscourse also casts it to Client_Main_Gui, so that method
     * needs one here.
     */
    private Frame owner;
    /**
     * Each connect overwrites these three fields and disconnect closes them without clearing them.
     */
    private Socket socket;
    private ObjectOutputStream outStream;
    private ObjectInputStream inStream;
    /**
     * Every public method except checkUser calls this without a null check, so only checkUser can
     * run while it is null.
     */
    private UserInformation progress;


    /**
     * Constructor for connector to Commetrix Server
     *
     * @param gui the parent Container of the connector dialog
     */
    public CommetrixClient(Frame gui)
    {
        this.owner = gui;
    }
    
    /**
     * Leaves owner null, so dialogs opened by this instance get a null parent.
     */
    public CommetrixClient(UserInformation progress){
    	this.progress = progress;
    }

    /**
     * Tests reachability by connecting and closing at once, sending nothing; an unknown host or
     * refused connection is an IOException and gives false, while a non-numeric port throws
     * NumberFormatException, which is not caught here.
     */
    public boolean checkIP(String ip, String port)
    {
        progress.initializeProgressBarWithButton("Checking Commetrix-Server-IP...");
        try
        {
            connect(ip, port); //for "TCP scan"
            this.disconnect();
            this.progress.hideProgressBar("Ip validated!");
            return true;
        }
        catch (IOException e)
        {
            progress.hideProgressBar("Commetrix-Server not found!");
            this.disconnect();
            new MessageDialog(this.owner).showError("Commetrix-Server not found!\nPlease check the IP and retry!");
            System.err.println(e.toString());
            return false;
        }
    }


    /**
     * Connects to the address and port stored in shallow rather than the configured server. The
     * two local texts only check for cancellation; after the request exactly three server labels
     * are read and answered before the reply, and the discourse is returned even when the reply
     * carries an error flag.
     */
    public Discourse loadDiscourse(ShallowDiscourse shallow)
    {
        progress.initializeProgressBarWithButton("Loading Discourse...");
        Discourse discourse = null;
        try
        {
            this.setProgress("Loading discourse.");
            this.setProgress("Trying to connect...");
            this.connect(shallow.getIP(), shallow.getServerPort());
            LoadTransportObject send = new LoadTransportObject(shallow);
        	
            this.outStream.writeObject(send);
            // If the reply arrives where a label is expected, the String cast in setProgress fails
            // and the generic catch reports an unexpected error.
            this.setProgress();
            this.setProgress();
            this.setProgress();
            LoadTransportObject recieved = (LoadTransportObject) this.inStream.readObject();
            discourse = recieved.getDiscourse();

            this.disconnect();
            progress.hideProgressBar("The discourse has been submitted by the Commetrix-Server!");
            this.showErrorServerMessage(recieved);
        }
        catch (IOException e)
        {
        	progress.hideProgressBar("Commetrix-Server not available at the moment!");
            this.disconnect();
            new MessageDialog(this.owner).showError("Commetrix-Server not available at the moment!");
            System.err.println(e.toString());
        }
        catch (ExecutionCancelledException e)
        {
        	// Cancellation can come from the local checks before this call has connected;
        	// disconnect then acts on stale or null fields and ignores any error.
        	progress.hideProgressBar("Execution cancelled by user!");
        	this.disconnect();
        }
        catch (Exception e)
        {
        	progress.hideProgressBar("An unexpected error occurred!");
            new MessageDialog(this.owner).showError("An unexpected error occurred!");
            System.err.println(e.toString());
            this.disconnect();
        }
        return discourse;
    }


    /**
     * Uses the server from ClientProperties in a plain request/reply with no progress labels.
     */
    public ShallowDiscourse[] getAllDiscourses()
    {
        progress.initializeProgressBarWithButton("Selecting all discourses...");
        ShallowDiscourse[] allDisc = null;
        try
        {
        	this.connect();
            SelectTransportObject send = new SelectTransportObject();

            this.outStream.writeObject(send);
            SelectTransportObject recieved = (SelectTransportObject) this.inStream.readObject();
            allDisc = recieved.getAllDisc();

            this.disconnect();
            progress.hideProgressBar("The discourses have been submitted by the Commetrix-Server!");
            this.showErrorServerMessage(recieved);
        }
        catch (IOException e)
        {
        	progress.hideProgressBar("Commetrix-Server not available at the moment!");
            this.disconnect();
            new MessageDialog(this.owner).showError("Commetrix-Server not available at the moment!");
            System.err.println(e.toString());
        }
        catch (Exception e)
        {
        	progress.hideProgressBar("An unexpected error occurred!");
            new MessageDialog(this.owner).showError("An unexpected error occurred!");
            System.err.println(e.toString());
            this.disconnect();
        }
        return allDisc;
    }

    /**
     * Identifies the discourse by ID and name and returns the discourse list carried by the reply;
     * it writes a status text instead of opening a progress bar, yet hides the bar on completion.
     */
    public ShallowDiscourse[] deleteDiscourse(ShallowDiscourse shallow)
    {
    	progress.writeUserInformation("Deleting discourse...");
        ShallowDiscourse[] allDisc = null;
        try
        {
        	this.connect();
            DeleteTransportObject send = new DeleteTransportObject(shallow.getID(), shallow.getName());
            
            this.outStream.writeObject(send);
            DeleteTransportObject recieved = (DeleteTransportObject) this.inStream.readObject();
            allDisc = recieved.getAllDisc();
            
            this.disconnect();
            progress.hideProgressBar("The discourse has been deleted by the Commetrix-Server!");
            this.showErrorServerMessage(recieved);
        }
        catch (IOException e)
        {
        	progress.hideProgressBar("Commetrix-Server not available at the moment!");
            this.disconnect();
            new MessageDialog(this.owner).showError("Commetrix-Server not available at the moment!");
            System.err.println(e.toString());
        }
        catch (Exception e)
        {
        	progress.hideProgressBar("An unexpected error occurred!");
            new MessageDialog(this.owner).showError("An unexpected error occurred!");
            System.err.println(e.toString());
            this.disconnect();
        }
        return allDisc;
    }


    /**
     * Returns the connector's discourse name once a reply has arrived, even if the server flagged
     * an error; null means an exception ended the exchange.
     */
    public String importDiscourse(TransportConnector conn)
    {
        String discourseName = null;
        try
        {
            progress.initializeProgressBarWithButton("Importing new discourse...");
            this.connect();
            // The connector is cast to the concrete type selected by ELEMENT_TYPE_ID before being
            // wrapped for sending.
            switch (conn.ELEMENT_TYPE_ID)
            {
                case Connector.CONNECTOR_NNTP:
                    this.outStream.writeObject(new ImportTransportObject((TransportNntpConnector) conn));
                    this.setProgress("Successfully connected to Commetrix Server...");
                    break;
                case Connector.CONNECTOR_UN:
                    this.outStream.writeObject(new ImportTransportObject((TransportUNConnector) conn));
                    this.setProgress("Successfully connected to Commetrix Server...");
                    break;
                case Connector.CONNECTOR_ENRON:
                	this.outStream.writeObject(new ImportTransportObject((TransportEnronConnector) conn));
                	this.setProgress("Successfully connected to Commetrix Server...");
                	break;
                default:
                    progress.writeUserInformation("The type of the connector did not match!");
                    break;
            }
            // the server sends fewer than 3 labels when the import fails early
            Object answer;
            // Reads any number of String labels, answering each, until the first non-String
            // object, which must be the reply; e.g. two labels then the reply give two answers
            // before the loop exits.
            while ((answer = this.inStream.readObject()) instanceof String)
                this.answerProgress((String) answer);
            ImportTransportObject imported = (ImportTransportObject) answer;
            progress.hideProgressBar("Finished importing new discourse!");
            // The connector's message is shown only on success; a server error is shown later,
            // after disconnecting and updating the main window's expiring date and remaining
            // message count.
            if (!imported.getException())
            {
                this.showResults(imported);
            }
            this.disconnect();
            discourseName = conn.getDiscourseName();
            ((Client_Main_Gui) this.owner).setExpiringDate(imported.getExpiringDate());
            ((Client_Main_Gui) this.owner).setMessagesLeft(imported.getMessagesLeft());
            this.showErrorServerMessage(imported);
        }
        catch (IOException e)
        {
        	progress.hideProgressBar("Commetrix-Server not available at the moment!");
            this.disconnect();
            new MessageDialog(this.owner).showError("Commetrix-Server not available at the moment!");
            System.err.println(e.toString());
        }
        catch (ExecutionCancelledException e)
        {
        	progress.hideProgressBar("Import cancelled by user!");
        	this.disconnect();
        }
        catch (Exception e)
        {
        	progress.hideProgressBar("An unexpected error occurred!");
            new MessageDialog(this.owner).showError("An unexpected error occurred!");
            System.err.println(e.toString());
            this.disconnect();
        }
        return discourseName;
    }


    /**
     * Uses the reply only for its error flag; no progress bar is opened here, but one is hidden on
     * completion.
     */
    public void updateDiscourseMetaData(ShallowDiscourse discourse)
    {
    	try
        {
        	this.connect();
            ShallowDiscourseTransportObject send = new ShallowDiscourseTransportObject(discourse);

            this.outStream.writeObject(send);
            ShallowDiscourseTransportObject recieved = (ShallowDiscourseTransportObject) this.inStream.readObject();

            this.disconnect();
            progress.hideProgressBar("The description of the discourse has been updated!");
            this.showErrorServerMessage(recieved);
        }
        catch (IOException e)
        {
        	progress.hideProgressBar("Commetrix-Server not available at the moment!");
            this.disconnect();
            new MessageDialog(this.owner).showError("Commetrix-Server not available at the moment!");
            System.err.println(e.toString());
        }
        catch (Exception e)
        {
        	progress.hideProgressBar("An unexpected error occurred!");
            new MessageDialog(this.owner).showError("An unexpected error occurred!");
            System.err.println(e.toString());
            this.disconnect();
        }
    }
    
    public ShallowAuthor[] getAllAuthors(ShallowDiscourse shallow)
    {
    	ShallowAuthor[] allAuthors = null;
    	try
        {
    		this.connect();
            // The authors are taken from the shallow discourse in the reply, after any server
            // error has been shown; null is returned on failure.
            ShallowDiscourseTransportObject send  = new ShallowDiscourseTransportObject(shallow, 70);

            this.outStream.writeObject(send);
            ShallowDiscourseTransportObject recieved = (ShallowDiscourseTransportObject) this.inStream.readObject();

            this.disconnect();
            progress.hideProgressBar("The description of the discourse has been updated!");
            this.showErrorServerMessage(recieved);
            allAuthors = recieved.getShallowDisc().getAuthors();
        }
        catch (IOException e)
        {
        	progress.hideProgressBar("Commetrix-Server not available at the moment!");
            this.disconnect();
            new MessageDialog(this.owner).showError("Commetrix-Server not available at the moment!");
            System.err.println(e.toString());
        }
        catch (Exception e)
        {
        	progress.hideProgressBar("An unexpected error occurred!");
            new MessageDialog(this.owner).showError("An unexpected error occurred!");
            System.err.println(e.toString());
            this.disconnect();
        }
        return allAuthors;
    }

    private void showResults(ImportTransportObject conn) throws BackendException
    {
        new MessageDialog(this.owner).showMessage(conn.getConnectorMessage());
    }

    private void writeFiles(File[] files) throws IOException
    {
        for (int i = 0; i < files.length; i++)
        {
            // Decodes each file as UTF-8 regardless of the platform's default charset.
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(files[i]), "UTF-8"));
            String line;
            // the final null line marks the end of each file
            do
            {
                line = br.readLine();
                this.outStream.writeObject(line);
            }
            while (line != null);
            br.close();
        }
    }

	/**
	 * Sets both owner and progress, which importDiscourse needs; the other constructors each leave
	 * one of them null.
	 */
	public CommetrixClient(Frame gui, UserInformation progress) {
		super();
		this.progress = progress;
		this.owner = gui;
	}

    /**
     * The resolved name and address are only printed; the socket resolves the configured host
     * again. A non-numeric configured port throws NumberFormatException, which the callers'
     * generic catch reports.
     */
    private void connect() throws IOException
    {
        InetAddress addr = InetAddress.getByName(ClientProperties.getServerIP());
        System.out.println(addr.getHostName());
        System.out.println(addr.getHostAddress());

        progress.writeUserInformation("Trying to connect to Commetrix-Server...");
        this.socket = new Socket(ClientProperties.getServerIP(), Integer.parseInt(ClientProperties.getServerPort()));
        // The output stream comes first because the ObjectInputStream constructor blocks until it
        // reads the peer's stream header; writing this side's header first avoids a deadlock with
        // a peer that also waits for one.
        this.outStream = new ObjectOutputStream(this.socket.getOutputStream());
        this.inStream = new ObjectInputStream(this.socket.getInputStream());
        progress.writeUserInformation("Successfully connected to Commetrix Server...");
    }

    /**
     * Reports only to standard output, so checkUser can use it on an instance without a progress
     * object.
     */
    private void connect(String ip, String port) throws IOException
    {
        InetAddress addr = InetAddress.getByName(ip);
        System.out.println(addr.getHostName());
        System.out.println(addr.getHostAddress());

        System.out.println("Trying to connect to Commetrix-Server...");
        this.socket = new Socket(ip, Integer.parseInt(port));
        this.outStream = new ObjectOutputStream(this.socket.getOutputStream());
        this.inStream = new ObjectInputStream(this.socket.getInputStream());
    }

    private void disconnect()
    {
        // Every exception is swallowed, including the NullPointerException when no connection was
        // ever opened, so catch blocks can call this whatever state connect left.
        try
        {
            this.outStream.close();
            this.inStream.close();
            this.socket.close();
        }
        catch (IOException e)
        {
        }
        catch (Exception e)
        {

        }
    }
    
    /**
     * Uses a null dialog parent and null-checks progress, so it also serves checkUser on an
     * instance without a progress object.
     */
    private void showErrorServerMessage(TransportObject recieved)
    {
        if (recieved.getException())
        {
            new MessageDialog(null).showWarning(recieved.getExceptionMessage());
            if(this.progress!=null)
            this.progress.writeUserInformation(recieved.getExceptionMessage());
        }
    }

    /**
     * Returns the server's reply, whose error flag has already been shown if set, or null when the
     * exchange itself failed, so callers must handle null.
     */
    public TransportObject checkUser(String username, String password, String ip, String serialID, String port)
    {
        TransportObject recieved = null;
        try
        {
            this.connect(ip, port);
            TransportObject send = new TransportObject(TransportObject.TYPE_CHECK_USER, username, username, password, serialID);
            this.outStream.writeObject(send);
            System.out.println("Successfully connected to Commetrix Server!");

            recieved = (TransportObject) this.inStream.readObject();
            this.disconnect();
            this.showErrorServerMessage(recieved);
        }
        catch (IOException e)
        {
            new MessageDialog(this.owner).showError("Commetrix-Server not found!\nPlease check the IP and retry!");
            System.err.println(e.toString());
            this.disconnect();
        }
        catch (Exception e)
        {
            new MessageDialog(this.owner).showError("An unexpected error occurred!");
            System.err.println(e.toString());
            this.disconnect();
        }
        return recieved;
    }


    /**
     * Any object other than a String label fails the cast with a ClassCastException, which reaches
     * the caller's generic catch.
     */
    private void setProgress() throws ExecutionCancelledException, IOException, ClassNotFoundException
    {
    	this.answerProgress((String) this.inStream.readObject());
    }

    /**
     * Each label gets exactly one answer; on cancel, "cancelled" is written before the exception
     * so the server still receives a reply.
     */
    private void answerProgress(String label) throws ExecutionCancelledException, IOException
    {
    	this.progress.writeUserInformation(label);
    	if(this.progress.getIfUserCancelled())
    	{
    		this.outStream.writeObject("cancelled");
    		throw new ExecutionCancelledException();
    	}
    	else
    	{
    		this.outStream.writeObject("proceed");
    	}
    }
    
    /**
     * Purely local: nothing is read or written, so a cancellation here is never reported to the
     * server, and with no progress object it does nothing.
     */
    private void setProgress(String text) throws ExecutionCancelledException, IOException, ClassNotFoundException
    {
    	if(this.progress!=null)
    	{
	    	this.progress.writeUserInformation(text);
	    	if(this.progress.getIfUserCancelled())
	    	{
	    		throw new ExecutionCancelledException();
	    	}
    	}
    }
}
