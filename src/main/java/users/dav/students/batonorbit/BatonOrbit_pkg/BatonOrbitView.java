/*
 * Builds and runs the window set for an orbit simulation: a two-mass rod, drawn as a group of
 * shapes, moving around a body at the origin, plus separate windows plotting energies against time
 * and Vx against Vy. The constructor links this view to the model and builds every element on the
 * Swing event thread through createControl and createControl50. It then registers a listener for
 * each of 25 model variables. Values move by name in both directions: read(String) copies a value
 * from the view into the matching model field, and propagateValues copies model fields back out. A
 * per-variable flag, cleared by blockVariable and set again by read(String) or reset, decides
 * whether propagateValues may overwrite a value.
 */
package users.dav.students.batonorbit.BatonOrbit_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * View bound to one simulation and its model. Each public field holds the widget or drawing
 * element that createControl or createControl50 registers under the same name, cast from
 * getObject().
 */
class BatonOrbitView extends EjsControl implements View {
	/**
	 * Simulation passed to the constructor; propagateValues asks it whether it is playing or
	 * paused.
	 */
	private BatonOrbitSimulation _simulation = null;
	/**
	 * Model taken from the simulation in the constructor. read(String) writes into its public
	 * fields, propagateValues reads them, and the model receives a back reference to this view.
	 */
	private BatonOrbit _model = null;
	/**
	 * Main orbit window, cast to Component from a ControlFrame. This and every public element
	 * field below stays null until createControl (or createControl50 for the later ones) has run.
	 */
	public Component OrbitPlottingFrame;
	/**
	 * Strip along the top of the orbit window holding one label-and-field pair for each of L, M1,
	 * M2, xcm, ycm, Vy0 and omega0.
	 */
	public JPanel InitialValuePanel;
	public JPanel lengthPanel;
	public JLabel LLabel;
	public JTextField LField;
	public JPanel m1Panel;
	public JLabel M1Label;
	public JTextField M1Field;
	public JPanel m2Panel;
	public JLabel M2Label;
	public JTextField M2Field;
	public JPanel xcmPabel;
	public JLabel xcmLabel;
	public JTextField xcmField;
	public JPanel ycmPanel;
	public JLabel ycmLabel;
	public JTextField ycmFeld;
	public JPanel VyPanel;
	public JLabel Vy0Label;
	public JTextField Vy0Field;
	public JPanel omegaPabel;
	public JLabel Omega0Label;
	public JTextField Omega0Field;
	/**
	 * Orbit plot that holds Saturn, HyperionGroup and CmTrail.
	 */
	public PlottingPanel2D OrbitPlottingPanel;
	public ElementShape Saturn;
	/**
	 * Container whose x, y and transformation are bound to xcm, ycm and theta. The rod, M1, M2 and
	 * cm shapes are its children, so they move and turn together with it.
	 */
	public Group HyperionGroup;
	public ElementShape rod;
	public ElementShape M1;
	public ElementShape M2;
	public ElementShape cm;
	/**
	 * Trail of (xcm, ycm) points drawn on the orbit plot.
	 */
	public ElementTrail CmTrail;
	/**
	 * Bottom strip of the orbit window: playback buttons on its west side and the dt and t fields
	 * on its east side.
	 */
	public JPanel controlPanel;
	public JPanel buttonsPanel;
	public JButton playPauseButton;
	public JButton StepButton;
	public JButton ResetTimeButton;
	public JButton ResetButton;
	public JPanel paramPanel;
	public JPanel dtPanel;
	public JLabel dtLabel;
	public JTextField dtField;
	public JPanel tPanel;
	public JLabel tLabel;
	public JTextField tField;
	/**
	 * Separate window plotting the four energy trails against t, with read-only numeric fields
	 * underneath.
	 */
	public JDialog EnergyDialogue;
	public PlottingPanel2D EnergyPlottingPanel;
	/**
	 * Energy trail for RE against t, drawn in blue to match the colour of RElabel.
	 */
	public ElementTrail REtrai;
	public ElementTrail Utrail;
	public ElementTrail KEtrail;
	public ElementTrail TEtrail;
	public JPanel energyPanel;
	public JPanel TEPanel;
	public JLabel TElabel;
	public JTextField TEfield;
	public JPanel REPanel;
	public JLabel RElabel;
	public JTextField REfield;
	public JPanel KEPanel;
	public JLabel KElabel;
	public JTextField KEfield;
	public JPanel uPanel;
	public JLabel Ulabel;
	public JTextField Ufield;
	/**
	 * Separate window plotting Vy against Vx.
	 */
	public JDialog VxVyDialogue;
	public PlottingPanel2D VxVyPlottingPanel;
	public ElementTrail VxVyTrail;
	/**
	 * One flag per bound variable, all starting true. propagateValues writes a model value into
	 * the view only while its flag is true. blockVariable clears a flag. read(String) for the same
	 * name sets it again, and so does reset for all of them. The 25 names here must stay in step
	 * with read(String), propagateValues, blockVariable, reset and the listener list in the
	 * constructor.
	 */
	private boolean __xcm_canBeChanged__ = true;
	private boolean __ycm_canBeChanged__ = true;
	private boolean __L_canBeChanged__ = true;
	private boolean __D1_canBeChanged__ = true;
	private boolean __D2_canBeChanged__ = true;
	private boolean __Vx_canBeChanged__ = true;
	private boolean __Vy0_canBeChanged__ = true;
	private boolean __Vy_canBeChanged__ = true;
	private boolean __t_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;
	private boolean __theta_canBeChanged__ = true;
	private boolean __omega0_canBeChanged__ = true;
	private boolean __omega_canBeChanged__ = true;
	private boolean __tol_canBeChanged__ = true;
	private boolean __GMsat_canBeChanged__ = true;
	private boolean __M1_canBeChanged__ = true;
	private boolean __M2_canBeChanged__ = true;
	private boolean __MR_canBeChanged__ = true;
	private boolean __radiusRatio_canBeChanged__ = true;
	private boolean __r1_canBeChanged__ = true;
	private boolean __r2_canBeChanged__ = true;
	private boolean __U_canBeChanged__ = true;
	private boolean __KE_canBeChanged__ = true;
	private boolean __RE_canBeChanged__ = true;
	private boolean __TE_canBeChanged__ = true;

