package client.frontend.analyzer.gui;
import client.TriadicClosure.ThreadHelper;
import client.frontend.control.VisualisationSettings;
import client.frontend.control.VisualizationDataControl;
import client.frontend.control.VisualizationFlowControl;
import client.frontend.graphLayout.FRLayout;
import client.frontend.graphLayout.FRLayout3D;
import client.frontend.graphics.Basic2DVisualisationRenderer;
import client.frontend.graphics.Test3DVisualisationRenderer;
import client.frontend.gui.CommetrixGui;
import client.frontend.gui.dialogs.MessageDialog;
import client.frontend.gui.dialogs.config.CMXConfig;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.ImageComponent2D;
import javax.media.j3d.Screen3D;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.vecmath.Color3f;

// Player-control, colour and export handlers of the analyzer window.
public class CMXAnalyzer extends JFrame implements CommetrixGui{
	//Components
	private JPanel visualization_panel;
	private JPanel navigation_panel;
	
	private JButton cmx_player_time_start_button;
	private JButton cmx_player_time_pause_button;
	private JButton cmx_player_2d3d_button;
	private JButton cmx_player_toggle_node_label_button;
	private JButton cmx_player_filter_pos_button;
	private JButton cmx_player_filter_neg_button;
	private JButton cmx_player_fade_button;
	
	private ImageIcon cmx_player_time_start_button_logo;
	private ImageIcon cmx_player_time_pause_button_logo;
	private ImageIcon cmx_player_time_pause_button_logo_pressed;
	private ImageIcon cmx_player_filter_pos_button_logo;
	private ImageIcon cmx_player_filter_pos_button_logo_pressed;
	private ImageIcon cmx_player_filter_neg_button_logo;
	private ImageIcon cmx_player_filter_neg_button_logo_pressed;
	private ImageIcon cmx_player_filter_fade_button_logo;
	private ImageIcon cmx_player_toggle_node_label_button_logo;
	private ImageIcon cmx_player_toggle_node_label_button_logo_pressed;
	private ImageIcon cmx_player_2d3d_button_logo;	
	private ImageIcon cmx_player_2d3d_button_logo_pressed;	

	private JComboBox node_color_represents_combobox;
	private JToggleButton node_label_button;
	private JComboBox node_label_combobox;	
	
	//attributes
	private CMXAnalyzer gui = this;
	private VisualizationDataControl dataControl;
	private VisualizationFlowControl flowControl;
	private CMXConfig config;
	
	/**
	 * Player state flags; each one mirrors the icon currently shown on its button.
	 */
	private boolean cmx_player_state_time_ani;
	private boolean cmx_player_state_resume_state;
	private boolean cmx_player_state_3dmode;
	private boolean cmx_player_state_nodelabel;
	private boolean cmx_player_state_posfilter;
	private boolean cmx_player_state_negfilter;
	private boolean cmx_player_state_fademode;
	private boolean cmx_player_custom_node_color;
	
	/**
	 * Stops and resets the time animation and re-enables the 2D/3D button, which can only be used
	 * while the animation is not running.
	 */
	public void cmxPlayerStopTimeAni(){
		dataControl.getTimeVisualization().stop();
		dataControl.getTimeVisualization().reset();
		cmx_player_2d3d_button.setEnabled(true);	
		cmx_player_state_time_ani = false;
		cmx_player_time_start_button.setIcon(cmx_player_time_start_button_logo);
		cmx_player_time_pause_button.setIcon(cmx_player_time_pause_button_logo);
	}
	
	/**
	 * A press while the animation runs pauses it and remembers that it can resume; the next press
	 * resumes it. If the animation is neither running nor paused, nothing happens.
	 */
	public void cmxPlayerPauseTimeAni(){
		if (cmx_player_state_time_ani) {			
			dataControl.getTimeVisualization().stop();
			cmx_player_state_resume_state = true;
			cmx_player_state_time_ani = false;
			cmx_player_time_pause_button.setIcon(cmx_player_time_pause_button_logo_pressed);
			cmx_player_time_start_button.setIcon(cmx_player_time_start_button_logo);
		} else if (cmx_player_state_resume_state) {
			dataControl.getTimeVisualization().resume();
			cmx_player_state_resume_state = false;
			cmx_player_state_time_ani = true;
			cmx_player_time_pause_button.setIcon(cmx_player_time_pause_button_logo);
		}
	}
	
