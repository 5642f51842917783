// Stand-in for Gson's UnsafeReflectionAccessor (its Gson 2.8 copy here has no served match):
// makes a member accessible the plain way.
package util.access;

import java.lang.reflect.AccessibleObject;

public class ModernAccessibilityHelper extends AccessibilityHelper {
    @Override
    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
