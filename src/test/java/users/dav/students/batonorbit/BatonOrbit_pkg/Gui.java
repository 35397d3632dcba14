/*
 * Test helpers shared by every test in this package. start() runs the same two steps as main and
 * waits for the first view updates to land. Interactions are performed on the Swing thread with
 * invokeAndWait, and each is followed by flush() so that updates queued by the model are applied
 * before the test asserts anything. waitFor polls a condition until it holds or ten seconds pass,
 * and close() ends a model's run.
 */
package users.dav.students.batonorbit.BatonOrbit_pkg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Starts the model as main does, and drives its view as a user would, on the Swing thread. */
final class Gui {
  private Gui() { }

  static BatonOrbit start(String... args) {
    BatonOrbit._common_initialization(args);
    BatonOrbit model = new BatonOrbit(args);
    flush();
    return model;
  }

  /**
   * invokeAndWait throws checked exceptions, including those thrown by the work itself; they are
   * rethrown as AssertionError so that they fail the test.
   */
  static void onEdt(Runnable work) {
    try {
      SwingUtilities.invokeAndWait(work);
    } catch (Exception exc) {
      throw new AssertionError(exc);
    }
  }

  /** Waits for the view updates already handed to the Swing thread. */
  static void flush() {
    // The second empty task runs only after any work queued by tasks of the first pass, since the
    // Swing queue is first-in, first-out.
    onEdt(() -> { });
    onEdt(() -> { });
  }

  static void type(JTextField field, String text) {
    onEdt(() -> {
      // postActionEvent fires the field's action listeners as Enter would.
      field.setText(text);
      field.postActionEvent();
    });
    flush();
  }

  static void click(AbstractButton button) {
    onEdt(button::doClick);
    flush();
  }

  static void waitFor(BooleanSupplier condition) {
    // Polls every 20 ms for up to ten seconds, flushing the Swing queue between polls. The final
    // assert reports a timeout with a message.
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      try {
        Thread.sleep(20);
      } catch (InterruptedException exc) {
        throw new AssertionError(exc);
      }
      flush();
    }
    assertTrue(condition.getAsBoolean(), "condition not met in time");
  }

  static Window window(String title) {
    // Returns the last window, in Window.getWindows order, that is showing and carries the title;
    // it returns null if there is none.
    return Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && title.equals(titleOf(w))).reduce((a, b) -> b).orElse(null);
  }

  static String titleOf(Window window) {
    return window instanceof java.awt.Frame ? ((java.awt.Frame) window).getTitle()
        : window instanceof java.awt.Dialog ? ((java.awt.Dialog) window).getTitle() : null;
  }

  static void close(BatonOrbit model) {
    // onExit ends the run and closes its windows; the flush lets those disposals finish before the
    // next test starts.
    model._simulation.onExit();
    flush();
  }
}
