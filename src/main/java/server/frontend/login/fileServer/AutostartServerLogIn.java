/*
 * Reads the five stored connection settings, prints them to the console, and lets the operator
 * retype all five before writing them back through ServerLogIn.saveProperty. It then checks the
 * admin name and password against the database on localhost at the chosen DB port. Only if that
 * check passes are the settings handed to ServerProperties and the server started. Every exception
 * from the check or the start is caught in main and printed rather than rethrown.
 */
package server.frontend.login.fileServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import server.admin.test.DBAdminTestInterface;
import server.network.server.CommetrixServer;
import server.network.server.ServerProperties;

public class AutostartServerLogIn {

    private static BufferedReader consoleInput;

    public static void main(String[] args)
    {
        // one reader for all answers of this start, so lines it reads ahead are not lost
        consoleInput = new BufferedReader(new InputStreamReader(System.in));
        String admin = ServerLogIn.loadProperty("Adminname");
        String password = ServerLogIn.loadProperty("Password");
        String dbPort = ServerLogIn.loadProperty("DB-Port");
        String serverIP = ServerLogIn.loadProperty("Server-IP");
        String serverPort = ServerLogIn.loadProperty("Server-Port");

        System.out.println("Adminname: " + admin);
        System.out.println("Password: " + password);
        System.out.println("DB-Port: " + dbPort);
        System.out.println("Server-IP: " + serverIP);
        System.out.println("Server-Port: " + serverPort);
        System.out.println("Change configuration? (0=no, 1=yes)");

        // Any answer other than 1 keeps the loaded values, including non-numeric input, which
        // intInput turns into 0.
        int input = intInput();
        if (input == 1)
        {
            System.out.print("Adminname: ");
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

        // Settings are saved before the admin check, so values typed here persist even when the
        // check fails or the start throws.
        ServerLogIn.saveProperty("Adminname", admin);
        ServerLogIn.saveProperty("Password", password);
        ServerLogIn.saveProperty("Server-IP", serverIP);
        ServerLogIn.saveProperty("DB-Port", dbPort);
        ServerLogIn.saveProperty("Server-Port", serverPort);

        try
        {
            if (checkAdmin(admin, password, dbPort))
            {
                initCommetrix(admin, password, dbPort, serverIP, serverPort);
            }
            else
            {
                System.out.println("Not allowed to start CommetrixServer!");
            }
        }
        catch (Exception error)
        {
            System.err.println("CommetrixServer could not be started:");
            error.printStackTrace();
        }
    }

    private static void initCommetrix(String admin, String password, String dbPort, String serverIP, String serverPort) throws Exception
    {
        // Parameters must be set before the start call so the server reads the chosen values.
        ServerProperties.setDBParameters(admin, password, dbPort, serverIP, serverPort);
        CommetrixServer.startCommetrixServer();
    }

    private static boolean checkAdmin(String admin, String password, String dbPort)
    {
        if(DBAdminTestInterface.adminExists(admin, password, ServerProperties.DB_DRIVER, "jdbc:mysql://localhost:"+dbPort+"/mysql"))
            return true;
        else
            return false;
    }

    private static String stringInput()
    {
        String value = "";
        BufferedReader input = consoleInput;

        try
        {
            // readLine returns null at end of input, so callers can receive null; after an I/O
            // error the empty string is returned once the message is printed.
            value = input.readLine();
        }
        catch (Exception error)
        {
            System.out.println(" Wrong value format! ");
        }

        return value;
    }

    private static int intInput()
    {
        String value = stringInput();
        int intValue = 0;

        try
        {
            // An empty, null or non-numeric answer fails to parse and leaves the result at 0,
            // which main treats as no.
            intValue = Integer.parseInt(value);
        }
        catch (Exception error)
        {
            System.out.println("!! No number entered !!");
        }

        return intValue;
    }
}
