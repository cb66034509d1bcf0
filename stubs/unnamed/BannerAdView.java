// Stand-in for the ad SDK's banner view. No ad service is rebuilt: no ad ever loads, so the
// banner stays empty.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {

    public BannerAdView(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
    }

    public void load(AdLoadRequest request) {
    }
}
