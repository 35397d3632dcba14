/* Stand-in for the simulation runtime (stubs/): what the simulation asks of a model's view. */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);

  ControlElement getElement(String name);

  void clearData();

  /** Copies every edited view value into the model. */
  void read();

  /** Copies one edited view value into the model. */
  void read(String variable);

  /** Keeps the model from overwriting one view value until it is read. */
  void blockVariable(String variable);

  void reset();

  void initialize();

  void update();

  void setUpdateSimulation(boolean update);
}
