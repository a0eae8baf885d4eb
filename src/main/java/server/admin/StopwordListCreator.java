package server.admin;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

import server.db.tables.Stopword;

/**
 * Helper class to create database import files for mysql. Currently it is only
 * usable to create import file from given stopword list to use it into really
 * existing database.
 *
 */

public class StopwordListCreator {

    /**
     * Reads stopword_en.txt from the working directory and writes db_stopword_en.txt next to it,
     * the file KeywordImport loads.
     */
    public static void main(String[] args) {
        createStopwordFile("stopword_en.txt","en");
    }

    /**
	 * Creates an import file for database from given stopword list. This
	 * newly generated file isn't database related, i.e. it can be used in
	 * another database by importing it.
	 *
     * @param filename The file with words (should end with .txt).
     * @param language The language of words (i.e. different character sets).
     * @return String The filename with prefix "db_" or null on error case.
     */
    public final static String createStopwordFile(String filename, String language){
    	try	(FileReader fr = new FileReader(filename);
    		BufferedReader br = new BufferedReader(fr);
    		FileOutputStream stream = new FileOutputStream("db_"+filename)) {
    		// The prefix goes in front of the whole path, e.g. "lists/en.txt" gives
    		// "db_lists/en.txt". Pass a bare file name.
    		String newFileName = "db_"+filename;
    		String line;
    		while (br.ready()){
    			line = br.readLine();
    			// Each word becomes one record "language;word;", e.g. "en;the;", split by the ';'
    			// field separator that insertLocalDataFromFile uses.
    			line = language+";"+line+";\n";
    			for (int i=0; i<line.length(); i++){
    				// Each char is cut to its low 8 bits, so only characters up to U+00FF are
    				// written unchanged.
    				stream.write((byte) line.charAt(i));
    			}
    		}
    		br.close();
    		stream.close();
    		return newFileName;
    	}
    	catch (IOException e){
    		System.out.println("Fehler beim Erzeugen der Stopword-Datei!");
    		e.printStackTrace();
    		return null;
    	}
    }

    /**
	 * Inserts all stopwords stored in file into database.
	 *
     * @param String filename The file with words (should end with .txt).
     * @param String database The database name.
     * @return void
     */
    public final static void insertStopwordsFromFile(String filename, String database){
    	// Expects a file in createStopwordFile's format, i.e. the "db_" name it returns.
    	insertLocalDataFromFile(filename,database,Stopword.TABLENAME);
    }

    /**
     * Inserts data in given table from file
     *
     * @param String File The file to read from
     * @param String Database The database name
     * @param String Tabname The table name
     * @return void
     */
    private final static void insertLocalDataFromFile(String filename, String database, String tabname){
    	try {
    		// LOCAL reads the file on the client side, relative to the working directory. The Java
    		// "\n" puts a real newline into the SQL literal, matching the line ends written by
    		// createStopwordFile. Errors are only printed, so the caller cannot tell whether any
    		// rows were loaded.
    		DBAdminInterface.execute("LOAD DATA LOCAL INFILE './"+filename+"'"
                    +" INTO TABLE "+database+"."+tabname+" FIELDS TERMINATED BY ';'"
                    +" LINES TERMINATED BY '\n'");
    	}
    	catch (Exception e){
    		System.out.println("Daten aus "+filename+" konnten nicht in Tabelle "+tabname+" eingelesen werden!");
    	}
    }

}
