/*
 * Base for bulk loaders: subclasses build quoted, tab-separated lines with the toField helpers and
 * append them through addLine, and saveData hands the file to a LOAD DATA LOCAL INFILE statement
 * for the table and columns the subclass names. The constructor replaces any file of the same
 * name. saveData must come last: it closes the writer and deletes the file, so a later addLine
 * fails with a BackendException.
 */
package server.connectors.massDataSavers;

import backend.exceptions.BackendException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import server.network.server.ServerDBInterface;

public abstract class FastMassDataSaver
{
	private File file;
	private FileWriter fw;
	
	/**
	 * A tab is also LOAD DATA's default field terminator, which is why saveData never states one.
	 */
	protected final String fieldDivider = "\t";
	protected final String fieldDividerRawString = "\\\t";
	
	/**
	 * Each non-null value is wrapped in this quote, and saveData passes the same character as
	 * ENCLOSED BY.
	 */
	private final String fieldsEnclosedBy = "\"";
	private final String fieldsEnclosedByRawString = "\\\"";
	
	/**
	 * A newline is LOAD DATA's default line terminator, which is why saveData never states one.
	 */
	private final String lineDivider = "\n";
	private final String lineDividerRawString = "\\\n";
	
	
	protected FastMassDataSaver(String filename) throws BackendException
	{
		try
		{
			file = new File(filename);
			if (file.exists())
			{
				file.delete();
			}
			file.createNewFile();
			fw = new FileWriter(file);
		}
		catch (IOException e)
		{
			throw new BackendException(e);
		}
	}
	
	protected void addLine(String line) throws BackendException
	{
		try
		{
			fw.write(line + lineDivider);
		}
		catch (IOException e)
		{
			throw new BackendException(e);
		}
	}
	
	protected String sqlEncode(String s)
	{
		// Each backslash, tab, double quote or newline gets a backslash, the LOAD DATA default
		// escape; for example, a"b becomes a\"b.
		return	s.replace("\\", "\\\\").
					replaceAll("[" + fieldDivider + "]", "\\\\" + fieldDividerRawString).
					replaceAll("[" + fieldsEnclosedBy + "]", "\\\\" + fieldsEnclosedByRawString).
					replaceAll("[" + lineDivider + "]", "\\\\" + lineDividerRawString);	
	}
	
	protected String toField(int value)
	{
		return fieldsEnclosedBy + value + fieldsEnclosedBy;
	}
	
	protected String toField(long value)
	{
		return fieldsEnclosedBy + value + fieldsEnclosedBy;
	}
	
	protected String toField(Integer value)
	{
		// A bare, unquoted NULL is read by LOAD DATA as SQL NULL, whereas a quoted "NULL" would
		// load as text.
		if (value == null)
		{
			return "NULL";
		}
		else
		{
			return fieldsEnclosedBy + value + fieldsEnclosedBy;
		}
	}
	
	protected String toField(double value)
	{
		return fieldsEnclosedBy + value + fieldsEnclosedBy;
	}
	
	protected String toField(Long value)
	{
		if (value == null)
		{
			return "NULL";
		}
		else
		{
			return fieldsEnclosedBy + value + fieldsEnclosedBy;
		}
	}
	
	protected String toField(String value)
	{
		if (value == null)
		{
			return "NULL";
		}
		else
		{
			return fieldsEnclosedBy + sqlEncode(value) + fieldsEnclosedBy;
		}
	}
	
	protected abstract String tableName();
	
	protected abstract String columnList();
	
	public void saveData(ServerDBInterface dbInterface) throws BackendException
	{
		try
		{
			// Flushing and closing first makes sure the database reads the complete file.
			fw.flush();
			fw.close();

			String absolutePath = file.getAbsolutePath();
			// With backslash separators each one is doubled for the SQL string literal, so C:\tmp
			// becomes C:\\tmp.
			if (File.separatorChar == '\\')
			{
				absolutePath = absolutePath.replaceAll("[\\\\]", "\\\\\\\\");
			}
			
			// REPLACE makes a line whose key already exists overwrite that row instead of failing,
			// which lets update methods rewrite existing IDs.
			String dbString = "LOAD DATA LOCAL INFILE '" + 
								absolutePath +
								"' REPLACE INTO TABLE "+ 
								tableName() + 
								" FIELDS ENCLOSED BY '" +
								fieldsEnclosedBy +
								"' (" +
								columnList() + 
								")"
							;

			dbInterface.execute(dbString);
			
			// The file is removed after a successful load and on both failure paths, so a failed
			// load cannot be retried from it.
			file.delete();
		}
		catch (IOException e)
		{
			file.delete();
			
			e.printStackTrace();
			throw new BackendException(e);
		}
		catch (Exception e)
		{
			file.delete();
			
			e.printStackTrace();
			throw new BackendException(e);
		}
	}
}
