/*
 * Chooses one accessibility helper, when the class loads, based on the running Java major version.
 */
package util.access;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityHelper {
   public static final AccessibilityHelper INSTANCE;

   public abstract void makeAccessible(AccessibleObject object);

   static {
      // Versions below 9, such as 8, get the legacy helper.
      INSTANCE = JavaVersion.getMajorJavaVersion() < 9 ? new LegacyAccessibilityHelper() : new ModernAccessibilityHelper();
   }
}
