/*
 * Paints one horizontal stacked bar per author, showing how that author's similarities spread over
 * eleven levels from 0 to 1, plus a colour legend. paintComponent reads each author's similarity
 * list from the ego-view method, turns it into percentages per level and passes them to
 * drawTemperatureBox. Authors are laid out in columns whose count is derived from the screen
 * width.
 */
package client.frontend.clustering.content.diagram;

import backend.genericElements.Author;

import client.frontend.clustering.content.measure.Similarity;
import client.frontend.clustering.content.method.EgoViewClustering;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.geom.Rectangle2D;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * JPanel that creates the resulting rectangle for the Temperature Representation of all authors
 */

public class TemperaturePanel extends JPanel {
    private  EgoViewClustering method;

    /**
     * Constructor
     */
    public TemperaturePanel() {
        setBackground(new Color(240, 240, 240));
    }

    public TemperaturePanel(EgoViewClustering method){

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
        Enumeration<Author> authors = method.getEgoViewSims().keys();
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Columns are 150 px wide; for example, a 1920 px screen gives 12 columns, and 30 authors
        // then need 30/12+1 = 3 rows.
        int columns = (d.width-100)/150;

        int rows = method.getEgoViewSims().size()/columns;
        rows++;
        int help = rows;
        int column = 0;
        setPreferredSize(new Dimension(d.width-20, (rows*30)+20));

        // Authors fill each column from top to bottom: help counts down the rows left, and when it
        // reaches 0 the next column starts.
        while(authors.hasMoreElements()){
            Author curr = authors.nextElement();
            Vector<Similarity> sims = method.getEgoViewSims().get(curr);
            double[] temperature = new double[11];
            for(int i=0;i<sims.size();i++){
                if(!(sims.get(i).getFirst().getAuthors().get(0) == curr)){
                    // Rounds to the nearest tenth to pick one of the 11 buckets, so similarities
                    // must lie between 0 and 1; for example, 0.76 lands in bucket 8.
                    int value = (int)Math.round(sims.get(i).getSim()*10);
                    temperature[value]++;
                } else {
                    int value = (int)Math.round(sims.get(i).getSim()*10);
                    temperature[value]++;
                }
            }

            for(int i=0;i<temperature.length;i++){
                // Converts counts to a percentage of all of the author's similarities; for
                // example, 3 of 4 in one bucket become 75, which is also that segment's width in
                // pixels.
                temperature[i]= 100*temperature[i]/sims.size();
            }
            drawTemperatureBox(gn, (curr.getAuthorID()+""), 10+150*column+10, 10+30*(rows-help), temperature);


            help--;
            if(help==0){
                help = rows;
                column++;
            }
        }
        drawLegend(gn, 10+(columns*150)+20,10);
        gn.dispose();


    }

    public void drawLegend(Graphics2D gn, int x, int y){

        gn.setColor(Color.BLACK);

        gn.drawString("Legend: ", x, y+10);
        y = y+20;
        gn.setColor(new Color(255,255,255));
        gn.fill(new Rectangle2D.Double(x, y, 20, 10));
        gn.setColor(Color.BLACK);
        gn.draw(new Rectangle2D.Double(x, y, 20, 10));
        gn.drawString("0 %", x+30, y+10);
        for(int i=1;i<=10;i++){
            // The colour runs from yellow toward red by lowering the green part: i 1 gives 229 and
            // i 10 gives 0.
            gn.setColor(new Color(255,255*(10-i)/10,0));
            gn.fill(new Rectangle2D.Double(x, y+i*15, 20, 10));
            gn.setColor(Color.BLACK);
            gn.draw(new Rectangle2D.Double(x, y+i*15, 20, 10));
            gn.drawString(i+"0 %", x+30, y+i*15+10);
        }
    }

    public void drawTemperatureBox(Graphics2D gn, String name, int x, int y, double[] temps){
        int labelSize = 40;
        gn.setColor(Color.BLACK);
        gn.drawString(name, x, y+20);

        gn.setColor(Color.GRAY);
        // A grey backdrop, offset by 2 px, behind the 100 px bar.
        gn.fill(new Rectangle2D.Double(x+labelSize+2, y+2, 100, 20));
        double help = 0;

        // Segments run from the highest bucket to the lowest, left to right, each as wide as its
        // percentage, so together they fill the 100 px box.
        for(int i=10;i>0;i--){
            gn.setColor(new Color(255,255*(10-i)/10,0));
            gn.fill(new Rectangle2D.Double(x + help + labelSize, y, temps[i], 20));
            help = help + temps[i];

        }


        // Bucket 0 is drawn last, in white, at the right end of the bar.
        gn.setColor(new Color(255,255,255));
        gn.fill(new Rectangle2D.Double(x + help + labelSize, y, temps[0], 20));
        help = help + temps[0];

        gn.setColor(Color.BLACK);
        gn.draw(new Rectangle2D.Double(x + labelSize, y, 100, 20));


    }





}
