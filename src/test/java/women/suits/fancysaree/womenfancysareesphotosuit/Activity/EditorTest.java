/*
 * Exercises ImageEditAct's editing screen under Robolectric. It covers unlocking the toolbars by
 * tapping the suit, moving, pinching and rotating the person, the pattern, suit, sticker and text
 * tabs, and selecting stickers. setUp seeds a frame and a 100x100 cut-out for person 1, starts the
 * activity visible so views have real sizes, and taps the suit to unlock it. Strip items are hit
 * by raw touches at their on-screen centre. A sticker's edit mode is read from the blue pixels of
 * a drawn snapshot.
 */
package women.suits.fancysaree.womenfancysareesphotosuit.Activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.StickerView;
import women.suits.fancysaree.womenfancysareesphotosuit.R;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static women.suits.fancysaree.womenfancysareesphotosuit.Activity.TouchEvents.touch;

/** Rows 8 to 12 of JOBS.md: the editor's tabs, strips, stickers and touch handling. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Rebuilt for every test by setUp.
     */
    private ImageEditAct act;
    /**
     * Touches sent here reach the person and the stickers alike.
     */
    private ViewGroup main;
    /**
     * The container that receives sticker views, newest last.
     */
    private ViewGroup layer;

    @Before
    public void setUp() {
        SelectFrameAct.selectedFrame = R.drawable.f1;
        // The first person's cut-out, as the erase step leaves it.
        EraseAct.resultBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Slot 1 makes the editor place the seeded cut-out as the first person.
        ImageEditAct.personSelection = 1;
        // visible() attaches the window so views are measured. Touch coordinates and getWidth
        // depend on that.
        act = Robolectric.buildActivity(ImageEditAct.class).setup().visible().get();
        // Tapping the suit unlocks the editor, as the unlock test shows.
        act.findViewById(R.id.suits).performClick();
        idle();
        main = act.findViewById(R.id.main_layout);
        layer = act.findViewById(R.id.fl_Sticker);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the click lets posted tab work, such as filling a strip or showing a dialog,
     * finish.
     */
    private void tab(int id) {
        act.findViewById(id).performClick();
        idle();
    }

    /** Taps the strip's item at its place on screen. */
    private void tapItem(int stripId, int position) {
        // The item's centre minus the strip's scroll gives its x on screen. The assertion ensures
        // it is within the visible width, so the tap really hits it.
        ViewGroup strip = act.findViewById(stripId);
        View item = strip.getChildAt(position);
        float x = (item.getLeft() + item.getRight()) / 2f - strip.getScrollX();
        assertTrue(x < strip.getWidth());
        touch(strip, ACTION_DOWN, x, 10);
        touch(strip, ACTION_UP, x, 10);
    }

    /**
     * The new sticker is taken as the layer's last child.
     */
    private StickerView addSticker(int position) {
        tab(R.id.llsticker);
        tapItem(R.id.hlv_Sticker_bottom, position);
        return (StickerView) layer.getChildAt(layer.getChildCount() - 1);
    }

    /** The blue scale handle is drawn only in edit mode. */
    private static boolean handlesShown(View v) {
        // Draws the view offscreen and counts exact Color.BLUE pixels. Requiring more than 100
        // keeps stray blue pixels in the content from counting as a handle.
        Bitmap shot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shot));
        int blue = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                blue += shot.getPixel(x, y) == Color.BLUE ? 1 : 0;
            }
        }
        return blue > 100;
    }

    /**
     * Compares pixels against the decoded resource, because a set bitmap keeps no resource id. The
     * cast fails on any non-bitmap drawable.
     */
    private boolean shows(Drawable drawable, int resId) {
        return ((BitmapDrawable) drawable).getBitmap().sameAs(BitmapFactory.decodeResource(act.getResources(), resId));
    }

    @Test
    public void tapOnTheSuitUnlocksTheToolbarsAndLetsTouchesReachThePeople() {
        // Without the suit tap from setUp, this instance starts locked with both toolbars hidden.
        ImageEditAct locked = Robolectric.buildActivity(ImageEditAct.class).setup().visible().get();
        ViewGroup frameArea = locked.findViewById(R.id.main_layout);
        ImageView man = locked.findViewById(R.id.crpImageMan);
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.topLayout).getVisibility());
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.mainline).getVisibility());
        // Each pass is a short tap at (20,20) that moves by (2,1).
        for (int i = 0; i < 2; i++) {
            touch(frameArea, ACTION_DOWN, 20, 20);
            touch(frameArea, ACTION_MOVE, 22, 21);
            touch(frameArea, ACTION_UP, 22, 21);
            // The first tap lands on the locked suit and unlocks; the second moves the person.
            assertEquals(i == 0, man.getImageMatrix().isIdentity());
        }
        assertEquals(View.VISIBLE, locked.findViewById(R.id.topLayout).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.mainline).getVisibility());
        assertEquals(View.GONE, locked.findViewById(R.id.unlock).getVisibility());
    }

    @Test
    public void personIsDraggedPinchedAndRotatedAndDeselectsStickers() {
        // The new sticker sits at the centre, so a tap there selects it.
        StickerView sticker = addSticker(0);
        touch(main, ACTION_DOWN, main.getWidth() / 2f, main.getHeight() / 2f);
        touch(main, ACTION_UP, main.getWidth() / 2f, main.getHeight() / 2f);
        assertTrue(handlesShown(sticker));

        ImageView man = act.findViewById(R.id.crpImageMan);
        // The finger down on the person alone clears the sticker's handles. The drag that follows,
        // from (20,20) to (50,40), moves the person by 30 and 20.
        touch(main, ACTION_DOWN, 20, 20);
        assertFalse(handlesShown(sticker));
        touch(main, ACTION_MOVE, 50, 40);
        touch(main, ACTION_UP, 50, 40);
        float[] m = new float[9];
        man.getImageMatrix().getValues(m);
        assertEquals(30, m[Matrix.MTRANS_X], 0.01);
        assertEquals(20, m[Matrix.MTRANS_Y], 0.01);

        // Fingers 40 px apart side by side, then 80 px apart one above the other.
        touch(main, ACTION_DOWN, 20, 20);
        // The scale is 80 / 40 = 2 and the angle turns from 0 to 90 degrees. The hypot of MSCALE_X
        // and MSKEW_Y gives that scale, and their atan2 gives that angle.
        touch(main, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20, 20, 60, 20);
        touch(main, ACTION_MOVE, 20, 20, 20, 100);
        man.getImageMatrix().getValues(m);
        assertEquals(2, Math.hypot(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y]), 0.01);
        assertEquals(90, Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])), 0.01);
    }

    @Test
    public void patternTabAppliesPickedColoursAndBackgroundImages() {
        // Item 0 of the background strip opens the colour card.
        tab(R.id.llpattern);
        tapItem(R.id.hlv_background_bottom, 0);
        View card = act.findViewById(R.id.ll_color);
        assertEquals(View.VISIBLE, card.getVisibility());
        View picker = act.findViewById(R.id.colorPicker);
        ImageView background = act.findViewById(R.id.background_img);
        // The half-width c gives the picker's centre. The first touch sits near the right edge at
        // mid-height, and the second near the bottom edge at mid-width, so the two must yield
        // different colours.
        float c = picker.getWidth() / 2f;
        touch(picker, ACTION_DOWN, 2 * c - 5, c);
        int first = ((ColorDrawable) background.getBackground()).getColor();
        touch(picker, ACTION_DOWN, c, 2 * c - 5);
        assertNotEquals(first, ((ColorDrawable) background.getBackground()).getColor());

        // A picture item closes the colour card: item 2 shows bg13 and item 5 shows bg16.
        tapItem(R.id.hlv_background_bottom, 2);
        assertEquals(View.GONE, card.getVisibility());
        assertTrue(shows(background.getBackground(), R.drawable.bg13));
        // Dragged sideways, the strip brings a hidden item into reach.
        View strip = act.findViewById(R.id.hlv_background_bottom);
        // Dragging from 300 to 20 scrolls the strip 280 px, which brings item 5 inside the width
        // that tapItem requires.
        touch(strip, ACTION_DOWN, 300, 10);
        touch(strip, ACTION_MOVE, 20, 10);
        touch(strip, ACTION_UP, 20, 10);
        tapItem(R.id.hlv_background_bottom, 5);
        assertTrue(shows(background.getBackground(), R.drawable.bg16));
    }

    @Test
    public void suitTabReplacesTheFrame() {
        ImageView suit = act.findViewById(R.id.suits);
        tab(R.id.llSuit);
        // Items 1 and 2 show f2 and f3. The chosen item is marked with the accent colour.
        tapItem(R.id.hlv_Frame_bottom, 1);
        assertTrue(shows(suit.getDrawable(), R.drawable.f2));
        tapItem(R.id.hlv_Frame_bottom, 2);
        assertTrue(shows(suit.getDrawable(), R.drawable.f3));
        View chosen = ((ViewGroup) act.findViewById(R.id.hlv_Frame_bottom)).getChildAt(2);
        assertEquals(act.getResources().getColor(R.color.colorAccent), ((ColorDrawable) chosen.getBackground()).getColor());
    }

    @Test
    public void stickersMoveScaleRotateAndDeleteOneInEditAtATime() {
        // b is added second, so it is drawn above a.
        StickerView a = addSticker(0);
        StickerView b = addSticker(1);
        assertEquals(2, layer.getChildCount());
        float cx = main.getWidth() / 2f;
        float cy = main.getHeight() / 2f;
        // Each starts centred, a square half as wide as the layer's shorter side: half-side h.
        float h = Math.min(main.getWidth(), main.getHeight()) / 4f;

        // b lies on top: a finger on it edits and drags it up-left, uncovering a's centre.
        touch(main, ACTION_DOWN, cx, cy);
        touch(main, ACTION_MOVE, cx - 1.5f * h, cy - 1.5f * h);
        touch(main, ACTION_UP, cx - 1.5f * h, cy - 1.5f * h);
        // b was dragged by 1.5h on each axis, so a's centre at (cx, cy) is no longer covered.
        assertTrue(handlesShown(b));
        touch(main, ACTION_DOWN, cx, cy);
        touch(main, ACTION_UP, cx, cy);
        // Selecting a takes edit mode away from b: only one sticker is edited at a time.
        assertTrue(handlesShown(a));
        assertFalse(handlesShown(b));

        // a's bottom-right handle dragged to 1.5 times the distance, a quarter turn on.
        touch(main, ACTION_DOWN, cx + h, cy + h);
        touch(main, ACTION_MOVE, cx - 1.5f * h, cy + 1.5f * h);
        touch(main, ACTION_UP, cx - 1.5f * h, cy + 1.5f * h);
        // Its delete handle, the top-left corner, is now at the top right.
        touch(main, ACTION_DOWN, cx + 1.5f * h, cy - 1.5f * h);
        assertEquals(1, layer.getChildCount());
        assertSame(b, layer.getChildAt(0));
    }

    @Test
    public void textTabMakesStyledTextStickerAndRefusesEmptyText() {
        // The text tab opens a dialog whose overlay previews the styled text.
        tab(R.id.lltext);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView overlay = dialog.findViewById(R.id.afltext);
        ((EditText) dialog.findViewById(R.id.edtext)).setText("Hello");
        RecyclerView grid = dialog.findViewById(R.id.rvtext);

        Object typeface = overlay.getTypeface();
        dialog.findViewById(R.id.ivchangefont).performClick();
        // Font item 0 gives a new typeface. The grid has to be laid out by hand before its
        // children exist.
        layOut(grid).getChildAt(0).performClick();
        assertNotSame(typeface, overlay.getTypeface());
        dialog.findViewById(R.id.ivchangecolor).performClick();
        // Colour items 2 and 3 give #e60012 and #499157. The grid is already laid out for item 3.
        layOut(grid).getChildAt(2).performClick();
        assertEquals(Color.parseColor("#e60012"), overlay.getCurrentTextColor());
        grid.getChildAt(3).performClick();
        assertEquals(Color.parseColor("#499157"), overlay.getCurrentTextColor());

        View shadow = dialog.findViewById(R.id.ivcircle);
        // The circle button toggles the shadow radius between 1.6 and 0.
        shadow.performClick();
        assertEquals(1.6f, overlay.getShadowRadius(), 0.01);
        shadow.performClick();
        assertEquals(0f, overlay.getShadowRadius(), 0.01);
        View align = dialog.findViewById(R.id.ivalign);
        // Each press of align steps through left, right, then centre.
        int[] cycle = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL};
        for (int gravity : cycle) {
            align.performClick();
            assertEquals(gravity, overlay.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }

        idle();
        // Done closes the dialog and adds one text sticker, which starts in edit mode.
        dialog.findViewById(R.id.done).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, layer.getChildCount());
        assertTrue(handlesShown(layer.getChildAt(0)));

        tab(R.id.lltext);
        // The reopened dialog has no text, so Done only toasts and adds nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        assertEquals("Please Add Text...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, layer.getChildCount());
    }

    /** The grid is frozen, so its own layout requests wait: lay it out as a parent pass would. */
    private static RecyclerView layOut(RecyclerView grid) {
        // forceLayout makes the measure and layout below run even if the grid thinks nothing
        // changed. The exact 400x400 spec gives it room to create its children.
        grid.forceLayout();
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 400, 400);
        return grid;
    }
}
