/*
 * Crop screen that shows the bitmap from the static ImageEditAct.capturedBitmap in a CropView and
 * offers tools for touch cropping, mirroring the frame and rotating it in quarter turns. Data
 * moves between screens through static fields: capturedBitmap comes in, CropView.croppedBitmap
 * goes out, and imageCropped must be true before Done will proceed. Done asks whether to feather
 * the edge, stores the cropped bitmap and starts EraseAct with request code 111. When EraseAct
 * returns RESULT_OK, this screen passes RESULT_OK on and finishes. The system back key does
 * nothing here, so the back icon is the only way out.
 */
package women.suits.fancysaree.womenfancysareesphotosuit.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.CropView;

import women.suits.fancysaree.womenfancysareesphotosuit.R;
import women.suits.fancysaree.womenfancysareesphotosuit.util.MyApplication;

public class CropAct extends AppCompatActivity implements View.OnClickListener {

    public static int cropWidth = 500;
    public static int cropHeight = 500;
    /**
     * Done only proceeds while this is true. Each crop screen starts with it false, and both dialog
     * answers set it back to false once the cropped bitmap has been taken.
     */
    public static Boolean imageCropped = false;
    AlertDialog.Builder dialogBuilder;
    private CropView cropView;
    private ImageView imageBeforeCrop;

    private LinearLayout cropFrame;

    private LinearLayout cropLayout, flipLayout, rotateLayout;
    private TextView cropText, flipText, rotateText;
    private ImageView cropIcon, flipIcon, rotateIcon;

    private ImageView backButton, doneButton;

