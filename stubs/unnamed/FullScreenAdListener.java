// Stand-in for the ad SDK's interstitial listener: every callback does nothing unless overridden.
package unnamed;

public class FullScreenAdListener {

    public void onOpened() {
    }

    public void onClosed() {
    }

    public void onLoaded() {
    }

    public void onFailedToLoad(int errorCode) {
    }
}
