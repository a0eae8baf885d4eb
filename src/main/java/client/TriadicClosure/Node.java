/*
 * Holds one network node as plain data: its id, network id, alias id and five detail strings, each
 * set once from the constructor's arguments.
 */
package client.TriadicClosure;

public class Node{
	int nodeID;
	int networkid;
	int AliasID;
  String detail1;
  String detail2;
  String detail3;
  String detail4;
  String detail5;

  /**
    creates a Node-Object
  */
	public Node (int id, int nwid, int aliasid, String data1to5, String data2to5, String data3to5, String data4to5, String data5to5) {
		nodeID = id;
    networkid = nwid;
    AliasID = aliasid;
    detail1 = data1to5;
    detail2 = data2to5;
    detail3 = data3to5;
    detail4 = data4to5;
    detail5 = data5to5;
		}
}
