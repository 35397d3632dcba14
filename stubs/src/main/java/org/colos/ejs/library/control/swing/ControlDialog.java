/* Stand-in for the simulation runtime (stubs/): a dialog of a view, owned by the caller's frame when there is one. */
package org.colos.ejs.library.control.swing;

import javax.swing.JDialog;

public class ControlDialog extends ControlWindow {
  @Override
  protected Object create(String name) { return new JDialog(control.replaceOwnerFrame); }
}
