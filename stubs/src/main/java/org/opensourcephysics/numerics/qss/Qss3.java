/*
 * Stand-in for the simulation runtime (stubs/): the third-order quantized-state method is not
 * rebuilt; this stand-in steps as BogackiShampine23.
 */
package org.opensourcephysics.numerics.qss;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.rk.BogackiShampine23;

public class Qss3 extends BogackiShampine23 {
  public Qss3(ODE ode) { super(ode); }
}
