/*
 * Stand-in for the simulation runtime (stubs/): the three-stage Radau IIA method (order 5), its
 * implicit stages solved by fixed-point iteration, fixed step.
 */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class Radau5 extends ButcherSolver {
  private static final double S6 = Math.sqrt(6);
  private static final double[] B = {(16 - S6) / 36, (16 + S6) / 36, 1 / 9.0};
  private static final double[][] A = {
    {(88 - 7 * S6) / 360, (296 - 169 * S6) / 1800, (-2 + 3 * S6) / 225},
    {(296 + 169 * S6) / 1800, (88 + 7 * S6) / 360, (-2 - 3 * S6) / 225}, B};

  /**
   * Null error weights make this stub fixed-step and deaf to the tolerances, unlike Radau5 of Open
   * Source Physics, which adapts its step.
   */
  public Radau5(ODE ode) { super(ode, A, B, null, 5); }
}
