/*
 * Holds the import prefilter settings and reads and writes them through a Properties object loaded
 * from a file, cmxfilter.prop unless another name is given. Both constructors load at once: each
 * setting is read with a default, two combined flags are derived from the per-detail flags, and
 * when the node replacement or keyword pre-filter is on, its data file is read too. A failed read
 * switches that filter off. Callers change fields through setters, call the two update methods to
 * refresh the combined flags, and then saveConfigurationsToFile writes the fields into the same
 * Properties and saves them.
 */
package server.admin.producer.prefilter;

import backend.PropertiesInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class CMXPreFilterConfig {
	/**
	 * These initial values are overwritten by loadConfigurationsFromFile, which both constructors
	 * call, so the defaults that take effect are the ones passed there.
	 */
	private int minKeywordLength = 3;
	private boolean minLinkeventsFilter = false; 
	private int minLinkevents = 3;
	private boolean minTimeFilter = false;
	private String minTime;
	private boolean maxTimeFilter = false;
	private String maxTime;
	private boolean isolatesFilter = false;
	private boolean nodeReplacementFilter = false;
	/**
	 * File resolves a relative name like this against the process working directory.
	 */
	private String nodeReplacementFile = "cmxnodereplacement.csv";
	/**
	 * Ids to delete, one per data row of the replacement file. loadActorReplacements fills it, and
	 * it stays null until that method runs.
	 */
	private Vector<Long> nodeToDelete;
	/**
	 * Maps an old id to a new id, only for rows whose second column is non-empty; every key is
	 * also in nodeToDelete.
	 */
	private Hashtable<Long, Long> nodeToReplace;
	private boolean keywordPreFilter = false;
	private String keywordPreFilterFile = "cmxkeywordprefilter.txt";
	/**
	 * loadKeywordPreFilter resets this to an empty vector and adds nothing to it.
	 */
	private Vector<String> keywords;
	/**
	 * The first line of the keyword file, or "" when the file does not exist. It becomes null when
	 * the file exists but is empty, since readLine then returns null.
	 */
	private String keywordString = "";
	private String filename = "cmxfilter.prop";
	/**
	 * Set by each load and reused by saveConfigurationsToFile, so a save needs a prior load. Both
	 * constructors load, so it is set once construction finishes.
	 */
	private Properties props;
	
	private boolean linkeventDetail1AsKeywordFilter = true;
	private boolean linkeventDetail2AsKeywordFilter = true;
	private boolean linkeventDetail3AsKeywordFilter = true;
	private boolean linkeventDetail4AsKeywordFilter = true;
	private boolean linkeventDetail5AsKeywordFilter = true;
	/**
	 * Combined flags, true when at least one of the five matching flags is true. They are derived
	 * on load and by the update methods and are never written to the file.
	 */
	private boolean linkeventDetailAsKeywordFilter = false;

	private boolean nodeDetail1AsKeywordFilter = false;
	private boolean nodeDetail2AsKeywordFilter = false;
	private boolean nodeDetail3AsKeywordFilter = false;
	private boolean nodeDetail4AsKeywordFilter = false;
	private boolean nodeDetail5AsKeywordFilter = false;
	private boolean nodeDetailAsKeywordFilter = false;

	
	public boolean isNodeDetail1AsKeywordFilter() {
		return nodeDetail1AsKeywordFilter;
	}

	public void setNodeDetail1AsKeywordFilter(boolean nodeDetail1AsKeywordFilter) {
		this.nodeDetail1AsKeywordFilter = nodeDetail1AsKeywordFilter;
	}

	public boolean isNodeDetail2AsKeywordFilter() {
		return nodeDetail2AsKeywordFilter;
	}

	public void setNodeDetail2AsKeywordFilter(boolean nodeDetail2AsKeywordFilter) {
		this.nodeDetail2AsKeywordFilter = nodeDetail2AsKeywordFilter;
	}

	public boolean isNodeDetail3AsKeywordFilter() {
		return nodeDetail3AsKeywordFilter;
	}

	public void setNodeDetail3AsKeywordFilter(boolean nodeDetail3AsKeywordFilter) {
		this.nodeDetail3AsKeywordFilter = nodeDetail3AsKeywordFilter;
	}

	public boolean isNodeDetail4AsKeywordFilter() {
		return nodeDetail4AsKeywordFilter;
	}

	public void setNodeDetail4AsKeywordFilter(boolean nodeDetail4AsKeywordFilter) {
		this.nodeDetail4AsKeywordFilter = nodeDetail4AsKeywordFilter;
	}

	public boolean isNodeDetail5AsKeywordFilter() {
		return nodeDetail5AsKeywordFilter;
	}

	public void setNodeDetail5AsKeywordFilter(boolean nodeDetail5AsKeywordFilter) {
		this.nodeDetail5AsKeywordFilter = nodeDetail5AsKeywordFilter;
	}

	public boolean isNodeDetailAsKeywordFilter() {
		return nodeDetailAsKeywordFilter;
	}

	public void setNodeDetailAsKeywordFilter(boolean nodeDetailAsKeywordFilter) {
		this.nodeDetailAsKeywordFilter = nodeDetailAsKeywordFilter;
	}

	/**
	 * Loads from cmxfilter.prop, resolved against the working directory.
	 */
	public CMXPreFilterConfig(){
		loadConfigurationsFromFile();
	}
	
	/**
	 * The name is set before loading, so the load and every later save use this file.
	 */
	public CMXPreFilterConfig(String filename){
		this.filename = filename;
		loadConfigurationsFromFile();
	}

	
	public void loadConfigurationsFromFile(){
		this.props = PropertiesInterface.loadProperties(this.filename);
		
		// Each key falls back to the given default when absent. The link event detail flags
		// default to false here, which replaces the true of their field initializers.
		minKeywordLength = PropertiesInterface.getPropertyValue("MinKeywordLength", 3 ,this.props);
		minLinkeventsFilter = PropertiesInterface.getPropertyValue("MinLinkeventsFilter", false ,this.props);
		minLinkevents = PropertiesInterface.getPropertyValue("MinLinkevents", 3 ,this.props);
		minTimeFilter = PropertiesInterface.getPropertyValue("MinTimeFilter", false ,this.props);
		minTime = PropertiesInterface.getPropertyValue("MinTime", "", this.props);
		maxTimeFilter = PropertiesInterface.getPropertyValue("MaxTimeFilter", false ,this.props);
		maxTime = PropertiesInterface.getPropertyValue("MaxTime", "",  this.props);
		isolatesFilter = PropertiesInterface.getPropertyValue("IsolatesFilter", false ,this.props);
		linkeventDetail1AsKeywordFilter = PropertiesInterface.getPropertyValue("LinkeventDetail1AsKeywordFilter", false, this.props);
		linkeventDetail2AsKeywordFilter = PropertiesInterface.getPropertyValue("LinkeventDetail2AsKeywordFilter", false, this.props);
		linkeventDetail3AsKeywordFilter = PropertiesInterface.getPropertyValue("LinkeventDetail3AsKeywordFilter", false, this.props);
		linkeventDetail4AsKeywordFilter = PropertiesInterface.getPropertyValue("LinkeventDetail4AsKeywordFilter", false, this.props);
		linkeventDetail5AsKeywordFilter = PropertiesInterface.getPropertyValue("LinkeventDetail5AsKeywordFilter", false, this.props);
		nodeDetail1AsKeywordFilter = PropertiesInterface.getPropertyValue("NodeDetail1AsKeywordFilter", false, this.props);
		nodeDetail2AsKeywordFilter = PropertiesInterface.getPropertyValue("NodeDetail2AsKeywordFilter", false, this.props);
		nodeDetail3AsKeywordFilter = PropertiesInterface.getPropertyValue("NodeDetail3AsKeywordFilter", false, this.props);
		nodeDetail4AsKeywordFilter = PropertiesInterface.getPropertyValue("NodeDetail4AsKeywordFilter", false, this.props);
		nodeDetail5AsKeywordFilter = PropertiesInterface.getPropertyValue("NodeDetail5AsKeywordFilter", false, this.props);

		// Reset first, so that a reload in which all detail flags are off also clears the combined
		// flags. The two tests below compute the same values as the update methods.
		linkeventDetailAsKeywordFilter = false;
		nodeDetailAsKeywordFilter = false;
		if (isLinkeventDetail1AsKeywordFilter() || isLinkeventDetail2AsKeywordFilter() || 
				isLinkeventDetail3AsKeywordFilter() || isLinkeventDetail4AsKeywordFilter() || isLinkeventDetail5AsKeywordFilter()){
			linkeventDetailAsKeywordFilter = true;
		}

		if (isNodeDetail1AsKeywordFilter() || isNodeDetail2AsKeywordFilter() || 
				isNodeDetail3AsKeywordFilter() || isNodeDetail4AsKeywordFilter() || isNodeDetail5AsKeywordFilter()){
			nodeDetailAsKeywordFilter = true;
		}
		
		nodeReplacementFilter = PropertiesInterface.getPropertyValue("NodeReplacementFilter", false ,this.props);
		nodeReplacementFile = PropertiesInterface.getPropertyValue("NodeReplacementFile", "cmxnodereplacement.csv" ,this.props);
		if (nodeReplacementFilter){
			try {
				// Reads the file named in the properties, not one chosen in the frame.
				loadActorReplacements(nodeReplacementFile);
			} catch (IOException | NumberFormatException e1) {
				// Turns the filter off so that it is never marked active without loaded data; an
				// id that is not a number fails the load as an unreadable file does.
				nodeReplacementFilter = false;
				System.out.println("Could not load node replacements from file "+nodeReplacementFile+"!");
				e1.printStackTrace();
			}
		}
		
		keywordPreFilter = PropertiesInterface.getPropertyValue("KeywordPreFilter", false ,this.props);
		keywordPreFilterFile = PropertiesInterface.getPropertyValue("KeywordPreFilterFile", "cmxkeywordprefilter.txt" ,this.props);
		if (keywordPreFilter){
			try {
				loadKeywordPreFilter(keywordPreFilterFile);
			} catch (IOException e1) {
				// Only IOException is caught here, since the keyword loader parses no numbers.
				keywordPreFilter = false;
				System.out.println("Could not load keywords from file "+keywordPreFilterFile+"!");
				e1.printStackTrace();
			}
		}

		try{
			// Writes back the Properties just read. A field changed during this load, such as a
			// filter switched off after a failed read, is not put into props here.
			PropertiesInterface.saveProperties(filename, props);
		}catch( IOException e) {
			System.out.println("Could not save configuration properties!");
			e.printStackTrace();
		}
	}
	
	/**
	 * Skips the header line and blank lines and splits each other line on ';'. Example: "17;42"
	 * adds 17 to the delete list and maps 17 to 42, while "17;" or "17" only adds 17, since split
	 * drops trailing empty strings. A missing file leaves both collections empty. A non-numeric id
	 * throws NumberFormatException out of this method, after the rows before it have been added.
	 */
	public void loadActorReplacements(String filename) throws IOException{
		nodeToDelete = new Vector<Long>();
		nodeToReplace = new Hashtable<Long, Long>();
		File f = new File(filename);		
		if (f.exists()){
			String [] values = new String[3];
			// The reader decodes the file as UTF-8, whatever the platform charset is.
			BufferedReader br = new BufferedReader( 
									new InputStreamReader( 
											new FileInputStream(f),"UTF-8") );

			try {
			//the first line is a header and is skipped
			String line = br.readLine();
			line = br.readLine();
			while (line != null){
				// A blank line, such as an empty last line, holds no row.
				if (line.trim().length() == 0) {
					line = br.readLine();
					continue;
				}
				values = line.split(";");
				nodeToDelete.add(new Long(values[0]));
				// The length test covers rows with no second column, and the equals test covers a
				// row whose second column is empty.
				if (values.length > 1 && !values[1].equals("")){
					nodeToReplace.put(new Long(values[0]), new Long(values[1]));
				}
				line = br.readLine();
			}
			} finally {
				br.close();
			}
		}
	}
	
	/**
	 * Sets keywords to an empty vector and keywordString to "" before reading, so a missing file
	 * clears any earlier keyword.
	 */
	public void loadKeywordPreFilter(String filename) throws IOException{
		keywords = new Vector<String>();
		keywordString = "";
		File f = new File(filename);		
		if (f.exists()){
			String [] values = new String[3];
			BufferedReader br = new BufferedReader( 
									new InputStreamReader( 
											new FileInputStream(f),"UTF-8") );
			String line = br.readLine();
			// The first line is the keyword; DiscourseFactory quotes it in its SQL. Any further
			// lines are ignored.
			keywordString = line;
			br.close();
		}
	}
	
	public int getMinKeywordLength() {
		return minKeywordLength;
	}
	public void setMinKeywordLength(int minKeywordLength) {
		this.minKeywordLength = minKeywordLength;
	}

	public boolean isMinLinkeventsFilter() {
		return minLinkeventsFilter;
	}

	public void setMinLinkeventsFilter(boolean minLinkeventsFilter) {
		this.minLinkeventsFilter = minLinkeventsFilter;
	}

	public int getMinLinkevents() {
		return minLinkevents;
	}

	public void setMinLinkevents(int minLinkevents) {
		this.minLinkevents = minLinkevents;
	}

	public String getMaxTime() {
		return maxTime;
	}
	public void setMaxTime(String maxTime) {
		this.maxTime = maxTime;
	}
	public boolean isMaxTimeFilter() {
		return maxTimeFilter;
	}
	public void setMaxTimeFilter(boolean maxTimeFilter) {
		this.maxTimeFilter = maxTimeFilter;
	}
	public String getMinTime() {
		return minTime;
	}
	public void setMinTime(String minTime) {
		this.minTime = minTime;
	}
	public boolean isMinTimeFilter() {
		return minTimeFilter;
	}
	public void setMinTimeFilter(boolean minTimeFilter) {
		this.minTimeFilter = minTimeFilter;
	}
	public boolean isIsolatesFilter() {
		return isolatesFilter;
	}
	public void setIsolatesFilter(boolean isolatesFilter) {
		this.isolatesFilter = isolatesFilter;
	}
	
	
	
	public boolean isLinkeventDetail1AsKeywordFilter() {
		return linkeventDetail1AsKeywordFilter;
	}

	public void setLinkeventDetail1AsKeywordFilter(
			boolean detail1AsKeywordFilter) {
		linkeventDetail1AsKeywordFilter = detail1AsKeywordFilter;
	}

	public boolean isLinkeventDetail2AsKeywordFilter() {
		return linkeventDetail2AsKeywordFilter;
	}

	public void setLinkeventDetail2AsKeywordFilter(
			boolean detail2AsKeywordFilter) {
		linkeventDetail2AsKeywordFilter = detail2AsKeywordFilter;
	}

	public boolean isLinkeventDetail3AsKeywordFilter() {
		return linkeventDetail3AsKeywordFilter;
	}

	public void setLinkeventDetail3AsKeywordFilter(
			boolean detail3AsKeywordFilter) {
		linkeventDetail3AsKeywordFilter = detail3AsKeywordFilter;
	}

	public boolean isLinkeventDetail4AsKeywordFilter() {
		return linkeventDetail4AsKeywordFilter;
	}

	public void setLinkeventDetail4AsKeywordFilter(
			boolean detail4AsKeywordFilter) {
		linkeventDetail4AsKeywordFilter = detail4AsKeywordFilter;
	}

	public boolean isLinkeventDetail5AsKeywordFilter() {
		return linkeventDetail5AsKeywordFilter;
	}

	public void setLinkeventDetail5AsKeywordFilter(
			boolean detail5AsKeywordFilter) {
		linkeventDetail5AsKeywordFilter = detail5AsKeywordFilter;
	}

	public boolean isLinkeventDetailAsKeywordFilter() {
		return linkeventDetailAsKeywordFilter;
	}

	public void setLinkeventDetailAsKeywordFilter(boolean detailAsKeywordFilter) {
		linkeventDetailAsKeywordFilter = detailAsKeywordFilter;
	}

	public String getActorReplacementFile() {
		return nodeReplacementFile;
	}

	public void setActorReplacementFile(String nodeReplacementFile) {
		this.nodeReplacementFile = nodeReplacementFile;
	}

	public boolean isActorReplacementFilter() {
		return nodeReplacementFilter;
	}

	public void setActorReplacementFilter(boolean nodeReplacementFilter) {
		this.nodeReplacementFilter = nodeReplacementFilter;
	}

	public Vector<Long> getActorToDelete() {
		return nodeToDelete;
	}

	public void setActorToDelete(Vector<Long> nodeToDelete) {
		this.nodeToDelete = nodeToDelete;
	}

	public Hashtable<Long, Long> getActorToReplace() {
		return nodeToReplace;
	}

	public void setActorToReplace(Hashtable<Long, Long> nodeToReplace) {
		this.nodeToReplace = nodeToReplace;
	}

	public boolean isKeywordPreFilter() {
		return keywordPreFilter;
	}

	public void setKeywordPreFilter(boolean keywordPreFilter) {
		this.keywordPreFilter = keywordPreFilter;
	}

	public String getKeywordPreFilterFile() {
		return keywordPreFilterFile;
	}

	public void setKeywordPreFilterFile(String keywordPreFilterFile) {
		this.keywordPreFilterFile = keywordPreFilterFile;
	}

	public Vector<String> getKeywords() {
		return keywords;
	}

	public void setKeywords(Vector<String> keywords) {
		this.keywords = keywords;
	}

	public String getKeywordString() {
		return keywordString;
	}

	public void setKeywordString(String keywordString) {
		this.keywordString = keywordString;
	}

	//***********************************Methods***********************************//
	
	/**
	 * This methods saves the configuration into the 
	 * filter property file of this configuration.
	 * Note: Only the Configurations are changed in the config file,
	 * all other entries remain unaltered 
	 */
	public void saveConfigurationsToFile() throws IOException{
		
		// The two combined flags are not written; the next load derives them again.
		PropertiesInterface.setPropertyValue("MinKeywordLength", minKeywordLength, this.props);
		PropertiesInterface.setPropertyValue("MinLinkeventsFilter", minLinkeventsFilter, this.props);
		PropertiesInterface.setPropertyValue("MinLinkevents", minLinkevents, this.props);
		PropertiesInterface.setPropertyValue("MinTimeFilter", minTimeFilter ,this.props);
		PropertiesInterface.setPropertyValue("MinTime", minTime,  this.props);  
		PropertiesInterface.setPropertyValue("MaxTimeFilter", maxTimeFilter ,this.props);
		PropertiesInterface.setPropertyValue("MaxTime", maxTime,  this.props);
		PropertiesInterface.setPropertyValue("IsolatesFilter", isolatesFilter,  this.props);  
		PropertiesInterface.setPropertyValue("LinkeventDetail1AsKeywordFilter", linkeventDetail1AsKeywordFilter, this.props);
		PropertiesInterface.setPropertyValue("LinkeventDetail2AsKeywordFilter", linkeventDetail2AsKeywordFilter, this.props);
		PropertiesInterface.setPropertyValue("LinkeventDetail3AsKeywordFilter", linkeventDetail3AsKeywordFilter, this.props);
		PropertiesInterface.setPropertyValue("LinkeventDetail4AsKeywordFilter", linkeventDetail4AsKeywordFilter, this.props);
		PropertiesInterface.setPropertyValue("LinkeventDetail5AsKeywordFilter", linkeventDetail5AsKeywordFilter, this.props);
		PropertiesInterface.setPropertyValue("NodeDetail1AsKeywordFilter", nodeDetail1AsKeywordFilter, this.props);
		PropertiesInterface.setPropertyValue("NodeDetail2AsKeywordFilter", nodeDetail2AsKeywordFilter, this.props);
		PropertiesInterface.setPropertyValue("NodeDetail3AsKeywordFilter", nodeDetail3AsKeywordFilter, this.props);
		PropertiesInterface.setPropertyValue("NodeDetail4AsKeywordFilter", nodeDetail4AsKeywordFilter, this.props);
		PropertiesInterface.setPropertyValue("NodeDetail5AsKeywordFilter", nodeDetail5AsKeywordFilter, this.props);
		PropertiesInterface.setPropertyValue("NodeReplacementFilter", nodeReplacementFilter ,this.props);
		PropertiesInterface.setPropertyValue("NodeReplacementFile", nodeReplacementFile ,this.props);
		PropertiesInterface.setPropertyValue("KeywordPreFilter", keywordPreFilter ,this.props);
		PropertiesInterface.setPropertyValue("KeywordPreFilterFile", keywordPreFilterFile ,this.props);
		
		//save properties to file
		PropertiesInterface.saveProperties(filename, this.props);
		
	}

	/**
	 * The name is resolved against the working directory each time this is called.
	 */
	public String getFilterFile() {
		return new File(filename).getAbsolutePath();
	}
	
	/**
	 * Must be called after the individual setters, since those setters do not refresh the combined
	 * flag.
	 */
	public void updateIsLinkeventDetailAsKeywordFilter() {
		linkeventDetailAsKeywordFilter = false;
		if (isLinkeventDetail1AsKeywordFilter() || isLinkeventDetail2AsKeywordFilter() || 
				isLinkeventDetail3AsKeywordFilter() || isLinkeventDetail4AsKeywordFilter() || isLinkeventDetail5AsKeywordFilter()){
			linkeventDetailAsKeywordFilter = true;
		}		
	}
	
	/**
	 * Same for the node detail flags: the combined flag changes only when this runs or on load.
	 */
	public void updateIsNodeDetailAsKeywordFilter() {
		nodeDetailAsKeywordFilter = false;
		if (isNodeDetail1AsKeywordFilter() || isNodeDetail2AsKeywordFilter() || 
				isNodeDetail3AsKeywordFilter() || isNodeDetail4AsKeywordFilter() || isNodeDetail5AsKeywordFilter()){
			nodeDetailAsKeywordFilter = true;
		}		
	}

}
