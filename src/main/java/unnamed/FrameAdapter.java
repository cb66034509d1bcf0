package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Thumbnails of the suit frames, shown and highlighted like the background strip's. */
public class FrameAdapter extends BackgroundAdapter {
    public FrameAdapter(Context context, ArrayList<ResourceItem> items) {
        super(context, items);
    }
}
