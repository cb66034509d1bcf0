// Stand-in for the pikolo colour picker (com.madrapps:pikolo): a ring of hues; a touch picks the
// hue at its angle around the centre, at full saturation and lightness 0.5.
package com.madrapps.pikolo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ColorSelectionListener;

public class HSLColorPicker extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorSelectionListener listener;

    public HSLColorPicker(Context context) {
        this(context, null);
    }

    public HSLColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    public void setColorSelectionListener(ColorSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = Math.min(cx, cy) / 4;
        ringPaint.setStrokeWidth(stroke);
        // Sweeps clockwise from the right, as the angle in onTouchEvent is measured (y points down).
        ringPaint.setShader(new SweepGradient(cx, cy, new int[]{Color.RED, Color.YELLOW, Color.GREEN,
                Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null));
        canvas.drawCircle(cx, cy, Math.min(cx, cy) - stroke / 2, ringPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        // HSV with full value equals HSL with lightness 0.5.
        int color = Color.HSVToColor(new float[]{(float) (angle + 360) % 360, 1, 1});
        if (listener != null) {
            listener.onColorSelected(color);
        }
        return true;
    }
}
