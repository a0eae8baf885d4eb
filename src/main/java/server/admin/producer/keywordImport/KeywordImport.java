package server.admin.producer.keywordImport;

import server.admin.DBAdminInterface;
import server.admin.StopwordListCreator;
import server.admin.producer.login.ProducerLogInWithoutLicense;
import server.admin.producer.prefilter.CMXPreFilterConfig;
import server.connectors.keywordExtraction.KeywordExtractor;
import server.db.tables.Stopword;
import server.network.server.ServerDBInterface;
import server.network.server.ServerProperties;

/**
 * Simple command line tool to import keywords
 * in the database via command line.
 *
 */

public class KeywordImport
{   	
	/**
	 * Connection used for the stopword count, the stopword seeding and the keyword extractor.
	 */
	private ServerDBInterface dbInterface;
	
	private String username;

	public KeywordImport(ServerDBInterface db, String user)
	{
		dbInterface = db;
		username = user;
	}
	
	/**
	 * Arguments: database and network (default CMX_CallCenter and Callcenter). The admin login is
	 * the one the DB producer saved in cmxproducerconfig.prop.
	 */
	public static void main(String args[])
	{
		String database = args.length > 0 ? args[0] : "CMX_CallCenter";
		ServerProperties.setDBParameters(ProducerLogInWithoutLicense.loadProperty("Adminname"),
				ProducerLogInWithoutLicense.loadProperty("Password"),
				ProducerLogInWithoutLicense.loadProperty("DB-Port"),
				ProducerLogInWithoutLicense.loadProperty("Server-IP"));
		// the stopword inserts run on the admin connection
		DBAdminInterface.setDBParameters(ServerProperties.ADMIN, ServerProperties.PASSWORD);
		ServerDBInterface dbInterface = new ServerDBInterface
					(ServerProperties.ADMIN, ServerProperties.PASSWORD,
							ServerProperties.DB_URL + database, "");
		
		// The second argument becomes the username handed to the stopword inserts.
		new KeywordImport(dbInterface, database).saveKeywords(args.length > 1 ? args[1] : "Callcenter");
	}
	
	/**
	 * Inserts the default stopword lists if the stopword table is empty
	 * and runs the keyword extractor for the given discourse.
	 *
	 * @param discourse Discourse to extract keywords for
	 */
	public void saveKeywords(String discourse)
	{
		try
		{			
			int amount = dbInterface.executeScalarInt("SELECT COUNT(*) FROM "
					+ Stopword.TABLENAME);
			
			// Both default lists are loaded only when the table has no rows at all; a partly
			// filled table is left unchanged.
			if (amount == 0)
			{
				StopwordListCreator.insertStopwordsFromFile
					("db_stopword_de.txt", username);
				
				StopwordListCreator.insertStopwordsFromFile
					("db_stopword_en.txt", username);
			}
							
			CMXPreFilterConfig filter = new CMXPreFilterConfig();
			// A fresh prefilter config supplies the minimum keyword length passed to the
			// extractor.
			int min = filter.getMinKeywordLength();
			
			//Run the keyword extractor
			new KeywordExtractor(discourse, min, dbInterface);
		}
		
		catch (Exception e)
		{
			// Any failure, from the count query to the extractor, is only printed; the caller gets
			// no signal.
			e.printStackTrace();
		}
	}
	
	/**
	 * Inserts the default stopword lists if the stopword table is empty
	 * and runs the keyword extractor for the given discourse and language.
	 * 
	 * @param discourse Discourse to extract keywords for
	 * @param language Language passed to the keyword extractor
	 *
	 */
	
	public void saveKeywords(String discourse, String language)
	{
		try
		{			
			int amount = dbInterface.executeScalarInt("SELECT COUNT(*) FROM "
					+ Stopword.TABLENAME);
			
			// Same seeding rule as the one-argument overload: only an empty table gets both lists.
			if (amount == 0)
			{
				StopwordListCreator.insertStopwordsFromFile
					("db_stopword_de.txt", username);
				
				StopwordListCreator.insertStopwordsFromFile
					("db_stopword_en.txt", username);
			}
							
			CMXPreFilterConfig filter = new CMXPreFilterConfig();
			int min = filter.getMinKeywordLength();
			
			//Run the keyword extractor
			new KeywordExtractor(discourse, min, dbInterface, language);
		}
		
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}	
}
