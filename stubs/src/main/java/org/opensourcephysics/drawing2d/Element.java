/* Stand-in for the simulation runtime (stubs/): what a plot draws, in world units: a shape, a trail or a group. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public abstract class Element {
  /** Adds this element to a plot or to a group. */
  public void setParent(Object parent) {
    (parent instanceof PlottingPanel2D ? ((PlottingPanel2D) parent).content : (Group) parent).children.add(this);
  }

  /** Draws the element; toPixels takes its coordinates to the panel's. */
  abstract void draw(Graphics2D g, AffineTransform toPixels);

  /** The box round what is drawn, in the coordinates toWorld takes the element's to; null if nothing is. */
  abstract Rectangle2D bounds(AffineTransform toWorld);

  static Rectangle2D union(Rectangle2D a, Rectangle2D b) {
    return a == null ? b : b == null ? a : a.createUnion(b);
  }
}
