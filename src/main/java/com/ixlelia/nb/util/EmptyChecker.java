package com.ixlelia.nb.util;

public class EmptyChecker {

    public static boolean isNullOrEmpty(String text) {
        // Whitespace-only text counts as non-empty here.
        return text == null || text.length() == 0;
    }
}
