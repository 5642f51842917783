// Stand-in for a class the shrinker merged from three libraries (none served): Firebase
// Installations' InstallationTokenResult base, Kotlin's StringsKt (isBlank/startsWith/
// regionMatches) and ConstraintLayout's KeyPosition fields. Also named app.text.KeyFrameData and
// app.motion.KeyFrameData in the code.
package installations.internal;

public abstract class KeyFrameData {
    public int framePosition;
    public int curveFit;
    public int positionType;
    public int arcMode;
    public String easing;
    public float percentWidth;
    public float percentHeight;
    public float percentX;
    public float percentY;
    public float crossPercentX;
    public float crossPercentY;

    public abstract String getToken();

    public abstract long getTokenCreationTimestamp();

    public abstract long getTokenExpirationTimestamp();

    public static boolean isBlank(CharSequence text) {
        return text.toString().trim().isEmpty();
    }

    /** startsWith$default(text, prefix, startIndex, ignoreCase, mask) */
    public static boolean startsWith(String text, String prefix, int startIndex, boolean ignoreCase, int mask) {
        return text.regionMatches(ignoreCase, startIndex, prefix, 0, prefix.length());
    }

    public static boolean regionMatches(String text, int offset, String other, int otherOffset, int length, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, offset, other, otherOffset, length);
    }
}
