/* Stand-in for the simulation runtime (stubs/): a shape of a plot, an ellipse unless its style is RECTANGLE. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement {
  @Override
  protected Object create(String name) { return new ElementShape(); }

  @Override
  protected void set(String property, Object value) {
    ElementShape shape = (ElementShape) object;
    switch (property) {
      case "parent" -> shape.setParent(control.getElement((String) value).getObject());
      case "x" -> shape.x = number(value);
      case "y" -> shape.y = number(value);
      case "sizeX" -> shape.sizeX = number(value);
      case "sizeY" -> shape.sizeY = number(value);
      case "style" -> shape.rectangle = "RECTANGLE".equalsIgnoreCase((String) value);
      case "fillColor" -> shape.fillColor = color(value);
      default -> { } // shapes are always centred
    }
  }
}
