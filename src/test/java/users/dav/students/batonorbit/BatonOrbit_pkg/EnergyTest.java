/*
 * Checks the energy readouts. After twenty steps, the KE, RE, U and TE fields must match the
 * model's values in 0.00E0 format. Each energy trail and the velocity trail must hold one point
 * per step plus the start, and the KE and RE curves must use their set colours. Reset Time must
 * cut the trails back to one point. The second test turns the "Energy" page off so that steps stop
 * updating KE and U, shows that an unknown page name is only reported on System.out, and turns the
 * page on again.
 */
package users.dav.students.batonorbit.BatonOrbit_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class EnergyTest {
  @Test
  void energyFieldsAndCurvesFollowARun() {
    BatonOrbit model = Gui.start();
    BatonOrbitView view = model._view;
    // The steps run on the test thread, and the view updates they schedule reach the fields only
    // after the flush.
    for (int i = 0; i < 20; i++) model._step();
    Gui.flush();
    // US symbols fix the decimal point, so the comparison does not depend on the machine's default
    // locale.
    DecimalFormat format = new DecimalFormat("0.00E0", DecimalFormatSymbols.getInstance(Locale.US));
    assertEquals(format.format(model.TE), view.TEfield.getText());
    assertEquals(format.format(model.RE), view.REfield.getText());
    assertEquals(format.format(model.KE), view.KEfield.getText());
    assertEquals(format.format(model.U), view.Ufield.getText());
    // 21 points are the starting point plus one for each of the 20 steps. The last point, at index
    // 20, must be the current (t, U) and the current (Vx, Vy).
    assertEquals(21, view.REtrai.getPoints().size());
    assertEquals(21, view.KEtrail.getPoints().size());
    assertEquals(21, view.TEtrail.getPoints().size());
    assertEquals(new Point2D.Double(model.t, model.U), view.Utrail.getPoints().get(20));
    assertEquals(new Point2D.Double(model.Vx, model.Vy), view.VxVyTrail.getPoints().get(20));
    assertEquals(new Color(0, 128, 0), view.KEtrail.lineColor);
    assertEquals(Color.BLUE, view.REtrai.lineColor);

    Gui.click(view.ResetTimeButton);
    assertEquals(1, view.KEtrail.getPoints().size());
    assertEquals(1, view.VxVyTrail.getPoints().size());
    Gui.close(model);
  }

  @Test
  void energyPageCanBeDisabledAndUnknownPagesAreReported() {
    BatonOrbit model = Gui.start();
    model._setPageEnabled("Energy", false);
    double ke = model.KE, u = model.U;
    model._step();
    assertEquals(ke, model.KE);
    assertEquals(u, model.U);

    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      // System.out is restored in finally, so a failure inside the call cannot leave output
      // captured.
      model._setPageEnabled("Nothing", true);
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("Page not found: Nothing"));
    model._step();
    assertEquals(ke, model.KE);

    model._setPageEnabled("Energy", true);
    model._step();
    assertNotEquals(ke, model.KE);
    Gui.close(model);
  }
}
