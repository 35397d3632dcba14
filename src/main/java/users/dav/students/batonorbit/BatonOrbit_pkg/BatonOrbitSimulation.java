/*
 * Builds and configures the simulation that drives the BatonOrbit model. The constructor links the
 * model, a new BatonOrbitView and this object. It then sets the frame rate and steps per display,
 * resets, registers two description pages and picks a locale. getWindowsList and getMainWindow
 * name the view's three windows, with OrbitPlottingFrame as the main one. setViewLocale assigns
 * titles, sizes, labels, number formats, tooltips and button images to view elements by name, then
 * hands off to the superclass.
 */
package users.dav.students.batonorbit.BatonOrbit_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * This class extends Simulation
 */
class BatonOrbitSimulation extends Simulation {

  /**
   * The reset flag only chooses whether autoplay is switched off before or after the first reset.
   */
  public BatonOrbitSimulation (BatonOrbit _model, String viewName, Frame viewFrame, URL _codebase, boolean reset) {

    // Create the video utility
    videoUtil = new VideoUtil();

    // Configure
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
    catch (Exception exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);
    // The model is linked back to this simulation before the view is built and before reset runs.
    _model._simulation = this;

    // View
    setView(_model._view = new BatonOrbitView(this, viewName, viewFrame));

    // Applet
    if (_model._isApplet()) {
      // In an applet, the main plotting window is captured under the same name that getMainWindow
      // returns.
      _model._getApplet().captureWindow(_model, "OrbitPlottingFrame");
    }

    // Set the running properties
    setFPS(10);
    // The frame rate is fixed at 10 per second, while the number of model steps per frame comes
    // from the model's own preference.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());

    // Reset sequence
    if (reset) {
      // Both branches end with autoplay off and one reset. They differ only in whether the reset
      // runs while autoplay is still at its prior setting.
      setAutoplay(false);
      reset(); 
    } 
    else {
      reset();
      setAutoplay(false);
    }

    // Add the info pages
    addDescriptionPage("Model Description", 1268, 650, true);
    // These titles match the pages the applet registers with _addHtmlPageInfo. Each page is given
    // a 1268 by 650 size.
    addDescriptionPage("Chaotic Orbits", 1268, 650, true);
    // The description panel is rebuilt only after both pages are added, so it includes them.
    recreateDescriptionPanel();

    // Set the language
    if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    else                                               setLocaleItem(getLocaleItem(),false);

  } // end of BatonOrbitSimulation constructor

  @Override
  public List<String> getWindowsList () {
    // A new list is built on every call. The names must match elements in the view, since
    // setViewLocale looks up the same three window names.
    List<String> list = new ArrayList<String>();
    list.add("OrbitPlottingFrame");
    list.add("EnergyDialogue");
    list.add("VxVyDialogue");
    return list;
  }

  @Override
  public String getMainWindow() {
    // This name must agree with the window captured for the applet in the constructor.
    return "OrbitPlottingFrame";
  }

