// Stand-in for ConstraintLayout 2's Easing (not served; ConstraintLayout 1.1.3 has no motion
// package).
package easing;

public class Interpolator {
    public static Interpolator fromName(String name) {
        return null;
    }
}
