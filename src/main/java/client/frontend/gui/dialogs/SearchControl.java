/*
 * Toggles a search dialog on and off. controlSearch acts only when the requested state differs
 * from the current one: activating builds the SearchDialog on a new thread, and deactivating
 * cancels the dialog once that thread has stored it. inactivateSearch only resets the flag.
 */
package client.frontend.gui.dialogs;

import client.frontend.graph.Graph;
import client.frontend.gui.CommetrixGui;

public class SearchControl {
	private boolean isActive = false;
	private SearchDialog search;
	private SearchThread t;
	/**
	 * Lets the inner thread hand this controller to the dialog.
	 */
	private SearchControl owner = this;
	
	public void controlSearch(boolean activate,CommetrixGui gui,Graph gra) {
		if (activate != this.isActive) {
			this.isActive = activate;
			if (activate == true) {
				t = new SearchThread("Search",gui,gra);
				t.start();
			}
			else if (search != null) {
				search.cancel();
			}
		}
	}
	
	public void inactivateSearch() {
		this.isActive = false;
	}
	
	class SearchThread extends Thread {
		private CommetrixGui gui;
		private Graph gra;
		private SearchDialog search;
		
		public SearchThread(String name, CommetrixGui gui, Graph gra) {
			super(name);
			this.gui = gui;
			this.gra = gra;
		}
		
		public void run() {
			this.search = new SearchDialog(gui,owner,gra);
			// make the dialog reachable for cancelling
			SearchControl.this.search = this.search;
		}
	}
}
