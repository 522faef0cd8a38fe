/*
 * Binds a list of MTStyles to square "Aa" tiles built in code, with no layout file. The adapter
 * only reads isSelected. A listener that changes the selection must call setSelected and notify
 * the adapter itself, or the tile colours stay as they were.
 */
package g3.moduletextonphoto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import g3.moduletextonphoto.entities.MTStyles;
import g3.moduletextonphoto.interfaces.MTOnStylesClickListener;

import java.util.List;

/**
 * The styles tab's row of presets: each shows "Aa" in the preset's text colour and shadow on a
 * dark tile (lighter when it is the selected one), and a tap hands the preset to the listener.
 */
public class MTStylesAdapter extends RecyclerView.Adapter<MTStylesAdapter.StyleHolder> {
    private final Context context;
    private final List<MTStyles> styles;
    private MTOnStylesClickListener mListener;

    public MTStylesAdapter(Context context, List<MTStyles> styles) {
        this.context = context;
        this.styles = styles;
    }

    public void setmListener(MTOnStylesClickListener listener) {
        mListener = listener;
    }

    @Override
    public StyleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // Tiles are as tall as the row. Before the row is laid out its height is 0, so 56 dp is
        // used instead, which is 112 px at density 2.
        int side = parent.getHeight() > 0 ? parent.getHeight() : (int) (56 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(side, side));
        view.setGravity(Gravity.CENTER);
        // setTextSize(float) takes its value in sp.
        view.setTextSize(22);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setText("Aa");
        return new StyleHolder(view);
    }

    @Override
    public void onBindViewHolder(StyleHolder holder, int position) {
        MTStyles style = styles.get(position);
        TextView view = (TextView) holder.itemView;
        view.setTextColor(style.getTextColor());
        // Shadow blur radius 5, offset by the same amount on both axes.
        view.setShadowLayer(5, style.getShadowDxDy(), style.getShadowDxDy(), style.getShadowColor());
        view.setBackgroundColor(style.isSelected() ? Color.GRAY : Color.DKGRAY);
        // The listener is set again on every bind, so a recycled tile reports the style now bound
        // to it.
        view.setOnClickListener(v -> {
            if (mListener != null) mListener.OnStylesClick(style);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no tiles.
        return styles == null ? 0 : styles.size();
    }

    static class StyleHolder extends RecyclerView.ViewHolder {
        StyleHolder(TextView itemView) {
            super(itemView);
        }
    }
}
