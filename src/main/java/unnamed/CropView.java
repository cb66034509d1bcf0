/*
 * Draws a crop-sized copy of the captured photo. Once enableCropMode has been called, it records
 * one finger trace as a closed Path drawn as a white line. getCroppedBitmap uses that path as a
 * mask: it fills the path, optionally blurred, then paints the photo over it with SRC_IN so only
 * pixels inside the outline keep colour. ImageEditAct.capturedBitmap and CropAct's crop size must
 * be set before construction, because the constructor makes the scaled copy.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import women.suits.fancysaree.womenfancysareesphotosuit.Activity.CropAct;
import women.suits.fancysaree.womenfancysareesphotosuit.Activity.ImageEditAct;

/**
 * CropAct's crop surface: shows ImageEditAct.capturedBitmap at the crop size and, once crop mode
 * is on, cuts out the outline that a finger traces.
 */
public class CropView extends View {

    // CropAct leaves the cut-out in croppedBitmap; EraseAct edits bitmap.
    public static Bitmap croppedBitmap;
    public static Bitmap bitmap;

    /**
     * Scaled once to exactly cropWidth x cropHeight, so path coordinates in view pixels line up
     * with photo pixels in getCroppedBitmap.
     */
    private Bitmap photo;
    private Path outline = new Path();
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean cropMode = false;
    private boolean feather = false;

    public CropView(Context context) {
        super(context);
        photo = Bitmap.createScaledBitmap(ImageEditAct.capturedBitmap, CropAct.cropWidth, CropAct.cropHeight, true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3.0F);
        linePaint.setColor(Color.WHITE);
    }

    public void enableCropMode() {
        cropMode = true;
    }

    public void setFeater(boolean feather) {
        this.feather = feather;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and takes the crop size, so touch coordinates match the
        // scaled photo one to one.
        setMeasuredDimension(CropAct.cropWidth, CropAct.cropHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(photo, 0.0F, 0.0F, null);
        canvas.drawPath(outline, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!cropMode) {
            // Returning false before crop mode leaves the touch to views underneath, and no
            // outline can start.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new trace replaces the previous outline.
                outline.reset();
                outline.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                outline.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                outline.close();
                // Tells CropAct a trace was finished. It is set on every finger lift in crop mode.
                CropAct.imageCropped = true;
                break;
        }
        invalidate();
        return true;
    }

    /**
     * The photo inside the outline on a transparent crop-sized bitmap, or null without an outline.
     * Feathering blurs the mask, which softens the edge.
     */
    public Bitmap getCroppedBitmap() {
        if (outline.isEmpty()) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(CropAct.cropWidth, CropAct.cropHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (feather) {
            // A 10 px NORMAL blur spreads the mask's edge, so SRC_IN leaves partly transparent
            // pixels around the outline instead of a hard cut.
            paint.setMaskFilter(new BlurMaskFilter(10.0F, BlurMaskFilter.Blur.NORMAL));
        }
        canvas.drawPath(outline, paint);
        // The blur is cleared so it does not also apply to the photo drawn next.
        paint.setMaskFilter(null);
        // SRC_IN keeps the photo only where the mask was drawn, weighted by the mask's alpha;
        // pixels outside stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(photo, 0.0F, 0.0F, paint);
        return result;
    }
}
