package women.suits.fancysaree.womenfancysareesphotosuit.util;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import com.u.securekeys.SecureEnvironment;

import unnamed.AdLoadRequest;
import unnamed.BannerAdView;
import unnamed.FullScreenAd;
import unnamed.FullScreenAdListener;

/**
 * The app's Application: holds the interstitial, loaded from the start, and puts banners into the
 * screens' ad frames.
 */
public class MyApplication extends Application {

    private static FullScreenAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd = new FullScreenAd(this);
        interstitialAd.setUnitId(SecureEnvironment.getString("admob_inter"));
        interstitialAd.setListener(new FullScreenAdListener() {
            @Override
            public void onClosed() {
                // The next interstitial loads as soon as this one is closed.
                interstitialAd.load(new AdLoadRequest.Builder().build());
            }
        });
        interstitialAd.load(new AdLoadRequest.Builder().build());
    }

    /** Shows the interstitial if one has loaded. */
    public static void onImagePicked() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /** Puts a banner into the given frame; kind is the caller's banner kind (1 or 2). */
    public static void loadBannerAd(Context context, FrameLayout adFrame, int kind) {
        BannerAdView banner = new BannerAdView(context);
        banner.setUnitId(SecureEnvironment.getString("admob_banner"));
        adFrame.addView(banner);
        banner.load(new AdLoadRequest.Builder().build());
    }
}
