/*
 * Feeds a list or grid with one padded ImageView per ResourceItem, showing the item's thumbnail.
 * The item whose position was last passed to setSelectedPosition gets an accent background.
 * Recycled views are reused rather than rebuilt.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import women.suits.fancysaree.womenfancysareesphotosuit.R;

/** Thumbnails of the background strip; the chosen one is highlighted. */
public class BackgroundAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<ResourceItem> items;
    /**
     * -1 matches no position, so nothing is highlighted until a selection is set. Setting it does
     * not redraw anything; the new value shows only when the views are next bound.
     */
    private int selectedPosition = -1;

    public BackgroundAdapter(Context context, ArrayList<ResourceItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // 4 dp in pixels, truncated by the int cast; at density 2.0 this is 8 px.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setAdjustViewBounds(true);
        view.setImageResource(items.get(position).getThumbId());
        // Resource 0 clears the background, which matters for a recycled view that was highlighted
        // at another position.
        view.setBackgroundResource(position == selectedPosition ? R.color.colorAccent : 0);
        return view;
    }
}
