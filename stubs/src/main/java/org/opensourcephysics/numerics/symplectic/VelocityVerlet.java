/*
 * Stand-in for the simulation runtime (stubs/): the velocity Verlet method, fixed step, for a
 * state laid out as position/velocity pairs then time.
 */
package org.opensourcephysics.numerics.symplectic;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.rk.ButcherSolver;

public class VelocityVerlet extends ButcherSolver {
  public VelocityVerlet(ODE ode) { super(ode, null, null, null, 2); }

  @Override
  protected double[] advance(double[] y, double h, double[] next) {
    int n = y.length;
    double[] rate = new double[n], newRate = new double[n];
    ode.getRate(y, rate);
    for (int i = 0; i + 1 < n - 1; i += 2) {
      next[i] = y[i] + h * rate[i] + 0.5 * h * h * rate[i + 1];
      next[i + 1] = y[i + 1];
    }
    next[n - 1] = y[n - 1] + h;
    ode.getRate(next, newRate);
    for (int i = 0; i + 1 < n - 1; i += 2) next[i + 1] = y[i + 1] + 0.5 * h * (rate[i + 1] + newRate[i + 1]);
    return null;
  }
}
