/*
 * Builds a 40 dp tall View for each colour string and paints it with Color.parseColor. A tap is
 * reported to the listener given to setOnColorClickListener, passing the tapped code string.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/** The text dialog's colour grid: one swatch per "#rrggbb" code. */
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String[] colors;
    private final Context context;
    /**
     * Must be set before the first tap, because the click handler calls it without a null check.
     */
    private ColorClickListener colorClickListener;

    public interface ColorClickListener {
        void onColorClick(View v, String colorCode);
    }

    public ColorAdapter(String[] colors, Context context) {
        this.colors = colors;
        this.context = context;
    }

    public void setOnColorClickListener(ColorClickListener listener) {
        colorClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(context);
        // 40 dp in pixels; the margins are an eighth of that, 5 dp. For example, density 3.0 gives
        // a swatch 120 px tall with 15 px margins on every side.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        swatch.setLayoutParams(params);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // parseColor throws IllegalArgumentException on a string it cannot read, so every entry of
        // colors must be a valid colour code.
        holder.itemView.setBackgroundColor(Color.parseColor(colors[position]));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; it stays right as long as the array is
                // not changed without rebinding.
                colorClickListener.onColorClick(v, colors[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
