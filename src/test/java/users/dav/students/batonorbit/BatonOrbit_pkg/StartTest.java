/*
 * Checks the state right after start. The main frame is titled "Hyperion's Orbit", placed at (9,
 * 3) and 470 pixels wide. The fields show the initial values and tool tips, and the t field is
 * read-only. The drawing elements sit at their starting places and angle. The energy and velocity
 * dialogs are showing with formatted starting energies, and one named component stays hidden. The
 * second test checks that look-and-feel and decoration arguments change Swing's global settings.
 */
package users.dav.students.batonorbit.BatonOrbit_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.Test;

class StartTest {
  @Test
  void startShowsTheWindowsWithTheInitialValues() {
    BatonOrbit model = Gui.start();
    BatonOrbitView view = model._view;
    Window main = (Window) view.OrbitPlottingFrame;
    assertTrue(main.isShowing());
    assertEquals("Hyperion's Orbit", ((JFrame) main).getTitle());
    assertEquals(new Point(9, 3), main.getLocation());
    assertEquals(470, main.getWidth());
    assertEquals("0.8", view.LField.getText());
    assertEquals("Separation between masses", view.LField.getToolTipText());
    assertEquals("5.0", view.xcmField.getText());
    assertEquals("0.0", view.tField.getText());
    assertFalse(view.tField.isEditable());
    assertEquals("Hyperion's Orbit About Saturn", view.OrbitPlottingPanel.title);
    assertEquals(1.2, view.Saturn.sizeX);
    assertEquals(5.0, view.HyperionGroup.x);
    assertEquals(Math.PI / 2, view.HyperionGroup.transformation);
    // M1 and M2 each sit 0.4 from the centre, which together make the starting L of 0.8.
    assertEquals(0.4, view.M1.x, 1e-12);
    assertEquals(-0.4, view.M2.x, 1e-12);
    assertNotNull(view.playPauseButton.getIcon());

    assertEquals("Energy Plot", view.EnergyDialogue.getTitle());
    assertTrue(view.EnergyDialogue.isShowing());
    // The expected texts add up: 4.00 + 0.0144 − 15.7 ≈ −11.7.
    assertEquals("4.00E0", view.KEfield.getText());
    assertEquals("1.44E-2", view.REfield.getText());
    assertEquals("-1.57E1", view.Ufield.getText());
    assertEquals("-1.17E1", view.TEfield.getText());
    assertEquals("Velocity Space Plot", view.VxVyDialogue.getTitle());
    assertTrue(view.VxVyDialogue.isShowing());
    assertFalse(view.getComponent("_TOP_SECRET_").isShowing());
    Gui.close(model);
  }

  @Test
  void lookAndFeelArgumentsTakeEffect() throws Exception {
    try {
      // _common_initialization changes global Swing settings, so finally restores Metal and
      // undecorated windows for the tests that follow. "NIMBUS" must select the look and feel
      // named "Nimbus".
      BatonOrbit._common_initialization(new String[] {"-_lookAndFeel", "NIMBUS", "-_doNotDecorateWindows"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      BatonOrbit._common_initialization(new String[] {"-_lookAndFeel", "METAL", "-_decorateWindows"});
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(JDialog.isDefaultLookAndFeelDecorated());
    } finally {
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
      JDialog.setDefaultLookAndFeelDecorated(false);
    }
  }
}
