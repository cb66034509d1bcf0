package unnamed;

/** An item over the picture that shows its edit handles while in edit mode. */
public interface EditableOverlay {
    void setInEdit(boolean inEdit);
}
