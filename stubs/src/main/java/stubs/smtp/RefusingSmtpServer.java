package stubs.smtp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the vendor's mail server, which the trial licence requester mails its request to.
 * A small SMTP sink on this machine: it answers the SMTP dialogue (greeting, EHLO/HELO, AUTH, MAIL,
 * RCPT, DATA, QUIT), reads each message to its end and then always refuses it (554). It relays
 * nothing and never answers with a licence.
 *
 * Start: java -cp target/classes stubs.smtp.RefusingSmtpServer [port ...] (default ports 25 and 587).
 */
public class RefusingSmtpServer {
	private final List<ServerSocket> sockets = new ArrayList<ServerSocket>();

	/** Ports on which a message was received and refused, one entry a message. */
	private final List<Integer> refused = new ArrayList<Integer>();

	/** The Subject header of each message received, its folded lines joined, in their order. */
	private final List<String> subjects = new ArrayList<String>();

	public RefusingSmtpServer(int... ports) throws IOException {
		for (int port : ports) {
			final ServerSocket server = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
			sockets.add(server);
			Thread t = new Thread("smtp-" + port) {
				public void run() {
					while (!server.isClosed()) {
						try (Socket s = server.accept()) {
							talk(s, server.getLocalPort());
						} catch (IOException e) {
							// connection closed or server stopped
						}
					}
				}
			};
			t.setDaemon(true);
			t.start();
		}
	}

	private void talk(Socket s, int port) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
		PrintWriter out = new PrintWriter(s.getOutputStream(), true);
		out.print("220 localhost SMTP stand-in\r\n");
		out.flush();
		String line;
		while ((line = in.readLine()) != null) {
			String cmd = line.toUpperCase();
			if (cmd.startsWith("EHLO")) {
				out.print("250-localhost\r\n250 AUTH PLAIN LOGIN\r\n");
			} else if (cmd.startsWith("HELO") || cmd.startsWith("MAIL") || cmd.startsWith("RCPT")
					|| cmd.startsWith("RSET") || cmd.startsWith("NOOP")) {
				out.print("250 OK\r\n");
			} else if (cmd.startsWith("AUTH LOGIN")) {
				out.print("334 VXNlcm5hbWU6\r\n");
				out.flush();
				in.readLine();
				out.print("334 UGFzc3dvcmQ6\r\n");
				out.flush();
				in.readLine();
				out.print("235 Authentication successful\r\n");
			} else if (cmd.startsWith("AUTH")) {
				out.print("235 Authentication successful\r\n");
			} else if (cmd.startsWith("DATA")) {
				out.print("354 End data with <CR><LF>.<CR><LF>\r\n");
				out.flush();
				String subject = null;
				boolean inSubject = false;
				while ((line = in.readLine()) != null && !line.equals(".")) {
					// the message is read and dropped; only its subject is kept
					inSubject = line.startsWith("Subject: ") || inSubject && (line.startsWith(" ") || line.startsWith("\t"));
					if (inSubject)
						subject = subject == null ? line.substring(9) : subject + line;
				}
				synchronized (refused) {
					refused.add(port);
					subjects.add(subject);
				}
				System.out.println("port " + port + ": message refused");
				out.print("554 Message refused\r\n");
			} else if (cmd.startsWith("QUIT")) {
				out.print("221 Bye\r\n");
				out.flush();
				return;
			} else {
				out.print("502 Command not implemented\r\n");
			}
			out.flush();
		}
	}

	/** The ports of the messages refused so far, in their order. */
	public List<Integer> getRefused() {
		synchronized (refused) {
			return new ArrayList<Integer>(refused);
		}
	}

	/** The subjects of the messages received so far, in their order. */
	public List<String> getSubjects() {
		synchronized (refused) {
			return new ArrayList<String>(subjects);
		}
	}

	public void stop() throws IOException {
		for (ServerSocket s : sockets)
			s.close();
	}

	public static void main(String[] args) throws IOException {
		int[] ports = args.length == 0 ? new int[] { 25, 587 } : new int[args.length];
		for (int i = 0; i < args.length; i++)
			ports[i] = Integer.parseInt(args[i]);
		new RefusingSmtpServer(ports);
		System.out.println("SMTP stand-in listening on 127.0.0.1, refusing every message");
		while (true) {
			try {
				Thread.sleep(Long.MAX_VALUE);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
