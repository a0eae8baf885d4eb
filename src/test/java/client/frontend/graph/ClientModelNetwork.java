/*
 * Builds a small communication network in an embedded Derby database, with the same tables the
 * file producer uses, and loads it into a Discourse for the client tests. create makes the schema
 * and fills it with seven people, seven messages and six keywords, then returns the JDBC URL. load
 * reads that URL through ServerDBInterface and DiscourseFactory, shuts the database down, and
 * removes the working-folder files that the load left behind. gui supplies a proxy main window
 * that answers with defaults, so the graph and data control can run without a real window. create
 * must come before load, and each create needs a folder that has no TestDB yet.
 */
package client.frontend.graph;

import java.io.File;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Timestamp;

import backend.genericElements.Discourse;
import backend.genericElements.ShallowDiscourse;
import client.frontend.gui.CommetrixGui;
import client.frontend.gui.dialogs.config.CMXConfig;
import server.admin.producer.prefilter.CMXPreFilterConfig;
import server.backend.factory.DiscourseFactory;
import server.network.server.ServerDBInterface;

/**
 * A small network as the file producer makes it: the Derby schema of TelnoNor.CreateDB, a few rows, then
 * DiscourseFactory loads the Discourse. Alice, Bob, Carol and Dave write about the budget and the
 * party, Frank and Gina about music; Erin has no messages.
 */
public class ClientModelNetwork {


	/** The tables of TelnoNor.CreateDB.createScheme. */
	private static final String[] SCHEMA = {
			"CREATE TABLE  contentkeyword (ID bigint NOT NULL, linkeventID bigint default NULL, KeywordID bigint NOT NULL default 0,Frequency double NOT NULL default 0, networkid bigint default NULL,PRIMARY KEY (ID))",
			"CREATE TABLE  document (linkeventID bigint NOT NULL default 0,Content CHARACTER NOT NULL,networkid bigint default NULL,PRIMARY KEY (linkeventID))",
			"CREATE TABLE  keyword (KeywordID bigint NOT NULL ,Keyword varchar(255) NOT NULL ,networkid bigint default NULL,PRIMARY KEY  (KeywordID))",
			"CREATE TABLE  linkevent (linkeventID bigint NOT NULL default 0 , networkid bigint default NULL, LinkeventDate timestamp default NULL, Subject varchar(255) , Content varchar(255) , Detail1 varchar(255)  , Detail2 varchar(255) ,Detail3 varchar(255) ,Detail4 varchar(255) ,Detail5 varchar(255) ,PRIMARY KEY  (linkeventID))",
			"CREATE TABLE  linkeventdetailconfig (detail int NOT NULL,label varchar(45) NOT NULL,description varchar(45) NOT NULL,isReadOnly smallint NOT NULL,networkid int default NULL,isSize smallint NOT NULL, isColor smallint NOT NULL, isNumeric smallint NOT NULL,PRIMARY KEY (detail))",
			"CREATE TABLE  linkeventmetadata (linkeventID bigint NOT NULL default 0,linkeventMetaDataTypeID bigint NOT NULL default 0,MyValue varchar(255) NOT NULL ,networkid bigint default NULL,PRIMARY KEY  (linkeventMetaDataTypeID,linkeventID))",
			"CREATE TABLE  linkeventmetadatatype (linkeventMetaDataTypeID bigint NOT NULL default 0,networkid bigint default NULL,Name varchar(63) NOT NULL ,Type smallint NOT NULL default 0,PRIMARY KEY  (linkeventMetaDataTypeID))",
			"CREATE TABLE  linkeventparent (linkeventID bigint NOT NULL default 0,parentLinkeventID bigint NOT NULL default 0,networkid bigint default NULL,PRIMARY KEY  (linkeventID,parentLinkeventID))",
			"CREATE TABLE  linkeventrecipient (linkeventID bigint NOT NULL default 0,recipientNodeID bigint NOT NULL default 0,networkID bigint NOT NULL default 0,PRIMARY KEY  (linkeventID,recipientNodeID)) ",
			"CREATE TABLE  linkeventsender (linkeventID bigint NOT NULL default 0,senderNodeID bigint NOT NULL default 0,networkid bigint default NULL,PRIMARY KEY  (linkeventID,senderNodeID))",
			"CREATE TABLE  network (networkid bigint NOT NULL default 0,ElementTypeID smallint NOT NULL default 0,Name varchar(63) NOT NULL ,Detail1 varchar(255) ,Detail2 varchar(255),Detail3 varchar(255) ,Detail4 varchar(255)  ,Detail5 varchar(255)  ,PRIMARY KEY  (networkid))",
			"CREATE TABLE  networkdetailconfig (detail int NOT NULL, label varchar(45) NOT NULL, description varchar(45) NOT NULL,isReadOnly smallint NOT NULL,networkid int default NULL,isSize smallint NOT NULL,isColor smallint NOT NULL,isNumeric smallint NOT NULL,PRIMARY KEY  (detail)) ",
			"CREATE TABLE  node (nodeID bigint NOT NULL default 0,networkid bigint default NULL,AliasID bigint default 0,Detail1 varchar(255) ,Detail2 varchar(255),Detail3 varchar(255),Detail4 varchar(255) ,Detail5 varchar(255) ,PRIMARY KEY  (nodeID)) ",
			"CREATE TABLE  nodedetailconfig (detail int NOT NULL,label varchar(45) NOT NULL, description varchar(45) NOT NULL, isReadOnly smallint NOT NULL default 0, isColor smallint NOT NULL default 0, isSize smallint NOT NULL default 0 ,isNumeric smallint NOT NULL default 0,networkid int NOT NULL,PRIMARY KEY  (detail))",
			"CREATE TABLE  nodemetadata (nodeID bigint NOT NULL default 0,nodeMetaDataTypeID bigint NOT NULL default 0, MyValue varchar(255) NOT NULL, networkid bigint default NULL, PRIMARY KEY (nodeID,nodeMetaDataTypeID))",
			"CREATE TABLE  nodemetadatatype (nodeMetaDataTypeID bigint NOT NULL default 0, networkid bigint default NULL,Name varchar(63) NOT NULL, Description varchar(100) NOT NULL , DefaultValue varchar(100) NOT NULL, MaxValueAllowed varchar(100) , MinValueAllowed varchar(100),Type smallint NOT NULL default 0,PRIMARY KEY (nodeMetaDataTypeID))",
			"CREATE TABLE  similarity (linkeventID1 bigint NOT NULL default 0,linkeventID2 bigint NOT NULL default 0,Similarity double NOT NULL default 0,networkid bigint NOT NULL default 0,PRIMARY KEY (linkeventID1,linkeventID2,networkid))",
			"CREATE TABLE  stopword (Lang char(2) NOT NULL, Word varchar(128) NOT NULL, PRIMARY KEY (Lang,Word))",
			"CREATE TABLE  subjectkeyword (ID bigint NOT NULL, linkeventID bigint default NULL, KeywordID bigint NOT NULL default 0, Frequency double NOT NULL default 0, networkid bigint default NULL,PRIMARY KEY (ID))",
			"CREATE TABLE linkeventasnodedetailconfig (detail int NOT NULL, label varchar(45) NOT NULL, description varchar(45) NOT NULL, isReadOnly smallint NOT NULL, networkid int DEFAULT NULL, isSize smallint NOT NULL, isColor smallint NOT NULL, isNumeric smallint NOT NULL, PRIMARY KEY(detail))",
	};

