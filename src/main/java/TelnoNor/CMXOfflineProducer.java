/*
 * Builds a Discourse from the embedded Derby database TestDB through DiscourseFactory, prints its
 * message count and writes it with Java object serialization to TestDB.cmx in the working
 * directory. Any exception is printed and not rethrown.
 */
package TelnoNor;

import backend.genericElements.Discourse;
import backend.genericElements.ShallowDiscourse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import server.admin.producer.prefilter.CMXPreFilterConfig;
import server.backend.factory.DiscourseFactory;
import server.network.server.ServerDBInterface;

public class CMXOfflineProducer
{
	public static void main(String[] args)
	{
		CMXOfflineProducer cop = new CMXOfflineProducer();
		cop.create_cmx_file();
	}

	public void create_cmx_file()
	{
		try
		{
			String name = "TestDB";
			ShallowDiscourse shallow = new ShallowDiscourse(0, name);
			ServerDBInterface dbInterface = new ServerDBInterface("dbuser", "dbuserpwd", "jdbc:derby:" + name);
			CMXPreFilterConfig filter = new CMXPreFilterConfig();
			Discourse disc = DiscourseFactory.initializeDiscourseFactory(1, dbInterface, null,null, shallow, filter, false);
			System.out.println(disc.getAmountOfMessages());
			
			FileOutputStream  f = new FileOutputStream( name +  ".cmx");
			// The flag stays false when serialization throws, so the finally block deletes the
			// partly written .cmx file instead of leaving it behind.
			boolean written = false;
			try
			{
				ObjectOutputStream  o = new ObjectOutputStream(f);
				o.writeObject(disc);
				o.close();
				written = true;
			} finally
			{
				f.close();
				if (!written)
					new File(name + ".cmx").delete();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
