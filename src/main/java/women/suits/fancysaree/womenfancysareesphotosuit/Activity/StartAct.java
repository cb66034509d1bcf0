/*
 * Full-screen menu that registers itself as the click listener of its three buttons. onClick picks
 * the next activity from the clicked view's id.
 */
package women.suits.fancysaree.womenfancysareesphotosuit.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import women.suits.fancysaree.womenfancysareesphotosuit.R;

/**
 * Start menu opened after the splash: leads to the frame choice, the saved pictures and the
 * privacy policy.
 */
public class StartAct extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btnStart).setOnClickListener(this);
        findViewById(R.id.btnAlbum).setOnClickListener(this);
        findViewById(R.id.btnPolicy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An id that matches no case is ignored.
        switch (view.getId()) {
            case R.id.btnStart:
                // Each target opens on top of this menu, which stays in the back stack, so back
                // returns here.
                startActivity(new Intent(this, SelectFrameAct.class));
                break;
            case R.id.btnAlbum:
                startActivity(new Intent(this, AlbumActivity.class));
                break;
            case R.id.btnPolicy:
                startActivity(new Intent(this, PolicyAct.class));
                break;
        }
    }
}
