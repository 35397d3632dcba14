/* Stand-in for the simulation runtime (stubs/): a frame of a view; with "exit", closing it ends the program. */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class ControlFrame extends ControlWindow {
  @Override
  protected Object create(String name) {
    if (name.equals(control.replaceName)) return new JPanel(new BorderLayout());
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    return frame;
  }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("exit") && object instanceof JFrame && bool(value)) {
      JFrame frame = (JFrame) object;
      frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent event) {
          control.simulation.onExit();
          System.exit(0);
        }
      });
    } else {
      super.set(property, value);
    }
  }
}
