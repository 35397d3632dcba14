/*
 * Checks running the model. Play must advance at about ten frames a second and pause must stop
 * time, with the button icon switching between play.gif and pause.gif. Step must advance t by dt
 * exactly once and move the drawing with it. Energy must stay nearly constant over 300 steps. An
 * unmeetable tolerance must raise the solver's error question. The last test checks that clicks
 * and window closing that arrive while a failing frame waits on its modal question are applied
 * once it has been answered.
 */
package users.dav.students.batonorbit.BatonOrbit_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.junit.jupiter.api.Test;

class RunTest {
  /**
   * Strips the path from the icon's description, so ".../pause.gif" becomes "pause.gif".
   */
  private static String image(BatonOrbitView view) {
    return ((ImageIcon) view.playPauseButton.getIcon()).getDescription().replaceAll(".*/", "");
  }

  @Test
  void playRunsAboutTenFramesASecondAndPauseStops() throws Exception {
    BatonOrbit model = Gui.start();
    BatonOrbitView view = model._view;
    assertEquals("play.gif", image(view));
    long start = System.currentTimeMillis();
    Gui.click(view.playPauseButton);
    Gui.waitFor(() -> model.t >= 0.5 - 1e-9);
    // t reaches 0.5 after 10 steps of 0.05. At about ten frames a second that takes a second, and
    // 800 ms leaves room for timing slack.
    assertTrue(System.currentTimeMillis() - start >= 800, "10 steps of 0.05 take about a second");
    assertTrue(model._simulation.isPlaying());
    assertEquals("pause.gif", image(view));
    assertNotEquals(0.3, model.omega);
    assertTrue(view.CmTrail.getPoints().size() >= 10);

    Gui.click(view.playPauseButton);
    Gui.waitFor(() -> model._simulation.isPaused());
    double stopped = model.t;
    // After the pause, 300 ms and a flush must leave t exactly where it stopped.
    Thread.sleep(300);
    Gui.flush();
    assertEquals(stopped, model.t);
    assertEquals("play.gif", image(view));

    Gui.click(view.playPauseButton);
    Gui.waitFor(() -> model.t > stopped + 0.2);
    Gui.close(model);
  }

  @Test
  void stepAdvancesByDtOnce() {
    BatonOrbit model = Gui.start();
    BatonOrbitView view = model._view;
    Gui.click(view.StepButton);
    assertEquals(0.05, model.t, 1e-12);
    assertEquals("0.05", view.tField.getText());
    // One step of 0.05 at the starting Vy of 2 moves ycm by about 0.1. The drawn group must follow
    // ycm and theta, and the trail must hold the start plus one point.
    assertEquals(0.1, model.ycm, 1e-3);
    assertEquals(model.ycm, view.HyperionGroup.y);
    assertEquals(model.theta, view.HyperionGroup.transformation);
    assertEquals(2, view.CmTrail.getPoints().size());
    assertTrue(model._simulation.isPaused());
    Gui.close(model);
  }

  @Test
  void energyIsConserved() {
    BatonOrbit model = Gui.start();
    double start = model.TE;
    for (int i = 0; i < 300; i++) model._step();
    // 300 steps of 0.05 give t = 15. The energy tolerance is relative: for a TE of about -11.7 it
    // is about 1.2e-4.
    assertEquals(15, model.t, 1e-9);
    assertEquals(start, model.TE, Math.abs(start) * 1e-5);
    Gui.close(model);
  }

  @Test
  void solverFailureAsksWhatToDo() throws Exception {
    BatonOrbit model = Gui.start();
    model.tol = 1e-300; // no step meets it
    // The step runs on its own thread because the error question is modal and blocks its caller.
    // The thread is a daemon so that a stuck step cannot keep the JVM alive.
    Thread stepping = new Thread(model::_step);
    stepping.setDaemon(true);
    stepping.start();
    // answered only once the step waits in the dialog's modal loop, which a hide before it would miss
    Gui.waitFor(() -> stepping.getState() == Thread.State.WAITING
        && Arrays.stream(stepping.getStackTrace()).anyMatch(frame -> frame.getClassName().equals("java.awt.WaitDispatchSupport")));
    JDialog dialog = (JDialog) Gui.window("Error");
    // The question must carry the runtime's "ODEError.Continue" text. Disposing the dialog answers
    // it, after which the solver of "ODE page" must report a non-zero error code.
    assertEquals(Simulation.getEjsString("ODEError.Continue"), ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage());
    Gui.onEdt(dialog::dispose);
    stepping.join(10000);
    assertNotEquals(0, model._getEventSolver("ODE page").getErrorCode());
    Gui.close(model);
  }

  @Test
  void clickDuringAFailingFrameIsAppliedOnceTheQuestionIsAnswered() throws Exception {
    BatonOrbit model = Gui.start();
    BatonOrbitView view = model._view;
    Gui.type(view.xcmField, "0.3"); // the baton dropped at rest next to Saturn fails in the first frame
    Gui.type(view.LField, "0.1");
    Gui.type(view.Vy0Field, "0");
    Gui.type(view.Omega0Field, "0");
    // A dt of 10 makes the first frame fail as soon as play starts.
    Gui.type(view.dtField, "10");
    Gui.click(view.playPauseButton);
    whileTheFrameAsks(view.playPauseButton::doClick); // pause, as a click that comes while the frame runs
    Gui.onEdt(Gui.window("Error")::dispose);
    Gui.waitFor(() -> image(view).equals("play.gif"));
    assertTrue(model._simulation.isPaused());

    Gui.click(view.playPauseButton);
    whileTheFrameAsks(model._simulation::onExit); // closing the window, which disposes the question too
    Gui.waitFor(() -> model._simulation.isPaused());
    assertTrue(Gui.window("Error") == null && !view.EnergyDialogue.isDisplayable());
  }

  private static void whileTheFrameAsks(Runnable swingWork) throws InterruptedException {
    Gui.waitFor(() -> Thread.getAllStackTraces().entrySet().stream().anyMatch(entry -> entry.getKey().getName().equals("Simulation")
        && Arrays.stream(entry.getValue()).anyMatch(frame -> frame.getClassName().equals("java.awt.WaitDispatchSupport"))));
    // The work is queued behind whatever the Swing thread is doing, and a latch is queued after
    // it. The latch falls only if the Swing thread gets through both, which shows that it is not
    // blocked by the waiting frame.
    SwingUtilities.invokeLater(swingWork);
    CountDownLatch done = new CountDownLatch(1);
    SwingUtilities.invokeLater(done::countDown);
    assertTrue(done.await(5, TimeUnit.SECONDS), "the Swing thread waits for the frame, which waits for the question");
  }
}
