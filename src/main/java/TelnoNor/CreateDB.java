/*
 * Sets up an embedded Derby database named TestDB, loads it from semicolon-separated files and
 * prints what was loaded. main runs the steps in a fixed order: createDB opens the database with
 * create=true, init reopens it, createScheme drops and recreates the tables, fillDB inserts one
 * network row plus rows from four CSV files, and output prints the node and linkevent tables. The
 * methods share the con and props fields and each opens its own connection through strUrl.
 * createScheme, fillDB and output therefore depend on props having been filled by createDB or init
 * first. Every method catches and prints its own exceptions, so a failed step does not stop the
 * next ones.
 */
package TelnoNor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Properties;

public class CreateDB
{
	/**
	 * Connection reused across the steps; each method replaces it with a new one opened through
	 * strUrl and props before running its statements.
	 */
	Connection con;
	Properties props;
	/**
	 * Starts without create=true, but createDB overwrites it with the create=true form, and every
	 * later method connects with that value.
	 */
	String strUrl = "jdbc:derby:TestDB";

	public static void main(String[] args)
	{
		CreateDB jdbt = new CreateDB();
		jdbt.createDB();
		jdbt.init();
		jdbt.createScheme();
		jdbt.fillDB();
		jdbt.output();
	}

	public void createDB()
	{
		try
		{
			// Loads the embedded Derby driver so DriverManager can resolve jdbc:derby URLs.
			Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
			con = null;
			// create=true makes Derby create the database when it is missing and just connect when
			// it already exists.
			strUrl = "jdbc:derby:TestDB;create=true";
			props = new Properties();
			props.put("user", "dbuser");
			props.put("password", "dbuserpwd");
			con = DriverManager.getConnection(strUrl, props);
			Statement select = con.createStatement();

			// On a database that already has contentkeyword this CREATE throws and the exception
			// is printed; createScheme drops and recreates the table either way.
			select.executeUpdate("CREATE TABLE  contentkeyword (ID bigint NOT NULL, linkeventID bigint default NULL, KeywordID bigint NOT NULL default 0,Frequency double NOT NULL default 0, networkid bigint default NULL,PRIMARY KEY (ID))");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void init()
	{
		try
		{
			Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
			// Closes the connection left open by createDB before opening a new one with the same
			// URL and credentials.
			if (con != null) con.close();
			con = null;
			props = new Properties();
			props.put("user", "dbuser");
			props.put("password", "dbuserpwd");
			con = DriverManager.getConnection(strUrl, props);
			con.createStatement();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Every table is dropped and then created again. The DROPs have their own try block, so a
	 * table that does not exist yet (on a fresh database) stops no CREATE.
	 */
	public void createScheme()
	{
		try
		{
			if (con != null) con.close();
			con = DriverManager.getConnection(strUrl, props);
			Statement select = con.createStatement();

			// A DROP that throws skips every DROP after it. For example, after a first run of
			// createDB only contentkeyword exists, so DROP document fails and the remaining tables
			// are not dropped.
			select.executeUpdate("DROP TABLE contentkeyword");
			select.executeUpdate("DROP TABLE document");
			select.executeUpdate("DROP TABLE keyword");
			select.executeUpdate("DROP TABLE linkevent");
			select.executeUpdate("DROP TABLE linkeventdetailconfig");
			select.executeUpdate("DROP TABLE linkeventmetadata");
			select.executeUpdate("DROP TABLE linkeventmetadatatype");
			select.executeUpdate("DROP TABLE linkeventparent");
			select.executeUpdate("DROP TABLE linkeventrecipient");
			select.executeUpdate("DROP TABLE linkeventsender");
			select.executeUpdate("DROP TABLE network");
			select.executeUpdate("DROP TABLE networkdetailconfig");
			select.executeUpdate("DROP TABLE node");
			select.executeUpdate("DROP TABLE nodedetailconfig");
			select.executeUpdate("DROP TABLE nodemetadata");
			select.executeUpdate("DROP TABLE nodemetadatatype");
			select.executeUpdate("DROP TABLE similarity");
			select.executeUpdate("DROP TABLE stopword");
			select.executeUpdate("DROP TABLE subjectkeyword");
			select.executeUpdate("DROP TABLE linkeventasnodedetailconfig");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			// The CREATEs also share one try block, so a CREATE that throws, such as one for a
			// table that still exists, stops the CREATEs after it.
			if (con != null) con.close();
			con = DriverManager.getConnection(strUrl, props);
			Statement select = con.createStatement();

			// Column order here fixes the positional VALUES lists in fillDB: node is nodeID,
			// networkid, AliasID, Detail1-5, and linkevent is linkeventID, networkid,
			// LinkeventDate, Subject, Content, Detail1-5.
			select.executeUpdate("CREATE TABLE  contentkeyword (ID bigint NOT NULL, linkeventID bigint default NULL, KeywordID bigint NOT NULL default 0,Frequency double NOT NULL default 0, networkid bigint default NULL,PRIMARY KEY (ID))");
			select.executeUpdate("CREATE TABLE  document (linkeventID bigint NOT NULL default 0,Content LONG VARCHAR NOT NULL,networkid bigint default NULL,PRIMARY KEY (linkeventID))");
			select.executeUpdate("CREATE TABLE  keyword (KeywordID bigint NOT NULL ,Keyword varchar(255) NOT NULL ,networkid bigint default NULL,PRIMARY KEY  (KeywordID))");
			select.executeUpdate("CREATE TABLE  linkevent (linkeventID bigint NOT NULL default 0 , networkid bigint default NULL, LinkeventDate timestamp default NULL, Subject varchar(255) , Content varchar(255) , Detail1 varchar(255)  , Detail2 varchar(255) ,Detail3 varchar(255) ,Detail4 varchar(255) ,Detail5 varchar(255) ,PRIMARY KEY  (linkeventID))");
			select.executeUpdate("CREATE TABLE  linkeventdetailconfig (detail int NOT NULL,label varchar(45) NOT NULL,description varchar(45) NOT NULL,isReadOnly smallint NOT NULL,networkid int default NULL,isSize smallint NOT NULL, isColor smallint NOT NULL, isNumeric smallint NOT NULL,PRIMARY KEY (detail))");
			select.executeUpdate("CREATE TABLE  linkeventmetadata (linkeventID bigint NOT NULL default 0,linkeventMetaDataTypeID bigint NOT NULL default 0,MyValue varchar(255) NOT NULL ,networkid bigint default NULL,PRIMARY KEY  (linkeventMetaDataTypeID,linkeventID))");
			select.executeUpdate("CREATE TABLE  linkeventmetadatatype (linkeventMetaDataTypeID bigint NOT NULL default 0,networkid bigint default NULL,Name varchar(63) NOT NULL ,Type smallint NOT NULL default 0,PRIMARY KEY  (linkeventMetaDataTypeID))");
			select.executeUpdate("CREATE TABLE  linkeventparent (linkeventID bigint NOT NULL default 0,parentLinkeventID bigint NOT NULL default 0,networkid bigint default NULL,PRIMARY KEY  (linkeventID,parentLinkeventID))");
			select.executeUpdate("CREATE TABLE  linkeventrecipient (linkeventID bigint NOT NULL default 0,recipientNodeID bigint NOT NULL default 0,networkID bigint NOT NULL default 0,PRIMARY KEY  (linkeventID,recipientNodeID)) ");
			select.executeUpdate("CREATE TABLE  linkeventsender (linkeventID bigint NOT NULL default 0,senderNodeID bigint NOT NULL default 0,networkid bigint default NULL,PRIMARY KEY  (linkeventID,senderNodeID))");
			select.executeUpdate("CREATE TABLE  network (networkid bigint NOT NULL default 0,ElementTypeID smallint NOT NULL default 0,Name varchar(63) NOT NULL ,Detail1 varchar(255) ,Detail2 varchar(255),Detail3 varchar(255) ,Detail4 varchar(255)  ,Detail5 varchar(255)  ,PRIMARY KEY  (networkid))");
			select.executeUpdate("CREATE TABLE  networkdetailconfig (detail int NOT NULL, label varchar(45) NOT NULL, description varchar(45) NOT NULL,isReadOnly smallint NOT NULL,networkid int default NULL,isSize smallint NOT NULL,isColor smallint NOT NULL,isNumeric smallint NOT NULL,PRIMARY KEY  (detail)) ");
			select.executeUpdate("CREATE TABLE  node (nodeID bigint NOT NULL default 0,networkid bigint default NULL,AliasID bigint default 0,Detail1 varchar(255) ,Detail2 varchar(255),Detail3 varchar(255),Detail4 varchar(255) ,Detail5 varchar(255) ,PRIMARY KEY  (nodeID)) ");
			select.executeUpdate("CREATE TABLE  nodedetailconfig (detail int NOT NULL,label varchar(45) NOT NULL, description varchar(45) NOT NULL, isReadOnly smallint NOT NULL default 0, isColor smallint NOT NULL default 0, isSize smallint NOT NULL default 0 ,isNumeric smallint NOT NULL default 0,networkid int NOT NULL,PRIMARY KEY  (detail))");
			select.executeUpdate("CREATE TABLE  nodemetadata (nodeID bigint NOT NULL default 0,nodeMetaDataTypeID bigint NOT NULL default 0, MyValue varchar(255) NOT NULL, networkid bigint default NULL, PRIMARY KEY (nodeID,nodeMetaDataTypeID))");
			select.executeUpdate("CREATE TABLE  nodemetadatatype (nodeMetaDataTypeID bigint NOT NULL default 0, networkid bigint default NULL,Name varchar(63) NOT NULL, Description varchar(100) NOT NULL , DefaultValue varchar(100) NOT NULL, MaxValueAllowed varchar(100) , MinValueAllowed varchar(100),Type smallint NOT NULL default 0,PRIMARY KEY (nodeMetaDataTypeID))");
			select.executeUpdate("CREATE TABLE  similarity (linkeventID1 bigint NOT NULL default 0,linkeventID2 bigint NOT NULL default 0,Similarity double NOT NULL default 0,networkid bigint NOT NULL default 0,PRIMARY KEY (linkeventID1,linkeventID2,networkid))");
			select.executeUpdate("CREATE TABLE  stopword (Lang char(2) NOT NULL, Word varchar(128) NOT NULL, PRIMARY KEY (Lang,Word))");
			select.executeUpdate("CREATE TABLE  subjectkeyword (ID bigint NOT NULL, linkeventID bigint default NULL, KeywordID bigint NOT NULL default 0, Frequency double NOT NULL default 0, networkid bigint default NULL,PRIMARY KEY (ID))");
			select.executeUpdate("CREATE TABLE linkeventasnodedetailconfig (detail int NOT NULL, label varchar(45) NOT NULL, description varchar(45) NOT NULL, isReadOnly smallint NOT NULL, networkid int DEFAULT NULL, isSize smallint NOT NULL, isColor smallint NOT NULL, isNumeric smallint NOT NULL, PRIMARY KEY(detail))");
			con.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void fillDB()
	{
		BufferedReader input = null;
		try
		{
			con = DriverManager.getConnection(strUrl, props);
			Statement select = con.createStatement();

			// Adds network 1 named TestDB with ElementTypeID 0 and five empty details; the rows
			// loaded below take their networkid from the files.
			select.executeUpdate("insert into network values (1,0,'TestDB','','','','','')");

			// Each input file must exist, be a regular file and be writable, or the exception ends
			// the whole import in the catch below; rows inserted before that stay in the database
			// under JDBC's default auto-commit.
			File f = new File("d:/node.csv");
			if (!f.exists())
			{
				throw new FileNotFoundException(
						"File does not exist: " + f);
			}
			if (!f.isFile())
			{
				throw new IllegalArgumentException(
						"Should not be a directory: " + f);
			}
			if (!f.canWrite())
			{
				throw new IllegalArgumentException("File cannot be written: "
						+ f);
			}
			input = new BufferedReader(new FileReader(f));
			// the first line is a header and is skipped
			String line = input.readLine();
			line = input.readLine();
			while (line != null)
			{
				// split the line at ';'
				ArrayList<String> node_parts = new ArrayList<String>();
				// Cuts the line at each ';' in turn. For 1;1;0;a;b;c;d; the loop yields
				// 1,1,0,a,b,c,d and leaves an empty rest, which is not added; an empty field
				// between two ';' is kept as "".
				while (line.length() > 0 && (line.indexOf(";") != -1))
				{
					node_parts.add(line.substring(0, line.indexOf(";")));
					line = line.substring(line.indexOf(";") + 1,
							line.length());
				}
				if (line.length() > 0)
				{
					node_parts.add(line);
				}
				// Only one empty value is appended, so a seven-field line gets its eighth (an
				// empty Detail5); a line with six or fewer fields makes get throw and ends the
				// import.
				if (node_parts.size() < 8) node_parts.add("");
				// The first three values go in unquoted as numbers and the rest as quoted strings;
				// single quotes are stripped from every value so none can end a string literal
				// early.
				select.executeUpdate("insert into node values ("
						+ node_parts.get(0).replaceAll("'", "") + ","
						+ node_parts.get(1).replaceAll("'", "") + ","
						+ node_parts.get(2).replaceAll("'", "") + ",'"
						+ node_parts.get(3).replaceAll("'", "") + "','"
						+ node_parts.get(4).replaceAll("'", "") + "','"
						+ node_parts.get(5).replaceAll("'", "") + "','"
						+ node_parts.get(6).replaceAll("'", "") + "','"
						+ node_parts.get(7).replaceAll("'", "") + "')");
				line = input.readLine();
			}
			input.close();

			// linkevent.csv goes through the same steps with ten fields: id, networkid, date text,
			// subject, content and five details; the date text is passed in quotes for Derby to
			// convert to the timestamp column.
			f = new File("d:/linkevent.csv");
			if (!f.exists())
			{
				throw new FileNotFoundException(
						"File does not exist: " + f);
			}
			if (!f.isFile())
			{
				throw new IllegalArgumentException(
						"Should not be a directory: " + f);
			}
			if (!f.canWrite())
			{
				throw new IllegalArgumentException("File cannot be written: "
						+ f);
			}
			input = new BufferedReader(new FileReader(f));
			line = input.readLine();
			line = input.readLine();
			while (line != null)
			{
				ArrayList<String> le_parts = new ArrayList<String>();
				while (line.length() > 0 && (line.indexOf(";") != -1))
				{
					le_parts.add(line.substring(0, line.indexOf(";")));
					line = line.substring(line.indexOf(";") + 1,
							line.length());
				}
				if (line.length() > 0)
				{
					le_parts.add(line);
				}
				// As with nodes, one missing trailing field becomes ""; a line needs at least nine
				// fields.
				if (le_parts.size() < 10) le_parts.add("");
				select.executeUpdate("insert into linkevent values ("
						+ le_parts.get(0).replaceAll("'", "") + ","
						+ le_parts.get(1).replaceAll("'", "") + ",'"
						+ le_parts.get(2).replaceAll("'", "") + "','"
						+ le_parts.get(3).replaceAll("'", "") + "','"
						+ le_parts.get(4).replaceAll("'", "") + "','"
						+ le_parts.get(5).replaceAll("'", "") + "','"
						+ le_parts.get(6).replaceAll("'", "") + "','"
						+ le_parts.get(7).replaceAll("'", "") + "','"
						+ le_parts.get(8).replaceAll("'", "") + "','"
						+ le_parts.get(9).replaceAll("'", "") + "')");
				line = input.readLine();
			}
			input.close();

			// The sender and recipient files hold three numeric fields per line: link event id,
			// node id and networkid. These values are inserted as read, with no quote removal or
			// padding, so a line with fewer than three fields makes get throw.
			f = new File("d:/linkeventsender.csv");
			if (!f.exists())
			{
				throw new FileNotFoundException(
						"File does not exist: " + f);
			}
			if (!f.isFile())
			{
				throw new IllegalArgumentException(
						"Should not be a directory: " + f);
			}
			if (!f.canWrite())
			{
				throw new IllegalArgumentException("File cannot be written: "
						+ f);
			}
			input = new BufferedReader(new FileReader(f));
			line = input.readLine();
			line = input.readLine();
			while (line != null)
			{
				ArrayList<String> les_parts = new ArrayList<String>();
				while (line.length() > 0 && (line.indexOf(";") != -1))
				{
					les_parts.add(line.substring(0, line.indexOf(";")));
					line = line.substring(line.indexOf(";") + 1,
							line.length());
				}
				if (line.length() > 0)
				{
					les_parts.add(line);
				}
				select.executeUpdate("insert into linkeventsender values ("
						+ les_parts.get(0) + "," + les_parts.get(1) + ","
						+ les_parts.get(2) + ")");
				line = input.readLine();
			}
			input.close();

			f = new File("d:/linkeventrecipient.csv");
			if (!f.exists())
			{
				throw new FileNotFoundException(
						"File does not exist: " + f);
			}
			if (!f.isFile())
			{
				throw new IllegalArgumentException(
						"Should not be a directory: " + f);
			}
			if (!f.canWrite())
			{
				throw new IllegalArgumentException("File cannot be written: "
						+ f);
			}
			input = new BufferedReader(new FileReader(f));
			line = input.readLine();
			line = input.readLine();
			while (line != null)
			{
				ArrayList<String> ler_parts = new ArrayList<String>();
				while (line.length() > 0 && (line.indexOf(";") != -1))
				{
					ler_parts.add(line.substring(0, line.indexOf(";")));
					line = line.substring(line.indexOf(";") + 1,
							line.length());
				}
				if (line.length() > 0)
				{
					ler_parts.add(line);
				}
				select.executeUpdate("insert into linkeventrecipient values ("
						+ ler_parts.get(0) + "," + ler_parts.get(1) + ","
						+ ler_parts.get(2) + ")");
				line = input.readLine();
			}
			input.close();
			// These closes run only on success; the finally block closes the reader and connection
			// again, which covers the exception path and has no effect on objects already closed.
			con.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			try
			{
				if (input != null) input.close();
				if (con != null) con.close();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public void output()
	{
		try
		{
			con = DriverManager.getConnection(strUrl, props);
			Statement select = con.createStatement();

			// Prints every node row as comma-separated columns in table order, reading the bigint
			// ids with getInt.
			ResultSet result = select.executeQuery("select * from node");
			while (result.next())
			{
				System.out.println(result.getInt(1) + ","
						+ result.getInt(2) + "," + result.getInt(3) + ","
						+ result.getString(4) + "," + result.getString(5)
						+ "," + result.getString(6) + ","
						+ result.getString(7) + "," + result.getString(8));
			}

			result = select.executeQuery("select * from linkevent");
			while (result.next())
			{
				// getDate returns the timestamp column as a java.sql.Date, so only the date part
				// is printed; null text columns appear as "null".
				System.out.println(result.getInt(1) + ","
						+ result.getInt(2) + "," + result.getDate(3) + ","
						+ result.getString(4) + "," + result.getString(5)
						+ "," + result.getString(6) + ","
						+ result.getString(7) + "," + result.getString(8)
						+ "," + result.getString(9) + ","
						+ result.getString(10));
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			try
			{
				if (con != null) con.close();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