    /**
     * Cycles from 1 to 4. The value names the next turn: 1 sets 90°, 2 sets 180°, 3 sets 270°, and
     * 4 sets 360° (drawn the same as 0°) and wraps back to 1.
     */
    private int rotationStep = 1;
    /**
     * When true, the next Flip press mirrors the frame (rotationY 180). When false, it restores
     * the frame with rotationY 360, which looks the same as 0.
     */
    private boolean flipped = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop_main);
        FrameLayout adMobView = findViewById(R.id.adMobView);
        MyApplication.loadBannerAd(this, adMobView, 1);
        dialogBuilder = new AlertDialog.Builder(getApplication());
        // The flag is static and outlives earlier crop screens, so it is reset here and each new
        // screen needs a fresh crop before Done works.
        imageCropped = false;

        initViews();
    }

    private void initViews() {

        // The CropView is created in code rather than taken from the layout, and it is added to
        // cropFrame below.
        cropView = new CropView(this);
        cropFrame = findViewById(R.id.main_Frm_Crop);
        imageBeforeCrop = findViewById(R.id.iv_ImageViewBeforeCrop);
        imageBeforeCrop.setImageBitmap(ImageEditAct.capturedBitmap);

        // Removing a view that is not a child of the frame does nothing, so the first call has no
        // effect on the new CropView. The second call takes the preview ImageView out, leaving the
        // CropView as the only view added to the frame.
        cropFrame.removeView(cropView);
        cropFrame.removeView(imageBeforeCrop);

        cropFrame.addView(cropView);

        backButton = findViewById(R.id.iv_Back_Image_Croping);
        backButton.setOnClickListener(this);

        doneButton = findViewById(R.id.iv_Done_Image_Croping);
        doneButton.setOnClickListener(this);

        cropLayout = findViewById(R.id.ll_Crop);
        cropLayout.setOnClickListener(this);
        cropIcon = findViewById(R.id.iv_Crop);
        cropText = findViewById(R.id.txtcrop);

        flipLayout = findViewById(R.id.ll_Flip);
        flipLayout.setOnClickListener(this);
        flipIcon = findViewById(R.id.iv_Flip);
        flipText = findViewById(R.id.txtflip);

        rotateLayout = findViewById(R.id.ll_Rotate);
        rotateLayout.setOnClickListener(this);
        rotateIcon = findViewById(R.id.iv_Rotate);
        rotateText = findViewById(R.id.txtrotate);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Back_Image_Croping:
                resetIconColors();

                // The tint is set just before finish, so it is seen at most briefly.
                backButton.setColorFilter(getResources().getColor(R.color.colorAccent));
                finish();

                break;

            case R.id.iv_Done_Image_Croping:
                resetIconColors();
                doneButton.setColorFilter(getResources().getColor(R.color.colorAccent));
                // Without a completed crop, Done only shows a toast and stays on this screen.
                if (imageCropped) {
                    // The two branches differ only in dialog theme: Material alert on Lollipop and
                    // later, the default theme otherwise.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        new android.support.v7.app.AlertDialog.Builder(CropAct.this, android.R.style.Theme_Material_Dialog_Alert)
                                .setTitle("Feather")
                                .setMessage("Do you want to apply feather effect?")
                                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cropView.setFeater(true);
                                        CropView.croppedBitmap = cropView.getCroppedBitmap();
                                        // Cleared once the bitmap is taken, so pressing Done again
                                        // needs another crop.
                                        CropAct.imageCropped = false;
                                        // The Yes answer starts EraseAct only when a bitmap was
                                        // produced, and it also finishes this screen. Because of
                                        // that, the result-forwarding in onActivityResult only
                                        // takes place after a No answer.
                                        if (CropView.croppedBitmap != null) {
                                            startActivityForResult(new Intent(CropAct.this, EraseAct.class), 111);
                                            finish();
                                            MyApplication.onImagePicked();
                                        }
                                    }
                                })
                                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cropView.setFeater(false);
                                        CropView.croppedBitmap = cropView.getCroppedBitmap();
                                        CropAct.imageCropped = false;
                                        // The No answer starts EraseAct even if getCroppedBitmap
                                        // returned null, and keeps this screen open.
                                        startActivityForResult(new Intent(CropAct.this, EraseAct.class), 111);
                                        MyApplication.onImagePicked();
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    } else {
                        new android.support.v7.app.AlertDialog.Builder(CropAct.this)
                                .setTitle("Feather")
                                .setMessage("Do you want to apply feather effect?")
                                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cropView.setFeater(true);
                                        CropView.croppedBitmap = cropView.getCroppedBitmap();
                                        CropAct.imageCropped = false;
                                        if (CropView.croppedBitmap != null) {
                                            startActivityForResult(new Intent(CropAct.this, EraseAct.class), 111);
                                            finish();
                                            MyApplication.onImagePicked();
                                        }
                                    }
                                })
                                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cropView.setFeater(false);
                                        CropView.croppedBitmap = cropView.getCroppedBitmap();
                                        CropAct.imageCropped = false;
                                        startActivityForResult(new Intent(CropAct.this, EraseAct.class), 111);
                                        MyApplication.onImagePicked();
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                } else {
                    Toast.makeText(this, "First image crop...", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.ll_Crop:
                resetIconColors();

                cropIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                cropText.setTextColor(getResources().getColor(R.color.colorAccent));


                Toast.makeText(getApplicationContext(), "Crop image with fingure touch", Toast.LENGTH_LONG).show();

                // The toast tells the user to trace the crop with a finger before crop mode is
                // switched on in the view.
                cropView.enableCropMode();
                break;


            case R.id.ll_Flip:
                resetIconColors();

                flipIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                flipText.setTextColor(getResources().getColor(R.color.colorAccent));

                if (flipped) {
                    // Rotating 180° about the vertical axis mirrors the frame left to right. Only
                    // the frame view's drawing transform changes here; no bitmap is modified in
                    // this method.
                    cropFrame.setRotationY(180);
                    flipped = false;
                } else {
                    cropFrame.setRotationY(360);
                    flipped = true;
                }
                break;


            case R.id.ll_Rotate:
                resetIconColors();

                rotateIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                rotateText.setTextColor(getResources().getColor(R.color.colorAccent));

                // Each press sets an absolute angle rather than adding 90, so the frame's rotation
                // property stays between 90 and 360.
                if (rotationStep == 1) {
                    cropFrame.setRotation(90);
                    rotationStep = 2;
                } else if (rotationStep == 2) {
                    cropFrame.setRotation(180);
                    rotationStep = 3;
                } else if (rotationStep == 3) {
                    cropFrame.setRotation(270);
                    rotationStep = 4;
                } else if (rotationStep == 4) {
                    cropFrame.setRotation(360);
                    rotationStep = 1;
                }
                break;


            default:
                break;
        }
    }

    /**
     * Clears tints and sets every tool label to white, so each click handler can then highlight
     * only the control that was pressed.
     */
    private void resetIconColors() {
        cropIcon.setColorFilter(null);
        cropText.setTextColor(getResources().getColor(R.color.white));
        flipIcon.setColorFilter(null);
        flipText.setTextColor(getResources().getColor(R.color.white));
        rotateIcon.setColorFilter(null);
        rotateText.setTextColor(getResources().getColor(R.color.white));
        backButton.setColorFilter(null);
        doneButton.setColorFilter(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both startActivityForResult calls use 111. Passing on RESULT_OK tells the screen that
        // opened this one that the edit flow finished, and this screen then closes.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
