/*
 * Checks BatonOrbitApplet as a browser would host it. A hand-made applet stub supplies the code
 * base and the locale parameter. In the first test the applet sits in a visible frame. The model's
 * main plotting panel must then show inside the applet, with no separate "Hyperion's Orbit"
 * window, and the energy dialog must take that frame as its owner. The applet's _initialize and
 * _reset must reach the model, and stop() must pause the run and dispose the dialogs. The second
 * test calls init() with no enclosing frame and expects the panel inside the applet all the same.
 */
package users.dav.students.batonorbit.BatonOrbit_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

@SuppressWarnings("removal")
class AppletTest {
  /**
   * Builds an applet whose stub points the code base at the build output, so the model loads its
   * resources from target/classes. The stub answers only the "locale" parameter, with "_default_";
   * any other name gives null, and there is no applet context.
   */
  private static BatonOrbitApplet applet() throws Exception {
    URL codeBase = new File("target/classes/").toURI().toURL();
    BatonOrbitApplet applet = new BatonOrbitApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return "locale".equals(name) ? "_default_" : null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    return applet;
  }

  @Test
  void appletInAFrameShowsTheMainPaneAndStopEndsTheRun() throws Exception {
    JFrame frame = new JFrame("Host");
    BatonOrbitApplet applet = applet();
    // The applet is added to the frame, and the frame shown, before init() runs, so that the
    // applet has a parent frame when the dialogs are created; the owner check further down depends
    // on this order.
    Gui.onEdt(() -> {
      frame.add(applet);
      frame.setSize(BatonOrbit._getEjsAppletDimension());
      frame.setVisible(true);
      applet.init();
      applet.start();
    });
    Gui.flush();
    BatonOrbit model = (BatonOrbit) applet._model;
    BatonOrbitView view = model._view;
    assertTrue(SwingUtilities.isDescendingFrom(view.OrbitPlottingPanel, applet));
    assertTrue(view.OrbitPlottingPanel.isShowing());
    assertNull(Gui.window("Hyperion's Orbit"));
    assertSame(frame, view.EnergyDialogue.getOwner());
    assertTrue(view.EnergyDialogue.isShowing());

    Gui.click(view.StepButton);
    assertEquals(0.05, model.t, 1e-12);
    // L is changed behind the view's back, so _initialize must rebuild the derived separation from
    // it: an L of 2 is expected to give D1 of 1. _reset must then restore both t and L to their
    // starting values.
    model.L = 2;
    applet._initialize();
    assertEquals(1, model.D1, 1e-12);
    applet._reset();
    assertEquals(0, model.t);
    assertEquals(0.8, model.L);

    model._play();
    Gui.waitFor(() -> model.t > 0.1);
    // stop() is called on the Swing thread, as a real host would call it. The run pauses
    // asynchronously, so the test waits for the pause before checking that both dialogs have been
    // disposed.
    Gui.onEdt(applet::stop);
    Gui.waitFor(() -> model._simulation.isPaused());
    assertFalse(view.EnergyDialogue.isDisplayable());
    assertFalse(view.VxVyDialogue.isDisplayable());
    Gui.onEdt(frame::dispose);
  }

  @Test
  void appletWithoutAFrameTakesTheMainWindowsContent() throws Exception {
    BatonOrbitApplet applet = applet();
    Gui.onEdt(applet::init);
    Gui.flush();
    BatonOrbitView view = ((BatonOrbit) applet._model)._view;
    assertTrue(SwingUtilities.isDescendingFrom(view.OrbitPlottingPanel, applet));
    assertFalse(view.OrbitPlottingFrame.isShowing());
    assertNull(Gui.window("Hyperion's Orbit"));
    // Stops the applet so that its run and its windows do not outlast the test.
    Gui.onEdt(applet::stop);
  }
}
