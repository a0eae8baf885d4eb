package Sourcecode;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class CommetrixLicenseManager extends JFrame {

	
	//Connection parameters
		String DB_admin = LicenseDB.get("user"); 
		String DB_password= LicenseDB.get("password");
		String DB_driver = LicenseDB.get("driver");
		String DB_url=LicenseDB.get("url");
		
	//The window components are created	
		public JLabel label1, label2, label3, label4, label5;
		public JTextArea textarea;
		public JLabel picture ;
		public JButton button1, button2, button3, button4, button5 ;
		public JScrollPane scrollpane1, scrollpane2, scrollpane3;
		public DefaultTableModel model_analyzer, model_producer, model_analyzer_test;
		public JTable table_analyzer, table_producer, table_analyzer_test;
		
	    public CommetrixLicenseManager()
	    {          
	    	//The layout is set to null, so that the components keep their size, when the window is resized
	    	this.getContentPane().setLayout(null);
	    	
	    	//The method initWindow, in which the components are described, is called
	    		this.initWindow();	
	    		
	    		this.addWindowListener(new WindowListener()
				{			
					public void windowClosed(WindowEvent arg0) {		}
					
					public void windowActivated(WindowEvent arg0) {	}

					//When the window is closed, the programm is also exited
					public void windowClosing(WindowEvent arg0) 
					{
						System.exit(0);
					}
					public void windowDeactivated(WindowEvent arg0) {	}

					public void windowDeiconified(WindowEvent arg0) {	}

					public void windowIconified(WindowEvent arg0) {	}

					public void windowOpened(WindowEvent arg0) {		}	
					});
	    }

	
	    //the components of the first window are described here
	    protected void initWindow ()
	    {	    
	    	//The components are created
	    	picture = new JLabel(new ImageIcon(this.getClass().getResource("/Ressources/logo.gif")));
			label1 = new JLabel("(c) Example Corp. All rights reserved.");
			
			label2 = new JLabel("Commetrix License Manager");
			label3 = new JLabel("Analyzer Licenses");
			label4 = new JLabel("Producer Licenses");
			label5 = new JLabel("Analyzer Test Licenses");
				
			button1 = new JButton("Show DB-Content");
	        
			//If this button is pressed, the content of the database is displayed in the tables
			button1.addActionListener(new ActionListener()
	                  {
						
						public void actionPerformed(ActionEvent arg0) 
						{
							showDBContent();
						}   
	                  });
	        			
			button2 = new JButton("Create Analyzer License");
	        
			//If this button is pressed, a new window for the creation of the License File is displayed
			button2.addActionListener(new ActionListener()
	                  {
						
						public void actionPerformed(ActionEvent arg0) 
						{
							createLicenseFile_analyzer();
						}   
	                  });
	        			
			button3 = new JButton("Create Producer License");
	        
			//If this button is pressed, a new window for the creation of the License File is displayed
			button3.addActionListener(new ActionListener()
	                  {
						
						public void actionPerformed(ActionEvent arg0) 
						{
							createLicenseFile_producer();
						}   
	                  });
	        
			button4 = new JButton("Create Analyzer Test License");
	        
			//If this button is pressed, a new window for the creation of the License File is displayed
			button4.addActionListener(new ActionListener()
	                  {
						
						public void actionPerformed(ActionEvent arg0) 
						{
							createLicenseFile_analyzer_test();
						}   
	                  });
	        
			button5 = new JButton("Cancel");
	        
			//If this button is pressed, the programm is exited
			button5.addActionListener(new ActionListener()
	                  {
						
						public void actionPerformed(ActionEvent arg0) 
						{
							System.exit(0);
						}   
	                  });
				        
			//the positions of the components are set
			label1.setBounds( 20, 650, 250, 25);
			label2.setBounds( 300, 40, 250, 25);
			label3.setBounds( 20, 80, 250, 25);
			label4.setBounds( 20, 260 , 250, 25);
			label5.setBounds( 20, 440 , 250, 25);
			picture.setBounds(1,1,300,70);
			
			//the table for the analyzer licenses is created
			model_analyzer = new DefaultTableModel();
			model_analyzer.addColumn("License ID");
			model_analyzer.addColumn("Username");
			model_analyzer.addColumn("Password");
			model_analyzer.addColumn("HW-Key");
			model_analyzer.addColumn("MAC-ID");
			model_analyzer.addColumn("Issue Date");
			model_analyzer.addColumn("Expire Date");
			table_analyzer = new JTable(model_analyzer);
			table_analyzer.setEnabled(true);
			
			//the table for the producer licenses is created
			model_producer = new DefaultTableModel();
			model_producer.addColumn("License ID");
			model_producer.addColumn("Username");
			model_producer.addColumn("Password");
			model_producer.addColumn("HW-Key");
			model_producer.addColumn("MAC-ID");
			model_producer.addColumn("Issue Date");
			model_producer.addColumn("Expire Date");
			table_producer = new JTable(model_producer);
			table_producer.setEnabled(true);
			
			//the table for the analyzer test licenses is created
			model_analyzer_test = new DefaultTableModel();
			model_analyzer_test.addColumn("License ID");
			model_analyzer_test.addColumn("Username");
			model_analyzer_test.addColumn("Password");
			model_analyzer_test.addColumn("HW-Key");
			model_analyzer_test.addColumn("MAC-ID");
			model_analyzer_test.addColumn("Issue Date");
			model_analyzer_test.addColumn("Expire Date");
			table_analyzer_test = new JTable(model_analyzer_test);
			table_analyzer_test.setEnabled(true);
			
			//the three tables are added to a scrollbar
			scrollpane1 = new JScrollPane(table_analyzer);	
			scrollpane2 = new JScrollPane(table_producer);
			scrollpane3 = new JScrollPane(table_analyzer_test);
			
			//the positions of the components are set
			scrollpane1.setBounds(20, 100, 950, 150);
			scrollpane2.setBounds(20, 280, 950, 150);
			scrollpane3.setBounds(20, 460, 950, 150);
			button1.setBounds(20, 620, 150, 30);
			button2.setBounds(200, 620, 200, 30);
			button3.setBounds(400, 620, 200, 30);
			button4.setBounds(600, 620, 200, 30);
			button5.setBounds(820, 620, 150, 30);
			
			//the component objects are added to the window
			this.getContentPane().add(label1);
			this.getContentPane().add(label2);
			this.getContentPane().add(label3);
			this.getContentPane().add(label4);
			this.getContentPane().add(label5);
			this.getContentPane().add(button1);
			this.getContentPane().add(button2);
			this.getContentPane().add(button3);
			this.getContentPane().add(button4);
			this.getContentPane().add(button5);
			this.getContentPane().add(picture);
			
			//the tables are added to the window
			this.getContentPane().add(scrollpane1);
			this.getContentPane().add(scrollpane2);
			this.getContentPane().add(scrollpane3);
			
			this.getContentPane().setBackground(Color.WHITE);
			
			pack();
			
			//If the enter-button is pressed, the action of the "Show DB-Content"-button is executed
			JRootPane rootPane = getRootPane();
			rootPane.setDefaultButton(button1);
			
	    }
	    
		//The CommetrixLicenseManager is executed
		 public static void main(String[] args) 
		 {
				 CommetrixLicenseManager clm =  new CommetrixLicenseManager();
				 clm.setSize(1000, 700);
				 clm.setTitle("Commetrix License Manager");
		     	 clm.setLocationRelativeTo(null);
		     	 clm.setResizable(false);
		     	 clm.setVisible(true);  	
	 }
		 
		//The content of the three license tables is read from the database and displayed
		public void showDBContent() 
		 {
			try 
			{
				//the database driver is loaded
				Class.forName(DB_driver);
				
				//the connection with the database is established
				 Connection con = DriverManager.getConnection(DB_url, DB_admin, DB_password);
				 
				 //the statement for reading the table contents is created
				 Statement select = con.createStatement();
				 
				//the license database is selected
				 ResultSet result = select.executeQuery("use commetrix_license_manager");
				
				//a SQL Command is created and executed by the statement
				result = select.executeQuery("select * from commetrix_analyzer_license");
				
				//the number of rows in the table is determined
				int rows = table_analyzer.getRowCount();
				
				//the table is emptied
				for(int i = 0 ; i < rows ; i++)
				{
					model_analyzer.removeRow(0);
				}
				
				//each license of the result set is entered into a new table row
				while(result.next()) 
				{		
					model_analyzer.addRow(new Object[]{result.getInt(1), result.getString(2), result.getString(3), result.getString(4), result.getString(5), result.getDate(6), result.getDate(7)});
				}
				table_analyzer.setRowSorter(new TableRowSorter(model_analyzer));
				
				//a SQL Command is created and executed by the statement
				result = select.executeQuery("select * from commetrix_producer_license");
				
				//the number of rows in the table is determined
				rows = table_producer.getRowCount();
				
				//the table is emptied
				for(int i = 0 ; i < rows ; i++)
				{
					model_producer.removeRow(0);
				}
					
				//each license of the result set is entered into a new table row
				while(result.next()) 
				{		
					model_producer.addRow(new Object[]{result.getInt(1), result.getString(2), result.getString(3), result.getString(4), result.getString(5), result.getDate(6), result.getDate(7)});
				}
				table_producer.setRowSorter(new TableRowSorter(model_producer));
				
				//a SQL Command is created and executed by the statement
				result = select.executeQuery("select * from commetrix_analyzer_test_license");
				
				//the number of rows in the table is determined
				rows = table_analyzer_test.getRowCount();
				
				//the table is emptied
				for(int i = 0 ; i < rows ; i++)
				{
					model_analyzer_test.removeRow(0);
				}
					
				//each license of the result set is entered into a new table row
				while(result.next()) 
				{		
					model_analyzer_test.addRow(new Object[]{result.getInt(1), result.getString(2), result.getString(3), result.getString(4), result.getString(5), result.getDate(6), result.getDate(7)});
				}
				table_analyzer_test.setRowSorter(new TableRowSorter(model_analyzer_test));
				
				//the connenction to the database is closed
				con.close();
			} 
			
			//In case an exception occurs, the database may not exist
			catch (Exception e) 
			{
				//A window with a text area is displayed
		    	JDialog warning = new JDialog(this, "Failure");	
				
		    	//the display text is created
				JTextArea failure2 = new JTextArea(e.toString());
				failure2.setBounds( 10 , 10 , 400 , 200);
				failure2.setLineWrap(true);
				failure2.setEditable(false);
				warning.getContentPane().setLayout(null);
				warning.getContentPane().add(failure2);
		    	warning.getContentPane().setBackground(Color.WHITE);
		    	
		    	//The size is set
		    	warning.setSize(500, 200);	
		        warning.setLocationRelativeTo(null);
		        warning.setResizable(false);
		        warning.setVisible(true);
			}
	 }
		
	//the window for creating an analyzer license file is created
	public void createLicenseFile_analyzer() 
	 {
	 	    	CreateAnalyzerLicenseFile calf = new CreateAnalyzerLicenseFile();
	 	    	calf.setSize(470, 320);	
	}
	//the window for creating a producer license file is created
	public void createLicenseFile_producer() 
	 {
	 	    	CreateProducerLicenseFile cplf = new CreateProducerLicenseFile();
	 	    	cplf.setSize(470, 320);	
	}
	//the window for creating an analyzer test license file is created
	public void createLicenseFile_analyzer_test() 
	 {
	 	    	CreateAnalyzerTestLicenseFile catlf = new CreateAnalyzerTestLicenseFile();
	 	    	catlf.setSize(470, 320);	
	}
	}
