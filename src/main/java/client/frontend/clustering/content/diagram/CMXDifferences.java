/*
 * Opens a window that charts the similarity of each merge step of a clustering. The method is
 * passed to a LevelSimilarityPanel, which draws the bars, and the panel sits inside a scroll pane.
 */
package client.frontend.clustering.content.diagram;

import client.frontend.clustering.content.method.ClusteringMethod;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Difference JFrame
 * offers representation of differences in similarities of each clustering step
 */

public class CMXDifferences extends JFrame {

    /* visual components */
    private  LevelSimilarityPanel panel;
    private JScrollPane scrollPane;
    ClusteringMethod test;

    /**
     * Constructor
     */
    public CMXDifferences(ClusteringMethod test) {
        super("CMXDifferences");
        this.test = test;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        panel = new LevelSimilarityPanel(test);
        scrollPane = new JScrollPane(panel);
        // Matches the 800 by 200 size the panel asks for while painting, so pack() fits the window
        // to the chart.
        scrollPane.setPreferredSize(new Dimension(800, 200));
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        scrollPane.setAutoscrolls(true);
        add(scrollPane);
        pack();
    }
}
