/*
 * Checks the Description window that the model builds from its HTML pages. It must hold two tabs,
 * and the second tab's page URL must end with the space in "Intro 2" encoded as %20. The main
 * frame's popup menu must reopen the window after it has been hidden. A page registered for a file
 * that does not exist must be reported on System.err by name and left out when the panel is
 * rebuilt. The second test checks locale lookup: an exact locale match wins, otherwise the
 * _default_ entry is used, and an unknown page name gives null.
 */
package users.dav.students.batonorbit.BatonOrbit_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;

class DescriptionTest {
  /**
   * Works only while a Description window is showing, since Gui.window returns null for hidden
   * windows; the tabbed pane must be the first component of its content pane.
   */
  private static JTabbedPane tabs() { return (JTabbedPane) ((JFrame) Gui.window("Description")).getContentPane().getComponent(0); }

  @Test
  void pagesShowInTheDescriptionWindowAndAMissingOneIsLeftOut() {
    BatonOrbit model = Gui.start();
    JTabbedPane tabs = tabs();
    assertEquals(2, tabs.getTabCount());
    assertEquals("Model Description", tabs.getTitleAt(0));
    assertEquals("Chaotic Orbits", tabs.getTitleAt(1));
    JEditorPane page = (JEditorPane) ((JScrollPane) tabs.getComponentAt(1)).getViewport().getView();
    assertTrue(page.getPage().toString().endsWith("users/dav/students/batonorbit/BatonOrbit_Intro%202.html"));
    // The page text arrives after the URL has been set, so the test polls until the word "chaotic"
    // appears.
    Gui.waitFor(() -> page.getText().contains("chaotic"));

    JFrame description = (JFrame) Gui.window("Description");
    Gui.onEdt(() -> description.setVisible(false));
    // The first item of the main frame's root-pane popup opens the description. Because LField
    // inherits that popup, a right-click on the field offers the same menu.
    JMenuItem open = (JMenuItem) ((JFrame) model._view.OrbitPlottingFrame).getRootPane().getComponentPopupMenu().getComponent(0);
    assertTrue(model._view.LField.getInheritsPopupMenu());
    Gui.click(open);
    assertTrue(description.isShowing());

    BatonOrbit._addHtmlPageInfo("Missing", "_default_", "Missing", "./Missing.html");
    PrintStream err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setErr(new PrintStream(printed, true));
    // The error stream is restored in finally, so later tests print normally even if adding the
    // page throws.
    try {
      model._simulation.addDescriptionPage("Missing", 100, 100, true);
    } finally {
      System.setErr(err);
    }
    model._simulation.recreateDescriptionPanel();
    Gui.flush();
    assertTrue(printed.toString().contains("Missing"));
    // Rebuilding disposes the old window. tabs() then finds the new one by title, and it must
    // still show only the two pages that exist.
    assertFalse(description.isDisplayable());
    assertEquals(2, tabs().getTabCount());
    Gui.close(model);
  }

  @Test
  void anExactLocaleWinsOtherwiseTheDefault() {
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    BatonOrbit._addHtmlPageInfo("Locales", "_default_", "Default", "./default.html");
    assertEquals("Default", BatonOrbit._getHtmlPageClassInfo("Locales", spanish).getTitle());
    BatonOrbit._addHtmlPageInfo("Locales", "es", "Spanish", "./es.html");
    // The entry under an unrecognised locale string must not match Spanish or French lookups.
    BatonOrbit._addHtmlPageInfo("Locales", "no such locale!", "Unknown", "./unknown.html");
    assertEquals("Spanish", BatonOrbit._getHtmlPageClassInfo("Locales", spanish).getTitle());
    assertEquals("Default", BatonOrbit._getHtmlPageClassInfo("Locales", LocaleItem.getLocaleItem("fr")).getTitle());
    assertNull(BatonOrbit._getHtmlPageClassInfo("No page", spanish));
  }
}