	public void cmxPlayerTogglePosFilter(){
		if (cmx_player_state_posfilter) {
			// Turning the positive filter off while the negative filter stays on falls back to the
			// negative-only selection rather than showing all edges.
			if (cmx_player_state_negfilter) {	
				cmx_player_state_posfilter = false;
				
				cmx_player_filter_pos_button.setIcon(cmx_player_filter_pos_button_logo);
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					//check whether link is negative, positive or neutral.	
					Boolean pos = false;
					Boolean neg = false;
					Boolean neu = false; 
					for (int ii = 0; ii < dataControl.getGraph().edges[i].getEdgeRelation().getMessages().length; ii++){
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("-1"))
								neg = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("1"))
							pos = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("0"))
							neu = true;	
					}
					
					//leave only the negative once.
					if (!pos && neg && !neu) {
						dataControl.getGraph().edges[i].setInSelection(true);
					} else {
						dataControl.getGraph().edges[i].setInSelection(false);						
					}
				}
				

			} else {
				cmx_player_state_posfilter = false;
				cmx_player_filter_pos_button.setIcon(cmx_player_filter_pos_button_logo);
				// With neither filter active, every edge is selected again.
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					dataControl.getGraph().edges[i].setInSelection(true);
				}
			}
		} else {
			if (cmx_player_state_negfilter) {
				cmx_player_state_posfilter = true;
				cmx_player_filter_pos_button.setIcon(cmx_player_filter_pos_button_logo_pressed);
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					//check whether link is negative, positive or neutral.	
					Boolean pos = false;
					Boolean neg = false;
					Boolean neu = false;
					for (int ii = 0; ii < dataControl.getGraph().edges[i].getEdgeRelation().getMessages().length; ii++){
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("-1"))
								neg = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("1"))
							pos = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("0"))
							neu = true;						
					}
					
					//leave only the ones that are both positive and negative.
					if (pos && neg && !neu) {
						dataControl.getGraph().edges[i].setInSelection(true);
					} else {
						dataControl.getGraph().edges[i].setInSelection(false);
					}
				}
			} else {
				cmx_player_state_posfilter = true;
				cmx_player_filter_pos_button.setIcon(cmx_player_filter_pos_button_logo_pressed);
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					//check whether link is negative, positive or neutral.	
					Boolean pos = false;
					Boolean neg = false;
					Boolean neu = false;
					for (int ii = 0; ii < dataControl.getGraph().edges[i].getEdgeRelation().getMessages().length; ii++){
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("-1"))
								neg = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("1"))
							pos = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("0"))
							neu = true;							
					}				
					
					//leave only the positive once.
					if (pos && !neg && !neu) {
						dataControl.getGraph().edges[i].setInSelection(true);
					} else {
						dataControl.getGraph().edges[i].setInSelection(false);
					}
				}
			}
		}
		// The layout temperature is raised to its maximum and the layout thread resumed so the
		// graph settles again around the new selection.
		dataControl.getLayout().setTempToMax();
		flowControl.threadResume();
		this.repaint();
		dataControl.getGraph().updateGraph();
		dataControl.getRenderer().redraw();
	}
	
	public void cmxPlayerToggleNegFilter(){
		if (cmx_player_state_negfilter) {
			// Turning the negative filter off while the positive filter stays on falls back to the
			// positive-only selection.
			if (cmx_player_state_posfilter) {	
				cmx_player_state_negfilter = false;
				cmx_player_filter_neg_button.setIcon(cmx_player_filter_neg_button_logo);
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					//check whether link is negative, positive or neutral.	
					Boolean pos = false;
					Boolean neg = false;
					Boolean neu = false;
					for (int ii = 0; ii < dataControl.getGraph().edges[i].getEdgeRelation().getMessages().length; ii++){
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("-1"))
								neg = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("1"))
							pos = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("0"))
							neu = true;						
					}
					
					//leave only the positive once.
					if (pos && !neg && !neu) {
						dataControl.getGraph().edges[i].setInSelection(true);
					} else {
						dataControl.getGraph().edges[i].setInSelection(false);
					}
				}
				
	
			} else {
				cmx_player_state_negfilter = false;
				cmx_player_filter_neg_button.setIcon(cmx_player_filter_neg_button_logo);
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					dataControl.getGraph().edges[i].setInSelection(true);
				}
			}
		} else {
			if (cmx_player_state_posfilter) {
				cmx_player_state_negfilter = true;
				cmx_player_filter_neg_button.setIcon(cmx_player_filter_neg_button_logo_pressed);
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					//check whether link is negative, positive or neutral.	
					Boolean pos = false;
					Boolean neg = false;
					Boolean neu = false; 
					for (int ii = 0; ii < dataControl.getGraph().edges[i].getEdgeRelation().getMessages().length; ii++){
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("-1"))
								neg = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("1"))
							pos = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("0"))
							neu = true;						
					}
					
					//leave only the ones that are both positive and negative.
					if (pos && neg && !neu) {
						dataControl.getGraph().edges[i].setInSelection(true);
					} else {
						dataControl.getGraph().edges[i].setInSelection(false);
					}
				}
			} else {
				cmx_player_state_negfilter = true;
				cmx_player_filter_neg_button.setIcon(cmx_player_filter_neg_button_logo_pressed);
				for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
					//check whether link is negative, positive or neutral.	
					Boolean pos = false;
					Boolean neg = false;
					Boolean neu = false; 
					for (int ii = 0; ii < dataControl.getGraph().edges[i].getEdgeRelation().getMessages().length; ii++){
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("-1"))
								neg = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("1"))
							pos = true;
						if (dataControl.getGraph().edges[i].getEdgeRelation().getMessages()[ii].getDetail5().getDetail().equals("0"))
							neu = true;						
					}
					
					//leave only the negative once.
					if (neg && !pos && !neu) {
						dataControl.getGraph().edges[i].setInSelection(true);
					} else {
						dataControl.getGraph().edges[i].setInSelection(false);
					}
				}
			}
		}
		dataControl.getLayout().setTempToMax();
		flowControl.threadResume();	
		this.repaint();		
		dataControl.getGraph().updateGraph();
		dataControl.getRenderer().redraw();
	}
	
	public void cmxPlayerToggleNodeLabel(){
		if (cmx_player_state_nodelabel){
			node_label_button.setSelected(false);
			cmx_player_toggle_node_label_button.setIcon(cmx_player_toggle_node_label_button_logo);
			cmx_player_state_nodelabel = false;
		} else{
			node_label_button.setSelected(true);
			cmx_player_toggle_node_label_button.setIcon(cmx_player_toggle_node_label_button_logo_pressed);
			cmx_player_state_nodelabel = true;
		}
		// Index 2 is used when no entry reads "Node Detail1"; if several match, the last one wins.
		int pos = 2; 
		for (int i= 0; i < node_label_combobox.getItemCount(); i++){
			if (node_label_combobox.getItemAt(i).toString().equals("Node Detail1"))
				pos = i;	
		}
		node_label_combobox.setSelectedIndex(pos);
		// The renderer follows the state of node_label_button, which was set just above.
		dataControl.getRenderer().setDrawNodeLabels(node_label_button.isSelected());
		dataControl.getRenderer().redraw();
	}
	
	public void changeNodeColor(){
		Color col = JColorChooser.showDialog(gui, "Choose Node Color", new Color(0,0,0));
		if (col !=null) {
			// Marks the node colour as user-chosen so that a later 2D/3D switch keeps it instead
			// of resetting the colour property to "Node Detail5".
			cmx_player_custom_node_color = true;
			// Entry 0 is selected and passed to the graph before the constant colour is set, so
			// the chosen colour is the one applied.
			node_color_represents_combobox.setSelectedIndex(0);
			dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
			dataControl.getGraph().getCsCreator().setConstantColor(col);
			dataControl.getGraph().updateGraph();
			dataControl.getRenderer().redraw();
		}
	}
	
	public void changeLinkColor(){
		Color col = JColorChooser.showDialog(gui, "Choose Link Color", new Color(0,0,0));
		if (col !=null) {
			dataControl.getGraph().getEdgeColorMappingFunc().setColor(col);		
			// Every edge is flagged as changed so that updateGraph applies the new colour to all
			// of them.
			for (int i = 0; i < dataControl.getGraph().edges.length; i++) {
				dataControl.getGraph().edges[i].edge_color_changed = true;
			}
			
			
			dataControl.getGraph().updateGraph();
			
			dataControl.getRenderer().redraw();
		}
	}
	
	public void changeBackgroundColor(){
		Color col = JColorChooser.showDialog(gui, "Choose Background Color", new Color(0,0,0));
		if (col !=null) {
			// Both the 2D and the 3D background are stored, so the colour survives a later 2D/3D
			// switch.
			config.setBg2DColor(col);
			config.setBg3DColor(col);
			if (cmx_player_state_3dmode) {
				// In 3D mode the live renderer is updated directly; the cast expects the render
				// component to be a Java3DRenderer.
				Test3DVisualisationRenderer.Java3DRenderer test = (Test3DVisualisationRenderer.Java3DRenderer) dataControl.getRenderer().getRenderComponent();
				test.setBgColor(new Color3f(col));
			}
			dataControl.getGraph().updateGraph();
			dataControl.getRenderer().redraw();
		}
	}
	
	/**
	 * cmxPlayerSwitch2D3D
	 * 
	 * this method switches from the 3D visualisation to the 2D visualisation or vice verca. 
	 * A ThreadHelper is running while the visualisation is exchanged.
	 */
	public void cmxPlayerSwitch2D3D() {
		// The helper thread runs for the whole switch and is finished at the end on every path,
		// since the exceptions inside are caught.
		ThreadHelper th = new ThreadHelper();
		th.start();
		// The time animation is stopped and reset before the visualisation is replaced.
		cmxPlayerStopTimeAni();
		// If the data is not complete, nothing is switched and only the helper thread is finished.
		if (dataControl.complete()) {	
			dataControl.getTimeVisualization().stop();
			if (cmx_player_state_3dmode) { //switch to 2d mode
				try {
					// The layout thread is suspended before the panels are cleared and is resumed
					// once the new layout and renderer are in place.
					dataControl.getFlowControl().threadSuspend();
					visualization_panel.removeAll(); 
					navigation_panel.removeAll();
					
					dataControl.setVisualisation(
							new VisualisationSettings(FRLayout.class, Basic2DVisualisationRenderer.class), dataControl.getGraph()
					);
					
					changeVis();				
					cmx_player_state_3dmode = false;
					cmx_player_2d3d_button.setIcon(cmx_player_2d3d_button_logo);
					
					
					int pos = 2; 
					for (int i= 0; i < node_label_combobox.getItemCount(); i++){
						if (node_label_combobox.getItemAt(i).toString().equals("Node Detail1"))
							pos = i;	
					}
					node_label_combobox.setSelectedIndex(pos);
					dataControl.getRenderer().setDrawNodeLabels(node_label_button.isSelected());
					dataControl.getRenderer().setNodeLabelSize(15);
					
					// A colour chosen with changeNodeColor is kept; otherwise node colour is bound
					// to "Node Detail5", falling back to index 0 when that entry is missing.
					if (!cmx_player_custom_node_color) {
						pos = 0;
						for (int i= 0; i < node_color_represents_combobox.getItemCount(); i++){
							if (node_color_represents_combobox.getItemAt(i).toString().equals("Node Detail5"))
								pos = i;	
						}
						node_color_represents_combobox.setSelectedIndex(pos);
						dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
					}
					
					dataControl.getLayout().setTempToMax();
					flowControl.threadResume();		
					
				
					
					this.repaint();		
					dataControl.getRenderer().redraw();
				
				} catch (Exception e) { 
						new MessageDialog(gui).showError("An unexpected error occurred!");
					e.printStackTrace();
				}
			} else { // switch to 3d mode
				try {				
					dataControl.getFlowControl().threadSuspend();
					visualization_panel.removeAll(); 
					navigation_panel.removeAll();
					
					dataControl.setVisualisation(
							new VisualisationSettings(FRLayout3D.class, Test3DVisualisationRenderer.class), dataControl.getGraph()
					);
					
					changeVis();	
					// The frame is hidden and shown again after the 3D renderer has been placed in
					// the panels.
					this.setVisible(false);
					this.setVisible(true);
					cmx_player_state_3dmode = true;
					cmx_player_2d3d_button.setIcon(cmx_player_2d3d_button_logo_pressed);
					// Fading is switched off on every change to 3D, and the fade button and state
					// are reset to match.
					dataControl.getGraph().setFadingMode(false);
					dataControl.getGraph().updateGraph();
					cmx_player_state_fademode = false;
					cmx_player_fade_button.setIcon(cmx_player_filter_fade_button_logo);
					
					int pos = 2; 
					for (int i= 0; i < node_label_combobox.getItemCount(); i++){
						if (node_label_combobox.getItemAt(i).toString().equals("Node Detail1"))
							pos = i;	
					}
					node_label_combobox.setSelectedIndex(pos);
					dataControl.getRenderer().setDrawNodeLabels(node_label_button.isSelected());
					dataControl.getRenderer().setNodeLabelSize(15);
					
					if (!cmx_player_custom_node_color) {
						pos = 0;
						for (int i= 0; i < node_color_represents_combobox.getItemCount(); i++){
							if (node_color_represents_combobox.getItemAt(i).toString().equals("Node Detail5"))
								pos = i;	
						}
						node_color_represents_combobox.setSelectedIndex(pos);
						dataControl.getGraph().setNodeColorProperty(node_color_represents_combobox.getSelectedItem());
					}
					
					dataControl.getLayout().setTempToMax();
					flowControl.threadResume();			
					this.repaint();		
					dataControl.getRenderer().redraw();
			

				} catch (NullPointerException e) { 
					new MessageDialog(gui).showMessage("A network has to be selected first!");	
				
				} catch (Exception e) { 
					new MessageDialog(gui).showError("An unknown error occurred!");
					e.printStackTrace();
				}
			}
		} 
		th.finish();
	}
	
	public void cmxPlayerScreenshot() {
		try {
			if (cmx_player_state_3dmode){
				Canvas3D canvas = (Canvas3D) dataControl.getRenderer().getRenderComponent();
				Screen3D on, off;
				Canvas3D shot;
				// The off-screen canvas is 1.6 times the on-screen size, so an 800 x 600 view is
				// exported as 1280 x 960 pixels.
				float offScreenScale=(float) 1.6;
				on = canvas.getScreen3D();
				
				shot=new Canvas3D(canvas.getGraphicsConfiguration(), true);
				// The view is stopped while the off-screen canvas is added and started again
				// afterwards, so the new canvas joins a running view.
				canvas.getView().stopView();
				canvas.getView().addCanvas3D(shot);
				canvas.getView().startView();
				
				off=shot.getScreen3D();
				
				Dimension dim=on.getSize();
				
				dim.width = (int) (dim.width * offScreenScale);
				dim.height = (int) (dim.height * offScreenScale);			
				off.setSize(dim);
				
				// The physical screen size is scaled by the same factor as the pixel size, so the
				// shot keeps the on-screen field of view instead of showing a wider area.
				off.setPhysicalScreenHeight(on.getPhysicalScreenHeight() * offScreenScale);
				off.setPhysicalScreenWidth(on.getPhysicalScreenWidth() * offScreenScale);
				
				shot.setOffScreenLocation(canvas.getLocationOnScreen());
				shot.setLocation(canvas.getLocationOnScreen());
				
				BufferedImage bi = new BufferedImage(dim.width, dim.height, BufferedImage.TYPE_INT_ARGB); 		
				ImageComponent2D buffer = new ImageComponent2D(BufferedImage.TYPE_INT_ARGB, bi);
				
				shot.setOffScreenBuffer(buffer);
				shot.renderOffScreenBuffer(); 
				// This blocks until rendering has finished, so the buffer read below holds the
				// finished frame.
				shot.waitForOffScreenRendering();
				
				bi = shot.getOffScreenBuffer().getImage();
				
				FileDialog file_dialog = new FileDialog(this);
				file_dialog.setAlwaysOnTop(true);
				file_dialog.setSize(200, 200);
				file_dialog.setTitle("Select file for export.");
				file_dialog.setLocationRelativeTo(this);
				file_dialog.setResizable(false);
				file_dialog.setVisible(true);
				
				// A cancelled dialog returns null; the exception thrown here is caught below and
				// only printed, so no file is written.
				if (file_dialog.getFile() == null) {
					throw new Exception("No file exportet.");
				}

				// ".png" is always appended to the chosen name, so "net" becomes "net.png" and
				// "net.png" becomes "net.png.png".
				File f = new File(file_dialog.getDirectory()+file_dialog.getFile()+".png");
				f.createNewFile();
				ImageIO.write(bi, "png", f); 
			} else {
				BufferedImage image = new BufferedImage(dataControl.getRenderer().getVisPanel().getWidth(), dataControl.getRenderer().getVisPanel().getHeight(), BufferedImage.TYPE_INT_RGB);
				Graphics g = image.getGraphics();
				g.setColor(dataControl.getRenderer().getVisPanel().getBackground());
				// The panel background is painted first so that areas print leaves untouched keep
				// the panel colour instead of the image's default black.
				g.fillRect(0, 0, image.getWidth(), image.getHeight());
				dataControl.getRenderer().getVisPanel().print(g);
				g.dispose();
				
				FileDialog file_dialog = new FileDialog(this);
				file_dialog.setAlwaysOnTop(true);
				file_dialog.setSize(200, 200);
				file_dialog.setTitle("Select file for export.");
				file_dialog.setLocationRelativeTo(this);
				file_dialog.setResizable(false);
				file_dialog.setVisible(true);
				if (file_dialog.getFile() == null) {
					throw new Exception("No file exportet.");
				}
				
				File f = new File(file_dialog.getDirectory()+file_dialog.getFile()+".png");
				f.createNewFile();
				ImageIO.write(image, "png", f); 
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
		
}