	/**
	 * Setup order matters. The model is linked and reset before any element exists. The elements
	 * are then built on the event thread. Only after that are menu entries added, values pushed
	 * out, simulation updating re-enabled and listeners attached.
	 */
	public BatonOrbitView(BatonOrbitSimulation _simulation, String _viewName, Frame _frame) {
		super(_simulation, _viewName, _frame);
		this._simulation = _simulation;
		// The simulation's model must be a BatonOrbit, or this cast throws ClassCastException and
		// construction stops.
		_model = (BatonOrbit) _simulation.getModel();
		// Gives the model a direct reference to this view, set before _resetModel so the model can
		// reach it from that call onward.
		_model._view = this;
		// Registers the simulation and model under the names "_simulation" and "_model". The
		// action strings given to the controls, such as "_model._method_for_LField_action()",
		// start with the second of these names.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		_model._resetModel();
		initialize();
		// Held false while the controls are built and the first two update calls run; set back to
		// true once setup has finished.
		setUpdateSimulation(false);
		try {
			// System.getProperty returns null when jnlp.codebase is unset, and new URL(null) then
			// throws MalformedURLException. The empty catch swallows that and any other failure,
			// so the user codebase is simply left as it was.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception _exc) {
		}
		// This first update runs before any element has been created.
		update();
		// Swing components should be built on the event dispatch thread. The build runs directly
		// when already on that thread, otherwise it is handed over to it.
		if (SwingUtilities.isEventDispatchThread()) {
			createControl();
		} else {
			try {
				// invokeAndWait blocks the constructing thread until createControl returns, so
				// every element exists before addElementsMenuEntries and the second update run.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						createControl();
					}
				});
			} catch (InvocationTargetException _exc) {
				_exc.printStackTrace();
			} catch (InterruptedException _exc) {
				_exc.printStackTrace();
			}
		}
		// Called after createControl so that the menu entries are built from the full set of
		// elements.
		addElementsMenuEntries();
		// Second update, now with every element in place, followed by re-enabling simulation
		// updates.
		update();
		setUpdateSimulation(true);
		// Each listener ties a variable name to an action string that applies that same name.
		// There are 25 entries, one per canBeChanged flag and one per branch in read(String). A
		// new bound variable needs a line here as well as matching code in every one of those
		// places.
		addListener("xcm", "apply(\"xcm\")");
		addListener("ycm", "apply(\"ycm\")");
		addListener("L", "apply(\"L\")");
		addListener("D1", "apply(\"D1\")");
		addListener("D2", "apply(\"D2\")");
		addListener("Vx", "apply(\"Vx\")");
		addListener("Vy0", "apply(\"Vy0\")");
		addListener("Vy", "apply(\"Vy\")");
		addListener("t", "apply(\"t\")");
		addListener("dt", "apply(\"dt\")");
		addListener("theta", "apply(\"theta\")");
		addListener("omega0", "apply(\"omega0\")");
		addListener("omega", "apply(\"omega\")");
		addListener("tol", "apply(\"tol\")");
		addListener("GMsat", "apply(\"GMsat\")");
		addListener("M1", "apply(\"M1\")");
		addListener("M2", "apply(\"M2\")");
		addListener("MR", "apply(\"MR\")");
		addListener("radiusRatio", "apply(\"radiusRatio\")");
		addListener("r1", "apply(\"r1\")");
		addListener("r2", "apply(\"r2\")");
		addListener("U", "apply(\"U\")");
		addListener("KE", "apply(\"KE\")");
		addListener("RE", "apply(\"RE\")");
		addListener("TE", "apply(\"TE\")");
	}

	/**
	 * No-argument form does nothing; values enter the model only through read(String).
	 */
	public void read() {
	}

	/**
	 * Copies the named view value into the model field of the same name using getDouble, then
	 * clears that variable's block so later propagateValues calls may write it again. Example:
	 * read("dt") sets _model.dt to getDouble("dt") and __dt_canBeChanged__ to true.
	 */
	public void read(String _variable) {
		// The checks are separate ifs with no else, but the names are distinct, so at most one
		// branch runs. An unknown name does nothing, and so does null, because "xcm".equals(null)
		// is false.
		if ("xcm".equals(_variable)) {
			_model.xcm = getDouble("xcm");
			__xcm_canBeChanged__ = true;
		}
		if ("ycm".equals(_variable)) {
			_model.ycm = getDouble("ycm");
			__ycm_canBeChanged__ = true;
		}
		if ("L".equals(_variable)) {
			_model.L = getDouble("L");
			__L_canBeChanged__ = true;
		}
		if ("D1".equals(_variable)) {
			_model.D1 = getDouble("D1");
			__D1_canBeChanged__ = true;
		}
		if ("D2".equals(_variable)) {
			_model.D2 = getDouble("D2");
			__D2_canBeChanged__ = true;
		}
		if ("Vx".equals(_variable)) {
			_model.Vx = getDouble("Vx");
			__Vx_canBeChanged__ = true;
		}
		if ("Vy0".equals(_variable)) {
			_model.Vy0 = getDouble("Vy0");
			__Vy0_canBeChanged__ = true;
		}
		if ("Vy".equals(_variable)) {
			_model.Vy = getDouble("Vy");
			__Vy_canBeChanged__ = true;
		}
		if ("t".equals(_variable)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("dt".equals(_variable)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("theta".equals(_variable)) {
			_model.theta = getDouble("theta");
			__theta_canBeChanged__ = true;
		}
		if ("omega0".equals(_variable)) {
			_model.omega0 = getDouble("omega0");
			__omega0_canBeChanged__ = true;
		}
		if ("omega".equals(_variable)) {
			_model.omega = getDouble("omega");
			__omega_canBeChanged__ = true;
		}
		if ("tol".equals(_variable)) {
			_model.tol = getDouble("tol");
			__tol_canBeChanged__ = true;
		}
		if ("GMsat".equals(_variable)) {
			_model.GMsat = getDouble("GMsat");
			__GMsat_canBeChanged__ = true;
		}
		if ("M1".equals(_variable)) {
			_model.M1 = getDouble("M1");
			__M1_canBeChanged__ = true;
		}
		if ("M2".equals(_variable)) {
			_model.M2 = getDouble("M2");
			__M2_canBeChanged__ = true;
		}
		if ("MR".equals(_variable)) {
			_model.MR = getDouble("MR");
			__MR_canBeChanged__ = true;
		}
		if ("radiusRatio".equals(_variable)) {
			_model.radiusRatio = getDouble("radiusRatio");
			__radiusRatio_canBeChanged__ = true;
		}
		if ("r1".equals(_variable)) {
			_model.r1 = getDouble("r1");
			__r1_canBeChanged__ = true;
		}
		if ("r2".equals(_variable)) {
			_model.r2 = getDouble("r2");
			__r2_canBeChanged__ = true;
		}
		if ("U".equals(_variable)) {
			_model.U = getDouble("U");
			__U_canBeChanged__ = true;
		}
		if ("KE".equals(_variable)) {
			_model.KE = getDouble("KE");
			__KE_canBeChanged__ = true;
		}
		if ("RE".equals(_variable)) {
			_model.RE = getDouble("RE");
			__RE_canBeChanged__ = true;
		}
		if ("TE".equals(_variable)) {
			_model.TE = getDouble("TE");
			__TE_canBeChanged__ = true;
		}
	}

	public void propagateValues() {
		// These two values have no flag and are pushed on every call. playPauseButton is bound to
		// _isPaused, so its state follows the simulation here.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Each model variable is skipped while its flag is false, so a value the view is holding
		// is not overwritten by the model. The pattern repeats for all 25 names.
		if (__xcm_canBeChanged__) {
			setValue("xcm", _model.xcm);
		}
		if (__ycm_canBeChanged__) {
			setValue("ycm", _model.ycm);
		}
		if (__L_canBeChanged__) {
			setValue("L", _model.L);
		}
		if (__D1_canBeChanged__) {
			setValue("D1", _model.D1);
		}
		if (__D2_canBeChanged__) {
			setValue("D2", _model.D2);
		}
		if (__Vx_canBeChanged__) {
			setValue("Vx", _model.Vx);
		}
		if (__Vy0_canBeChanged__) {
			setValue("Vy0", _model.Vy0);
		}
		if (__Vy_canBeChanged__) {
			setValue("Vy", _model.Vy);
		}
		if (__t_canBeChanged__) {
			setValue("t", _model.t);
		}
		if (__dt_canBeChanged__) {
			setValue("dt", _model.dt);
		}
		if (__theta_canBeChanged__) {
			setValue("theta", _model.theta);
		}
		if (__omega0_canBeChanged__) {
			setValue("omega0", _model.omega0);
		}
		if (__omega_canBeChanged__) {
			setValue("omega", _model.omega);
		}
		if (__tol_canBeChanged__) {
			setValue("tol", _model.tol);
		}
		if (__GMsat_canBeChanged__) {
			setValue("GMsat", _model.GMsat);
		}
		if (__M1_canBeChanged__) {
			setValue("M1", _model.M1);
		}
		if (__M2_canBeChanged__) {
			setValue("M2", _model.M2);
		}
		if (__MR_canBeChanged__) {
			setValue("MR", _model.MR);
		}
		if (__radiusRatio_canBeChanged__) {
			setValue("radiusRatio", _model.radiusRatio);
		}
		if (__r1_canBeChanged__) {
			setValue("r1", _model.r1);
		}
		if (__r2_canBeChanged__) {
			setValue("r2", _model.r2);
		}
		if (__U_canBeChanged__) {
			setValue("U", _model.U);
		}
		if (__KE_canBeChanged__) {
			setValue("KE", _model.KE);
		}
		if (__RE_canBeChanged__) {
			setValue("RE", _model.RE);
		}
		if (__TE_canBeChanged__) {
			setValue("TE", _model.TE);
		}
	}

	/**
	 * Marks the named variable so propagateValues stops writing it, until read(String) with that
	 * name or reset clears the block. An unknown or null name changes nothing.
	 */
	public void blockVariable(String _variable) {
		if ("xcm".equals(_variable)) {
			__xcm_canBeChanged__ = false;
		}
		if ("ycm".equals(_variable)) {
			__ycm_canBeChanged__ = false;
		}
		if ("L".equals(_variable)) {
			__L_canBeChanged__ = false;
		}
		if ("D1".equals(_variable)) {
			__D1_canBeChanged__ = false;
		}
		if ("D2".equals(_variable)) {
			__D2_canBeChanged__ = false;
		}
		if ("Vx".equals(_variable)) {
			__Vx_canBeChanged__ = false;
		}
		if ("Vy0".equals(_variable)) {
			__Vy0_canBeChanged__ = false;
		}
		if ("Vy".equals(_variable)) {
			__Vy_canBeChanged__ = false;
		}
		if ("t".equals(_variable)) {
			__t_canBeChanged__ = false;
		}
		if ("dt".equals(_variable)) {
			__dt_canBeChanged__ = false;
		}
		if ("theta".equals(_variable)) {
			__theta_canBeChanged__ = false;
		}
		if ("omega0".equals(_variable)) {
			__omega0_canBeChanged__ = false;
		}
		if ("omega".equals(_variable)) {
			__omega_canBeChanged__ = false;
		}
		if ("tol".equals(_variable)) {
			__tol_canBeChanged__ = false;
		}
		if ("GMsat".equals(_variable)) {
			__GMsat_canBeChanged__ = false;
		}
		if ("M1".equals(_variable)) {
			__M1_canBeChanged__ = false;
		}
		if ("M2".equals(_variable)) {
			__M2_canBeChanged__ = false;
		}
		if ("MR".equals(_variable)) {
			__MR_canBeChanged__ = false;
		}
		if ("radiusRatio".equals(_variable)) {
			__radiusRatio_canBeChanged__ = false;
		}
		if ("r1".equals(_variable)) {
			__r1_canBeChanged__ = false;
		}
		if ("r2".equals(_variable)) {
			__r2_canBeChanged__ = false;
		}
		if ("U".equals(_variable)) {
			__U_canBeChanged__ = false;
		}
		if ("KE".equals(_variable)) {
			__KE_canBeChanged__ = false;
		}
		if ("RE".equals(_variable)) {
			__RE_canBeChanged__ = false;
		}
		if ("TE".equals(_variable)) {
			__TE_canBeChanged__ = false;
		}
	}

	// ----------------------------
	// Method to create the control
	// ----------------------------
	private void createControl() {
		// Invisible 100x100 frame that is created first and has no children in this class.
		addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false")
				.setProperty("background", "green").setProperty("size", "100,100");
		// Main window at screen position 9,3, size 470x430, with a BORDER layout for the north,
		// center and south children added below. Its exit property is true.
		OrbitPlottingFrame = (Component) addElement(new ControlFrame(), "OrbitPlottingFrame")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true")
				.setProperty("waitForReset", "true").setProperty("title", "Hyperion's Orbit").setProperty("layout", "BORDER:0,0")
				.setProperty("visible", "true").setProperty("location", "9,3").setProperty("size", "470,430").getObject();
		// North strip of the orbit window. The HBOX layout lines up its seven label-and-field
		// panels side by side, in the order they are added.
		InitialValuePanel = (JPanel) addElement(new ControlPanel(), "InitialValuePanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north")
				.setProperty("parent", "OrbitPlottingFrame").setProperty("layout", "HBOX").setProperty("borderType", "LOWERED_ETCHED")
				.getObject();
		lengthPanel = (JPanel) addElement(new ControlPanel(), "lengthPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "InitialValuePanel")
				.setProperty("layout", "border").getObject();
		// Each initial-value panel has the same layout: label on the west side, numeric field
		// filling the center.
		LLabel = (JLabel) addElement(new ControlLabel(), "LLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west").setProperty("parent", "lengthPanel").setProperty("text", " L =").getObject();
		// Field bound by name to model variable L; the name must match the name used in
		// read(String) and the listeners. The pattern "0.0##" always shows at least one decimal
		// and at most three, so 2 shows as 2.0 and 1.23456 as 1.235. After an edit, the named
		// model method runs.
		LField = (JTextField) addElement(new ControlParsedNumberField(), "LField")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "lengthPanel").setProperty("variable", "L").setProperty("format", "0.0##")
				.setProperty("action", "_model._method_for_LField_action()").setProperty("columns", "3")
				.setProperty("tooltip", "Separation between masses").getObject();
		m1Panel = (JPanel) addElement(new ControlPanel(), "m1Panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "InitialValuePanel").setProperty("layout", "border").getObject();
		M1Label = (JLabel) addElement(new ControlLabel(), "M1Label").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west").setProperty("parent", "m1Panel").setProperty("text", " M1 =").getObject();
		// Field bound to M1, with the same format and width as LField. Its action calls the
		// matching model method.
		M1Field = (JTextField) addElement(new ControlParsedNumberField(), "M1Field")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "m1Panel").setProperty("variable", "M1").setProperty("format", "0.0##")
				.setProperty("action", "_model._method_for_M1Field_action()").setProperty("columns", "3").getObject();
		m2Panel = (JPanel) addElement(new ControlPanel(), "m2Panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "InitialValuePanel").setProperty("layout", "border").getObject();
		M2Label = (JLabel) addElement(new ControlLabel(), "M2Label").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west").setProperty("parent", "m2Panel").setProperty("text", " M2 =").getObject();
		// Field bound to M2; same format and width, with its own model action.
		M2Field = (JTextField) addElement(new ControlParsedNumberField(), "M2Field")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "m2Panel").setProperty("variable", "M2").setProperty("format", "0.0##")
				.setProperty("action", "_model._method_for_M2Field_action()").setProperty("columns", "3").getObject();
		xcmPabel = (JPanel) addElement(new ControlPanel(), "xcmPabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "InitialValuePanel").setProperty("layout", "border").getObject();
		xcmLabel = (JLabel) addElement(new ControlLabel(), "xcmLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west").setProperty("parent", "xcmPabel").setProperty("text", " xcm =").getObject();
		// Field bound to xcm. That variable also positions HyperionGroup and feeds CmTrail, so an
		// edit here moves the drawing.
		xcmField = (JTextField) addElement(new ControlParsedNumberField(), "xcmField")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "xcmPabel").setProperty("variable", "xcm").setProperty("format", "0.0##")
				.setProperty("action", "_model._method_for_xcmField_action()").setProperty("columns", "3").getObject();
		ycmPanel = (JPanel) addElement(new ControlPanel(), "ycmPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "InitialValuePanel").setProperty("layout", "border").getObject();
		ycmLabel = (JLabel) addElement(new ControlLabel(), "ycmLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west").setProperty("parent", "ycmPanel").setProperty("text", " ycm =").getObject();
		// Element name ycmFeld is used as written. The field is bound to variable ycm, and the
		// action method name is built from the element name.
		ycmFeld = (JTextField) addElement(new ControlParsedNumberField(), "ycmFeld")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "ycmPanel").setProperty("variable", "ycm").setProperty("format", "0.0##")
				.setProperty("action", "_model._method_for_ycmFeld_action()").setProperty("columns", "3").getObject();
		VyPanel = (JPanel) addElement(new ControlPanel(), "VyPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "InitialValuePanel").setProperty("layout", "border").getObject();
		Vy0Label = (JLabel) addElement(new ControlLabel(), "Vy0Label").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west").setProperty("parent", "VyPanel").setProperty("text", " Vy0 =").getObject();
		// Field bound to Vy0, which is a separate variable from Vy.
		Vy0Field = (JTextField) addElement(new ControlParsedNumberField(), "Vy0Field")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "VyPanel").setProperty("variable", "Vy0").setProperty("format", "0.0##")
				.setProperty("action", "_model._method_for_Vy0Field_action()").setProperty("columns", "3").getObject();
		omegaPabel = (JPanel) addElement(new ControlPanel(), "omegaPabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "InitialValuePanel").setProperty("layout", "border").getObject();
		Omega0Label = (JLabel) addElement(new ControlLabel(), "Omega0Label")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west")
				.setProperty("parent", "omegaPabel").setProperty("text", " $\\omega$0 =").getObject();
		// Field bound to omega0, which is a separate variable from omega.
		Omega0Field = (JTextField) addElement(new ControlParsedNumberField(), "Omega0Field")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "omegaPabel").setProperty("variable", "omega0").setProperty("format", "0.0##")
				.setProperty("action", "_model._method_for_Omega0Field_action()").setProperty("columns", "3").getObject();
		// Orbit plot filling the center of the window. It uses polar axes and square scaling,
		// starts at -6 to 6 on both axes, and has autoscaling switched on in both directions.
		OrbitPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "OrbitPlottingPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "OrbitPlottingFrame").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true")
				.setProperty("minimumX", "-6").setProperty("maximumX", "6").setProperty("minimumY", "-6").setProperty("maximumY", "6")
				.setProperty("square", "true").setProperty("title", "Hyperion's Orbit About Saturn").setProperty("axesType", "POLAR2")
				.setProperty("titleX", "x position").setProperty("titleY", "y position").setProperty("interiorBackground", "WHITE")
				.setProperty("foreground", "BLACK").getObject();
		// Fixed disc at the origin, 1.2 units wide, which is one tenth of the 12-unit span between
		// the -6 and 6 limits.
		Saturn = (ElementShape) addElement(new ControlShape2D(), "Saturn").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "OrbitPlottingPanel").setProperty("x", "0").setProperty("y", "0").setProperty("sizeX", "1.2")
				.setProperty("sizeY", "1.2").getObject();
		// Children give their x positions relative to this group. The group itself is moved to
		// (xcm, ycm) and transformed by theta.
		HyperionGroup = (Group) addElement(new ControlGroup2D(), "HyperionGroup")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "OrbitPlottingPanel")
				.setProperty("x", "xcm").setProperty("y", "ycm").setProperty("transformation", "theta").getObject();
		// Thin rectangle, 0.03 units high and centred on its position. Its x position and its
		// length both come from model methods named in the property strings, not from plain
		// variables.
		rod = (ElementShape) addElement(new ControlShape2D(), "rod").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "HyperionGroup").setProperty("x", "%_model._method_for_rod_x()%")
				.setProperty("sizeX", "%_model._method_for_rod_sizeX()%").setProperty("sizeY", ".03").setProperty("style", "RECTANGLE")
				.setProperty("elementposition", "CENTERED").getObject();
		// Red disc placed at x = D1 inside the group, with width and height r1.
		M1 = (ElementShape) addElement(new ControlShape2D(), "M1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "HyperionGroup").setProperty("x", "D1").setProperty("sizeX", "r1").setProperty("sizeY", "r1")
				.setProperty("fillColor", "RED").getObject();
		// Green disc whose x comes from a model method and whose width and height are r2.
		M2 = (ElementShape) addElement(new ControlShape2D(), "M2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "HyperionGroup").setProperty("x", "%_model._method_for_M2_x()%").setProperty("sizeX", "r2")
				.setProperty("sizeY", "r2").setProperty("fillColor", "GREEN").getObject();
		// Yellow marker 0.2 units wide with no x or y set, unlike M1, M2 and rod.
		cm = (ElementShape) addElement(new ControlShape2D(), "cm").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "HyperionGroup").setProperty("sizeX", ".2").setProperty("sizeY", ".2")
				.setProperty("fillColor", "YELLOW").getObject();
		// Adds one point per update from xcm and ycm. norepeat is set true on this trail and on
		// every other trail here.
		CmTrail = (ElementTrail) addElement(new ControlTrail2D(), "CmTrail").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "OrbitPlottingPanel").setProperty("inputX", "xcm").setProperty("inputY", "ycm")
				.setProperty("norepeat", "true").getObject();
		controlPanel = (JPanel) addElement(new ControlPanel(), "controlPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "south").setProperty("parent", "OrbitPlottingFrame").setProperty("layout", "border")
				.setProperty("borderType", "LOWERED_ETCHED").getObject();
		buttonsPanel = (JPanel) addElement(new ControlPanel(), "buttonsPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west").setProperty("parent", "controlPanel").setProperty("layout", "HBOX").getObject();
		// Two-state button bound to _isPaused, which propagateValues refreshes on every call. It
		// shows the play image in its "on" state and the pause image in its "off" state, each
		// state with its own model action.
		playPauseButton = (JButton) addElement(new ControlTwoStateButton(), "playPauseButton")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel")
				.setProperty("variable", "_isPaused").setProperty("tooltip", "Starts and stops the simulation")
				.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
				.setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()")
				.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")
				.setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()").getObject();
		// Step button; its action is a model method, and the tooltip text uses $\Delta$t for the
		// time step.
		StepButton = (JButton) addElement(new ControlButton(), "StepButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "buttonsPanel").setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")
				.setProperty("action", "_model._method_for_StepButton_action()").setProperty("tooltip", "Advance by $\\Delta$t").getObject();
		// Time-reset button, distinct from ResetButton below, with its own model method.
		ResetTimeButton = (JButton) addElement(new ControlButton(), "ResetTimeButton")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel")
				.setProperty("image", "/org/opensourcephysics/resources/controls/images/reset1.gif")
				.setProperty("action", "_model._method_for_ResetTimeButton_action()").setProperty("tooltip", "Reset the time").getObject();
		// Full-reset button; its action is a model method.
		ResetButton = (JButton) addElement(new ControlButton(), "ResetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "buttonsPanel").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
				.setProperty("action", "_model._method_for_ResetButton_action()").setProperty("tooltip", "Reset the simulation").getObject();
		// Right-hand group in the bottom strip, holding the dt and t panels.
		paramPanel = (JPanel) addElement(new ControlPanel(), "paramPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "east").setProperty("parent", "controlPanel").setProperty("layout", "HBOX").getObject();
		dtPanel = (JPanel) addElement(new ControlPanel(), "dtPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center").setProperty("parent", "paramPanel").setProperty("layout", "border").getObject();
		dtLabel = (JLabel) addElement(new ControlLabel(), "dtLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west").setProperty("parent", "dtPanel").setProperty("text", " $\\Delta$t =").getObject();
		// Editable field bound to dt, which read(String) copies into _model.dt.
		dtField = (JTextField) addElement(new ControlParsedNumberField(), "dtField")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "dtPanel").setProperty("variable", "dt").setProperty("format", "0.0##")
				.setProperty("action", "_model._method_for_dtField_action()").setProperty("columns", "3").getObject();
		tPanel = (JPanel) addElement(new ControlPanel(), "tPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "north").setProperty("parent", "paramPanel").setProperty("layout", "border").getObject();
		tLabel = (JLabel) addElement(new ControlLabel(), "tLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west").setProperty("parent", "tPanel").setProperty("text", " t =").getObject();
		// Display-only time field: editable is false, so t changes here only through
		// propagateValues.
		tField = (JTextField) addElement(new ControlParsedNumberField(), "tField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center").setProperty("parent", "tPanel").setProperty("variable", "t")
				.setProperty("format", "0.0##").setProperty("editable", "false").setProperty("columns", "3").getObject();
		// Energy window at 10,483, below the orbit window, whose bottom edge is at 3 + 430 = 433,
		// so there is a 50-pixel gap. Like the orbit window it waits for reset and starts visible.
		EnergyDialogue = (JDialog) addElement(new ControlDialog(), "EnergyDialogue").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("waitForReset", "true").setProperty("title", "Energy Plot").setProperty("layout", "border")
				.setProperty("visible", "true").setProperty("location", "10,483").setProperty("size", "468,430").getObject();
		// Energy plot that autoscales both axes and adds a 10 percent margin on each.
		EnergyPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "EnergyPlottingPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "EnergyDialogue").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true")
				.setProperty("xMarginPercentage", "10").setProperty("yMarginPercentage", "10").setProperty("titleX", "Time")
				.setProperty("titleY", "Energy").getObject();
		// The four energy trails share t as x and differ only in the y variable and colour: RE
		// blue, U red, KE green, TE black.
		REtrai = (ElementTrail) addElement(new ControlTrail2D(), "REtrai").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "EnergyPlottingPanel").setProperty("inputX", "t").setProperty("inputY", "RE")
				.setProperty("norepeat", "true").setProperty("lineColor", "BLUE").getObject();
		// Trail for U against t, drawn in red to match Ulabel.
		Utrail = (ElementTrail) addElement(new ControlTrail2D(), "Utrail").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "EnergyPlottingPanel").setProperty("inputX", "t").setProperty("inputY", "U")
				.setProperty("norepeat", "true").setProperty("lineColor", "RED").getObject();
		// Remaining elements are built in createControl50, called last. Its trails and panels
		// reference EnergyPlottingPanel and EnergyDialogue, which this method creates first.
		createControl50();
	}

	// ----------------------------
	// Method to create the control
	// ----------------------------
	private void createControl50() {
		// Colour string "0,128,0,255" gives red, green, blue and alpha values, here an opaque mid
		// green; KElabel uses the same value.
		KEtrail = (ElementTrail) addElement(new ControlTrail2D(), "KEtrail").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "EnergyPlottingPanel").setProperty("inputX", "t").setProperty("inputY", "KE")
				.setProperty("norepeat", "true").setProperty("lineColor", "0,128,0,255").getObject();
		TEtrail = (ElementTrail) addElement(new ControlTrail2D(), "TEtrail").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "EnergyPlottingPanel").setProperty("inputX", "t").setProperty("inputY", "TE")
				.setProperty("norepeat", "true").setProperty("lineColor", "BLACK").getObject();
		// Row under the energy plot with four read-only label-and-field pairs: TE, RE, KE, U.
		energyPanel = (JPanel) addElement(new ControlPanel(), "energyPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "south").setProperty("parent", "EnergyDialogue").setProperty("layout", "HBOX").getObject();
		TEPanel = (JPanel) addElement(new ControlPanel(), "TEPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "energyPanel").setProperty("layout", "border").getObject();
		TElabel = (JLabel) addElement(new ControlLabel(), "TElabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west").setProperty("parent", "TEPanel").setProperty("text", " TE =").getObject();
		// Pattern "0.00E0" gives scientific notation with two decimals, so 12345.0 shows as
		// 1.23E4. editable is false, so the field only displays TE.
		TEfield = (JTextField) addElement(new ControlParsedNumberField(), "TEfield").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center").setProperty("parent", "TEPanel").setProperty("variable", "TE")
				.setProperty("format", "0.00E0").setProperty("editable", "false").setProperty("columns", "5")
				.setProperty("tooltip", "Total Energy").getObject();
		REPanel = (JPanel) addElement(new ControlPanel(), "REPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "energyPanel").setProperty("layout", "border").getObject();
		RElabel = (JLabel) addElement(new ControlLabel(), "RElabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west").setProperty("parent", "REPanel").setProperty("text", " RE =").setProperty("foreground", "BLUE")
				.getObject();
		// Read-only display of RE, in the same scientific format as TEfield.
		REfield = (JTextField) addElement(new ControlParsedNumberField(), "REfield").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center").setProperty("parent", "REPanel").setProperty("variable", "RE")
				.setProperty("format", "0.00E0").setProperty("editable", "false").setProperty("columns", "5")
				.setProperty("tooltip", "Rotational Energy").getObject();
		KEPanel = (JPanel) addElement(new ControlPanel(), "KEPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "energyPanel").setProperty("layout", "border").getObject();
		KElabel = (JLabel) addElement(new ControlLabel(), "KElabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west").setProperty("parent", "KEPanel").setProperty("text", " KE =")
				.setProperty("foreground", "0,128,0,255").getObject();
		// Read-only display of KE, in the same scientific format.
		KEfield = (JTextField) addElement(new ControlParsedNumberField(), "KEfield").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center").setProperty("parent", "KEPanel").setProperty("variable", "KE")
				.setProperty("format", "0.00E0").setProperty("editable", "false").setProperty("columns", "5")
				.setProperty("tooltip", "Kinetic Energy").getObject();
		uPanel = (JPanel) addElement(new ControlPanel(), "uPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "energyPanel").setProperty("layout", "border").getObject();
		Ulabel = (JLabel) addElement(new ControlLabel(), "Ulabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west").setProperty("parent", "uPanel").setProperty("text", " U =")
				.setProperty("foreground", "RED").getObject();
		// Read-only display of U, in the same scientific format.
		Ufield = (JTextField) addElement(new ControlParsedNumberField(), "Ufield").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center").setProperty("parent", "uPanel").setProperty("variable", "U")
				.setProperty("format", "0.00E0").setProperty("editable", "false").setProperty("columns", "5")
				.setProperty("tooltip", "Gravitational Potential Energy").getObject();
		// Velocity window at 499,3, on the same row as the orbit window, whose right edge is at 9
		// + 470 = 479, so there is a 20-pixel gap.
		VxVyDialogue = (JDialog) addElement(new ControlDialog(), "VxVyDialogue").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("waitForReset", "true").setProperty("title", "Velocity Space Plot").setProperty("layout", "HBOX")
				.setProperty("visible", "true").setProperty("location", "499,3").setProperty("size", "433,432").getObject();
		VxVyPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "VxVyPlottingPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "VxVyDialogue").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true")
				.setProperty("title", "Vx vs Vy").setProperty("titleX", "Vx").setProperty("titleY", "Vy").getObject();
		// Trail of (Vx, Vy) points. Vx and Vy are bound variables but have no input field in this
		// view.
		VxVyTrail = (ElementTrail) addElement(new ControlTrail2D(), "VxVyTrail").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "VxVyPlottingPanel").setProperty("inputX", "Vx").setProperty("inputY", "Vy")
				.setProperty("norepeat", "true").getObject();
	}

	/**
	 * Reapplies the constant properties that createControl set, such as titles, formats, colours,
	 * sizes and images. Bindings, actions, parents, layouts and window locations and sizes are not
	 * set again here. It then clears every block and calls the superclass reset last.
	 */
	public void reset() {
		getElement("OrbitPlottingFrame").setProperty("title", "Hyperion's Orbit").setProperty("visible", "true");
		getElement("InitialValuePanel").setProperty("borderType", "LOWERED_ETCHED");
		// Panels that had no constant properties beyond layout and parent are only looked up here,
		// with nothing set on them.
		getElement("lengthPanel");
		getElement("LLabel").setProperty("text", " L =");
		getElement("LField").setProperty("format", "0.0##").setProperty("columns", "3").setProperty("tooltip", "Separation between masses");
		getElement("m1Panel");
		getElement("M1Label").setProperty("text", " M1 =");
		getElement("M1Field").setProperty("format", "0.0##").setProperty("columns", "3");
		getElement("m2Panel");
		getElement("M2Label").setProperty("text", " M2 =");
		getElement("M2Field").setProperty("format", "0.0##").setProperty("columns", "3");
		getElement("xcmPabel");
		getElement("xcmLabel").setProperty("text", " xcm =");
		getElement("xcmField").setProperty("format", "0.0##").setProperty("columns", "3");
		getElement("ycmPanel");
		getElement("ycmLabel").setProperty("text", " ycm =");
		getElement("ycmFeld").setProperty("format", "0.0##").setProperty("columns", "3");
		getElement("VyPanel");
		getElement("Vy0Label").setProperty("text", " Vy0 =");
		getElement("Vy0Field").setProperty("format", "0.0##").setProperty("columns", "3");
		getElement("omegaPabel");
		getElement("Omega0Label").setProperty("text", " $\\omega$0 =");
		getElement("Omega0Field").setProperty("format", "0.0##").setProperty("columns", "3");
		// Restores the orbit plot's starting -6 to 6 limits and its axis settings, the same values
		// createControl used.
		getElement("OrbitPlottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumX", "-6")
				.setProperty("maximumX", "6").setProperty("minimumY", "-6").setProperty("maximumY", "6").setProperty("square", "true")
				.setProperty("title", "Hyperion's Orbit About Saturn").setProperty("axesType", "POLAR2").setProperty("titleX", "x position")
				.setProperty("titleY", "y position").setProperty("interiorBackground", "WHITE").setProperty("foreground", "BLACK");
		getElement("Saturn").setProperty("x", "0").setProperty("y", "0").setProperty("sizeX", "1.2").setProperty("sizeY", "1.2");
		getElement("HyperionGroup");
		getElement("rod").setProperty("sizeY", ".03").setProperty("style", "RECTANGLE").setProperty("elementposition", "CENTERED");
		getElement("M1").setProperty("fillColor", "RED");
		getElement("M2").setProperty("fillColor", "GREEN");
		getElement("cm").setProperty("sizeX", ".2").setProperty("sizeY", ".2").setProperty("fillColor", "YELLOW");
		getElement("CmTrail").setProperty("norepeat", "true");
		getElement("controlPanel").setProperty("borderType", "LOWERED_ETCHED");
		getElement("buttonsPanel");
		getElement("playPauseButton").setProperty("tooltip", "Starts and stops the simulation")
				.setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
				.setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
		getElement("StepButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")
				.setProperty("tooltip", "Advance by $\\Delta$t");
		getElement("ResetTimeButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset1.gif")
				.setProperty("tooltip", "Reset the time");
		getElement("ResetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
				.setProperty("tooltip", "Reset the simulation");
		getElement("paramPanel");
		getElement("dtPanel");
		getElement("dtLabel").setProperty("text", " $\\Delta$t =");
		getElement("dtField").setProperty("format", "0.0##").setProperty("columns", "3");
		getElement("tPanel");
		getElement("tLabel").setProperty("text", " t =");
		getElement("tField").setProperty("format", "0.0##").setProperty("editable", "false").setProperty("columns", "3");
		getElement("EnergyDialogue").setProperty("title", "Energy Plot").setProperty("visible", "true");
		getElement("EnergyPlottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true")
				.setProperty("xMarginPercentage", "10").setProperty("yMarginPercentage", "10").setProperty("titleX", "Time")
				.setProperty("titleY", "Energy");
		getElement("REtrai").setProperty("norepeat", "true").setProperty("lineColor", "BLUE");
		getElement("Utrail").setProperty("norepeat", "true").setProperty("lineColor", "RED");
		getElement("KEtrail").setProperty("norepeat", "true").setProperty("lineColor", "0,128,0,255");
		getElement("TEtrail").setProperty("norepeat", "true").setProperty("lineColor", "BLACK");
		getElement("energyPanel");
		getElement("TEPanel");
		getElement("TElabel").setProperty("text", " TE =");
		getElement("TEfield").setProperty("format", "0.00E0").setProperty("editable", "false").setProperty("columns", "5")
				.setProperty("tooltip", "Total Energy");
		getElement("REPanel");
		getElement("RElabel").setProperty("text", " RE =").setProperty("foreground", "BLUE");
		getElement("REfield").setProperty("format", "0.00E0").setProperty("editable", "false").setProperty("columns", "5")
				.setProperty("tooltip", "Rotational Energy");
		getElement("KEPanel");
		getElement("KElabel").setProperty("text", " KE =").setProperty("foreground", "0,128,0,255");
		getElement("KEfield").setProperty("format", "0.00E0").setProperty("editable", "false").setProperty("columns", "5")
				.setProperty("tooltip", "Kinetic Energy");
		getElement("uPanel");
		getElement("Ulabel").setProperty("text", " U =").setProperty("foreground", "RED");
		getElement("Ufield").setProperty("format", "0.00E0").setProperty("editable", "false").setProperty("columns", "5")
				.setProperty("tooltip", "Gravitational Potential Energy");
		getElement("VxVyDialogue").setProperty("title", "Velocity Space Plot").setProperty("visible", "true");
		getElement("VxVyPlottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("title", "Vx vs Vy")
				.setProperty("titleX", "Vx").setProperty("titleY", "Vy");
		getElement("VxVyTrail").setProperty("norepeat", "true");
		// Unblocks every variable, so the next propagateValues writes all 25 model values into the
		// view.
		__xcm_canBeChanged__ = true;
		__ycm_canBeChanged__ = true;
		__L_canBeChanged__ = true;
		__D1_canBeChanged__ = true;
		__D2_canBeChanged__ = true;
		__Vx_canBeChanged__ = true;
		__Vy0_canBeChanged__ = true;
		__Vy_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__theta_canBeChanged__ = true;
		__omega0_canBeChanged__ = true;
		__omega_canBeChanged__ = true;
		__tol_canBeChanged__ = true;
		__GMsat_canBeChanged__ = true;
		__M1_canBeChanged__ = true;
		__M2_canBeChanged__ = true;
		__MR_canBeChanged__ = true;
		__radiusRatio_canBeChanged__ = true;
		__r1_canBeChanged__ = true;
		__r2_canBeChanged__ = true;
		__U_canBeChanged__ = true;
		__KE_canBeChanged__ = true;
		__RE_canBeChanged__ = true;
		__TE_canBeChanged__ = true;
		// Superclass reset runs after the flags are cleared, so any propagation it triggers sees
		// every variable unblocked.
		super.reset();
	}

}
