/*
 * Stand-in for the simulation runtime (stubs/): a plot with plain axes and titles that draws its
 * elements. An autoscaled axis starts from its minimum and maximum, if any, and widens to fit
 * what is drawn plus its margin; a square plot has equal scales.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Locale;

import javax.swing.JPanel;

public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 60, RIGHT = 15, TOP = 25, BOTTOM = 40;
  public boolean autoscaleX = false, autoscaleY = false, square = false;
  public double minimumX = Double.NaN, maximumX = Double.NaN, minimumY = Double.NaN, maximumY = Double.NaN;
  public double xMargin = 0, yMargin = 0;
  public String title = "", titleX = "", titleY = "";
  public Color interior = Color.WHITE;
  final Group content = new Group();

  /** The range shown on one axis. */
  private static double[] range(double min, double max, boolean autoscale, double low, double high, double margin) {
    if (autoscale && !Double.isNaN(low)) {
      double pad = (high - low) * margin;
      min = Double.isNaN(min) ? low - pad : Math.min(min, low - pad);
      max = Double.isNaN(max) ? high + pad : Math.max(max, high + pad);
    }
    if (Double.isNaN(min) || Double.isNaN(max)) return new double[] {-1, 1};
    if (max - min <= 1e-12 * Math.max(1, Math.abs(min))) {
      double pad = min == 0 ? 1 : Math.abs(min) * 0.1;
      return new double[] {min - pad, max + pad};
    }
    return new double[] {min, max};
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    int w = getWidth() - LEFT - RIGHT, h = getHeight() - TOP - BOTTOM;
    if (w <= 0 || h <= 0) return;
    Rectangle2D box = content.bounds(new AffineTransform());
    double[] xs = range(minimumX, maximumX, autoscaleX, box == null ? Double.NaN : box.getMinX(), box == null ? 0 : box.getMaxX(), xMargin);
    double[] ys = range(minimumY, maximumY, autoscaleY, box == null ? Double.NaN : box.getMinY(), box == null ? 0 : box.getMaxY(), yMargin);
    if (square) {
      double scale = Math.max((xs[1] - xs[0]) / w, (ys[1] - ys[0]) / h);
      xs = widen(xs, scale * w);
      ys = widen(ys, scale * h);
    }
    double sx = w / (xs[1] - xs[0]), sy = h / (ys[1] - ys[0]);
    AffineTransform toPixels = new AffineTransform(sx, 0, 0, -sy, LEFT - xs[0] * sx, TOP + h + ys[0] * sy);
    g.setColor(interior);
    g.fillRect(LEFT, TOP, w, h);
    Shape clip = g.getClip();
    g.clipRect(LEFT, TOP, w, h);
    content.draw(g, toPixels);
    g.setClip(clip);
    g.setColor(getForeground());
    g.drawRect(LEFT, TOP, w, h);
    FontMetrics fm = g.getFontMetrics();
    axis(g, fm, xs, true, w, h);
    axis(g, fm, ys, false, w, h);
    g.drawString(title, LEFT + (w - fm.stringWidth(title)) / 2, TOP - 8);
    g.drawString(titleX, LEFT + (w - fm.stringWidth(titleX)) / 2, getHeight() - 6);
    g.rotate(-Math.PI / 2);
    g.drawString(titleY, -(TOP + (h + fm.stringWidth(titleY)) / 2), fm.getAscent());
    g.dispose();
  }

  private static double[] widen(double[] range, double span) {
    double middle = (range[0] + range[1]) / 2;
    return new double[] {middle - span / 2, middle + span / 2};
  }

  private void axis(Graphics2D g, FontMetrics fm, double[] range, boolean horizontal, int w, int h) {
    double raw = (range[1] - range[0]) / 6, power = Math.pow(10, Math.floor(Math.log10(raw))), f = raw / power;
    double step = (f < 1.5 ? 1 : f < 3.5 ? 2 : f < 7.5 ? 5 : 10) * power;
    int digits = (int) Math.max(0, -Math.floor(Math.log10(step)));
    for (double v = Math.ceil(range[0] / step) * step; v <= range[1]; v += step) {
      String label = String.format(Locale.US, "%." + digits + "f", Math.abs(v) < step * 1e-6 ? 0 : v);
      double fraction = (v - range[0]) / (range[1] - range[0]);
      if (horizontal) {
        int x = LEFT + (int) Math.round(fraction * w);
        g.drawLine(x, TOP + h, x, TOP + h + 4);
        g.drawString(label, x - fm.stringWidth(label) / 2, TOP + h + 6 + fm.getAscent());
      } else {
        int y = TOP + h - (int) Math.round(fraction * h);
        g.drawLine(LEFT - 4, y, LEFT, y);
        g.drawString(label, LEFT - 6 - fm.stringWidth(label), y + fm.getAscent() / 2 - 1);
      }
    }
  }
}
