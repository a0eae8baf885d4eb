/*
 * Shows a graph as a Java 3D scene inside a Swing panel, with each active node drawn as a sphere
 * and each active edge as a cylinder, all under one transform group that is re-centred and
 * optionally auto-zoomed. The constructor picks a graphics configuration for the screen whose ID
 * matches the display, builds the canvas and the control panel, and wires the controls to the
 * setters. setGraph must follow construction: it fills the node and edge arrays that
 * Java3DRenderer reads to build Node3D and Edge3D groups. A SceneUpdater behavior then keeps each
 * 3D group in step with its model through update flags. Rendering is either continuous or
 * frame-based, where redraw runs the updater and renders one frame; screenshots read the canvas
 * back and write a JPEG at the slider's quality.
 */
package client.frontend.graphics;

import client.frontend.graph.Edge;
import client.frontend.graph.Graph;
import client.frontend.graph.Node;
import client.frontend.graphLayout.GraphLayout;

import com.sun.j3d.utils.behaviors.mouse.MouseBehavior;
import com.sun.j3d.utils.behaviors.mouse.MouseBehaviorCallback;
import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.geometry.Cylinder;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.geometry.Text2D;
import com.sun.j3d.utils.picking.PickCanvas;
import com.sun.j3d.utils.picking.PickResult;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.imageio.ImageIO;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.Behavior;
import javax.media.j3d.Billboard;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.GraphicsConfigTemplate3D;
import javax.media.j3d.GraphicsContext3D;
import javax.media.j3d.Group;
import javax.media.j3d.ImageComponent2D;
import javax.media.j3d.Material;
import javax.media.j3d.Raster;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.VirtualUniverse;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnAWTEvent;
import javax.media.j3d.WakeupOnBehaviorPost;
import javax.media.j3d.WakeupOnElapsedFrames;
import javax.media.j3d.WakeupOnElapsedTime;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;
import javax.vecmath.AxisAngle4f;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * Renderer whose scene lives in the inner Java3DRenderer canvas; the outer object owns the Swing
 * controls and the mode flags that the canvas and its behaviors read.
 */
public class Test3DVisualisationRenderer extends VisualistionRenderer{

   /**
    * Set by the first setGraph so addGraph builds the scene only once; nodes and edges of later
    * graphs are added lazily by SceneUpdater.run, which creates a group for any active element
    * that has none in the maps.
    */
   boolean GraphInit = false;

   /**
    * Current graph; null before setGraph and after removeGraph or cleanup, which is what
    * layoutHasChanged and the node-size setters check before touching the arrays.
    */
   Graph gra;

   // nodes of the graph
   Node[] nodes;

   // edges of the graph
   Edge[] edges;



   /**
    * Component handed out by getRenderComponent; its BorderLayout holds the Java 3D canvas.
    */
   VisualisationPanel visPanel;

   /**
    * Control panel handed out by getRendererControlComponent; its GridBag rows are the two
    * checkboxes, the button row, the movie row and the JPEG quality block.
    */
   JPanel mode_3D_panel;
	JPanel checkbox1_panel;
	JPanel checkbox2_panel;
	JPanel button_panel;
	JPanel capture_movie_panel;
	JPanel cap_movie_sub1_panel;
	JPanel cap_movie_sub2_panel;
   JPanel jpeg_q_sub12_panel;
   JLabel fps_label;
   JLabel jpeg_q_label;
   JPanel jpeg_quality_panel;
   JPanel jpeg_q_panel_sub1;
   JPanel jpeg_q_sub11_panel;
   JPanel jpeg_q_panel_sub2;

   /**
    * Read-only mirror of the slider value, kept current by the slider's change listener.
    */
   JTextField jpeg_q_field;
	JCheckBox framebased_rendering_checkbox;
	JCheckBox auto_zoom_checkbox;
	JButton reset_view_button;
	JButton take_screenshot_button;
	JButton capture_movie_button;

   /**
    * Ranges from 0 to 100; createJPEG divides its value by 100, so the initial 95 becomes a
    * quality of 0.95.
    */
   JSlider jpeg_q_slider;

   /**
    * Bound to frameRate through its change listener; the model limits it to 1 to 30 in steps of 1.
    */
   JSpinner fps_spinner;

   /**
    * Layout assigned by setLayout; the mouse-press listener and SceneUpdater.processStimulus ask
    * it whether it is active to choose the rendering mode and the wake-up interval.
    */
   GraphLayout layout;

   File movie;

   /**
    * The Canvas3D holding the universe; UI actions call its updater directly to force an immediate
    * scene update.
    */
   Java3DRenderer myrenderer;

   boolean drawNodeLabels;
   /**
    * True while the Java 3D view is stopped and frames come only from redraw or paint.
    */
   boolean frameBasedRendering;
   /**
    * When true, SceneUpdater.run moves the view platform so the whole graph fits; manual zooming
    * with the mouse clears it.
    */
   boolean autoZoom;
   /**
    * When true, postRender writes every rendered frame to a numbered JPEG in the working
    * directory.
    */
   boolean makeMovie;
   /**
    * Counter used in those frame file names; it grows by one per written frame.
    */
   long movieFrame;
   int frameRate;

   /**
    * Receives the model Node behind a sphere the user clicks.
    */
   NodeChosenListener nChosenListner;

   /**
    *
	 *
	 * @param graph 	 Graph
	 * @param id Display identifier according GraphicsDevice.getIDstring(), of device where this renderer belongs.
    */

