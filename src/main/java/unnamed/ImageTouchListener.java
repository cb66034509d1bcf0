/*
 * Applies gesture steps to an ImageView's image matrix. At each gesture start, the view's current
 * matrix is copied into savedMatrix and the start point is recorded, or for two fingers their
 * distance, midpoint and angle. Every move rebuilds matrix from savedMatrix plus the whole change
 * since that start, so errors do not build up from event to event. The built matrix is handed back
 * with setImageMatrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves a person's picture inside its ImageView (scaleType matrix): one finger drags it, two
 * fingers zoom and rotate it about their midpoint. A touch first deselects the other items.
 */
public class ImageTouchListener implements View.OnTouchListener {
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    private final DeselectCallback deselectCallback;
    /**
     * The matrix being built. savedMatrix is the matrix at gesture start that each move begins
     * from.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF startPoint = new PointF();
    private final PointF midPoint = new PointF();
    private int touchMode = NONE;
    private float oldDistance = 1.0F;
    private float oldRotation = 0.0F;

    public ImageTouchListener(DeselectCallback deselectCallback) {
        this.deselectCallback = deselectCallback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                deselectCallback.deselectAll();
                savedMatrix.set(view.getImageMatrix());
                startPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(event);
                // Fingers 10 px apart or closer would give huge scale factors.
                if (oldDistance > 10.0F) {
                    savedMatrix.set(view.getImageMatrix());
                    // The pivot is fixed at the midpoint of the first two fingers when the second
                    // one lands; it does not follow the fingers later.
                    midPoint.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
                    oldRotation = getAngle(event);
                    touchMode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture. With a finger still down nothing moves
                // until a new press, because a move in NONE mode only reapplies the last built
                // matrix.
                touchMode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (touchMode == ZOOM && spacing(event) > 10.0F) {
                    // Example: fingers 200 px apart at the start and 300 px apart now give scale
                    // 1.5 about the midpoint.
                    float scale = spacing(event) / oldDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    // Rotation is the change in the angle of the line between the fingers; going
                    // from 30 to 45 degrees turns the picture 15 degrees.
                    matrix.postRotate(getAngle(event) - oldRotation, midPoint.x, midPoint.y);
                }
                view.setImageMatrix(matrix);
                break;
        }
        return true;
    }

    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private float getAngle(MotionEvent event) {
        // Angle of the line from the second finger to the first, in degrees from -180 to 180.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
