/* Stand-in for the simulation runtime (stubs/): a label of a view. */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  @Override
  protected Object create(String name) { return new JLabel(); }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("text")) ((JLabel) object).setText((String) value);
    else super.set(property, value);
  }
}
