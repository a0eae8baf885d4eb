/*
 * Shows timestamped status text in a label and shows or hides a progress bar, and optionally a
 * cancel button, for long-running work, with a cancelled flag that one side sets and another
 * polls. Each initialize and hide call clears the flag before writing its text, so a cancel only
 * counts if it is set after the latest such call.
 */
package client.frontend.gui.support;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class UserInformation {
	JProgressBar progressBar;
	JLabel progressLabel;
	JButton cancelButton;
	boolean cancelled;
	Calendar cal;
	DateFormat formater = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
			DateFormat.MEDIUM, Locale.US);
	
	public UserInformation(JProgressBar ownerProgressBar, JLabel ownerLabel) {
		progressBar = ownerProgressBar;
		progressLabel = ownerLabel;
		progressBar.setIndeterminate( true );
		cancelled = false;
	}
	/**
	 * Only this constructor sets cancelButton; the other leaves it null, so
	 * initializeProgressBarWithButton and hideProgressBar need an instance built here.
	 */
	public UserInformation(JProgressBar ownerProgressBar, JLabel ownerLabel, JButton cancel) {
		progressBar = ownerProgressBar;
		progressLabel = ownerLabel;
		cancelButton = cancel;
		progressBar.setIndeterminate( true );
		cancelled = false;
	}
	
	public boolean getIfUserCancelled(){
		return cancelled;
	}	
	public void setCancelled(){
		cancelled = true;
	}
	
	public void setVisible(boolean value){
		progressBar.setVisible(value);
	}
	
	public void writeUserInformation(String text) {	
		cal = Calendar.getInstance(TimeZone.getDefault());
		// The HTML wrapping lets the JLabel render the text; the bracketed prefix is the current
		// time in US medium date and time style.
		progressLabel.setText(
		"<html><body>["+formater.format(cal.getTime())+"] "+text+"</body></html>");
	}
	public void initializeProgressBarWithButton(String text){
		progressBar.setVisible(true);
		cancelButton.setVisible(true);
		cancelled = false;
		writeUserInformation(text);
	}
	public void hideProgressBar(String text){
		progressBar.setVisible(false);
		cancelButton.setVisible(false);
		cancelled = false;
		writeUserInformation(text);
	}
	public JButton getCancelButton(){
		return cancelButton;
	}
	public void initializeProgressBar(String text){
		progressBar.setVisible(true);
		cancelled = false;
		writeUserInformation(text);
	}
}
