/*
 * Turns text into an int after trimming surrounding spaces, giving 0 for null, non-numeric text
 * and numbers beyond int range.
 */
package g3.module.ezfiltermagic.core.util;

public class NumberUtil {
    /** The number written in the text, or 0 when it holds none. */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
