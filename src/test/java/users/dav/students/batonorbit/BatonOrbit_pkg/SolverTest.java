/*
 * Checks swapping the ODE solver of "ODE page" by short name. _setSolverClass must return the full
 * class name, install that solver and let the run carry on from the current state with the same
 * dt. Every mapped name is tried in turn on one model. Unknown names, a null name and an unknown
 * page must each return null or print a message on System.err, and the installed solver must stay
 * as it was.
 */
package users.dav.students.batonorbit.BatonOrbit_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.rk.Dopri5;
import org.opensourcephysics.numerics.rk.RK4;

class SolverTest {
  /**
   * Every expected class name begins with this package prefix.
   */
  private static final String PACKAGE = "org.opensourcephysics.numerics.";

  @Test
  void swappedSolverGoesOnFromTheCurrentState() {
    BatonOrbit model = Gui.start();
    for (int i = 0; i < 20; i++) model._step();
    double t = model.t, energy = model.TE, xcm = model.xcm;
    assertEquals(PACKAGE + "rk.Dopri5", model._setSolverClass("ODE page", "dopri5"));
    assertTrue(model._getEventSolver("ODE page").getSolver() instanceof Dopri5);
    model._step();
    // After the swap, one step must still add exactly 0.05 to t and leave xcm within 0.5 of its
    // value. After 200 more steps the total energy must stay within a relative 1e-5 of where the
    // swap began.
    assertEquals(t + 0.05, model.t, 1e-12);
    assertEquals(xcm, model.xcm, 0.5);
    for (int i = 0; i < 200; i++) model._step();
    assertEquals(energy, model.TE, Math.abs(energy) * 1e-5);
    Gui.close(model);
  }

  @Test
  void everyNameTheModelMapsHasItsSolver() {
    BatonOrbit model = Gui.start();
    // Pairs of a short name and the class it must select. "rk4" and "runge-kutta" both select RK4.
    String[][] names = {{"euler", "rk.Euler"}, {"EulerRichardson", "rk.EulerRichardson"}, {"verlet", "symplectic.VelocityVerlet"},
      {"rk4", "rk.RK4"}, {"runge-kutta", "rk.RK4"}, {"boga", "rk.BogackiShampine23"}, {"cash", "rk.CashKarp45"}, {"fehlberg7", "rk.Fehlberg78"},
      {"fehlberg8", "rk.Fehlberg8"}, {"dopri5", "rk.Dopri5"}, {"dopri853", "rk.Dopri853"}, {"radau", "rk.Radau5"}, {"qss", "qss.Qss3"}};
    for (String[] name : names) {
      assertEquals(PACKAGE + name[1], model._setSolverClass("ODE page", name[0]));
      assertEquals(PACKAGE + name[1], model._getEventSolver("ODE page").getSolver().getClass().getName());
      double t = model.t;
      model._step();
      // The solvers are swapped one after another on the same model, so each starts from the state
      // the previous one left. The failing name is given as the assert message.
      assertEquals(t + 0.05, model.t, 1e-9, name[0]);
    }
    Gui.close(model);
  }

  @Test
  void wrongNamesAreReported() {
    BatonOrbit model = Gui.start();
    Object solver = model._getEventSolver("ODE page").getSolver();
    PrintStream err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setErr(new PrintStream(printed, true));
    try {
      assertNull(model._setSolverClass("ODE page", "nothing"));
      assertNull(model._setSolverClass("ODE page", (String) null));
      assertNull(model._setSolverClass("no page", "rk4"));
      // The overload that takes a Class is tried with an unknown page as well; only its printed
      // message is checked.
      model._setSolverClass("no page", RK4.class);
    } finally {
      System.setErr(err);
    }
    // The very same solver instance must remain installed after all the failed calls.
    assertSame(solver, model._getEventSolver("ODE page").getSolver());
    assertTrue(printed.toString().contains("There is no solver with this name nothing"));
    assertTrue(printed.toString().contains("Null solver class name!"));
    assertTrue(printed.toString().contains("There is no ODE with this name no page"));
    assertNull(model._getODE(null));
    assertNull(model._getEventSolver("no page"));
    Gui.close(model);
  }
}
