/* Stand-in for the simulation runtime (stubs/): an ellipse or rectangle centred at (x, y); a negative size draws its mirror. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

public class ElementShape extends Element {
  public double x, y, sizeX = 0.1, sizeY = 0.1;
  public boolean rectangle = false;
  public Color fillColor = Color.BLUE;

  private Shape shape() {
    RectangularShape shape = rectangle ? new Rectangle2D.Double() : new Ellipse2D.Double();
    shape.setFrameFromCenter(x, y, x + sizeX / 2, y + sizeY / 2);
    return shape;
  }

  @Override
  void draw(Graphics2D g, AffineTransform toPixels) {
    Shape shape = toPixels.createTransformedShape(shape());
    g.setColor(fillColor);
    g.fill(shape);
    g.setColor(fillColor.darker());
    g.draw(shape);
  }

  @Override
  Rectangle2D bounds(AffineTransform toWorld) { return toWorld.createTransformedShape(shape()).getBounds2D(); }
}
