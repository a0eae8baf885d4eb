/*
 * Prints each network interface's hardware address and name to standard output. A first pass
 * counts interfaces without a hardware address so the result array can be sized exactly, and a
 * second pass fills it. Any exception is printed instead.
 */
package Sourcecode;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;

public class CopyProtection {


	 //the MAC addresses of all network interfaces are printed
	 public static void main(String[] args) 
	    {
	        try 
	        {
	        	ArrayList col = Collections.list(NetworkInterface.getNetworkInterfaces());

				int counter = 0 ;
				
				for (int i = 0; i < col.size(); i++) 
				{
				    byte[] mac = ((NetworkInterface)col.get(i)).getHardwareAddress();
				    
				    if(mac==null)
				    {
				    	counter++ ;
				    }
				}
				
				System.out.println("Anzahl der Interfaces:" + col.size());
				System.out.println("Anzahl der null-Interfaces:" + counter);
				
				// Only interfaces with a hardware address get a slot, so the second pass must skip
				// the same null ones.
				String[] result = new String[col.size()-counter];
				
				System.out.println("Länge des String []" + result.length);
				
				counter = 0 ;
				
				for (int i = 0; i < col.size(); i++) 
				{
				    byte[] mac = ((NetworkInterface)col.get(i)).getHardwareAddress();
				    
				    if(mac!=null)
				    {
				    	result[counter] = "";
				    	
				    	for (int n = 0; n < mac.length; n++) 
					    {
				    		// %02X gives two uppercase hex digits per byte, even for negative
				    		// bytes, so 0x0A and 0xFF give "0A-FF"; no dash follows the last byte.
				    		result[counter] = result[counter]  +  String.format("%02X%s", mac[n], (n < mac.length - 1) ? "-" : "");    
					    }
				    	
				    	result[counter] = result[counter] + "   :    " + ((NetworkInterface)col.get(i)).getName();
				    
				    	counter++ ;
				    }
				}
				
				System.out.println("Anzahl der Mac Addressen: " + result.length);
				for(int i = 0 ; i < result.length ; i++)
				{
					System.out.println("Zahl" + i + "    " + result[i]);
				}
	        } 
	        catch (Exception e) 
	        {
	        	System.out.println(e);
	        }
	 }
}
