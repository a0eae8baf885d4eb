/*
 * Draws one orange bar per merging similarity of a hierarchical clustering, in order. Bars are
 * scaled so that the largest similarity fills 180 px above a baseline at y 190. The similarities
 * are fetched from the method on every repaint.
 */
package client.frontend.clustering.content.diagram;

import client.frontend.clustering.content.measure.Similarity;
import client.frontend.clustering.content.method.ClusteringMethod;
import client.frontend.clustering.content.method.HierarchicalClustering;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.JPanel;

public class LevelSimilarityPanel extends JPanel {

    private ClusteringMethod method;

    public LevelSimilarityPanel(ClusteringMethod method){

        this.method = method;

        setLayout(new BorderLayout());

        setLayout(new BorderLayout());
        setBackground(new Color(240, 240, 240));
        setVisible(true);

    }

    @Override
    public void paintComponent(Graphics g){
        super.paintComponent(g);
        // cast to Graphics2D
        Graphics2D gn = (Graphics2D) g.create();
        gn.setStroke(new BasicStroke(1));
        setPreferredSize(new Dimension(800,200));

        // The method must be a HierarchicalClustering, or this cast throws on every repaint.
        Vector<Similarity> sims = ((HierarchicalClustering) method).getMergingSims();

        double max = 0;
        double min = 0;
        for(int i=0;i<sims.size();i++){
            if(sims.get(i).getSim()>=max){
                max = sims.get(i).getSim();
            }
            if(sims.get(i).getSim()<=min){
                min = sims.get(i).getSim();
            }
        }
        // set Default width settings
        int gap = 0;
        // Integer division of 770 px by the entry count, so at least one similarity is needed.
        // Example: 50 entries give 15, which becomes 13 px bars with 2 px gaps.
        double width = 770/sims.size();
        if(width>5) {
            width = width - 2;
            gap = 2;
        }

        double maxHeight;

       maxHeight = 180;

        gn.setColor(Color.BLUE);

        for(int i=0;i<sims.size();i++){
            double v = sims.get(i).getSim();
            // Height is relative to the largest similarity: with max 0.8, a value of 0.4 gives 90
            // px, drawn from y 100 down to the baseline.
            double iHeigth = maxHeight*v/max;
            double x = 10 + (i)*width + (gap*i);
            double y = 10 + maxHeight - iHeigth;
            double w = width;
            double h = iHeigth;

            gn.setColor(new Color(230, 150, 52));
            gn.fill(new Rectangle2D.Double(x, y, w, h));
            gn.setColor(Color.DARK_GRAY);
            gn.draw(new Rectangle2D.Double(x, y, w, h));





        }



        gn.setColor(Color.BLACK);
        // Draws a 1 px strip along the baseline at y 190, followed by the left axis and a
        // horizontal line at y 120.
        gn.fill(new Rectangle2D.Double(10,10+maxHeight,790,1));
        gn.drawLine(10,10,10,190);
        gn.drawLine(10,120,770,120);
        gn.dispose();
    }
}
