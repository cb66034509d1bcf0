package unnamed;

/** Takes every editable item of the editor out of edit mode. */
public interface DeselectCallback {
    void deselectAll();
}
