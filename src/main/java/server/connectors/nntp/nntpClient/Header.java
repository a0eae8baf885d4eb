package server.connectors.nntp.nntpClient;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.TimeZone;

import server.connectors.nntp.nntpClient.exceptions.InvalidHeaderException;

/**
 * Class for a nntp-mail header.
 * 
 * @see Article
 */
public class Header {

	/**
	 * Fields left null were not present in the header. The required ones (sender address, date,
	 * newsgroups, subject, message id, path) are only enforced when checkRequiredFields is true.
	 */
	private int articleNumber;

	private String fromEMail;

	private Date date;
	
	private String[] newsgroups;
	
	private String subject;
	
	private String messageID;
	
	private String path;
	
	// "optional" fields
	private String mimeVersion= "1.0";
	/**
	 * These defaults apply when the header has no such line. A Content-Type line replaces both the
	 * type and the parameter list.
	 */
	private String contentType = "text/plain";
	private String[] contentTypeParameters = { "format=fixed" };
	private String contentTransferEncoding = "7bit";
	private String fromName;
	private String replyTo;
	private String senderEMail;
	private String senderName;
	private String followUpTo;
	private Date expires;
	/**
	 * Starts as an empty array, never null, so hasHeaderReferences can test the length.
	 */
	private String[] references = new String[0];
	private String control;
	private String distribution;
	private String organization;
	private String keywords;
	private String summary;
	private String approved;
	private Integer lines;
	private String xRef;
	
	// header lines which aren't known
	private String[] unknownHeaderlines;
	
	// all original header lines
	private String[] headerLines;

	/**
	 * Constructor with a server-response.
	 * 
	 * @param res A Server response.
	 * @param checkRequiredFields When true, then an InvalidHeaderException will thrown, if not all fields exist.
	 * @throws InvalidHeaderException Thrown when a field isn't found.
	 */
	public Header(ServerResponse res, boolean checkRequiredFields) throws InvalidHeaderException {
		
		// The status message must start with the article number, as in the next constructor.
		this(res.getStatusMessage(), res.getTextResponse(), checkRequiredFields);
	}
	
	/**
	 * Constructor with statusmessage and header lines.
	 * 
	 * @param statusMessage Status message of a server from which the article number is read.
	 * @param headerLines All lines of the header.
	 * @param checkRequiredFields When true, then an InvalidHeaderException will thrown, if not all fields exist.
	 * @throws InvalidHeaderException Thrown when a field isn't found.
	 */
	public Header(String statusMessage, String[] headerLines, boolean checkRequiredFields) throws InvalidHeaderException {
		// Fields are parsed first; the article number comes from the first space-separated token
		// of the status message. For "4711 <id@host>" it is 4711. A non-numeric token throws
		// NumberFormatException.
		this(headerLines, checkRequiredFields);
		
		String[] parts = statusMessage.split(" ");
		this.articleNumber = Integer.parseInt(parts[0]);
	}
	
	/**
	 * Constructor with header lines.
	 * 
	 * @param headerLines All lines of the header.
	 * @param checkRequiredFields When true, then an InvalidHeaderException will thrown, if not all fields exist.
	 * @throws InvalidHeaderException Thrown when a field isn't found.
	 */
	public Header(String[] headerLines, boolean checkRequiredFields) throws InvalidHeaderException {
		
		// Keeps the lines as received, still folded. Only the unfolded copy is parsed.
		this.headerLines = headerLines;
		fillFields(undoLineBreaks(headerLines), checkRequiredFields);
	}
	
