/* Stand-in for the simulation runtime (stubs/): a button of a view that runs its action. */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  @Override
  protected Object create(String name) {
    JButton button = new JButton();
    button.addActionListener(event -> userAction(null, "action"));
    return button;
  }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("image")) ((JButton) object).setIcon(icon(value));
    else super.set(property, value);
  }
}
