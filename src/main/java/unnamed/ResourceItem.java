package unnamed;

/** One entry of a picture strip: the thumbnail it shows and the full picture it stands for. */
public class ResourceItem {
    private final int thumbId;
    private final int resId;

    public ResourceItem(int resId) {
        this(resId, resId);
    }

    public ResourceItem(int thumbId, int resId) {
        this.thumbId = thumbId;
        this.resId = resId;
    }

    public int getThumbId() {
        return thumbId;
    }

    public int getResId() {
        return resId;
    }
}
