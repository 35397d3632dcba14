/*
 * Checks editing through the view's text fields. Each edit is typed into a field and confirmed as
 * with Enter. Values out of range are clamped, and the field then shows the clamped value.
 * Changing a parameter sets t back to 0 and theta back to pi/2 and cuts the trails to a single
 * point, while Vy0 and Omega0 set the starting speed and spin directly. Text typed during a run is
 * kept until Enter, which pauses the run and applies it. Reset Time keeps position and speed,
 * Reset restores the initial values, and text that does not parse leaves the model alone and marks
 * the field's background.
 */
package users.dav.students.batonorbit.BatonOrbit_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class EditTest {
  @Test
  void editIsClampedAndResetsTime() {
    BatonOrbit model = Gui.start();
    BatonOrbitView view = model._view;
    Gui.click(view.StepButton);
    // 50 is above the limit, so L becomes 10 and the field is rewritten to "10.0". The step taken
    // just before means t and the trail had moved, and the edit must set them back.
    Gui.type(view.LField, "50");
    assertEquals(10, model.L);
    assertEquals("10.0", view.LField.getText());
    assertEquals(0, model.t);
    assertEquals(Math.PI / 2, model.theta);
    assertEquals(1, view.CmTrail.getPoints().size());

    Gui.type(view.M1Field, "8");
    // With L at 10 and M1 at 8, the expected D2 is 10 × 8 / 9, about 8.89, and M2 is drawn that
    // far on the negative side.
    assertEquals(10 * 8 / 9.0, model.D2, 1e-12);
    assertEquals(-model.D2, view.M2.x, 1e-12);
    assertTrue(view.M2.sizeX < view.M1.sizeX);
    Gui.type(view.M2Field, "-3");
    // A negative mass is floored to 1e-6 in the model, while the field is expected to read "0.0".
    assertEquals(1e-6, model.M2);
    assertEquals("0.0", view.M2Field.getText());
    // A time step of 0 becomes 0.0001, and an xcm of 200 is capped at 100.
    Gui.type(view.dtField, "0");
    assertEquals(0.0001, model.dt);
    Gui.type(view.xcmField, "200");
    assertEquals(100, model.xcm);
    Gui.close(model);
  }

  @Test
  void vy0AndOmega0StartTheNextRun() {
    BatonOrbit model = Gui.start();
    BatonOrbitView view = model._view;
    Gui.type(view.Vy0Field, "3");
    Gui.type(view.Omega0Field, "-1");
    assertEquals(3, model.Vy);
    assertEquals(-1, model.omega);
    Gui.click(view.StepButton);
    // One step of 0.05 at Vy 3 moves ycm by about 3 × 0.05 = 0.15. Omega drifts only a little, so
    // a tolerance of 0.05 is allowed.
    assertEquals(0.15, model.ycm, 1e-3);
    assertEquals(-1, model.omega, 0.05);
    Gui.close(model);
  }

  @Test
  void textTypedWhilePlayingIsKeptUntilEnter() {
    BatonOrbit model = Gui.start();
    BatonOrbitView view = model._view;
    Gui.click(view.playPauseButton);
    Gui.onEdt(view.xcmField::requestFocus);
    Gui.waitFor(view.xcmField::isFocusOwner);
    // The field is focused and its text selected, then the test lets 0.2 of simulated time pass so
    // that several view refreshes happen. The replacement text must survive them and not be
    // overwritten by the running value.
    Gui.onEdt(view.xcmField::selectAll);
    double t = model.t;
    Gui.waitFor(() -> model.t > t + 0.2);
    Gui.onEdt(() -> view.xcmField.replaceSelection("3.5"));
    assertEquals("3.5", view.xcmField.getText());
    // Enter is expected to pause the run, store 3.5 and reset t and theta. The wait covers both
    // the pause and the field still reading "3.5".
    Gui.onEdt(view.xcmField::postActionEvent);
    Gui.waitFor(() -> model._simulation.isPaused() && "3.5".equals(view.xcmField.getText()));
    assertEquals(3.5, model.xcm);
    assertEquals(0, model.t);
    assertEquals(Math.PI / 2, model.theta);
    Gui.click(view.StepButton);
    // tField is read-only, so the text set here must not change t, which stays at one dt after the
    // step.
    Gui.type(view.tField, "7");
    assertEquals(model.dt, model.t, 1e-12);
    Gui.close(model);
  }

  @Test
  void resetTimeKeepsPlaceAndSpeed() {
    BatonOrbit model = Gui.start();
    BatonOrbitView view = model._view;
    for (int i = 0; i < 3; i++) Gui.click(view.StepButton);
    double xcm = model.xcm, ycm = model.ycm, vy = model.Vy, omega = model.omega;
    // After three steps, Reset Time must zero t and Vx and restore theta, yet keep xcm, ycm, Vy
    // and omega as they were, and cut both trails back to one point.
    Gui.click(view.ResetTimeButton);
    assertEquals(0, model.t);
    assertEquals(Math.PI / 2, model.theta);
    assertEquals(0, model.Vx);
    assertEquals(xcm, model.xcm);
    assertEquals(ycm, model.ycm);
    assertEquals(vy, model.Vy);
    assertEquals(omega, model.omega);
    assertEquals(1, view.CmTrail.getPoints().size());
    assertEquals(1, view.TEtrail.getPoints().size());
    assertEquals("0.0", view.tField.getText());
    Gui.close(model);
  }

  @Test
  void resetRestoresTheInitialValues() {
    BatonOrbit model = Gui.start();
    BatonOrbitView view = model._view;
    Gui.type(view.LField, "2");
    Gui.click(view.playPauseButton);
    Gui.waitFor(() -> model.t > 0.2);
    Gui.click(view.ResetButton);
    // Reset while playing must first pause. The extra flush lets the field text catch up before
    // the field is checked against the restored 0.8.
    Gui.waitFor(() -> model._simulation.isPaused() && model.t == 0);
    Gui.flush();
    assertEquals(0.8, model.L);
    assertEquals(5, model.xcm);
    assertEquals(2, model.Vy);
    assertEquals("0.8", view.LField.getText());
    assertEquals(1, view.CmTrail.getPoints().size());
    Gui.close(model);
  }

  @Test
  void textThatDoesNotParseChangesNothing() {
    BatonOrbit model = Gui.start();
    BatonOrbitView view = model._view;
    Color normal = view.LField.getBackground();
    // Both the empty string and "abc" must leave L at 0.8, leave the typed text in the field and
    // change the background. A valid "2" afterwards must restore the normal colour.
    for (String text : new String[] {"", "abc"}) {
      Gui.type(view.LField, text);
      assertEquals(0.8, model.L);
      assertEquals(text, view.LField.getText());
      assertNotEquals(normal, view.LField.getBackground());
    }
    Gui.type(view.LField, "2");
    assertEquals(2, model.L);
    assertEquals(normal, view.LField.getBackground());
    Gui.close(model);
  }
}
