/* Stand-in for the simulation runtime (stubs/): a panel of a view. */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  @Override
  protected Object create(String name) { return new JPanel(new BorderLayout()); }
}
