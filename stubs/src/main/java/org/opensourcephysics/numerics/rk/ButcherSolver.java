/*
 * Stand-in for the simulation runtime (stubs/): the one engine of the Runge-Kutta solvers. A
 * solver is its Butcher tableau: stage weights a (a row that reaches its own stage or beyond makes
 * the method implicit, and its stages are solved by fixed-point iteration), step weights b and,
 * for an adaptive method, the error weights e. Time is the last element of the state.
 */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public abstract class ButcherSolver implements ODESolverInterpolator {
  protected final ODE ode;
  private final double[][] a;
  private final double[] b, e;
  private final int errorOrder;
  private double internalStepSize = 0.1;

  /** e null makes a fixed-step method; errorOrder is the order of its error estimate. */
  protected ButcherSolver(ODE ode, double[][] a, double[] b, double[] e, int errorOrder) {
    this.ode = ode;
    this.a = a;
    this.b = b;
    this.e = e;
    this.errorOrder = errorOrder;
  }

  /** The error weights of an embedded pair: the weights propagated less the other ones. */
  protected static double[] difference(double[] b, double[] other) {
    double[] d = new double[b.length];
    for (int i = 0; i < b.length; i++) d[i] = b[i] - other[i];
    return d;
  }

  public ODE getODE() { return ode; }

  public double getInternalStepSize() { return internalStepSize; }

  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }

  public double internalStep(double maxStep, double absoluteTolerance, double relativeTolerance) {
    double[] y = ode.getState();
    int n = y.length;
    double[] next = new double[n];
    double h = Math.min(internalStepSize, maxStep);
    while (y[n - 1] + h != y[n - 1]) {
      double[] error = advance(y, h, next);
      double norm = 0;
      for (int i = 0; error != null && i < n; i++) {
        double scale = absoluteTolerance + relativeTolerance * Math.max(Math.abs(y[i]), Math.abs(next[i]));
        norm = Math.max(norm, Math.abs(error[i]) / scale);
      }
      double factor = 0.9 * Math.pow(norm, -1.0 / (errorOrder + 1));
      if (norm <= 1) {
        System.arraycopy(next, 0, y, 0, n);
        if (error != null) internalStepSize = h * Math.min(5, factor);
        return h;
      }
      h *= factor > 0.1 ? factor : 0.1;
    }
    return 0;
  }

  /** One step of size h from y into next. Returns the error estimate, or null if there is none. */
  protected double[] advance(double[] y, double h, double[] next) {
    int n = y.length, stages = b.length;
    boolean implicit = false;
    for (int i = 0; i < stages; i++) implicit |= a[i].length > i;
    double[][] k = new double[stages][n];
    double[] stage = new double[n], old = new double[n];
    for (int sweep = 0; sweep < (implicit ? 100 : 1); sweep++) {
      double change = 0;
      for (int i = 0; i < stages; i++) {
        for (int m = 0; m < n; m++) {
          double sum = 0;
          for (int j = 0; j < a[i].length; j++) sum += a[i][j] * k[j][m];
          stage[m] = y[m] + h * sum;
        }
        System.arraycopy(k[i], 0, old, 0, n);
        ode.getRate(stage, k[i]);
        for (int m = 0; m < n; m++) change = Math.max(change, Math.abs(k[i][m] - old[m]) / (1 + Math.abs(k[i][m])));
      }
      if (change < 1e-15) break;
    }
    double[] error = e == null ? null : new double[n];
    for (int m = 0; m < n; m++) {
      double sum = 0, err = 0;
      for (int i = 0; i < stages; i++) {
        sum += b[i] * k[i][m];
        if (error != null) err += e[i] * k[i][m];
      }
      next[m] = y[m] + h * sum;
      if (error != null) error[m] = h * err;
    }
    return error;
  }
}
