/* Stand-in for the simulation runtime (stubs/): the Bogacki-Shampine 3(2) pair, adaptive. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class BogackiShampine23 extends ButcherSolver {
  private static final double[] B = {2 / 9.0, 1 / 3.0, 4 / 9.0, 0};

  public BogackiShampine23(ODE ode) {
    super(ode, new double[][] {{}, {0.5}, {0, 0.75}, B}, B, difference(B, new double[] {7 / 24.0, 1 / 4.0, 1 / 3.0, 1 / 8.0}), 2);
  }
}
