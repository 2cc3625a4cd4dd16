/*
 * Stand-in for the codex ads SDK's ad loader over Google Mobile Ads, which can't be had here. It
 * replaces the one call that the screens make under several names (app.ads.AdLoader.loadAd,
 * ads.BannerAds.load, ads.BannerAds.loadBanner, ads.AdBannerHelper.loadBanner,
 * ads.AdHelper.showAd). It loads no ad: the container is left empty and hidden, and the callback
 * is never told that an ad loaded.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import adcallbacks.AdCallback;

public final class BannerAds {
    private BannerAds() {
    }

    public static void loadBanner(boolean show, FrameLayout container, String adUnitId, Activity activity,
            AdCallback callback) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
