/*
 * Runs the photo-suit editing screen: a suit frame image sits over a background, with two person
 * slots, stickers and text overlays, and the whole layout is rendered and saved as a JPEG. Tapping
 * a person slot records the slot in personSelection and opens a camera or gallery chooser. The
 * picked image is scaled into the static capturedBitmap before CropAct starts, and on return
 * onResume places EraseAct.resultBitmap into the recorded slot and allows saving. Every bottom-bar
 * button goes through onClick, which first calls resetBottomBar to clear highlights, end edit mode
 * and hide the panels before opening its own panel. Image stickers and text both become
 * StickerView objects added to stickerLayer and tracked in stickerViews, with activeSticker naming
 * the one in edit mode.
 */
package women.suits.fancysaree.womenfancysareesphotosuit.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.madrapps.pikolo.HSLColorPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import unnamed.BackgroundAdapter;
import unnamed.ColorAdapter;
import unnamed.ColorSelectionListener;
import unnamed.DeselectCallback;
import unnamed.EditableOverlay;
import unnamed.FontAdapter;
import unnamed.FrameAdapter;
import unnamed.ImageTouchListener;
import unnamed.ResourceItem;
import unnamed.StickerAdapter;
import unnamed.StickerView;

import women.suits.fancysaree.womenfancysareesphotosuit.R;
import women.suits.fancysaree.womenfancysareesphotosuit.Views.HorizontalListView;
import women.suits.fancysaree.womenfancysareesphotosuit.util.MyApplication;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Registered as click listener for the five bottom-bar buttons and for the background and frame
 * panels; onClick acts only on the bottom-bar ids, so a panel click matches no case of the switch.
 */
