/*
 * Flattens every category's online texts into one list of MTSearchContent rows. Each row carries
 * the text plus its category's folder and background total. getView shows the currently filtered
 * rows. ItemFilter always matches the query against the full list and swaps in the result. It
 * calls ICallBack.onNoResult when nothing matches.
 */
package g3.moduletextonphoto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import g3.moduletextonphoto.R;
import g3.moduletextonphoto.entities.MTContentOnline;
import g3.moduletextonphoto.entities.MTListStatusText;
import g3.moduletextonphoto.entities.MTSearchContent;

import java.util.ArrayList;
import java.util.List;

import mylibsutil.util.L;
import mylibsutil.util.VNCharacterUtils;

public class MTSearchStatusAdapter extends BaseAdapter implements Filterable {
    private static final String             TAG = "SearchStatusAdapter";
    /**
     * The full flattened list, which is built once in the constructor and is the source for every
     * filter pass.
     */
    private List<MTSearchContent> mData;
    /**
     * The rows currently displayed. At first this is the same list object as mData, and each
     * filter result replaces it.
     */
    private ArrayList<MTSearchContent> mFilterString;
    private List<MTListStatusText> mAllStatus;
    private LayoutInflater inflater;
    private ICallBack       callBack;
    private Activity        context;
    private ItemFilter mFilter = new ItemFilter();

    public MTSearchStatusAdapter(Activity context,
                                 List<MTListStatusText> listStatus) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        mAllStatus = listStatus;
        loadTextContent();
    }

    private void loadTextContent() {
        mFilterString = new ArrayList<>();
        mData = new ArrayList<>();
        MTSearchContent  onlineContent;
        for (MTListStatusText statusText : mAllStatus) {
            // Category order and content order are kept, so two categories of 2 texts each give 4
            // rows in that order.
            for (final MTContentOnline content : statusText.getContentOnline()) {
                onlineContent = new MTSearchContent();
                onlineContent.setTextStatus(content.getTextStatus());
                onlineContent.setTotalBg(statusText.getTotalBg());
                onlineContent.setFolder(statusText.getFolder());

                mData.add(onlineContent);
            }
        }
        // Only a reference is copied, so until the first filter result mData and mFilterString are
        // the same list.
        mFilterString = (ArrayList<MTSearchContent>) mData;
    }

    @Override
    public int getCount() {
        return mFilterString.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Positions index the filtered rows, so they match what the ListView currently shows.
     */
    @Override
    public MTContentOnline getItem(int i) {
        return mFilterString.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mHolder;

        // A recycled row already carries its ViewHolder in its tag, so inflation and findViewById
        // happen only for new rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mt_item_status_text,
                    parent, false);
            mHolder = new ViewHolder();
            mHolder.root = convertView.findViewById(R.id.rootView);
            mHolder.textStatus = convertView.findViewById(R.id.text_status);

            convertView.setTag(mHolder);
        }

        mHolder = (ViewHolder) convertView.getTag();

        mHolder.textStatus.setText(mFilterString.get(position).getTextStatus());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }


    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    private static class ViewHolder {
        private LinearLayout root;
        private TextView textStatus;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // The query and each text both go through the same lowercase and removeAccent steps,
            // so they are compared in the same normalised form. An empty query is contained in
            // every string and gives all rows.
            String filterString = constraint.toString().toLowerCase();
            filterString = VNCharacterUtils.removeAccent(filterString);
            L.d(TAG, "SEARCH: " + filterString);
            FilterResults results = new FilterResults();

            // The filter works over the full list, not over the previous result, so deleting
            // characters widens the results again.
            final List<MTSearchContent> list = mData;

            int count = list.size();
            final ArrayList<MTSearchContent> nlist = new ArrayList<>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {

                filterableString = list.get(i).getTextStatus();
                filterableString = filterableString.toLowerCase();
                filterableString = VNCharacterUtils.removeAccent(filterableString);

                if (filterableString.contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Replaces the displayed list before the refresh, so getCount and getView see the new
            // results.
            mFilterString = (ArrayList<MTSearchContent>) results.values;
            if (mFilterString != null) {
                L.d(TAG, "RESULT SEARCH: " + mFilterString.size());
                // The callback runs only when the result is empty. A non-empty result just
                // refreshes the list.
                if (callBack != null && mFilterString.size() == 0) {
                    callBack.onNoResult();
                }
                notifyDataSetChanged();
            }
        }
    }

    public  interface ICallBack
    {
        void onNoResult();
        void onQuery();
    }
}
