/*
 * Thin wrapper around java.util.regex.Pattern. The pattern is compiled once in the constructor, so
 * invalid syntax throws PatternSyntaxException there.
 */
package app.text;

import app.util2.CollectionUtils;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class Regex implements Serializable
{
    public final Pattern nativePattern;

    public Regex(final String s) {
        final Pattern pattern = Pattern.compile(s);
        CollectionUtils.requireNonNullMessage(pattern, "Pattern.compile(pattern)");
        this.nativePattern = pattern;
    }

    public final boolean matches(final CharSequence charSequence) {
        CollectionUtils.requireParameterNonNull(charSequence, "input");
        // Requires the whole input to match, not just part of it. toString below returns the
        // pattern source.
        return this.nativePattern.matcher(charSequence).matches();
    }

    @Override
    public String toString() {
        final String string = this.nativePattern.toString();
        CollectionUtils.requireNonNullMessage(string, "nativePattern.toString()");
        return string;
    }
}
