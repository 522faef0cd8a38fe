/*
 * Backs a list of font previews for a list-based widget. Each row draws a sample text in one
 * Typeface and marks the selected row with a colored label and an arrow icon. Fonts come from the
 * app's "fonts" asset folder, and more can be appended from files. Tapping a row can apply its
 * Typeface to an attached EditText, move the highlight, and report the choice through IFont.
 */
package g3.magic.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import g3.magic.R;
import g3.magic.interfaces.IFont;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import mylibsutil.util.L;

public class ListFontAdapter extends BaseAdapter {
    private static final String TAG = "ListFontAdapter";
    /**
     * Holds the typefaces in display order, with asset fonts first and file fonts after them. A
     * row's position is its index in this list.
     */
    private ArrayList<Typeface> mListFont;
    private Context mContext;
    private EditText mEditText;
    private String textContent;
    /**
     * A value of -1 means no row is highlighted. Row clicks change it only when an EditText is
     * attached.
     */
    private int mCurrentIndexSelected = -1;

    private IFont iFont;

    public ListFontAdapter(Context mContext, EditText mEditText, IFont iFont) {
        this.mContext = mContext;
        this.mEditText = mEditText;
        this.iFont = iFont;
        mListFont = new ArrayList<>();
        addFontFromAssets();
    }

    /**
     * This constructor attaches no EditText. Row clicks therefore only reach the IFont callback
     * and never move the highlight.
     */
    public ListFontAdapter(Context mContext, String textContent, IFont iFont) {
        this.mContext = mContext;
        this.iFont = iFont;
        this.textContent = textContent;
        mListFont = new ArrayList<>();
        addFontFromAssets();
    }

    public int getmCurrentIndexSelected() {
        return mCurrentIndexSelected;
    }

    public void setmCurrentIndexSelected(int mCurrentIndexSelected) {
        this.mCurrentIndexSelected = mCurrentIndexSelected;
    }

    public void updateStatus(String textContent) {
        this.textContent = textContent;
        notifyDataSetChanged();
    }

    public String getCurrentStatus() {
        return textContent;
    }

    /**
     * A file that Typeface cannot load throws RuntimeException and is skipped. The list can
     * therefore grow by fewer than arr.length entries. A single refresh follows the loop.
     */
    public void addMoreFonts(File[] arr) {
        for (File font : arr) {
            try {
                Typeface typeface = Typeface.createFromFile(font.getAbsolutePath());
                mListFont.add(typeface);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list instead of appending, which discards any fonts added by addMoreFonts, and
     * does not notify the widget. If listing the folder throws IOException, the list is left
     * empty.
     */
    public void addFontFromAssets() {
        mListFont = null;
        mListFont = new ArrayList<>();
        try {
            for (String fontName : (mContext.getAssets().list("fonts"))) {
                Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fontName);
                mListFont.add(font);
                L.e(TAG, "FONT NAME: " + fontName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return mListFont.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    static class ViewHolder {
        @BindView(R.id.txt_name)
        TextView txtContent;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_row_type, null);
            view.setTag(new ViewHolder(view));
        }
        ViewHolder viewHolder = (ViewHolder) view.getTag();


        final Typeface typeface = mListFont.get(position);
        viewHolder.txtContent.setTypeface(typeface);
        // When textContent is null or empty, the row keeps the text it already shows.
        if (!TextUtils.isEmpty(textContent)) {
            viewHolder.txtContent.setText(textContent);
        }
        if (position == mCurrentIndexSelected) {
            viewHolder.ivIcon.setImageResource(R.drawable.ic_right_arrow_ping);
            viewHolder.txtContent.setTextColor(viewHolder.txtContent.getResources().getColor(R.color.c_FF9F95));
        } else {
            viewHolder.txtContent.setTextColor(viewHolder.txtContent.getResources().getColor(R.color.white));
            viewHolder.ivIcon.setImageResource(R.drawable.ic_right_arrow_gray);
        }
        // A new listener is set on every bind so it captures this row's position and Typeface. A
        // recycled view may have belonged to another row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEditText != null) {
                    mEditText.setTypeface(typeface);
                    mCurrentIndexSelected = position;
                    notifyDataSetChanged();
                }
                if (iFont != null) {
                    iFont.OnFont(typeface);
                }
            }
        });
        return view;
    }
}
