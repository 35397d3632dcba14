/* Stand-in for the simulation runtime (stubs/): elements moved to (x, y) and turned by transformation radians together. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

public class Group extends Element {
  public double x, y, transformation;
  final List<Element> children = new ArrayList<Element>();

  private AffineTransform within(AffineTransform outer) {
    AffineTransform t = new AffineTransform(outer);
    t.translate(x, y);
    t.rotate(transformation);
    return t;
  }

  @Override
  void draw(Graphics2D g, AffineTransform toPixels) {
    for (Element child : children) child.draw(g, within(toPixels));
  }

  @Override
  Rectangle2D bounds(AffineTransform toWorld) {
    Rectangle2D box = null;
    for (Element child : children) box = union(box, child.bounds(within(toWorld)));
    return box;
  }
}