  @Override
  protected void setViewLocale () {
    // --------------------------------------
    // Elements
    // --------------------------------------
    getView().getElement("OrbitPlottingFrame").setProperty("title","Hyperion's Orbit").
                                               setProperty("size","470,430");
    // Lookups with no setProperty change nothing here. They only walk the view in element order.
    getView().getElement("InitialValuePanel");
    getView().getElement("lengthPanel");
    getView().getElement("LLabel").setProperty("text"," L =");
    // The pattern 0.0## keeps between one and three decimals; for example, 2.5 shows as 2.5 and
    // 2.34567 as 2.346.
    getView().getElement("LField").setProperty("format","0.0##").
                                   setProperty("tooltip","Separation between masses");
    getView().getElement("m1Panel");
    getView().getElement("M1Label").setProperty("text"," M1 =");
    getView().getElement("M1Field").setProperty("format","0.0##");
    getView().getElement("m2Panel");
    getView().getElement("M2Label").setProperty("text"," M2 =");
    getView().getElement("M2Field").setProperty("format","0.0##");
    getView().getElement("xcmPabel");
    getView().getElement("xcmLabel").setProperty("text"," xcm =");
    getView().getElement("xcmField").setProperty("format","0.0##");
    getView().getElement("ycmPanel");
    getView().getElement("ycmLabel").setProperty("text"," ycm =");
    getView().getElement("ycmFeld").setProperty("format","0.0##");
    getView().getElement("VyPanel");
    getView().getElement("Vy0Label").setProperty("text"," Vy0 =");
    getView().getElement("Vy0Field").setProperty("format","0.0##");
    getView().getElement("omegaPabel");
    // The label text keeps the same dollar-delimited token style that the Delta t label and
    // tooltip use.
    getView().getElement("Omega0Label").setProperty("text"," $\\omega$0 =");
    getView().getElement("Omega0Field").setProperty("format","0.0##");
    getView().getElement("OrbitPlottingPanel").setProperty("title","Hyperion's Orbit About Saturn").
                                               setProperty("titleX","x position").
                                               setProperty("titleY","y position");
    getView().getElement("Saturn");
    getView().getElement("HyperionGroup");
    getView().getElement("rod");
    getView().getElement("M1");
    getView().getElement("M2");
    getView().getElement("cm");
    getView().getElement("CmTrail");
    getView().getElement("controlPanel");
    getView().getElement("buttonsPanel");
    // The play button shows the play image while on and the pause image while off.
    getView().getElement("playPauseButton").setProperty("tooltip","Starts and stops the simulation").
                                            setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").
                                            setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getView().getElement("StepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").
                                       setProperty("tooltip","Advance by $\\Delta$t");
    getView().getElement("ResetTimeButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset1.gif").
                                            setProperty("tooltip","Reset the time");
    getView().getElement("ResetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").
                                        setProperty("tooltip","Reset the simulation");
    getView().getElement("paramPanel");
    getView().getElement("dtPanel");
    getView().getElement("dtLabel").setProperty("text"," $\\Delta$t =");
    getView().getElement("dtField").setProperty("format","0.0##");
    getView().getElement("tPanel");
    getView().getElement("tLabel").setProperty("text"," t =");
    getView().getElement("tField").setProperty("format","0.0##");
    // The energy window is sized slightly differently from the 470 by 430 orbit window.
    getView().getElement("EnergyDialogue").setProperty("title","Energy Plot").
                                           setProperty("size","468,430");
    getView().getElement("EnergyPlottingPanel").setProperty("titleX","Time").
                                                setProperty("titleY","Energy");
    getView().getElement("REtrai");
    getView().getElement("Utrail");
    getView().getElement("KEtrail");
    getView().getElement("TEtrail");
    getView().getElement("energyPanel");
    getView().getElement("TEPanel");
    getView().getElement("TElabel").setProperty("text"," TE =");
    // The 0.00E0 pattern gives two decimals in scientific form; for example, 12345 shows as
    // 1.23E4. This suits energies whose size can vary widely.
    getView().getElement("TEfield").setProperty("format","0.00E0").
                                    setProperty("tooltip","Total Energy");
    getView().getElement("REPanel");
    getView().getElement("RElabel").setProperty("text"," RE =");
    getView().getElement("REfield").setProperty("format","0.00E0").
                                    setProperty("tooltip","Rotational Energy");
    getView().getElement("KEPanel");
    getView().getElement("KElabel").setProperty("text"," KE =");
    getView().getElement("KEfield").setProperty("format","0.00E0").
                                    setProperty("tooltip","Kinetic Energy");
    getView().getElement("uPanel");
    getView().getElement("Ulabel").setProperty("text"," U =");
    getView().getElement("Ufield").setProperty("format","0.00E0").
                                   setProperty("tooltip","Gravitational Potential Energy");
    getView().getElement("VxVyDialogue").setProperty("title","Velocity Space Plot").
                                         setProperty("size","433,432");
    // The velocity-space window plots Vx against Vy, and its trail below is only looked up.
    getView().getElement("VxVyPlottingPanel").setProperty("title","Vx vs Vy").
                                              setProperty("titleX","Vx").
                                              setProperty("titleY","Vy");
    // Once every element is handled, the superclass call completes the locale pass.
    getView().getElement("VxVyTrail");
    // --------------------------------------
    // Finishes
    // --------------------------------------
    // Locale elements
    super.setViewLocale();

  } // end of setViewLocale method

} // end of BatonOrbitSimulation class
