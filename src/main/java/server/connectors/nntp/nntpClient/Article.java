/*
 * Parses an NNTP article response into a header, a body, an article number and a message ID. The
 * constructor cuts the lines at the first empty line. It builds a Header from the lines before
 * that line and a Body from the lines after it plus that Header, then reads the number and ID from
 * the status message. Body also uses the static quoted-printable and charset helpers.
 */
package server.connectors.nntp.nntpClient;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

import server.connectors.nntp.nntpClient.exceptions.ErrorWhileReadingArticleException;
import server.connectors.nntp.nntpClient.exceptions.InvalidHeaderException;

public class Article {
	
	private Header header;
	private Body body;
	private int articleNumber;
	private String messageID;
	
	public Article(ServerResponse res) throws ErrorWhileReadingArticleException, InvalidHeaderException {
		this(res.getStatusMessage(), res.getTextResponse());
	}
	
	/**
	 * The status message must hold the article number and the message ID as its first two
	 * space-separated fields. The blank separator line goes to neither the header nor the body.
	 */
	public Article(String statusMessage, String[] lines) throws ErrorWhileReadingArticleException, InvalidHeaderException {
		int countHeaderLines = countHeaderLines(lines);
		String[] headerLines = new String[countHeaderLines];
		System.arraycopy(lines, 0, headerLines, 0, countHeaderLines);
		String[] bodyLines = new String[lines.length-countHeaderLines-1];
		System.arraycopy(lines, countHeaderLines + 1, bodyLines, 0, lines.length-countHeaderLines-1);
		
		this.header = new Header(statusMessage, headerLines, true);
		this.body = new Body(statusMessage, bodyLines, this.header);
		
		String[] parts = statusMessage.split(" ");
		this.articleNumber = Integer.parseInt(parts[0]);
		this.messageID = parts[1];
	}

	/**
	 * The index of the first empty line equals the header line count; with no empty line the
	 * response throws ErrorWhileReadingArticleException.
	 */
	private int countHeaderLines(String[] lines) throws ErrorWhileReadingArticleException {
		for(int i = 0; i < lines.length; i++) {
			if(lines[i].equals("")) {
				return i;
			}
		}
		throw new ErrorWhileReadingArticleException();
	}

	/**
	 * Turns each "=XY" hex escape into the ISO-8859-1 character for that byte, so "a=3Db" becomes
	 * "a=b\n". After a replacement n moves past the new character, so a decoded '=' never starts a
	 * new escape. The loop stops two characters before the end, so an '=' in the last two
	 * positions is left as it is.
	 */
	protected static String decodeQuotedPrintable(String line) {
		Charset defaultCharset = Charset.forName("ISO-8859-1");
		// read before decoding, as a decoded "=3D" at the end is a literal '='
		boolean softBreak = line.endsWith("=");
		
		int n = 0;
		while(n < line.length()-2) {
			if(line.substring(n, n+1).equals("=")) {
				byte val = byteValue(line.charAt(n+1), line.charAt(n+2));
				byte[] byteArray = {val};
				ByteBuffer bb = ByteBuffer.wrap(byteArray);
				if(n+3 > line.length()) {
					CharBuffer cb = defaultCharset.decode(bb);
					String found = String.valueOf(cb.get());
					line = line.substring(0, n) + found;
				} else {
					CharBuffer cb = defaultCharset.decode(bb);
					String found = String.valueOf(cb.get());
					line = line.substring(0, n) + found + line.substring(n+3, line.length());
				}
			}
			n++;
		}
		// a trailing '=' is a soft line break, so it is dropped and no newline is added then
		if(!softBreak) {
			line += "\n";
		} else {
			line = line.substring(0, line.length()-1);
		}
		return line;
	}

	/**
	 * Encodes text with currentCharset and decodes the bytes with newCharset. The text comes back
	 * unchanged if newCharset is empty, is unavailable, or equals currentCharset once upper-cased;
	 * currentCharset must be upper case for that last check to match.
	 */
	protected static String changeCharset(String text, String currentCharset, String newCharset) {
		if(newCharset.equals("")) {
			return text;
		}
		
		if(newCharset.toUpperCase().equals(currentCharset)) {
			return text;
		}
		
		if(Charset.availableCharsets().containsKey(newCharset)) {
			Charset defaultCs = Charset.forName(currentCharset);
			Charset articleCs = Charset.forName(newCharset);
			ByteBuffer bb = defaultCs.encode(text);
			CharBuffer cb = articleCs.decode(bb);
			
			text = cb.toString();
			return text;
		} else {
			return text;
		}
	}
	
	/**
	 * For example 'E','9' gives 14*16+9 = 233, which the cast turns into -23 with the same bit
	 * pattern 0xE9.
	 */
	private static byte byteValue(char first, char second) {
		return (byte) (getHexValue(first)*16 + getHexValue(second));
	}
	
	/**
	 * Either case is accepted; any other character throws IllegalArgumentException, which escapes
	 * decodeQuotedPrintable.
	 */
	private static byte getHexValue(char c) {
		switch(c) {
		case '0' : return 0x0;
		case '1' : return 0x1;
		case '2' : return 0x2;
		case '3' : return 0x3;
		case '4' : return 0x4;
		case '5' : return 0x5;
		case '6' : return 0x6;
		case '7' : return 0x7;
		case '8' : return 0x8;
		case '9' : return 0x9;
		case 'a' : return 0xa;
		case 'A' : return 0xa;
		case 'b' : return 0xb;
		case 'B' : return 0xb;
		case 'c' : return 0xc;
		case 'C' : return 0xc;
		case 'd' : return 0xd;
		case 'D' : return 0xd;
		case 'e' : return 0xe;
		case 'E' : return 0xe;
		case 'f' : return 0xf;
		case 'F' : return 0xf;
		default: throw new IllegalArgumentException();
			
		}
	}
	
	public int getArticleNumber() {
		return articleNumber;
	}

	public Body getBody() {
		return body;
	}

	public Header getHeader() {
		return header;
	}

	public String getMessageID() {
		return messageID;
	}
}
