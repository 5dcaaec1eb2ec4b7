package com.game.pianofans.support;

/**
 * Text helpers for the song titles.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Capitalises each space-separated word, e.g. "fush te vas" gives "Fush Te Vas".
     */
    public static String format(String text) {
        StringBuilder out = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = c == ' ';
        }
        return out.toString();
    }
}
