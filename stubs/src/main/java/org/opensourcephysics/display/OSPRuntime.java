/* Stand-in for the simulation runtime (stubs/): switches for the optional tools, and the look and feel. */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  // The optional tools are not part of the stand-in; these switches are kept for the applet.
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadFourierTool = true,
      loadExportTool = true;

  /** No launcher runs the program in the stand-in. */
  public static boolean isLauncherMode() { return false; }

  /**
   * Sets the Swing look and feel by name: SYSTEM, CROSS_PLATFORM, an installed one's name (NIMBUS,
   * METAL, ...) or a class name; decorated makes the look and feel draw the window borders.
   */
  public static void setLookAndFeel(boolean decorated, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
    String className = name;
    if ("SYSTEM".equalsIgnoreCase(name)) className = UIManager.getSystemLookAndFeelClassName();
    if ("CROSS_PLATFORM".equalsIgnoreCase(name)) className = UIManager.getCrossPlatformLookAndFeelClassName();
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + name);
    }
  }
}
