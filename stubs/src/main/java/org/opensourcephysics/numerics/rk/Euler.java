/* Stand-in for the simulation runtime (stubs/): Euler's method, fixed step. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class Euler extends ButcherSolver {
  public Euler(ODE ode) { super(ode, new double[][] {{}}, new double[] {1}, null, 1); }
}
