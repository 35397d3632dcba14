/*
 * Stand-in for the simulation runtime (stubs/): one element of a view. A property value is a
 * literal, the name of a view variable (for the properties that take one) or %target.method()%,
 * evaluated on every update. Swing work runs on the Swing thread.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

public abstract class ControlElement {
  private static final Set<String> BINDABLE = Set.of("variable", "x", "y", "sizeX", "sizeY", "transformation", "inputX", "inputY");
  private static final Set<String> ACTIONS = Set.of("action", "actionOn", "actionOff", "_ejs_SecondAction_");
  protected static int defaultScreen = -1;
  protected EjsControl control;
  protected Object object;
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private final Map<String, String> expressions = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new LinkedHashMap<String, String>();
  private String parent, position;

  void attach(EjsControl control, String name) {
    this.control = control;
    object = create(name);
  }

  /** The object this element shows; name is the element's name in its view. */
  protected abstract Object create(String name);

  public Object getObject() { return object; }

  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    expressions.remove(property);
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) expressions.put(property, value.substring(1, value.length() - 1));
    else if (BINDABLE.contains(property) && control.values.containsKey(value)) bindings.put(property, value);
    else onEdt(() -> set(property, value));
    return this;
  }

  /** Reads the bound values and expressions now, and gives the work that shows them. */
  Runnable snapshot() {
    Map<String, Object> now = new LinkedHashMap<String, Object>();
    bindings.forEach((property, variable) -> now.put(property, control.values.get(variable)));
    expressions.forEach((property, method) -> now.put(property, control.call(method)));
    return () -> {
      now.forEach((property, value) -> { if (value != null) set(property, value); });
      refresh();
    };
  }

  /** Shows one property's value: a String for a literal, a Double or Boolean for a bound one. */
  protected void set(String property, Object value) {
    if (!(object instanceof JComponent)) return;
    JComponent component = (JComponent) object;
    switch (property) {
      case "parent" -> { parent = (String) value; place(); }
      case "position" -> { position = (String) value; place(); }
      case "layout" -> setLayout(container(), (String) value);
      case "tooltip" -> component.setToolTipText((String) value);
      case "foreground" -> component.setForeground(color(value));
      case "background" -> component.setBackground(color(value));
      case "borderType" -> component.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
      default -> { }
    }
  }

  /** Where the children of this element go. */
  protected Container container() { return (Container) object; }

  /** Called after an update has shown the new values. */
  protected void refresh() { }

  /** Empties what the element has collected. */
  protected void clear() { }

  private void place() {
    if (parent == null) return;
    Component component = (Component) object;
    Container target = control.getElement(parent).container();
    if (component.getParent() != null) component.getParent().remove(component);
    String where = position == null ? "center" : position;
    boolean border = target.getLayout() instanceof BorderLayout;
    target.add(component, border ? where.substring(0, 1).toUpperCase() + where.substring(1).toLowerCase() : null);
    target.validate();
  }

  /** HBOX lays the children in a row; anything else is a border layout, with its gaps as in BORDER:h,v. */
  protected static void setLayout(Container container, String layout) {
    String[] parts = layout.toUpperCase().split("[:,]");
    int h = parts.length > 2 ? Integer.parseInt(parts[1]) : 0, v = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
    if (parts[0].equals("HBOX")) container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
    else container.setLayout(new BorderLayout(h, v));
  }

  /**
   * A user's edit or click: stores the value edited (if any) in the variable bound to this
   * element and runs that variable's listeners, then the actions named and the second action,
   * between two steps when the simulation runs; no frame comes between storing the value and
   * queueing its read and the actions. Nothing happens while the view does not react.
   */
  protected void userAction(Object value, String... actionNames) {
    if (!control.updateSimulation) return;
    String variable = bindings.get("variable");
    List<String> methods = new ArrayList<String>();
    for (String name : actionNames) if (actions.containsKey(name)) methods.add(actions.get(name));
    if (actions.containsKey("_ejs_SecondAction_")) methods.add(actions.get("_ejs_SecondAction_"));
    control.simulation.invoke(() -> {
      if (value != null && variable != null) {
        control.values.put(variable, value);
        control.runListeners(variable);
      }
      control.simulation.invoke(() -> methods.forEach(control::call));
    });
  }

  protected static void onEdt(Runnable work) {
    if (SwingUtilities.isEventDispatchThread()) work.run();
    else SwingUtilities.invokeLater(work);
  }

  protected static double number(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(((String) value).trim());
  }

  protected static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(((String) value).trim());
  }

  protected static Dimension dimension(Object value) {
    String[] parts = ((String) value).split(",");
    return new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
  }

  /** A colour by name (RED, green, ...) or as r,g,b or r,g,b,a. */
  protected static Color color(Object value) {
    String[] parts = ((String) value).split(",");
    if (parts.length >= 3) {
      int[] c = new int[4];
      c[3] = 255;
      for (int i = 0; i < parts.length && i < 4; i++) c[i] = Integer.parseInt(parts[i].trim());
      return new Color(c[0], c[1], c[2], c[3]);
    }
    try {
      return (Color) Color.class.getField(parts[0].trim().toUpperCase()).get(null);
    } catch (Exception exc) {
      return Color.BLACK;
    }
  }

  protected static Icon icon(Object path) {
    java.net.URL url = ControlElement.class.getResource((String) path);
    return url == null ? null : new ImageIcon(url);
  }
}
