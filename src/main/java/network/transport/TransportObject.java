/*
 * Base message for client-server exchange. Each request carries a type code, login credentials,
 * database and serial ID, plus reply fields for messages left, expiry and an error flag.
 * Subclasses pass their type code to the one-argument constructor, which reads the credentials
 * from ClientProperties when the object is built. The other constructors take the credentials as
 * arguments, and the string-only ones always use the check-user type.
 */
package network.transport;

import backend.CommetrixObject;

import network.properties.ClientProperties;

public class TransportObject extends CommetrixObject{
	
	
	/**
	 * Type codes step by 10. Each subclass passes one of them, and setType can overwrite it later.
	 */
	public static final int TYPE_CHECK_USER = 0;
	public static final int TYPE_LOAD_DISCOURSE = 10;
	public static final int TYPE_UPDATE_PROPERTIES = 20;
	public static final int TYPE_DELETE_DISCOURSE = 30;
	public static final int TYPE_IMPORT_DISCOURSE = 40;
	public static final int TYPE_SELECT_DISCOURSE = 50;
	public static final int TYPE_SHALLOW_DISCOURSE = 60;
	
	private int type;
	
	private String username;
	private String name;
	private String password;
	private String database;
	private String serialID;
	private long messagesLeft;
	private String expiringDate;
	
	/**
	 * Starts false; only setException(String) turns it on, and no public method turns it back off.
	 */
	private boolean exception = false;
	private String exceptionMessage;
	
	
	/**
	 * Copies the ClientProperties values at this moment, so later changes there do not reach an
	 * object already built. The name field stays null.
	 */
	public TransportObject(int type)
	{
		this.type = type;
		this.username = ClientProperties.getUsername();
		this.password = ClientProperties.getPassword();
		this.database = ClientProperties.getDatabase();
		this.serialID = ClientProperties.getSerialID();
	}
	
	public TransportObject(int type, String name, String db, String pwd, 
			String id)
	{
		this.type = type;
		this.username = name;
		this.password = pwd;
		this.database = db;
		this.serialID = id;
	}
	
	/**
	 * Leaves serialID null, unlike the four-argument variant below.
	 */
	public TransportObject(String name, String password, String db)
	{
		this.type = TransportObject.TYPE_CHECK_USER;
		this.username = name;
		this.password = password;
		this.database = db;
	}
	
	public TransportObject(String name, String password, String db,
			String id)
	{
		this.type = TransportObject.TYPE_CHECK_USER;
		this.username = name;
		this.password = password;
		this.database = db;
		this.serialID = id;
	}
	
	public int getType()
	{
		return this.type;
	}
	
	public void setType(int type)
	{
		this.type = type;
	}
	
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDB()
	{
		return this.database;
	}
	
	public boolean getException()
	{
		return this.exception;
	}
	
	
	public String getExceptionMessage() 
	{
		return exceptionMessage;
	}

	/**
	 * Sets the flag, then the message. Test getException first, because getExceptionMessage stays
	 * null until this runs.
	 */
	public void setException(String message) 
	{
		this.setException(true);
		this.setExceptionMessage(message);
	}
	
	private void setException(boolean value) 
	{
		this.exception = value;
	}
	
	private void setExceptionMessage(String message) 
	{
		this.exceptionMessage = message;
	}

	public String getSerialID() {
		return serialID;
	}

	public void setSerialID(String serialID) {
		this.serialID = serialID;
	}

	public String getExpiringDate() {
		return expiringDate;
	}

	public void setExpiringDate(String expiringDate) {
		this.expiringDate = expiringDate;
	}

	public long getMessagesLeft() {
		return messagesLeft;
	}

	public void setMessagesLeft(long messagesLeft) {
		this.messagesLeft = messagesLeft;
	}

	public String getName() {
		return name;
	}

	public void setName(String personalName) {
		this.name = personalName;
	}
	
}
