/*
 * Builds a fixed, ordered list of text style presets, each an MTStyles with a text color, stroke
 * width, stroke color, shadow color and shadow offset. Callers read the presets through
 * getStylesArrayList, which returns the same list object this instance holds. The static
 * ClearStyles helper works on its own and strips foreground color spans from a string.
 */
package g3.moduletextonphoto.entities;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;

public class MTManagerStyles {
    /**
     * A preset's position here is its index, so inserting, removing or reordering the adds in the
     * constructor changes which preset any index refers to.
     */
    ArrayList<MTStyles> stylesArrayList = new ArrayList<>();
    private String FONT_NAME = "";

    /**
     * Adds 21 presets, indices 0 to 20, and sets only the same five MTStyles fields on each; the
     * context parameter is not read.
     */
    public MTManagerStyles(Context context) {
        // Indices 0 to 5 all use stroke width 2 and shadow offset 3, differing only in their text,
        // stroke and shadow colors.
        MTStyles textData = new MTStyles();
        textData.textColor = Color.WHITE;
        textData.strokeWidth = 2;
        textData.strokeColor = Color.BLUE;
        textData.shadowColor = Color.BLACK;
        textData.shadowDxDy = 3;
        stylesArrayList.add(textData);

        MTStyles textData1 = new MTStyles();
        textData1.textColor = Color.RED;
        textData1.strokeWidth = 2;
        textData1.strokeColor = Color.BLUE;
        textData1.shadowColor = Color.YELLOW;
        textData1.shadowDxDy = 3;
        stylesArrayList.add(textData1);

        MTStyles textData2 = new MTStyles();
        textData2.textColor = Color.RED;
        textData2.strokeWidth = 2;
        textData2.strokeColor = Color.RED;
        textData2.shadowColor = Color.BLACK;
        textData2.shadowDxDy = 3;
        stylesArrayList.add(textData2);

        MTStyles textData3 = new MTStyles();
        textData3.textColor = Color.YELLOW;
        textData3.strokeWidth = 2;
        textData3.strokeColor = Color.BLUE;
        textData3.shadowColor = Color.BLACK;
        textData3.shadowDxDy = 3;
        stylesArrayList.add(textData3);

        MTStyles textData4 = new MTStyles();
        textData4.textColor = Color.RED;
        textData4.strokeWidth = 2;
        textData4.strokeColor = Color.CYAN;
        textData4.shadowColor = Color.YELLOW;
        textData4.shadowDxDy = 3;
        stylesArrayList.add(textData4);

        MTStyles textData5 = new MTStyles();
        textData5.textColor = Color.RED;
        textData5.strokeWidth = 2;
        textData5.strokeColor = Color.BLUE;
        textData5.shadowColor = Color.YELLOW;
        textData5.shadowDxDy = 3;
        stylesArrayList.add(textData5);

        MTStyles textData6 = new MTStyles();
        textData6.textColor = Color.rgb(229, 229, 229);
        // 1 * 0 evaluates to 0, so index 6, light grey text, has zero stroke width despite its
        // white stroke color.
        textData6.strokeWidth = 1 * 0;
        textData6.strokeColor = Color.WHITE;
        textData6.shadowColor = Color.BLACK;
        textData6.shadowDxDy = 3;
        stylesArrayList.add(textData6);

        // Indices 7 to 9 share stroke width 1, the dark stroke rgb(51, 0, 0) and offset 3. Index 9
        // is the only one of the three with a white shadow.
        MTStyles feverStyles = new MTStyles();
        feverStyles.textColor = Color.rgb(255, 108, 0);
        feverStyles.strokeWidth = 1;
        feverStyles.strokeColor = Color.rgb(51, 0, 0);
        feverStyles.shadowColor = Color.BLACK;
        feverStyles.shadowDxDy = 3;
        stylesArrayList.add(feverStyles);
        MTStyles feverStyles2 = new MTStyles();
        feverStyles2.textColor = Color.rgb(255, 246, 0);
        feverStyles2.strokeWidth = 1;
        feverStyles2.strokeColor = Color.rgb(51, 0, 0);
        feverStyles2.shadowColor = Color.BLACK;
        feverStyles2.shadowDxDy = 3;
        stylesArrayList.add(feverStyles2);
        MTStyles feverStyles3 = new MTStyles();
        feverStyles3.textColor = Color.rgb(228, 64, 0);
        feverStyles3.strokeWidth = 1;
        feverStyles3.strokeColor = Color.rgb(51, 0, 0);
        feverStyles3.shadowColor = Color.WHITE;
        feverStyles3.shadowDxDy = 3;
        stylesArrayList.add(feverStyles3);

        // Indices 10 and 11 use the heavier stroke width 3 with shadow offset 7; index 11 is
        // declared with the name feverStyles10, so variable names do not match list positions.
        MTStyles feverStyles4 = new MTStyles();
        feverStyles4.textColor = Color.WHITE;
        feverStyles4.strokeWidth = 3;
        feverStyles4.strokeColor = Color.rgb(255, 0, 0);
        feverStyles4.shadowColor = Color.BLACK;
        feverStyles4.shadowDxDy = 7;
        stylesArrayList.add(feverStyles4);


        MTStyles feverStyles10 = new MTStyles();
        feverStyles10.textColor = Color.RED;
        feverStyles10.strokeWidth = 3;
        feverStyles10.strokeColor = Color.rgb(255, 255, 255);
        feverStyles10.shadowColor = Color.BLACK;
        feverStyles10.shadowDxDy = 7;
        stylesArrayList.add(feverStyles10);

        // Indices 12 to 14 each pair a light text color with a darker stroke of the same hue:
        // green, orange and blue.
        MTStyles feverStyles5 = new MTStyles();
        feverStyles5.textColor = Color.rgb(157, 241, 161);
        feverStyles5.strokeWidth = 2;
        feverStyles5.strokeColor = Color.rgb(43, 194, 82);
        feverStyles5.shadowColor = Color.BLACK;
        feverStyles5.shadowDxDy = 2;
        stylesArrayList.add(feverStyles5);
        MTStyles feverStyles6 = new MTStyles();
        feverStyles6.textColor = Color.rgb(255, 135, 26);
        feverStyles6.strokeWidth = 2;
        feverStyles6.strokeColor = Color.rgb(189, 91, 1);
        feverStyles6.shadowColor = Color.BLACK;
        feverStyles6.shadowDxDy = 2;
        stylesArrayList.add(feverStyles6);
        MTStyles feverStyles7 = new MTStyles();
        feverStyles7.textColor = Color.rgb(122, 193, 255);
        feverStyles7.strokeWidth = 2;
        feverStyles7.strokeColor = Color.rgb(0, 78, 149);
        feverStyles7.shadowColor = Color.BLACK;
        feverStyles7.shadowDxDy = 3;
        stylesArrayList.add(feverStyles7);

        // Indices 15 to 18 set the shadow offset to 0 while keeping a black shadow color.
        MTStyles feverStyles8 = new MTStyles();
        feverStyles8.textColor = Color.rgb(228, 103, 21);
        feverStyles8.strokeWidth = 2;
        feverStyles8.strokeColor = Color.WHITE;
        feverStyles8.shadowColor = Color.BLACK;
        feverStyles8.shadowDxDy = 0;
        stylesArrayList.add(feverStyles8);

        MTStyles feverStyles9 = new MTStyles();
        feverStyles9.textColor = Color.rgb(255, 255, 255);
        feverStyles9.strokeWidth = 4;
        feverStyles9.strokeColor = Color.BLACK;
        feverStyles9.shadowColor = Color.BLACK;
        feverStyles9.shadowDxDy = 0;
        stylesArrayList.add(feverStyles9);

        MTStyles feverStyles16 = new MTStyles();
        feverStyles16.textColor = Color.rgb(218, 29, 131);
        feverStyles16.strokeWidth = 3;
        feverStyles16.strokeColor = Color.WHITE;
        feverStyles16.shadowColor = Color.BLACK;
        feverStyles16.shadowDxDy = 0;
        stylesArrayList.add(feverStyles16);

        MTStyles feverStyles17 = new MTStyles();
        feverStyles17.textColor = Color.rgb(219, 71, 25);
        feverStyles17.strokeWidth = 3;
        feverStyles17.strokeColor = Color.WHITE;
        feverStyles17.shadowColor = Color.BLACK;
        feverStyles17.shadowDxDy = 0;
        stylesArrayList.add(feverStyles17);

        // Index 19 has no stroke width and the largest shadow offset in the list, 10.
        MTStyles feverStyles11 = new MTStyles();
        feverStyles11.textColor = Color.rgb(251, 0, 0);
        feverStyles11.strokeWidth = 0;
        feverStyles11.strokeColor = Color.WHITE;
        feverStyles11.shadowColor = Color.BLACK;
        feverStyles11.shadowDxDy = 10;
        stylesArrayList.add(feverStyles11);


        // Index 20, the last preset: white text, a purple stroke of width 3 and shadow offset 8;
        // like the others, it sets only these five fields.
        MTStyles txtGradient = new MTStyles();
        txtGradient.textColor = Color.WHITE;
        txtGradient.strokeWidth = 3;
        txtGradient.strokeColor = Color.rgb(168, 0, 255);
        txtGradient.shadowColor = Color.BLACK;
        txtGradient.shadowDxDy = 8;

        stylesArrayList.add(txtGradient);
    }

    /**
     * Wraps s in a new SpannableString, collects the ForegroundColorSpan objects over the full
     * range 0 to length and removes each one. Spans of other types are left alone, and an empty
     * string simply yields an empty result.
     */
    public static CharSequence ClearStyles(String s) {
        Spannable spannableString = new SpannableString(s);
        ForegroundColorSpan[] spans = spannableString.getSpans(0, spannableString.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan span : spans) {
            spannableString.removeSpan(span);
        }
        return spannableString;
    }

    /**
     * Returns the held list itself, not a copy, so changes made by a caller alter the presets this
     * instance sees.
     */
    public ArrayList<MTStyles> getStylesArrayList() {
        return stylesArrayList;
    }

    /**
     * Replaces the list reference outright with the one passed in.
     */
    public void setStylesArrayList(ArrayList<MTStyles> stylesArrayList) {
        this.stylesArrayList = stylesArrayList;
    }
}
