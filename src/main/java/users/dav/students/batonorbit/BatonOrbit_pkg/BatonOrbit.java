package users.dav.students.batonorbit.BatonOrbit_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;

public class BatonOrbit extends Model {

	public BatonOrbitSimulation _simulation = null;
	public BatonOrbitView _view = null;
	public BatonOrbit _model = this;

    // ------------------------------
	// Strings for html Pages
	// ------------------------------

	private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>(); 

	static {
		__translatorUtil = new TranslatorUtil();
	}
	
	public static void _addHtmlPageInfo(String pageName,String localeName,String displayName,String fname) {
		// Get or create Set
		Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(pageName);
		if (pageSet==null) { pageSet = new HashSet<HtmlPageInfo>(); __htmlPagesMap.put(pageName,pageSet); 
			                           }
		LocaleItem locale = LocaleItem.getLocaleItem(localeName);
		// The set for the page is created even when the locale name does not resolve. Only the
		// entry itself is skipped.
		if (locale!=null) pageSet.add(new HtmlPageInfo(locale,displayName,fname));
	}
	
	/**
	 * An exact locale match wins. Otherwise the entry for the default locale is returned, and null
	 * if the page is unknown or has neither.
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo(String pageName,LocaleItem locale) {
		// Get Set
		Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(pageName);
		if (pageSet==null) return null;
		// Get the Info
		HtmlPageInfo defaultLocaleInfo = null;
		for (HtmlPageInfo info : pageSet) {
			if (info.getLocaleItem().isDefaultItem()) defaultLocaleInfo = info;
			if (info.getLocaleItem().equals(locale)) return info;
		}
		// The default locale
		return defaultLocaleInfo;
	}
	
	public HtmlPageInfo _getHtmlPageInfo(String pageName,LocaleItem locale) {
		return BatonOrbit._getHtmlPageClassInfo(pageName,locale);
	}
	
    // ------------------------------
	// Class info
	// ------------------------------
	
	public static String _getEjsModel() { return "/users/dav/students/batonorbit/BatonOrbit.ejs"; }
	public static String _getModelDirectory() { return "users/dav/students/batonorbit/"; }
	
	public static Dimension _getEjsAppletDimension() { return new Dimension(470,453); }
	
	/**
	 * Duplicate paths collapse in the Set.
	 */
	public static Set<String> _getEjsResources() {
		Set<String> allResources = new HashSet<String>();
        allResources.add("/users/dav/students/batonorbit/MR=20orbit.jpg");
        allResources.add("/users/dav/students/batonorbit/RE-5energy.jpg");
        allResources.add("/users/dav/students/batonorbit/Final Project/Poster-2ndDiagram.jpg");
        allResources.add("/users/dav/students/batonorbit/Final Project/Poster-diagram2.jpg");
        allResources.add("/users/dav/students/batonorbit/Final Project/Newtonian-Orbit.jpg");
        allResources.add("/users/dav/students/batonorbit/RE-1.jpg");
        allResources.add("/users/dav/students/batonorbit/Final Project/Newtonian-Orbit.jpg");
        allResources.add("/users/dav/students/batonorbit/Final Project/Poster-2ndDiagram.jpg");
        allResources.add("/users/dav/students/batonorbit/Final Project/Poster-diagram2.jpg");
		return allResources;
	}
	
	public static boolean _common_initialization(String[] args) {
		
		// Process special arguments
		String lf = null; boolean decorate = true;
		if (args!=null) {
			for (int k=0; k<args.length; k++) {
				// "-_lookAndFeel" consumes the following argument as its value.
				if (args[k].equals("-_lookAndFeel")) lf = args[++k];
				else if (args[k].equals("-_decorateWindows")) decorate = true;
				else if (args[k].equals("-_doNotDecorateWindows")) decorate = false;
				}
		}
		if (lf!=null) {
			OSPRuntime.setLookAndFeel(decorate,lf);
		}
		
		// add the model directory to the search path
		ResourceLoader.addSearchPath(_getModelDirectory());
		
		// Set the path to the library
		boolean pathSelected = false;
		try { // try and get ejs path
			if (System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("C:/Users/user/ejs/EJS_4.3.7/bin/config/"); pathSelected = true;
				}
		} catch(Exception ignored) { }
		
		// set default screen
		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } 
    	catch (Exception e) { }
		
