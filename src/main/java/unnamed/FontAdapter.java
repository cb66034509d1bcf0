/*
 * Creates a 48 dp tall TextView showing "Abc" for each row. At bind time it sets the row's
 * typeface from its asset path, and a tap hands that path to the listener from
 * setOnFontClickListener. A new Typeface is loaded from the assets on every bind, including for
 * recycled rows, and createFromAsset throws if a path names no asset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The text dialog's font grid: a sample written in each font file of the assets. */
public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String[] fontPaths;
    private final Context context;
    /**
     * Must be set before the first tap, because the click handler calls it without a null check.
     */
    private FontClickListener fontClickListener;

    public interface FontClickListener {
        void onFontClick(View v, String path);
    }

    public FontAdapter(String[] fontPaths, Context context) {
        this.fontPaths = fontPaths;
        this.context = context;
    }

    public void setOnFontClickListener(FontClickListener listener) {
        fontClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView sample = new TextView(context);
        // 48 dp in pixels, truncated; for example 144 px at density 3.0.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        sample.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        sample.setGravity(Gravity.CENTER);
        sample.setTextSize(20);
        sample.setTextColor(0xFFFFFFFF);
        sample.setText("Abc");
        return new RecyclerView.ViewHolder(sample) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, which stays valid while the path array
                // is unchanged.
                fontClickListener.onFontClick(v, fontPaths[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontPaths.length;
    }
}
