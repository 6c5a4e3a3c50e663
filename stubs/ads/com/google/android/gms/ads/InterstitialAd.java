// Stand-in for the ads service's interstitial, which is not served here: no ad is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        // Always false here, unlike the ads library, which reports true once loadAd has fetched an
        // ad.
        return false;
    }

    public void show() {
    }
}
