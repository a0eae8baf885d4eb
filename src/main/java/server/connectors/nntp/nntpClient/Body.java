/*
 * Turns the lines after an article's blank separator line into displayable text. Non-MIME bodies
 * are just joined. For MIME bodies, findCorrectBody walks the multipart structure through divide
 * to the first text part. Then decodeLines, getPlainText and applyCharset decode the transfer
 * encoding, strip markup and re-read the charset, in that order. The article number and message ID
 * come from the status message, as in Article.
 */
package server.connectors.nntp.nntpClient;

import server.connectors.nntp.nntpClient.exceptions.InvalidHeaderException;

public class Body {
	private String text = "";
	private int articleNumber;
	private String messageID;
	
	public Body(ServerResponse res, Header header) {
		this(res.getStatusMessage(), res.getTextResponse(), header);
	}
	
	/**
	 * Without MIME-Version 1.0, a leading ".." loses one dot. A MIME body with no text part gets
	 * an error message, and an InvalidHeaderException from a part header leaves the text empty.
	 */
	public Body(String statusMessage, String[] lines, Header header) {
		
		if(!header.getMimeVersion().equals("1.0")) {
			for(int i = 0; i < lines.length; i++) {
				if(lines[i].startsWith("..")) {
					text += lines[i].substring(1, lines[i].length()) + "\n";
				} else {
					text += lines[i] + "\n";
				}
			}
		} else {
			try {
				// Single-element arrays serve as out-parameters for findCorrectBody.
				String[][] newLines = {null};
				Header[] bodyHeader = {null};
				boolean findResult = findCorrectBody(lines, header, newLines, bodyHeader);
				if(findResult) {
					lines = newLines[0];
					String text = decodeLines(bodyHeader[0], lines);
					text = getPlainText(bodyHeader[0], text);
					text = applyCharset(bodyHeader[0], text);
					this.text = text;
				} else {
					this.text = "Error while searching for a readable part.";
				}
			} catch (InvalidHeaderException e) {
				this.text = "";
			}
		}
		
		String[] parts = statusMessage.split(" ");
		this.articleNumber = Integer.parseInt(parts[0]);
		this.messageID = parts[1];
	}

	/**
	 * Re-reads the ISO-8859-1 text in the part's charset parameter; an empty or unavailable
	 * charset leaves the text unchanged.
	 */
	private String applyCharset(Header header, String text) {
		return Article.changeCharset(text, "ISO-8859-1", header.getContentTypeParameterValue("charset"));
	}

	/**
	 * The text becomes empty if the content type is not of the form main/sub, the main type is not
	 * text, or the text subtype is not one of the four listed.
	 */
	private String getPlainText(Header header, String text) {
		
		String[] parts = header.getContentType().split("/");
		if(parts.length != 2) {
			return "";
		}
		String mainType = parts[0].toUpperCase();
		String subType = parts[1].toUpperCase();
		
		if(mainType.equals("TEXT")) {
			if(subType.equals("PLAIN")) {
				return this.decodePlainText(header, text);
			} else if(subType.equals("RICHTEXT")) {
				return this.decodeRichtext(header, text);
			} else if(subType.equals("HTML")) {
				return this.decodeHtml(header, text);
			} else if(subType.equals("ENRICHED")) {
				return this.decodeEnriched(header, text);
			} else {
				return "";
			}
		} else {
			return "";
		}
	}

	private String decodePlainText(Header header, String text) {
		return text;
	}

	private String decodeRichtext(Header header, String text) {
		return removeTags(text);
	}

	private String decodeHtml(Header header, String text) {
		return removeTags(text);
	}

	private String decodeEnriched(Header header, String text) {
		return removeTags(text);
	}
	
	/**
	 * Copies the text while dropping every <...> tag, and "<<" yields a literal '<'. A '<' with no
	 * closing '>' drops the rest of the text, so "a<b>c<<d<e" becomes "ac<d".
	 */
	private String removeTags(String text) {
		int pos = 0;
		String res = "";
		while(pos < text.length()) {
			if(text.charAt(pos) == '<') {
				if(pos+1 < text.length() && text.charAt(pos+1) == '<') {
					res += "<";
					pos +=2;
				} else {
					// skip past the closing '>'
					pos = getEndOfBracket(text, pos) + 1;
				}
			} else {
				res += text.substring(pos, pos+1);
				pos++;
			}
		}
		return res;
	}
	
