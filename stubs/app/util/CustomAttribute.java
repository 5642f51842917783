// Stand-in for ConstraintLayout 2's ConstraintAttribute (not served; ConstraintLayout 1.1.3 has no
// such public class).
package app.util;

public class CustomAttribute {
    public boolean isAnimatable() {
        return false;
    }
}
