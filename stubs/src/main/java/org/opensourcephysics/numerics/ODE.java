/* Stand-in for the simulation runtime (stubs/): an ordinary differential equation, state and rate. */
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
