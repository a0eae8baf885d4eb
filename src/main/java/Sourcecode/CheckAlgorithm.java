package Sourcecode;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;

import client.frontend.analyzer.gui.login.LoginException;
import client.frontend.analyzer.gui.login.MessageWindow;

public class CheckAlgorithm {

	//the MAC ID of this computer is converted to a HWKey and back, and the results are displayed
	public static void main(String[] args) 
	{
		try{
			
		CheckAlgorithm ca = new CheckAlgorithm();	
		
		String text = "";

		//MAC Address
		String mac = ca.chooseMACID();		
		mac = mac.replaceAll("-","");
		text = text + ("Original:\n" + mac);
		
		//convert the MAC ID to HWKey
		String result = ca.convertMAC(mac);
		
		String remac = ca.recreateMACID(result);
		
		text = text + ("\n\nRecreated MAC ID:\n" + remac);

		text = text + ("\n\nHWKey:\n" + result);
		
		text = text + ca.allotherMACIDs();
		
		MessageWindow mw = new MessageWindow(text);
		mw.setSize(300, 270);	
		mw.setTitle("Info");
		mw.setResizable(false);
		mw.setLocationRelativeTo(null);
		mw.setVisible(true);
	}
		catch(Exception e)
		{
			MessageWindow mw = new MessageWindow(e.toString());
			mw.setSize(300, 270);	
			mw.setTitle("Error");
			mw.setResizable(false);
			mw.setLocationRelativeTo(null);
			mw.setVisible(true);
		}
	}
	
	//the MAC ID is changed to the HWKey
	public String convertMAC(String p_mac)
	{
		p_mac = p_mac.replaceAll("-","");
		
		//the 12-sign-character (MAC ID) is transformed into a character-array
		char[] original = p_mac.toCharArray() ;
		
		//The original string and the "mixed" array are created
		String[] original_string = new String[original.length];
		String[] mixed = new String[2*p_mac.length()] ;
	
		//the key array is created
		int[] key = new int[original.length];
		
		for(int i = 0 ; i < key.length ; i++ )
		{
			key[i]=i;
		}
		
		//The numbers in the key-array are changed randomly, but its length will remain the same
		for(int i = 0 ; i < 1000 ; i++  )
		{
			double z1 = Math.random();
			double z2 = Math.random();
			int number1 = ((int) Math.round(z1*key.length-1)) ;
			int number2 = ((int) Math.round(z2*key.length-1)) ;
			
			if(number1<0)
			{
				number1=0;
			}
			
			if(number2<0)
			{
				number2=0;
			}
			
			int help = key[number1];
			key[number1] = key[number2];
			key[number2] = help;
		}
		
		//The "original_string" array is created and filled with the Strings of each element of the "original" array
		for(int i = 0 ; i < original.length  ; i++)
		{
			original_string[i] = original[i] +"";
		}
		
		//The characters in the "mixed" array are changed as described in the key-array
		for(int i = 0 ; i < original.length  ; i++)
		{
			mixed[i] = original[key[i]] + "" ;
		}
		
		
		//The numbers of the key array are appended to the mixed array,
		//so that the original order can be restored later
		for(int i = original.length ; i < mixed.length  ; i++ )
		{
			mixed[i] = key[i-original.length] +"";
		}
		
		//the numbers of the key array are changed to letters
		//(0 becomes 'a', 1 becomes 'b' and so on, by using the integer value number+97)
		int num = 0 ;
		
		for(int i = mixed.length/2 ; i < mixed.length ; i++)
		{
			num = 97 + Integer.parseInt(mixed[i]);
			mixed[i] = (new Character((char)num)) + "";
		}
	
		//the length of the "mixed2" array is changed for the two new letters and is generated
		String[] mixed2 = new String[mixed.length+2];
	
		//a random number (between 100 and 600) is created
		double z = Math.random();
		
		int number = ((int) Math.round(z*600)) ;
		
		if(number>600)
		{
			number = 600 ;
		}
		if(number<100)
		{
			number = 100 ;
		}
	
		//the arriving characters are mixed and are therefore transferred to the new "mixed2" array
		int counter = 0  ;
		int counter2 = mixed.length ;
		int help = 0 ;
		
		for(int i = 0 ; i < counter2 ; i++  )
		{
			help = help + number % mixed.length -1 ;
		
			if(help > mixed.length-1)
			{
				help = help-mixed.length ;
			}
			if(help < 0)
			{
				help = mixed.length-1 ;
			}
			mixed2[i] = mixed[help];
			
			if(mixed.length!=1){
			mixed = removeItem(help,mixed);}
		}
	
		//The last two characters of mixed2 encode the random number in base 26:
		//the second to last character holds the remainder, the last character holds the quotient
		String result = "" ;
		
		int nnn = 97 + (number % 26);
		mixed2[mixed2.length-2] = new Character((char)nnn)+"" ;	
		
		nnn = 97 + (number / 26);
		mixed2[mixed2.length-1] = new Character((char)nnn)+"" ;
		
		//the "result" string is created and returned
		for(int i = 0 ; i < mixed2.length  ; i++)
		{
			result = result + mixed2[i] ;
		}
	
		return result ;
		
	}

