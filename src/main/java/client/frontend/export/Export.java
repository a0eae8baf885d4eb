/*
 * Writes a graph's current state into semicolon-separated CSV files inside exportDir/<discourse>:
 * node files under Nodes, link files under Links and one linkevent file under Linkevents. A
 * constructor opens every writer up front. With 250 or more items and no chosen node, nodes and
 * edges are split into chunks of at most 250, one file each. The export methods then write each
 * chunk through the writer at the same index. Static exports write and close their own files,
 * while timed exports need the caller to close them.
 */
package client.frontend.export;

import backend.genericElements.Author;
import backend.genericElements.Discourse;
import backend.genericElements.Keyword;
import backend.genericElements.Message;
import backend.properties.DynamicAuthorStringProperty;
import backend.properties.Property;
import backend.properties.RelationStringProperty;

import client.backend.update.UpdateProperties;
import client.frontend.graph.Edge;
import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.graph.parameterMapping.InternalFrontendProperties;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * Holds one export session: the chunked node and edge arrays, the writers opened for them, and the
 * timestamp shared by all three file kinds. Writers are opened only in the constructors, so an
 * instance serves a single export.
 */
public class Export{

	private Graph graph;
	private File exportNodeFile;
	private File exportEdgeFile;
	private BufferedWriter export;
	private Discourse disc;
	/**
	 * The graph's chosen node at construction. When it is non-null, nothing is split and node
	 * methods write only this node's values, while per-edge IDs and values are left out of the
	 * link files.
	 */
	private Node curr; 
	/**
	 * One array per node file; index n here matches index n in nodeExportWriterVector.
	 */
	private Vector<Node[]> activeNodesVector = new Vector<Node[]>();
	private Vector<Edge[]> activeEdgesVector = new Vector<Edge[]>();
	/**
	 * One open writer per chunk file; the message list holds a single writer, always read at index
	 * 0.
	 */
	private Vector<BufferedWriter> nodeExportWriterVector = new Vector<BufferedWriter>();
	private Vector<BufferedWriter> edgeExportWriterVector = new Vector<BufferedWriter>();
	private Vector<BufferedWriter> messageExportWriterVector = new Vector<BufferedWriter>();
	/**
	 * Taken once so every file of this export carries the same millisecond timestamp in its name.
	 */
	private Date exportDate;
	/**
	 * Number of node chunks; the close and timed loops run up to this value and look writers up by
	 * index, so get(n) throws if fewer writers were actually opened.
	 */
	private int count = 0;
	private int countEdge = 0;
	/**
	 * Path handed to callers: the single file's name, or in the split case the shared base with a
	 * _(0-k) range suffix in place of a chunk number.
	 */
	private String exportNodePath;
	private String exportEdgePath;
	private String exportMessagePath;
	private File exportDir;
	private UpdateProperties update;
	
	/**
	 * Exports the given nodes and edges; update stays null, so this instance never writes the
	 * adjacency or distance matrices.
	 */
	public Export(Graph gr, Discourse disc, Node[] nodes, Edge[] edges, File exportDir){
		graph = gr;
		this.disc = disc;
		this.curr = gr.getChosenNode();
		exportDate = new Date();
		this.exportDir = exportDir;
		
		initNodeExportFiles(nodes);
		
		initEdgeExportFiles(edges);	
		
		initMessageExportFile(this.disc.getName());
	}
	
	/**
	 * Exports the graph's active nodes and edges and keeps props, which supplies the authors and
	 * matrices for exportAdjacencyMatrix and exportDistanceMatrix.
	 */
	public Export(Graph gr, Discourse disc, File exportDir, UpdateProperties props){
		graph = gr;
		this.disc = disc;
		this.curr = gr.getChosenNode();
		exportDate = new Date();
		this.exportDir = exportDir;
		this.update = props;
		initNodeExportFiles(graph.getActiveNodes());
		
		initEdgeExportFiles(graph.getActiveEdges());

		initMessageExportFile(this.disc.getName());
	}
	
