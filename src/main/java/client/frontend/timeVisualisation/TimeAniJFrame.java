/*
 * A window that shows two text labels at fixed pixel positions on a white background and can be
 * moved by dragging anywhere on it: a press stores where the pointer sits inside the frame, and
 * each drag moves the frame by how far the pointer has moved from that point.
 */
package client.frontend.timeVisualisation;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class TimeAniJFrame extends JFrame{
    
    public JLabel networkStart;
    
    public JLabel networkEnd;
    
    public JLabel info;
    
    public TimeAniJFrame(){
         this.networkStart = new JLabel("NetworkStart:"); 
         networkStart.setBounds(1,1, 200, 25);         
         this.networkEnd = new JLabel("NetworkEnd:");
         networkEnd.setBounds(1,25, 200, 25);
         
         // With no layout manager, the setBounds rectangles above are the labels' only
         // positioning.
         this.getContentPane().setLayout(null);
         this.getContentPane().add(networkStart);
         this.getContentPane().add(networkEnd);
         this.getContentPane().setBackground(Color.WHITE);
         // Declared final so both anonymous listeners below can share it.
         final Point origin = new Point();
         // Mouse listener that records the press point
         this.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e){
               origin.setLocation(e.getX(), e.getY());
            }
         });
         // Add a mouse motion listener that moves the window while it is
         // dragged with a button other than the right one.
         this.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent e) {
               if (!e.isMetaDown()) {
                  Point p = TimeAniJFrame.this.getLocation();
                  // Event coordinates are relative to the frame, so after the move the pointer is
                  // back at the stored offset and origin never needs updating; e.g. frame at
                  // (100,100), press at (10,10), drag to (15,12) moves the frame to (105,102).
                  TimeAniJFrame.this.setLocation(p.x + e.getX() - origin.x, p.y + e.getY() - origin.y);
               }
            }
         });
    }
            
}
