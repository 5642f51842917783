// Stand-in for ConstraintLayout 2's CurveFit (not served; ConstraintLayout 1.1.3 has no motion
// package). Also named app.motion.CountProvider in the code.
package provider;

public abstract class CountProvider {
    public abstract void getCenter(double t, float[] position, float[] slope);
}
