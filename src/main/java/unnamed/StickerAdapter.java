package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The sticker strip's pictures, one drawable id each, shown like the background strip's. */
public class StickerAdapter extends BackgroundAdapter {

    public StickerAdapter(Context context, ArrayList<Integer> stickerIds) {
        super(context, toItems(stickerIds));
    }

    private static ArrayList<ResourceItem> toItems(ArrayList<Integer> stickerIds) {
        ArrayList<ResourceItem> items = new ArrayList<>();
        for (int id : stickerIds) {
            items.add(new ResourceItem(id));
        }
        return items;
    }
}
