/* Stand-in for the simulation runtime (stubs/): a line through the points added; with norepeat a point equal to the last is not added. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

public class ElementTrail extends Element {
  public boolean norepeat = false;
  public Color lineColor = Color.BLACK;
  private final List<Point2D> points = new ArrayList<Point2D>();

  public void addPoint(double x, double y) {
    Point2D point = new Point2D.Double(x, y);
    if (!norepeat || points.isEmpty() || !points.get(points.size() - 1).equals(point)) points.add(point);
  }

  public void clear() { points.clear(); }

  public List<Point2D> getPoints() { return points; }

  private Path2D path() {
    Path2D path = new Path2D.Double();
    for (Point2D p : points) {
      if (path.getCurrentPoint() == null) path.moveTo(p.getX(), p.getY());
      else path.lineTo(p.getX(), p.getY());
    }
    return path;
  }

  @Override
  void draw(Graphics2D g, AffineTransform toPixels) {
    g.setColor(lineColor);
    g.draw(toPixels.createTransformedShape(path()));
  }

  @Override
  Rectangle2D bounds(AffineTransform toWorld) {
    return points.isEmpty() ? null : toWorld.createTransformedShape(path()).getBounds2D();
  }
}
