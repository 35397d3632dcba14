/*
 * Stand-in for the simulation runtime (stubs/): runs a model and its view. The animation thread
 * steps the model; edits made in the view while it runs are applied between two of its steps.
 */
package org.colos.ejs.library;

import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  private record Page(String title, URL url, int width, int height, boolean visible) { }

  protected VideoUtil videoUtil;
  private Model model;
  private View view;
  private int fps = 10, stepsPerDisplay = 1;
  private boolean autoplay = false;
  private volatile Thread animation;
  private final Object lock = new Object();
  private final Queue<Runnable> pending = new ConcurrentLinkedQueue<Runnable>();
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final List<Page> pages = new ArrayList<Page>();
  private JFrame description;

  /** There is no editor library in the stand-in: the path is not used. */
  public static void setPathToLibrary(String path) { }

  public static String getEjsString(String key) {
    Properties strings = new Properties();
    try (InputStream in = Simulation.class.getResourceAsStream("ejs_strings.properties")) {
      strings.load(in);
    } catch (Exception exc) {
      exc.printStackTrace();
    }
    return strings.getProperty(key, key);
  }

  /** There is no editor in the stand-in: nothing changes under it. */
  public void setUnderEjs(boolean underEjs) { }

  /** Resources are looked for under the code base too. */
  public void setCodebase(URL codebase) {
    if (codebase != null) ResourceLoader.addSearchPath(codebase.toString());
  }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) { this.fps = fps; }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** The stand-in keeps no saved state, so there are no arguments to apply. */
  public void processArguments(String[] args) { }

  /** The stand-in has no emersion. */
  public void initEmersion() { }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  public boolean isPlaying() { return animation != null; }

  public boolean isPaused() { return animation == null; }

  public void play() {
    synchronized (lock) {
      if (animation != null) return;
      animation = new Thread(this::animate, "Simulation");
      animation.setDaemon(true);
      animation.start();
    }
  }

  private void animate() {
    Thread me = Thread.currentThread();
    while (animation == me) {
      long start = System.currentTimeMillis();
      synchronized (lock) {
        runPending();
        if (animation != me) return;
        for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
        update();
      }
      try {
        Thread.sleep(Math.max(0, 1000 / fps - (System.currentTimeMillis() - start)));
      } catch (InterruptedException exc) {
        return;
      }
    }
  }

  /** Stops the animation; edits that waited for it are applied now. */
  public void pause() {
    synchronized (lock) {
      animation = null;
      runPending();
    }
  }

  /**
   * Runs the task now when paused, or on the animation thread before its next step; the caller
   * does not wait for a step, which may itself wait for the Swing thread (the model's error question).
   */
  public void invoke(Runnable task) {
    pending.add(task);
    if (animation == null) synchronized (lock) { runPending(); }
  }

  private void runPending() {
    for (Runnable task = pending.poll(); task != null; task = pending.poll()) task.run();
  }

  /** Copies a value the user changed in the view into the model. */
  public void apply(String variable) {
    synchronized (lock) {
      if (animation != null) view.blockVariable(variable);
      invoke(() -> {
        view.read(variable);
        model._automaticResetSolvers();
      });
    }
  }

  public void step() {
    synchronized (lock) {
      runPending();
      model._stepModel();
      update();
    }
  }

  public void update() {
    synchronized (lock) {
      model._updateModel();
      view.update();
    }
  }

  public void updateAfterModelAction() { update(); }

  public void reset() {
    synchronized (lock) {
      pause();
      model._resetModel();
      view.setUpdateSimulation(false);
      view.reset();
      view.initialize();
      model._initializeModel();
      update();
      view.setUpdateSimulation(true);
    }
    if (autoplay) play();
  }

  public void initialize() {
    synchronized (lock) {
      view.read();
      model._initializeModel();
      update();
    }
  }

  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    HtmlPageInfo info = model._getHtmlPageInfo(name, localeItem);
    URL url = info == null ? null : ResourceLoader.getResource(info.getLink());
    if (url == null) System.err.println("Description page not found: " + name);
    else pages.add(new Page(info.getTitle(), url, width, height, visible));
  }

  /** One "Description" window with a tab per page added; it opens when a page asks to be visible. */
  public void recreateDescriptionPanel() {
    if (description != null) description.dispose();
    description = new JFrame("Description");
    JTabbedPane tabs = new JTabbedPane();
    boolean visible = false;
    for (Page page : pages) {
      JEditorPane html = new JEditorPane();
      html.setEditable(false);
      try {
        html.setPage(page.url());
      } catch (IOException exc) {
        System.err.println("Description page not read: " + page.url());
      }
      tabs.addTab(page.title(), new JScrollPane(html));
      description.setSize(Math.max(description.getWidth(), page.width()), Math.max(description.getHeight(), page.height()));
      visible |= page.visible();
    }
    description.add(tabs);
    description.setLocation(940, 3);
    if (visible) ControlWindow.showWindow(description);
  }

  /** Opens the description window again. */
  public void openDescription() {
    if (description != null) ControlWindow.showWindow(description);
  }

  public void setLocaleItem(LocaleItem item, boolean rebuild) {
    localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** Sets the texts of the view in the current language; the stand-in has only the default one. */
  protected void setViewLocale() { }

  /** Pauses (without waiting for a step in progress), closes the windows and frees the model. */
  public void onExit() {
    invoke(this::pause);
    for (String name : getWindowsList()) {
      if (view.getComponent(name) instanceof Window window) window.dispose();
    }
    if (description != null) description.dispose();
    model._freeMemory();
  }
}
