/*
 * Shows a grid of the image files saved in a folder named after the app on external storage, or an
 * empty-state text and picture when none qualify. onCreate sets up a full-screen layout and calls
 * initViews, which loads a banner ad, checks the read permission, fills imagePaths through
 * loadImages and scanFolder, chooses which views to show, and hands the paths to an ImageAdapter
 * for the grid. On API 23 and up, a first run without the permission only requests it, and a grant
 * recreates the activity so the scan runs again.
 */
package women.suits.fancysaree.womenfancysareesphotosuit.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.ImageAdapter;

import women.suits.fancysaree.womenfancysareesphotosuit.R;
import women.suits.fancysaree.womenfancysareesphotosuit.util.MyApplication;

public class AlbumActivity extends AppCompatActivity {

    /**
     * Filled only by scanFolder and cleared by loadImages before each scan, so repeated scans do
     * not duplicate entries.
     */
    ArrayList<String> imagePaths = new ArrayList<String>();
    private GridView gridView;
    private TextView titleText, noImageText;
    private ImageView noImageView, backButton;
    private FrameLayout adMobView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_my_vault);

        initViews();
    }

    private void initViews() {

        adMobView = findViewById(R.id.adMobView);
        MyApplication.loadBannerAd(this, adMobView, 2);

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        titleText = findViewById(R.id.txt);
        noImageText = findViewById(R.id.txt_noimage);
        noImageView = findViewById(R.id.iv_no_image);
        gridView = findViewById(R.id.gridView);

        // On API 23+ without the read permission this only requests it and returns, so imagePaths
        // is still empty here and the empty-state views are shown until the grant recreates the
        // screen.
        checkPermissionAndLoad();

        if (imagePaths.size() <= 0) {
            noImageText.setVisibility(View.VISIBLE);
            noImageView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else {
            noImageText.setVisibility(View.GONE);
            noImageView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }

        // Sort followed by reverse gives descending string order, not numeric order: "a/10.jpg"
        // sorts before "a/2.jpg", so the grid shows "a/2.jpg" first.
        Collections.sort(imagePaths);
        Collections.reverse(imagePaths);

        ImageAdapter imageAdapter = new ImageAdapter(AlbumActivity.this, imagePaths);

        gridView.setAdapter(imageAdapter);
    }

    /**
     * Below API 23 the permission is granted at install time, so the scan runs directly.
     */
    private void checkPermissionAndLoad() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // onRequestPermissionsResult ignores this request code 1 and looks only at the
                // first grant result.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } else {
            loadImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // recreate runs onCreate again, and with the permission now held, initViews scans the
            // folder and fills the grid.
            recreate();
        }
    }

    private void loadImages() {

        imagePaths.clear();

        // For an app name N this is the storage root followed by "/N/"; the string resource must
        // therefore be usable as a folder name.
        final File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                getResources().getString(R.string.app_name) + "/");

        scanFolder(file);
    }

    /**
     * Reads one directory level only, with no recursion. listFiles returns null when the path is
     * not a directory or cannot be read, and in that case imagePaths stays empty.
     */
    private void scanFolder(File file) {
        File[] list = file.listFiles();
        if (list != null) {

            // The loop runs backwards, but the order has no effect because the list is sorted
            // afterwards.
            for (int i = list.length - 1; i >= 0; i--) {
                String path = list[i].toString();
                File pathfile = new File(path);
                long filelength = pathfile.length();
                Log.d(filelength + "", "" + pathfile.length());
                // files of 1 KB or less are skipped as invalid images
                if (filelength <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else {
                    // The check is a case-sensitive substring match on the whole path, so "x.JPG"
                    // is skipped, and "x.jpg.tmp" is kept if it is over 1 KB.
                    if (pathfile.toString().contains(".jpg") || pathfile.toString().contains(".png") || pathfile.toString().contains(".jpeg")) {
                        imagePaths.add(path);
                    }
                }
                System.out.println(path);
            }

            Collections.sort(imagePaths);
            Collections.reverse(imagePaths);
        } else {
            System.out.println("Empty Folder");
        }
    }
}
