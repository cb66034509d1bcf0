/*
 * Full-screen activity with no title bar that shows ImageEditAct.savedBitmap and closes when the
 * back image is tapped. It only reads that static field, so the bitmap must be stored before this
 * activity opens.
 */
package women.suits.fancysaree.womenfancysareesphotosuit.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import women.suits.fancysaree.womenfancysareesphotosuit.R;

/**
 * Shows the picture just saved by ImageEditAct.
 */
public class SavePreviewAct extends AppCompatActivity {

    private ImageView previewImage, backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_save_preview);

        previewImage = findViewById(R.id.iv_preview);
        previewImage.setImageBitmap(ImageEditAct.savedBitmap);

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish returns to the activity below in the back stack.
                finish();
            }
        });
    }
}