	/**
	 * Makes the database in the folder and returns its URL.
	 */
	public static String create(File home) throws Exception {
		// derby.log goes to the first test folder
		if (System.getProperty("derby.system.home") == null)
			System.setProperty("derby.system.home", home.getPath());
		// The database is the TestDB subfolder of the given folder.
		String url = "jdbc:derby:" + new File(home, "TestDB").getPath();
		// boots the engine again if another test shut it down
		Class.forName("org.apache.derby.jdbc.EmbeddedDriver").getDeclaredConstructor().newInstance();
		// create=true makes the database on first connect; the same user and password are used
		// again by load.
		try (Connection con = DriverManager.getConnection(url + ";create=true", "dbuser", "dbuserpwd")) {
			// CREATE TABLE fails for a table that already exists, which is why each create needs a
			// new folder.
			for (String table : SCHEMA)
				insert(con, table);
			// Network id 1 and the name TestDB match the ShallowDiscourse that load passes to the
			// factory.
			insert(con, "INSERT INTO network VALUES (?,0,?,'','','','','')", 1, "TestDB");
			String[] names = {"Alice", "Bob", "Carol", "Dave", "Erin", "Frank", "Gina"};
			for (int i = 0; i < names.length; i++)
				insert(con, "INSERT INTO node VALUES (?,1,0,?,'','','','')", i + 1, names[i]);
			insert(con, "INSERT INTO nodedetailconfig VALUES (1,'Name','Name',0,0,0,0,1)");
			// sender, recipients, subject, keywords
			Object[][] messages = {
					{1, new int[] {2, 3}, "budget plan", new int[] {1, 2}},
					{2, new int[] {1}, "budget review", new int[] {1, 3}},
					{3, new int[] {1, 4}, "party plan", new int[] {4, 2}},
					{4, new int[] {3}, "party music", new int[] {4, 5}},
					{1, new int[] {2}, "budget numbers", new int[] {1, 6}},
					{6, new int[] {7}, "music review", new int[] {5, 3}},
					{7, new int[] {6}, "party music", new int[] {4, 5}},
			};
			// Keyword ids are likewise 1-based: budget 1 through numbers 6, the numbers used in
			// the messages table.
			String[] keywords = {"budget", "plan", "review", "party", "music", "numbers"};
			for (int k = 0; k < keywords.length; k++)
				insert(con, "INSERT INTO keyword VALUES (?,?,1)", k + 1, keywords[k]);
			// One counter feeds both keyword tables, so each message keyword gets the same row id
			// in both; 7 messages with 2 keywords each give ids 1 to 14.
			int kwRow = 1;
			for (int m = 0; m < messages.length; m++) {
				// Message ids run from 100 to 106, apart from the node and keyword ids.
				long id = 100 + m;
				// Each message is stamped 86400000 ms, one day, after the one before it, and its
				// subject is stored as both subject and content.
				insert(con, "INSERT INTO linkevent VALUES (?,1,?,?,?,'','','','','')", id,
						new Timestamp(1230768000000L + m * 86400000L), messages[m][2], messages[m][2]);
				insert(con, "INSERT INTO linkeventsender VALUES (?,?,1)", id, messages[m][0]);
				for (int r : (int[]) messages[m][1])
					insert(con, "INSERT INTO linkeventrecipient VALUES (?,?,1)", id, r);
				for (int kw : (int[]) messages[m][3]) {
					// Every keyword link has frequency 1 in network 1.
					insert(con, "INSERT INTO subjectkeyword VALUES (?,?,?,1,1)", kwRow, id, kw);
					insert(con, "INSERT INTO contentkeyword VALUES (?,?,?,1,1)", kwRow++, id, kw);
				}
			}
		}
		return url;
	}