	/**
	 * Takes all header lines and concat lines together if they are one.
	 * @param lines lines of header
	 * @return Lines without breaks.
	 */
	private String[] undoLineBreaks(String[] lines) {
		// Joins folded lines: a line starting with whitespace continues the previous one and is
		// appended with its leading whitespace. ["Subject: a", " b"] gives ["Subject: a b"]. There
		// must be at least one line, and no line may be empty, since charAt(0) is read on each.
		String[] res;
		char firstChar;
		int amount = 0;
		
		// looks how many lines are in the header
		for(int i=0; i<lines.length; i++) {
			// Only lines that start a new field count towards the result size.
			firstChar = lines[i].charAt(0);
			if(!isSpace(firstChar)) amount++;
		}
		
		res = new String[amount];
		int posLines = 0;
		int posRes = 0; 
		
		String currLine = lines[posLines];
		posLines++;
		for(; posLines<lines.length; posLines++) {
			firstChar = lines[posLines].charAt(0);
			if(isSpace(firstChar)) {
				currLine += lines[posLines];
			} else {
				res[posRes] = currLine;
				currLine = lines[posLines];
				posRes++;
			}
		}
		res[posRes] = currLine;
		return res;
	}
	
	/**
	 * @return true, when the char is a space. Otherwise false. 
	 */
	private boolean isSpace(char c) {
		if(Character.isWhitespace(c) || c == '\t') return true;
		return false;
	}
	
	/**
	 * Fills all fields of this object due to the passed header lines.
	 * @param headerLines
	 * @throws InvalidHeaderException Thrown when a field isn't found.
	 */
	private void fillFields(String[] headerLines, boolean checkRequiredFields) throws InvalidHeaderException {
		// Lines without a ": " separator and fields not handled below end up here, in their
		// unfolded form.
		LinkedList unknownLines = new LinkedList();

		for(int i=0; i<headerLines.length; i++) {
			String currentLine = headerLines[i];
			String currentName = "";
			currentName = getFieldName(currentLine);

			if(currentName==null) {
				unknownLines.add(currentLine);
			} else {
				String currentValue = getFieldValue(currentLine);
				
				// Field names are compared case-sensitively, except Message-ID and
				// Content-Transfer-Encoding.
				if(currentName.equals("From")) {
					String[] eMail=new String[1], name=new String[1];
					getEMailAndName(currentValue, eMail, name);
					this.fromEMail = eMail[0];
					this.fromName = name[0];
					
				} else if(currentName.equals("Date")) {
					// An unparsable Date falls back to the current time, so the required-field
					// check still passes.
					try {
						this.date = makeDate(currentValue);
					} catch(Exception e) {
						this.date = new Date();
					}
				} else if(currentName.equals("Newsgroups")) {
					// Comma-separated group names are trimmed, so "a.b, c.d" gives ["a.b", "c.d"].
					this.newsgroups = currentValue.split(",");
					for(int n=0; n<newsgroups.length; n++) newsgroups[n] = newsgroups[n].trim();
				} else if(currentName.equals("Subject")) {
					this.subject = currentValue;
				} else if(currentName.toLowerCase().equals("message-id")) {
					this.messageID = currentValue;
				} else if(currentName.equals("Path")) {
					this.path = currentValue;
				} else if(currentName.equals("Reply-To")) {
					this.replyTo = currentValue;
				} else if(currentName.equals("Sender")) {
					String[] eMail=new String[1], name=new String[1];
					getEMailAndName(currentValue, eMail, name);
					this.senderEMail = eMail[0];
					this.senderName = name[0];
				} else if(currentName.equals("Followup-To")) {
					this.followUpTo = currentValue;
				} else if(currentName.equals("Expires")) {
					// Unlike Date, a bad Expires value is not caught. The exception leaves the
					// constructor.
					this.expires = makeDate(currentValue);
				} else if(currentName.equals("References")) {
					// Split on single spaces without trimming; doubled spaces yield empty entries.
					this.references = currentValue.split(" ");
				} else if(currentName.equals("Control")) {
					this.control = currentValue;
				} else if(currentName.equals("Distribution")) {
					this.distribution = currentValue;
				} else if(currentName.equals("Organization")) {
					this.organization = currentValue;
				} else if(currentName.equals("Keywords")) {
					this.keywords = currentValue;
				} else if(currentName.equals("Summary")) {
					this.summary = currentValue;
				} else if(currentName.equals("Approved")) {
					this.approved = currentValue;
				} else if(currentName.equals("Lines")) {
					// Must be numeric apart from surrounding blanks, otherwise
					// NumberFormatException leaves the constructor.
					this.lines = new Integer(currentValue.trim());
				} else if(currentName.equals("Xref")) {
					this.xRef = currentValue;
				} else if(currentName.equals("MIME-Version")) {
					this.mimeVersion = currentValue;
				} else if(currentName.equals("Content-Type")) {
					// "text/plain; charset=UTF-8" gives type "text/plain" and parameters
					// ["charset=UTF-8"]. Parameters are trimmed, the type is not.
					String[] line = currentValue.split(";");
					this.contentType = line[0];
					this.contentTypeParameters = new String[line.length-1];
					for(int n=1; n<line.length; n++) contentTypeParameters[n-1] = line[n].trim();
				} else if(currentName.equalsIgnoreCase("Content-transfer-encoding")) {
					this.contentTransferEncoding = currentValue;
				} else {
					unknownLines.add(currentLine);
				}
			}
		}

		Object[] objUnknownLines = unknownLines.toArray();
		unknownHeaderlines = new String[objUnknownLines.length];
		
		for(int i=0; i<objUnknownLines.length; i++) {
			this.unknownHeaderlines[i] = (String)objUnknownLines[i];
		}
		
		// Checked only after every line is read, so field order does not matter. The article
		// number is not part of the check.
		if(checkRequiredFields && 
				(fromEMail == null || date == null || newsgroups == null ||
				 subject==null || messageID==null || path==null)) {
			throw new InvalidHeaderException();
		}
	}
	
