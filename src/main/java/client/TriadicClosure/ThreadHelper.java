package client.TriadicClosure;

public class ThreadHelper extends Thread {

  LoadingScreen ls;
  private boolean finished;

  public ThreadHelper () { }

  public void run() {
    // The screen is made under this thread's lock, so finish() comes before or after, never during.
    synchronized (this) {
      if (finished)
        return;
    ls = new LoadingScreen("Please Wait");
		ls.setUndecorated(true);
		ls.setSize(389, 100);
    ls.setResizable(false);
		ls.setLocationRelativeTo(null);
		ls.setVisible(true);
    ls.requestFocus();
    ls.paint(ls.getGraphics());
    }
    // animation() runs until finish() interrupts its wait.
    ls.animation();
  }

  public synchronized void finish() {
    // The thread is interrupted, not stopped: stop() could end it inside setVisible or paint while
    // it holds the AWT lock, which then stays taken by a dead thread and freezes every window.
    finished = true;
    interrupt();
    if (ls != null)
      ls.dispose();
  }

}
