/*
 * Backs the numbered category list inside an MTDialogCate. It has one row per category name plus a
 * last row for cateOther. Tapping a row works out a folder and a background total for that row.
 * These are passed to gotoMakeStatus together with the status text given to the constructor, and
 * then the dialog is dismissed.
 */
package g3.moduletextonphoto.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import g3.moduletextonphoto.R;
import g3.moduletextonphoto.dialog.MTDialogCate;
import g3.moduletextonphoto.entities.MTCateOther;
import g3.moduletextonphoto.entities.MTListStatusText;

import java.util.ArrayList;

public class MTCateAdapter extends BaseAdapter {

    private MTDialogCate dialogCate;
    private Context context;
    private ArrayList<MTListStatusText> listCateStatus;
    private CharSequence[] cateName;
    private MTCateOther cateOther;
    private String status;

    public MTCateAdapter(MTDialogCate dialogCate, Context context, ArrayList<MTListStatusText> data,
                         MTCateOther cateOther, final String status) {
        this.dialogCate = dialogCate;
        this.context = context;
        this.listCateStatus = data;
        this.cateOther = cateOther;
        this.status = status;
        int iNum = data.size();
        // One extra slot holds cateOther after the categories. Example: 3 categories give a length
        // of 4, where indexes 0 to 2 are the list names and index 3 is cateOther's name.
        cateName = new CharSequence[iNum + 1];
        for (int i = 0; i < iNum; i++) {
            cateName[i] = data.get(i).getName();
        }
        cateName[iNum] = cateOther.getName();
    }

    @Override
    public int getCount() {
        // The count includes the extra cateOther row, so it is always the list size plus one.
        return cateName.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder mHolder;

        if (view == null) {
            view = View.inflate(context, R.layout.mt_row_typeface, null);
            mHolder = new ViewHolder();

            mHolder.txtContent = view.findViewById(R.id.txt_name);
            mHolder.txtIndex = view.findViewById(R.id.txtStt);

            view.setTag(mHolder);
        }

        mHolder = (ViewHolder) view.getTag();

        mHolder.txtContent.setText(cateName[position]);
        // The numbering is 1-based, so position 0 shows "1".
        mHolder.txtIndex.setText(position+1+"");


        view.setOnClickListener(v -> {

            // Starts from cateOther's folder and total. These are kept for the last row and for
            // any row whose own values are not used.
            String mFolder = cateOther.getFolder();
            int mTotal = cateOther.getTotalBg();

            // A list row whose name equals cateOther's name also keeps cateOther's values. So does
            // a row whose totalBg is 0. This check also stops the extra last row from indexing
            // past the end of listCateStatus.
            if (!cateName[position].equals(this.cateOther.getName())) {
                if (listCateStatus.get(position).getTotalBg() != 0) {
                    mFolder = listCateStatus.get(position).getFolder();
                    mTotal = listCateStatus.get(position).getTotalBg();
                }
            }
            gotoMakeStatus(this.status, mFolder, mTotal);
            this.dialogCate.dismiss();
        });

        return view;
    }

    private static class ViewHolder {
        private TextView txtContent;
        private TextView txtIndex;
    }

    private void gotoMakeStatus(String status, String random, int total) {

    }
}
