/*
 * Shows the online texts of a single category as list rows. Each text is limited to a maximum
 * number of lines, and the row background is picked by position.
 */
package g3.moduletextonphoto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import g3.moduletextonphoto.R;
import g3.moduletextonphoto.entities.MTContentOnline;
import g3.moduletextonphoto.entities.MTListStatusText;
import g3.moduletextonphoto.utils.MTAppConst;

import java.util.List;

import mylibsutil.util.ExtraUtils;

@SuppressWarnings("unused")
public class MTStatusTextAdapter extends BaseAdapter {
    private List<MTContentOnline> mData = null;
    private int              mSizeData = 0;
    private LayoutInflater inflater;
    private ICallBackStatus callBackStatus;
    private Activity        context;
    private static final String             TAG = "StatusTextAdapter" ;

    public MTStatusTextAdapter(Activity context,
                             MTListStatusText listStatusText) {
        this.context = context;
        mData = listStatusText.getContentOnline();
        // The count is taken once here, so items added to or removed from the list later are not
        // reflected in getCount.
        mSizeData = mData.size();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mSizeData;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public String getItem(int position) {
        // Returns the row's text itself rather than the content object.
        return mData.get(position).getTextStatus();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mt_item_status_text,
                    parent, false);
            mHolder = new ViewHolder();

            mHolder.root = convertView.findViewById(R.id.rootView);
            mHolder.textStatus = convertView.findViewById(R.id.text_status);
            // The line limit is set only when a row is inflated, because recycled rows keep it.
            mHolder.textStatus.setMaxLines(MTAppConst.MAX_LINES_STATUS_TEXT);

            convertView.setTag(mHolder);
        }

        mHolder = (ViewHolder) convertView.getTag();


        int bgColor1 = ExtraUtils.getColor(context, R.color.c_mt_white);
        int bgColor2 = ExtraUtils.getColor(context, R.color.c_mt_white);

        // Odd positions take bgColor2 and even positions take bgColor1. Both currently come from
        // the same colour resource.
        int color = (position % 2 != 0) ? (bgColor2) : (bgColor1);

        mHolder.root.setBackgroundColor(color);

        mHolder.textStatus.setText(mData.get(position).getTextStatus());

        return convertView;
    }


    public void setCallBackStatus(ICallBackStatus callBackStatus) {
        this.callBackStatus = callBackStatus;
    }

    public interface ICallBackStatus
    {
        /**
         * Receives the row's view and the content item behind it.
         */
        public void onItemClick(View view, MTContentOnline status);
    }

    private static class ViewHolder {
        private LinearLayout root;
        private TextView textStatus;
        private TextView textIndex;
    }

}
