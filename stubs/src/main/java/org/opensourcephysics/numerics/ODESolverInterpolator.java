/* Stand-in for the simulation runtime (stubs/): a solver that advances an ODE's own state array. */
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  ODE getODE();

  double getInternalStepSize();

  void setInternalStepSize(double stepSize);

  /**
   * One internal step of at most maxStep, within the tolerances when the method is adaptive.
   * Returns the step taken, or 0 when the step size underflows.
   */
  double internalStep(double maxStep, double absoluteTolerance, double relativeTolerance);
}