	/**
	 * Seperates a e-mail from the name. 
	 */
	private void getEMailAndName(String val, String[] eMail, String[] name) {
		// eMail and name are single-slot out-parameters. "Name <a@b>" and "a@b (Name)" both give
		// name "Name" and address "a@b". Quotes in the name become spaces before trimming. A bare
		// address leaves name null.
		if(val.indexOf("<") > -1) { // Name <EMail>
			int pos = val.indexOf("<");
			name[0] = val.substring(0, pos); 
			name[0] = name[0].replace('"', ' ').trim();
			int end = val.indexOf(">", pos);
			// A missing '>' falls back to ')'. Without either, IllegalArgumentException is thrown.
			if(end==-1) end = val.indexOf(")", pos);
			if(end==-1) throw new IllegalArgumentException();
			eMail[0] = val.substring(pos+1, end);
		} else if(val.indexOf("(") > -1) { // EMail (Name)
			int pos = val.indexOf("(");
			eMail[0] = val.substring(0, pos).trim();
			int end = val.indexOf(")", pos);
			if(end==-1) throw new IllegalArgumentException();
			name[0] = val.substring(pos+1, end);
			name[0] = name[0].replace('"', ' ').trim();
		} else { // Without name "example@example.com"
			eMail[0] = val.trim();
		}
	}
	
	/**
	 * Creates a java.util.Date from a "Date"-header. 
	 */
	private Date makeDate(String val) {	
		// Expects "[Weekday, ]day Mon year HH:MM[:SS] [zone]", separated by single spaces. Any
		// missing part or number that does not parse throws.
		val = cutDay(val);		
		
		String[] parts = val.split(" ");
		int day = Integer.parseInt(parts[0]);
		int month = month(parts[1]);
		int year = year(parts[2]);
		
		String[] time = (parts[3]).split(":");
		int second = 0;
		if(time.length < 2) throw new IllegalArgumentException();
		
		int hour = Integer.parseInt(time[0]);
		int minute = Integer.parseInt(time[1]);
		second = time.length==3 ? Integer.parseInt(time[2]) : 0;
		
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		// Calendar months are zero-based.
		c.set(year, month-1, day, hour, minute, second); 
		
		String timezone;
		// A missing zone is taken as GMT.
		try {
			timezone = parts[4];
		} catch(Exception e) {
			timezone = "GMT";
		}
		c = toGMT(c,timezone);
		
		return c.getTime();
	}
	
