/*
 * Reads five stored settings through ServerLogIn, prints them with the password masked, and asks
 * on the console whether to replace them. The answers, or the unchanged values, are written back
 * before anything is checked, so the settings are kept even when the start fails. The admin name
 * and password are then tested against the MySQL server on localhost at the given DB port. Only if
 * that passes are the DB parameters set and the server started. Every console read goes through
 * one shared reader.
 */
package server.frontend.login;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import server.admin.test.DBAdminTestInterface;
import server.network.server.CommetrixServer;
import server.network.server.ServerProperties;

/**
 * Console start-up. It shows the stored settings, optionally replaces them, and saves them. It
 * then checks the admin against the local MySQL before setting the DB parameters and starting the
 * server.
 */
public class AutostartServerLogIn
{
	/**
	 * Created once in main before the first prompt; stringInput reads from it, so it must be set
	 * before stringInput or intInput is called.
	 */
	private static BufferedReader console;

	public static void main(String[] args)
	{
		// one reader for all answers of this start, so lines it reads ahead are not lost
		console = new BufferedReader(new InputStreamReader(System.in));
		// Values loaded here are kept as they are unless the answer below parses to 1.
		String admin = ServerLogIn.loadProperty("Adminname");
		String password = ServerLogIn.loadProperty("Password");
		String dbPort = ServerLogIn.loadProperty("DB-Port");
		String serverIP = ServerLogIn.loadProperty("Server-IP");
		String serverPort = ServerLogIn.loadProperty("Server-Port");

		System.out.println("Adminname: " + admin);
		// the stored password is not shown on the console
		System.out.println("Password: ********");
		System.out.println("DB-Port: " + dbPort);
		System.out.println("Server-IP: " + serverIP);
		System.out.println("Server-Port: " + serverPort);

		System.out.println("Change configuration? (0=no, 1=yes)");
		// intInput returns 0 for anything that is not a number, for example "yes" or an empty
		// line, so only input that parses to 1 leads to re-entering the settings.
		int input = intInput();

		if (input == 1)
		{
			System.out.print("Adminname: ");
			// Each answer replaces the stored value entirely; an empty line gives an empty value,
			// and a failed read gives an empty string.
			admin = stringInput();

			System.out.print("Password: ");
			password = stringInput();

			System.out.print("DB-Port: ");
			dbPort = stringInput();

			System.out.print("Server-IP: ");
			serverIP = stringInput();

			System.out.print("Server-Port: ");
			serverPort = stringInput();
		}

		// Saved whether or not anything changed, and before the admin check, so credentials that
		// are then rejected are still stored.
		ServerLogIn.saveProperty("Adminname", admin);
		ServerLogIn.saveProperty("Password", password);
		ServerLogIn.saveProperty("Server-IP", serverIP);
		ServerLogIn.saveProperty("DB-Port", dbPort);
		ServerLogIn.saveProperty("Server-Port", serverPort);

		try
		{
			// Any exception from the check or from starting the server is printed, and main then
			// ends.
			if (checkAdmin(admin, password, dbPort))
			{
				initCommetrix(admin, password, dbPort, serverIP, serverPort);
			}
			else
			{
				System.out.println("Not allowed to start CommetrixServer!");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static void initCommetrix(String admin, String password, String dbPort, String serverIP, String serverPort)
		throws Exception
	{
		// The DB parameters are set first, so they are in place when startCommetrixServer runs.
		ServerProperties.setDBParameters(admin, password, dbPort, serverIP, serverPort);
		CommetrixServer.startCommetrixServer();
	}

	private static boolean checkAdmin(String admin, String password,
		String dbPort)
	{
		if (DBAdminTestInterface.adminExists(admin,
			password,
			ServerProperties.DB_DRIVER,
			"jdbc:mysql://localhost:" + dbPort + "/mysql"))
			return true;
		else
			return false;
	}

	private static String stringInput()
	{
		// Starts as an empty string, so an IOException from readLine returns ""; at end of input,
		// readLine returns null instead.
		String d = "";
		BufferedReader input = console;

		try
		{
			d = input.readLine();
		}
		catch (Exception e)
		{
			System.out.println(" Wrong value format! ");
		}
		return d;
	}

	private static int intInput()
	{
		String d = stringInput();

		int value = 0;

		try
		{
			// A null or non-numeric line makes parseInt throw; the message is printed and 0 is
			// returned.
			value = Integer.parseInt(d);
		}
		catch (Exception e)
		{
			System.out.println("!! No number entered !!");
		}
		return value;
	}

}
