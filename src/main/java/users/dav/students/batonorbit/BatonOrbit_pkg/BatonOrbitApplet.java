/*
 * Runs the BatonOrbit model as an applet. init registers resource search paths and two HTML
 * description pages, builds the model, and copies its simulation and view into the inherited
 * fields. Reset, initialize and stop are passed straight on to the model or its simulation.
 */
package users.dav.students.batonorbit.BatonOrbit_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class extends LauncherApplet 
 */
public class BatonOrbitApplet extends LauncherApplet {

  static {
    // Runs once when the class loads, before any init call, and clears the OSPRuntime flags for
    // five tools.
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadVideoTool      = false;
    OSPRuntime.loadDataTool       = false;
    OSPRuntime.loadFourierTool    = false;
    OSPRuntime.loadExportTool     = false;
  }

  @Override
  public void init () {

    // The launcher's own setup runs first, so getParentFrame and getCodeBase can be used below.
    super.init();

    // Add search paths to load resources
    ResourceLoader.addAppletSearchPath("/users/dav/students/batonorbit/");
    // The same folder is added three ways: applet-relative, under the code base, and relative.
    ResourceLoader.addSearchPath(getCodeBase()+"users/dav/students/batonorbit/");
    ResourceLoader.addSearchPath("users/dav/students/batonorbit/");

    // Add description pages
    BatonOrbit._addHtmlPageInfo("Model Description", "_default_", "Model Description", "./BatonOrbit_Intro 1.html");
    BatonOrbit._addHtmlPageInfo("Chaotic Orbits", "_default_", "Chaotic Orbits", "./BatonOrbit_Intro 2.html");

    // Initialize model and view
    // Note that errors in this stage will not be caught
    if (getParentFrame()!=null) {
      // With a parent frame, the model gets OrbitPlottingFrame as its window name and that frame;
      // otherwise both are null. Either branch fills _model, _simulation and _view, which
      // initEmersion below depends on.
      _model = new BatonOrbit("OrbitPlottingFrame", getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    else {
      _model = new BatonOrbit(null, null, getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }

    // Emersion applet
    _simulation.initEmersion();
  }

  // ---------------------------------------
  // Reset and initialize
  // ---------------------------------------

  @Override
  public void _reset() {
    _model._reset();
  }

  @Override
  public void _initialize() {
    _model._initialize();
  }


  // ---------------------------------------
  // Stop
  // ---------------------------------------

  @Override
  public void stop() {
    // Stopping the applet hands exit handling to the model's simulation.
    _model.getSimulation().onExit();
  }

} // end of BatonOrbitApplet class
