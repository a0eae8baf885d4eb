package client.TriadicClosure;

public class ThreadHelper extends Thread {

  LoadingScreen ls;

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
    // animation() never returns, so this thread stays busy until finish() is called.
    ls.animation();
  }

  public void finish() {
    try {
      ls.dispose();
      // stop() is still called when dispose fails, for example when run() has not yet created ls.
      this.stop();
      }
      catch (Exception e) { this.stop(); }
  }

}
