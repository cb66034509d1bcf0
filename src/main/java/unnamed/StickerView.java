/*
 * Each sticker is a View covering the whole layer that draws one bitmap through its own Matrix.
 * onSizeChanged sets the first placement. onDraw maps the bitmap's corners through the matrix to
 * draw the border and handles, and onTouchEvent uses the same mapped corners to decide whether a
 * press hits the delete handle, the scale handle or the picture. The OperationListener must be set
 * before any touch, because every press that is taken calls it. lastX and lastY carry the previous
 * touch point, so each move applies only the step since the last event.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker over the picture. It fills the sticker layer and draws its bitmap through a matrix;
 * it takes only touches on the bitmap or, in edit mode, on its handles: the top-left one deletes
 * it, the bottom-right one scales and rotates it about its centre.
 */
public class StickerView extends View implements EditableOverlay {
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int SCALE = 2;
    /**
     * Must be set through setImageResource or setBitmap before the view is sized or drawn, since
     * onSizeChanged and onDraw read its size.
     */
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels. The touch target is 1.5 times this: at density 2.0 the radius is 24 px, and
     * a press within 36 px of a handle's corner counts.
     */
    private final float handleRadius;
    private boolean inEdit;
    private int touchMode = NONE;
    private float lastX;
    private float lastY;
    private OperationListener operationListener;

    public interface OperationListener {
        void onDelete();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(handleRadius / 6);
    }

    public void setImageResource(int resId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Starts centred, its longer side half the layer's shorter side. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the first sizing places the sticker, so later size changes keep where the user
        // moved it. Example: a 1080 x 1920 layer and a 400 x 200 bitmap give scale 540 / 400 =
        // 1.35, an image of 540 x 270, moved to (270, 825).
        if (oldw == 0) {
            float scale = Math.min(w, h) / 2.0F / Math.max(bitmap.getWidth(), bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        }
    }

    /** The picture's corners in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        // mapPoints applies the scale, rotation and translation, so after rotation the four points
        // no longer form an axis-aligned box.
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] p = corners();
            // The border follows the mapped quadrilateral, so it turns with the sticker.
            Path border = new Path();
            border.moveTo(p[0], p[1]);
            border.lineTo(p[2], p[3]);
            border.lineTo(p[4], p[5]);
            border.lineTo(p[6], p[7]);
            border.close();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawPath(border, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(p[0], p[1], handleRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p[4], p[5], handleRadius, paint);
            paint.setColor(Color.WHITE);
            // Half the radius, so the two lines form a white cross inside the red delete handle.
            float d = handleRadius / 2;
            canvas.drawLine(p[0] - d, p[1] - d, p[0] + d, p[1] + d, paint);
            canvas.drawLine(p[0] - d, p[1] + d, p[0] + d, p[1] - d, paint);
        }
    }

    private boolean onHandle(float[] p, int i, float x, float y) {
        // Handles respond only in edit mode. Outside it, a press near a corner counts only if it
        // falls on the picture itself.
        return inEdit && Math.hypot(x - p[i], y - p[i + 1]) <= handleRadius * 1.5;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float[] p = corners();
        // The midpoint of the top-left and bottom-right corners stays the true centre under
        // rotation; it is the pivot for scaling and turning.
        float cx = (p[0] + p[4]) / 2;
        float cy = (p[1] + p[5]) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (onHandle(p, 0, x, y)) {
                    // Delete is checked first, so where the delete handle overlaps the picture a
                    // press there deletes rather than drags.
                    operationListener.onDelete();
                    return true;
                }
                Matrix inverse = new Matrix();
                // The inverse maps the touch back into bitmap pixels, so the 0..width and
                // 0..height hit test works even when the sticker is scaled or rotated.
                matrix.invert(inverse);
                float[] local = {x, y};
                inverse.mapPoints(local);
                if (onHandle(p, 4, x, y)) {
                    touchMode = SCALE;
                } else if (local[0] >= 0 && local[1] >= 0 && local[0] <= bitmap.getWidth() && local[1] <= bitmap.getHeight()) {
                    touchMode = DRAG;
                    if (!inEdit) {
                        // Only an unselected sticker asks to be edited; a press on an already
                        // selected one just drags it.
                        operationListener.onEdit(this);
                    }
                } else {
                    // Returning false leaves the gesture to views below, which matters because
                    // every sticker covers the whole layer.
                    return false;
                }
                // Both drag and scale presses bring the sticker to the top.
                operationListener.onTop(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (touchMode == SCALE) {
                    // Ratio of the finger's distances from the centre, and change of its angle
                    // around it, since the last event. Example: moving from 100 px to 110 px away
                    // at the same angle scales by 1.1 with no turn.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
                    float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                    matrix.postScale(scale, scale, cx, cy);
                    matrix.postRotate(angle, cx, cy);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touchMode = NONE;
                break;
        }
        // Stored for every event, including the press, so the first move measures from the press
        // point.
        lastX = x;
        lastY = y;
        return true;
    }
}
