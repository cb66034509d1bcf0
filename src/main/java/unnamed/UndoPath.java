package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One finished EraseView stroke, replayed by undo, redo and reset. It keeps copies, because
 * EraseView resets its path and later changes its paint and matrix.
 */
public class UndoPath {

    private final Path path;
    private final Matrix matrix;
    private final Paint paint;

    public UndoPath(Path path, Matrix matrix, Paint paint) {
        this.path = new Path(path);
        this.matrix = new Matrix(matrix);
        this.paint = new Paint(paint);
    }

    public Path getPath() {
        return path;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Paint getPaint() {
        return paint;
    }
}
