package client.frontend.graph.parameterMapping;

import java.util.ArrayList;

/**
 * Wraps one of the type constants below; toString uses the constant as an index into Names, so
 * type must be 0-6.
 */
public class InternalFrontendProperties {
	private static ArrayList Names=new ArrayList();
	final public static int NONE=0;
	final public static int GROUP=1;
	final public static int CONSTANT=2;
	final public static int INDEX=3;
	final public static int CLUSTERING=4;
	final public static int EGOVIEW_DEPTH=5;
	final public static int GROUP_SIZE=6;
	
	int type;
	
	public InternalFrontendProperties(int ntype){
	  type=ntype;
	  // Names is shared by all instances; the first construction inserts the seven labels at
	  // positions 0-6, so those positions always hold them.
	  if(!Names.isEmpty()) return;
	  Names.add(0,"None");
	  Names.add(1,"Group");
	  Names.add(2,"Constant");
	  Names.add(3,"Index");
	  Names.add(4,"Clustering");
	  Names.add(5,"EgoView Depth");
	  Names.add(6,"Group Size");
	}
	
	public String toString(){
	  return (String)Names.get(type);
	}
	
	/**
	 * @return Returns the type.
	 */
	public int getType() {
		return type;
	}
	
	/**
	 * @return Returns the names.
	 */
	public ArrayList getNames() {
		return Names;
	}
}