	/**
	 * Change a Calendar with a timezone to GMT-time.
	 * @return Changed Calendar with GMT.
	 */
	private Calendar toGMT(Calendar c, String timezone) {	
		// The zone is chosen by length: one letter, three-letter American names, or a
		// five-character "+HHMM"/"-HHMM". Any other length throws IllegalArgumentException.
		if(timezone.equals("UT")) return c;
		if(timezone.equals("GMT")) return c;
		if(timezone.length()==1) { 
			char character = timezone.toUpperCase().charAt(0);
			militaryToGMT(c,character); 
			return c; 
		}
		if(timezone.length()==3) { americanToGMT(c,timezone); return c; }
		if(timezone.length()==5) { directToGMT(c,timezone); return c; }
		throw new IllegalArgumentException();
	}
	
	/**
	 * Change a Calendar with form "+HHMM" or "-HHMM" to GMT.
	 */
	private void directToGMT(Calendar c, String zone) {
		if(zone.length()!=5) throw new IllegalArgumentException();
		int sign;
		// Offsets are reversed to reach GMT: "+0130" subtracts 1 hour and 30 minutes, "-0500" adds
		// 5 hours.
		if(zone.substring(0,1).equals("-")) sign = 1;
		else if(zone.substring(0,1).equals("+")) sign = -1;
		else throw new IllegalArgumentException();
		
		int hours = Integer.parseInt(zone.substring(1,3));
		c.add(Calendar.HOUR_OF_DAY, sign * hours);
		int minutes = Integer.parseInt(zone.substring(3,5));
		c.add(Calendar.MINUTE, sign * minutes);
	}
	
	/**
	 * Change a Calendar from american zones like EST, ... to GMT.
	 */
	private void americanToGMT(Calendar c, String zone) {
		zone = zone.toUpperCase();
		// Adds the zone's offset behind GMT: EST adds 5 hours. Names are matched after
		// upper-casing.
		if(zone.equals("EST")) c.add(Calendar.HOUR_OF_DAY, 5);
		else if(zone.equals("EDT")) c.add(Calendar.HOUR_OF_DAY, 4);
		else if(zone.equals("CST")) c.add(Calendar.HOUR_OF_DAY, 6);
		else if(zone.equals("CDT")) c.add(Calendar.HOUR_OF_DAY, 5);
		else if(zone.equals("MST")) c.add(Calendar.HOUR_OF_DAY, 7);
		else if(zone.equals("MDT")) c.add(Calendar.HOUR_OF_DAY, 6);
		else if(zone.equals("PST")) c.add(Calendar.HOUR_OF_DAY, 8);
		else if(zone.equals("PDT")) c.add(Calendar.HOUR_OF_DAY, 7);
		else throw new IllegalArgumentException();
	}	
	
