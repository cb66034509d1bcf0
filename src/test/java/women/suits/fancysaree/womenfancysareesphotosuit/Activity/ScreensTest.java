/*
 * Walks the app's other screens under Robolectric. These are the splash's timed hand-off, the
 * start menu, frame choice feeding the editor, saving a JPEG and previewing it, the album listing,
 * the policy web view, and ad placement. Files go to a folder named after the app under the
 * emulated external storage, as appDir computes. Screen changes are read from the next started
 * activity in the activity's shadow. Editor fields that the save test seeds are cleared after each
 * test.
 */
package women.suits.fancysaree.womenfancysareesphotosuit.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import women.suits.fancysaree.womenfancysareesphotosuit.R;
import women.suits.fancysaree.womenfancysareesphotosuit.util.MyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Robolectric runner provides the emulated storage, permissions, looper clock and activity
 * shadows these tests rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The save test seeds these static fields, and they would otherwise leak into later tests.
     */
    @After
    public void clearEditorState() {
        EraseAct.resultBitmap = null;
        ImageEditAct.personSelection = 0;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next launch; this throws a NullPointerException when nothing was started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Must name the same folder the app saves into and reads its album from.
     */
    private static File appDir() {
        Application app = RuntimeEnvironment.getApplication();
        return new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
    }

    @Test
    public void splashGoesToStartTwoSecondsAfterTheAdFails() {
        LauncherAct launcher = Robolectric.buildActivity(LauncherAct.class).setup().get();
        idle();
        // Nothing starts right away; only the two seconds of clock advance below trigger the move
        // to StartAct.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(StartAct.class.getName(), next(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void startMenuOpensFramesAlbumAndPolicy() {
        StartAct start = Robolectric.buildActivity(StartAct.class).setup().get();
        start.findViewById(R.id.btnStart).performClick();
        assertEquals(SelectFrameAct.class.getName(), next(start));
        start.findViewById(R.id.btnAlbum).performClick();
        assertEquals(AlbumActivity.class.getName(), next(start));
        start.findViewById(R.id.btnPolicy).performClick();
        assertEquals(PolicyAct.class.getName(), next(start));
    }

    @Test
    public void pickedFrameIsShownByTheEditorWhoseBackReturnsToTheFrames() {
        SelectFrameAct select = Robolectric.buildActivity(SelectFrameAct.class).setup().get();
        GridView grid = select.findViewById(R.id.gridView);
        // Picking position 1 records f2 as the selected frame. The intent it starts then builds
        // the editor, as the real launch would.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertEquals(R.drawable.f2, SelectFrameAct.selectedFrame);

        ImageEditAct editor = Robolectric.buildActivity(ImageEditAct.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        ImageView suit = editor.findViewById(R.id.suits);
        assertEquals(R.drawable.f2, shadowOf(suit.getDrawable()).getCreatedFromResId());
        // Back from the editor starts SelectFrameAct again.
        editor.onBackPressed();
        assertEquals(SelectFrameAct.class.getName(), next(editor));
    }

    @Test
    public void saveWritesJpegAndPreviewShowsIt() throws IOException {
        // With no cut-out, save only toasts.
        ImageEditAct empty = Robolectric.buildActivity(ImageEditAct.class).setup().get();
        empty.findViewById(R.id.llsave).performClick();
        assertEquals("Image is not selected ", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A 40x40 cut-out in slot 1 gives the save something to draw.
        EraseAct.resultBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ImageEditAct.personSelection = 1;
        ImageEditAct editor = Robolectric.buildActivity(ImageEditAct.class).setup().get();
        idle();
        // Where the folder can't be made, nothing is written and no preview opens.
        File blocked = appDir();
        blocked.getParentFile().mkdirs();
        assertTrue(blocked.createNewFile());
        editor.findViewById(R.id.llsave).performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals("Image is not saved", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.mainline).getVisibility());
        // With the blocker removed, the same save writes exactly one .jpeg.
        blocked.delete();
        editor.findViewById(R.id.llsave).performClick();
        idle();
        String[] saved = appDir().list();
        assertEquals(1, saved.length);
        assertTrue(saved[0].endsWith(".jpeg"));

        SavePreviewAct preview = Robolectric.buildActivity(SavePreviewAct.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        ImageView shown = preview.findViewById(R.id.iv_preview);
        // The preview shows ImageEditAct.savedBitmap itself.
        assertSame(ImageEditAct.savedBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        preview.findViewById(R.id.iv_back).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void albumListsSavedImagesNewestNameFirstOrShowsEmptyState() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // With the folder absent, the empty-state views show and the grid is gone.
        AlbumActivity none = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.txt_noimage).getVisibility());
        assertEquals(View.VISIBLE, none.findViewById(R.id.iv_no_image).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.gridView).getVisibility());

        File dir = appDir();
        dir.mkdirs();
        // All four files are 2000 bytes. e.jpg, at 1024 bytes, is the only one written smaller.
        for (String name : new String[]{"a.jpg", "c.jpeg", "b.png", "d.txt"}) {
            write(new File(dir, name), 2000);
        }
        write(new File(dir, "e.jpg"), 1024);
        // Asked for the read permission, the album lists the images once it is granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<AlbumActivity> asked = Robolectric.buildActivity(AlbumActivity.class).setup();
        String[] read = shadowOf(asked.get()).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(read);
        // Calls the callback directly with request code 1 and a granted result, as the system
        // would after the prompt.
        asked.get().onRequestPermissionsResult(1, read, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        AlbumActivity album = asked.get();
        GridView grid = album.findViewById(R.id.gridView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Only c.jpeg, b.png and a.jpg are listed, in descending name order. d.txt and e.jpg are
        // left out.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(Arrays.asList(new File(dir, "c.jpeg").toString(), new File(dir, "b.png").toString(),
                new File(dir, "a.jpg").toString()), album.imagePaths);
    }

    /**
     * Writes size zero bytes, enough to give the file a known length.
     */
    private static void write(File file, int size) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    @Test
    public void policyLoadsTheGivenUrlAndBackCloses() {
        // The policy screen loads this property's value as its URL in this environment. The
        // finally block clears it so no other test sees it.
        System.setProperty("securekeys.privacy", "http://localhost:8080/privacy.html");
        try {
            PolicyAct policy = Robolectric.buildActivity(PolicyAct.class).setup().get();
            WebView webView = policy.findViewById(R.id.wvPrivacyPolicy);
            assertEquals("http://localhost:8080/privacy.html", shadowOf(webView).getLastLoadedUrl());
            // A mail link with no app to open it leaves the policy screen as it is.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:policy@localhost"));
            policy.findViewById(R.id.iv_back).performClick();
            assertTrue(policy.isFinishing());
        } finally {
            System.clearProperty("securekeys.privacy");
        }
    }

    @Test
    public void bannerLandsInTheAdFrameAndInterstitialShowsNothing() {
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        idle();
        FrameLayout adFrame = album.findViewById(R.id.adMobView);
        // The album's ad frame holds exactly one child, the banner.
        assertEquals(1, adFrame.getChildCount());
        // The application's interstitial failed to load, so this shows nothing and must not throw.
        MyApplication.onImagePicked();
        idle();
    }
}
