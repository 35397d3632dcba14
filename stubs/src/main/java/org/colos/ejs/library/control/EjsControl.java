/*
 * Stand-in for the simulation runtime (stubs/): a view made of named elements, bound to the
 * values the view's propagateValues() sets. Method strings without a target are called on the
 * simulation; "_model.m()" or "_simulation.m()" on the targets added. A method string takes no
 * argument or one quoted string.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class EjsControl {
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\(\\s*(?:\"(.*)\")?\\s*\\)");
  public final Simulation simulation;
  /** The window element of this name is made a panel, for a caller to show; dialogs are owned by the frame. */
  public final String replaceName;
  public final Frame replaceOwnerFrame;
  final Map<String, Object> values = new ConcurrentHashMap<String, Object>();
  volatile boolean updateSimulation = true;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();

  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
    this.replaceOwnerFrame = replaceOwnerFrame;
  }

  /** Windows open on that screen, when there is one. */
  public static void setDefaultScreen(int screen) { ControlElement.defaultScreen = screen; }

  /** Sends the model's values to the view with setValue. */
  public abstract void propagateValues();

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.attach(this, name);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element == null ? null : (Component) element.getObject();
  }

  public void addListener(String variable, String method) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<String>()).add(method);
  }

  void runListeners(String variable) {
    listeners.getOrDefault(variable, List.of()).forEach(this::call);
  }

  public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }

  public void setValue(String variable, double value) { values.put(variable, value); }

  public void setValue(String variable, boolean value) { values.put(variable, value); }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  public void initialize() { clearData(); }

  public void reset() { clearData(); }

  public void clearData() {
    List<ControlElement> all = new ArrayList<ControlElement>(elements.values());
    ControlElement.onEdt(() -> all.forEach(ControlElement::clear));
  }

  /** Takes the model's values now and shows them on the Swing thread. */
  public void update() {
    propagateValues();
    List<Runnable> work = new ArrayList<Runnable>();
    for (ControlElement element : elements.values()) work.add(element.snapshot());
    ControlElement.onEdt(() -> work.forEach(Runnable::run));
  }

  /** Gives every window a right-click menu that opens the description again. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (!(element instanceof ControlWindow)) continue;
      Object window = element.getObject();
      ControlElement.onEdt(() -> {
        JPopupMenu menu = new JPopupMenu();
        JMenuItem item = new JMenuItem("Description");
        item.addActionListener(event -> simulation.openDescription());
        menu.add(item);
        JComponent root = window instanceof RootPaneContainer ? ((RootPaneContainer) window).getRootPane() : (JComponent) window;
        root.setComponentPopupMenu(menu);
        inheritPopup(root);
      });
    }
  }

  private static void inheritPopup(Container container) {
    for (Component child : container.getComponents()) {
      if (child instanceof JComponent) ((JComponent) child).setInheritsPopupMenu(true);
      if (child instanceof Container) inheritPopup((Container) child);
    }
  }

  /** Calls a method string; returns its result, or null if it failed. */
  Object call(String method) {
    Matcher m = CALL.matcher(method.trim());
    if (!m.matches()) throw new IllegalArgumentException("Not a method: " + method);
    Object target = m.group(1) == null ? simulation : targets.get(m.group(1));
    try {
      if (m.group(3) == null) return target.getClass().getMethod(m.group(2)).invoke(target);
      return target.getClass().getMethod(m.group(2), String.class).invoke(target, m.group(3));
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (ReflectiveOperationException exc) {
      exc.printStackTrace();
    }
    return null;
  }
}