		// The same library path is used whether or not the osp_ejs property is present.
		if (!pathSelected) Simulation.setPathToLibrary("C:/Users/user/ejs/EJS_4.3.7/bin/config/");
		
		// Add HTML pages
		_addHtmlPageInfo("Model Description","_default_","Model Description","./BatonOrbit_Intro 1.html");
		_addHtmlPageInfo("Chaotic Orbits","_default_","Chaotic Orbits","./BatonOrbit_Intro 2.html");
		
		return true;
	}
	
	public static void main(String[] args) {
		if (!_common_initialization(args)) {
	    	if (OSPRuntime.isLauncherMode()) return;
	    	System.exit(-1);
		}
		new BatonOrbit(args);
	}

	public static JComponent getModelPane(String[] args,JFrame parent) {
		if (!_common_initialization(args)) return null;
		BatonOrbit model = new BatonOrbit("OrbitPlottingFrame",parent,null,null,args,true);
		// The model is built with that window as the view name, and its component is returned for
		// embedding.
		return (JComponent) model._getView().getComponent("OrbitPlottingFrame");
	}
	
    // ------------------------------
	// Instance related info
	// ------------------------------
	
	public BatonOrbit() { this(null,null,null,null,null,false); }
	public BatonOrbit(String[] args) { this(null,null,null,null,args,true); }
	public BatonOrbit(String viewName,Frame frame,URL codeBase,LauncherApplet applet,String[] args,boolean hasFrame) { 
		// Windows stay hidden while the simulation is built and the arguments are applied. They
		// are released afterwards.
		ControlWindow.setKeepHidden(true);
		// Store information about the runtime env here
		__theArguments = args; __theApplet = applet;
		
		DecimalFormat aNumberFormat;
    	NumberFormat theNumberFormat = NumberFormat.getInstance();
    	if (theNumberFormat instanceof DecimalFormat) {
			aNumberFormat = (DecimalFormat) theNumberFormat;
			DecimalFormatSymbols aSymbol = aNumberFormat.getDecimalFormatSymbols();
			aSymbol.setDecimalSeparator('.'); 
	    	}
  		
		_simulation = new BatonOrbitSimulation(this,viewName,frame,codeBase,hasFrame);
		_view = (BatonOrbitView)_simulation.getView();
		_simulation.processArguments(args);
		ControlWindow.setKeepHidden(false);
		
	}

	public String _getClassEjsModel() { return _getEjsModel(); }
	public Set<String> _getClassEjsResources() { return _getEjsResources(); }
	public String _getClassModelDirectory() { return _getModelDirectory(); }
	
	// ------------------------------
	// Instance methods
	// ------------------------------
	
	public View _getView() { return _view; }
	public Simulation _getSimulation() { return _simulation; }

	public int _getPreferredStepsPerDisplay() { return 1; }

	public void _resetModel() {
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		xcm = 5.;
		ycm = 0;
		L = 0.8;
		Vx = 0;
		Vy0 = 2;
		Vy = Vy0;
		t = 0;
		dt = 0.05;
		theta = Math.PI/2;
		omega0 = 0.3;
		omega = omega0;
		tol = 1e-6;
		// 4π² makes a unit-mass circular orbit of radius 1 have period 1. At xcm=5 the circular
		// speed is 2π/√5≈2.81, so Vy0=2 starts below it.
		GMsat = 4*Math.PI*Math.PI;
		M1 = 1.;
		M2 = 1.;
		MR = M1/M2;
		radiusRatio = Math.pow(MR, 0.333);
		r1 = 0.4;
		r2 = 0.4;
		// A new ODE object replaces the old solver and its registration. D1 and D2 are not set
		// here but in _initialization1.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	public void _initializeSolvers() {
		for (EJSODE ode : _privateOdesList.values()) ode.initializeSolver();
	}

	public void _initializeModel() {
		__shouldBreak = false;
		if (_isEnabled_initialization1) _initialization1();
		if (__shouldBreak) return;
		_initializeSolvers();
	}

	public void _automaticResetSolvers() {
		_ODEi_evolution1.automaticResetSolver();
	}

	public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
	}

	public void _stepModel() {
		__shouldBreak = false;
		if (_isEnabled_evolution1) _ODEi_evolution1.step();
	}

	public void _updateModel() {
		__shouldBreak = false;
		if (_isEnabled_constraints1) _constraints1();
		if (__shouldBreak) return;
	}

	public void _freeMemory() {
		_ODEi_evolution1 = null;
		System.gc();
	}

	// ODEs registered by page name
	protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();

	public EJSODE _getODE(String odeName) {
		// A null name makes the Hashtable lookup throw, and that returns null here. An unknown
		// name makes the next two methods fail on null and report instead.
		try { return _privateOdesList.get(odeName); }
		catch (Exception exc) { return null; }
	}

	public ODEInterpolatorEventSolver _getEventSolver(String odeName) {
		try { return _privateOdesList.get(odeName).getEventSolver(); }
		catch (Exception exc) { return null; }
	}

	public void _setSolverClass(String odeName, Class<?> solverClass) {
		try { _privateOdesList.get(odeName).setSolverClass(solverClass); }
		catch (Exception exc) { System.err.println("There is no ODE with this name "+odeName); }
	}

	public String _setSolverClass(String odeName, String solverClassName) {
		if (solverClassName==null) {
			System.err.println("Null solver class name!");
			return null;
		}
		try { return _privateOdesList.get(odeName).setSolverClass(solverClassName); }
		catch (Exception exc) {
			System.err.println("There is no ODE with this name "+odeName);
			return null;
		}
	}
	
	// Variable declarations
    public double xcm = 5.;
    public double ycm = 0;
    public double L = 0.8;
    public double D1 ;
    public double D2 ;
    public double Vx = 0;
    public double Vy0 = 2;
    public double Vy = Vy0;
    public double t = 0;
    public double dt = 0.05;
    public double theta = Math.PI/2;
    public double omega0 = 0.3;
    public double omega = omega0;
    public double tol = 1e-6;
    public double GMsat = 4*Math.PI*Math.PI;
    public double M1 = 1.;
    public double M2 = 1.;
    public double MR = M1/M2;
    public double radiusRatio = Math.pow(MR, 0.333);
    public double r1 = 0.4;
    public double r2 = 0.4;
    public double U;
    public double KE;
    public double RE;
    public double TE;
    
    private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;
	private _ODE_evolution1 _ODEi_evolution1;

	public void _setPageEnabled (String pageName, boolean enabled) { // enables or disables all actions on specified page
		boolean pageFound = false;
		if ("D1/D2 Calculation".equals(pageName)) { pageFound = true; 
			_isEnabled_initialization1 = enabled; 
		}
		
		if ("ODE page".equals(pageName)) { pageFound = true;
			_isEnabled_evolution1 = enabled;
			// Toggling the ODE page forces a reinitialize so the solver restarts from the current
			// variables.
			_automaticResetSolvers();
		}
		if ("Energy".equals(pageName)) {pageFound = true;
			_isEnabled_constraints1 = enabled;
		}
		
		// Unknown names only print a warning, and no flag changes.
		if (!pageFound) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
	} // End of _setPageEnabled()
	
    public void _initialization1() {
		MR = M1/M2;
		radiusRatio = Math.pow(MR, 0.333);
		// Display radii only. The heavier mass keeps 0.4 and the other is scaled by about the cube
		// root of the mass ratio. Example: MR=8 gives r1=0.4, r2≈0.2.
		if (radiusRatio>1) {
			r1 = 0.4; r2 = 0.4/radiusRatio; 
		} else {
			r1 = 0.4*radiusRatio; r2 = 0.4;
			
		}
		// Splits L so the CM lies between the masses with M1*D1 == M2*D2 and D1+D2 == L. Example:
		// MR=1, L=0.8 gives D1=D2=0.4. These must be set before the first step, since getRate
		// reads them.
		D1 = L*(1/(MR+1)); D2 = L*(MR/(MR+1));
		
	}

	private class _ODE_evolution1 implements EJSODE {
		// Solver related attributes
		private ODESolverInterpolator __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		private boolean __mustInitialize = true;
		private boolean __isEnabled = true;
		private boolean __mustUserReinitialize = false, __mustReinitialize = true;
		
		_ODE_evolution1() {
			__solverClass = CashKarp45.class; // Use preferred solver...
			__instantiateSolver();
			// Each new instance replaces the "ODE page" entry, so _getODE and the solver setters
			// always reach the one made by the latest _resetModel.
			_privateOdesList.put("ODE page",this);
		}
		
		public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }
		
		public void setSolverClass(Class<?> aClass) { __solverClass = aClass; __instantiateSolver(); }
		
		/**
		 * Matching is by substring on the lowercased name, and the first matching branch wins. So
		 * "eulerrichardson" picks EulerRichardson, any "runge" picks RK4, "fehl" with a 7 picks
		 * Fehlberg78, and "dopri" with an 8 picks Dopri853. An unmatched name returns null and
		 * leaves the solver unchanged.
		 */
		public String setSolverClass(String solverName) {
			String pkgName = "org.opensourcephysics.numerics.";
			String solver = solverName.trim().toLowerCase();
			String numSolver;
			if (solver.indexOf("euler")>=0) {   // Euler solvers 
				if (solver.indexOf("rich")>=0) numSolver = pkgName+"rk.EulerRichardson"; 
				else   						   numSolver = pkgName+"rk.Euler";
			} else if (solver.indexOf("verlet")>=0) {   // Velocity Verlet solver
				numSolver = pkgName+"symplectic.VelocityVerlet";
			} else if (solver.indexOf("runge")>=0) {    // Runge Kutta solvers
				numSolver = pkgName+"rk.RK4";

			} else if (solver.indexOf("rk4")>=0) {
				numSolver = pkgName+"rk.RK4";
			} else if (solver.indexOf("boga")>=0) {
				numSolver = pkgName+"rk.BogackiShampine23";
			} else if (solver.indexOf("cash")>=0) {
				numSolver = pkgName+"rk.CashKarp45";
			} else if (solver.indexOf("fehl")>=0) {  // Fehlberg solvers
				if (solver.indexOf("7")>=0) numSolver = pkgName+"rk.Fehlberg78";
				else                        numSolver = pkgName+"rk.Fehlberg8";
			} else if (solver.indexOf("dorm")>=0 || solver.indexOf("dopri")>=0) { // Prince-Dormand solvers
				if (solver.indexOf("8")>=0)  numSolver = pkgName+"rk.Dopri853"; 
				else                         numSolver = pkgName+"rk.Dopri5"; 
			} else if (solver.indexOf("radau")>=0) {  // Radau solver
				numSolver = pkgName+"rk.Radau5";
			} else if (solver.indexOf("qss")>=0) {
				numSolver = pkgName+"qss.Qss3";
			} else {
				System.err.println("There is no solver with this name "+solver);
				return null;
			}
			try {
				setSolverClass(Class.forName(numSolver));
			} catch (Exception exc) {
				exc.printStackTrace();
			}
			return numSolver;
		}
		
		private void __instantiateSolver() {
			// A fresh zero-filled array of 7, one slot per state variable, so the following
			// __pushState flags a reinitialize for any nonzero variable.
			__state = new double[7]; // Default size so we initialize the solver (just the state; no private variables)
			__pushState(); // Copy the variables to the state
			try {
				Class<?>[] cons = new Class[] {ODE.class};
				Object[] args = new Object[] {this};
				// The solver class must have a public constructor taking an ODE. On failure the
				// stack trace is printed and the event solver below wraps whatever __solver holds.
				__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(cons).newInstance(args);
			} catch(Exception exc) { 
				exc.printStackTrace();
			}
			__eventSolver = new ODEInterpolatorEventSolver(__solver);
			// Defers initializeSolver to the next step, so a solver swapped mid-run picks up the
			// current dt and tol.
			__mustInitialize = true;
		}


		
		public void setEnabled(boolean enabled) { __isEnabled = enabled; }
		
		/* Methods needed for the interface ODE */
		public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
		
		/* Methods needed for the interface EJSODE */
		public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }
		
		/* Methods needed for the interface EJSODE */
		public boolean isAccelerationIndependentOfVelocity() { return false; }

		/**
		 * Clears all events and restarts the solver at dt, with an internal-step cap of 10000 and
		 * equal absolute and relative tolerances.
		 */
		public void initializeSolver() {
			__pushState(); // Copy the variables to the state
			__eventSolver.removeAllEvents();
			__eventSolver.initialize(dt); // Restart the solver with selected step size (empty private variables)
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(tol,tol);
			__mustReinitialize = true;
			__mustInitialize = false;
		}

		private void __pushState() {
			int p = 0;
			// Any model variable that differs from its slot flags a reinitialize, so edits made
			// between steps, such as a reset of t or theta, reach the solver. Slot order theta,
			// omega, xcm, ycm, Vx, Vy, t must match getRate and the copy-back in __privateStep.
			if (__state[p]!=theta) __mustReinitialize = true;
			__state[p++] = theta;
			if (__state[p]!=omega) __mustReinitialize = true;
			__state[p++] = omega;
			if (__state[p]!=xcm) __mustReinitialize = true;
			__state[p++] = xcm;
			if (__state[p]!=ycm) __mustReinitialize = true;
			__state[p++] = ycm;
			if (__state[p]!=Vx) __mustReinitialize = true;
			__state[p++] = Vx;
			if (__state[p]!=Vy) __mustReinitialize = true;
			__state[p++] = Vy;
			if (__state[p]!=t) __mustReinitialize = true;
			__state[p++] = t;
		}
		
		public void resetSolver() { __mustUserReinitialize = true; }
		public void automaticResetSolver() { __mustReinitialize = true; }
		
		private void __errorAction() {
			if (__ignoreErrors) return;
			System.err.println (__eventSolver.getErrorMessage());
			int option = JOptionPane.showConfirmDialog(
				_view.getComponent(_simulation.getMainWindow()), 
				Simulation.getEjsString("ODEError.Continue"), 
				Simulation.getEjsString("Error"),
				JOptionPane.YES_NO_CANCEL_OPTION);
			// YES ignores all later errors. CANCEL pauses the model. Any other answer leaves
			// errors reported again on the next failure.
			if (option==JOptionPane.YES_OPTION) { // continue and ignore errors
				__ignoreErrors = true;
			} else if (option==JOptionPane.CANCEL_OPTION) { // pause model
				_pause();
			} // else user has chosen to see the error again (ignoreErrors = false)
			// Forces a fresh reinitialize from the current variables on the next step.
			__mustReinitialize = true;
		}
	

		public double step() { return __privateStep(false); }

		public double solverStep() { return __privateStep(true); }
		
		private double __privateStep(boolean maxStep) { // Max step evolves the solver with its suggested step size.
			if(!__isEnabled) return 0;
			// With dt 0 nothing advances and the returned step is 0.
			if (dt==0) return 0; // Do not waste time
			if (__mustInitialize) { initializeSolver(); } // Initialize the solver
			// dt, internal step and tol are reapplied on every step, so edits to those fields take
			// effect without a reinitialize.
			__eventSolver.setStepSize(dt); // Make this step size
			__eventSolver.setInternalStepSize(dt); // Make the internal step size is also this step size (otherwise it crashes)
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(tol,tol);
			__pushState(); // Copy the model variables to the state vector
			// A user reset takes precedence and also clears the automatic flag, so at most one
			// reinitialize runs per step.
			if (__mustUserReinitialize) {
				__eventSolver.userReinitialize();
				__mustUserReinitialize = false;
				__mustReinitialize =false;
				if (__eventSolver.getErrorCode()!=0) __errorAction();
			} else if (__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
				if (__eventSolver.getErrorCode()!=0) __errorAction();
			}
			double dtTaken = 0;
			if (maxStep) dtTaken = __eventSolver.maxStep();
			else dtTaken = __eventSolver.step();
			// Copy the solver's new state back into the model fields, in the same order as
			// __pushState.
			int p = 0;
			theta = __state[p++];
			omega = __state[p++];
			xcm = __state[p++];
			ycm = __state[p++];
			Vx = __state[p++];
			Vy = __state[p++];
			t = __state[p++];
			if (__eventSolver.getErrorCode()!=0) __errorAction();
			return dtTaken;
		}
		
		public double[] getState() { return __state; }
		
		public void getRate(double[]state,double[]rate) { // The rhs of ODEs or state rate (do not invoke another model method: will crash JVM)
			// Only a default. The time slot is overwritten with 1 at the end.
			rate[rate.length-1] = 0; // Last element of rate is the time rate
			int p = -1;
			double x1;                        // location of first point x1 = xcm + D1*cos(theta)
			double y1;                        // location of first point y1 = ycm + D1*sin(theta)
			double x2;                        // location of second point x2 = xcm - D2*cos(theta)
			double y2;                        // location of second point y2 = ycm - D2*sin(theta)
			double dist1;
			double dist2;
			double forceX;
			double forceY;
			double acmx;
			double acmy;
			double f1;
			double f2;
			double f3;
			double f4;
			double I;
			double torque;
			// Reads from the given state, not the model fields, because the solver calls this with
			// trial states inside a step. D1, D2, GMsat, M1 and M2 still come from the model.
			double theta = state[++p]; // angle
			double omega = state[++p]; // angular speed
			double xcm = state[++p]; // x-location of center of mass
			double ycm = state[++p]; // y-location of center of mass
			double Vx = state[++p]; // x-velocity of center of mass
			double Vy = state[++p]; // y-velocity of center of mass
			double t = state[++p]; // Time 
			x1 = xcm + D1*Math.cos(theta); // compute x1
			y1 = ycm + D1*Math.sin(theta); // compute y1
			x2 = xcm - D2*Math.cos(theta); // compute x2
			y2 = ycm - D2*Math.sin(theta); // compute y2
			dist1 = Math.sqrt(x1*x1+y1*y1);   // Calculate R1
			dist2 = Math.sqrt(x2*x2+y2*y2);   // Calculate R2
			// Calculate x and y components of the gravitational forces on both masses
			f1 = -x1*GMsat*M1/(dist1*dist1*dist1); //  x -component of force on mass 1
			f2 = -y1*GMsat*M1/(dist1*dist1*dist1); //  y -component of force on mass 1
			f3 = -x2*GMsat*M2/(dist2*dist2*dist2); //  x -component of force on mass 2
			f4 = -y2*GMsat*M2/(dist2*dist2*dist2); //  y -component of force on mass 2
			forceX = (f1 + f3);                // total x force
			forceY = (f2 + f4);                // total y force
			
			acmx=forceX/(M1+M2);                // X-acceleration of the CM
			acmy=forceY/(M1+M2);                // Y-acceleration of the CM
			
			// Torque about the CM from the lever arms of both masses
			double d1x = D1*Math.cos(theta);
			double d1y = D1*Math.sin(theta);
			double d2x = -D2*Math.cos(theta);
			double d2y = -D2*Math.sin(theta);
			torque = -(f1*d1y - f2*d1x) + -(f3*d2y - f4*d2x);
			// With M1*D1 == M2*D2 this is the moment of inertia about the CM. Example: M1=2, M2=1,
			// L=0.8 gives D1≈0.267, D2≈0.533 and I≈0.427.
			I = (M1*D1*D1+M2*D2*D2);
			// Order of the state: theta, omega, xcm, ycm, Vx, Vy, t
			p = -1;
			rate[++p] = omega;
			rate[++p] = torque/I;
			rate[++p] = Vx;
			rate[++p] = Vy;
			rate[++p] = acmx;
			rate[++p] = acmy;
			rate[++p] = 1; // For time : dt/dt = 1
		}
	}

    public void _constraints1() {
		double x1;                           // location of first point x1 = xcm + D1*cos(theta)
		double y1;                           // location of first point y1 = ycm + D1*sin(theta)
		double x2;                           // location of second point x2 = xcm - D2*cos(theta)
		double y2;                           // location of second point y2 = ycm - D2*sin(theta)
		x1 = xcm + D1*Math.cos(theta);       // compute x1
		y1 = ycm + D1*Math.sin(theta);       // compute y1
		x2 = xcm - D2*Math.cos(theta);       // compute x2
		y2 = ycm - D2*Math.sin(theta);       // compute y2
		double dist1 = Math.sqrt(x1*x1+y1*y1);         // Calculate R1
		double dist2 = Math.sqrt(x2*x2+y2*y2);         // Calculate R2
		U = (-GMsat*M1/dist1)+(-GMsat*M2/dist2);   // Calculate U
		double speed = Math.sqrt(Vx*Vx+Vy*Vy);
		KE = 0.5*(M1+M2)*speed*speed;    // calculating kinetic energy
		RE = 0.5*(M1*D1*D1+M2*D2*D2)*(omega*omega);  // calculate rotational energy
		TE = U + KE+RE;                      // adding rotational, kinetic and potential energy together 
	}

	/**
	 * Only t, theta and Vx are reset, and D1/D2 are recomputed. xcm, ycm, Vy and omega keep their
	 * current values. The model is paused first so the solver cannot step while the derived values
	 * change.
	 */
	public void resetTime() {                // Reset time back to 0 and theta back to pi/2
		_pause();
		MR = M1/M2;
		radiusRatio = Math.pow(MR, 0.333);
		  if (radiusRatio>1) {
			r1 = 0.4; r2 = 0.4/radiusRatio; 
		} else {
			r1 = 0.4*radiusRatio; r2 = 0.4;
			
		}
		D1 = L*(1/(MR+1)); D2 = L*(MR/(MR+1));
		t = 0;                               // reset time, theta and Vx
	    theta = Math.PI/2;
		Vx = 0;
		_view.clearData();
	}
	
	public void _method_for_LField_action() {                //Max and min of L
		// Field edits are clamped into range and then restart time. L is kept within [tol, 10].
		L = Math.min(10,L);
		L = Math.max(tol,L);
		resetTime();
	}
	
	public void _method_for_M1Field_action() {               // Max and min of M1
		M1 = Math.min(1e3,M1);
		M1 = Math.max(tol,M1);
		resetTime();
	}
	public void _method_for_M2Field_action() {               //Max and min of M2
		M2 = Math.min(1e3,M2);
		M2 = Math.max(tol,M2);
		resetTime();
	}
	public void _method_for_xcmField_action() {              //Max and min of xcm
		// The CM coordinates are kept strictly positive, in [1e-5, 100].
		xcm = Math.min(1e2,xcm);
		xcm = Math.max(1e-5,xcm);
		resetTime();
	}
	public void _method_for_ycmFeld_action() {								 //Max and min of ycm
		ycm = Math.min(1e2,ycm);
		ycm = Math.max(1e-5,ycm);
		resetTime();
	}
	public void _method_for_Vy0Field_action() {              //Max and min of Vy0
		Vy0 = Math.min(1e2,Vy0);
		Vy0 = Math.max(-1e2,Vy0);
		Vy = Vy0;
		resetTime();
	}
	
	public void _method_for_Omega0Field_action() {           //Max and min of Omega0
		omega0 = Math.min(1e2,omega0);
		omega0 = Math.max(-1e2,omega0);
		omega = omega0;
		resetTime();
	}
	
	public double _method_for_rod_x() {
		// The rod runs from -D2 to D1 along the body axis, so its centre sits at (D1-D2)/2 = L/2 -
		// D2.
		return L / 2 - D2;
	}    // Position of the rod

	public double _method_for_rod_sizeX() {
		return -L;
	}      // Length of rod between satellites

	public double _method_for_M2_x() {
		// M2 sits opposite M1, at distance D2 from the CM.
		return -D2;
	}     // Position of the M2 satellite 

	public void _method_for_playPauseButton_actionOn() {     // plays the model
		_play();
	}

	public void _method_for_playPauseButton_actionOff() {    // pauses the model
		_pause();
	}

	public void _method_for_StepButton_action() {            // steps through model 
		_step();
	}

	public void _method_for_ResetTimeButton_action() {       // Calls "resetTime" method and places time back to 0
		resetTime();
	}

	public void _method_for_ResetButton_action() {           // Resets the whole model
		_reset();
	}
	
	public void _method_for_dtField_action() {               // Max and min of dt
		// dt is kept within [0.0001, 10], so the field never yields the dt==0 no-op.
		dt=Math.min(10,dt);
		dt=Math.max(0.0001,dt);
		resetTime();
	}
}
