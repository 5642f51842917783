// Stand-in for Gson's PreJava9ReflectionAccessor (its Gson 2.8 copy here has no served match):
// makes a member accessible the plain way.
package util.access;

import java.lang.reflect.AccessibleObject;

public class LegacyAccessibilityHelper extends AccessibilityHelper {
    @Override
    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