	/**
	 * Change a Calendar with a military-like timezone to GMT.
	 */
	private void militaryToGMT(Calendar c, char letter) {
		// 'J' has no case and throws like any unlisted letter. 'Z' leaves the time unchanged.
		switch(letter) {
		case 'A': c.add(Calendar.HOUR_OF_DAY, 1); break;
		case 'B': c.add(Calendar.HOUR_OF_DAY, 2); break;
		case 'C': c.add(Calendar.HOUR_OF_DAY, 3); break;
		case 'D': c.add(Calendar.HOUR_OF_DAY, 4); break;
		case 'E': c.add(Calendar.HOUR_OF_DAY, 5); break;
		case 'F': c.add(Calendar.HOUR_OF_DAY, 6); break;
		case 'G': c.add(Calendar.HOUR_OF_DAY, 7); break;
		case 'H': c.add(Calendar.HOUR_OF_DAY, 8); break;
		case 'I': c.add(Calendar.HOUR_OF_DAY, 9); break;
		case 'K': c.add(Calendar.HOUR_OF_DAY, 10); break;
		case 'L': c.add(Calendar.HOUR_OF_DAY, 11); break;
		case 'M': c.add(Calendar.HOUR_OF_DAY, 12); break;
		case 'N': c.add(Calendar.HOUR_OF_DAY, -1); break;
		case 'O': c.add(Calendar.HOUR_OF_DAY, -2); break;
		case 'P': c.add(Calendar.HOUR_OF_DAY, -3); break;
		case 'Q': c.add(Calendar.HOUR_OF_DAY, -4); break;
		case 'R': c.add(Calendar.HOUR_OF_DAY, -5); break;
		case 'S': c.add(Calendar.HOUR_OF_DAY, -6); break;
		case 'T': c.add(Calendar.HOUR_OF_DAY, -7); break;
		case 'U': c.add(Calendar.HOUR_OF_DAY, -8); break;
		case 'V': c.add(Calendar.HOUR_OF_DAY, -9); break;
		case 'W': c.add(Calendar.HOUR_OF_DAY, -10); break;
		case 'X': c.add(Calendar.HOUR_OF_DAY, -11); break;
		case 'Y': c.add(Calendar.HOUR_OF_DAY, -12); break;
		case 'Z': break; // Zulu time is GMT
		default: throw new IllegalArgumentException();
		}		
	}
	
	/**
	 * @return An int (1..12) from a string like "Jan", "Feb" etc.
	 */
	private int month(String val) {
		// Matching is case-sensitive. An unrecognized name yields 1 instead of failing.
		if(val.equals("Jan")) return 1;		
		if(val.equals("Feb")) return 2;
		if(val.equals("Mar")) return 3;
		if(val.equals("Apr")) return 4;
		if(val.equals("May")) return 5;
		if(val.equals("Jun")) return 6;
		if(val.equals("Jul")) return 7;
		if(val.equals("Aug")) return 8;
		if(val.equals("Sep")) return 9;
		if(val.equals("Oct")) return 10;		
		if(val.equals("Nov")) return 11;
		if(val.equals("Dec")) return 12;
		return 1;
	}
	
	/**
	 * @return An int with year from a string; two-digit years are expanded to four digits.
	 */
	private int year(String val) {
		// 61..99 becomes 1961..1999 and 0..60 becomes 2000..2060. Four-digit years stay unchanged.
		int year = Integer.parseInt(val);
		if(year<100 && year >60) year += 1900;
		else if(year<=60) year += 2000;
		return year;
	}
	
	/**
	 * @return String which has cutted the weekday.
	 */
	private String cutDay(String val) {
		// Drops everything up to and including the first ", ".
		int pos = val.indexOf(", ");
		if(pos==-1) return val;
		return val.substring(pos+2);
	}
	 
	
	/**
	 * Seperates a fieldname from a header line.
	 */
	private String getFieldName(String headerLine) {
		// The separator must be ": " with the space. "Subject:x" and an empty "Subject: "
		// (trailing empty part dropped by split) both return null and are kept as unknown lines.
		String[] parts = headerLine.split(": ");
		if(parts.length < 2) return null;
		return parts[0];
	}
	
	/**
	 * Seperates a fieldvalue from a header line.
	 */
	private String getFieldValue(String headerLine) {
		int pos = headerLine.indexOf(": ");
		if(pos==-1) throw new IllegalArgumentException();
		// The value is everything after the first ": ", so it may itself contain ": ".
		return decode(headerLine.substring(pos+2));
	}
	
