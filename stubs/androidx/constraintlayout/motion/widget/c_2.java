// Stand-in for ConstraintLayout 2's ViewTransition (not served; ConstraintLayout 1.1.3 has no
// motion package), minified: p / q_3 = the two tag keys.
package androidx.constraintlayout.motion.widget;

public class c_2 {
    public int p;
    public int q_3;
}