	/**
	 * Splits the nodes into chunks of 250 with one file each, or keeps them whole in one file; a
	 * chosen node always forces the single-file case.
	 */
	private void initNodeExportFiles(Node[] activeNodes){
		int length = activeNodes.length;
		
		if(length >= 250 && curr == null){
			// Ceiling division: 600 nodes give (600+249)/250 = 3 chunks, 500 give 2, 250 give 1.
			count = (length+249)/250;

			// help1 and help2 bound the slice [help1, help2) copied next, and help3 is that
			// slice's length.
			int help1 = 0;
			int help2 = 250;
			int help3 = 250;
			for(int i = 0; i < count; i++){
				Node[] help = new Node[help3];
				int n = 0;
				for(int j = help1; j < help2; j++){
					help[n] = activeNodes[j];
					n++;
				}
				
				activeNodesVector.add(help);
				help1 = help2;
				
				// Moves the window forward; once 250 or fewer remain, the last chunk shrinks to
				// the remainder. For 600 nodes the slices are 0-249, 250-499 and 500-599, the last
				// of length 100.
				if((length - help2) > 250){
					help2 += 250;
				}
				else{
					help3 = length - help2;
					help2 += length - help2;
				}
	
				// Chunk files are numbered from 0 in this branch.
				initNodeExportFile(disc.getDiscourseName(), i);
			}
			// Each call above set exportNodePath to the same base plus .csv; the .csv is removed
			// and a range added, so three chunks give base_(0-2).csv.
			exportNodePath = String.valueOf(exportNodePath).replaceFirst("\\.csv$", "") + "_(0-"+(count-1)+")" +".csv";
		}
		else{
			// Single-file case: the whole array is one chunk and its file is numbered 1, not 0.
			count = 1;
			activeNodesVector.add(activeNodes);
			initNodeExportFile(disc.getDiscourseName(), count);
			
		}
		
	}
	
	
	/**
	 * Opens one node file under exportDir/<discourse>/Nodes, creating both folders as needed.
	 * Nothing is opened when exportDir does not exist.
	 * Any exception is only printed, so the writer list can end up shorter than count, and later
	 * lookups by index then throw.
	 */
	private void initNodeExportFile(String discourseName, int n){
		try{
			if (exportDir.exists()) {
				File f2 = new File(exportDir.getAbsolutePath() + File.separator + discourseName);
				if (!f2.exists()) {
					f2.mkdir();
				}
				File f3 = new File(exportDir.getAbsolutePath() + File.separator + discourseName + File.separator + "Nodes");
				if (!f3.exists()) {
					f3.mkdir();
				}
				// The name is <discourse>NodeExport<timestamp>_<n>.csv; any existing file is
				// deleted and recreated so the writer starts on an empty file.
				File expFile = new File(f3.getAbsolutePath()
						+ File.separator + discourseName + "NodeExport" + exportDate.getTime()+"_"+n+".csv");
				exportNodePath = f3.getAbsolutePath()
						+ File.separator + discourseName + "NodeExport" + exportDate.getTime();
				if (expFile.exists()) {
					expFile.delete();
				}
				expFile.createNewFile();

				BufferedWriter export = new BufferedWriter(
						new OutputStreamWriter(new FileOutputStream(expFile),
								"UTF-8"));
				nodeExportWriterVector.add(export);
				exportNodePath += ".csv";

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same chunking as initNodeExportFiles, applied to edges with countEdge and activeEdgesVector;
	 * the link files can be split while the node files are not, since each count is checked on its
	 * own.
	 */
	private void initEdgeExportFiles(Edge[] activeEdges){
		int length = activeEdges.length;
		
		if(length >= 250 && curr == null){
			countEdge = (length+249)/250;

			int help1 = 0;
			int help2 = 250;
			int help3 = 250;
			for(int i = 0; i < countEdge; i++){
				Edge[] help = new Edge[help3];
				int n = 0;
				for(int j = help1; j < help2; j++){
					help[n] = activeEdges[j];
					n++;
				}
				
				activeEdgesVector.add(help);
				help1 = help2;
				
				if((length - help2) > 250){
					help2 += 250;
				}
				else{
					help3 = length - help2;
					help2 += length - help2;
				}
	
				initEdgeExportFile(disc.getDiscourseName(), i);
			}
			exportEdgePath = String.valueOf(exportEdgePath).replaceFirst("\\.csv$", "") + "_(0-"+(countEdge-1)+")"+".csv";
		}
		else{
			countEdge = 1;
			activeEdgesVector.add(activeEdges);
			initEdgeExportFile(disc.getDiscourseName(), countEdge);
		}
		
	}
	
	
	/**
	 * Opens one link file <discourse>LinkExport<timestamp>_<n>.csv under
	 * exportDir/<discourse>/Links, creating both folders when missing. Nothing is opened if
	 * exportDir does not exist, and exceptions are only printed, which leaves
	 * edgeExportWriterVector shorter than countEdge.
	 */
	private void initEdgeExportFile(String discourseName, int n) {
		try {
			if (exportDir.exists()) {
				File f2 = new File(exportDir.getAbsolutePath() + File.separator + discourseName);
				if (!f2.exists()) {
					f2.mkdir();
				}
				File f3 = new File(exportDir.getAbsolutePath() + File.separator + discourseName + File.separator + "Links");
				if (!f3.exists()) {
					f3.mkdir();
				}
				File expFile = new File(f3.getAbsolutePath()
						+ File.separator + discourseName + "LinkExport" + exportDate.getTime()+"_"+n+".csv");
				exportEdgePath = f3.getAbsolutePath()
						+ File.separator + discourseName + "LinkExport" + exportDate.getTime();
				if (expFile.exists()) {
					expFile.delete();
				}
				expFile.createNewFile();

				BufferedWriter export = new BufferedWriter(
						new OutputStreamWriter(new FileOutputStream(expFile),
								"UTF-8"));
				edgeExportWriterVector.add(export);
				exportEdgePath += ".csv";

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens the one linkevent file, always numbered 1, under a Linkevents folder. The folder name
	 * here comes from disc.getName(), passed by the constructors, while node and link files use
	 * disc.getDiscourseName().
	 */
	private void initMessageExportFile(String discourseName){
		try {
			if (exportDir.exists()) {
				File f2 = new File(exportDir.getAbsolutePath() + File.separator + discourseName);
				if (!f2.exists()) {
					f2.mkdir();
				}
				File f3 = new File(exportDir.getAbsolutePath() + File.separator + discourseName + File.separator + "Linkevents");
				if (!f3.exists()) {
					f3.mkdir();
				}
				File expFile = new File(f3.getAbsolutePath()
						+ File.separator + discourseName + "LinkeventExport" + exportDate.getTime()+"_"+1+".csv");
				exportMessagePath = f3.getAbsolutePath()
						+ File.separator + discourseName + "LinkeventExport" + exportDate.getTime();
				if (expFile.exists()) {
					expFile.delete();
				}
				expFile.createNewFile();
				
				BufferedWriter export = new BufferedWriter(
						new OutputStreamWriter(new FileOutputStream(expFile),
								"UTF-8"));
				messageExportWriterVector.add(export);
				exportMessagePath += ".csv";

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Closes every node and link writer and the linkevent writer; the timed exports need this
	 * since they never close their files. Writers already closed by exportNodes or exportEdges are
	 * unaffected, as closing a closed BufferedWriter has no effect.
	 */
	public void closeExportFiles() throws Exception{
		for(int n = 0; n < count; n++) closeNodeExportFile(n);
		for(int n = 0; n < countEdge; n++) closeEdgeExportFile(n);
		closeMessageExportFile();
	}
	
	public void closeNodeExportFile() throws Exception{
		for(int n = 0; n < count; n++){
			closeNodeExportFile(n);
		}
	}
	
	public void closeEdgeExportFile() throws Exception{
		for(int n = 0; n < countEdge; n++){
			closeEdgeExportFile(n);
		}
	}
	
	/**
	 * Throws IndexOutOfBoundsException when no file was opened for chunk n.
	 */
	public void closeNodeExportFile(int n) throws Exception{
		nodeExportWriterVector.get(n).close();
	}
	
	public void closeEdgeExportFile(int n) throws Exception{
		edgeExportWriterVector.get(n).close();
	}
	
	public void closeMessageExportFile() throws Exception{
		messageExportWriterVector.get(0).close();
	}
		
	/**
	 * Write and flush helpers route text to the writer of chunk n; rows are built from many small
	 * writes, and the flushes push each finished section to disk as the export goes.
	 */
	private void writeNode(int n, String value) throws Exception{
		nodeExportWriterVector.get(n).write(value);
	}
	
	private void writeEdge(int n, String value) throws Exception{
		edgeExportWriterVector.get(n).write(value);
	}
	
	/**
	 * The linkevent file has a single writer, at index 0.
	 */
	private void writeMessage(String value) throws Exception{
		messageExportWriterVector.get(0).write(value);
	}
	
	private void flushNode(int n) throws Exception{
		nodeExportWriterVector.get(n).flush();
	}
	
	private void flushEdge(int n) throws Exception{
		edgeExportWriterVector.get(n).flush();
	}
	
	private void flushMessage() throws Exception{
		messageExportWriterVector.get(0).flush();
	}
	
//#################################################################################################################################################	
//#### EXPORTING NODE PROPERTY VALUES ############################################################################################################
//#################################################################################################################################################	
	
	public void exportNodes(ArrayList properties) throws Exception{
		// Static node export, per chunk: filter, linkevent detail, network and node detail blocks,
		// then a table with one row per property and one column per node of the chunk, and the
		// chunk's file is closed last. The header row lists node IDs after a Property cell and
		// every later row starts with a name cell, so values sit under their node's ID.
		for(int n = 0; n < activeNodesVector.size(); n++){
		
			exportConfigurations(n);
			exportDynamicNodeDetailConfigurations(n);
			exportDiscourseDetails(n);
			exportActiveNodeDetails(n);
			
			exportHeaderForStaticNodeExport(n);
			
			writeNode(n, "Coordinates;");
			exportNodeCoordinates(n);
			writeNode(n, "\n");
			flushNode(n);
			
			writeNode(n, "Repulsion;");
			exportNodeRepulsionFactor(n);
			writeNode(n, "\n");
			flushNode(n);
			
			// Internal frontend properties become Index or Group rows; any other entry is cast to
			// Property and read from each node's author. A GROUP entry produces both a Group row
			// and a Group Size row.
			for(int i = 0; i < properties.size(); i++){
				if(properties.get(i).getClass().equals(InternalFrontendProperties.class)){
					if(((InternalFrontendProperties) properties.get(i)).getType() == InternalFrontendProperties.INDEX){
						writeNode(n, "Index;");
						exportIndex(n);
						writeNode(n ,"\n");
						flushNode(n);
					}
					if(((InternalFrontendProperties) properties.get(i)).getType() == InternalFrontendProperties.GROUP){
						writeNode(n, "Group;");
						exportGroup(n);
						writeNode(n ,"\n");
						flushNode(n);
					}
					if(((InternalFrontendProperties) properties.get(i)).getType() == InternalFrontendProperties.GROUP){
						writeNode(n, "Group Size;");
						exportGroupSize(n);
						writeNode(n ,"\n");
						flushNode(n);
					}
				}
				else{
					writeNode(n, ((Property) properties.get(i)).getName()+";");
					exportAuthorProperty(((Property) properties.get(i)), n);
					writeNode(n ,"\n");
					flushNode(n);
				}
			}
			// Both matrices go into every chunk file and cover all authors from update, not just
			// those of the chunk.
			exportAdjacencyMatrix(n);
			exportDistanceMatrix(n);
			closeNodeExportFile(n);
		}
	}
	
	
	/**
	 * Writes filter settings as label;value lines. Ego details appear only while the ego view is
	 * active, and keyword lists only when the keyword filter type is not 0.
	 */
	private void exportConfigurations(int n) throws Exception{
		writeNode(n, "\nFilter configurations:\n");
		writeNode(n, "Egoview Filter On:;");
		writeNode(n, disc.getEgoView().ifEgoViewIsActive()+"\n");
		if(disc.getEgoView().ifEgoViewIsActive()){
			writeNode(n, "Negative Egoview Filter:;" +disc.getEgoView().isNegativeView()+"\n");
			writeNode(n, "Egoview Depth:;");
			writeNode(n, disc.getEgoViewMaxDepth()+"\n"); 
			String type ="";
			Object prop = disc.getEgoView().getProp();
			// The ego property is named Index or Group for those internal types; anything else is
			// cast to Property for its name.
			if(prop.getClass().equals(InternalFrontendProperties.class) && ((InternalFrontendProperties) prop).getType() == InternalFrontendProperties.INDEX) type = "Index";
			else if(prop.getClass().equals(InternalFrontendProperties.class) && ((InternalFrontendProperties) prop).getType() == InternalFrontendProperties.GROUP) type = "Group";
			else type = ((Property)prop).getName();
			writeNode(n, "Egoview Property:;" + type + "\n");
			Author[] egos = disc.getEgoView().getSourceAuthor();
			// Ego lines are numbered from 0, as Ego node0, Ego node1 and so on.
			for(int i = 0; i < egos.length; i++){
				writeNode(n, "Ego node"+i+":;"+ egos[i].getAuthorID()+"\n");
			}
		}
		writeNode(n, "Node Linkevents sent Filter:;");
		writeNode(n, disc.getAuthorMinMessagesSentFilter().getMinMessageSent()+"\n");
		writeNode(n, "Link Strength Filter:;");
		writeNode(n, disc.getRelationMinContactsFilter().getMinAmountOfContacts()+"\n");
		writeNode(n, "Isolates Filter:;");
		writeNode(n, disc.getIsolatesFilter().isActive()+"\n");
		writeNode(n, "Reciprocity Filter:;");
		writeNode(n, disc.getReciprocityFilter().isActive()+"\n");
		writeNode(n, "Reciprocity Filter-> Filter out reciprocal links:;");
		writeNode(n, disc.getReciprocityFilter().isFilterOutReciprocalRelations()+"\n");
		writeNode(n, "Keyword Filter Types:;0:=OFF;1:=FILTER CONTENT; 2:=FILTER SUBJECT;3:=FILTER BOTH\n");
		writeNode(n, "Keyword Filter Active Type:;");
		writeNode(n, disc.getKeywordFilter().getKeywordFilterType()+"\n");
		if(disc.getKeywordFilter().getKeywordFilterType() != 0){
			Keyword[] negList = disc.getKeywordFilter().getKeywordFilterNegativeList();
			if(negList.length != 0){
				String negKeys ="";
				// Joins keywords with commas and no trailing comma, so keywords a, b and c give
				// a,b,c. The length check above keeps negList.length-1 from reaching -1.
				for(int i = 0; i < negList.length-1; i++){
					negKeys += negList[i]+",";
				}
				negKeys += negList[negList.length-1];
				writeNode(n, "Keyword Filter Out Keywords:;");
				writeNode(n, negKeys + "\n");
			}
			Keyword[] posList = disc.getKeywordFilter().getKeywordFilterPositiveList();
			if(posList.length != 0){
				String posKeys ="";
				for(int i = 0; i < posList.length-1; i++){
					posKeys += posList[i]+",";
				}
				posKeys += posList[posList.length-1];
				writeNode(n, "Keyword Filter In Keywords:;");
				writeNode(n, posKeys + "\n");
			}
		}
		writeNode(n, "\n");
		flushNode(n);
	}
	
	/**
	 * Writes each discourse property with its value, then the graph's group count and average
	 * group size.
	 */
	private void exportDiscourseDetails(int n) throws Exception{
		Property[] discProperties = disc.getDiscoursePropertyTypes();
		writeNode(n, "\nNetwork properties:\n");
		
		for(int i = 0; i < discProperties.length; i++){
			writeNode(n, discProperties[i].getName()+";");
			writeNode(n, disc.getDiscoursePropertyValue(discProperties[i])+"\n");
		}
		writeNode(n, "Groups;");
		writeNode(n, graph.getAmountOfGroups()+"\n");
		writeNode(n, "Average Group Size;");
		writeNode(n, graph.getAverageGroupSize()+"\n");
		writeNode(n, "\n");
		flushNode(n);
	}
	
	/**
	 * Writes a table with one row per node of the chunk, or for the chosen node only, holding the
	 * ID and the five author details.
	 */
	private void exportActiveNodeDetails(int n) throws Exception{
		writeNode(n, "\nActive Node Detail Properties:\n");
		// fall back to a generic label when a detail name can't be read
		String detail1 = "Detail1" ;
		try{
			detail1 = disc.AUTHOR_DETAIL1.getName();
		}
		catch(Exception e){}
		
		String detail2 = "Detail2" ;
		try{
			detail2 = disc.AUTHOR_DETAIL2.getName();
		}
		catch(Exception e){}
		
		String detail3 = "Detail3" ;
		try{
			detail3 = disc.AUTHOR_DETAIL3.getName();
		}
		catch(Exception e){}
		
		String detail4 = "Detail4" ;
		try{
			detail4 = disc.AUTHOR_DETAIL4.getName();
		}
		catch(Exception e){}
		
		String detail5 = "Detail5" ;
		try{
			detail5 = disc.AUTHOR_DETAIL5.getName();
		}
		catch(Exception e){}
		
		
		
		// Unlike the property table this block is row per node, and each row ends with a trailing
		// semicolon.
		writeNode(n, "NodeID;"+detail1+";"+detail2+";"+detail3+";"+detail4+";"+detail5+"\n");
		if(curr == null){
			Node[] activeNodes = (Node[])activeNodesVector.get(n);
			for(int i = 0; i < activeNodes.length; i++){
				writeNode(n, activeNodes[i].getNodeAuthor().getAuthorID()+";");
				writeNode(n, activeNodes[i].getNodeAuthor().getDetail1().getDetail()+";");
				writeNode(n, activeNodes[i].getNodeAuthor().getDetail2().getDetail()+";");
				writeNode(n, activeNodes[i].getNodeAuthor().getDetail3().getDetail()+";");
				writeNode(n, activeNodes[i].getNodeAuthor().getDetail4().getDetail()+";");
				writeNode(n, activeNodes[i].getNodeAuthor().getDetail5().getDetail()+";");
				writeNode(n, "\n");
			}
		}
		else{
			writeNode(n, curr.getNodeAuthor().getAuthorID()+";");
			writeNode(n, curr.getNodeAuthor().getDetail1().getDetail()+";");
			writeNode(n, curr.getNodeAuthor().getDetail2().getDetail()+";");
			writeNode(n, curr.getNodeAuthor().getDetail3().getDetail()+";");
			writeNode(n, curr.getNodeAuthor().getDetail4().getDetail()+";");
			writeNode(n, curr.getNodeAuthor().getDetail5().getDetail()+";");
			writeNode(n, "\n");
		
		}
		flushNode(n);
	
	}
	
	/**
	 * Same block as exportActiveNodeDetails, used by the timed export, but the detail names are
	 * read with no fallback, so an exception there ends the export.
	 */
	private void exportNodeDetails(int n) throws Exception{
		writeNode(n, "\nActive Node Detail Properties:\n");
		writeNode(n, "NodeID;"+disc.AUTHOR_DETAIL1.getName()+";"+disc.AUTHOR_DETAIL2.getName()+";"+disc.AUTHOR_DETAIL3.getName()+";"+disc.AUTHOR_DETAIL4.getName()+";"+disc.AUTHOR_DETAIL5.getName()+"\n");
	
		if(curr == null){
			Node[] activeNodes = (Node[])activeNodesVector.get(n);
			for(int i = 0; i < activeNodes.length; i++){
				writeNode(n, activeNodes[i].getNodeAuthor().getAuthorID()+";");
				writeNode(n, activeNodes[i].getNodeAuthor().getDetail1().getDetail()+";");
				writeNode(n, activeNodes[i].getNodeAuthor().getDetail2().getDetail()+";");
				writeNode(n, activeNodes[i].getNodeAuthor().getDetail3().getDetail()+";");
				writeNode(n, activeNodes[i].getNodeAuthor().getDetail4().getDetail()+";");
				writeNode(n, activeNodes[i].getNodeAuthor().getDetail5().getDetail()+";");
				writeNode(n, "\n");
			}
		}
		else{
			writeNode(n, curr.getNodeAuthor().getAuthorID()+";");
			writeNode(n, curr.getNodeAuthor().getDetail1().getDetail()+";");
			writeNode(n, curr.getNodeAuthor().getDetail2().getDetail()+";");
			writeNode(n, curr.getNodeAuthor().getDetail3().getDetail()+";");
			writeNode(n, curr.getNodeAuthor().getDetail4().getDetail()+";");
			writeNode(n, curr.getNodeAuthor().getDetail5().getDetail()+";");
			writeNode(n, "\n");
		
		}
		flushNode(n);
	
	}
	
	/**
	 * Header row of the property table: a Property cell followed by one ID per node of the chunk,
	 * or only the chosen node's ID.
	 */
	private void exportHeaderForStaticNodeExport(int n) throws Exception{
		writeNode(n, "\nProperty;");
		exportActiveNodesDatabaseID(n);
	}
	
	private void exportActiveNodesDatabaseID(int n) throws Exception{
		if(curr == null){
			Node[] activeNodes = (Node[])activeNodesVector.get(n);
			for(int i = 0; i < activeNodes.length; i++){
				writeNode(n, activeNodes[i].getNodeAuthor().getAuthorID()+";");
			}	
		}
		else{
			writeNode(n, curr.getNodeAuthor().getAuthorID()+";");
		}
		writeNode(n, "\n");
		flushNode(n);
	}
	
	private void exportGroup(int n) throws Exception{
		if(curr == null){
			Node[] activeNodes = (Node[])activeNodesVector.get(n);
			for(int i = 0; i < activeNodes.length; i++){
				// Inactive nodes get an empty cell so later cells stay under the right ID;
				// coordinate, repulsion, index and property rows do the same.
				if(activeNodes[i].isActive()) writeNode(n, activeNodes[i].getGroup()+";");
				else writeNode(n, ";");
			}	
		}
		else{
			writeNode(n, curr.getGroup()+";");
		}
	}
	
	private void exportGroupSize(int n) throws Exception{
		if(curr == null){
			Node[] activeNodes = (Node[])activeNodesVector.get(n);
			for(int i = 0; i < activeNodes.length; i++){
				// Written for every node of the chunk, active or not.
				writeNode(n, activeNodes[i].getGroupSize()+";");
			}	
		}
		else{
			writeNode(n, curr.getGroupSize()+";");
		}
	}
	
	private void exportNodeCoordinates(int n) throws Exception{
		if(curr == null){
			Node[] activeNodes = (Node[])activeNodesVector.get(n);
			for(int i = 0; i < activeNodes.length; i++){
				// Coordinates form a single cell, written as [x:y].
				if(activeNodes[i].isActive()) writeNode(n, "["+activeNodes[i].getX()+":"+activeNodes[i].getY()+"]"+";");
				else writeNode(n, ";");
			}	
		}
		else{
			writeNode(n, "["+curr.getX()+":"+curr.getY()+"]"+";");
		}
	}
	
	private void exportNodeRepulsionFactor(int n) throws Exception{
		if(curr == null){
			Node[] activeNodes = (Node[])activeNodesVector.get(n);
			for(int i = 0; i < activeNodes.length; i++){
				if(activeNodes[i].isActive()) writeNode(n, activeNodes[i].getRepulsionFactor()+";");
				else writeNode(n, ";");
			}	
		}
		else{
			writeNode(n, curr.getRepulsionFactor()+";");
		}
	}
	
	private void exportIndex(int n) throws Exception{
		if(curr == null){
			Node[] activeNodes = (Node[])activeNodesVector.get(n);
			for(int i = 0; i < activeNodes.length; i++){
				if(activeNodes[i].isActive()) writeNode(n, activeNodes[i].getIndex()+";");
				else writeNode(n, ";");
			}	
		}
		else{
			writeNode(n, curr.getIndex()+";");
		}
	}
	
	private void exportAuthorProperty(Property property, int n) throws Exception{
		if(curr == null){
			Node[] activeNodes = (Node[])activeNodesVector.get(n);
			for(int i = 0; i < activeNodes.length; i++){
				if(activeNodes[i].isActive())writeNode(n, activeNodes[i].getNodeAuthor().getPropertyValue(property)+";");
				else writeNode(n, ";");
			}	
		}
		else{
			writeNode(n, curr.getNodeAuthor().getPropertyValue(property)+";");
		}
	}
	
	/**
	 * Runs only with UpdateProperties, no chosen node and fewer than 256 authors. The first row is
	 * an empty cell followed by author IDs and each matrix row starts with its author's ID;
	 * authors are looked up by matrix index, so matrix rows follow the order of
	 * update.getAuthors().
	 */
	private void exportAdjacencyMatrix(int n) throws Exception{
		if(update != null && curr == null){
			Author[] activeAuthors = update.getAuthors();
			if(activeAuthors.length < 256){
				writeNode(n, "\n");
				writeNode(n, "Adjacency Matrix\n");
				int[][] matrix = update.getDirectContacts();
				writeNode(n, ";");
				for(int i = 0; i < matrix.length; i++){
					writeNode(n, activeAuthors[i].getAuthorID()+";");
				}
				writeNode(n, "\n");
				for(int i = 0; i < matrix.length; i++){
					writeNode(n,activeAuthors[i].getAuthorID()+";");
					for(int j = 0; j < matrix[i].length; j++){
						writeNode(n, matrix[i][j]+";");
					}
					writeNode(n, "\n");
				}
				flushNode(n);
			}
		}
	}
	
	/**
	 * Same layout and conditions as the adjacency matrix, filled from update.getPathMatrix().
	 */
	private void exportDistanceMatrix(int n) throws Exception{
		if(update != null && curr == null){
			Author[] activeAuthors = update.getAuthors();
			if(activeAuthors.length < 256){
				writeNode(n, "\n");
				writeNode(n, "Distance Matrix\n");
				int[][] matrix = update.getPathMatrix();
				writeNode(n, ";");
				for(int i = 0; i < matrix.length; i++){
					writeNode(n,activeAuthors[i].getAuthorID()+";");
				}
				writeNode(n,"\n");
				for(int i = 0; i < matrix.length; i++){
					writeNode(n, activeAuthors[i].getAuthorID()+";");
					for(int j = 0; j < matrix[i].length; j++){
						writeNode(n, matrix[i][j]+";");
					}
					writeNode(n, "\n");
				}
				flushNode(n);
			}
		}
	}
	
	
	/**
	 * Writes the column header, then one line per non-null AUTHOR_LINKEVENT_DETAIL field; each
	 * line opens with its own newline, so the closing newline here ends the last one.
	 */
	private void exportDynamicNodeDetailConfigurations(int n) throws Exception{
		writeNode(n,"Label;Description;isNumeric;Function;Min;Max");
		exportDynamicNodeDetailConfigurations(n, (DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL1);
		exportDynamicNodeDetailConfigurations(n, (DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL2);
		exportDynamicNodeDetailConfigurations(n, (DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL3);
		exportDynamicNodeDetailConfigurations(n, (DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL4);
		exportDynamicNodeDetailConfigurations(n, (DynamicAuthorStringProperty)disc.AUTHOR_LINKEVENT_DETAIL5);
		writeNode(n, "\n");
	}
	
	private void exportDynamicNodeDetailConfigurations(int n, DynamicAuthorStringProperty detail) throws Exception{
		if(detail != null){
			writeNode(n, "\n"+detail.getName()+";"+detail.getDescription()+";"+detail.isNumeric()+";"+detail.getFunctionTypeAsString()+";"+detail.getMinValue()+";"+detail.getMaxValue());
		}
	}	
	
//#################################################################################################################################################	
//#### EXPORTING TIMED NODE PROPERTY VALUES #######################################################################################################
//#################################################################################################################################################	
	

	public void exportNodes(String stepSize, String timeWindow) throws Exception{
		// Timed node export setup: per chunk, the configuration blocks, node detail block and
		// column header. Rows are then appended by exportAuthorPropertyValues, and the files stay
		// open until the caller closes them.
		for(int n = 0; n < count; n++){
			exportConfigurations(stepSize, timeWindow, n);
			exportNodeDetails(n);
			exportHeaderForTimeAnimatedExport(n);
		}
	}
	
	/**
	 * Adds the time settings after the common filter and detail blocks; step size and window are
	 * written exactly as the caller passes them.
	 */
	private void exportConfigurations(String timeStep, String timeWindow, int n) throws Exception{
		exportConfigurations(n);
		exportDynamicNodeDetailConfigurations(n);
		
		writeNode(n, "\nTime animation configurations:\n");
		writeNode(n, "Network Start:;");
		writeNode(n, disc.getFirstMessageDate()+"\n");
		writeNode(n, "Network End:;");
		writeNode(n, disc.getLastMessageDate()+"\n");
		writeNode(n, "Step size:;");
		writeNode(n, timeStep+"\n");
		writeNode(n, "Time window:;");
		writeNode(n, timeWindow+"\n");
		writeNode(n, "Node label:;");
		writeNode(n,graph.getNodeLabelsRepresent()+"\n");
		flushNode(n);
	}
	
	/**
	 * Header for timed rows: three fixed cells, then node IDs, or for a chosen node the names of
	 * the graph's label properties, matching what exportAuthorPropertyValues writes in each row.
	 */
	private void exportHeaderForTimeAnimatedExport(int n) throws Exception{
		writeNode(n, "\nTime step;");
		writeNode(n, "YYYY-MM-DD;");
		writeNode(n, "HH:MM:SS;");
		if(curr ==null) exportActiveNodesDatabaseID(n);
		else exportNodePropertyLabels(n);
	}
	
	private void exportNodePropertyLabels(int n) throws Exception{
		ArrayList properties = graph.getNodeLabelProperties();
		for(int i = 0; i < properties.size(); i++){
			if(properties.get(i).getClass().equals(InternalFrontendProperties.class)){
				if(((InternalFrontendProperties) properties.get(i)).getType() == InternalFrontendProperties.INDEX) writeNode(n, "Index;");
				if(((InternalFrontendProperties) properties.get(i)).getType() == InternalFrontendProperties.GROUP) writeNode(n, "Group;");
				if(((InternalFrontendProperties) properties.get(i)).getType() == InternalFrontendProperties.GROUP_SIZE) writeNode(n, "Group Size;");
			}
			else{
				writeNode(n, ((Property) properties.get(i)).getName()+";");
			}
		}
		writeNode(n, "\n");
	}
	
	/**
	 * Appends one row per chunk for a time step: step number, date and time, then each node's
	 * label (empty for inactive nodes), or the chosen node's value for each label property in
	 * header order.
	 */
	public void exportAuthorPropertyValues(int timeStep, Date date, String time) throws Exception{
		for(int n = 0; n < count; n++){
		
			writeNode(n, timeStep+";");
			// The year is offset by 1900 and getMonth shifts months to 1-12. Nothing is
			// zero-padded, so the fifth of March comes out as month 3, day 5, and 9:05:00 as
			// 9:5:0.
			writeNode(n,(date.getYear()+1900)+"-"+getMonth(date)+"-"+date.getDate()+";");
			writeNode(n, date.getHours()+":"+date.getMinutes()+":"+date.getSeconds()+";");
			if(curr == null){
				Node[] activeNodes = (Node[])activeNodesVector.get(n);
				for(int i = 0; i < activeNodes.length; i++){
					if(activeNodes[i].isActive()) writeNode(n, activeNodes[i].getLabel()+";");
					else writeNode(n, ";");
				}
			}
			else{
				ArrayList properties = graph.getNodeLabelProperties();
				for(int i = 0; i < properties.size(); i++){
					if(properties.get(i).getClass().equals(InternalFrontendProperties.class)){
						if(((InternalFrontendProperties) properties.get(i)).getType() == InternalFrontendProperties.INDEX) {
							exportIndex(n);
					
						}
						if(((InternalFrontendProperties) properties.get(i)).getType() == InternalFrontendProperties.GROUP){
							exportGroup(n);
						}
						if(((InternalFrontendProperties) properties.get(i)).getType() == InternalFrontendProperties.GROUP_SIZE){
							exportGroupSize(n);
						}
					}
					else{
						writeNode(n, curr.getNodeAuthor().getPropertyValue((Property)properties.get(i))+";");
					}
				}
			}
			writeNode(n, "\n");
			flushNode(n);
		}
	}
	
	public BufferedWriter getExportWriter(){
		return export;
	}
	
	public File getNodeExportFile(){
		return exportNodeFile;
	}
	
	public File getEdgeExportFile(){
		return exportEdgeFile;
	}
	public String getNodeExportFilePath(){
		return exportNodePath;
	}
	
	public String getEdgeExportFilePath(){
		return exportEdgePath;
	}
	
	/**
	 * Converts Date's 0-based month to 1-12, so 2 becomes 3; any value outside 0-11 gives 0.
	 */
	private int getMonth(Date d){
		int date = new Integer(d.getMonth());
		
		switch(date){
			case 0: return 1;
			case 1: return 2;
			case 2: return 3;
			case 3: return 4;
			case 4: return 5;
			case 5: return 6;
			case 6: return 7;
			case 7: return 8;
			case 8: return 9;
			case 9: return 10;
			case 10: return 11;
			case 11: return 12;
		}
		return 0;
	}
	
//#################################################################################################################################################	
//#### EXPORTING RELATION PROPERTY VALUES #########################################################################################################
//#################################################################################################################################################	
	
	public void exportEdges(ArrayList properties) throws Exception{
		// Static link export, per chunk: the relation detail block, a two-row header of start and
		// end node IDs, then one row per property with each edge's relation value (empty for
		// inactive edges); the chunk's file is closed last.
		for(int n = 0; n < activeEdgesVector.size(); n++){
			exportEdgeDetailConfigurations(n);
			exportHeaderForStaticEdgeExport(n);
			flushEdge(n);
			for(int i = 0; i < properties.size(); i++){
				writeEdge(n, ((Property) properties.get(i)).getName()+";");
				exportRelationProperty(((Property) properties.get(i)), n);
				writeEdge(n, "\n");
				flushEdge(n);
			}
			closeEdgeExportFile(n);
		}
	}
	
	private void exportEdgeDetailConfigurations(int n) throws Exception{
		writeEdge(n, "Label;Description;isNumeric;Function;Min;Max");
		exportEdgeDetailConfigurations(n,(RelationStringProperty)disc.RELATION_DETAIL1);
		exportEdgeDetailConfigurations(n,(RelationStringProperty)disc.RELATION_DETAIL2);
		exportEdgeDetailConfigurations(n,(RelationStringProperty)disc.RELATION_DETAIL3);
		exportEdgeDetailConfigurations(n,(RelationStringProperty)disc.RELATION_DETAIL4);
		exportEdgeDetailConfigurations(n,(RelationStringProperty)disc.RELATION_DETAIL5);
		writeEdge(n, "\n");
	}
	
	private void exportEdgeDetailConfigurations(int n, RelationStringProperty detail) throws Exception{
		if(detail != null){
			writeEdge(n,"\n"+detail.getName()+";"+detail.getDescription()+";"+detail.isNumeric()+";"+detail.getFunctionTypeAsString()+";"+detail.getMinValue()+";"+detail.getMaxValue());
		}
	}
	
	/**
	 * The start-ID row begins with Property and the end-ID row with one empty cell, so for an edge
	 * from A to B the columns read Property;A above ;B.
	 */
	private void exportHeaderForStaticEdgeExport(int n) throws Exception{
		writeEdge(n, "\nProperty;");
		exportActiveEdgeStartNodeID(n);
		exportActiveEdgeEndNodeID(n);
	}
	
	private void exportActiveEdgeStartNodeID(int n) throws Exception{
		// With a chosen node no IDs are written, only the line break.
		if(curr == null){
			Edge[] activeEdges = (Edge[])activeEdgesVector.get(n);
			for(int i = 0; i < activeEdges.length; i++){
				writeEdge(n, activeEdges[i].getStartNode().getNodeAuthor().getAuthorID()+";");
			}	
		}
		writeEdge(n, "\n");
		flushEdge(n);
	}
	
	private void exportActiveEdgeEndNodeID(int n) throws Exception{
		writeEdge(n, ";");
		if(curr == null){
			Edge[] activeEdges = (Edge[])activeEdgesVector.get(n);
			for(int i = 0; i < activeEdges.length; i++){
				writeEdge(n, activeEdges[i].getEndNode().getNodeAuthor().getAuthorID()+";");
			}
		}
		writeEdge(n, "\n");
		flushEdge(n);
	}
	
	/**
	 * With a chosen node nothing is written, so each property row holds only its name.
	 */
	private void exportRelationProperty(Property property, int n) throws Exception{
		if(curr == null){
			Edge[] activeEdges = (Edge[])activeEdgesVector.get(n);
			for(int i = 0; i < activeEdges.length; i++){
				if(activeEdges[i].isActive()) writeEdge(n, activeEdges[i].getEdgeRelation().getPropertyValue(property)+";");
				else writeEdge(n, ";");
			}	
		}
	}
	
//#################################################################################################################################################	
//#### EXPORTING TIMED RELATION PROPERTY VALUES ###################################################################################################
//#################################################################################################################################################	
	
	public void exportEdges(String stepSize, String timeWindow) throws Exception{
		// Timed link setup per chunk: relation details, time settings and a two-row ID header;
		// rows come from exportRelationPropertyValues, and the files stay open until the caller
		// closes them.
		for(int n = 0; n < countEdge; n++){
			exportEdgeConfigurations(stepSize, timeWindow, n);
			exportHeaderForTimeAnimatedEdgeExport(n);
		}
	}
	
	private void exportEdgeConfigurations(String timeStep, String timeWindow, int n) throws Exception{
		exportEdgeDetailConfigurations(n);
	
		writeEdge(n, "\nTime animation configurations:\n");
		writeEdge(n, "Network Start:;");
		writeEdge(n, disc.getFirstMessageDate()+"\n");
		writeEdge(n, "Network End:;");
		writeEdge(n, disc.getLastMessageDate()+"\n");
		writeEdge(n, "Step size:;");
		writeEdge(n, timeStep+"\n");
		writeEdge(n, "Time window:;");
		writeEdge(n, timeWindow+"\n");
		writeEdge(n, "Link label:;");
		writeEdge(n,graph.getEdgeLabelRepresent()+"\n");
		flushEdge(n);
	}
		
	private void exportHeaderForTimeAnimatedEdgeExport(int n) throws Exception{
		writeEdge(n, "\nTime step;");
		writeEdge(n, "YYYY-MM-DD;");
		writeEdge(n, "HH:MM:SS;");
		exportActiveEdgeStartNodeID(n);
		// Together with the semicolon exportActiveEdgeEndNodeID writes first, this gives three
		// empty cells, so end IDs line up under start IDs past the Time step, YYYY-MM-DD and
		// HH:MM:SS cells.
		writeEdge(n, ";;");
		exportActiveEdgeEndNodeID(n);
	}
	
	/**
	 * Appends one row per link chunk: step, date and time, then each edge's relation label or an
	 * empty cell for inactive edges; with a chosen node the row holds only the three leading
	 * cells.
	 */
	public void exportRelationPropertyValues(int timeStep, Date date, String time) throws Exception{
		for(int n = 0; n < countEdge; n++){
			writeEdge(n, timeStep+";");
			writeEdge(n,(date.getYear()+1900)+"-"+getMonth(date)+"-"+date.getDate()+";");
			writeEdge(n, date.getHours()+":"+date.getMinutes()+":"+date.getSeconds()+";");
			if(curr==null){
				Edge[] activeEdges = (Edge[])activeEdgesVector.get(n);
				for(int i = 0; i < activeEdges.length; i++){
					if(activeEdges[i].isActive()) writeEdge(n, activeEdges[i].getRelationLabel()+";");
					else writeEdge(n, ";");
				}
			}
			writeEdge(n, "\n");
			flushEdge(n);
		}
	}
	
//#################################################################################################################################################	
//#### EXPORTING MESSAGE PROPERTY VALUES #########################################################################################################
//#################################################################################################################################################
	
	public void exportMessages() throws Exception{
		// Writes the relation detail block, a header of message property names, one row per active
		// message, a table of sender-recipient pairs and a table of parent links, then closes the
		// file. Rows here start with a newline instead of ending with one.
		exportMessageDetailConfigurations();
		exportHeaderForStaticMessageExport(disc.getMessagePropertyTypes());
		flushMessage();
		Message[] messages = disc.getMessageList();
		for(Message m : messages){
			if(m.isActive()) exportMessage(m);
		}
		writeMessage("\n");
		writeMessage("\nLinkeventID;Sender-ID;Recipient-ID");
		for(Message m : messages){
			if(m.isActive()) exportSenderRecieverRelation(m);
		}
		writeMessage("\n");
		writeMessage("\nLinkeventID;ParentLinkevent-ID");
		for(Message m : messages){
			if(m.isActive()) exportParentLinkevents(m);
		}
		closeMessageExportFile();
	}
	
	private void exportParentLinkevents(Message m) throws Exception{
		Message[] parents = m.getParentMessages();
		// A null parent list writes nothing, and inactive parents are skipped.
		if(parents != null){
			for(Message p : parents){
				if(p.isActive()) writeMessage("\n"+m.getMessageID()+";"+p.getMessageID());
			}
		}
		flushMessage();
	}
	
	private void exportSenderRecieverRelation(Message m) throws Exception{
		// One row per pair of an active sender and an active recipient: 2 senders and 3
		// recipients, all active, give 6 rows. A null recipient list gives no rows.
		Author[] senders = m.getAuthors();
		Author[] recipients = m.getRecipients();
		for(Author s : senders){
			if(recipients != null){
				for(Author r : recipients){
					if(s.isActive() && r.isActive()) writeMessage("\n"+m.getMessageID()+";"+s.getAuthorID()+";"+r.getAuthorID());
				}
			}
		}
		flushMessage();
	}
	
	/**
	 * Uses the RELATION_DETAIL fields, the same ones written into the link files.
	 */
	private void exportMessageDetailConfigurations() throws Exception{
		writeMessage("Label;Description;isNumeric;Function;Min;Max");
		exportMessageDetailConfigurations((RelationStringProperty)disc.RELATION_DETAIL1);
		exportMessageDetailConfigurations((RelationStringProperty)disc.RELATION_DETAIL2);
		exportMessageDetailConfigurations((RelationStringProperty)disc.RELATION_DETAIL3);
		exportMessageDetailConfigurations((RelationStringProperty)disc.RELATION_DETAIL4);
		exportMessageDetailConfigurations((RelationStringProperty)disc.RELATION_DETAIL5);
		writeMessage("\n");
	}
	
	private void exportMessageDetailConfigurations(RelationStringProperty detail) throws Exception{
		if(detail != null){
			writeMessage("\n"+detail.getName()+";"+detail.getDescription()+";"+detail.isNumeric()+";"+detail.getFunctionTypeAsString()+";"+detail.getMinValue()+";"+detail.getMaxValue());
		}
	}
	
	private void exportHeaderForStaticMessageExport(Property[] properties) throws Exception{
			writeMessage("\nLinkevent-ID;");
			for(Property prop : properties){
				writeMessage(prop.getName()+";");
			}
	}
	
	/**
	 * Values follow disc.getMessagePropertyTypes(), the same call that builds the header, so each
	 * value sits under its property name.
	 */
	private void exportMessage(Message m) throws Exception{
			writeMessage("\n"+m.getMessageID()+";");
			Property[] properties = disc.getMessagePropertyTypes();
			for(Property prop : properties){
				writeMessage(m.getPropertyValue(prop)+";");
			}
			flushMessage();
	}
		
	public String getMessageExportFilePath() {
		return exportMessagePath;
	}
	
}
