/*
 * Reads a UTF-8 text file of "author <> recipient" id pairs and turns each pair into a message
 * with an empty body, from one author to one recipient, inside a single discourse that is then
 * saved. runConnector picks one of two paths from the ego flag set by the constructor. The plain
 * path imports every pair. The ego path makes two passes over the file: the first keeps only pairs
 * that touch the ego node, and the second adds each later pair whose two authors the first pass
 * already created. Message times come from a counter shared by every import method.
 */
package server.connectors.obc;

import backend.exceptions.BackendException;

import connectors.Connector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import server.connectors.dbClasses.DBAuthor;
import server.connectors.dbClasses.DBDiscourse;
import server.connectors.dbClasses.DBMessage;
import server.connectors.exceptions.ConnectorException;
import server.network.server.ServerDBInterface;

public class OBCConnector extends Connector {
	
	/** Type of the created Discourses */
	public final int ELEMENT_TYPE_ID = 50;
	/** Name of the Main Network */
	private String name;
	private File file;
	private long amount;
	private boolean ego = false;
	private int egoDepth = 0;
	/**
	 * Compared as text with the id strings from the file, so an id written as "07" never matches
	 * node 7.
	 */
	private long egoNode;
	/** id of the mails, used to set the time */
	private int id = 1;

	public OBCConnector(boolean overwrite, File file, String name, ServerDBInterface dbInterface) {
		super(null, name, overwrite, dbInterface, null, null);
		this.file = file;
	}
	
	public OBCConnector(boolean overwrite, File file, String name, boolean ego, int depth, long node, ServerDBInterface dbInterface) {
		// The discourse gets the node suffix, for example "OBC_big" and node 12 give "OBC_big_12".
		// The bare name stays in the name field for Detail1 and the authors' Detail5.
		super(null, name + "_" + node, overwrite, dbInterface, null, null);
		this.file = file;
		this.ego = ego;
		this.egoDepth = depth;
		this.egoNode = node;
		this.name = name; 
	}

	@Override
	protected String runConnector() throws BackendException, ParserConfigurationException, IOException, SAXException, ConnectorException, Exception {
		checkAmount();
		if(ego)
			this.importEgoData();
		else
			importData();
		return discourseName;
	}

	@Override
	protected void checkAmount() {
	}

	private void importData() throws Exception {
		// messages
		long count = 0;
		// isCeckAmount is passed, and it always returns false.
		DBDiscourse dbDiscourse = new DBDiscourse(ELEMENT_TYPE_ID, discourseName, overwriteOldDiscourse, this.isCeckAmount(), dbInterface);
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		String line;
		do{
			line = br.readLine();
			if(line != null){
				// A line without " <> " leaves ids with a single entry, so such a line is skipped.
				String[] ids = line.split(" <> ");
				if(ids.length < 2)
					continue;
				importMessage(dbDiscourse, ids[0], ids[1]);
				count++;
			}
		} while(line != null);
		br.close();
		// save
		System.out.println(count + " messages imported");
		saveData(dbDiscourse);
		System.out.println("saved");
	}
	
	private void importEgoData() throws Exception {
		// messages
		long count = 0;
		DBDiscourse dbDiscourse = new DBDiscourse(ELEMENT_TYPE_ID, discourseName, overwriteOldDiscourse, this.isCeckAmount(), dbInterface);
		dbDiscourse.setDetail1(name);
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		String line;
		do{
			line = br.readLine();
			if(line != null){
				String[] ids = line.split(" <> ");
				if(ids.length < 2)
					continue;
				importEgoMessage(dbDiscourse, ids[0], ids[1]);
				count++;
			}
		} while(line != null);
		br.close();
		long count2 = 0;
		// The second pass reopens the file so that every pair is checked against the full set of
		// authors from the first pass.
		br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		do{
			line = br.readLine();
			if(line != null){
				String[] ids = line.split(" <> ");
				if(ids.length < 2)
					continue;
				updateEgoMessage(dbDiscourse, ids[0], ids[1]);
				count2++;
			}
		} while(line != null);
		br.close();
		// save
		System.out.println(count + " messages imported");
		saveData(dbDiscourse);
		System.out.println("saved");
	}

	private void importMessage(DBDiscourse discourse, String authorid, String recipientid) throws Exception {
		// Create message
		DBMessage message = discourse.getOrCreateMessageByDetail1(authorid + " <> " + recipientid);
		message.setMessageDate(getMessageDate());
		message.setBodyText("");
		
		// Author
		DBAuthor author = discourse.getOrCreateAuthorByDetail1(authorid);
		message.addAuthor(author);

		// Recipient
		DBAuthor recipient = discourse.getOrCreateAuthorByDetail1(recipientid);
		message.addRecipient(recipient);
	}
	
	private void importEgoMessage(DBDiscourse discourse, String authorid, String recipientid) throws Exception {
		// only for nodes in ego
		if(!(authorid.equals(egoNode + "") || recipientid.equals(egoNode + "")))
			return;
		
		// Create message
		DBMessage message = discourse.getOrCreateMessageByDetail1(authorid + " <> " + recipientid);
		message.setMessageDate(getMessageDate());
		message.setBodyText("");
		
		// Author
		DBAuthor author = discourse.getOrCreateAuthorByDetail1(authorid);
		message.addAuthor(author);
		// The tag has the same form as the discourse name of a connector built for that node, for
		// example "OBC_big_12".
		author.setDetail5(name+"_"+authorid);

		// Recipient
		DBAuthor recipient = discourse.getOrCreateAuthorByDetail1(recipientid);
		message.addRecipient(recipient);
		recipient.setDetail5(name+"_"+recipientid);
	}
	
	/**
	 * getAuthorByDetail1 is used instead of getOrCreate, so this pass creates no authors. With
	 * egoNode 7 and first-pass pairs "7 <> 3" and "7 <> 12", the line "3 <> 12" is now added,
	 * linking two neighbours of 7.
	 */
	private void updateEgoMessage(DBDiscourse discourse, String authorid, String recipientid) throws Exception {
		// only if authors exist
		if(discourse.getAuthorByDetail1(authorid) == null  || discourse.getAuthorByDetail1(recipientid) == null)
			return;
		// Create message
		DBMessage message = discourse.getOrCreateMessageByDetail1(authorid + " <> " + recipientid);
		message.setMessageDate(getMessageDate());
		message.setBodyText("");
		
		// Author
		DBAuthor author = discourse.getAuthorByDetail1(authorid);
		message.addAuthor(author);

		// Recipient
		DBAuthor recipient = discourse.getAuthorByDetail1(recipientid);
		message.addRecipient(recipient);
	}
	
	/**
	 * Returns the current time plus id seconds and then increments id. Calendar is lenient by
	 * default, so a value past 59 rolls into the next minute. At 10:00:58 with id 3, the result is
	 * 10:01:01.
	 */
	private Date getMessageDate() {
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		cal.set(Calendar.SECOND, cal.getTime().getSeconds()+(id++));
		return cal.getTime();
	}

	public boolean isCeckAmount() {
		return false;
	}

	@Override
	public boolean isInvokedByClient() {
		return false;
	}

	@Override
	public String toString() {
		return "UN-Connector";
	}

}