	/**
	 * Returns the index of the first '>' outside single or double quotes, scanning from pos, or
	 * text.length() if there is none. So <a title='x>y'> is skipped as one tag.
	 */
	private int getEndOfBracket(String text, int pos) {
		boolean singleQuoteOpen = false;
		boolean doubleQuoteOpen = false;
		boolean end = false;
		while(!end && pos < text.length()) {
			if(!singleQuoteOpen && !doubleQuoteOpen && text.charAt(pos) == '>') {
				end = true;
				continue;
			}
			if(text.charAt(pos) == '"') {
				doubleQuoteOpen = !doubleQuoteOpen;
				pos++;
				continue;
			}
			if(text.charAt(pos) == '\'') {
				singleQuoteOpen = !singleQuoteOpen;
				pos++;
				continue;
			}
			pos++;
		}
		return pos;
	}

	/**
	 * Only quoted-printable is decoded; any other transfer encoding is joined line by line
	 * unchanged.
	 */
	private String decodeLines(Header header, String[] lines) {
		if(header.getContentTransferEncoding().toUpperCase().equals("QUOTED-PRINTABLE")) {
			return decodeQuotedPrintable(lines);
		}
		String res = "";
		for(int i = 0; i < lines.length; i++) {
			res += lines[i] + "\n";
		}
		return res;
	}

	/**
	 * Both out-parameters are set to the chosen part's lines and header when this returns true,
	 * and to null when it returns false.
	 */
	private boolean findCorrectBody(String[] lines, Header header, String[][] newLines, Header[] bodyHeader) throws InvalidHeaderException {
		
		String mainContentType = header.getContentType().split("/")[0].toUpperCase();
		
		if(mainContentType.equals("TEXT")) {
			bodyHeader[0] = header;
			newLines[0] = lines;
			return true;
		} else if(mainContentType.equals("MESSAGE")) {
			bodyHeader[0] = null;
			newLines[0] = null;
			return false;
		} else if(mainContentType.equals("MULTIPART")) {
			String divider = "--" + header.getContentTypeParameterValue("boundary");
			String[][] parts = divide(lines, divider);
			if(parts == null) {
				bodyHeader[0] = null;
				newLines[0] = null;
				return false;
			}
			for(int i = 0; i < parts.length; i++) {
				int firstEmptyRow = -1;
				for(int n = 0; n < parts[i].length; n++) {
					if(parts[i][n].equals("")) {
						firstEmptyRow = n;
						break;
					}
				}
				
				// A part with no empty line, or one that starts with it and so has no header
				// lines, is skipped.
				if(firstEmptyRow < 1) {
					continue;
				}
				
				String[] headerLines = new String[firstEmptyRow];
				System.arraycopy(parts[i], 0, headerLines, 0, firstEmptyRow);
				Header subHeader = new Header(headerLines, false);
				String[] bodyLines = new String[parts[i].length-firstEmptyRow-1];
				System.arraycopy(parts[i], firstEmptyRow+1, bodyLines, 0, parts[i].length-firstEmptyRow-1);
				
				// The recursion searches nested multiparts, and the first text part found ends the
				// whole search.
				if( findCorrectBody(bodyLines, subHeader, newLines, bodyHeader)) {
					return true;
				}
			}
			
			// If we reach this point, we can not find any text part to display
			bodyHeader[0] = null;
			newLines[0] = null;
			return false;
		} else {
			bodyHeader[0] = null;
			newLines[0] = null;
			return false;
		}
	}

	/**
	 * The first pass counts delimiter lines up to the closing one; the number of parts is one
	 * fewer. For example [pre, --b, x, --b, y, --b--, epi] gives amount 2 and the parts [x] and
	 * [y], dropping the preamble and the epilogue. Null means there is no delimiter at all or no
	 * closing delimiter.
	 */
	private String[][] divide(String[] lines, String divider) {
		int amount = -1;
		for(int i = 0; i < lines.length; i++) {
			if(lines[i].equals(divider) || lines[i].equals(divider + "--")) {
				amount++;
				if(lines[i].equals(divider + "--")) {
					break;
				}
			}
		}
		if(amount < 0) return null;
		
		int lastDivider = -1;
		String[][] res = new String[amount][];
		int posRes = 0;
		for(int i = 0; i < lines.length; i++) {
			if(lines[i].equals(divider) || lines[i].equals(divider + "--")) {
				if(lastDivider>-1) {
					res[posRes] = new String[i-lastDivider-1];
					System.arraycopy(lines, lastDivider+1, res[posRes], 0, i-lastDivider-1);
					posRes++;
				}
				lastDivider = i;
				
				if(lines[i].equals(divider + "--")) {
					return res;
				}
			}
		}
		// no closing divider found
		return null;
	}

	private String decodeQuotedPrintable(String[] lines) {
		String res = "";
		for(int i = 0; i < lines.length; i++) {
			res += Article.decodeQuotedPrintable(lines[i]);
		}
		return res;
	}

	public int getArticleNumber() {
		return articleNumber;
	}

	public String getMessageID() {
		return messageID;
	}

	public String getText() {
		return this.text;
	}
}