	/**
	 * Decode a string (if encoded) from an header line.
	 */
	private String decode(String s) {
		// Decodes only the first Q-encoded word, with "?Q?" matched in any case.
		// "=?UTF-8?Q?a=20b?=" gives charset "UTF-8" and encoded text "a=20b". Text before and
		// after is kept.
		int posStart = s.indexOf("=?");
		int posEndCharset = s.toUpperCase().indexOf("?Q?");
		// The search for "?=" starts after "?Q?" so it finds the end marker, not an earlier one.
		int posEnd = s.indexOf("?=", posEndCharset+3);

		// Unless the three markers appear in the order start, charset, end, the value is returned
		// unchanged.
		if(posStart < 0 || posEnd < 0 || posEndCharset < 0 || !(posStart < posEndCharset && posEndCharset < posEnd)) return s;
		
		String beforeEncode = "";
		if(posStart>0) beforeEncode = s.substring(0, posStart); 

		String charsetName = s.substring(posStart+2,posEndCharset);
		String decodeString = s.substring(posEndCharset+3, posEnd);
		
		String restString = "";
		if(posEnd+2 < s.length()) restString = s.substring(posEnd+2, s.length());
		
		return beforeEncode+decode(charsetName, decodeString)+restString;
	}
	
	/**
	 * Decode a string (if encoded) with a given charset.
	 */
	private String decode(String charsetName, String s) {
		s = Article.decodeQuotedPrintable(s);
		// A trailing newline from quoted-printable decoding is removed before the charset
		// conversion.
		if(s.substring(s.length()-1, s.length()).equals("\n"))
			s = s.substring(0, s.length()-1);
		s = Article.changeCharset(s, "ISO-8859-1", charsetName);
		return s;
	}
	
	/**
	 * @return True when the header has a "from name" field.
	 */
	public boolean hasHeaderFromName() {
		if(this.fromName != null) return true;
		else return false;
	}
	
	/**
	 * @return True when the header has a "Reply-To" field.
	 */
	public boolean hasHeaderReplyTo() {
		if(this.replyTo != null) return true;
		else return false;
	}
	
	/**
	 * @return True when the header has a "sender e-mail" field.
	 */
	public boolean hasSenderEMail() {
		if(this.senderEMail != null) return true;
		else return false;
	}
	
	/**
	 * @return True when the header has a "sender name" field.
	 */
	public boolean hasHeaderSenderName() {
		if(this.senderName!= null) return true;
		else return false;
	}
	
	/**
	 * @return True when the header has a "follow-up" field.
	 */
	public boolean hasHeaderFollowUpTo() {
		if(this.followUpTo != null) return true;
		else return false;
	}
	
	/**
	 * @return True when the header has a "expires"-field.
	 */
	public boolean hasHeaderExpires() {
		if(this.expires != null) return true;
		else return false;
	}
	
	/**
	 * @return True when the header has at least one reference.
	 */
	public boolean hasHeaderReferences() {
		if(this.references.length > 0) return true;
		else return false;
	}
	
	/**
	 * @return True when the header has a "control"-field.
	 */
	public boolean hasHeaderControl() {
		if(this.control != null) return true;
		else return false;
	}
	
	/**
	 * @return True when the header has a "distribution"-field.
	 */
	public boolean hasHeaderDistribution() {
		if(this.distribution != null) return true;
		else return false;
	}
	
	/**
	 * @return True when the header has a "organization"-field.
	 */
	public boolean hasHeaderOrganization() {
		if(this.organization != null) return true;
		else return false;
	}	

	/**
	 * @return True when the header has a "keywords"-field.
	 */
	public boolean hasHeaderKeywords() {
		if(this.keywords != null) return true;
		else return false;
	}
	
	/**
	 * @return True when the header has a "summary"-field.
	 */
	public boolean hasHeaderSummary() {
		if(this.summary != null) return true;
		else return false;
	}
	
	/**
	 * @return True when the header has a "approved"-field.
	 */
	public boolean hasHeaderApproved() {
		if(this.approved != null) return true;
		else return false;
	}
	
