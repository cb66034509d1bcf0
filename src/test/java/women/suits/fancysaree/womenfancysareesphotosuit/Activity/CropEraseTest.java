/*
 * Drives the photo pipeline under Robolectric. It picks a gallery or camera photo in ImageEditAct,
 * traces a crop outline in CropAct, then erases, repairs, zooms and saves the cut-out in EraseAct
 * before seeing it back in the editor. The screens hand work to each other through static fields
 * such as capturedBitmap, croppedBitmap, resultBitmap and imageCropped. Tests therefore seed those
 * fields instead of running the earlier screen, and setUp resets them. After dialog clicks the
 * main looper is idled so that posted work finishes before assertions.
 */
package women.suits.fancysaree.womenfancysareesphotosuit.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static women.suits.fancysaree.womenfancysareesphotosuit.Activity.TouchEvents.touch;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CropView;
import women.suits.fancysaree.womenfancysareesphotosuit.R;

/**
 * The Robolectric runner supplies the Android framework shadows used throughout, such as shadowOf
 * for activities, dialogs and the looper.
 */
@RunWith(RobolectricTestRunner.class)
public class CropEraseTest {

    /**
     * The static fields outlive each test, so resetting them here keeps the tests independent of
     * run order.
     */
    @Before
    public void setUp() {
        SelectFrameAct.selectedFrame = R.drawable.f1;
        CropAct.imageCropped = false;
        EraseAct.resultBitmap = null;
    }

    /**
     * Runs every task queued on the main looper, for example work that a dialog button posts, so
     * state is settled before it is checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fully opaque red makes any cut or erase show up as an alpha change.
     */
    private static Bitmap solid(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        return b;
    }

