// Stand-in for ConstraintLayout 2's ConstraintSet (minified; ConstraintLayout 1.1.3, the served
// one, keeps Constraint private and has no Motion part): the fields WidgetMotionState reads.
package androidx.constraintlayout.widget;

import java.util.HashMap;

import app.util.CustomAttribute;

public class a_2 {
    /** Constraint: c = propertySet, d = motion, e = transform, g = custom attributes. */
    public static class a_3 {
        public PropertySet c;
        public c_2 d;
        public Transform e;
        public HashMap<String, CustomAttribute> g;
    }

    /** Motion: d = transition easing, e = path arc, b = animate-relative-to, f = draw path. */
    public static class c_2 {
        public String d;
        public int b;
        public int c;
        public int e;
        public int f;
        public float i;
    }

    public static class PropertySet {
        public float e;
    }

    public static class Transform {
        public float B;
    }
}
