/*
 * Delegates to Pattern.matches, which compiles the expression on every call and succeeds only when
 * the entire input matches, not a substring.
 */
package lib.base.core.util.regex;

import java.util.regex.Pattern;

/**
 * Whole-text regular expression checks.
 */
public final class RegexUtils {
    private RegexUtils() {
    }

    /** Whether the whole input matches the regular expression; null input never does. */
    public static boolean matches(String input, String regex) {
        return input != null && Pattern.matches(regex, input);
    }
}
