package client.frontend.clustering.content.diagram;

import client.frontend.clustering.content.method.ClusteringMethod;
import client.frontend.clustering.content.method.EgoViewClustering;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Temperature Window JFrame
 * offers Temperature View of similarities of every author with each other
 * only View for ego-support methods during clustering process
 */

public class CMXTemperature extends JFrame {

    /* visual components */
    private TemperaturePanel panel;
    private JScrollPane scrollPane;
    ClusteringMethod test;

    /**
     * Constructor
     */
    public CMXTemperature(ClusteringMethod test) {
        super("CMXTemperature");
        this.test = test;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // TODO: ist die methode nicht ego-support muss ein Fenster mit Systemmeldung kommen statt der Temperatur View
        panel = new TemperaturePanel((EgoViewClustering) test);
        scrollPane = new JScrollPane(panel);
        // 800x600 is only the initial viewport; the panel sets its own preferred size from the
        // screen width and the author count.
        scrollPane.setPreferredSize(new Dimension(800, 600));
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setAutoscrolls(true);
        add(scrollPane);
        pack();


    }
}
