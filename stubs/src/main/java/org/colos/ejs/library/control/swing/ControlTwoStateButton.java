/*
 * Stand-in for the simulation runtime (stubs/): a button that shows imageOn and runs actionOn
 * while its boolean variable is true, and imageOff and actionOff otherwise.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private boolean on = true;
  private Icon iconOn, iconOff;

  @Override
  protected Object create(String name) {
    JButton button = new JButton();
    button.addActionListener(event -> userAction(null, on ? "actionOn" : "actionOff"));
    return button;
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable" -> on = bool(value);
      case "imageOn" -> iconOn = icon(value);
      case "imageOff" -> iconOff = icon(value);
      default -> super.set(property, value);
    }
    ((JButton) object).setIcon(on ? iconOn : iconOff);
  }
}
