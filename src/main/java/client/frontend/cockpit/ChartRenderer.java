/*
 * Base Swing panel for the charts, holding a name and the font used for labels, and able to render
 * itself into a JPEG file. desFont stays null until initialize or setDesFont sets it.
 */
package client.frontend.cockpit;

import client.frontend.graphics.JPEGImageWriter;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.JPanel;

class ChartRenderer extends JPanel {

    private String name = "";
    private Font desFont;
    
    protected void initialize() {
        this.setVisible(true);
        this.desFont = new Font("", 0, 10);
    }
    
    public void saveToImage(int w, int h) {

        String fileName = "Test.jpg";
        float quality = 0.9f;

        // Paints this panel into an off-screen RGB buffer of the requested size and writes it as
        // Test.jpg in the working directory at quality 0.9. Any failure is printed rather than
        // thrown.
        BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);        

        Graphics2D big2d = bi.createGraphics();
        this.paint(big2d);

        try (FileOutputStream fos = new FileOutputStream(
                    new File(fileName))) {

            JPEGImageWriter.write(bi, quality, fos);

        }

        catch (Exception ex) {

            ex.printStackTrace();

        }
    }

    public Font getDesFont() {
        return this.desFont;
    }

    public void setDesFont(Font des) {
        this.desFont = des;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;

    }

    
}
