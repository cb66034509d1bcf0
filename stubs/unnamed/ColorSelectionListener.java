// Stand-in for the listener of the pikolo colour picker (com.madrapps:pikolo).
package unnamed;

public interface ColorSelectionListener {

    void onColorSelected(int color);
}