	//the HWKey is transformed back into the MAC ID
	public String recreateMACID(String hwkey) throws Exception
	{
		try
		{
			//The HWKey is converted into a character array.
			char[] hwkey_array = hwkey.toCharArray();
			
			//the characters are saved into strings
			String[] hwkey_string = new String[hwkey_array.length];
			
			for(int i = 0 ; i < hwkey_array.length ; i++)
			{
				hwkey_string[i] = hwkey_array[i] + "";
			}
			
			//the number is created from the last two characters
			int number1 = hwkey_array[hwkey_array.length-2] - 97;
			int number2 = hwkey_array[hwkey_array.length-1] - 97;
			int result1 = number2*26 + number1;
			
			//the last two strings of the string-array are deleted
			String[] result2 = removeItem(hwkey_string.length-1,hwkey_string);
			result2 = removeItem(hwkey_string.length-1,result2);
						
			//the result array is created
			String[] result3 = new String[result2.length];
			
			//the help array is created
			int[] help = new int[result3.length];
			
			for(int i = 0 ; i < result3.length ; i++)
			{
				help[i] = i;
			}
			
			int position = 0;
			
			for(int i = 0 ; i < result3.length ; i++)
			{
				position = (position + result1  -1) % (help.length);
			
				if(position > help.length-1)
				{
					position = position-help.length ;
				}
			
				result3[help[position]] = result2[i] ;
			
				help = removeItem(position,help);
			}
			
			//the second half of the array is changed to the number
			for(int i = 0 ; i < result3.length ; i++)
			{
				if(i > (result3.length-1)/2)
				{	
					int num = (int) (result3[i].charAt(0)-97) ;
					result3[i] = num + "" ;
				 }
			}
			
			//the temporary result is created and the string -array ist sorted
			String[] result4 = new String[(result3.length/2)] ;

			for(int i = 0 ; i < (result3.length/2) ; i++)
			{
				result4[Integer.parseInt(result3[i+(result3.length/2)])] = result3[i];
			}
			
			//the MAC ID is created
			String mac = "";
			
			for(int i = 0 ; i < result4.length ; i++)
			{
				mac = mac + result4[i] ;
			}
			
			mac = mac.replaceAll("c","F");
			
			return mac ;
		}
		catch(Exception e)
		{
			LoginException ee = new LoginException("HW-Key not valid.");
			throw ee ;
		}
		
	}
	
	//In the array that was entered, the character with index n is removed
	//The other character are copy into a new array and returned
	 public String[] removeItem(int n, String [] mixed) {

		String []result = new String[mixed.length-1] ;
       
       for(int i=0; i < result.length; i++) 
       {
           if(i < n) result[i] = mixed[i];
           
           if(i >= n) result[i] = mixed[i+1];
       }
       
       return result;
	}
	
	 //In the array that was entered, the character with index n is removed
	 //The other character are copy into a new array and returned
	 
