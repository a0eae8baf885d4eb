package client.TriadicClosure;

public class ThreadHelper extends Thread {

  LoadingScreen ls;
  private volatile boolean finished;

  public ThreadHelper () { }

  public void run() {
    ls = new LoadingScreen("Please Wait");
		ls.setUndecorated(true);
		ls.setSize(389, 100);
    ls.setResizable(false);
		ls.setLocationRelativeTo(null);
		ls.setVisible(true);
    ls.requestFocus();
    ls.paint(ls.getGraphics());
    // animation() runs until finish() interrupts its wait; the screen is then disposed here.
    if (!finished)
      ls.animation();
    ls.dispose();
  }

  public void finish() {
    // The thread is interrupted, not stopped: stop() could end it inside setVisible or paint while
    // it holds the AWT lock, which then stays taken by a dead thread and freezes every window.
    finished = true;
    interrupt();
  }

}
