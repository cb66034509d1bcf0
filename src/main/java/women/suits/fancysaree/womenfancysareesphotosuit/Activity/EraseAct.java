/*
 * Lets the user wipe or restore pixels of a cut-out image with a finger, then hands the edited
 * image back. onCreate copies CropView.croppedBitmap into CropView.bitmap. On its first size
 * change, EraseView draws that image into a new 500x500 working bitmap, stores the new bitmap in
 * CropView.bitmap and keeps the source as originalBitmap. Brush strokes are painted into the
 * working bitmap through the inverse of the view matrix and pushed on the activity's undoStack;
 * undo, redo and reset rebuild the bitmap by replaying that stack over the source. Zoom mode
 * instead pans, scales and rotates the view matrix.
 */
package women.suits.fancysaree.womenfancysareesphotosuit.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.CropView;
import unnamed.UndoPath;

import women.suits.fancysaree.womenfancysareesphotosuit.R;
import women.suits.fancysaree.womenfancysareesphotosuit.util.MyApplication;

@SuppressLint({"NewApi"})
public class EraseAct extends AppCompatActivity
  implements View.OnClickListener
{
  // Set on save to the working bitmap itself, not a copy; being static, it outlives the finished
  // activity.
  public static Bitmap resultBitmap;
  // Filled in onCreate from the display metrics and used there to size the seek bar row and the
  // tool buttons.
  public static int screenHeight = 0;
  public static int screenWidth = 0;
  TextView eraseText;
  TextView repairText;
  TextView undoText;
  TextView redoText;
  TextView zoomText;
  private ImageView backButton;
  EraseView eraseView;
  ImageView zoomButton;
  private SeekBar.OnSeekBarChangeListener seekBarListener;
  ImageView undoButton;
  ImageView redoButton;
  ImageView eraseButton;
  ImageView repairButton;
  LinearLayout optionsLayout;
  SeekBar spaceSeekBar;
  SeekBar sizeSeekBar;
  private ImageView resetButton;
  LinearLayout seekbarLayout;
  private ImageView saveButton;
  // Finished strokes in drawing order, with the last element as the top; the activity owns both
  // lists, while EraseView fills, moves and replays them.
  ArrayList<UndoPath> undoStack;
  // Strokes taken off by undo, newest last; a new stroke's touch down empties it.
  ArrayList<UndoPath> redoStack;

  // Only back, reset and save register this listener in onCreate; the tool buttons are handled by
  // click.
  public void onClick(View view) {

    switch (view.getId()) {
      case R.id.iv_back : {
        resetIconColors();
        backButton.setColorFilter(getResources().getColor(R.color.colorAccent));
        // Leaves without setting resultBitmap or a result, opening a fresh ImageEditAct.
        startActivity(new Intent(EraseAct.this, ImageEditAct.class));
        finish();
        break;
      }
      case R.id.reset1 :
        resetIconColors();
        resetButton.setColorFilter(getResources().getColor(R.color.colorAccent));
        // Only opens the confirm dialog; the history is cleared only when the user answers Yes.
        eraseView.requestReset();
        break;
      case R.id.savebutton1 :
        resetIconColors();
        saveButton.setColorFilter(getResources().getColor(R.color.colorAccent));
        // Values 1 and 2 take the same path; any other value leaves the activity open with only
        // the save icon tinted.
        if (ImageEditAct.personSelection == 1) {
          resultBitmap = CropView.bitmap;
          setResult(RESULT_OK);
          finish();
          // finish() only schedules the close, so this call still runs.
          MyApplication.onImagePicked();
        } else if (ImageEditAct.personSelection == 2) {
          resultBitmap = CropView.bitmap;
          setResult(RESULT_OK);
          finish();
          MyApplication.onImagePicked();
        }
        break;
    }
  }
  // Shows the working bitmap through drawMatrix and turns touches into strokes or view transforms,
  // depending on eraseMode.
  public class EraseView extends View {

    /**
     * Last point accepted into the current path, in view coordinates already shifted up by
     * cursorOffset.
     */
    private float lastX;
    private float lastY;

    /**
     * Draws into the working bitmap; its matrix is switched between inverseMatrix for the live
     * stroke and each stroke's own matrix during replay.
     */
    Canvas drawCanvas;
    /**
     * Maps view coordinates to working-bitmap coordinates; set in setBitmap and re-inverted from
     * drawMatrix by click while a brush mode is on.
     */
    Matrix inverseMatrix;

    /**
     * With CLEAR transfer mode the stroke wipes pixels to transparent, whatever its color.
     */
    Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap cursorBitmap;
    Paint circlePaint;
    float cursorX;
    float cursorY;
    /**
     * True for both erase and repair, false for zoom; it picks which branch of onTouchEvent runs.
     */
    boolean eraseMode = false;
    Path path;
    private Shader shader;
    /**
     * Raw finger position; the (50, 100) start gives the cursor somewhere to be drawn before the
     * first touch.
     */
    float touchX;
    private Bitmap originalBitmap;
    private int viewHeight;
    private int viewWidth;
    private Matrix cursorMatrix;
    public Matrix drawMatrix = new Matrix();
    /**
     * Copy of drawMatrix taken when a gesture starts; each move rebuilds drawMatrix from it, so
     * steps don't compound.
     */
    public Matrix savedMatrix = new Matrix();
    /**
     * 0 when idle, DRAG for one-finger pan, ZOOM for a pinch.
     */
    int touchMode = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    /**
     * Finger spacing when the second finger went down; the pinch scale is the current spacing
     * divided by this.
     */
    float oldDistance = 1.0F;
    /**
     * Non-null only between a second finger going down and a finger lifting; while it is set, ZOOM
     * moves also rotate.
     */
    float[] touchCoords = null;
    float oldRotation = 0.0F;
    float newRotation = 0.0F;
    /**
     * Replaced in onCreate by the space seek bar, at twice its progress.
     */
    int cursorOffset = 140;
    /**
     * Half the brush stroke width; the size seek bar updates both together.
     */
    float brushRadius = 10.0F;
    float cursorScale = 0.0F;
    float touchY;
    final EraseAct activity;

    public void requestReset() {
      showResetDialog();
    }

    /**
     * The brush starts as an eraser with width 2 x 10 = 20; the size seek bar in onCreate then
     * sets it to 30.
     */
    public EraseView(EraseAct activity, Context context) {
      super(context);
      this.activity = activity;
      this.touchX = 50.0F;
      this.touchY = 100.0F;
      this.brushPaint.setStyle(Paint.Style.STROKE);
      this.brushPaint.setColor(Color.TRANSPARENT);
      this.brushPaint.setDither(true);
      this.brushPaint.setStrokeJoin(Paint.Join.ROUND);
      this.brushPaint.setStrokeWidth(this.brushRadius * 2.0F);
      this.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.circlePaint.setStyle(Paint.Style.FILL);
      this.circlePaint.setColor(Color.RED);
      this.circlePaint.setStrokeWidth(5.0F);
      this.path = new Path();
      cursorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.erase);
      cursorMatrix = new Matrix();
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, in atan2's range of -180 to 180;
     * the event must carry two pointers.
     */
    private float getAngle(MotionEvent event) {
      return (float)Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    @SuppressLint("NewApi")
    private void showResetDialog() {
      AlertDialog.Builder builder;
      // Uses the Material alert theme on API 21 and up, the default dialog theme below.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert);
      else
        builder = new AlertDialog.Builder(activity);
      builder.setTitle("Reset");
      builder.setMessage("Do you want to Reset?");
      builder.setPositiveButton("Yes",
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            // With both stacks empty, the replay leaves only the source image, and there is
            // nothing left to undo or redo.
            activity.redoStack.clear();
            activity.undoStack.clear();
            redrawAll();
            invalidate();
            dialog.dismiss();
          }
        });
      builder.setNegativeButton("No",
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });
      builder.create().show();
    }

    /**
     * Starts a new path at the cursor point, which sits above the finger.
     */
    private void touchDown(float x, float y) {
      this.path.reset();
      this.path.moveTo(x, y);
      this.lastX = x;
      this.lastY = y;
    }

    /**
     * Pivot for the pinch scale, taken once when the second finger goes down.
     */
    private void midPoint(PointF point, MotionEvent event) {
      point.set((event.getX(0) + event.getX(1)) / 2.0F,
        (event.getY(0) + event.getY(1)) / 2.0F);
    }

    @SuppressLint({"FloatMath"})
    private float spacing(MotionEvent event) {
      float x = event.getX(0) - event.getX(1);
      float y = event.getY(0) - event.getY(1);
      return (float)Math.sqrt(x * x + y * y);
    }

    /**
     * The curves from touchMove stop halfway to the last accepted point, so this line draws the
     * final half.
     */
    private void touchUp() {
      this.path.lineTo(this.lastX, this.lastY);
      // UndoPath keeps copies, so the reset below and later mode or size changes leave the stroke
      // as it was drawn when redrawAll replays it.
      activity.undoStack.add(new UndoPath(this.path, this.inverseMatrix, this.brushPaint));
      // Clearing the live path stops onDraw from painting it again.
      this.path.reset();
    }

    /**
     * Moves of under 4 px on both axes are dropped. Each accepted point makes the previous point
     * the curve's control point and ends the curve at their midpoint: from last (0, 0), an event
     * at (10, 0) curves to (5, 0), and last becomes (10, 0).
     */
    private void touchMove(float eventX, float eventY) {
      float deltaX = Math.abs(eventX - lastX);
      float deltaY = Math.abs(eventY - lastY);
      if ((deltaX >= 4.0F) || (deltaY >= 4.0F)) {
        path.quadTo(lastX, lastY, (eventX + lastX) / 2.0F, (eventY + lastY) / 2.0F);
        lastX = eventX;
        lastY = eventY;
      }
    }

    /**
     * Must run after onSizeChanged has set viewWidth and viewHeight, since the view scale comes
     * from them.
     */
    private void setBitmap(Bitmap bitmap)
    {
      this.originalBitmap = bitmap;
      // The source is drawn unscaled at the origin of this fixed 500x500 bitmap, so any part of it
      // past 500 px in either axis does not appear in the working bitmap.
      CropView.bitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
      // Takes the larger of the width and height ratios, so the image covers the view on both
      // axes; for example, a 1080x1500 view and a 500x500 image give 2.16 and 3.0, so 3.0 is used.
      float scale = 1.0F * this.viewWidth / (1.0F * bitmap.getWidth());
      float heightScale = 1.0F * this.viewHeight / (1.0F * bitmap.getHeight());
      if (scale <= heightScale)
        scale = heightScale;
      this.drawMatrix.setScale(scale, scale);
      this.drawCanvas = new Canvas(CropView.bitmap);
      this.inverseMatrix = new Matrix();
      this.drawMatrix.invert(this.inverseMatrix);
      this.drawCanvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
      // The brush only takes a shader in switchToRepair, which rebuilds it with the drawMatrix of
      // that moment.
      this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      this.shader.setLocalMatrix(new Matrix(this.drawMatrix));
      // A new image starts with an empty history.
      this.activity.undoStack.clear();
      this.activity.redoStack.clear();
      invalidate();
    }

    /**
     * Puts back clearing mode and drops the repair shader, so strokes wipe to transparent again.
     */
    public void switchToEraser()
    {
      setToggle(true);
      this.brushPaint.setColor(Color.TRANSPARENT);
      this.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      this.brushPaint.setShader(null);
    }

    public boolean isEraseMode() {
      return this.eraseMode;
    }
    /**
     * In a brush mode, draws the cursor circle and icon at the offset point, a small dot under the
     * finger, and then paints the live path into the working bitmap, so the edit shows while the
     * finger is still moving.
     */
    protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // CropView.bitmap is only null until the first setBitmap, which the first onSizeChanged runs.
      if (CropView.bitmap == null) {
        this.brushPaint.setTextSize(50.0F);
        canvas.drawText("No image", this.viewWidth / 4, this.viewHeight / 2, this.brushPaint);
        return;
      }
      canvas.drawBitmap(CropView.bitmap, this.drawMatrix, null);
      if (this.eraseMode) {
        this.cursorX = this.touchX;
        this.cursorY = (this.touchY - this.cursorOffset);
        // Scales the icon to the brush diameter; for example, a radius of 15 and a 100 px wide
        // icon give 0.3. The translate then puts its top-left corner one radius left of and above
        // the cursor point.
        this.cursorScale = (this.brushRadius * 2.0F / (1.0F * this.cursorBitmap.getWidth()));
        this.cursorMatrix.setScale(this.cursorScale, this.cursorScale);
        this.cursorMatrix.postTranslate(this.cursorX - this.brushRadius, this.cursorY - this.brushRadius);
        canvas.drawCircle(this.cursorX, this.cursorY, this.brushRadius, this.circlePaint);
        canvas.drawBitmap(this.cursorBitmap, this.cursorMatrix, null);
        canvas.drawCircle(this.touchX, this.touchY, this.viewWidth / 40, this.circlePaint);
        // Set again on every frame because redrawAll leaves the last replayed stroke's matrix on
        // the canvas.
        this.drawCanvas.setMatrix(this.inverseMatrix);
        this.drawCanvas.drawPath(this.path, this.brushPaint);
      }
    }
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      this.viewWidth = w;
      this.viewHeight = h;
      // The first size change builds the working bitmap from the cut-out; it throws if
      // CropView.bitmap is null here. A later relayout keeps the original, the edits and undo.
      if (this.originalBitmap == null)
        setBitmap(CropView.bitmap);
    }
    /**
     * Consumes every event and redraws after each one.
     */
    public boolean onTouchEvent(MotionEvent event) {
      this.touchX = event.getX();
      this.touchY = event.getY();
      // the brush works cursorOffset pixels above the finger
      float eventX = this.touchX;
      float eventY = this.touchY - cursorOffset;
      switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
          if (this.eraseMode) {
            // A new stroke discards what undo set aside, so redo can't re-apply strokes onto a
            // changed history.
            if (!this.activity.redoStack.isEmpty()) {
              this.activity.redoStack.clear();
            }
            touchDown(eventX, eventY);
          }
          else {
            // One finger in zoom mode starts a pan from the current view transform.
            this.savedMatrix.set(this.drawMatrix);
            this.startPoint.set(event.getX(), event.getY());
            this.touchMode = DRAG;
          }
          break;
        case MotionEvent.ACTION_UP:
          if (this.eraseMode) {
            touchUp();
          }
          break;
        case MotionEvent.ACTION_MOVE:
          if (!this.eraseMode) {
            // A pinch scales the saved matrix by the spacing ratio around the midpoint (for
            // example, 100 px growing to 150 px gives 1.5x), then rotates it. The break skips the
            // pan below.
            if (this.touchMode == ZOOM) {
              float newDistance = spacing(event);
              if (newDistance > 10.0F) {
                this.drawMatrix.set(this.savedMatrix);
                float scale = newDistance / this.oldDistance;
                this.drawMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
              }
              if (this.touchCoords != null) {
                this.newRotation = getAngle(event);
                // Turns by the angle change since the second finger went down, around the view
                // centre rather than the pinch midpoint.
                this.drawMatrix.postRotate(this.newRotation - this.oldRotation, activity.eraseView.getMeasuredWidth() / 2, activity.eraseView.getMeasuredHeight() / 2);
                break;
              }
            }
            // Pan: the saved matrix moved by the finger's offset from startPoint.
            this.drawMatrix.set(this.savedMatrix);
            this.drawMatrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);
          }
          else {
            touchMove(eventX, eventY);
          }
          break;
        case MotionEvent.ACTION_POINTER_DOWN:
          if (!this.eraseMode) {
            // ZOOM is entered only when the fingers are more than 10 px apart, but the rotation
            // baseline and touchCoords are recorded either way.
            this.oldDistance = spacing(event);
            if (this.oldDistance > 10.0F) {
              this.savedMatrix.set(this.drawMatrix);
              midPoint(this.midPoint, event);
              this.touchMode = ZOOM;
            }
            this.touchCoords = new float[4];
            this.touchCoords[0] = event.getX(0);
            this.touchCoords[1] = event.getX(1);
            this.touchCoords[2] = event.getY(0);
            this.touchCoords[3] = event.getY(1);
            this.oldRotation = getAngle(event);
          }
          break;
      }

      // Outside erase mode, zoom ends when one of two fingers lifts. The pan is re-based on the
      // finger still down, so the next move neither jumps nor undoes the zoom.
      if (!this.eraseMode && (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP) {
        this.touchCoords = null;
        this.touchMode = 0;
        // Index of the finger that stays down: 1 if pointer 0 lifted, otherwise 0.
        int stay = event.getActionIndex() == 0 ? 1 : 0;
        this.savedMatrix.set(this.drawMatrix);
        this.startPoint.set(event.getX(stay), event.getY(stay));
      }
      invalidate();
      return true;
    }

    /**
     * Clears the working bitmap to transparent, draws the source at the origin with an identity
     * matrix, then replays every stroke in order with its own matrix and paint.
     */
    public void redrawAll() {
      this.drawCanvas.setMatrix(new Matrix());
      this.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
      this.drawCanvas.drawBitmap(this.originalBitmap, 0.0F, 0.0F, null);
      Iterator<UndoPath> iterator = this.activity.undoStack.iterator();
      while (iterator.hasNext()) {
        UndoPath undoPath = iterator.next();
        this.drawCanvas.setMatrix(undoPath.getMatrix());
        this.drawCanvas.drawPath(undoPath.getPath(), undoPath.getPaint());
      }
    }

    /**
     * Moves the newest undone stroke back onto undoStack and replays the whole history.
     */
    public void redo() {
      if (this.activity.redoStack.isEmpty()) {
        Toast.makeText(this.activity.getApplicationContext(), "U can not redo", Toast.LENGTH_SHORT).show();
      }
      else {
        this.activity.undoStack.add(this.activity.redoStack.remove(this.activity.redoStack.size() - 1));
        redrawAll();
        invalidate();
      }
    }

    /**
     * Paints with the source image as the shader. drawCanvas applies inverseMatrix to the shader
     * too, so drawMatrix and its inverse cancel and each source pixel lands back where it came
     * from.
     */
    public void switchToRepair() {
      setToggle(true);

      this.shader = new BitmapShader(this.originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      this.shader.setLocalMatrix(new Matrix(this.drawMatrix));
      this.brushPaint.setShader(this.shader);
      // An opaque color, so the shader draws at full paint alpha; with no transfer mode, the
      // stroke draws over the pixels instead of clearing them.
      this.brushPaint.setColor(Color.WHITE);
      this.brushPaint.setXfermode(null);
    }

    /**
     * Erase and repair both pass true; only zoom passes false.
     */
    public void setToggle(boolean isErasing) {
      this.eraseMode = isErasing;
      invalidate();
    }

    public void switchToZoom() {
      setToggle(false);
    }

    /**
     * Moves the newest stroke onto redoStack and rebuilds from the source, so the cost grows with
     * the number of strokes kept.
     */
    public void undo() {
      if (this.activity.undoStack.isEmpty()) {
        Toast.makeText(this.activity.getApplicationContext(), "U can not undo", Toast.LENGTH_SHORT).show();
      }
      else {
        this.activity.redoStack.add(this.activity.undoStack.remove(this.activity.undoStack.size() - 1));
        redrawAll();
        invalidate();
      }
    }
  }

  // Tool buttons do nothing until the first size change has set originalBitmap.
  public void click(View view) {
    if (this.eraseView.originalBitmap != null) {
      switch (view.getId()) {
        case R.id.earse : {
          resetIconColors();
          setSeekbarVisible(true);
          eraseButton.setColorFilter(getResources().getColor(R.color.colorAccent));
          eraseText.setTextColor(getResources().getColor(R.color.colorAccent));
          this.eraseView.switchToEraser();
          break;
        }
        case R.id.settings : {
          resetIconColors();
          setSeekbarVisible(true);
          repairButton.setColorFilter(getResources().getColor(R.color.colorAccent));
          repairText.setTextColor(getResources().getColor(R.color.colorAccent));
          this.eraseView.switchToRepair();
          break;
        }
        case R.id.undo : {
          resetIconColors();
          setSeekbarVisible(false);
          undoButton.setColorFilter(getResources().getColor(R.color.colorAccent));
          undoText.setTextColor(getResources().getColor(R.color.colorAccent));
          eraseView.undo();
          break;
        }
        case R.id.redo : {
          resetIconColors();
          setSeekbarVisible(false);
          redoButton.setColorFilter(getResources().getColor(R.color.colorAccent));
          redoText.setTextColor(getResources().getColor(R.color.colorAccent));
          eraseView.redo();
          break;
        }
        case R.id.zoom : {
          resetIconColors();
          setSeekbarVisible(false);
          zoomButton.setColorFilter(getResources().getColor(R.color.colorAccent));
          zoomText.setTextColor(getResources().getColor(R.color.colorAccent));
          eraseView.switchToZoom();
          break;
        }
      }
    }

    // After any tool press that leaves a brush mode on, the inverse is recomputed, so strokes made
    // after a pan or zoom land under the cursor.
    if ((eraseView.isEraseMode()) && (CropView.bitmap != null))
      eraseView.drawMatrix.invert(eraseView.inverseMatrix);
  }

  // Clears the highlight from every icon and label before the pressed one is tinted.
  private void resetIconColors()
  {
    eraseButton.setColorFilter(null);
    eraseText.setTextColor(getResources().getColor(R.color.white));

    repairButton.setColorFilter(null);
    repairText.setTextColor(getResources().getColor(R.color.white));

    undoButton.setColorFilter(null);
    undoText.setTextColor(getResources().getColor(R.color.white));

    redoButton.setColorFilter(null);
    redoText.setTextColor(getResources().getColor(R.color.white));

    zoomButton.setColorFilter(null);
    zoomText.setTextColor(getResources().getColor(R.color.white));

    backButton.setColorFilter(null);
    resetButton.setColorFilter(null);
    saveButton.setColorFilter(null);
  }

  // Order matters: the stacks exist before EraseView can clear them, the listener is set before
  // setProgress, and CropView.bitmap is filled before the view is added and sized.
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_erase);
    MyApplication.loadBannerAd(this, findViewById(R.id.adMobView), 1);
    this.undoStack = new ArrayList<>();
    this.redoStack = new ArrayList<>();
    this.seekBarListener = new SeekBar.OnSeekBarChangeListener() {
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
          case R.id.seekBar_size : {
            // Progress of 10 or less is ignored, so the width stays at its last value above 10;
            // progress 30 gives a width of 30 and a radius of 15.
            if (progress > 10) {
              EraseAct.this.eraseView.brushPaint.setStrokeWidth(progress);
              EraseAct.this.eraseView.brushRadius = ((progress * 1.0F) / 2.0F);
            }
            break;
          }
          case R.id.seekBar_space: {
            // For example, progress 70 gives an offset of 140 px.
            EraseAct.this.eraseView.cursorOffset = (progress * 2);
            break;
          }
        }
        eraseView.invalidate();
      }
      public void onStartTrackingTouch(SeekBar seekBar) {
      }
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    };
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    screenWidth = displayMetrics.widthPixels;
    screenHeight = displayMetrics.heightPixels;
    this.eraseText = findViewById(R.id.erasetext);
    this.repairText = findViewById(R.id.repairtext);
    this.undoText = findViewById(R.id.undotext);
    this.redoText = findViewById(R.id.redotext);
    this.zoomText = findViewById(R.id.zoomtext);
    this.seekbarLayout = findViewById(R.id.seekbarLayout);
    // The seek bar row is a tenth of the screen height; each tool button is a square a tenth of
    // the screen width, 108 px on a 1080 px wide screen.
    this.seekbarLayout.getLayoutParams().height = (screenHeight / 10);
    this.undoButton = findViewById(R.id.undo);
    this.undoButton.getLayoutParams().width = (this.screenWidth / 10);
    this.undoButton.getLayoutParams().height = (this.screenWidth / 10);
    this.redoButton = findViewById(R.id.redo);
    this.redoButton.getLayoutParams().width = (this.screenWidth / 10);
    this.redoButton.getLayoutParams().height = (this.screenWidth / 10);
    this.zoomButton = findViewById(R.id.zoom);
    this.zoomButton.getLayoutParams().width = (this.screenWidth / 10);
    this.zoomButton.getLayoutParams().height = (this.screenWidth / 10);
    this.eraseButton = findViewById(R.id.earse);
    this.eraseButton.getLayoutParams().width = (this.screenWidth / 10);
    this.eraseButton.getLayoutParams().height = (this.screenWidth / 10);
    this.repairButton = findViewById(R.id.settings);
    this.repairButton.getLayoutParams().width = (this.screenWidth / 10);
    this.repairButton.getLayoutParams().height = (this.screenWidth / 10);
    this.zoomText.setTextColor(Color.parseColor("#FFFFFF"));
    this.optionsLayout = findViewById(R.id.opt_lay);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    CropView.bitmap = CropView.croppedBitmap; // the cut-out CropAct left; setBitmap reads it here
    this.eraseView = new EraseView(this, this);
    this.optionsLayout.addView(this.eraseView, layoutParams);
    this.spaceSeekBar = findViewById(R.id.seekBar_space);
    this.sizeSeekBar = findViewById(R.id.seekBar_size);
    this.spaceSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
    this.sizeSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
    // The initial values go through the listener, so the brush is 30 px wide, as the bar shows,
    // and the offset is 140.
    this.sizeSeekBar.setProgress(30);
    this.spaceSeekBar.setProgress(70);
    // The seek bars stay hidden until erase or repair is chosen.
    setSeekbarVisible(false);

    this.backButton = findViewById(R.id.iv_back);
    backButton.setOnClickListener(this);
    this.resetButton = findViewById(R.id.reset1);
    resetButton.setOnClickListener(this);
    this.saveButton = findViewById(R.id.savebutton1);
    saveButton.setOnClickListener(this);

  }

  protected void onResume() {
    super.onResume();
  }

  public void setSeekbarVisible(boolean isVisible) {
    // INVISIBLE keeps the layout space, so the editor view doesn't jump.
    if (isVisible)
      this.seekbarLayout.setVisibility(View.VISIBLE);
    else
      this.seekbarLayout.setVisibility(View.INVISIBLE);
  }

  // The back key does nothing here; the screen is left through iv_back or save.
  public void onBackPressed() {  }


}
