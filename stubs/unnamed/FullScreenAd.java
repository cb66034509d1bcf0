// Stand-in for the ad SDK's interstitial. No ad service is rebuilt: a load answers on the main
// looper, after the call has returned, that no ad could be had, so nothing ever shows.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullScreenAd {

    /** The SDK's error code for "no ad to show". */
    static final int ERROR_NO_FILL = 3;

    private FullScreenAdListener listener;

    public FullScreenAd(Context context) {
    }

    public void setUnitId(String unitId) {
    }

    public void setListener(FullScreenAdListener listener) {
        this.listener = listener;
    }

    public void load(AdLoadRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailedToLoad(ERROR_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