	 public int[] removeItem(int n, int[] mixed) {

		int []result = new int[mixed.length-1] ;
       
       for(int i=0; i < result.length; i++) 
       {
           if(i < n) result[i] = mixed[i];
           
           if(i >= n) result[i] = mixed[i+1];
       }
       
       return result;
	}
	
	 
	 //the MAC Address of the local computer is determined
	 public String chooseMACID() throws Exception
	    {
	        try {
	        	InetAddress address = InetAddress.getLocalHost();  
	        	String p_mac = "";
				
				NetworkInterface ni = NetworkInterface.getByInetAddress(address);
				
				//an interface without hardware address (e.g. loopback) leaves p_mac empty, so that the other interfaces are searched
				byte[] main_mac = (ni != null) ? ni.getHardwareAddress() : null;
				
				if(main_mac != null)
				{
					for(int n1 = 0 ; n1 < main_mac.length ; n1++)
					{
						p_mac = p_mac +  String.format("%02X%s", main_mac[n1], (n1 < main_mac.length - 1) ? "-" : "");    
					}
				}

	        	
	        	if(!p_mac.equals("")){return p_mac;}

	        	else
	        	{
		        	ArrayList col = Collections.list(NetworkInterface.getNetworkInterfaces());

					int counter = 0 ;
					
					for (int i = 0; i < col.size(); i++) 
					{
					    byte[] mac = ((NetworkInterface)col.get(i)).getHardwareAddress();
					    
					    if(mac==null){
					    	
					    	counter++ ;
					    }
					}
					
					String[] result = new String[col.size()-counter];
										
					counter = 0 ;
					
					for (int i = 0; i < col.size(); i++) 
					{
					    byte[] mac = ((NetworkInterface)col.get(i)).getHardwareAddress();
					    
					    if(mac!=null){
					    
					    	result[counter] = "";
					    	
					    	for (int n = 0; n < mac.length; n++) 
						    {
					    		result[counter] = result[counter]  +  String.format("%02X%s", mac[n], (n < mac.length - 1) ? "-" : "");    
						    }
					    	counter++ ;
					    }
					}
					
					for(int i = 0 ; i < result.length ; i++ )
					{
						result[i] = result[i].replaceAll("-", "");
					}
					
					for(int i = 0 ; i < result.length ; i++)
					{
						if(result[i].length()==12)
						{
							return result[i];
						}
					}
					
					throw new LoginException("Hardware cannot be identified.") ;
	        	}
	        }
	        catch(Exception e)
	        {
	        	throw new LoginException("Hardware cannot be identified.") ;
	        }
	    }
	 
	//a String with all MAC Addresses is returned
	 public String allotherMACIDs() throws Exception
	    {
	        try {
	        	ArrayList col = Collections.list(NetworkInterface.getNetworkInterfaces());

				int counter = 0 ;
				
				for (int i = 0; i < col.size(); i++) 
				{
				    byte[] mac = ((NetworkInterface)col.get(i)).getHardwareAddress();
				    
				    if(mac==null){
				    	
				    	counter++ ;
				    }
				}
				
				String[] result = new String[col.size()-counter];
									
				counter = 0 ;
				
				for (int i = 0; i < col.size(); i++) 
				{
				    byte[] mac = ((NetworkInterface)col.get(i)).getHardwareAddress();
				    
				    if(mac!=null){
				    
				    	result[counter] = "";
				    	
				    	for (int n = 0; n < mac.length; n++) 
					    {
				    		result[counter] = result[counter]  +  String.format("%02X%s", mac[n], (n < mac.length - 1) ? "-" : "");    
					    }
				    	counter++ ;
				    }
				}
				
				String text = "\n\nAll found MAC IDs:\n";
				
				for(int i = 0 ; i < result.length ; i++ )
				{
					result[i] = result[i].replaceAll("-", "");
					text = text + result[i] + "\n";
				}
				
				return text ;
				}
	        
	        catch(Exception e)
	        {
	        	throw new LoginException("Hardware cannot be identified.") ;
	        }
	    }
			
}
