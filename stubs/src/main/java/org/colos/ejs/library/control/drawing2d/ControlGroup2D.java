/* Stand-in for the simulation runtime (stubs/): a group of a plot, moved to (x, y) and turned by transformation radians. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Group;

public class ControlGroup2D extends ControlElement {
  @Override
  protected Object create(String name) { return new Group(); }

  @Override
  protected void set(String property, Object value) {
    Group group = (Group) object;
    switch (property) {
      case "parent" -> group.setParent(control.getElement((String) value).getObject());
      case "x" -> group.x = number(value);
      case "y" -> group.y = number(value);
      case "transformation" -> group.transformation = number(value);
      default -> { }
    }
  }
}
