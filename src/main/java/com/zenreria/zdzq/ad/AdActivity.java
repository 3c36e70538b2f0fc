/*
 * Stand-in for the ad service, which is not rebuilt here: banners leave their containers as they
 * are, and an interstitial counts as closed at once, so onLayoutReady runs right after it.
 */
package com.zenreria.zdzq.ad;

import android.view.View;
import android.widget.FrameLayout;

import com.zenreria.zdzq.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {

    /**
     * Tells whether the base places a banner itself; this stand-in places none either way.
     */
    protected boolean useAdBanner() {
        // Every subclass gets true unless it overrides this.
        return true;
    }

    protected void showBannerAds(View bannerView, View bannerView2) {
    }

    protected void showBannerAd(FrameLayout bannerView) {
    }

    protected void showInterstitialAd() {
        // The call is synchronous, so work a subclass puts in onLayoutReady finishes before
        // showInterstitialAd returns.
        onLayoutReady();
    }

    /**
     * Runs once an interstitial is closed.
     */
    protected void onLayoutReady() {
    }

    protected void releaseTorch() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, after super.onDestroy; a subclass that holds the torch overrides
        // releaseTorch to turn it off, since the base body is empty.
        releaseTorch();
    }
}