   public Test3DVisualisationRenderer(Graph graph, String id){
      // The superclass keeps the display ID that the device search below compares against.
      super(graph, id);

      // Starting modes: continuous rendering with auto-zoom on, matching the checkbox states set
      // further down.
      drawNodeLabels = false;
      frameBasedRendering = false;
      autoZoom = true;
      makeMovie = false;
      movieFrame = 0;
      frameRate = 15;

      // Panel and canvas start at 400 by 400; the canvas fills the panel's BorderLayout.
      visPanel = new VisualisationPanel();
      visPanel.setRenderer(this);
      visPanel.setPreferredSize(new Dimension(400, 400));
      visPanel.setSize(new Dimension(400, 400));
      visPanel.setBackground(new Color(255, 255, 255));
      visPanel.setLayout(new java.awt.BorderLayout());

      GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
      GraphicsDevice gs[] = ge.getScreenDevices();
      GraphicsConfiguration good = null;
      GraphicsConfigTemplate3D gct = new GraphicsConfigTemplate3D();

      // Takes the first screen device whose ID string equals the display ID and asks the Java 3D
      // template for its best configuration; when no device matches, good stays null and is passed
      // to the canvas as is.
      for(int i = 0; i < gs.length; i++){
         if(displayID.equals(gs[i].getIDstring())){
            good = gct.getBestConfiguration(gs[i].getConfigurations());

            break;
         }
      }

      myrenderer = new Java3DRenderer(good, graph);

      visPanel.add(myrenderer);
      myrenderer.setBackground(Color.BLACK);
      // Mouse listener on the canvas that briefly switches to continuous rendering while a button
      // is held.
      myrenderer.addMouseListener(new MouseAdapter(){

         // Mode recorded at the last press, so the release can restore it even though the press
         // may have changed it.
         boolean wasactive;

         @Override
			public void mousePressed(MouseEvent e){
            // While frame-based and the layout is idle, a press switches to continuous rendering
            // so dragging is shown live, and the release restores the mode recorded at the press.
            wasactive = isFrameBasedRendering();
            if(frameBasedRendering && !layout.isActive()){
               setFrameBasedRendering(false);
            }
         }

         @Override
			public void mouseReleased(MouseEvent e){
            setFrameBasedRendering(wasactive);
         }

      });

      mode_3D_panel = new javax.swing.JPanel();
	   checkbox1_panel = new javax.swing.JPanel();
	   framebased_rendering_checkbox = new javax.swing.JCheckBox();
	   checkbox2_panel = new javax.swing.JPanel();
	   auto_zoom_checkbox = new javax.swing.JCheckBox();
	   button_panel = new javax.swing.JPanel();
	   take_screenshot_button = new javax.swing.JButton();
	   reset_view_button = new javax.swing.JButton();
	   capture_movie_panel = new javax.swing.JPanel();
	   cap_movie_sub1_panel = new javax.swing.JPanel();
	   capture_movie_button = new javax.swing.JButton();
	   cap_movie_sub2_panel = new javax.swing.JPanel();
	   // Spinner model starting at frameRate (15) with a minimum of 1, a maximum of 30 and a step
	   // of 1.
	   fps_spinner = new JSpinner(new SpinnerNumberModel(frameRate, 1, 30, 1));
	   fps_label = new javax.swing.JLabel();
      jpeg_quality_panel = new javax.swing.JPanel();
      jpeg_q_panel_sub1 = new javax.swing.JPanel();
      jpeg_q_sub11_panel = new javax.swing.JPanel();
      jpeg_q_label = new javax.swing.JLabel();
      jpeg_q_sub12_panel = new javax.swing.JPanel();
      jpeg_q_field = new javax.swing.JTextField();
      jpeg_q_panel_sub2 = new javax.swing.JPanel();
      jpeg_q_slider = new javax.swing.JSlider();

      // GridBag rows of the control panel; the first row uses default constraints and the later
      // rows set gridy 1 to 4 explicitly.
      mode_3D_panel.setLayout(new java.awt.GridBagLayout());

      mode_3D_panel.setPreferredSize(new Dimension(300, 250));
      checkbox1_panel.setLayout(new java.awt.FlowLayout(FlowLayout.RIGHT));

      checkbox1_panel.setMinimumSize(new Dimension(300, 30));
      checkbox1_panel.setPreferredSize(new Dimension(300, 30));
      framebased_rendering_checkbox.setText("Enable Framebased Rendering");
      framebased_rendering_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
      checkbox1_panel.add(framebased_rendering_checkbox);

      mode_3D_panel.add(checkbox1_panel, new java.awt.GridBagConstraints());

      checkbox2_panel.setLayout(new java.awt.FlowLayout(FlowLayout.RIGHT));

      checkbox2_panel.setMinimumSize(new Dimension(300, 30));
      checkbox2_panel.setPreferredSize(new Dimension(300, 30));
      // Pre-selected to match the autoZoom value chosen above.
      auto_zoom_checkbox.setSelected(true);
      auto_zoom_checkbox.setText("Enable AutoZoom");
      auto_zoom_checkbox.setHorizontalTextPosition(SwingConstants.LEFT);
      checkbox2_panel.add(auto_zoom_checkbox);

      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 1;
      mode_3D_panel.add(checkbox2_panel, gridBagConstraints);

      button_panel.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 30, 15));

      button_panel.setMinimumSize(new Dimension(300, 50));
      button_panel.setPreferredSize(new Dimension(300, 50));
      take_screenshot_button.setText("Take Screenshot");
      button_panel.add(take_screenshot_button);

      reset_view_button.setText("Reset View ");
      button_panel.add(reset_view_button);

      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 2;
      mode_3D_panel.add(button_panel, gridBagConstraints);

      capture_movie_panel.setLayout(new java.awt.GridBagLayout());

      capture_movie_panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      capture_movie_panel.setMinimumSize(new Dimension(300, 35));
      capture_movie_panel.setPreferredSize(new Dimension(300, 35));
      cap_movie_sub1_panel.setLayout(new java.awt.FlowLayout(FlowLayout.RIGHT, 2, 5));

      cap_movie_sub1_panel.setMinimumSize(new Dimension(150, 35));
      cap_movie_sub1_panel.setPreferredSize(new Dimension(150, 35));
      capture_movie_button.setText("Capture Movie");
      // Enabled only while frame-based rendering is on, which setFrameBasedRendering toggles.
      capture_movie_button.setEnabled(false);
      cap_movie_sub1_panel.add(capture_movie_button);

      capture_movie_panel.add(cap_movie_sub1_panel, new GridBagConstraints());

      cap_movie_sub2_panel.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 12, 5));

      cap_movie_sub2_panel.setMinimumSize(new Dimension(150, 35));
      cap_movie_sub2_panel.setPreferredSize(new Dimension(150, 35));
      fps_spinner.setMinimumSize(new Dimension(30, 22));
      fps_spinner.setPreferredSize(new Dimension(50, 25));
      cap_movie_sub2_panel.add(fps_spinner);

      fps_label.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
      fps_label.setText("FPS ");
      cap_movie_sub2_panel.add(fps_label);

      capture_movie_panel.add(cap_movie_sub2_panel, new GridBagConstraints());

      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 3;
      mode_3D_panel.add(capture_movie_panel, gridBagConstraints);

      jpeg_quality_panel.setLayout(new java.awt.GridBagLayout());

      jpeg_quality_panel.setMinimumSize(new Dimension(300, 65));
      jpeg_quality_panel.setPreferredSize(new Dimension(300, 65));
      jpeg_q_panel_sub1.setLayout(new java.awt.GridBagLayout());

      jpeg_q_panel_sub1.setMinimumSize(new Dimension(300, 25));
      jpeg_q_panel_sub1.setPreferredSize(new Dimension(300, 25));
      jpeg_q_sub11_panel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 5, 3));

      jpeg_q_sub11_panel.setMinimumSize(new Dimension(148, 25));
      jpeg_q_sub11_panel.setPreferredSize(new Dimension(148, 25));
      jpeg_q_label.setText("JPEG Quality: ");
      jpeg_q_sub11_panel.add(jpeg_q_label);

      jpeg_q_panel_sub1.add(jpeg_q_sub11_panel, new GridBagConstraints());

      jpeg_q_sub12_panel.setLayout(new java.awt.BorderLayout());

      jpeg_q_sub12_panel.setMinimumSize(new Dimension(148, 25));
      jpeg_q_sub12_panel.setPreferredSize(new Dimension(148, 25));
      // Not editable; its text only mirrors the slider, starting at the same 95.
      jpeg_q_field.setEditable(false);
      jpeg_q_field.setText("95");
      jpeg_q_field.setMinimumSize(new Dimension(35, 20));
      jpeg_q_field.setPreferredSize(new Dimension(35, 20));
      jpeg_q_sub12_panel.add(jpeg_q_field, java.awt.BorderLayout.WEST);

      jpeg_q_panel_sub1.add(jpeg_q_sub12_panel, new GridBagConstraints());

      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.anchor = GridBagConstraints.WEST;
      jpeg_quality_panel.add(jpeg_q_panel_sub1, gridBagConstraints);

      jpeg_q_panel_sub2.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 5, 3));

      jpeg_q_panel_sub2.setMinimumSize(new Dimension(300, 30));
      jpeg_q_panel_sub2.setPreferredSize(new Dimension(300, 30));
      jpeg_q_slider.setMinimum(0);
      jpeg_q_slider.setMaximum(100);
      jpeg_q_slider.setValue(95);
      jpeg_q_slider.setPreferredSize(new Dimension(300, 24));
      jpeg_q_panel_sub2.add(jpeg_q_slider);

      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 1;
      jpeg_quality_panel.add(jpeg_q_panel_sub2, gridBagConstraints);

      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 4;
      mode_3D_panel.add(jpeg_quality_panel, gridBagConstraints);

      // Turns the checkbox into the switch for setFrameBasedRendering, which writes the same value
      // back to this checkbox.
      framebased_rendering_checkbox.addChangeListener(new javax.swing.event.ChangeListener(){

         @Override
			public void stateChanged(javax.swing.event.ChangeEvent evt){
            setFrameBasedRendering(((JCheckBox)evt.getSource()).isSelected());
         }

      });
      // Same pattern for auto-zoom: setAutoZoom sets the box to the value it was just read from.
      auto_zoom_checkbox.addChangeListener(new javax.swing.event.ChangeListener(){

         @Override
			public void stateChanged(javax.swing.event.ChangeEvent evt){
            setAutoZoom(((JCheckBox)evt.getSource()).isSelected());
         }

      });

      // Resets the view by clearing the rotation and translation that the mouse behaviors wrote
      // into objTrans.
      reset_view_button.addActionListener(new ActionListener(){

         @Override
			public void actionPerformed(ActionEvent e){
            myrenderer.objTrans.setTransform(new Transform3D());

            // Auto-zoom is forced on for one synchronous updater run so the camera distance is
            // recomputed for the reset view, then the user's earlier choice is restored.
            boolean az = isAutoZoom();
            setAutoZoom(true);
            myrenderer.updater.run();
            setAutoZoom(az);
         }
      });

      // The file dialog runs first, since arguments are evaluated left to right, so the canvas is
      // read after the dialog has closed.
      take_screenshot_button.addActionListener(new ActionListener(){

         @Override
			public void actionPerformed(ActionEvent e){
            // On cancel chooseJPEG returns null; creating the output stream for null then throws,
            // and createJPEG catches and prints that.
            createJPEG(chooseJPEG(), createBufferedImageFromCanvas3D(myrenderer));
         }
      });

      capture_movie_button.addActionListener(new ActionListener(){

         @Override
			public void actionPerformed(ActionEvent e){
         }
      });

      // Copies the spinner value into frameRate through its string form, so any Number the model
      // holds parses as an int.
      fps_spinner.addChangeListener(new ChangeListener(){

         public void stateChanged(ChangeEvent event){
            frameRate = Integer.parseInt(fps_spinner.getValue().toString());
            System.out.println("frameRate: " + frameRate);
         }
      });

      // Keeps the read-only text field in step with the slider.
      jpeg_q_slider.addChangeListener(new ChangeListener(){

         public void stateChanged(ChangeEvent ce){
            // update jpeg_q_field with the value from the slider
            if(ce.getSource().equals(jpeg_q_slider)){
               jpeg_q_field.setText("" + jpeg_q_slider.getValue());
            }
         }
      });

      // Bounds for the node-size settings, followed by the starting sizes; gra is still null here,
      // so the setters skip flagging nodes and only store the values.
      minNodeSizeMin = 10;
      minNodeSizeMax = 100;
      maxNodeSizeMin = 0;
      maxNodeSizeMax = 200;

      setMinNodeSize(30);
      setMaxNodeSize(60);

      // Zoom range in percent; SceneUpdater.run divides zoom by 100, so the initial 325 is a
      // factor of 3.25 on the computed camera distance.
      zoomMin = 50;
      zoomMax = 700;
      intInitialZoom = 325;
   }


   /**
    * Drops every reference to the graph, controls, layout, canvas and listener and empties the
    * panel; Java3DRenderer.removeNotify calls it after tearing down the universe.
    */
   public void cleanup(){
      gra = null;
      nodes = null;
      edges = null;
      mode_3D_panel = null;
      framebased_rendering_checkbox = null;
      auto_zoom_checkbox = null;
      layout = null;
      myrenderer = null;
      nChosenListner = null;

      // The panel is detached from both graph and renderer before its children are removed.
      visPanel.setGraph(null);
      visPanel.setRenderer(null);
      visPanel.removeAll();
      visPanel = null;
   }


   @Override
	public void removeGraph(){
      gra = null;
      nodes = null;
      edges = null;
      mode_3D_panel = null;

      visPanel.setGraph(null);
      // Removing the canvas from a displayed panel makes AWT call its removeNotify, which tears
      // down the Java 3D universe and then runs cleanup.
      visPanel.removeAll();
   }


   /**
    * This method should be synchronized with Renderer thread.
    */
   @Override
	public synchronized void drawVisualisation(Graphics g){
      // The Graphics argument is ignored; Java 3D draws to its own canvas, and redraw only acts in
      // frame-based mode.
      redraw();
   }


   @Override
	public void setMaxNodeSize(int i){
      // Bit 16 is the flag that Node3D.update tests (0x10) to recompute sphere scale; flags are
      // set before the new size is stored, but update reads minNodeSize and maxNodeSize only when
      // the updater next runs, so it sees the new value.
      if(gra != null){
         for(int k = 0; k < nodes.length; k++){
            nodes[k].setUpdateFlags(16);
         }
      }

      super.setMaxNodeSize(i);
   }


   @Override
	public void setMinNodeSize(int i){
      // Same flagging as setMaxNodeSize, so every sphere is rescaled on the next updater run.
      if(gra != null){
         for(int k = 0; k < nodes.length; k++){
            nodes[k].setUpdateFlags(16);
         }
      }

      super.setMinNodeSize(i);
   }


	/**
	 * Returns the live array, not a copy; it is null until setGraph and after removeGraph.
	 */
	public Node[] getNodes(){
      return nodes;
   }


   /**
    * This method should be synchronized with Renderer thread.
    */
   @Override
	public synchronized void setLayout(GraphLayout layout){
      // The layout is initialised and its temperature raised to maximum before any updater run
      // reads it.
      this.layout = layout;
      this.layout.init();

      layout.setTempToMax();
   }


   /**
    * This method should be synchronized with Renderer thread.
    */
   @Override
	public synchronized void setGraph(Graph g){
      // nodes and edges must be assigned before addGraph, which reads them through the outer
      // instance.
      gra = g;

      nodes = gra.getNodes();
      edges = gra.getEdges();

      // Only the first graph is built eagerly; later ones are picked up by SceneUpdater.run as it
      // finds nodes and edges without a 3D group.
      if(!GraphInit){
         myrenderer.addGraph();
         GraphInit = true;
      }

      // A new graph restarts an existing layout from full temperature.
      if(layout != null){
         layout.init();
         layout.setTempToMax();
      }
   }


   @Override
	public Component getRenderComponent(){
      return visPanel;
   }


   @Override
	public JComponent getLegendComponent(){
      // Builds a new empty panel on every call; this renderer draws no legend.
      return new JPanel();
   }


   @Override
	public void drawLegend(Graphics g){
   }


   @Override
	public JComponent getRendererControlComponent(){
      // Null after removeGraph or cleanup.
      return mode_3D_panel;
   }


   @Override
	public int panelCordToNodeCordX(int cordx){
      return 0;
   }


   @Override
	public int panelCordToNodeCordY(int cordy){
      return 0;
   }


   @Override
	public VisualisationPanel getVisPanel(){
      return null;
   }


   @Override
	public void setDrawNodeLabels(boolean auswahl){
      // Only active nodes get the new flag; Node3D.update reads isShowLabel on its next run to
      // attach, build or detach the label.
      drawNodeLabels = auswahl;

      // set the label flag of all active nodes
      for(int i = 0; i < nodes.length; i++){
         if(nodes[i].isActive()){
            nodes[i].setShowLabel(auswahl);
         }
      }
   }


   @Override
	public void setDrawEdgeLabels(boolean auswahl){
      // Unlike node labels, the flag is set on every edge, active or not.
      super.setDrawEdgeLabels(auswahl);

      for(int i = 0; i < edges.length; i++){
         edges[i].setShowLabel(auswahl);
      }
   }


   @Override
	public void setZoom(int i){
      // Zoom only reaches the view through the auto-zoom branch of SceneUpdater.run, so setting it
      // turns auto-zoom on and runs the updater at once.
      super.setZoom(i);
      setAutoZoom(true);

      // Guards against calls before the canvas and its updater exist or after cleanup.
      if(myrenderer != null){
         if(myrenderer.updater != null){
            myrenderer.updater.run();
         }
      }
   }


   /*
    * @see
    * client.frontend.graphics.VisualistionRenderer#setNodeChosenListener(client.frontend.graphics.NodeChosenListener
    * )
    */
   @Override
	public void setNodeChosenListener(NodeChosenListener listner){
      // Stored for handleObjectSelection, which calls it on every click that hits a sphere.
      nChosenListner = listner;
   }


   @Override
   public boolean isFrameBasedRendering(){
      return frameBasedRendering;
   }


   /**
    * Switches between continuous Java 3D rendering and frame-based rendering, keeping the movie
    * button and the checkbox in step.
    */
   public void setFrameBasedRendering(boolean frameBasedRendering){
      this.frameBasedRendering = frameBasedRendering;

      if(frameBasedRendering){
         // With the view stopped, frames appear only when redraw or paint call renderOnce.
         myrenderer.getView().stopView();

         capture_movie_button.setEnabled(true);
      }
      else{
         // The updater is re-enabled as well because Node3D.cleanup and Edge3D.cleanup disable it.
         myrenderer.getView().startView();
         myrenderer.updater.setEnable(true);

         capture_movie_button.setEnabled(false);
      }

      // Keeps the checkbox in step when the mode is changed in code, such as by the mouse
      // listener.
      framebased_rendering_checkbox.setSelected(frameBasedRendering);
   }


   public boolean isAutoZoom(){
      return autoZoom;
   }


   /**
    * Keeps the checkbox in step; the updater reads the field on its next run.
    */
   public void setAutoZoom(boolean autoZoom){
      this.autoZoom = autoZoom;
      auto_zoom_checkbox.setSelected(autoZoom);
   }


   @Override
	public void redraw(){
      if(frameBasedRendering){
         try{
            // Runs the scene update on the caller's thread before rendering, so the frame shows
            // current positions.
            myrenderer.updater.run();

            // The view may have been restarted in the meantime, for example by a mouse press;
            // rendering once then is not needed.
            if(!myrenderer.getView().isViewRunning()){
               myrenderer.getView().renderOnce();
            }
         }
         catch(Exception e){
            e.printStackTrace();
         }
      }
   }


   @Override
	public void layoutHasChanged(int changeValue){
      // The change value is not used; any layout change just triggers a redraw once a graph
      // exists.
      if(gra == null){
         return;
      }

      redraw();
   }


   @Override
	public long getCurrentFrame(){
      // Frame count from the Java 3D view; 0 when the canvas is gone.
      if(myrenderer != null){
         return myrenderer.getView().getFrameNumber();
      }

      return 0;
   }


   @Override
	public void setNodeLabelSize(int size){
      // Stores the size in the superclass, then rescales all existing labels at once; new labels
      // read labelSize when built.
      super.setNodeLabelSize(size);

      if(myrenderer != null){
         if(myrenderer.updater != null){
            myrenderer.updater.updateLabelSize();
         }
      }
   }


   /**
    * Canvas owning a SimpleUniverse whose branch is objRoot, then objTrans (moved by mouse rotate
    * and translate), then objGlobalTrans (shifted by the updater so the centroid is at the
    * origin), then one Node3D or Edge3D per element; mouse zoom and auto-zoom move the view
    * platform instead.
    */
   public class Java3DRenderer extends Canvas3D
   {

      private SimpleUniverse u = null;
      private BranchGroup objRoot = null;
      private TransformGroup objTrans = null;
      private TransformGroup objGlobalTrans = null;
      private SceneUpdater updater = null;
      private Background bg = null;
      /**
       * Maps each model Node to its Node3D; null until addGraph and after removeNotify.
       */
      private Hashtable spheres;
      /**
       * Maps each model Edge to its Edge3D, with the same lifetime as spheres.
       */
      private Hashtable cylinders;
      /**
       * Shared yellow appearance for nodes with no colour; the default edge appearance below is
       * red.
       */
      private Appearance defaultNodeApp = null;
      private Appearance defaultEdgeApp = null;
      /**
       * Model coordinates are divided by this before entering the scene: a node at x = 250 sits at
       * 2.5 in Java 3D units.
       */
      final float basicScaleFactor = 100.0f;
      private Graph gra;
      private boolean useBgImage;
      private File bgImageFile;
      private Color3f bgColor;

      /**
       * Reads the background settings from the GUI config before init, because createSceneGraph
       * builds the Background from bgColor, useBgImage and bgImageFile.
       */
      public Java3DRenderer(GraphicsConfiguration config, Graph gra){
         super(config);

         this.gra = gra;

         useBgImage = gra.getGui().getConfig().isUseBackgroundImage3D();
         bgImageFile = gra.getGui().getConfig().getBgImageFile();

         Color col = gra.getGui().getConfig().getBg3DColor();

         bgColor = new Color3f(col);

         // A click picks the object under the cursor and reports the node.
         addMouseListener(new MouseAdapter(){

            @Override
				public void mouseClicked(MouseEvent e){
               handleObjectSelection(e);
            }
         });

         init();
      }


      @Override
		public void removeNotify(){
         if(updater != null){
            updater.setEnable(false);
         }

         // remove nodes and edges from graph
         if(edges != null){
            // The outer renderer's edge array; each mapped Edge3D is removed from the map and
            // detached.
            Edge[] edges = Test3DVisualisationRenderer.this.edges;

            for(int i = 0; i < edges.length; i++){
               Edge3D e = (Edge3D)cylinders.remove(edges[i]);

               if(e != null){
                  e.cleanup();
               }
            }
         }

         if(nodes != null){
            Node[] nodes = Test3DVisualisationRenderer.this.nodes;
            Edge[] edges = Test3DVisualisationRenderer.this.edges;

            for(int i = 0; i < nodes.length; i++){
               Node3D n = (Node3D)spheres.remove(nodes[i]);

               if(n != null){
                  n.cleanup();
               }
            }
         }

         // Releases the universe and its Java 3D resources before the references are dropped.
         if(u != null){
            u.cleanup();
         }

         // cleanup
         u = null;
         objRoot = null;
         objTrans = null;
         objGlobalTrans = null;
         updater = null;
         bg = null;
         spheres = null;
         cylinders = null;
         defaultNodeApp = null;
         defaultEdgeApp = null;

         // Only runs while the outer renderer still holds this canvas; outer cleanup sets
         // myrenderer to null, so it does not run twice.
         if(myrenderer != null){
            Test3DVisualisationRenderer.this.cleanup();
         }

         super.removeNotify();
      }


      @Override
		protected void finalize() throws Throwable{
         System.gc();

         super.finalize();
      }


      /**
       * Builds a new universe on this canvas, replacing and cleaning up any previous one, then
       * creates the scene and the default appearances.
       */
      public void init(){
         if(u != null){
            u.cleanup();
         }

         u = new SimpleUniverse(this);
         // A back clip distance of 100 keeps far parts of large graphs visible; a minimum cycle
         // time of 20 ms caps continuous rendering at about 50 frames a second.
         u.getViewer().getView().setBackClipDistance(100.0);
         u.getViewer().getView().setMinimumFrameCycleTime(20);
         // set java3d thread priority
         VirtualUniverse.setJ3DThreadPriority(Thread.MAX_PRIORITY);

         // The view platform starts 40 units along +z, looking back at the origin where the
         // graph's centroid is placed.
         Transform3D trans = new Transform3D();
         trans.setTranslation(new Vector3f(0, 0, 40));
         u.getViewingPlatform().getViewPlatformTransform().setTransform(trans);

         // The default appearances are created after the scene, which is fine because nodes and
         // edges are only added later by addGraph or the updater.
         createSceneGraph();

         defaultNodeApp = new Appearance();
         ColoringAttributes col = new ColoringAttributes();
         col.setColor(1f, 1f, 0f);
         defaultNodeApp.setColoringAttributes(col);

         // create material for lights
         Material material = new Material();
         material.setDiffuseColor(1f, 1f, 0f);
         defaultNodeApp.setMaterial(material);

         defaultEdgeApp = new Appearance();
         col = new ColoringAttributes();
         col.setColor(1.000f, 0.000f, 0.000f);
         defaultEdgeApp.setColoringAttributes(col);

         material = new Material();
         material.setDiffuseColor(1f, 0f, 0f);
         defaultEdgeApp.setMaterial(material);
      }


      /**
       * Builds and attaches the static scene branch; the capabilities set here are what lets the
       * live, compiled scene be changed afterwards.
       */
      private BranchGroup createSceneGraph(){
         // Create the root of the branch graph
         objRoot = new BranchGroup();

         objTrans = new TransformGroup();
         // Transform read and write are needed by the mouse rotate and translate behaviors and by
         // the reset-view button.
         objTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
         objTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
         objRoot.addChild(objTrans);

         objGlobalTrans = new TransformGroup();
         // objGlobalTrans takes transform writes from the updater's centring and gains or loses
         // Node3D and Edge3D children while live, so it needs the child capabilities.
         objGlobalTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
         objGlobalTrans.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
         objGlobalTrans.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
         objGlobalTrans.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
         objTrans.addChild(objGlobalTrans);

         // Behaviors, the light and the background are only active inside this sphere of radius
         // 800 around the origin.
         BoundingSphere bounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 800);

         // Zoom acts on the view platform transform, so it moves the camera rather than the graph;
         // its factor of 0.1 replaces the class default.
         MyMouseZoom mz = new MyMouseZoom(this, u.getViewingPlatform().getViewPlatformTransform());
         mz.setFactor(.1);
         mz.setSchedulingBounds(bounds);
         objRoot.addChild(mz);

         // Rotation and translation both act on objTrans, so they move the graph as a whole around
         // the origin.
         MouseRotate mr = new MouseRotate(this, objTrans);
         mr.setSchedulingBounds(bounds);
         objRoot.addChild(mr);

         MyMouseTranslate mt = new MyMouseTranslate(this, objTrans);
         mt.setSchedulingBounds(bounds);
         mt.setFactor(.1);
         objRoot.addChild(mt);

         // Created disabled; addGraph enables it once the maps exist, so processStimulus never
         // runs before spheres and cylinders are created.
         updater = new SceneUpdater();
         updater.setEnable(false);
         updater.setSchedulingBounds(bounds);
         objRoot.addChild(updater);

         // lights
         DirectionalLight lightB = new DirectionalLight();
         lightB.setDirection(0.0f, 0.0f, -1.0f);
         lightB.setInfluencingBounds(bounds);
         objRoot.addChild(lightB);

         // background
         bg = new Background(bgColor);

         // If the image cannot be read, the exception is printed and the plain background colour
         // stays.
         if(useBgImage){
            try{
               // read image
               BufferedImage image = ImageIO.read(bgImageFile);
               ImageComponent2D imageComponent2D = new ImageComponent2D(ImageComponent2D.FORMAT_RGB, image);

               bg.setImage(imageComponent2D);
               bg.setImageScaleMode(Background.SCALE_FIT_ALL); // adopt to canvas size
            }
            catch(Exception e){
               e.printStackTrace();
            }
         }

         // Colour read and write allow setBgColor to change the background while the scene is
         // live.
         bg.setCapability(Background.ALLOW_COLOR_READ);
         bg.setCapability(Background.ALLOW_COLOR_WRITE);
         bg.setApplicationBounds(bounds);
         objRoot.addChild(bg);

         // Compiled before attaching; later changes rely only on the capabilities set above.
         objRoot.compile();
         u.addBranchGraph(objRoot);

         return objRoot;
      }


      /**
       * Builds 3D groups for the current active nodes and edges the first time only; the spheres
       * check keeps a second call from creating duplicates.
       */
      public void addGraph(){
         // add nodes, and add node to graph
         if(spheres == null){
            Node[] nodes = Test3DVisualisationRenderer.this.nodes;
            spheres = new Hashtable();

            for(int i = 0; i < nodes.length; i++){
               if(nodes[i].isActive()){
                  addNode(nodes[i]);
               }
            }

            // add edges of the graph
            Edge[] edges = Test3DVisualisationRenderer.this.edges;
            cylinders = new Hashtable();

            for(int i = 0; i < edges.length; i++){
               if(edges[i].isActive()){
                  addEdge(edges[i]);
               }
            }

            // start the SceneUpdater
            updater.setEnable(true);
         }
      }


      /**
       * Builds the sphere group for one node and records it in spheres; the map entry lets
       * Node3D.update attach it later if the node becomes active again.
       */
      public void addNode(Node node){
         Node3D n = new Node3D(node, objGlobalTrans);
         // Detach permission lets update remove the group when the node becomes inactive.
         n.setCapability(BranchGroup.ALLOW_DETACH);
         n.compile();

         if(node.isActive()){
            objGlobalTrans.addChild(n);
         }

         spheres.put(node, n);
      }


      public void addEdge(Edge edge){
         // Edges are not pickable, so a click passing through a cylinder still reaches the sphere
         // behind it.
         Edge3D e = new Edge3D(edge, objGlobalTrans);
         e.setPickable(false);
         e.compile();

         if(edge.isActive()){
            objGlobalTrans.addChild(e);
         }

         cylinders.put(edge, e);
      }


      @Override
		public void paint(Graphics g){
         super.paint(g);

         // While the view is stopped in frame-based mode, an AWT repaint would otherwise show
         // nothing new; one frame is rendered on demand.
         if(! getView().isViewRunning()){
            getView().renderOnce();
         }
      }


      @Override
		public void postRender(){
         if(makeMovie){
            createJPEG(new File("frame" + movieFrame + ".jpg"), createBufferedImageFromCanvas3D(myrenderer));
            movieFrame++ ;
         }
      }


      /**
       * Picks the closest object under the click and reports its model node to the listener.
       */
      public void handleObjectSelection(MouseEvent mousee){
         javax.media.j3d.Node pickedObject = null;

         PickCanvas myPickCanvas = new PickCanvas(this, objRoot);
         // Zero tolerance picks only objects directly under the cursor.
         myPickCanvas.setTolerance(0.0f);

         myPickCanvas.setMode(512);

         myPickCanvas.setShapeLocation(mousee);

         PickResult myPickResult = myPickCanvas.pickClosest();

         if(myPickResult != null){
            // the picked branch group is the Node3D
            pickedObject = myPickResult.getNode(64);
         }

         // tell listner which node has been chosen
         Node3D selectedNode = (Node3D)pickedObject;

         // A click on empty space gives no pick result and reports nothing.
         if(selectedNode != null){
            nChosenListner.nodeChosen(selectedNode.getNode());
         }
      }


      /**
       * Set new background color.
       * 
       * @param color Background color to be set.
       */
      public void setBgColor(Color3f color){
         // Node label colours are chosen from the background brightness when labels are built, so
         // existing node label groups are detached and dropped; Node3D.update rebuilds them on its
         // next run for nodes that show labels, while edge labels keep their fixed grey.
         bgColor = color;
         bg.setColor(bgColor);

         // So labels get new colored
         for(int i = 0; i < nodes.length; i++){
            Node3D n = (Node3D)spheres.get(nodes[i]);

            if(n != null && n.txt != null){
               n.txt.detach();
               n.txt = null;
            }
         }
      }


      /**
       * Behavior that syncs every Node3D and Edge3D with its model, then re-centres the graph and,
       * with auto-zoom on, moves the camera so the graph fits.
       */
      public class SceneUpdater extends Behavior{

         /**
          * Accumulators reused across runs; run is synchronized because it is called from the Java
          * 3D behavior thread and from Swing handlers such as reset view and setZoom.
          */
         float x, y, z;
         float size_max, size_min;
         Vector3f pos = new Vector3f();
         Transform3D trans = new Transform3D();
         /**
          * Wake-up after 40 ms, used while the layout is active.
          */
         WakeupOnElapsedTime w = new WakeupOnElapsedTime(20 * 2);
         /**
          * Wake-up after 300 ms, used when the layout is idle.
          */
         WakeupOnElapsedTime wlong = new WakeupOnElapsedTime(20 * 15);
         /**
          * Wake-up on every frame, used in frame-based mode.
          */
         WakeupOnElapsedFrames fr = new WakeupOnElapsedFrames(0);

         public void initialize(){
            // The first run comes 40 ms after the behavior becomes live.
            wakeupOn(w);
         }


         public void processStimulus(Enumeration criteria){
            // The update is skipped while the graph is locked, but the behavior still re-arms
            // below, so it tries again on the next wake-up.
            if(! Test3DVisualisationRenderer.this.gra.isLocked()){
               run();
            }

            if(isFrameBasedRendering()){
               wakeupOn(fr);
            }
            else if(layout.isActive()){
               wakeupOn(w);
            }
            else{
               wakeupOn(wlong);
            }
         }


         /**
          * Updates all edges and then all nodes, sums positions of active nodes to find the
          * centroid, shifts the scene so the centroid is at the origin, and with auto-zoom places
          * the camera on +z at a distance from the averaged coordinate extremes.
          */
         public synchronized void run(){
            x = 0;
            y = 0;
            z = 0;
            size_max = 0;
            size_min = 0;

            int count = 0;
            Node[] nodes = Test3DVisualisationRenderer.this.nodes;
            Edge[] edges = Test3DVisualisationRenderer.this.edges;

            // An exception in the loops is printed, and centring then uses whatever was summed up
            // to that point.
            try{
               // edge updates
               for(int i = 0; i < edges.length; i++){
                  Edge3D e = (Edge3D)cylinders.get(edges[i]);

                  if(e != null){
                     e.update();
                  }
                  else{
                     // Edges that became active since the last run get their group here.
                     if(edges[i].isActive()){
                        addEdge(edges[i]);
                     }
                  }
               }

               // node updates
               for(int i = 0; i < nodes.length; i++){
                  Node3D n = (Node3D)spheres.get(nodes[i]);

                  if(n != null){
                     n.update();
                  }
                  else{
                     // add node (here because of dynamic graph changes from outside)
                     if(nodes[i].isActive()){
                        addNode(nodes[i]);
                     }
                  }

                  // Only active nodes count toward the centroid and the zoom extent.
                  if(nodes[i].isActive()){
                     x += nodes[i].getX();
                     y += nodes[i].getY();
                     z += nodes[i].getZ();

                     count++ ;

                     // find min/max values
                     if(isAutoZoom()){
                        // Sums each node's largest and smallest coordinate across x, y and z,
                        // later averaged to estimate how far the graph reaches from the centroid.
                        size_max += Math.max(Math.max(nodes[i].getX(), nodes[i].getY()), nodes[i].getZ());
                        size_min += Math.min(Math.min(nodes[i].getX(), nodes[i].getY()), nodes[i].getZ());
                     }
                  }
               }
            }
            catch(Exception e){
               e.printStackTrace();
            }

            // avoid division by zero
            if(count == 0){
               // An empty graph gives a centroid of zero and zoom extremes of zero instead of a
               // division by zero.
               count = 1;
            }

            // calculate avg coordinates (avg = center of gravity?)
            // 100 (<-- basicScaleFactor) is factor for java3d coordinates, because java3d doesn't like too big numbers for
            // objects in the scenegraph
            pos.x = ( x / basicScaleFactor / count) * -1.0f;
            pos.y = ( y / basicScaleFactor / count) * -1.0f;
            pos.z = ( z / basicScaleFactor / count) * -1.0f;

            // center gravity point has to be origin
            trans.setTranslation(pos);
            objGlobalTrans.setTransform(trans);

            // autozoom
            if(isAutoZoom() && u != null){
               // avg coordinates relative to center gravity
               size_max = ( size_max / basicScaleFactor / count);
               size_min = ( size_min / basicScaleFactor / count);
               size_max += Math.min(Math.min(pos.x, pos.y), pos.z);
               size_min += Math.max(Math.max(pos.x, pos.y), pos.z);

               // With the initial zoom of 325 this is 3.25.
               float zoomfactor = zoom / 100.0f;

               // zoom
               u.getViewingPlatform().getViewPlatformTransform().getTransform(trans);
               pos.x = 0;
               pos.y = 0;
               // Continuing the example, (0 + 0 + 10) times 3.25 gives a camera distance of 32.5;
               // the result is never closer than 10.
               pos.z = Math.max(( Math.abs(size_max) + Math.abs(size_min) + 10) * zoomfactor, 10);

               trans.setTranslation(pos);
               u.getViewingPlatform().getViewPlatformTransform().setTransform(trans);
            }
         }


         /**
          * Rescales every existing edge and node label to the current labelSize: a size of 128
          * gives a rectangle scale factor of 0.5.
          */
         public void updateLabelSize(){
            Node[] nodes = Test3DVisualisationRenderer.this.nodes;
            Edge[] edges = Test3DVisualisationRenderer.this.edges;

            for(int i = 0; i < edges.length; i++){
               Edge3D e = (Edge3D)cylinders.get(edges[i]);

               if(e != null && e.txt2D != null){
                  e.txt2D.setRectangleScaleFactor(labelSize / 256.0f);
               }
            }

            for(int i = 0; i < nodes.length; i++){
               Node3D n = (Node3D)spheres.get(nodes[i]);

               if(n != null && n.txt2D != null){
                  n.txt2D.setRectangleScaleFactor(labelSize / 256.0f);
               }
            }
         }
      }


      /**
       * Mouse zoom acting on the view platform transform, only for drags with the meta flag set
       * and no Alt; AWT also sets the meta flag for the right mouse button.
       */
      public class MyMouseZoom extends MouseBehavior{

         /**
          * Default scene units per pixel of vertical drag; createSceneGraph sets it to 0.1.
          */
         double z_factor = 0.04;
         Vector3d translation = new Vector3d();

         /**
          * Optional listener notified after each applied zoom step.
          */
         private MouseBehaviorCallback callback = null;

         /**
          * Creates a default mouse zoom object with no transform group specified. You must initialize the
          * transformGroup variable before using this object. This constructor is for use only by subclasses.
          */
         public MyMouseZoom(){
            super(0);
         }


         public MyMouseZoom(int flags){
            super(flags);
         }


         /**
          * Creates a mouse zoom object with the specified transform group.
          * 
          * @param transformGroup The transformGroup to operate on.
          */
         public MyMouseZoom(TransformGroup transformGroup){
            super(transformGroup);
         }


         /**
          * Creates a mouse zoom object listening on the given component.
          * 
          * @param c The Component to add the mouse listener to.
          */
         public MyMouseZoom(Component c){
            super(c, 0);
         }


         /**
          * Creates a mouse zoom object with the specified interaction flags. This constructor is for use only by
          * subclasses.
          * 
          * @param c The Component to add the mouse listener to.
          * @param flags The interaction flags.
          */
         public MyMouseZoom(Component c, int flags){
            super(c, flags);
         }


         /**
          * Creates a mouse zoom object with the specified transform group.
          * 
          * @param c The Component to add the mouse listener to.
          * @param transformGroup The transformGroup to operate on.
          */
         public MyMouseZoom(Component c, TransformGroup transformGroup){
            super(c, transformGroup);
         }


         @Override
			public void initialize(){
            // The superclass sets up flags and wake-up criteria first; inverted input then flips
            // the sign of the factor and the order of matrix multiplication.
            super.initialize();

            // if the invert flag is set (by the Constructor)
            if((flags & INVERT_INPUT) == INVERT_INPUT){
               z_factor *= -1.0;
               invert = true;
            }
         }


         /**
          * Gets the mouse zoom factor.
          * 
          * @return z translation factor.
          */
         public double getFactor(){
            return z_factor;
         }


         /**
          * Set the mouse zoom factor. Used to scale the rate of change produced.
          * 
          * @param factor Scaling factor for mouse driven z translation in both the positive and negative direction.
          */
         public void setFactor(double factor){
            z_factor = factor;
         }


         /**
          * Method from Behavior super class.
          * 
          * @param criteria The criterion that caused this behavior to be executed.
          */
         @Override
			@SuppressWarnings("unchecked")
         public void processStimulus(Enumeration criteria){
            // Handles the Java 3D wake-up: for direct AWT events only the newest event counts, and
            // for posted events the shared queue is drained, merging consecutive drags into the
            // last one.
            WakeupCriterion wakeup;
            MouseEvent evt;

            while(criteria.hasMoreElements()){
               wakeup = (WakeupCriterion)criteria.nextElement();

               if(wakeup instanceof WakeupOnAWTEvent){
                  AWTEvent[] events = ( (WakeupOnAWTEvent)wakeup).getAWTEvent();

                  if(events.length > 0){
                     evt = (MouseEvent)events[events.length - 1];
                     doProcess(evt);
                  }
               }
               else if(wakeup instanceof WakeupOnBehaviorPost){
                  // The queue is held only while taking events out; doProcess runs outside the
                  // lock so the AWT thread can keep adding to the queue.
                  while(true){
                     synchronized(mouseq){
                        if(mouseq.isEmpty()){
                           break;
                        }

                        evt = (MouseEvent)mouseq.remove(0);

                        // consolidate MOUSE_DRAG events
                        while(( (evt.getID() == MouseEvent.MOUSE_DRAGGED) && (! mouseq.isEmpty()) && ( ((MouseEvent)mouseq
                              .get(0)).getID() == MouseEvent.MOUSE_DRAGGED))){
                           evt = (MouseEvent)mouseq.remove(0);
                        }
                     }

                     doProcess(evt);
                  }
               }
            }

            // Re-arms on the mouse criterion so the behavior keeps receiving events.
            wakeupOn(mouseCriterion);
         }


         /**
          * Process a mouse event.
          * 
          * @param evt The mouse event to process.
          */
         void doProcess(MouseEvent evt){
            int id;
            int dx, dy;

            // processMouseEvent tests for known mouse event
            processMouseEvent(evt);

            // With automatic wake-up, events are handled only while a button is pressed; with
            // manual wake-up only after a wake-up was posted.
            if(( (buttonPress) && ( (flags & MANUAL_WAKEUP) == 0)) || ( (wakeUp) && ( (flags & MANUAL_WAKEUP) != 0))){
               id = evt.getID();

               if((id == MouseEvent.MOUSE_DRAGGED) && (! evt.isAltDown()) && (evt.isMetaDown())){
                  // Manual zoom turns auto-zoom off, otherwise the next updater run would move the
                  // camera back.
                  Test3DVisualisationRenderer.this.setAutoZoom(false);

                  x = evt.getX();
                  y = evt.getY();

                  dx = x - x_last;
                  dy = y - y_last;

                  // When the inherited reset flag is set, this drag only records the position and
                  // clears the flag.
                  if(! reset){
                     (transformGroup).getTransform(currXform);

                     // Example: a 20-pixel downward drag with factor 0.1 gives a z step of 2,
                     // moving the camera from 40 to 42.
                     translation.z = (double)dy * z_factor;

                     transformX.set(translation);

                     if(invert){
                        currXform.mul(currXform, transformX);
                     }
                     else{
                        // Pre-multiplying applies the step in the parent's frame, so the camera
                        // moves along world z whatever its orientation.
                        currXform.mul(transformX, currXform);
                     }

                     (transformGroup).setTransform(currXform);

                     transformChanged(currXform);

                     if(callback != null){
                        callback.transformChanged(MouseBehaviorCallback.ZOOM, currXform);
                     }
                  }
                  else{
                     reset = false;
                  }

                  x_last = x;
                  y_last = y;
               }
               else if(id == MouseEvent.MOUSE_PRESSED){
                  // A press records the start point for the next drag step.
                  x_last = evt.getX();
                  y_last = evt.getY();
               }
            }
         }


         /**
          * Called every time the transform changes; does nothing by default.
          */
			public void transformChanged(Transform3D transform){
         }


         /**
          * Sets the callback notified on transform changes.
          */
         public void setupCallback(MouseBehaviorCallback callback){
            this.callback = callback;
         }

      }

      /**
       * Mouse translation of objTrans, only for drags with Alt held and no meta flag, so it does
       * not clash with zoom.
       */
      public class MyMouseTranslate extends MouseBehavior{

         /**
          * Default scene units per pixel; createSceneGraph sets both factors to 0.1.
          */
         double x_factor = 0.02;
         double y_factor = 0.02;
         Vector3d translation = new Vector3d();

         private MouseBehaviorCallback callback = null;

         /**
          * Creates a default mouse translate object with no transform group specified. You must initialize the
          * transformGroup variable before using this object. This constructor is for use only by subclasses.
          */
         public MyMouseTranslate(){
            super(0);
         }


         public MyMouseTranslate(int flags){
            super(flags);
         }


         /**
          * Creates a mouse translate object with the specified transform group.
          * 
          * @param transformGroup The transformGroup to operate on.
          */
         public MyMouseTranslate(TransformGroup transformGroup){
            super(transformGroup);
         }


         /**
          * Creates a mouse translate object listening on the given component.
          * 
          * @param c The Component to add the mouse listener to.
          */
         public MyMouseTranslate(Component c){
            super(c, 0);
         }


         /**
          * Creates a mouse translate object with the specified interaction flags. This constructor is for use only by
          * subclasses.
          * 
          * @param c The Component to add the mouse listener to.
          * @param flags The interaction flags.
          */
         public MyMouseTranslate(Component c, int flags){
            super(c, flags);
         }


         /**
          * Creates a mouse translate object with the specified transform group.
          * 
          * @param c The Component to add the mouse listener to.
          * @param transformGroup The transformGroup to operate on.
          */
         public MyMouseTranslate(Component c, TransformGroup transformGroup){
            super(c, transformGroup);
         }


         @Override
			public void initialize(){
            super.initialize();

            // if the invert flag is set (by the Constructor)
            if((flags & INVERT_INPUT) == INVERT_INPUT){
               invert = true;
               x_factor *= -1.0;
               y_factor *= -1.0;
            }
         }


         /**
          * Gets the mouse translate sensitivity.
          * 
          * @return x translate sensitive.
          */
         public double getXFactor(){
            return x_factor;
         }


         /**
          * Gets the mouse translate sensitivity.
          * 
          * @return ytranslate sensitive.
          */
         public double getYFactor(){
            return y_factor;
         }


         /**
          * Sets the mouse translate sensitivity.
          * 
          * @param factor Scaling factor for mouse driven x and y translation.
          */
         public void setFactor(double factor){
            // One factor for both axes.
            y_factor = factor;
            x_factor = factor;
         }


         /**
          * Sets the mouse translate sensitivity.
          * 
          * @param xFactor Scaling factor for mouse driven x translation.
          * @param yFactor Scaling factor for mouse driven y translation.
          */
         public void setFactor(double xFactor, double yFactor){
            x_factor = xFactor;
            y_factor = yFactor;
         }


         /**
          * Method from Behavior super class.
          * 
          * @param criteria The criterion that caused this behavior to be executed.
          */
         @Override
			@SuppressWarnings("unchecked")
         public void processStimulus(Enumeration criteria){
            WakeupCriterion wakeup;
            MouseEvent evt;

            while(criteria.hasMoreElements()){
               wakeup = (WakeupCriterion)criteria.nextElement();

               if(wakeup instanceof WakeupOnAWTEvent){
                  AWTEvent[] events = ( (WakeupOnAWTEvent)wakeup).getAWTEvent();

                  if(events.length > 0){
                     evt = (MouseEvent)events[events.length - 1];
                     doProcess(evt);
                  }
               }
               else if(wakeup instanceof WakeupOnBehaviorPost){
                  // Same draining and drag merging as in the zoom behavior.
                  while(true){
                     synchronized(mouseq){
                        if(mouseq.isEmpty()){
                           break;
                        }

                        evt = (MouseEvent)mouseq.remove(0);

                        // consolidate MOUSE_DRAG events
                        while(( evt.getID() == MouseEvent.MOUSE_DRAGGED) && ( !mouseq.isEmpty())
                              && ( ((MouseEvent)mouseq.get(0)).getID() == MouseEvent.MOUSE_DRAGGED)){
                           evt = (MouseEvent)mouseq.remove(0);
                        }
                     }

                     doProcess(evt);
                  }
               }
            }

            wakeupOn(mouseCriterion);
         }


         /**
          * Process a mouse event.
          * 
          * @param evt The mouse event to process.
          */
         void doProcess(MouseEvent evt){
            int id;
            int dx, dy;

            // processMouseEvent tests for known mouse event
            processMouseEvent(evt);

            if(( (buttonPress) && ( (flags & MANUAL_WAKEUP) == 0)) || ( (wakeUp) && ( (flags & MANUAL_WAKEUP) != 0))){
               id = evt.getID();

               // Alt plus drag moves the graph in the x-y plane.
               if((id == MouseEvent.MOUSE_DRAGGED) && (evt.isAltDown()) && (! evt.isMetaDown())){
                  x = evt.getX();
                  y = evt.getY();

                  dx = x - x_last;
                  dy = y - y_last;

                  // if the mouse is too far away, we just reset
                  if(( !reset) && (Math.abs(dy) < 50 && Math.abs(dx) < 50)){
                     (transformGroup).getTransform(currXform);

                     // Example: with factor 0.1 a drag of 10 pixels right and 10 down moves the
                     // graph by +1 in x and -1 in y, since screen y grows downward.
                     translation.x = (double)dx * x_factor;
                     translation.y = - (y_factor * (double)dy);

                     transformX.set(translation);

                     if(invert){
                        currXform.mul(currXform, transformX);
                     }
                     else{
                        currXform.mul(transformX, currXform);
                     }

                     (transformGroup).setTransform(currXform);

                     transformChanged(currXform);

                     if(callback != null){
                        callback.transformChanged(MouseBehaviorCallback.TRANSLATE, currXform);
                     }
                  }
                  else{
                     reset = false;
                  }

                  x_last = x;
                  y_last = y;
               }
               else if(id == MouseEvent.MOUSE_PRESSED){
                  x_last = evt.getX();
                  y_last = evt.getY();
               }
            }
         }


         /**
          * Called every time the transform changes; does nothing by default.
          */
			public void transformChanged(Transform3D transform){
         }


         /**
          * Sets the callback notified on transform changes.
          */
         public void setupCallback(MouseBehaviorCallback callback){
            this.callback = callback;
         }
      }


      /**
       * Scene group for one node: nodePos holds the translation, nodeTrans under it holds the
       * scale and the sphere, and the label group hangs off nodePos so it moves with the node but
       * is not scaled with it.
       */
      public class Node3D extends BranchGroup{

         private Node node;
         private TransformGroup nodePos;
         private TransformGroup nodeTrans;
         private Sphere sphere;
         private Appearance nodeApp;
         /**
          * Sphere radius in scene units; also the x and y offset of the label.
          */
         private float scale = 0.2f;
         private BranchGroup txt;
         private TransformGroup txtTrans;
         private TransformGroup txtBillb;
         private Billboard b;
         private Text2D txt2D;
         private Group parent;
         private boolean isInitialized = false;


         @Override
			protected void finalize() throws Throwable{
            cleanup();
            super.finalize();
         }


         /**
          * Disables the shared SceneUpdater, which stops updates for every node until
          * setFrameBasedRendering(false) or addGraph enables it again, then detaches this group
          * and its label.
          */
         public void cleanup(){
            // stop all updates
            updater.setEnable(false);
            this.detach();

            if(txt != null){
               txt.detach();
            }


            // cleanup
            node = null;
            nodePos = null;
            nodeTrans = null;
            sphere = null;
            nodeApp = null;
            txt = null;
            txtTrans = null;
            txtBillb = null;
            b = null;
            txt2D = null;
            parent = null;
         }


         /**
          * Builds the group from the node's current position, size and colour and marks it ready
          * for update.
          */
         public Node3D(Node node, Group parent){
            setCapability(BranchGroup.ALLOW_DETACH);

            this.node = node;
            this.parent = parent;

            // scale down due to large val of height and width of nodes (i.e. 100)
            int globalMaxSize = Test3DVisualisationRenderer.this.gra.getMaxSizeValue();
            int minSize = Test3DVisualisationRenderer.this.minNodeSize;
            int maxSize = Test3DVisualisationRenderer.this.maxNodeSize;

            // Example: with sizes 30 and 60, a quotient node.getSize() / globalMaxSize of 1 gives
            // (30 + 60) / 100 = 0.9, and a quotient of 0 gives 0.3.
            scale = (minSize + maxSize * (node.getSize() / globalMaxSize)) / 100.0f;

            createBranchGroup();

            isInitialized = true;
         }


         /**
          * Creates the translation and scale groups and the sphere; the capabilities let update
          * move, rescale and add a label while the group is live.
          */
         private void createBranchGroup(){
            nodePos = new TransformGroup();
            nodePos.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
            nodePos.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
            nodePos.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
            nodePos.setCapability(TransformGroup.ALLOW_CHILDREN_READ);

            // translate node by node coordinates
            Transform3D trans = new Transform3D();
            trans.setTranslation(new Vector3f(node.getX() / basicScaleFactor, node.getY() / basicScaleFactor, node
                  .getZ() / basicScaleFactor));
            nodePos.setTransform(trans);

            addChild(nodePos);

            nodeTrans = new TransformGroup();
            nodeTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

            trans.setIdentity();
            trans.setScale(scale);
            nodeTrans.setTransform(trans);

            nodePos.addChild(nodeTrans);

            // A node with its own colour gets its own appearance; otherwise it shares the default
            // yellow one.
            if(node.getCol() != null){
               float[] color = node.getCol().getRGBColorComponents(null);

               nodeApp = new Appearance();
               nodeApp.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE);
               nodeApp.setCapability(Appearance.ALLOW_MATERIAL_WRITE);

               ColoringAttributes col = new ColoringAttributes();
               col.setColor(color[0], color[1], color[2]);
               nodeApp.setColoringAttributes(col);

               // create material for lights
               Material material = new Material();
               material.setDiffuseColor(color[0], color[1], color[2]);
               nodeApp.setMaterial(material);
            }
            else{
               nodeApp = defaultNodeApp;
            }

            // Unit sphere with 10 divisions; its size comes entirely from the scale in nodeTrans.
            sphere = new Sphere(1.0f, 1, 10, nodeApp);
            // sets the capabilities of the Shape3D node within the Sphere so that its appearance can be changed
            sphere.getShape().setCapability(15);
            sphere.getShape().setCapability(14);

            nodeTrans.addChild(sphere);
         }


         /**
          * Builds the label group for the node and attaches it if labels are shown; the group is
          * created even for an empty label, so txt is no longer null and update does not rebuild
          * it each run.
          */
         private void createTextGroup(){
            txt = new BranchGroup();
            // capability: BranchGroup.ALLOW_DETACH
            txt.setCapability(BranchGroup.ALLOW_DETACH);
            // Labels are not pickable, so clicking a label does not hide the sphere from
            // selection.
            txt.setPickable(false);

            // add text node
            String t = node.getLabel();

            if(t != null && t.length() > 0){

               // create transformation group for the text which is bigger by scale and translated by scale
               txtTrans = new TransformGroup();
               Transform3D trans = new Transform3D();
               // The label sits up and to the right of the sphere by one radius.
               trans.setTranslation(new Vector3f(scale, scale, 0));
               txtTrans.setTransform(trans);

               txtTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

               txt.addChild(txtTrans);

               txtBillb = new TransformGroup();
               txtBillb.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

               txtTrans.addChild(txtBillb);

               // Label colour depends on the mean of the background's RGB: for (0.2, 0.2, 0.4) the
               // mean is about 0.27, below 0.5, so the label is white.
               txt2D = new Text2D(t, ( (bgColor.x + bgColor.y + bgColor.z) / 3.0f < 0.5f) ? new Color3f(1.0f, 1.0f,
               // set labelcolor: white for dark background, else black
                     1.0f) : new Color3f(0.0f, 0.0f, 0.0f), "Arial", 18, Font.BOLD);
               txt2D.setRectangleScaleFactor(labelSize / 256.0f);
               txt2D.setCapability(13);
               txt2D.setCapability(12);
               txt2D.setCapability(14);
               txt2D.setCapability(15);

               txtBillb.addChild(txt2D);

               // The billboard turns txtBillb to face the viewer, rotating about a point 0.2 units
               // along x.
               b = new Billboard(txtBillb, Billboard.ROTATE_ABOUT_POINT, new Point3f(0.2f, 0.0f, 0.0f));
               b.setSchedulingBounds(new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 500));

               txtTrans.addChild(b);
            }
            else{
               txtTrans = null;
               txtBillb = null;
               b = null;
               txt2D = null;
            }
            // end adding text


            txt.compile();

            // Built either way, but attached only when the node shows labels; update attaches it
            // later if that changes.
            if(node.isShowLabel()){
               nodePos.addChild(txt);
            }
         }


         public Node getNode(){
            return node;
         }


         /**
          * Syncs the group with its node in a fixed order: attach or detach by activity, attach or
          * build the label, then apply the flag bits for position (1), scale (0x10), colour (4)
          * and label text (8), and finally clear the flags so each change is applied once.
          */
         public void update(){
            if(isInitialized){
               // check if node is still active
               if(!node.isActiveOrInFadingMode()){
                  // detach node if it is active atm. of live
                  if(isLive()){
                     detach();
                  }

                  return;
               }
               else{
                  // add to graph/group if not live atm. due to reactivation
                  if(!isLive()){
                     // A reactivated node is re-attached to the group it was built under.
                     parent.addChild(this);
                  }
               }

               // add/remove label?
               if(node.isShowLabel()){
                  // An existing label group that was detached is re-attached; a missing one is
                  // built, and createTextGroup attaches it itself.
                  if(txt != null && !txt.isLive()){
                     nodePos.addChild(txt);
                  }

                  if(txt == null){
                     // txt may be null if node was invisible at init time
                     createTextGroup();
                  }
               }
               else if(txt != null && txt.isLive()){
                  txt.detach();
               }

               if((node.getUpdateFlags() & 1) != 0){
                  // translate node by node coordinates
                  Transform3D trans = new Transform3D();
                  trans.setTranslation(new Vector3f(node.getX() / basicScaleFactor, node.getY() / basicScaleFactor, node
                        .getZ() / basicScaleFactor));
                  nodePos.setTransform(trans);
               }

               if((node.getUpdateFlags() & 0x10) != 0){
                  Transform3D trans = new Transform3D();

                  // update scale
                  int globalMaxSize = Test3DVisualisationRenderer.this.gra.getMaxSizeValue();
                  int minSize = Test3DVisualisationRenderer.this.minNodeSize;
                  int maxSize = Test3DVisualisationRenderer.this.maxNodeSize;

                  // Same formula as the constructor, using the current sizes and the current
                  // global maximum.
                  scale = (minSize + maxSize * (node.getSize() / globalMaxSize)) / 100.0f;
                  trans.setScale(scale);
                  nodeTrans.setTransform(trans);

                  // The label offset follows the new radius.
                  if(txt2D != null){
                     // update text translation
                     trans.setIdentity();
                     trans.setTranslation(new Vector3f(scale, scale, 0));
                     txtTrans.setTransform(trans);
                  }
               }

               if((node.getUpdateFlags() & 4) != 0){
                  if(node.getCol() != null){
                     float[] color = node.getCol().getRGBColorComponents(null);
                     nodeApp = new Appearance();
                     nodeApp.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE);
                     nodeApp.setCapability(Appearance.ALLOW_MATERIAL_WRITE);

                     ColoringAttributes col = new ColoringAttributes();
                     col.setColor(color[0], color[1], color[2]);
                     nodeApp.setColoringAttributes(col);

                     // create material for lights
                     Material material = new Material();
                     material.setDiffuseColor(color[0], color[1], color[2]);
                     nodeApp.setMaterial(material);
                  }
                  else{
                     nodeApp = defaultNodeApp;
                  }

                  // Works on the live sphere because the shape's capabilities were set at
                  // creation.
                  sphere.setAppearance(nodeApp);
               }

               // Only an existing label group is rebuilt here; if none exists yet, one is built
               // with the new text when the label is first shown.
               if((node.getUpdateFlags() & 8) != 0 && txt != null){
                  // update label
                  if(txt.isLive()){
                     txt.detach();
                  }

                  createTextGroup();
               }

               node.resetUpdateFlags();
            }
         }

      }


      /**
       * Scene group for one edge: a cylinder stretched between its two end nodes, with an optional
       * label at the midpoint attached directly to this group so the cylinder's scale does not
       * distort it.
       */
      public class Edge3D extends BranchGroup{

         private Edge edge;
         private TransformGroup edgeTrans;
         private Cylinder cylinder;
         private Appearance edgeApp;
         /**
          * Cylinder radius in scene units.
          */
         private float scale = 0.08f;
         private BranchGroup txt;
         private TransformGroup txtTrans;
         private TransformGroup txtBillb;
         private Billboard b;
         private Text2D txt2D;
         private Group parent;
         private boolean isInitialized = false;


         /**
          * Builds the cylinder from the end nodes' current positions and marks the group ready for
          * update.
          */
         public Edge3D(Edge edge, Group parent){
            this.setCapability(BranchGroup.ALLOW_DETACH);

            this.edge = edge;
            this.parent = parent;

            createBranchGroup();

            isInitialized = true;
         }


         @Override
			protected void finalize() throws Throwable{
            cleanup();
            super.finalize();
         }


         /**
          * Same teardown as Node3D.cleanup, including disabling the shared updater.
          */
         public void cleanup(){
            // stop all updates
            updater.setEnable(false);
            this.detach();

            if(txt != null){
               txt.detach();
            }


            // cleanup
            edge = null;
            edgeTrans = null;
            cylinder = null;
            edgeApp = null;
            txt = null;
            txtTrans = null;
            txtBillb = null;
            b = null;
            txt2D = null;
            parent = null;
         }


         /**
          * Builds the cylinder transform from the two end-node positions and adds the cylinder
          * with its colour.
          */
         private void createBranchGroup(){
            edgeTrans = new TransformGroup();
            edgeTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

            Node n1 = edge.getStartNode();
            Node n2 = edge.getEndNode();

            // scale down, because java3d doesnt like large numbers
            Vector3f pos1 = new Vector3f(n1.getX() / basicScaleFactor, n1.getY() / basicScaleFactor, n1.getZ()
                  / basicScaleFactor);
            Vector3f pos2 = new Vector3f(n2.getX() / basicScaleFactor, n2.getY() / basicScaleFactor, n2.getZ()
                  / basicScaleFactor);

            Vector3f diff = new Vector3f();
            diff.sub(pos2, pos1);

            // rotation
            Vector3f y = new Vector3f(0, 1, 0);
            Vector3f axis = new Vector3f();
            // The rotation axis is perpendicular to both the y axis and the edge direction; the
            // cylinder's length runs along y.
            axis.cross(y, diff);

            float angle = y.angle(diff);
            AxisAngle4f aa = new AxisAngle4f(axis, angle);

            // Shifting up by half a unit puts the base of the unit-height, centred cylinder at its
            // local origin.
            Vector3f nulv = new Vector3f(0, 0.5f, 0);
            Transform3D nul = new Transform3D();
            nul.setTranslation(nulv);

            Transform3D rot = new Transform3D();
            rot.setRotation(aa);
            rot.setTranslation(pos1);
            rot.setScale(new Vector3d(scale, diff.length(), scale));
            // The result is translation times rotation times scale times shift, so the shift is
            // applied first: shift up, stretch y to the edge length, rotate onto the edge, move to
            // the start node. Example: nodes at (0, 0, 0) and (0, 200, 0) give a length of 2 and
            // an angle of 0, so the cylinder runs from y = 0 to y = 2.
            rot.mul(nul);

            edgeTrans.setTransform(rot);
            addChild(edgeTrans);

            if(edge.getCol() != null){
               float[] color = edge.getCol().getRGBColorComponents(null);

               edgeApp = new Appearance();
               edgeApp.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE);
               edgeApp.setCapability(Appearance.ALLOW_MATERIAL_WRITE);

               ColoringAttributes col = new ColoringAttributes();
               col.setColor(color[0], color[1], color[2]);
               edgeApp.setColoringAttributes(col);

               // create material for lights
               Material material = new Material();
               material.setDiffuseColor(color[0], color[1], color[2]);
               edgeApp.setMaterial(material);
            }
            else{
               edgeApp = defaultEdgeApp;
            }

            // Unit cylinder with 8 divisions round; the end caps also get capabilities so
            // recolouring covers all three shapes.
            cylinder = new Cylinder(1.0f, 1.0f, 1, 8, 1, edgeApp);
            // sets the capabilities of the Shape3D nodes within the Cylinder so that their appearance can be changed
            cylinder.getShape(Cylinder.BODY).setCapability(15);
            cylinder.getShape(Cylinder.BODY).setCapability(14);

            cylinder.getShape(Cylinder.BOTTOM).setCapability(15);
            cylinder.getShape(Cylinder.BOTTOM).setCapability(14);

            cylinder.getShape(Cylinder.TOP).setCapability(15);
            cylinder.getShape(Cylinder.TOP).setCapability(14);
            edgeTrans.addChild(cylinder);

            // Child capabilities let update attach and detach the label group while this group is
            // live.
            setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
            setCapability(BranchGroup.ALLOW_CHILDREN_READ);
            setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
         }


         /**
          * Builds the edge label group at the midpoint between the end nodes and attaches it if
          * labels are shown; as with nodes, an empty label still leaves a non-null group.
          */
         private void createTextGroup(){
            txt = new BranchGroup();
            // capability: BranchGroup.ALLOW_DETACH
            txt.setCapability(BranchGroup.ALLOW_DETACH);

            // add text edge
            String t = edge.getRelationLabel();

            if(t != null && t.length() > 0){
               // transform text to the middle of the edge
               Node n1 = edge.getStartNode();
               Node n2 = edge.getEndNode();

               // scale down, because java3d doesnt like large numbers
               Vector3f pos1 = new Vector3f(n1.getX() / basicScaleFactor, n1.getY() / basicScaleFactor, n1.getZ()
                     / basicScaleFactor);
               Vector3f pos2 = new Vector3f(n2.getX() / basicScaleFactor, n2.getY() / basicScaleFactor, n2.getZ()
                     / basicScaleFactor);

               Vector3f diff = new Vector3f();
               diff.sub(pos2, pos1);
               // Midpoint as start plus half the difference: for (0, 0, 0) to (0, 200, 0) the
               // label sits at (0, 1, 0).
               diff.scale(0.5f);
               diff.add(pos1);

               // create transformation group for the text which is translated to the middle of the edge
               txtTrans = new TransformGroup();
               Transform3D trans = new Transform3D();
               trans.setTranslation(diff);
               txtTrans.setTransform(trans);
               txtTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

               txt.addChild(txtTrans);

               txtBillb = new TransformGroup();
               txtBillb.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

               txtTrans.addChild(txtBillb);

               // Edge labels are always light grey, whatever the background.
               txt2D = new Text2D(t, new Color3f(0.7f, 0.7f, 0.7f), "Arial", 18, Font.PLAIN);

               txt2D.setRectangleScaleFactor(labelSize / 256.0f);
               txt2D.setCapability(13);
               txt2D.setCapability(12);
               txt2D.setCapability(14);
               txt2D.setCapability(15);

               txtBillb.addChild(txt2D);

               b = new Billboard(txtBillb, Billboard.ROTATE_ABOUT_POINT, new Point3f(0.2f, 0.0f, 0.0f));
               b.setSchedulingBounds(new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 500));

               txtTrans.addChild(b);
            }
            else{
               txtTrans = null;
               txtBillb = null;
               b = null;
               txt2D = null;
            }
            // end adding text


            txt.compile();

            // Built either way, but attached only when the edge shows labels.
            if(edge.isShowLabel()){
               this.addChild(txt);
            }
         }


         /**
          * Syncs the group with its edge like Node3D.update, but only handles the position (1),
          * colour (4) and label (8) bits, and keeps only active edges; there is no fading check.
          */
         public void update(){
            if(isInitialized){
               // check if edge is still active
               if(!edge.isActive()){
                  // detach edge if it is active atm. of live
                  if(isLive()){
                     detach();
                  }

                  return;
               }
               else{
                  // add to group if not live atm. due to reactivation
                  if(!isLive()){
                     parent.addChild(this);
                  }
               }

               // add/remove label?
               if(edge.isShowLabel()){
                  if(txt != null && !txt.isLive()){
                     this.addChild(txt);
                  }

                  if(txt == null){
                     // txt may be null if edge was invisible at init time
                     createTextGroup();
                  }
               }
               else if(txt != null && txt.isLive()){
                  txt.detach();
               }

               // Recomputes the cylinder transform exactly as createBranchGroup does, from the end
               // nodes' current positions.
               if((edge.getUpdateFlags() & 1) != 0){
                  // transform cylinder

                  Node n1 = edge.getStartNode();
                  Node n2 = edge.getEndNode();

                  // scale down, because java3d doesnt like large numbers
                  Vector3f pos1 = new Vector3f(n1.getX() / basicScaleFactor, n1.getY() / basicScaleFactor, n1.getZ()
                        / basicScaleFactor);
                  Vector3f pos2 = new Vector3f(n2.getX() / basicScaleFactor, n2.getY() / basicScaleFactor, n2.getZ()
                        / basicScaleFactor);

                  Vector3f diff = new Vector3f();
                  diff.sub(pos2, pos1);

                  // rotation
                  Vector3f y = new Vector3f(0, 1, 0);
                  Vector3f axis = new Vector3f();
                  axis.cross(y, diff);

                  float angle = y.angle(diff);
                  AxisAngle4f aa = new AxisAngle4f(axis, angle);

                  Vector3f nulv = new Vector3f(0, 0.5f, 0);
                  Transform3D nul = new Transform3D();
                  nul.setTranslation(nulv);

                  Transform3D rot = new Transform3D();
                  rot.setRotation(aa);
                  rot.setTranslation(pos1);
                  rot.setScale(new Vector3d(scale, diff.length(), scale));
                  rot.mul(nul);

                  edgeTrans.setTransform(rot);

                  // update label whenever it exists, so it is current when shown
                  if(txt != null){
                     if(txt2D != null){
                        // update text transformation (transform text to the middle of the edge)
                        diff.scale(0.5f);
                        diff.add(pos1);
                        nul.setTranslation(diff);
                        txtTrans.setTransform(nul);
                     }
                  }
               }

               if((edge.getUpdateFlags() & 4) != 0){
                  if(edge.getCol() != null){
                     float[] color = edge.getCol().getRGBColorComponents(null);
                     edgeApp = new Appearance();
                     edgeApp.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE);
                     edgeApp.setCapability(Appearance.ALLOW_MATERIAL_WRITE);

                     ColoringAttributes col = new ColoringAttributes();
                     col.setColor(color[0], color[1], color[2]);
                     edgeApp.setColoringAttributes(col);

                     // create material for lights
                     Material material = new Material();
                     material.setDiffuseColor(color[0], color[1], color[2]);
                     edgeApp.setMaterial(material);
                  }
                  else{
                     edgeApp = defaultEdgeApp;
                  }

                  cylinder.setAppearance(edgeApp);
               }

               if((edge.getUpdateFlags() & 8) != 0 && txt != null){
                  // update label
                  if(txt.isLive()){
                     txt.detach();
                  }

                  createTextGroup();
               }

               edge.resetUpdateFlags();
            }
         }

      }

   }


   /**
    * Copies the canvas's colour buffer into a new RGB image of the canvas's size by reading a
    * raster through the canvas's 3D graphics context.
    */
   public BufferedImage createBufferedImageFromCanvas3D(Canvas3D canvas){
      canvas.waitForOffScreenRendering();

      int w = canvas.getWidth();
      int h = canvas.getHeight();

      BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
      // The image component wraps bi, so readRaster fills an image of the same width and height.
      ImageComponent2D im = new ImageComponent2D(ImageComponent2D.FORMAT_RGB, bi);

      Raster ras = new Raster(new Point3f( -1f, -1f, -1f), Raster.RASTER_COLOR, 0, 0, w, h, im, null);

      GraphicsContext3D ctx = canvas.getGraphicsContext3D();
      // Waits until pending rendering is finished, so the read-back shows a complete frame.
      ctx.flush(true);
      ctx.readRaster(ras);

      return ras.getImage().getImage();
   }


   /**
    * Asks for a save path through a file dialog filtered to JPEG names and returns null on cancel
    * or on any exception.
    */
   public File chooseJPEG(){
      // ask for jpeg path
      try{
         JFileChooser chooser = new JFileChooser();

         FileFilter jpgFileFilter = new FileFilter(){

            @Override
				public boolean accept(File f){
               // Directories stay visible so the user can navigate.
               if(f.isDirectory()){
                  return true;
               }

               String extension = null;
               String s = f.getName();
               int i = s.lastIndexOf('.');

               // The extension counts only when a dot is neither first nor last: ".jpg" and
               // "photo." have none and are hidden, while "a.JPEG" gives "jpeg" and is shown.
               if(i > 0 && i < s.length() - 1){
                  extension = s.substring(i + 1).toLowerCase();
               }

               if(extension != null){
                  if(extension.equals("jpg") || extension.equals("jpeg")){
                     return true;
                  }
                  else{
                     return false;
                  }
               }

               return false;
            }


            @Override
				public String getDescription(){
               return "Just JPEG";
            }
         };

         chooser.setFileFilter(jpgFileFilter);
         int returnVal = chooser.showSaveDialog(null);

         if(returnVal != JFileChooser.APPROVE_OPTION){
            return null;
         }

         String extension = null;

         String filename = chooser.getSelectedFile().getAbsolutePath();
         int i = filename.lastIndexOf('.');

         if(i > 0 && i < filename.length() - 1){
            extension = filename.substring(i + 1).toLowerCase();
         }

         // A missing or different extension gets ".jpg" appended: "shot" becomes "shot.jpg" and
         // "shot.png" becomes "shot.png.jpg", while "a.jpeg" is kept.
         if(extension == null || ( !extension.equals("jpg") && !extension.equals("jpeg"))){
            filename += ".jpg";
            chooser.setSelectedFile(new File(filename));
         }

         File file = chooser.getSelectedFile();

         return file;
      }
      catch(Exception e){
         System.out.println("File creation failed! " + e.getLocalizedMessage() + " " + e.getCause());
         return null;
      }
   }


   /**
    * Writes the image as a JPEG at the slider's quality divided by 100; any failure, including a
    * null file, is printed and not rethrown.
    */
   public void createJPEG(File file, BufferedImage image){
      try{
         FileOutputStream fos = new FileOutputStream(file);

         try{
            JPEGImageWriter.write(image, jpeg_q_slider.getValue() / 100.0f, fos);
         }
         finally{
            // The stream is closed whether or not writing succeeds.
            fos.close();
         }
      }
      catch(Exception e){
         System.out.println("JPEG creation failed! " + e.getLocalizedMessage() + " " + e.getCause());
      }
   }


   /**
    * Same dialog logic as chooseJPEG, but for ".mov": the filter shows only ".mov" names, and any
    * other or missing extension gets ".mov" appended, so "clip" becomes "clip.mov".
    */
   public File chooseMOV(){
      // ask for mov path
      try{
         JFileChooser chooser = new JFileChooser();

         FileFilter jpgFileFilter = new FileFilter(){

            @Override
				public boolean accept(File f){
               if(f.isDirectory()){
                  return true;
               }

               String extension = null;
               String s = f.getName();
               int i = s.lastIndexOf('.');

               if(i > 0 && i < s.length() - 1){
                  extension = s.substring(i + 1).toLowerCase();
               }

               if(extension != null){
                  if(extension.equals("mov")){
                     return true;
                  }
                  else{
                     return false;
                  }
               }

               return false;
            }


            @Override
				public String getDescription(){
               return "Just MOV";
            }
         };

         chooser.setFileFilter(jpgFileFilter);
         int returnVal = chooser.showSaveDialog(null);

         if(returnVal != JFileChooser.APPROVE_OPTION){
            return null;
         }

         String extension = null;

         String filename = chooser.getSelectedFile().getAbsolutePath();
         int i = filename.lastIndexOf('.');

         if(i > 0 && i < filename.length() - 1){
            extension = filename.substring(i + 1).toLowerCase();
         }

         // A name such as "clip.avi" becomes "clip.avi.mov", because only an exact "mov" extension
         // is kept.
         if(extension == null || ( !extension.equals("mov"))){
            filename += ".mov";
            chooser.setSelectedFile(new File(filename));
         }

         File file = chooser.getSelectedFile();

         return file;
      }
      catch(Exception e){
         System.out.println("File creation failed! " + e.getLocalizedMessage() + " " + e.getCause());
         return null;
      }
   }
}
