/*
 * Shows a cancelable dialog holding a category ListView. Its root layout is set to 80% of the
 * screen width, and its rows come from MTCateAdapter, which receives this dialog, the context, the
 * category list, the extra category and the selected name.
 */
package g3.moduletextonphoto.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import g3.moduletextonphoto.R;
import g3.moduletextonphoto.adapter.MTCateAdapter;
import g3.moduletextonphoto.entities.MTCateOther;
import g3.moduletextonphoto.entities.MTListStatusText;

import java.util.ArrayList;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilDialog;

public class MTDialogCate extends Dialog {

    public MTDialogCate(Context c, ArrayList<MTListStatusText> listCateSticker, MTCateOther cateOther, String CateNameSeleted) {
        super(c);
        UtilDialog.setBackGroundTras(this);
        this.setCancelable(true);
        setContentView(R.layout.mt_dialog_choose_cate);

        // The Context is cast to Activity here, so passing any other kind of Context throws
        // ClassCastException.
        DisplayMetrics displayMetrics = ExtraUtils.getDisplayInfo((Activity) c);
        LinearLayout layoutRoot = findViewById(R.id.layoutRoot);
        ViewGroup.LayoutParams params = layoutRoot.getLayoutParams();
        // dialog takes 80% of the screen width
        int w = (int) ((displayMetrics.widthPixels / 100f) * 80);
        // Example: a 1080-pixel-wide screen gives 1080 / 100f = 10.8, times 80 = 864 pixels,
        // stored straight into the root's existing LayoutParams object.
        params.width = w;
        ListView listCate = findViewById(R.id.listCate);
        listCate.setAdapter(new MTCateAdapter(this, c, listCateSticker, cateOther, CateNameSeleted));

    }


}