public class ImageEditAct extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so the value survives across instances: 1 means the imgMan/crop_man slot, 2 means
     * the imgWoman/crop_woman slot, and the default 0 makes onResume place nothing until a slot
     * has been tapped.
     */
    static int personSelection;
    /**
     * Holds the rendered layout from the last save; it is public static so it outlives this
     * instance, and it is assigned before SavePreviewAct is started.
     */
    public static Bitmap savedBitmap;
    /**
     * Absolute path of the last JPEG written by saveToStorage, set to null when the write throws.
     */
    public static String cachePath;
    /**
     * The picked or captured photo after scaling to 700x500; it is assigned before CropAct is
     * started.
     */
    public static Bitmap capturedBitmap;
    private HorizontalListView backgroundList;
    private HorizontalListView frameList;
    private ArrayList<ResourceItem> backgroundItems;
    private BackgroundAdapter backgroundAdapter;
    private ImageView backgroundImage;
    private RelativeLayout backgroundPanel;
    private CardView colorCard;
    private TextView okButton;
    private HorizontalListView stickerList;
    private StickerAdapter stickerAdapter;
    private ImageView patternIcon;
    private LinearLayout subBottomLayout;
    private RelativeLayout stickerPanel;
    private ImageView stickerIcon;
    private ImageView suitIcon;
    private ImageView textIcon;
    private ImageView saveIcon;
    private EditableOverlay activeEditable;
    /**
     * The sticker whose edit flag is on; null until the first sticker or text overlay is added,
     * which is why deselectAll and activateSticker check it.
     */
    private StickerView activeSticker;
    /**
     * Stickers in the order they were added; onTop moves a sticker to the end of this list.
     */
    private ArrayList<View> stickerViews;
    private FrameLayout stickerLayer;

    private TextView suitLabel;
    private TextView patternLabel;
    private TextView stickerLabel;
    private TextView textLabel;
    private TextView saveLabel;
    private RelativeLayout framePanel;
    private ImageView imgMan;
    private ImageView imgWoman;
    private RelativeLayout imgManLayout;
    private RelativeLayout imgWomanLayout;
    private ImageView crop_man;
    private ImageView crop_woman;
    /**
     * True until the suit image is tapped for the first time; onResume reads it to decide whether
     * the toolbars are shown.
     */
    boolean panel = true;

    private EditText etText;
    private RecyclerView rvTextPop;
    private ImageView changeText;
    private ImageView changeFont;
    private ImageView changeColor;
    private ImageView circle;
    private ImageView align;
    private ImageView cross;
    private ImageView tick;

    /**
     * Static scratch bitmap and canvas that captureView overwrites on every call and also returns.
     */
    public static Bitmap viewBitmap;
    public static Canvas viewCanvas;
    Bitmap bgImage = null;
    Bitmap frameImage = null;
    private LinearLayout bottomText;
    private LinearLayout bottomSticker;
    private LinearLayout bottomSuit;
    private LinearLayout bottomPattern;
    private LinearLayout bottomSave;
    private FrameLayout main_layout;
    LinearLayout topLayout;
    LinearLayout mainLine;
    AlertDialog.Builder alertDialogBuilder;
    LinearLayout ll_openCamera;
    LinearLayout ll_openGallery;
    AlertDialog alertDialog;
    ImageView chooserIcon;
    ArrayList<ResourceItem> frameItems;
    HSLColorPicker colorPicker;
    int width;
    int height;
    ArrayList<Integer> imgStickerIds;
    /**
     * Shared by both person touch listeners and by resetBottomBar; it turns off edit mode for
     * whichever sticker and editable overlay are active, and the null checks cover the start of
     * the screen, when neither has been set.
     */
    DeselectCallback deselectCallback = new DeselectCallback() {
        @Override
        public void deselectAll() {
            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }

            if (activeEditable != null) {
                activeEditable.setInEdit(false);
            }
        }
    };

    private FrameAdapter frameAdapter;
    private ImageView suitImage;

    private int selectedStickerRes;
    /**
     * Twenty hex colour strings handed to ColorAdapter; a chosen entry reaches Color.parseColor in
     * applyTextStyle, so each must be in a form parseColor accepts or it throws
     * IllegalArgumentException.
     */
    private String[] colorPalette = {
            "#ffffff", "#000000",  "#e60012", "#499157",   "#f44444",
            "#d38f23", "#0099cc",  "#f9d1fa", "#c3e2cc",   "#50e3c2",
            "#f24c4c", "#ffa0f5",  "#3ebde0", "#f8d9f7",   "#e3ac55",
            "#00cc9e", "#cc5200",  "#8b00cc", "#cc008b",   "#a3cc00",
    };
    private String[] fontFiles;
    private Dialog textDialog;
    /**
     * These three fields remember the last non-empty text, colour and font path passed to
     * applyTextStyle.
     */
    private String overlayString;
    private String textColor;
    private String fontPath;

    /**
     * Becomes true only when onResume places an image into a person slot; the save button refuses
     * to save while it is false.
     */
    private boolean isImageSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, otherwise the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit);
        colorPicker = findViewById(R.id.colorPicker);
        colorCard = findViewById(R.id.ll_color);
        // initViews runs before the list setups because setupBackgroundList and setupFrameList use
        // the HorizontalListView fields it looks up.
        initViews();
        setupBackgroundList();
        setupFrameList();
        setupStickerList();
        // Screen size in pixels, kept in width and height.
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
    }

    private void initViews() {
        stickerViews = new ArrayList<>();
        main_layout = findViewById(R.id.main_layout);
        topLayout = findViewById(R.id.topLayout);
        imgMan = findViewById(R.id.imgMan);
        imgWoman = findViewById(R.id.imgWoman);
        imgManLayout = findViewById(R.id.imgManLayout);
        imgManLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // personSelection tells onResume which slot receives the erased image.
                personSelection = 1;
                // The chooser's Cancel button sets imgMan back to its plain drawable, undoing this
                // change.
                imgMan.setImageResource(R.drawable.woman_on);
                showImageChooser();

            }
        });
        imgWomanLayout = findViewById(R.id.imgWomanLayout);
        imgWomanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personSelection = 2;
                showImageChooser();

            }
        });
        crop_man = findViewById(R.id.crpImageMan);
        // Both person images get the shared deselectCallback, so they share the same deselect
        // handling as the rest of the screen.
        crop_man.setOnTouchListener(new ImageTouchListener(deselectCallback));
        crop_woman = findViewById(R.id.crpImageWoman);
        crop_woman.setOnTouchListener(new ImageTouchListener(deselectCallback));

        suitImage = findViewById(R.id.suits);
        mainLine = findViewById(R.id.mainline);
        // The suit starts as the drawable id stored in SelectFrameAct.selectedFrame.
        suitImage.setImageResource(SelectFrameAct.selectedFrame);


        // The first tap on the suit reveals the toolbars and hides the unlock hint. The handler
        // then clears its own click and touch listeners, so the reveal happens only once.
        suitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slide animations play only on this first reveal; setting panel to false
                // keeps the bars visible on later onResume calls.
                if (panel) {
                    mainLine.setVisibility(View.VISIBLE);
                    topLayout.setVisibility(View.VISIBLE);
                    mainLine.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_up));
                    topLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_down));

                    panel = false;

                    suitImage.setOnTouchListener(null);
                    suitImage.setOnClickListener(null);
                    suitImage.setClickable(false);
                }
                findViewById(R.id.unlock).setVisibility(View.GONE);

                mainLine.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);

                suitImage.setOnTouchListener(null);
                suitImage.setOnClickListener(null);
                suitImage.setClickable(false);
            }
        });


        subBottomLayout = findViewById(R.id.ll_sub_bottom);
        backgroundPanel = findViewById(R.id.ll_mid_background);
        backgroundPanel.setOnClickListener(this);
        backgroundList = findViewById(R.id.hlv_background_bottom);
        backgroundImage = findViewById(R.id.background_img);
        // Tapping empty background ends sticker edit mode and closes any open panel.
        backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deselectCallback.deselectAll();
                resetBottomBar();
            }
        });
        // frame start id
        framePanel = findViewById(R.id.ll_mid_Frame);
        framePanel.setOnClickListener(this);
        frameList = findViewById(R.id.hlv_Frame_bottom);
        bottomSuit = findViewById(R.id.llSuit);
        bottomSuit.setOnClickListener(this);

        bottomPattern = findViewById(R.id.llpattern);
        bottomPattern.setOnClickListener(this);

        stickerLayer = findViewById(R.id.fl_Sticker);
        stickerPanel = findViewById(R.id.ll_mid_Sticker);
        bottomSticker = findViewById(R.id.llsticker);
        bottomSticker.setOnClickListener(this);

        bottomText = findViewById(R.id.lltext);
        bottomText.setOnClickListener(this);
        bottomSave = findViewById(R.id.llsave);
        bottomSave.setOnClickListener(this);

        okButton = findViewById(R.id.ok);

        // The background colour is already applied live by the picker listener, so OK only has to
        // hide the picker card.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorCard.setVisibility(View.GONE);
            }
        });

        // The bottom-bar fields must be bound before onResume runs, because resetBottomBar
        // dereferences each of them.
        bindBottomBarViews();
    }

    private void bindBottomBarViews() {

        suitIcon = findViewById(R.id.suit);
        suitLabel = findViewById(R.id.suittext);

        patternIcon = findViewById(R.id.pattern);
        patternLabel = findViewById(R.id.ptext);

        stickerIcon = findViewById(R.id.sticker);
        stickerLabel = findViewById(R.id.stext);

        textIcon = findViewById(R.id.text);
        textLabel = findViewById(R.id.ttext);

        saveIcon = findViewById(R.id.save);
        saveLabel = findViewById(R.id.savetext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting on every resume means that returning from another screen shows no panel open
        // and no button highlighted.
        resetBottomBar();
        // EraseAct.resultBitmap is static and outlives that activity, so it is picked up on every
        // resume. It goes into the slot last picked, and only then is saving allowed.
        if (EraseAct.resultBitmap != null) {
            if (personSelection == 1) {
                crop_man.setImageBitmap(EraseAct.resultBitmap);
                isImageSelected = true;
            } else if (personSelection == 2) {
                crop_woman.setImageBitmap(EraseAct.resultBitmap);
                isImageSelected = true;
            }
        }
        // Until the suit has been tapped, the toolbars stay invisible, even after returning from
        // another screen.
        if (panel == true) {
            topLayout.setVisibility(View.INVISIBLE);
            mainLine.setVisibility(View.INVISIBLE);
        } else {
            topLayout.setVisibility(View.VISIBLE);
            mainLine.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Clears the accent tint and sets white text on all five buttons, ends edit mode, hides the
     * background, frame and sticker panels, and replays the bottom-bar animation; each onClick
     * case calls it before highlighting its own button.
     */
    private void resetBottomBar() {

        suitIcon.setColorFilter(null);
        suitLabel.setTextColor(getResources().getColor(R.color.white));

        patternIcon.setColorFilter(null);
        patternLabel.setTextColor(getResources().getColor(R.color.white));

        stickerIcon.setColorFilter(null);
        stickerLabel.setTextColor(getResources().getColor(R.color.white));

        textIcon.setColorFilter(null);
        textLabel.setTextColor(getResources().getColor(R.color.white));

        saveIcon.setColorFilter(null);
        saveLabel.setTextColor(getResources().getColor(R.color.white));


        deselectCallback.deselectAll();

        backgroundPanel.setVisibility(View.GONE);
        framePanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        subBottomLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.anim_bottom));
    }

    /**
     * Builds a new dialog on every call and reassigns the dialog and option-view fields. The
     * option views come from promptView, so their listeners can still be attached after show().
     */
    public void showImageChooser() {
        alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView = layoutInflater.inflate(R.layout.cam_gallery, null);
        alertDialogBuilder.setView(promptView);
        alertDialogBuilder.setTitle(Html.fromHtml("<font color='#141414'>Choose</font>"));

        ll_openCamera = promptView.findViewById(R.id.openCamera);
        ll_openGallery = promptView.findViewById(R.id.openGallery);
        chooserIcon = promptView.findViewById(R.id.cameraimg);
        chooserIcon = promptView.findViewById(R.id.galleryimg);

        // Cancel sets imgMan back to its plain drawable whichever slot was tapped.
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                imgMan.setImageResource(R.drawable.woman);
            }
        });

        alertDialog = alertDialogBuilder.create();
        // A touch outside the dialog does not dismiss it, so the user has to pick camera, gallery
        // or Cancel.
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                // The negative button exists only once the dialog is shown, which is why its
                // colour is set in the show listener.
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#141414"));
            }
        });
        alertDialog.show();
        ll_openCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // On Android 6 and later the runtime permissions are checked first; if a request
                // has to go out, the camera is not opened on this tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ensureCameraPermission()) {
                        openCamera();
                    }
                } else {
                    openCamera();
                }

            }
        });
        ll_openGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                openGallery();

            }
        });
    }

    /**
     * Collects every missing permission from the storage and camera pair and asks for them in one
     * request with code 4. For example, with camera granted but storage denied the list is
     * [WRITE_EXTERNAL_STORAGE], the request is made and it returns false; it returns true only
     * when both are already granted.
     */
    private boolean ensureCameraPermission() {

        int cp = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        int sw = ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (sw != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (cp != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 4);
            return false;
        }

        return true;
    }

    /**
     * Request code 112 is matched in onActivityResult. With no output URI set, the capture intent
     * returns only a small bitmap in the "data" extra.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 112);

    }

    /**
     * Request code 110 is matched in onActivityResult, which reads the chosen image from the
     * returned URI.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 110);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick gives a result other than RESULT_OK, so it is ignored and the
        // slot keeps its previous image.
        if (resultCode == RESULT_OK) {
            if (requestCode == 110) {
                Uri selectedImage = data.getData();
                try {
                    capturedBitmap  = MediaStore.Images.Media.getBitmap(getContentResolver(),selectedImage);
                    // The image is scaled to a fixed 700x500 whatever its aspect ratio; a
                    // 3000x4000 portrait photo, for example, is squeezed to 700 wide by 500 tall.
                    capturedBitmap = Bitmap.createScaledBitmap(capturedBitmap, 700, 500, false);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(ImageEditAct.this, "Image can not be opened", Toast.LENGTH_SHORT).show();
                    return;
                }
                // CropAct starts only after the bitmap has loaded; the IOException path returns
                // before this line.
                startActivity(new Intent(ImageEditAct.this,CropAct.class));
                MyApplication.onImagePicked();
            } else {
                if (requestCode == 112) {
                    Bundle extras = data.getExtras();
                    // The camera path takes the thumbnail from the "data" extra and then applies
                    // the same fixed 700x500 scaling.
                    capturedBitmap= (Bitmap) extras.get("data");
                    capturedBitmap = Bitmap.createScaledBitmap(capturedBitmap, 700, 500, false);
                    startActivity(new Intent(ImageEditAct.this,CropAct.class));
                }
            }
        }
    }

    private void setupBackgroundList() {
        loadBackgroundItems();
        backgroundAdapter = new BackgroundAdapter(this, backgroundItems);
        backgroundList.setAdapter(backgroundAdapter);
        backgroundList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long l) {
                backgroundAdapter.notifyDataSetChanged();
                backgroundAdapter.setSelectedPosition(pos);
                // Position 0 is the colour-picker entry: it shows the picker card and paints
                // backgroundImage live as colours are chosen. Any other position hides the card
                // and uses that item's drawable as the background. Both set the view background,
                // so the later choice replaces the earlier one.
                if(pos==0)
                {
                    colorCard.setVisibility(View.VISIBLE);
                    colorPicker.setColorSelectionListener(new ColorSelectionListener() {
                        @Override
                        public void onColorSelected(int color) {
                            backgroundImage.setBackgroundColor(color);
                        }
                    });
                }
                else
                {
                    colorCard.setVisibility(View.GONE);
                    bgImage = BitmapFactory.decodeResource(getResources(),backgroundItems.get(pos).getResId());
                    backgroundImage.setBackgroundResource(backgroundItems.get(pos).getResId());

                }


            }
        });
    }

    /**
     * Tapping a frame thumbnail replaces the suit image with that item's getResId drawable and
     * decodes the same resource into frameImage.
     */
    private void setupFrameList() {
        frameItems = loadFrameItems();
        frameAdapter = new FrameAdapter(this, frameItems);
        frameList.setAdapter(frameAdapter);
        frameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long l) {

                frameAdapter.notifyDataSetChanged();
                frameAdapter.setSelectedPosition(pos);
                frameImage = BitmapFactory.decodeResource(getResources(),frameItems.get(pos).getResId());
                suitImage.setImageResource(frameItems.get(pos).getResId());
            }
        });

    }

    /**
     * Twelve entries; index 0 is built with the one-argument constructor and is the entry that
     * onItemClick treats as the colour picker.
     */
    private void loadBackgroundItems() {
        backgroundItems = new ArrayList<>();
        backgroundItems.add(new ResourceItem(R.drawable.color_picker)); //0
        backgroundItems.add(new ResourceItem(R.drawable.bg12, R.drawable.bg12)); //1
        backgroundItems.add(new ResourceItem(R.drawable.bg13, R.drawable.bg13)); //2
        backgroundItems.add(new ResourceItem(R.drawable.bg14, R.drawable.bg14));//3
        backgroundItems.add(new ResourceItem(R.drawable.bg15, R.drawable.bg15));//4
        backgroundItems.add(new ResourceItem(R.drawable.bg16, R.drawable.bg16));//5
        backgroundItems.add(new ResourceItem(R.drawable.bg6, R.drawable.bg6));//6
        backgroundItems.add(new ResourceItem(R.drawable.bg7, R.drawable.bg7));//7
        backgroundItems.add(new ResourceItem(R.drawable.bg8, R.drawable.bg8));//8
        backgroundItems.add(new ResourceItem(R.drawable.bg9, R.drawable.bg9));//9
        backgroundItems.add(new ResourceItem(R.drawable.bg10, R.drawable.bg10));//10
        backgroundItems.add(new ResourceItem(R.drawable.bg11, R.drawable.bg11));//11

    }

    /**
     * Static and returns a new list on each call, so it needs no instance state. There are 18
     * entries, each pairing a t drawable with the f drawable of the same number.
     */
    static ArrayList<ResourceItem> loadFrameItems() {
        ArrayList<ResourceItem> frameItems = new ArrayList<>();
        frameItems.add(new ResourceItem(R.drawable.t1, R.drawable.f1));
        frameItems.add(new ResourceItem(R.drawable.t2, R.drawable.f2));
        frameItems.add(new ResourceItem(R.drawable.t3, R.drawable.f3));
        frameItems.add(new ResourceItem(R.drawable.t4, R.drawable.f4));
        frameItems.add(new ResourceItem(R.drawable.t6, R.drawable.f6));
        frameItems.add(new ResourceItem(R.drawable.t7, R.drawable.f7));
        frameItems.add(new ResourceItem(R.drawable.t8, R.drawable.f8));
        frameItems.add(new ResourceItem(R.drawable.t9, R.drawable.f9));
        frameItems.add(new ResourceItem(R.drawable.t10, R.drawable.f10));
        frameItems.add(new ResourceItem(R.drawable.t11, R.drawable.f11));
        frameItems.add(new ResourceItem(R.drawable.t12, R.drawable.f12));
        frameItems.add(new ResourceItem(R.drawable.t13, R.drawable.f13));
        frameItems.add(new ResourceItem(R.drawable.t14, R.drawable.f14));
        frameItems.add(new ResourceItem(R.drawable.t15, R.drawable.f15));
        frameItems.add(new ResourceItem(R.drawable.t17, R.drawable.f17));
        frameItems.add(new ResourceItem(R.drawable.t18, R.drawable.f18));
        frameItems.add(new ResourceItem(R.drawable.t20, R.drawable.f20));
        frameItems.add(new ResourceItem(R.drawable.t21, R.drawable.f21));
        return frameItems;
    }

    /**
     * Each tap adds a new StickerView, so choosing the same thumbnail twice puts two separate
     * copies on the canvas.
     */
    private void setupStickerList() {
        loadStickerResIds();
        stickerList = findViewById(R.id.hlv_Sticker_bottom);
        stickerAdapter = new StickerAdapter(this, imgStickerIds);
        stickerList.setAdapter(stickerAdapter);

        stickerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long l) {
                final StickerView sticker = new StickerView(ImageEditAct.this);

                selectedStickerRes = imgStickerIds.get(pos);
                sticker.setImageResource(selectedStickerRes);
                // onDelete removes the sticker from both stickerViews and stickerLayer so that the
                // two stay in step. onEdit hands the edit flag from the current activeSticker to
                // the one passed in.
                sticker.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDelete() {
                        stickerViews.remove(sticker);
                        stickerLayer.removeView(sticker);
                    }

                    @Override
                    public void onEdit(StickerView s1) {
                        activeSticker.setInEdit(false);
                        activeSticker = s1;
                        activeSticker.setInEdit(true);
                    }

                    @Override
                    public void onTop(StickerView s) {
                        // Moves the sticker to the end of the list unless it is already last; for
                        // example [a,b,c] with s = a becomes [b,c] after the removal and [b,c,a]
                        // after the add.
                        int position = stickerViews.indexOf(s);
                        if (position == stickerViews.size() - 1) {
                            return;
                        }
                        StickerView sticker = (StickerView) stickerViews.remove(position);
                        stickerViews.add(stickerViews.size(), sticker);
                    }

                });

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, Gravity.CENTER);
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(200, 200, Gravity.CENTER);
                sticker.setLayoutParams(params1);
                // The sticker is added centred in stickerLayer and also recorded in stickerViews.
                stickerLayer.addView(sticker, params);
                stickerViews.add(sticker);
                // It becomes the active sticker, and the reset that follows closes the sticker
                // panel and clears the button highlight.
                activateSticker(sticker);
                resetBottomBar();
                deselectCallback.deselectAll();
            }
        });

    }

    /**
     * Keeps at most one sticker in edit mode by turning off the previous one before switching.
     */
    private void activateSticker(StickerView sticker) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }

        activeSticker = sticker;
        sticker.setInEdit(true);

    }

    /**
     * Twenty drawable ids, s1 to s20; a list position from the sticker adapter indexes straight
     * into this list.
     */
    private void loadStickerResIds() {
        imgStickerIds = new ArrayList<>();
        imgStickerIds.add(R.drawable.s1);
        imgStickerIds.add(R.drawable.s2);
        imgStickerIds.add(R.drawable.s3);
        imgStickerIds.add(R.drawable.s4);
        imgStickerIds.add(R.drawable.s5);
        imgStickerIds.add(R.drawable.s6);
        imgStickerIds.add(R.drawable.s7);
        imgStickerIds.add(R.drawable.s8);
        imgStickerIds.add(R.drawable.s9);
        imgStickerIds.add(R.drawable.s10);
        imgStickerIds.add(R.drawable.s11);
        imgStickerIds.add(R.drawable.s12);
        imgStickerIds.add(R.drawable.s13);
        imgStickerIds.add(R.drawable.s14);
        imgStickerIds.add(R.drawable.s15);
        imgStickerIds.add(R.drawable.s16);
        imgStickerIds.add(R.drawable.s17);
        imgStickerIds.add(R.drawable.s18);
        imgStickerIds.add(R.drawable.s19);
        imgStickerIds.add(R.drawable.s20);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSuit:
                resetBottomBar();
                findViewById(R.id.unlock).setVisibility(View.GONE);
                framePanel.setVisibility(View.VISIBLE);
                suitIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                suitLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case R.id.llpattern:
                resetBottomBar();
                backgroundPanel.setVisibility(View.VISIBLE);
                patternIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                patternLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case R.id.llsticker:
                resetBottomBar();
                stickerPanel.setVisibility(View.VISIBLE);
                stickerIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                stickerLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case R.id.lltext:
                resetBottomBar();
                showTextDialog();
                textIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                textLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case R.id.llsave:
                resetBottomBar();
                saveIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                saveLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                // Saving needs a person image in a slot first. On Android 6 and later it also
                // needs storage permission; without it, request code 5 is issued and nothing is
                // saved on this tap.
                if (isImageSelected) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                            saveAndPreview();

                        } else {
                            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                            }
                        }
                    } else {
                        saveAndPreview();
                    }
                } else {
                    Toast.makeText(ImageEditAct.this, "Image is not selected ", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * getCurrentFocus returns null when no view has focus, and then there is no keyboard to hide.
     */
    private void hideKeyboard() {
        // hide the keyboard
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Lists assets/fonts again on each call and prefixes each entry with "fonts/" so it can be
     * passed directly to Typeface.createFromAsset; for example "Roboto-Light.ttf" becomes
     * "fonts/Roboto-Light.ttf".
     */
    private void showFontPicker() {
        // get font files from assets
        try {
            fontFiles = getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fontFiles != null) {
            for (int i = 0; i < fontFiles.length; i++) {
                fontFiles[i] = "fonts/" + fontFiles[i];
            }

            FontAdapter adapter = new FontAdapter(fontFiles, ImageEditAct.this);
            rvTextPop.setAdapter(adapter);
            adapter.setOnFontClickListener(new FontAdapter.FontClickListener() {
                @Override
                public void onFontClick(View v, String path) {
                    // set font
                    applyTextStyle("", path, "");
                }
            });
        }
    }

    /**
     * An empty string means "leave this property unchanged"; each non-empty argument is applied to
     * overlayText and stored in its field. For example applyTextStyle("#000000", "", "") changes
     * only the colour, and a colour string that parseColor rejects throws before textColor is
     * stored.
     */
    private void applyTextStyle(String textColor, String fontPath, String text) {
        // set text
        if (!text.equals("")) {
            overlayText.setText(text);
            etText.setText(text);
            // save overlay string
            overlayString = text;
        }
        // set text color
        if (!textColor.equals("")) {
            overlayText.setTextColor(Color.parseColor(textColor));
            this.textColor = textColor;
        }

        // set font path
        if (!fontPath.equals("")) {
            overlayText.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
            this.fontPath = fontPath;
        }
    }

    /**
     * The preview text inside the text dialog; it is looked up again from each new dialog, and the
     * tick button snapshots it into a bitmap.
     */
    private AutofitTextView overlayText;
    private Bitmap textBitmap;


    /**
     * Creates a new full-screen dialog on every call, and rebinds etText, overlayText and
     * rvTextPop to that dialog's views.
     */
    private void showTextDialog() {

        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textDialog.setContentView(R.layout.text_dialog);


        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        etText = textDialog.findViewById(R.id.edtext);
        overlayText = textDialog.findViewById(R.id.afltext);

        etText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf"));
        // Mirrors each edit of the input field into the preview as the user types.
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                overlayText.setText(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rvTextPop = textDialog.findViewById(R.id.rvtext);
        rvTextPop.setHasFixedSize(true);
        rvTextPop.setLayoutFrozen(true);

        // grid with span 4
        GridLayoutManager gm = new GridLayoutManager(this, 4);
        gm.setOrientation(LinearLayoutManager.VERTICAL);
        rvTextPop.setLayoutManager(gm);

        changeText = textDialog.findViewById(R.id.ivchangetext);

        changeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // Brings the keyboard back for the input field after the font or colour button has
                // hidden it.
                imm.showSoftInput(etText, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        changeFont = textDialog.findViewById(R.id.ivchangefont);

        changeFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                rvTextPop.setVisibility(View.VISIBLE);
                showFontPicker();
            }
        });

        changeColor = textDialog.findViewById(R.id.ivchangecolor);
        changeColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard();
                ColorAdapter colorAdapter = new ColorAdapter(colorPalette, ImageEditAct.this);
                rvTextPop.setAdapter(colorAdapter);
                colorAdapter.setOnColorClickListener(new ColorAdapter.ColorClickListener() {
                    @Override
                    public void onColorClick(View v, String colorCode) {
                        applyTextStyle(colorCode, "", "");
                    }
                });
            }
        });
        circle = textDialog.findViewById(R.id.ivcircle);
        // The tag records the shadow state: 0 means off, and a tap switches it to 1 with a white
        // shadow of radius 1.6 offset 4,4; a tap at 1 goes back to 0 and removes the shadow by
        // setting radius 0.
        circle.setTag(0);

        circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (circle.getTag().equals(0)) {
                    circle.setImageResource(R.drawable.iccirclepressed);
                    circle.setTag(1);
                    overlayText.setShadowLayer(1.6f, 4.0f, 4.0f, Color.WHITE);
                } else if (circle.getTag().equals(1)) {
                    circle.setTag(0);
                    circle.setImageResource(R.drawable.iccircle);
                    overlayText.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
                }

            }
        });
        align = textDialog.findViewById(R.id.ivalign);
        // The tag cycles 1 to 2 to 3 and back to 1, setting left, right and then centre gravity;
        // starting at 1 means the first tap aligns the text left.
        align.setTag(1);
        align.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (align.getTag().equals(1)) {
                    overlayText.setGravity(Gravity.LEFT);
                    align.setImageResource(R.drawable.icalignleft);

                    align.setTag(2);
                } else if (align.getTag().equals(2)) {
                    overlayText.setGravity(Gravity.RIGHT);
                    align.setImageResource(R.drawable.icalignright);

                    align.setTag(3);
                } else if (align.getTag().equals(3)) {
                    overlayText.setGravity(Gravity.CENTER);
                    align.setImageResource(R.drawable.iccentertextalignment);
                    align.setTag(1);
                }

            }
        });

        cross = textDialog.findViewById(R.id.close);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textDialog.dismiss();
            }
        });

        tick = textDialog.findViewById(R.id.done);

        // The drawing cache must be enabled before buildDrawingCache runs in the tick handler, or
        // there would be no snapshot to read.
        overlayText.setDrawingCacheEnabled(true);
        tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The preview is snapshotted through its drawing cache into a new ImageView.
                // captureView then renders that view, which is not yet laid out, and cropToContent
                // trims the transparent margin before the result becomes the sticker bitmap. If no
                // pixel of the snapshot is opaque, cropToContent returns null.
                if (!overlayText.getText().toString().isEmpty()) {
                    ImageView ivText = new ImageView(ImageEditAct.this);
                    overlayText.buildDrawingCache();
                    ivText.setImageBitmap(overlayText.getDrawingCache());
                    textBitmap = captureView(ivText);
                    textBitmap = cropToContent(textBitmap);

                    // The cache is turned off after the capture; the next dialog's new preview
                    // view enables it again.
                    overlayText.setDrawingCacheEnabled(false);
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etText.getWindowToken(), 0);
                    setResult(RESULT_OK);
                    textDialog.dismiss();
                    final StickerView sticker = new StickerView(ImageEditAct.this);
                    sticker.setBitmap(textBitmap);
                    final FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, Gravity.CENTER);

                    stickerLayer.addView(sticker, params1);
                    stickerViews.add(sticker);
                    sticker.setInEdit(true);
                    // selectSticker ends edit mode on the previous active sticker and makes this
                    // text sticker the active one.
                    selectSticker(sticker);
                    // Uses the same delete, edit and bring-to-top handling as image stickers, so
                    // text stickers live in the same stickerViews list.
                    sticker.setOperationListener(new StickerView.OperationListener() {
                        @Override
                        public void onDelete() {
                            stickerViews.remove(sticker);
                            stickerLayer.removeView(sticker);
                        }

                        @Override
                        public void onEdit(StickerView s1) {
                            activeSticker.setInEdit(false);
                            activeSticker = s1;
                            activeSticker.setInEdit(true);
                        }

                        @Override
                        public void onTop(StickerView s) {
                            int position = stickerViews.indexOf(s);
                            if (position == stickerViews.size() - 1) {
                                return;
                            }
                            StickerView sticker = (StickerView) stickerViews.remove(position);
                            stickerViews.add(stickerViews.size(), sticker);
                        }


                    });


                } else {
                    Toast.makeText(ImageEditAct.this, "Please Add Text...", Toast.LENGTH_SHORT).show();
                }

            }
        });

        textDialog.show();
        // The window attributes are set after show() so the dialog fills the whole screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = textDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        window.setAttributes(lp);
    }

    /** Crops the bitmap to the bounds of its non-transparent pixels, or returns null if there are none. */
    Bitmap cropToContent(Bitmap bitmap) {
        // Scans every pixel and keeps the extreme coordinates whose alpha byte, (pixel >> 24) &
        // 0xFF, is non-zero. The bounds start inverted (left = width, right = -1 and the same for
        // top and bottom), so the first hit sets them all. For example, in a 10x10 bitmap with
        // opaque pixels only at (2,3) and (5,7), the crop starts at (2,3) and is 4 wide and 5
        // high.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int top = height, bottom = -1, left = width, right = -1;
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (((bitmap.getPixel(x, y) >> 24) & 0xFF) > 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
        return (right < left || bottom < top) ? null : Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    private void selectSticker(StickerView sticker) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }

        activeSticker = sticker;
        sticker.setInEdit(true);

    }

    /**
     * A view that has not been measured yet, as in the text tick handler, is measured and then
     * laid out at the origin at its measured size; otherwise its current size and position are
     * used. Both paths overwrite the static viewBitmap and viewCanvas, and a zero width or height
     * makes Bitmap.createBitmap throw.
     */
    public static Bitmap captureView(View view) {


        if (view.getMeasuredHeight() <= 0) {
            view.measure(WRAP_CONTENT, WRAP_CONTENT);
            viewBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(viewCanvas);
            return viewBitmap;
        } else {
            viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(viewCanvas);
            return viewBitmap;
        }
    }

    /**
     * Starts SelectFrameAct instead of calling super, so the back key does not finish this
     * activity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, SelectFrameAct.class));
    }

    private void saveAndPreview() {
        // The tool strip is hidden so it is left out of the capture. It is shown again only when
        // the save fails; after a successful save it stays hidden while the preview opens.
        mainLine.setVisibility(View.GONE);
        savedBitmap = captureLayout(main_layout);
        if (saveToStorage(savedBitmap) == null) {
            mainLine.setVisibility(View.VISIBLE);
            Toast.makeText(ImageEditAct.this, "Image is not saved", Toast.LENGTH_SHORT).show();
            return;
        }

        startActivity(new Intent(ImageEditAct.this, SavePreviewAct.class));
        MyApplication.onImagePicked();
    }

    /**
     * Draws the layout at its current size into a new ARGB_8888 bitmap, so the layout must already
     * be laid out with a non-zero width and height. The local viewBitmap and viewCanvas hide the
     * static fields of the same names.
     */
    private Bitmap captureLayout(FrameLayout layout) {
        Bitmap viewBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas viewCanvas = new Canvas(viewBitmap);
        layout.draw(viewCanvas);
        return viewBitmap;
    }

    /**
     * Writes to <external storage>/<app_name>/<yyyyMMdd_HHmmss>.jpeg and returns the same bitmap
     * on success or null on failure, which is what saveAndPreview checks. Two saves within the
     * same second get the same name, and the second overwrites the first.
     */
    private Bitmap saveToStorage(Bitmap bmp) {
        File mainDir = Environment.getExternalStorageDirectory();

        File subDir = new File(mainDir.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
        subDir.mkdirs();

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String name = timeStamp + ".jpeg";
        File file = new File(subDir, name);
        file.renameTo(file);

        String filename = "file://" + mainDir.getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + name;
        cachePath = mainDir.getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + name;

        Log.d("cache uri=", filename);
        try {
            OutputStream fOut = new FileOutputStream(file);
            // JPEG at quality 100 has no alpha channel, so any transparent areas of the capture
            // lose their transparency in the saved file.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

            fOut.flush();
            fOut.close();
            // The media-scanner broadcast asks the system to index the new file so that gallery
            // apps can list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        } catch (Exception e) {
            e.printStackTrace();
            // Nothing was written, so no path is kept and the caller opens no preview.
            cachePath = null;
            return null;
        }

        return bmp;
    }
}
