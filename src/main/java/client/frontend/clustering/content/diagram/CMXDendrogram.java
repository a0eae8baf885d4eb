package client.frontend.clustering.content.diagram;

import backend.genericElements.Author;
import backend.genericElements.Discourse;

import client.frontend.clustering.content.element.Cluster;
import client.frontend.clustering.content.element.Layer;
import client.frontend.clustering.content.method.ClusteringMethod;
import client.frontend.clustering.content.test.Clustering;

import java.awt.BorderLayout;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Dendrogram JFrame
 * offers a TreeView of the cluster hierarchy
 */

public class CMXDendrogram extends JFrame {

    /* visual components */
    private JTree tree;
    private JScrollPane scrollPane;

    /* content */
    ClusteringMethod test;

    /**
     * Constructor
     */
    public CMXDendrogram(ClusteringMethod test) {
        super("CMXDendrogram");
        this.test = test;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The tree is built before the JTree because the JTree needs its root at construction; the
        // empty string passed here is ignored.
        DefaultMutableTreeNode root = initTreeRoot("");
        tree = new JTree(root);
        scrollPane = new JScrollPane(tree);
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        pack();
    }

    /**
     * Builds Tree structure for the the Top Cluster (i.e. all authors)
     * @return rootNode - root node for the tree structure
     * @param file not used
     */
    private DefaultMutableTreeNode initTreeRoot(String file) {
        int size = test.getLayers().size();
        // The last layer is taken as the top of the hierarchy and its first cluster as the root,
        // so at least one layer holding one cluster is required.
        Cluster rootCluster = test.getLayers().get(size-1).getClusters().get(0);
        DefaultMutableTreeNode root =
                new DefaultMutableTreeNode(rootCluster.getName());
        treeWalk(rootCluster, root);
        return root;
    }

    /**
     * recursively walks through the tree structure and adds children nodes
     * @param c current Cluster/leaf of the structure
     * @param parentCluster parent node in the tree structure
     */
    public static void treeWalk(Cluster c, DefaultMutableTreeNode parentCluster) {
        // Clusters with no child nodes add nothing here; a caller only reaches them through their
        // parent's loop.
        DefaultMutableTreeNode childCluster = null;


        if(c.hasChildNodes()) {
            Vector<Cluster> list = c.getChildNodes();
            int len = list.size();
            Cluster child;
            for(int i = 0; i < len; i++) {
                child = list.get(i);
                // Clusters with more than one author become inner nodes and are walked further;
                // all others become leaves labelled with their first author's ID, so each needs at
                // least one author.
                if(child.getAuthors().size() > 1) {
                    childCluster = new DefaultMutableTreeNode(child.getName());
                    parentCluster.add(childCluster);
                    treeWalk(list.get(i), childCluster);
                } else {
                    childCluster = new DefaultMutableTreeNode(child.getAuthors().get(0).getAuthorID());
                    parentCluster.add(childCluster);
                }


            }
        }
    }

    /**
     * Reads a serialized Discourse and runs a clustering on it
     * @param args String[] default
     */
    public static void main(String[] args) {
        try {
            // Read the object from a file
            FileInputStream fInStream = new FileInputStream("G://disc");
            Discourse disc;
            try {
                // Closing the ObjectInputStream below also closes this file stream.
                ObjectInputStream oInStream = new ObjectInputStream(fInStream);
                disc = (Discourse) oInStream.readObject();
                oInStream.close();
            } finally {
                fInStream.close();
            }

            // This only runs the clustering on the read Discourse; no window is opened.
            Clustering test = new Clustering(disc);
            test.initClustering();

        }catch(FileNotFoundException e){
            e.printStackTrace();
        }
        catch(IOException e){
            e.printStackTrace();
        }
        catch(ClassNotFoundException e){
            e.printStackTrace();
        }
    }
}
