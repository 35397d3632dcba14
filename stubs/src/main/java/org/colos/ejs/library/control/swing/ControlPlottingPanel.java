/* Stand-in for the simulation runtime (stubs/): a plotting panel of a view, which holds the drawing elements. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
  @Override
  protected Object create(String name) { return new PlottingPanel2D(); }

  @Override
  protected void set(String property, Object value) {
    PlottingPanel2D plot = (PlottingPanel2D) object;
    switch (property) {
      case "autoscaleX" -> plot.autoscaleX = bool(value);
      case "autoscaleY" -> plot.autoscaleY = bool(value);
      case "minimumX" -> plot.minimumX = number(value);
      case "maximumX" -> plot.maximumX = number(value);
      case "minimumY" -> plot.minimumY = number(value);
      case "maximumY" -> plot.maximumY = number(value);
      case "xMarginPercentage" -> plot.xMargin = number(value) / 100;
      case "yMarginPercentage" -> plot.yMargin = number(value) / 100;
      case "square" -> plot.square = bool(value);
      case "title" -> plot.title = (String) value;
      case "titleX" -> plot.titleX = (String) value;
      case "titleY" -> plot.titleY = (String) value;
      case "interiorBackground" -> plot.interior = color(value);
      default -> super.set(property, value);
    }
  }

  @Override
  protected void refresh() { ((PlottingPanel2D) object).repaint(); }
}
