/* Stand-in for the simulation runtime (stubs/): the Euler-Richardson (midpoint) method, fixed step. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class EulerRichardson extends ButcherSolver {
  public EulerRichardson(ODE ode) { super(ode, new double[][] {{}, {0.5}}, new double[] {0, 1}, null, 2); }
}
