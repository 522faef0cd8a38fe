/*
 * Gives the unmarked form of Vietnamese text by Unicode decomposition, for comparing or searching
 * without tone marks.
 */
package mylibsutil.util;

import java.text.Normalizer;

public class VNCharacterUtils {
    /**
     * Strips Vietnamese accents and tone marks ("Đường phố" gives "Duong pho").
     */
    public static String removeAccent(String s) {
        if (s == null) return null;
        String decomposed = Normalizer.normalize(s, Normalizer.Form.NFD);
        // NFD leaves đ and Đ whole, since their stroke is not a combining mark, so they are
        // swapped by hand; an empty string comes back empty.
        return decomposed.replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replace('đ', 'd').replace('Đ', 'D');
    }
}