    /**
     * Taps the person slot, then the dialog's gallery or camera button. When the launched request
     * carries the expected code, it feeds back the given result and returns the activity the app
     * starts next. When the code differs, the first launch was the permission request, and the
     * method returns null.
     */
    private static Intent pickAndStart(ImageEditAct a, int viewId, int requestCode, Intent data) {
        // Clears earlier launches so the next lookup sees only the launch from this click.
        shadowOf(a).clearNextStartedActivities();
        // Nulls the field so the size checks below can only pass on the bitmap made from this
        // pick.
        ImageEditAct.capturedBitmap = null;
        a.findViewById(R.id.imgManLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(viewId).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        if (asked.requestCode != requestCode) {
            return null; // the permission request instead
        }
        // Clears again so getNextStartedActivity returns what handling the result starts, not the
        // picker.
        shadowOf(a).clearNextStartedActivities();
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, data);
        // The gallery photo is 350x250 and the camera shot is 160x120. Both must come back
        // 700x500, so the app scales every pick to one fixed size.
        assertEquals(700, ImageEditAct.capturedBitmap.getWidth());
        assertEquals(500, ImageEditAct.capturedBitmap.getHeight());
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void photoFromGalleryOrCameraReachesCropAct() throws Exception {
        ImageEditAct a = Robolectric.buildActivity(ImageEditAct.class).setup().get();
        File png = File.createTempFile("photo", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            solid(350, 250).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Request code 110 is the gallery and 112 is the camera.
        Intent next = pickAndStart(a, R.id.openGallery, 110, new Intent().setData(Uri.fromFile(png)));
        assertEquals(CropAct.class.getName(), next.getComponent().getClassName());

        // Without CAMERA and storage the camera is not opened; the app asks for both.
        assertNull(pickAndStart(a, R.id.openCamera, 112, null));
        // Both the camera and the storage permission are asked for in one request.
        assertEquals(2, shadowOf(a).getLastRequestedPermission().requestedPermissions.length);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The camera result carries its picture as the "data" extra.
        Intent shot = new Intent().putExtra("data", solid(160, 120));
        next = pickAndStart(a, R.id.openCamera, 112, shot);
        assertEquals(CropAct.class.getName(), next.getComponent().getClassName());

        // Opening the slot dialog and pressing its negative button must leave imgMan showing the
        // R.drawable.woman resource.
        a.findViewById(R.id.imgManLayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        ImageView icon = a.findViewById(R.id.imgMan);
        assertEquals(R.drawable.woman, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tracedOutlineCutsThePhotoForEraseAct() {
        // Stands in for a pick; the 700x500 size matches what pickAndStart proves the app
        // produces.
        ImageEditAct.capturedBitmap = solid(700, 500);
        // Runs the crop twice, once for each answer to the feather question.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            CropAct a = Robolectric.buildActivity(CropAct.class).setup().get();
            // Done with nothing traced yet only shows a toast and starts nothing.
            a.findViewById(R.id.iv_Done_Image_Croping).performClick();
            assertEquals("First image crop...", ShadowToast.getTextOfLatestToast());

            trace(a);

            a.findViewById(R.id.iv_Done_Image_Croping).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            idle();
            assertEquals(EraseAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            // The traced square spans 100 to 400 on both axes. Point (50,50) lies outside it and
            // is cleared, while (250,250) lies inside and keeps its red.
            assertEquals(0, Color.alpha(CropView.croppedBitmap.getPixel(50, 50)));
            assertEquals(255, Color.alpha(CropView.croppedBitmap.getPixel(250, 250)));
            assertEquals(Color.RED, CropView.croppedBitmap.getPixel(250, 250));
            // Feather "yes" softens the edge; "no" keeps it hard.
            int edge = Color.alpha(CropView.croppedBitmap.getPixel(101, 250));
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, edge > 0 && edge < 255);
        }
        CropAct a = Robolectric.buildActivity(CropAct.class).setup().get();
        View frame = a.findViewById(R.id.main_Frm_Crop);
        // Flip mirrors the frame to rotationY 180, and one rotate turns it 90 degrees.
        a.findViewById(R.id.ll_Flip).performClick();
        a.findViewById(R.id.ll_Rotate).performClick();
        assertEquals(180f, frame.getRotationY(), 0f);
        assertEquals(90f, frame.getRotation(), 0f);

        // A trace left by Back does not carry over: the next crop screen starts with nothing traced.
        trace(a);
        // Back must finish the screen and drop the trace, because imageCropped is static.
        a.findViewById(R.id.iv_Back_Image_Croping).performClick();
        assertTrue(a.isFinishing());
        // Records the latest dialog, so the same object afterwards proves no feather dialog was
        // opened.
        Dialog before = ShadowDialog.getLatestDialog();
        a = Robolectric.buildActivity(CropAct.class).setup().get();
        a.findViewById(R.id.iv_Done_Image_Croping).performClick();
        assertEquals("First image crop...", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /**
     * The crop view is the frame's last child. Pressing ll_Crop arms tracing, and the touches then
     * outline the square from (100,100) through (400,100) and (400,400) to (100,400) before
     * lifting.
     */
    private static void trace(CropAct a) {
        ViewGroup frame = a.findViewById(R.id.main_Frm_Crop);
        View crop = frame.getChildAt(frame.getChildCount() - 1);
        a.findViewById(R.id.ll_Crop).performClick();
        touch(crop, MotionEvent.ACTION_DOWN, 100, 100);
        touch(crop, MotionEvent.ACTION_MOVE, 400, 100);
        touch(crop, MotionEvent.ACTION_MOVE, 400, 400);
        touch(crop, MotionEvent.ACTION_MOVE, 100, 400);
        touch(crop, MotionEvent.ACTION_UP, 100, 400);
        assertTrue(CropAct.imageCropped);
    }

    /** Alpha of the cut-out pixel under screen point (x, y). */
    private static int alphaAt(EraseAct.EraseView v, float x, float y) {
        // Maps the screen point through the inverse of the view's draw matrix into bitmap pixels.
        // This keeps the check right after a zoom or relayout.
        float[] p = {x, y};
        v.inverseMatrix.mapPoints(p);
        return Color.alpha(CropView.bitmap.getPixel((int) p[0], (int) p[1]));
    }

    /**
     * A horizontal stroke from x 20 to 260: a down, moves at 60, 100, 140, 180, 220 and 260, then
     * an up.
     */
    private static void stroke(EraseAct.EraseView v, float y) {
        touch(v, MotionEvent.ACTION_DOWN, 20, y);
        for (int x = 60; x <= 260; x += 40) {
            touch(v, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(v, MotionEvent.ACTION_UP, 260, y);
    }

    @Test
    public void eraseRepairUndoRedoResetZoomAndSave() {
        // Stands in for a crop result: a 500x500 opaque bitmap.
        CropView.croppedBitmap = solid(500, 500);
        EraseAct a = Robolectric.buildActivity(EraseAct.class).setup().get();
        idle();
        EraseAct.EraseView v = a.eraseView;
        ((SeekBar) a.findViewById(R.id.seekBar_size)).setProgress(40);
        ((SeekBar) a.findViewById(R.id.seekBar_space)).setProgress(50);
        // Size progress 40 gives a radius of 20, and space progress 50 gives a cursor offset of
        // 100.
        assertEquals(20f, v.brushRadius, 0f);
        assertEquals(100, v.cursorOffset);

        a.findViewById(R.id.earse).performClick();
        // With the offset of 100, a stroke drawn at y 250 acts at y 150, which is where the alpha
        // is checked.
        stroke(v, 250);
        assertEquals(0, alphaAt(v, 150, 150));
        // A relayout, as when a banner loads, keeps the edit, its undo and the original to repair from.
        v.layout(0, 0, v.getWidth(), v.getHeight() - 100);
        assertEquals(0, alphaAt(v, 150, 150));
        // This button switches the brush to repair, which restores pixels from the original.
        a.findViewById(R.id.settings).performClick();
        stroke(v, 250);
        assertEquals(255, alphaAt(v, 150, 150));
        // Undo replays the erase stroke as it was drawn, though the brush now repairs.
        a.findViewById(R.id.undo).performClick();
        assertEquals(0, alphaAt(v, 150, 150));
        // A second undo removes the erase as well and returns to the untouched bitmap.
        a.findViewById(R.id.undo).performClick();
        assertEquals(255, alphaAt(v, 150, 150));
        a.findViewById(R.id.redo).performClick();
        assertEquals(0, alphaAt(v, 150, 150));
        // Reset asks for confirmation first; the original only returns after the positive button
        // and an idle.
        a.findViewById(R.id.reset1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(255, alphaAt(v, 150, 150));

        // Two fingers double the scale; lifting one keeps it, and a pan after that does too.
        a.findViewById(R.id.zoom).performClick();
        // The current scale is the length that one unit maps to, used as a baseline.
        float scale = v.drawMatrix.mapRadius(1f);
        touch(v, MotionEvent.ACTION_DOWN, 100, 200);
        // A second finger at index 1 joins 100 px to the right. The move below spreads the two
        // fingers from 100 to 200 px apart, which should double the scale.
        touch(v, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 200, 200);
        touch(v, MotionEvent.ACTION_MOVE, 50, 200, 250, 200);
        assertEquals(2 * scale, v.drawMatrix.mapRadius(1f), 0.01f);
        // Lifting pointer 1 must not reset the scale, and the single-finger pan that follows only
        // translates.
        touch(v, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 200, 250, 200);
        touch(v, MotionEvent.ACTION_MOVE, 70, 220);
        touch(v, MotionEvent.ACTION_UP, 70, 220);
        assertEquals(2 * scale, v.drawMatrix.mapRadius(1f), 0.01f);

        // Slot 1 tells the editor which person receives the result.
        ImageEditAct.personSelection = 1;
        a.findViewById(R.id.savebutton1).performClick();
        // Saving hands back the edited bitmap object itself, not a copy.
        assertSame(CropView.bitmap, EraseAct.resultBitmap);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());

        // A fresh editor places resultBitmap in the man's view for slot 1.
        ActivityController<ImageEditAct> c = Robolectric.buildActivity(ImageEditAct.class).setup();
        ImageView man = c.get().findViewById(R.id.crpImageMan);
        assertSame(EraseAct.resultBitmap, ((BitmapDrawable) man.getDrawable()).getBitmap());
        // Choosing the woman slot, dismissing its dialog and resuming puts the same bitmap into
        // the woman's view.
        c.get().findViewById(R.id.imgWomanLayout).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        c.pause().resume();
        ImageView woman = c.get().findViewById(R.id.crpImageWoman);
        assertSame(EraseAct.resultBitmap, ((BitmapDrawable) woman.getDrawable()).getBitmap());
    }
}
