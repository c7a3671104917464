package cz.pellalin.planewalkie.util;

import java.util.Locale;

public class StringUtil {

    /**
     * True when text contains part, ignoring case.
     */
    public static boolean containsIgnoreCase(String text, String part) {
        return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }
}
