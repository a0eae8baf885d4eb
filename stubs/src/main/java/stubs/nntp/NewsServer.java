package stubs.nntp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for a Usenet news server (NNTP), which the server's NNTP import
 * (server.connectors.nntp.NntpConnector) reads its articles from. No news server can be had here.
 * It serves one newsgroup whose articles are the given files, numbered 1, 2, ... in the order
 * given. Each file holds one article as it goes over the wire: header lines ("Name: value"), an
 * empty line, the body lines. It answers the commands the import's NntpClient sends: the
 * greeting, GROUP, ARTICLE/HEAD/BODY by number or Message-ID, LAST (previous article), QUIT, and,
 * when started with a user, AUTHINFO USER/PASS (every other command is answered 480 until then).
 *
 * Start: java stubs/src/main/java/stubs/nntp/NewsServer.java [--user NAME --password PASSWORD] PORT NEWSGROUP ARTICLE-FILE...
 * (Java runs the source file as it is; built with the rest, java -cp target/classes stubs.nntp.NewsServer ...).
 * It listens on 127.0.0.1:PORT (0 picks a free port) and prints "listening on <port>".
 */
public class NewsServer {

	private static String user, password, group;
	private static List<List<String>> articles = new ArrayList<List<String>>();

	public static void main(String[] args) throws IOException {
		int i = 0;
		if (args.length > 4 && args[0].equals("--user") && args[2].equals("--password")) {
			user = args[1];
			password = args[3];
			i = 4;
		}
		if (args.length < i + 3) {
			System.err.println("usage: java stubs/src/main/java/stubs/nntp/NewsServer.java [--user NAME --password PASSWORD] PORT NEWSGROUP ARTICLE-FILE...");
			System.exit(2);
		}
		int port = Integer.parseInt(args[i]);
		group = args[i + 1];
		for (int n = i + 2; n < args.length; n++)
			articles.add(Files.readAllLines(Paths.get(args[n]), StandardCharsets.ISO_8859_1));
		ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		System.out.println("listening on " + server.getLocalPort());
		System.out.flush();
		while (true) {
			final Socket s = server.accept();
			new Thread() {
				public void run() {
					try {
						serve(s);
					} catch (Exception e) {
						// the client went away (the import does not always send QUIT) or sent a bad command
					}
				}
			}.start();
		}
	}

	private static void serve(Socket s) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
		Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.ISO_8859_1);
		boolean authenticated = user == null, groupSelected = false;
		String givenUser = null;
		int current = 0;
		send(out, "200 news server stand-in ready");
		String line;
		while ((line = in.readLine()) != null) {
			String[] cmd = line.trim().split("\\s+");
			String verb = cmd[0].toUpperCase();
			if (verb.equals("QUIT")) {
				send(out, "205 closing connection");
				break;
			} else if (verb.equals("AUTHINFO") && cmd.length > 2 && cmd[1].equalsIgnoreCase("USER")) {
				givenUser = cmd[2];
				send(out, "381 password required");
			} else if (verb.equals("AUTHINFO") && cmd.length > 2 && cmd[1].equalsIgnoreCase("PASS")) {
				authenticated = user != null && user.equals(givenUser) && password.equals(cmd[2]);
				send(out, authenticated ? "281 authentication accepted" : "482 authentication rejected");
			} else if (!authenticated) {
				send(out, "480 authentication required");
			} else if (verb.equals("GROUP")) {
				groupSelected = cmd.length > 1 && cmd[1].equals(group);
				if (groupSelected) {
					current = articles.isEmpty() ? 0 : 1;
					send(out, "211 " + articles.size() + " " + (articles.isEmpty() ? 0 : 1) + " " + articles.size() + " " + group);
				} else
					send(out, "411 no such news group");
			} else if (verb.equals("ARTICLE") || verb.equals("HEAD") || verb.equals("BODY")) {
				int n = cmd.length > 1 ? find(cmd[1]) : current;
				if (cmd.length > 1 && cmd[1].startsWith("<") && n == 0)
					send(out, "430 no such article found");
				else if (!groupSelected && !(cmd.length > 1 && cmd[1].startsWith("<")))
					send(out, "412 no newsgroup has been selected");
				else if (n < 1 || n > articles.size())
					send(out, "423 no such article number in this group");
				else {
					if (!(cmd.length > 1 && cmd[1].startsWith("<")))
						current = n;
					List<String> a = articles.get(n - 1);
					int blank = a.indexOf("");
					int code = verb.equals("ARTICLE") ? 220 : verb.equals("HEAD") ? 221 : 222;
					send(out, code + " " + n + " " + messageID(a) + " article retrieved");
					List<String> part = verb.equals("ARTICLE") ? a : verb.equals("HEAD") ? a.subList(0, blank) : a.subList(blank + 1, a.size());
					for (String l : part)
						send(out, l.startsWith(".") ? "." + l : l);
					send(out, ".");
				}
			} else if (verb.equals("LAST")) {
				if (!groupSelected)
					send(out, "412 no newsgroup has been selected");
				else if (current <= 1)
					send(out, "422 no previous article in this group");
				else {
					current--;
					send(out, "223 " + current + " " + messageID(articles.get(current - 1)) + " article retrieved");
				}
			} else
				send(out, "500 command not recognized");
		}
		s.close();
	}

	/** The number of the article a command names: a number, or a Message-ID (0 if unknown). */
	private static int find(String ref) {
		if (!ref.startsWith("<"))
			return Integer.parseInt(ref);
		for (int n = 0; n < articles.size(); n++)
			if (ref.equals(messageID(articles.get(n))))
				return n + 1;
		return 0;
	}

	private static String messageID(List<String> article) {
		for (String l : article) {
			if (l.isEmpty())
				break;
			if (l.toLowerCase().startsWith("message-id: "))
				return l.substring(12).trim();
		}
		return "<>";
	}

	private static void send(Writer out, String line) throws IOException {
		out.write(line + "\r\n");
		out.flush();
	}
}