	/**
	 * Loads the network from the database at the URL, as the producers do.
	 */
	public static Discourse load(String url) throws Exception {
		// the factory leaves its prefilter settings and keyword savers in the working folder
		File[] leftovers = {new File("cmxfilter.prop"), new File("KeywordTmpSaver1.tmp"), new File("ContentKeywordRelationTmpSaver1.tmp")};
		// Records which files were already there, so only files this load created are removed
		// afterwards.
		boolean[] existed = new boolean[leftovers.length];
		for (int i = 0; i < leftovers.length; i++)
			existed[i] = leftovers[i].exists();
		try {
			ServerDBInterface db = new ServerDBInterface("dbuser", "dbuserpwd", url);
			// Network id 1 and the prefilter configuration are passed the way the producers pass
			// them.
			return DiscourseFactory.initializeDiscourseFactory(1, db, null, null, new ShallowDiscourse(1, "TestDB"),
					new CMXPreFilterConfig(), false);
		} finally {
			try {
				// Shutting this database down releases it, so a later test can boot the engine and
				// open it again.
				DriverManager.getConnection(url + ";shutdown=true");
			} catch (Exception e) {
				// a clean shutdown is reported as an exception
			}
			// Files that existed before the load are kept.
			for (int i = 0; i < leftovers.length; i++)
				if (!existed[i])
					leftovers[i].delete();
		}
	}

	/**
	 * Binds the values in order to parameters 1, 2 and so on; with no values it runs the SQL as it
	 * is.
	 */
	private static void insert(Connection con, String sql, Object... values) throws Exception {
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			ps.executeUpdate();
		}
	}

	/**
	 * The main window as the model sees it: no clustering, relation filter 0, a configuration.
	 */
	public static CommetrixGui gui() {
		// The one-slot array lets the handler refer to the proxy it belongs to, which a local
		// variable could not do inside the lambda.
		CommetrixGui[] gui = new CommetrixGui[1];
		gui[0] = (CommetrixGui) Proxy.newProxyInstance(ClientModelNetwork.class.getClassLoader(),
				new Class[] {CommetrixGui.class}, (proxy, method, args) -> {
					// Each getConfig call returns a new CMXConfig built on the proxy.
					if (method.getName().equals("getConfig"))
						return new CMXConfig(gui[0]);
					Class<?> t = method.getReturnType();
					// Other methods get false for boolean, zero for int, long and double, and null
					// for any other type, including void.
					if (t == boolean.class)
						return false;
					if (t == int.class || t == long.class || t == double.class)
						return t == int.class ? (Object) 0 : t == long.class ? (Object) 0L : (Object) 0.0;
					return null;
				});
		return gui[0];
	}
}
