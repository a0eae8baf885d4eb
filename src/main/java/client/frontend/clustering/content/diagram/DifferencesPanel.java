/*
 * Draws a bar chart of the similarity differences the clustering method reports, one bar per
 * entry. Positive values rise in orange above a baseline, and all other values hang below it in
 * blue. The values are read again from the method on every repaint, so the chart follows the
 * method's current state.
 */
package client.frontend.clustering.content.diagram;

import client.frontend.clustering.content.method.ClusteringMethod;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * JPanel that creates the resulting graphic for the display of differences in similarities within the iterative process
 */

public class DifferencesPanel extends JPanel {
    private ClusteringMethod method;

    /**
     * Constructor
     */
    public DifferencesPanel(ClusteringMethod method){

        this.method = method;

        setLayout(new BorderLayout());

        setLayout(new BorderLayout());
        setBackground(new Color(240, 240, 240));
        setVisible(true);

    }

    /**
     * method for painting this JPanel
     * @param g graphics context
     */
    @Override
    public void paintComponent(Graphics g){
        super.paintComponent(g);
        // cast to Graphics2D
        Graphics2D gn = (Graphics2D) g.create();
        gn.setStroke(new BasicStroke(1));
        setPreferredSize(new Dimension(800,200));

        Vector<Double> maxSims = method.getMaxSimDifferences();

        // Both extremes start at zero, so max stays 0 when no value is positive and min stays 0
        // when none is negative; the scaling below depends on these two values.
        double max = 0;
        double min = 0;
        for(int i=0;i<maxSims.size();i++){
            if(maxSims.get(i)>max){
                max = maxSims.get(i);
            }
            if(maxSims.get(i)<min){
                min = maxSims.get(i);
            }
        }
        // set Default width settings
        int gap = 0;
        // Integer division spreads 770 px over the entries, so at least one entry is needed.
        // Example: 100 entries give 7, which is over 5, so bars become 5 px wide with a 2 px gap.
        double width = 770/maxSims.size();
        if(width>5) {
            width = width - 2;
            gap = 2;
        }

        double maxHeight;
        double minHeight;

        // With no negative value, positive bars get the full 180 px and the baseline sits at y
        // 190.
        maxHeight = min<0 ? (-1*max/min)*180 : 180;
        minHeight = min<0 ? (1-(-1*max/min))*180 : 0;

        gn.setColor(Color.BLUE);

        for(int i=0;i<maxSims.size();i++){
            if (maxSims.get(i)>0){



                // The largest value reaches the full maxHeight; for example, max 0.5 and value
                // 0.25 with maxHeight 180 give a 90 px bar whose top is at y 100, ending on the
                // baseline.
                double iHeigth = maxHeight*maxSims.get(i)/max;
                double x = 10 + (i)*width + (gap*i);
                double y = 10 + maxHeight - iHeigth;
                double w = width;
                double h = iHeigth;

                gn.setColor(new Color(230, 150, 52));
                gn.fill(new Rectangle2D.Double(x, y, w, h));
                gn.setColor(Color.DARK_GRAY);
                gn.draw(new Rectangle2D.Double(x, y, w, h));



            }

            else {

                double x = 10 + (i)*width + (gap*i);
                double y = 10 + maxHeight;

                // Zero values also land in this branch and get a zero-height bar.
                double iHeigth = min<0 ? minHeight*maxSims.get(i)/min : 0;

                gn.setColor(new Color(102, 122, 205));
                gn.fill(new Rectangle2D.Double(x, y, width, iHeigth));
                gn.setColor(Color.DARK_GRAY);
                gn.draw(new Rectangle2D.Double(x, y, width, iHeigth));

            }


        }



        gn.setColor(Color.BLACK);
        gn.drawLine(10,10,10,190);
        gn.dispose();
    }


}
