// Stand-in for the old blankj utilcode RegexUtils (com.blankj.utilcode.util): text checks.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    /** A scheme, "://", then no white space, e.g. https://host/path. */
    private static final Pattern URL = Pattern.compile("[a-zA-Z][a-zA-Z0-9+.-]*://\\S+");

    private RegexUtils() {
    }

    public static boolean isURL(CharSequence input) {
        return input != null && URL.matcher(input).matches();
    }
}
