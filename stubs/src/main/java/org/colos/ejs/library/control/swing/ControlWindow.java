/*
 * Stand-in for the simulation runtime (stubs/): a frame or dialog of a view, or the panel that
 * takes the place of a frame given to a caller. Windows asked to be visible while windows are
 * kept hidden show when they are released.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden = false;
  private static final Set<Window> waiting = new LinkedHashSet<Window>();

  public static void setKeepHidden(boolean hidden) {
    onEdt(() -> {
      keepHidden = hidden;
      if (hidden) return;
      waiting.forEach(window -> window.setVisible(true));
      waiting.clear();
    });
  }

  /** Shows the window now, or when windows are released if they are kept hidden. */
  public static void showWindow(Window window) {
    onEdt(() -> {
      if (keepHidden) waiting.add(window);
      else window.setVisible(true);
    });
  }

  /**
   * Takes the content of this window away for a caller to show, and disposes of the window; a
   * panel that replaces the window is given as it is. The element then is that content.
   */
  public Container capture() {
    if (object instanceof Window) {
      Window window = (Window) object;
      object = ((RootPaneContainer) window).getContentPane();
      onEdt(() -> waiting.remove(window));
      window.dispose();
    }
    return (Container) object;
  }

  @Override
  protected Container container() {
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Container) object;
  }

  @Override
  protected void set(String property, Object value) {
    Component component = (Component) object;
    if (!(component instanceof Window)) {
      if (property.equals("size")) ((JComponent) component).setPreferredSize(dimension(value));
      else if (!property.equals("visible")) super.set(property, value);
      return;
    }
    switch (property) {
      case "title" -> {
        if (component instanceof Frame) ((Frame) component).setTitle((String) value);
        else ((Dialog) component).setTitle((String) value);
      }
      case "size" -> component.setSize(dimension(value));
      case "location" -> {
        Point location = new Point(dimension(value).width, dimension(value).height);
        GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        if (defaultScreen >= 0 && defaultScreen < screens.length) {
          Rectangle bounds = screens[defaultScreen].getDefaultConfiguration().getBounds();
          location.translate(bounds.x, bounds.y);
        }
        component.setLocation(location);
      }
      case "visible" -> {
        if (bool(value)) showWindow((Window) component);
        else {
          waiting.remove(component);
          component.setVisible(false);
        }
      }
      case "layout" -> setLayout(container(), (String) value);
      case "background" -> container().setBackground(color(value));
      default -> { }
    }
  }
}
