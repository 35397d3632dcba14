/* Stand-in for the simulation runtime (stubs/): Fehlberg's 7(8) pair propagating the eighth-order result, adaptive. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class Fehlberg8 extends ButcherSolver {
  public Fehlberg8(ODE ode) { super(ode, Fehlberg78.A, Fehlberg78.B8, difference(Fehlberg78.B8, Fehlberg78.B7), 7); }
}
