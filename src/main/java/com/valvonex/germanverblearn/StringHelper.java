/*
 * Small string utilities: an integer check, plus instance helpers that trim, turn underscores into
 * spaces and split on slashes.
 */
package com.valvonex.germanverblearn;

import java.util.Vector;

class StringHelper {
    public StringHelper() {}

    /**
     * Returns false instead of throwing for null, non-numeric or out-of-range text; "12" passes,
     * "1.5" fails.
     */
    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
        } catch(NumberFormatException e) {
            return false;
        } catch(NullPointerException e) {
            return false;
        }
        return true;
    }
    public String trimText(String text) {
        return text.trim();
    }

    public String underscoresToSpaces(String text) {
        return text.replace("_", " ");
    }

    public Vector<String> splitSlashes(String text) {
        Vector<String> splitText = new Vector<String>();
        // split drops trailing empty parts: "a/b/" yields two elements.
        String[] splitArray = text.split("/");

        for(String element : splitArray) {
            splitText.addElement(element);
        }

        return splitText;
    }
}
