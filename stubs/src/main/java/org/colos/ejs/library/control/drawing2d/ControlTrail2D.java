/* Stand-in for the simulation runtime (stubs/): a trail of a plot that adds the point (inputX, inputY) on every update. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementTrail;

public class ControlTrail2D extends ControlElement {
  private double x = Double.NaN, y = Double.NaN;

  @Override
  protected Object create(String name) { return new ElementTrail(); }

  @Override
  protected void set(String property, Object value) {
    ElementTrail trail = (ElementTrail) object;
    switch (property) {
      case "parent" -> trail.setParent(control.getElement((String) value).getObject());
      case "inputX" -> x = number(value);
      case "inputY" -> y = number(value);
      case "norepeat" -> trail.norepeat = bool(value);
      case "lineColor" -> trail.lineColor = color(value);
      default -> { }
    }
  }

  @Override
  protected void refresh() {
    if (!Double.isNaN(x) && !Double.isNaN(y)) ((ElementTrail) object).addPoint(x, y);
  }

  @Override
  protected void clear() { ((ElementTrail) object).clear(); }
}
