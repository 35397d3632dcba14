/*
 * Stand-in for the simulation runtime (stubs/): steps an ODE by a fixed step size in internal
 * steps of its solver. No events are used by this model, so none are kept.
 */
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize = 0.1, absoluteTolerance = 1e-6, relativeTolerance = 1e-6;
  private int maximumInternalSteps = 10000, errorCode = 0;
  private String errorMessage = "";

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  public void removeAllEvents() { } // no events in the stand-in

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    solver.setInternalStepSize(stepSize);
    errorCode = 0;
  }

  public void setBestInterpolation(boolean best) { } // steps end exactly at the step size

  public void setEstimateFirstStep(boolean estimate) { } // the first internal step is the one set

  public void setEnableExceptions(boolean enable) { } // errors are reported by getErrorCode()

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  public void setTolerances(double absolute, double relative) {
    absoluteTolerance = absolute;
    relativeTolerance = relative;
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double stepSize) { solver.setInternalStepSize(stepSize); }

  /** The solver keeps no history, so both restart from the state array as it is now. */
  public void userReinitialize() { errorCode = 0; }

  public void reinitialize() { errorCode = 0; }

  public int getErrorCode() { return errorCode; }

  public String getErrorMessage() { return errorMessage; }

  /** Advances the state by exactly the step size. Returns the time advanced. */
  public double step() { return advance(stepSize, false); }

  /** Advances the state by one internal step. Returns the time advanced. */
  public double maxStep() { return advance(solver.getInternalStepSize(), true); }

  private double advance(double span, boolean once) {
    errorCode = 0;
    double done = 0;
    for (int count = 1; span - done > Math.abs(span) * 1e-12; count++) {
      if (count > maximumInternalSteps) {
        return fail(1, done, "More than " + maximumInternalSteps + " internal steps");
      }
      double h = solver.internalStep(span - done, absoluteTolerance, relativeTolerance);
      if (h == 0) return fail(2, done, "Step size underflow");
      done += h;
      if (once) break;
    }
    return done;
  }

  private double fail(int code, double done, String message) {
    errorCode = code;
    errorMessage = message + " at t = " + getIndependentVariableValue();
    return done;
  }
}
