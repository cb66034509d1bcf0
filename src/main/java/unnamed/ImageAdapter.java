/*
 * Returns one ImageView per stored file path, 150 dp tall and center-cropped. Each file is decoded
 * twice: once for its size only, then at a reduced sample size, so a large photo is not loaded at
 * full resolution for a thumbnail.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** The album grid: a scaled-down thumbnail of each saved picture. */
public class ImageAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> paths;

    public ImageAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView == null ? new ImageView(context) : (ImageView) convertView;
        int size = (int) (150 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Bounds first, then a sample size that brings the width near the thumbnail's size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths.get(position), options);
        // Example: a 4000 px wide photo and a 300 px cell (density 2.0) give 4000 / 300 = 13. The
        // decoder rounds sample sizes down to a power of two, so it decodes at 1/8, 500 px wide.
        // Math.max keeps the value at least 1 for images narrower than the cell.
        options.inSampleSize = Math.max(1, options.outWidth / size);
        options.inJustDecodeBounds = false;
        // Decoding runs on every getView call, on the calling thread, with no caching. decodeFile
        // returns null for a file it cannot decode, which leaves the cell empty.
        view.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
        return view;
    }
}
