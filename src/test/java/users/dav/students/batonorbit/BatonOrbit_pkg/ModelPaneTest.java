/*
 * Checks BatonOrbit.getModelPane for a caller that supplies its own frame. The returned pane must
 * hold exactly one 2-D plotting panel, no "Hyperion's Orbit" window may appear, and the energy
 * dialog must be owned by the caller's frame. The step button, found by its tool tip, must advance
 * the model so that some field in the pane reads 0.05.
 */
package users.dav.students.batonorbit.BatonOrbit_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class ModelPaneTest {
  /**
   * Walks the component tree depth first and adds every descendant of the given type to found,
   * which is also returned.
   */
  private static <T> List<T> all(Container container, Class<T> type, List<T> found) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) found.add(type.cast(child));
      if (child instanceof Container) all((Container) child, type, found);
    }
    return found;
  }

  @Test
  void paneHoldsThePlotAndRunsAStep() {
    JFrame parent = new JFrame("Caller");
    JComponent pane = BatonOrbit.getModelPane(new String[0], parent);
    Gui.onEdt(() -> {
      parent.add(pane);
      parent.pack();
      parent.setVisible(true);
    });
    Gui.flush();
    assertEquals(1, all(pane, PlottingPanel2D.class, new ArrayList<>()).size());
    assertNull(Gui.window("Hyperion's Orbit"));
    assertSame(parent, Gui.window("Energy Plot").getOwner());

    JButton step = all(pane, JButton.class, new ArrayList<>()).stream()
        .filter(button -> "Advance by $\\Delta$t".equals(button.getToolTipText())).findFirst().get();
    Gui.click(step);
    assertTrue(all(pane, JTextField.class, new ArrayList<>()).stream().anyMatch(field -> "0.05".equals(field.getText())));
    Gui.onEdt(() -> {
      // Assumes the Description window is showing; Gui.window would return null otherwise.
      Gui.window("Description").dispose();
      parent.dispose();
    });
  }
}
