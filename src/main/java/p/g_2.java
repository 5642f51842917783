package p;

/**
 * The shrinker's outline holder for a string builder tail: appends two parts and returns the text.
 */
public class g_2 {

    public static String c(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
