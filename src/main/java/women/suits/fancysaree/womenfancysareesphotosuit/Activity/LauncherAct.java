/*
 * Splash screen that loads a full-screen ad and then opens StartAct. onCreate builds the ad and
 * starts loading it. If it loads, it is shown at once, and closing it starts StartAct and finishes
 * this screen. If it fails, a runnable on the handler does the same after 2 seconds.
 */
package women.suits.fancysaree.womenfancysareesphotosuit.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.u.securekeys.SecureEnvironment;

import unnamed.AdLoadRequest;
import unnamed.FullScreenAd;
import unnamed.FullScreenAdListener;

import women.suits.fancysaree.womenfancysareesphotosuit.R;

public class LauncherAct extends AppCompatActivity {

    /**
     * Assigned only when the ad fails to load; onDestroy removes it from the handler.
     */
    Runnable startRunnable;
    private Handler handler;
    private FullScreenAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launcher);

        interstitialAd = createAd();
        loadAd();
        handler = new Handler();

    }

    private FullScreenAd createAd() {
        FullScreenAd interstitialAd = new FullScreenAd(LauncherAct.this);
        // The ad unit id is read from SecureEnvironment under the key "admob_inter".
        interstitialAd.setUnitId(SecureEnvironment.getString("admob_inter"));
        interstitialAd.setListener(new FullScreenAdListener() {
            @Override
            public void onOpened() {
            }

            @Override
            public void onClosed() {
                // Only closing a shown ad leads on from a successful load.
                Intent i = new Intent(LauncherAct.this, StartAct.class);
                startActivity(i);
                LauncherAct.this.finish();
            }

            @Override
            public void onLoaded() {
                showAd();
            }

            // The 2-second delay keeps the splash on screen before StartAct opens.
            @Override
            public void onFailedToLoad(int errorCode) {
                super.onFailedToLoad(errorCode);
                startRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(LauncherAct.this, StartAct.class);
                        startActivity(i);
                        LauncherAct.this.finish();
                        handler.removeCallbacks(this);
                    }
                };
                handler.postDelayed(startRunnable, 2000);
            }
        });
        return interstitialAd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before the 2 seconds are up cancels the move to StartAct.
        handler.removeCallbacks(startRunnable);
    }

    /**
     * Loads with a default request; the result arrives through the listener set in createAd.
     */
    private void loadAd() {
        AdLoadRequest request = new AdLoadRequest.Builder().build();
        interstitialAd.load(request);
    }

    private void showAd() {
        // Shows the ad only when it is both created and loaded.
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) interstitialAd.show();
        }
    }
}
