/*
 * Shows modal error, information, warning and yes/no dialogs through JOptionPane, each with its
 * own title and icon loaded by path. If no owner frame was supplied, each call creates a temporary
 * JFrame as the parent and disposes it once the modal dialog returns; otherwise the given frame is
 * used as the parent.
 */
package client.frontend.gui.dialogs;

import backend.resource.InputReader;

import client.connectors.RetrieverButton;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class MessageDialog {
	private Frame owner;
	private JDialog dialog;
	RetrieverButton buttonClicked;
	
	
	
	public MessageDialog(Frame owner) {
		this.owner = owner;
	}
	
	public void showError(String message) {
		showDialog(message,"Error",JOptionPane.ERROR_MESSAGE,InputReader.getImageIconFromFile("client/pics/message/cmx-bigicon-X.gif"));
	}
	
	public void showMessage(String message) {
		showDialog(message,"Message",JOptionPane.INFORMATION_MESSAGE,InputReader.getImageIconFromFile("client/pics/message/cmx-preferences.gif"));
	}
	
	public void showWarning(String message) {
		showDialog(message,"Warning",JOptionPane.WARNING_MESSAGE,InputReader.getImageIconFromFile("client/pics/message/cmx-bigicon-!.gif"));
	}
	
	public boolean showQuestion(String question) {
		return askQuestion(question);
	}
	
	/**
	 * Positions the dialog over the owner's centre, or over the usable screen's centre without an
	 * owner, then clamps the point into the maximum window bounds; e.g. owner x 100, width 800 and
	 * dialog width 300 give x = 100 + (800 - 300) / 2 = 350.
	 */
	private void centerDialog() {
		double x;
		double y;
		Rectangle windowBounds;
		windowBounds = (GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
		
		if(owner == null) {
			x = (windowBounds.getCenterX() - (dialog.getWidth()/2));
			y = (windowBounds.getCenterY() - (dialog.getHeight()/2));
		} else {
			x = (owner.getX() + (owner.getWidth() - dialog.getWidth())/2);
			y = (owner.getY() + (owner.getHeight() - dialog.getHeight())/2);

		}
		
		x = Math.max(windowBounds.getMinX(), x);
		x = Math.min(windowBounds.getMaxX(),x);
			
		y = Math.max(windowBounds.getMinY(), y);
		y = Math.min(windowBounds.getMaxY(),y);
			
		dialog.setLocation((int)x, (int)y);

	}
	
	/**
	 * Without an owner frame it also disposes the parent window that the dialog reports.
	 */
	private void closeDialog() {
		dialog.dispose();
		if(owner == null) {
			dialog.getOwner().dispose();
		}
	}
	
	private boolean askQuestion(String question) {
		Frame localOwner = null;
		if(owner == null) {
			localOwner = new JFrame();
		} else {
			localOwner = owner;
		}
		// showConfirmDialog blocks until the user answers, so the temporary parent is disposed
		// only after the answer exists.
		int res = JOptionPane.showConfirmDialog(localOwner,question,"Question",JOptionPane.YES_NO_OPTION,JOptionPane.PLAIN_MESSAGE,InputReader.getImageIconFromFile("client/pics/message/cmx-bigicon-question.gif"));
		
		if(owner == null) {
			localOwner.dispose();
		}
		// Only YES returns true; NO or closing the dialog both return false.
		if(res==JOptionPane.YES_OPTION) {
			return true;
		}
		return false;
	}
	
	private void showDialog(String message, String title, int type, ImageIcon icon) {
		Frame localOwner = null;
		if(owner == null) {
			localOwner = new JFrame();
		} else {
			localOwner = owner;
		}
		JOptionPane.showMessageDialog(localOwner,message,title,type,icon);
		if(owner == null) {
			localOwner.dispose();
		}
	}
}
