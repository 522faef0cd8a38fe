/*
 * Builds a fixed catalogue of sticker text styles and hands it out as a list. The constructor
 * creates each MTStyles in turn and sets its text color, stroke width and color, shadow color and
 * shadow offset. It flags some styles as purchase-only and appends each one, so a style's list
 * index is its creation order. Callers read the list through the getter, which returns the same
 * list the manager holds, or swap it wholesale through the setter. A separate static helper strips
 * foreground color spans from a string and needs no instance.
 */
package g3.module.libstickermagic.texton.style;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;

/**
 * Class manager style of text.
 */
public class MTManagerStyles {
    /**
     * Package-visible and shared by reference: the getter returns this same list and the setter
     * replaces it, so a change made through either is seen by everything holding this manager.
     */
    ArrayList<MTStyles> stylesArrayList;

    /**
     * Fills the list with 41 styles, indices 0 through 40, in source order, so inserting or moving
     * one style changes the index of every style after it.
     */
    public MTManagerStyles(Context context){
        stylesArrayList = new ArrayList<>();
        // Every entry follows this pattern. Color.parseColor turns a "#RRGGBB" string into an int
        // with full alpha, and setStrokeWidth and setShadowDxDy take ints that MTStyles stores as
        // floats. Indices 0 to 19 all use such hex strings with a shadow offset of 1.
        MTStyles item0 = new MTStyles();
        item0.setTextColor(Color.parseColor("#FFF8AE"));
        item0.setStrokeWidth(1);
        item0.setStrokeColor(Color.parseColor("#521DBC"));
        item0.setShadowColor(Color.parseColor("#FF5DAE"));
        item0.setShadowDxDy(1);
        stylesArrayList.add(item0);


        MTStyles item1 = new MTStyles();
        item1.setTextColor(Color.parseColor("#FDFFFD"));
        item1.setStrokeWidth(1);
        item1.setStrokeColor(Color.parseColor("#18BBEE"));
        item1.setShadowColor(Color.parseColor("#FFF839"));
        item1.setShadowDxDy(1);
        stylesArrayList.add(item1);


        MTStyles item2 = new MTStyles();
        item2.setTextColor(Color.parseColor("#FFFFFF"));
        item2.setStrokeWidth(1);
        item2.setStrokeColor(Color.parseColor("#FF7105"));
        item2.setShadowColor(Color.parseColor("#FEDB89"));
        item2.setShadowDxDy(1);
        stylesArrayList.add(item2);



        MTStyles item3 = new MTStyles();
        item3.setTextColor(Color.parseColor("#FFEAB7"));
        item3.setStrokeWidth(1);
        item3.setStrokeColor(Color.parseColor("#FF7105"));
        item3.setShadowColor(Color.parseColor("#2D5E7B"));
        item3.setShadowDxDy(1);
        stylesArrayList.add(item3);


        MTStyles item4 = new MTStyles();
        item4.setTextColor(Color.parseColor("#FFB7B7"));
        item4.setStrokeWidth(1);
        item4.setStrokeColor(Color.parseColor("#FFFFFF"));
        item4.setShadowColor(Color.parseColor("#FF5D5D"));
        item4.setShadowDxDy(1);
        stylesArrayList.add(item4);


        MTStyles item5 = new MTStyles();
        item5.setTextColor(Color.parseColor("#FFFFFF"));
        item5.setStrokeWidth(1);
        // A raw 0x0 color int has zero alpha and equals Color.TRANSPARENT, so this style's stroke
        // color is fully transparent while its text and shadow colors stay opaque; indices 8 and 9
        // do the same.
        item5.setStrokeColor(0x0);
        item5.setShadowColor(Color.parseColor("#AA4AFF"));
        item5.setShadowDxDy(1);
        stylesArrayList.add(item5);


        MTStyles item6 = new MTStyles();
        // Here the text color is 0x0 and so fully transparent, leaving stroke and shadow as the
        // only opaque colors; index 7 repeats this with a different shadow.
        item6.setTextColor(0x0);
        item6.setStrokeWidth(1);
        item6.setStrokeColor(Color.parseColor("#FFFFFF"));
        item6.setShadowColor(Color.parseColor("#26F1FF"));
        item6.setShadowDxDy(1);
        stylesArrayList.add(item6);


        MTStyles item7 = new MTStyles();
        item7.setTextColor(0x0);
        item7.setStrokeWidth(1);
        item7.setStrokeColor(Color.parseColor("#FFFFFF"));
        item7.setShadowColor(Color.parseColor("#FF26E9"));
        item7.setShadowDxDy(1);
        stylesArrayList.add(item7);


        MTStyles item8 = new MTStyles();
        item8.setTextColor(Color.parseColor("#FFFFFF"));
        item8.setStrokeWidth(1);
        item8.setStrokeColor(0x0);
        item8.setShadowColor(Color.parseColor("#26F1FF"));
        item8.setShadowDxDy(1);
        stylesArrayList.add(item8);


        MTStyles item9 = new MTStyles();
        item9.setTextColor(Color.parseColor("#FFFFFF"));
        item9.setStrokeWidth(1);
        item9.setStrokeColor(0x0);
        item9.setShadowColor(Color.parseColor("#FF0000"));
        item9.setShadowDxDy(1);
        stylesArrayList.add(item9);


        MTStyles item10 = new MTStyles();
        item10.setTextColor(Color.parseColor("#FFD970"));
        // Width 2 here, with stroke and shadow set to the same color; index 11 uses the same
        // scheme, and indices 12 and 13 do so with width 1.
        item10.setStrokeWidth(2);
        item10.setStrokeColor(Color.parseColor("#00522C"));
        item10.setShadowColor(Color.parseColor("#00522C"));
        item10.setShadowDxDy(1);
        stylesArrayList.add(item10);


        MTStyles item11 = new MTStyles();
        item11.setTextColor(Color.parseColor("#FFC3F3"));
        item11.setStrokeWidth(2);
        item11.setStrokeColor(Color.parseColor("#00ABAC"));
        item11.setShadowColor(Color.parseColor("#00ABAC"));
        item11.setShadowDxDy(1);
        stylesArrayList.add(item11);


        MTStyles item12 = new MTStyles();
        item12.setTextColor(Color.parseColor("#FFFFFF"));
        item12.setStrokeWidth(1);
        item12.setStrokeColor(Color.parseColor("#FEDB89"));
        item12.setShadowColor(Color.parseColor("#FEDB89"));
        item12.setShadowDxDy(1);
        stylesArrayList.add(item12);


        MTStyles item13 = new MTStyles();
        item13.setTextColor(Color.parseColor("#FFFFFF"));
        item13.setStrokeWidth(1);
        item13.setStrokeColor(Color.parseColor("#FF80BF"));
        item13.setShadowColor(Color.parseColor("#FF80BF"));
        item13.setShadowDxDy(1);
        stylesArrayList.add(item13);


        MTStyles item14 = new MTStyles();
        item14.setTextColor(Color.parseColor("#B7F8FF"));
        item14.setStrokeWidth(1);
        item14.setStrokeColor(Color.parseColor("#FFFFFF"));
        item14.setShadowColor(Color.parseColor("#5DCAFF"));
        item14.setShadowDxDy(1);
        stylesArrayList.add(item14);


        MTStyles item15 = new MTStyles();
        item15.setTextColor(Color.parseColor("#74E67B"));
        item15.setStrokeWidth(1);
        item15.setStrokeColor(Color.parseColor("#FFFFFF"));
        item15.setShadowColor(Color.parseColor("#1E8B25"));
        item15.setShadowDxDy(1);
        stylesArrayList.add(item15);


        MTStyles item16 = new MTStyles();
        item16.setTextColor(Color.parseColor("#FFFFFF"));
        item16.setStrokeWidth(1);
        item16.setStrokeColor(Color.parseColor("#FFC3F3"));
        item16.setShadowColor(Color.parseColor("#FF59DE"));
        item16.setShadowDxDy(1);
        stylesArrayList.add(item16);


        MTStyles item17 = new MTStyles();
        item17.setTextColor(Color.parseColor("#FFFFFF"));
        item17.setStrokeWidth(1);
        item17.setStrokeColor(Color.parseColor("#FFE9C3"));
        item17.setShadowColor(Color.parseColor("#FFCA6F"));
        item17.setShadowDxDy(1);
        stylesArrayList.add(item17);


        MTStyles item18 = new MTStyles();
        item18.setTextColor(Color.parseColor("#04D6B4"));
        item18.setStrokeWidth(1);
        item18.setStrokeColor(Color.parseColor("#FFFFFF"));
        item18.setShadowColor(Color.parseColor("#FF53C8"));
        item18.setShadowDxDy(1);
        stylesArrayList.add(item18);


        MTStyles item19 = new MTStyles();
        item19.setTextColor(Color.parseColor("#F7DA79"));
        item19.setStrokeWidth(1);
        item19.setStrokeColor(Color.parseColor("#FFFFFF"));
        item19.setShadowColor(Color.parseColor("#D07BFE"));
        item19.setShadowDxDy(1);
        stylesArrayList.add(item19);


        MTStyles item20 = new MTStyles();
        // From index 20 on, colors come from Color constants or Color.rgb, which also yields full
        // alpha, and shadow offsets vary from 0 to 10 instead of staying at 1.
        item20.setTextColor(Color.WHITE);
        item20.setStrokeWidth(2);
        item20.setStrokeColor(Color.BLUE);
        item20.setShadowColor(Color.BLACK);
        item20.setShadowDxDy(3);
        stylesArrayList.add(item20);


        MTStyles item21 = new MTStyles();
        item21.setTextColor(Color.RED);
        item21.setStrokeWidth(2);
        item21.setStrokeColor(Color.BLUE);
        item21.setShadowColor(Color.YELLOW);
        item21.setShadowDxDy(3);
        stylesArrayList.add(item21);

        MTStyles item22 = new MTStyles();
        item22.setTextColor(Color.RED);
        item22.setStrokeWidth(2);
        item22.setStrokeColor(Color.RED);
        item22.setShadowColor(Color.BLACK);
        item22.setShadowDxDy(3);
        stylesArrayList.add(item22);

        MTStyles item23 = new MTStyles();
        item23.setTextColor(Color.YELLOW);
        item23.setStrokeWidth(2);
        item23.setStrokeColor(Color.BLUE);
        item23.setShadowColor(Color.BLACK);
        item23.setShadowDxDy(3);
        // First of six styles flagged mustBuy, at indices 23, 29, 34, 35, 36 and 40. Every other
        // style keeps the field's default of false, because the no-arg constructor never sets it.
        item23.setMustBuy(true);
        stylesArrayList.add(item23);

        MTStyles item24 = new MTStyles();
        item24.setTextColor(Color.RED);
        item24.setStrokeWidth(2);
        item24.setStrokeColor(Color.CYAN);
        item24.setShadowColor(Color.YELLOW);
        item24.setShadowDxDy(3);
        stylesArrayList.add(item24);


        MTStyles item25 = new MTStyles();
        item25.setTextColor(Color.RED);
        item25.setStrokeWidth(2);
        item25.setStrokeColor(Color.BLUE);
        item25.setShadowColor(Color.YELLOW);
        item25.setShadowDxDy(3);
        stylesArrayList.add(item25);

        MTStyles item26 = new MTStyles();
        item26.setTextColor(Color.rgb(229, 229, 229));
        // Stroke width 0, also used at index 39, is the lowest in the set; widths across all
        // styles run from 0 to 4.
        item26.setStrokeWidth(0);
        item26.setStrokeColor(Color.WHITE);
        item26.setShadowColor(Color.BLACK);
        item26.setShadowDxDy(3);
        stylesArrayList.add(item26);

        MTStyles item27 = new MTStyles();
        item27.setTextColor(Color.rgb(255, 108, 0));
        item27.setStrokeWidth(1);
        item27.setStrokeColor(Color.rgb(51, 0, 0));
        item27.setShadowColor(Color.BLACK);
        item27.setShadowDxDy(3);
        stylesArrayList.add(item27);

        MTStyles item28 = new MTStyles();
        item28.setTextColor(Color.rgb(255, 246, 0));
        item28.setStrokeWidth(1);
        item28.setStrokeColor(Color.rgb(51, 0, 0));
        item28.setShadowColor(Color.BLACK);
        item28.setShadowDxDy(3);
        stylesArrayList.add(item28);

        MTStyles item29 = new MTStyles();
        item29.setTextColor(Color.rgb(228, 64, 0));
        item29.setStrokeWidth(1);
        item29.setStrokeColor(Color.rgb(51, 0, 0));
        item29.setShadowColor(Color.WHITE);
        item29.setShadowDxDy(3);
        item29.setMustBuy(true);
        stylesArrayList.add(item29);

        MTStyles item30 = new MTStyles();
        item30.setTextColor(Color.WHITE);
        item30.setStrokeWidth(3);
        item30.setStrokeColor(Color.rgb(255, 0, 0));
        item30.setShadowColor(Color.BLACK);
        // Indices 30 and 31 pair stroke width 3 with a shadow offset of 7. They swap the same red
        // and white between text and stroke, because Color.rgb(255, 0, 0) equals Color.RED and
        // Color.rgb(255, 255, 255) equals Color.WHITE.
        item30.setShadowDxDy(7);
        stylesArrayList.add(item30);


        MTStyles item31 = new MTStyles();
        item31.setTextColor(Color.RED);
        item31.setStrokeWidth(3);
        item31.setStrokeColor(Color.rgb(255, 255, 255));
        item31.setShadowColor(Color.BLACK);
        item31.setShadowDxDy(7);
        stylesArrayList.add(item31);

        MTStyles item32 = new MTStyles();
        item32.setTextColor(Color.rgb(157, 241, 161));
        item32.setStrokeWidth(2);
        item32.setStrokeColor(Color.rgb(43, 194, 82));
        item32.setShadowColor(Color.BLACK);
        item32.setShadowDxDy(2);
        stylesArrayList.add(item32);


        MTStyles item33 = new MTStyles();
        item33.setTextColor(Color.rgb(255, 135, 26));
        item33.setStrokeWidth(2);
        item33.setStrokeColor(Color.rgb(189, 91, 1));
        item33.setShadowColor(Color.BLACK);
        item33.setShadowDxDy(2);
        stylesArrayList.add(item33);

        MTStyles item34 = new MTStyles();
        item34.setTextColor(Color.rgb(122, 193, 255));
        item34.setStrokeWidth(2);
        item34.setStrokeColor(Color.rgb(0, 78, 149));
        item34.setShadowColor(Color.BLACK);
        item34.setShadowDxDy(3);
        item34.setMustBuy(true);
        stylesArrayList.add(item34);


        MTStyles item35 = new MTStyles();
        item35.setTextColor(Color.rgb(228, 103, 21));
        item35.setStrokeWidth(2);
        item35.setStrokeColor(Color.WHITE);
        item35.setShadowColor(Color.BLACK);
        // Shadow offset 0 is the smallest in the set and is shared by indices 36 to 38.
        item35.setShadowDxDy(0);
        item35.setMustBuy(true);
        stylesArrayList.add(item35);

        MTStyles item36 = new MTStyles();
        item36.setTextColor(Color.rgb(255, 255, 255));
        // Stroke width 4 is the widest of all 41 styles, here with both stroke and shadow black.
        item36.setStrokeWidth(4);
        item36.setStrokeColor(Color.BLACK);
        item36.setShadowColor(Color.BLACK);
        item36.setShadowDxDy(0);
        item36.setMustBuy(true);
        stylesArrayList.add(item36);

        MTStyles item37 = new MTStyles();
        item37.setTextColor(Color.rgb(218, 29, 131));
        item37.setStrokeWidth(3);
        item37.setStrokeColor(Color.WHITE);
        item37.setShadowColor(Color.BLACK);
        item37.setShadowDxDy(0);
        stylesArrayList.add(item37);


        MTStyles item38 = new MTStyles();
        item38.setTextColor(Color.rgb(219, 71, 25));
        item38.setStrokeWidth(3);
        item38.setStrokeColor(Color.WHITE);
        item38.setShadowColor(Color.BLACK);
        item38.setShadowDxDy(0);
        stylesArrayList.add(item38);

        MTStyles item39 = new MTStyles();
        item39.setTextColor(Color.rgb(251, 0, 0));
        item39.setStrokeWidth(0);
        item39.setStrokeColor(Color.WHITE);
        item39.setShadowColor(Color.BLACK);
        // Shadow offset 10 is the largest in the set, combined with a stroke width of 0.
        item39.setShadowDxDy(10);
        stylesArrayList.add(item39);

        MTStyles item40 = new MTStyles();
        item40.setTextColor(Color.WHITE);
        item40.setStrokeWidth(3);
        item40.setStrokeColor(Color.rgb(168, 0, 255));
        item40.setShadowColor(Color.BLACK);
        item40.setShadowDxDy(8);
        // Last style and last mustBuy entry; after this add the list holds 41 items.
        item40.setMustBuy(true);
        stylesArrayList.add(item40);



    }

    /**
     * Returns the manager's own list rather than a copy, so adding, removing or editing styles
     * through it changes what later calls see.
     */
    public ArrayList<MTStyles> getStylesArrayList() {
        return stylesArrayList;
    }

    /**
     * Replaces the list reference outright; nothing copies the argument or checks it for null, so
     * the caller's list becomes the manager's state.
     */
    public void setStylesArrayList(ArrayList<MTStyles> stylesArrayList) {
        this.stylesArrayList = stylesArrayList;
    }


    /**
     * Wraps text in a new SpannableString and asks for every ForegroundColorSpan over the full
     * range 0 to length. It removes each span found and returns the spannable as a CharSequence.
     * Only foreground color spans are targeted; any other span type stays in place. The method is
     * static and touches no manager state.
     */
    public static CharSequence clearStyles(String text) {
        Spannable spannable = new SpannableString(text);
        ForegroundColorSpan spans[] = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan s : spans) {
            spannable.removeSpan(s);
        }
        return spannable;
    }
}
