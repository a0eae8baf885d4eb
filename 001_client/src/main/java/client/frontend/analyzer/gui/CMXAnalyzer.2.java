package client.frontend.analyzer.gui;
import client.frontend.control.VisualizationDataControl;
import client.frontend.gui.CommetrixGui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CMXAnalyzer extends javax.swing.JFrame implements CommetrixGui{
	private VisualizationDataControl dataControl;

	//GUI Components CMXView
	private javax.swing.JPanel cmx_player_panel;
	private javax.swing.JButton cmx_player_time_start_button,cmx_player_time_pause_button,cmx_player_time_stop_button,cmx_player_2d3d_button,cmx_player_exit_button, cmx_player_toggle_node_label_button,cmx_player_filter_pos_button,cmx_player_filter_neg_button,cmx_player_fade_button,cmx_player_screenshot_button,cmx_player_increase_link_button,cmx_player_decrease_link_button,cmx_player_open_network_button,cmx_player_filter_reciprocity_button;
	private javax.swing.JButton cmx_player_nodecolor_settings_button, cmx_player_linkcolor_settings_button, cmx_player_backgroundcolor_settings_button;

	private javax.swing.ImageIcon cmx_player_time_start_button_logo,cmx_player_time_start_button_logo_pressed,cmx_player_time_pause_button_logo,cmx_player_time_pause_button_logo_pressed,cmx_player_time_stop_button_logo;
	private javax.swing.ImageIcon cmx_player_filter_pos_button_logo,cmx_player_filter_pos_button_logo_pressed,cmx_player_filter_neg_button_logo,cmx_player_filter_neg_button_logo_pressed,cmx_player_filter_fade_button_logo,cmx_player_filter_fade_button_logo_pressed;
	private javax.swing.ImageIcon cmx_player_toggle_node_label_button_logo,cmx_player_toggle_node_label_button_logo_pressed,cmx_player_2d3d_button_logo,cmx_player_2d3d_button_logo_pressed,cmx_player_screenshot_button_logo,cmx_player_increase_link_button_logo,cmx_player_decrease_link_button_logo,cmx_player_exit_button_logo,cmx_player_open_network_button_logo,cmx_player_filter_reciprocity_button_logo,cmx_player_filter_reciprocity_button_logo_pressed;
	private javax.swing.ImageIcon cmx_player_nodecolor_settings_button_logo, cmx_player_linkcolor_settings_button_logo,cmx_player_backgroundcolor_settings_button_logo;

	private javax.swing.JLabel cmx_player_text1,cmx_player_text2,cmx_player_text3,cmx_player_text4,cmx_player_text5,cmx_player_logo,cmx_player_network_start_title,cmx_player_network_end_title,cmx_player_network_start;
	/**
	 * This is public so code outside this class can write the end time and move the slider
	 * directly.
	 */
	public javax.swing.JLabel cmx_player_network_end;
	public javax.swing.JSlider cmx_player_time_slider;


	// Boolean values for viewmode
	private boolean cmx_player_state_time_ani,cmx_player_state_resume_state,cmx_player_state_3dmode,cmx_player_state_nodelabel,cmx_player_state_posfilter,cmx_player_state_negfilter,cmx_player_state_fademode;
	private boolean cmx_player_state_infoscreen;
	private boolean cmx_player_state_reciprocityfilter;

	/**
	 * This holds the earliest time at which the next 2D/3D switch is accepted. It starts at
	 * construction time, so the first click always passes the guard.
	 */
	long cmx_player_newtime=System.currentTimeMillis();

	/*
	 *  +++++++++++++++++++++++++++++++
	 *  CMX VIEW CODE +++++++++++++++++
	 *  +++++++++++++++++++++++++++++++
	 */

	private void initCMXPlayerPanel(){
		// Builds the fixed-width control column on the left of the frame. Every child gets an
		// absolute position with setBounds. All player state flags are reset to false. If any
		// image resource is missing, getResource returns null and the ImageIcon constructor
		// throws, so panel construction stops there.
		cmx_player_panel = new javax.swing.JPanel();
		cmx_player_time_start_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Play.png"));
		cmx_player_time_start_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2Playpressed.png"));
		cmx_player_time_pause_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Pause.png"));
		cmx_player_time_pause_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2Pausepressed.png"));
		cmx_player_time_stop_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Stop.png"));
		cmx_player_filter_pos_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Filterpositive.png"));
		cmx_player_filter_pos_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2Filterpositivepressed.png"));
		cmx_player_filter_neg_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Filternegative.png"));
		cmx_player_filter_neg_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2Filternegativepressed.png"));
		cmx_player_filter_fade_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Fade.png"));
		cmx_player_filter_fade_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2Fadepressed.png"));
		cmx_player_filter_reciprocity_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3FilterReciprocity.png"));
		cmx_player_filter_reciprocity_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3FilterReciprocity_pressed.png"));
		cmx_player_toggle_node_label_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Labels.png"));
		cmx_player_toggle_node_label_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2Labelspressed.png"));
		cmx_player_increase_link_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3SizeLarger.png"));
		cmx_player_decrease_link_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3SizeSmaller.png"));
		cmx_player_2d3d_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/32D-3D.png"));
		cmx_player_2d3d_button_logo_pressed = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/22d-3dpressed.png"));
		cmx_player_nodecolor_settings_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2NodeColorSettings.png")); 
		cmx_player_linkcolor_settings_button_logo= new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2LinkColorSettings.png"));
		cmx_player_backgroundcolor_settings_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/2BackgroundColorSettings.png"));
		cmx_player_screenshot_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Screenshot.png"));
		cmx_player_exit_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3Exit.png"));
		cmx_player_open_network_button_logo = new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer_small/3OpenNetwork.png"));

		cmx_player_state_time_ani=false;
		cmx_player_state_resume_state=false;
		cmx_player_state_3dmode=false;
		cmx_player_state_nodelabel=false;
		cmx_player_state_posfilter=false;
		cmx_player_state_negfilter=false;
		cmx_player_state_fademode=false;
		cmx_player_state_infoscreen=false;
		cmx_player_state_reciprocityfilter=false;

		// The same mid-grey is used for every label, against the dark background of 30, 30, 30 set
		// on the panel and the slider.
		Color c=new Color(128, 128,128);

		// Set Labels
		cmx_player_text1 = new javax.swing.JLabel("Animation");
		cmx_player_text1.setForeground(c);
		cmx_player_text1.setBounds(5, 145, 100, 25);
		cmx_player_panel.add(cmx_player_text1);

		cmx_player_text2 = new javax.swing.JLabel("Filter");
		cmx_player_text2.setForeground(c);
		cmx_player_text2.setBounds(5, 270, 100, 25);
		cmx_player_panel.add(cmx_player_text2);

		cmx_player_text3 = new javax.swing.JLabel("Display");
		cmx_player_text3.setForeground(c);
		cmx_player_text3.setBounds(5, 360, 100, 25);
		cmx_player_panel.add(cmx_player_text3);

		cmx_player_text4 = new javax.swing.JLabel("System");
		cmx_player_text4.setForeground(c);
		cmx_player_text4.setBounds(5, 660, 100, 25);
		cmx_player_panel.add(cmx_player_text4);

		cmx_player_text5 = new javax.swing.JLabel("Network");
		cmx_player_text5.setForeground(c);
		cmx_player_text5.setBounds(5, 1, 100, 25);
		cmx_player_panel.add(cmx_player_text5);

		cmx_player_network_start_title = new javax.swing.JLabel("Network Start Time");
		cmx_player_network_start_title.setForeground(c);
		cmx_player_network_start_title.setBounds(5, 35, 180, 50);
		cmx_player_panel.add(cmx_player_network_start_title);

		// The dash stays until other code replaces the text.
		cmx_player_network_start = new javax.swing.JLabel("-");
		cmx_player_network_start.setForeground(c);
		cmx_player_network_start.setBounds(5, 50, 160, 50);
		cmx_player_panel.add(cmx_player_network_start);

		cmx_player_network_end_title = new javax.swing.JLabel("Network End Time");
		cmx_player_network_end_title.setForeground(c);
		cmx_player_network_end_title.setBounds(5, 85, 180, 25);
		cmx_player_panel.add(cmx_player_network_end_title);

		cmx_player_network_end = new javax.swing.JLabel("-");
		cmx_player_network_end.setForeground(c);
		cmx_player_network_end.setBounds(5, 100, 160, 25);
		cmx_player_panel.add(cmx_player_network_end);


		// Set Slider
		cmx_player_time_slider= new JSlider();
		cmx_player_time_slider.setMinimum(0);
		// With minimum and maximum both 0, the slider has a single position until its range is
		// changed.
		cmx_player_time_slider.setMaximum(0);
		cmx_player_time_slider.setBackground(new java.awt.Color(30, 30, 30));
		cmx_player_time_slider.setBounds(5, 120, 120, 25);
		cmx_player_panel.add(cmx_player_time_slider);
		// The listener is attached only after the range is set, so setting up the slider does not
		// call cmxPlayerTimeChanged. Any later setMinimum, setMaximum or setValue that changes the
		// model will call it.
		cmx_player_time_slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent arg0) {
				cmxPlayerTimeChanged();
			}
		});

		// Set CMX Player Logo
		cmx_player_logo= new javax.swing.JLabel(new javax.swing.ImageIcon(getClass().getResource("/client/pics/cmxplayer/cmxdarklogo2.png")));
		// The logo sits 80 px above the bottom of the screen. On a 1080 px screen that is y =
		// 1000. On a 768 px screen it would be y = 688, on top of the Exit button at 680 to 710.
		// That is why it is added only for screens at least 800 px tall.
		cmx_player_logo.setBounds(0, Toolkit.getDefaultToolkit().getScreenSize().height-80, 144,20);
		cmx_player_logo.addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent arg0) {}
			// Entering and leaving both call the same method, so a single hover invokes it twice,
			// once on each edge.
			public void mouseEntered(MouseEvent arg0) {
				cmxPlayerInfoPopUp();
			}
			public void mouseExited(MouseEvent arg0) {
				cmxPlayerInfoPopUp();
			}
			public void mousePressed(MouseEvent arg0) {}
			public void mouseReleased(MouseEvent arg0) {}
		});
		// Add logo, when height of screen is sufficient
		if(Toolkit.getDefaultToolkit().getScreenSize().height>=800){
			cmx_player_panel.add(cmx_player_logo);
		}

		// Set Buttons
		cmx_player_time_start_button = new javax.swing.JButton(cmx_player_time_start_button_logo);
		cmx_player_time_pause_button = new javax.swing.JButton(cmx_player_time_pause_button_logo);
		cmx_player_time_stop_button = new javax.swing.JButton(cmx_player_time_stop_button_logo);
		cmx_player_filter_pos_button = new javax.swing.JButton(cmx_player_filter_pos_button_logo);
		cmx_player_filter_neg_button = new javax.swing.JButton(cmx_player_filter_neg_button_logo);
		cmx_player_fade_button = new javax.swing.JButton(cmx_player_filter_fade_button_logo);
		cmx_player_toggle_node_label_button = new javax.swing.JButton(cmx_player_toggle_node_label_button_logo);
		cmx_player_increase_link_button = new javax.swing.JButton(cmx_player_increase_link_button_logo);
		cmx_player_decrease_link_button = new javax.swing.JButton(cmx_player_decrease_link_button_logo);
		cmx_player_2d3d_button = new javax.swing.JButton(cmx_player_2d3d_button_logo);
		cmx_player_nodecolor_settings_button = new javax.swing.JButton(cmx_player_nodecolor_settings_button_logo);
		cmx_player_linkcolor_settings_button = new javax.swing.JButton(cmx_player_linkcolor_settings_button_logo);
		cmx_player_backgroundcolor_settings_button = new javax.swing.JButton(cmx_player_backgroundcolor_settings_button_logo);
		cmx_player_screenshot_button = new javax.swing.JButton(cmx_player_screenshot_button_logo);
		cmx_player_exit_button = new javax.swing.JButton(cmx_player_exit_button_logo);
		cmx_player_open_network_button = new javax.swing.JButton(cmx_player_open_network_button_logo);
		cmx_player_filter_reciprocity_button = new javax.swing.JButton(cmx_player_filter_reciprocity_button_logo);

		// Start Button
		cmx_player_time_start_button.setToolTipText("Start Time Animation");
		// The buttons stack at 35 px steps, a 30 px height plus a 5 px gap: Start 165, Pause 200,
		// Stop 235. Each section label sits 20 px above its first button. For example, "Filter" is
		// at 270 and Reciprocity is at 290.
		cmx_player_time_start_button.setBounds(5, 165, 120, 30);
		cmx_player_time_start_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerStartTimeAni();
			}
		});
		cmx_player_panel.add(cmx_player_time_start_button);

		// Pause Button
		cmx_player_time_pause_button.setToolTipText("Pause / Resume Time Animation");
		cmx_player_time_pause_button.setBounds(5, 200, 120, 30);
		cmx_player_time_pause_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerPauseTimeAni();
			}
		});
		cmx_player_panel.add(cmx_player_time_pause_button);

		// Stop Button
		cmx_player_time_stop_button.setToolTipText("Stop Time Animation");
		cmx_player_time_stop_button.setBounds(5, 235, 120, 30);
		cmx_player_time_stop_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerStopTimeAni();
			}
		});
		cmx_player_panel.add(cmx_player_time_stop_button);

		// Reciprocity Filter
		cmx_player_filter_reciprocity_button.setToolTipText("Filter Reciprocity");
		cmx_player_filter_reciprocity_button.setBounds(5, 290, 120, 30);
		cmx_player_filter_reciprocity_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerToggleRecFilter();
			}
		});
		cmx_player_panel.add(cmx_player_filter_reciprocity_button);

		// Fade Button
		cmx_player_fade_button.setToolTipText("Activate Fade Mode");
		cmx_player_fade_button.setBounds(5, 325, 120, 30);
		cmx_player_fade_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerFadeMode();
			}
		});
		cmx_player_panel.add(cmx_player_fade_button);

		// Node Label Button
		cmx_player_toggle_node_label_button.setToolTipText("Show Node Labels");
		cmx_player_toggle_node_label_button.setBounds(5, 380, 120, 30);
		cmx_player_toggle_node_label_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerToggleNodeLabel();
			}
		});
		cmx_player_panel.add(cmx_player_toggle_node_label_button);

		// Zoom Out
		cmx_player_increase_link_button.setToolTipText("Zoom Out");
		cmx_player_increase_link_button.setBounds(5, 415, 120, 30);
		cmx_player_increase_link_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerIncreaseZoomLevel();
			}
		});
		cmx_player_panel.add(cmx_player_increase_link_button);
		// Zoom In
		cmx_player_decrease_link_button.setToolTipText("Zoom In");
		cmx_player_decrease_link_button.setBounds(5, 450, 120, 30);
		cmx_player_decrease_link_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerDecreaseZoomLevel();
			}
		});
		cmx_player_panel.add(cmx_player_decrease_link_button);

		// 2D / 3D Button
		cmx_player_2d3d_button.setToolTipText("Switch between 2D / 3D Visualization");
		cmx_player_2d3d_button.setBounds(5, 485, 120, 30);
		cmx_player_2d3d_button.addActionListener(new java.awt.event.ActionListener(){
			public void actionPerformed(java.awt.event.ActionEvent evt){
				// The layout is frozen on every click, including clicks the 700 ms guard then
				// ignores.
				dataControl.layout.setFreezeLayout(true);
				// Ignore further clicks within 700 ms of the last switch
				if (System.currentTimeMillis()>cmx_player_newtime) {
					// The deadline is stored before the switch runs. For example, a click at
					// 10,000 ms sets the deadline to 10,700, so a click at 10,500 is dropped and
					// one at 10,701 switches. Because the check is strict, a click at exactly
					// 10,700 is also dropped.
					cmx_player_newtime=System.currentTimeMillis()+700;
					cmxPlayerSwitch2D3D();
				}
			}
		});
		cmx_player_panel.add(cmx_player_2d3d_button);

		// Node Color
		cmx_player_nodecolor_settings_button.setToolTipText("Change Node Color");
		cmx_player_nodecolor_settings_button.setBounds(5, 520, 120, 30);
		cmx_player_nodecolor_settings_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				changeNodeColor();
			}
		});
		cmx_player_panel.add(cmx_player_nodecolor_settings_button);

		// Link Color
		cmx_player_linkcolor_settings_button.setToolTipText("Change Link Color");
		cmx_player_linkcolor_settings_button.setBounds(5, 555, 120, 30);
		cmx_player_linkcolor_settings_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				changeLinkColor();
			}
		});
		cmx_player_panel.add(cmx_player_linkcolor_settings_button);

		// Background Color
		cmx_player_backgroundcolor_settings_button.setToolTipText("Change Background Color");
		cmx_player_backgroundcolor_settings_button.setBounds(5, 590, 120, 30);
		cmx_player_backgroundcolor_settings_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				changeBackgroundColor();
			}
		});
		cmx_player_panel.add(cmx_player_backgroundcolor_settings_button);

		// Screenshot
		cmx_player_screenshot_button.setToolTipText("Make Screenshot");
		cmx_player_screenshot_button.setBounds(5, 625, 120, 30);
		cmx_player_screenshot_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerScreenshot();
			}
		});
		cmx_player_panel.add(cmx_player_screenshot_button);

		// Exit Button
		cmx_player_exit_button.setToolTipText("Exit");
		cmx_player_exit_button.setBounds(5, 680, 120, 30);
		cmx_player_exit_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// This ends the whole JVM at once, with no confirmation and no cleanup in this
				// class.
				System.exit(0);
			}
		});
		cmx_player_panel.add(cmx_player_exit_button);

		// Open Network
		cmx_player_open_network_button.setToolTipText("Open Network");
		// Open Network sits at y = 20, directly under the "Network" label at y = 1 and above the
		// start/end time labels.
		cmx_player_open_network_button.setBounds(5, 20, 120, 30);
		cmx_player_open_network_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmxPlayerOpenNetwork();
			}
		});
		cmx_player_panel.add(cmx_player_open_network_button);

		// Everything except Open Network and Exit starts disabled, so no button can reach
		// dataControl's visualization before it is enabled elsewhere.
		cmx_player_time_start_button.setEnabled(false);
		cmx_player_time_pause_button.setEnabled(false);
		cmx_player_time_stop_button.setEnabled(false);
		cmx_player_2d3d_button.setEnabled(false);
		cmx_player_toggle_node_label_button.setEnabled(false);
		cmx_player_filter_pos_button.setEnabled(false);
		cmx_player_filter_neg_button.setEnabled(false);
		cmx_player_fade_button.setEnabled(false);
		cmx_player_backgroundcolor_settings_button.setEnabled(false);
		cmx_player_nodecolor_settings_button.setEnabled(false);
		cmx_player_linkcolor_settings_button.setEnabled(false);
		cmx_player_screenshot_button.setEnabled(false);
		cmx_player_increase_link_button.setEnabled(false);
		cmx_player_decrease_link_button.setEnabled(false);
		cmx_player_filter_reciprocity_button.setEnabled(false);

		// add panel to the frames content pane
		cmx_player_panel.setLayout(new java.awt.BorderLayout());
		cmx_player_panel.setBorder(new javax.swing.border.EtchedBorder());
		// In BorderLayout.WEST only the preferred width counts. This keeps the column 140 px wide,
		// which leaves room for the 120 px buttons at x = 5. The height of 30 is stretched to the
		// frame's height.
		cmx_player_panel.setMinimumSize(new Dimension(140, 30));
		cmx_player_panel.setName("cmx_player_panel");
		cmx_player_panel.setPreferredSize(new Dimension(140, 30));
		cmx_player_panel.setBackground(new java.awt.Color(30, 30, 30));
		getContentPane().add(cmx_player_panel, BorderLayout.WEST);

		repaint();

	}

	/**
	 * This does nothing while an animation is already running, so repeated clicks do not restart
	 * it. Otherwise it resets the time visualization before starting, so playback always begins
	 * from the start. The 2D/3D switch is disabled for as long as the animation runs. The pause
	 * icon is set back to its unpressed form in case a previous run left it pressed.
	 */
	public void cmxPlayerStartTimeAni(){
		if(cmx_player_state_time_ani==false){
			dataControl.getTimeVisualization().reset();
			dataControl.getTimeVisualization().start();
			cmx_player_2d3d_button.setEnabled(false);
			cmx_player_state_time_ani=true;
			cmx_player_time_start_button.setIcon(cmx_player_time_start_button_logo_pressed);
			cmx_player_time_pause_button.setIcon(cmx_player_time_pause_button_logo);
		}
	}
}
