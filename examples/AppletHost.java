/*
 * Example: plays the applet viewer's part for BatonOrbitApplet, since no applet viewer ships with
 * Java 17: a frame, an applet stub with a code base and parameters, then init(), start(), and
 * stop() when the frame closes. Run: java -cp target/batonorbit.jar examples/AppletHost.java
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import users.dav.students.batonorbit.BatonOrbit_pkg.BatonOrbit;
import users.dav.students.batonorbit.BatonOrbit_pkg.BatonOrbitApplet;

/**
 * The applet classes are deprecated for removal in Java 17, so their use is warned about.
 */
@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    // Resolving "." against the code source gives the folder holding the jar, or the classes
    // folder itself when it ends in a slash.
    URL codeBase = new URL(BatonOrbitApplet.class.getProtectionDomain().getCodeSource().getLocation(), ".");
    Map<String, String> parameters = Map.of("locale", "_default_");
    SwingUtilities.invokeAndWait(() -> {
      JFrame frame = new JFrame("BatonOrbit applet");
      BatonOrbitApplet applet = new BatonOrbitApplet();
      applet.setStub(new AppletStub() {
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return codeBase; }
        public URL getCodeBase() { return codeBase; }
        public String getParameter(String name) { return parameters.get(name); }
        public AppletContext getAppletContext() { return null; }
        public void appletResize(int width, int height) { }
      });
      // Set before pack so the frame is sized to the model's applet dimension.
      applet.setPreferredSize(BatonOrbit._getEjsAppletDimension());
      // The applet must be in the frame before init, so the model's dialogs take this frame as
      // owner.
      frame.add(applet);
      frame.pack();
      frame.setLocation(9, 3);
      frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent event) {
          // Stopping before destroying ends the run and disposes the model's dialogs, as
          // AppletTest checks.
          applet.stop();
          applet.destroy();
        }
      });
      frame.setVisible(true);
      applet.init();
      applet.start();
    });
  }
}