	/**
	 * @return True when the header has a "lines"-field.
	 */
	public boolean hasHeaderLines() {
		if(this.lines != null) return true;
		else return false;
	}
	
	/**
	 * @return True when the header has a "x-ref"-field.
	 */
	public boolean hasHeaderXRef() {
		if(this.xRef != null) return true;
		else return false;
	}
	
	/**
	 * Looks in the head for a Parameter in the ContentType.
	 * @param name
	 * @return The value of the searched name-parameter. Otherwise an emty string.
	 */
	public String getContentTypeParameterValue(String name) {
		// Names match case-insensitively. A parameter whose value contains '=' never matches,
		// because the split then gives more than two parts.
		for(int i=0; i<contentTypeParameters.length; i++) {
			String[] parts = contentTypeParameters[i].split("=");
			if(parts.length==2 && parts[0].toUpperCase().equals(name.toUpperCase())) {
				return parts[1];
			}
		}
		// Returns "" rather than null when the parameter is absent.
		return "";
	}
	
	/**
	 * @return the approved
	 */
	public String getApproved() {
		return approved;
	}
	
	/**
	 * @return the articleNumber
	 */
	public int getArticleNumber() {
		// Stays 0 when built from header lines alone.
		return articleNumber;
	}
	
	/**
	 * @return the contentTransferEncoding
	 */
	public String getContentTransferEncoding() {
		return contentTransferEncoding;
	}
	
	/**
	 * @return the contentType
	 */
	public String getContentType() {
		return contentType;
	}
	
	/**
	 * @return the contentTypeParameters
	 */
	public String[] getContentTypeParameters() {
		// These array getters return the stored arrays themselves, so changes by the caller show
		// in this header.
		return contentTypeParameters;
	}
	
	/**
	 * @return the control
	 */
	public String getControl() {
		return control;
	}
	
	/**
	 * @return the date
	 */
	public Date getDate() {
		return date;
	}
	
	/**
	 * @return the distribution
	 */
	public String getDistribution() {
		return distribution;
	}

	/**
	 * @return the expires
	 */
	public Date getExpires() {
		return expires;
	}

	/**
	 * @return the followUpTo
	 */
	public String getFollowUpTo() {
		return followUpTo;
	}

	/**
	 * @return the fromEMail
	 */
	public String getFromEMail() {
		return fromEMail;
	}

	/**
	 * @return the fromName
	 */
	public String getFromName() {
		return fromName;
	}

	/**
	 * @return All lines of the header.
	 */
	public String[] getHeaderLines() {
		return headerLines;
	}
	
	/**
	 * @return the keywords
	 */
	public String getKeywords() {
		return keywords;
	}

	/**
	 * @return the lines
	 */
	public Integer getLines() {
		return lines;
	}

	/**
	 * @return the messageID
	 */
	public String getMessageID() {
		return messageID;
	}

	/**
	 * @return the mimeVersion
	 */
	public String getMimeVersion() {
		return mimeVersion;
	}

	/**
	 * @return the newsgroups
	 */
	public String[] getNewsgroups() {
		return newsgroups;
	}

	/**
	 * @return the organization
	 */
	public String getOrganization() {
		return organization;
	}

	/**
	 * @return the path
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @return the references
	 */
	public String[] getReferences() {
		return references;
	}
	
	/**
	 * @return the replyTo
	 */
	public String getReplyTo() {
		return replyTo;
	}

	/**
	 * @return the senderEMail
	 */
	public String getSenderEMail() {
		return senderEMail;
	}

	/**
	 * @return the senderName
	 */
	public String getSenderName() {
		return senderName;
	}

	/**
	 * @return the subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * @return the summary
	 */
	public String getSummary() {
		return summary;
	}

	/**
	 * @return the unknownHeaderlines
	 */
	public String[] getUnknownHeaderlines() {
		return unknownHeaderlines;
	}
	
	/**
	 * @return the xRef
	 */
	public String getXRef() {
		return xRef;
	}	
	
}
