/*
 * Example: a caller that shows the model's main pane, from BatonOrbit.getModelPane, in a frame
 * of its own. Run: java -cp target/batonorbit.jar examples/ModelPaneHost.java
 */
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import users.dav.students.batonorbit.BatonOrbit_pkg.BatonOrbit;

public class ModelPaneHost {
  public static void main(String[] args) {
    JFrame frame = new JFrame("A caller's window");
    // The model's own main window is not shown; its dialogs take this frame as owner, as
    // ModelPaneTest checks.
    JComponent pane = BatonOrbit.getModelPane(args, frame);
    SwingUtilities.invokeLater(() -> {
      frame.add(pane);
      frame.pack();
      frame.setLocation(9, 3);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setVisible(true);
    });
  }
}
