// Stand-in for the ads service's native ad view, which is not served here: it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing, unlike the ads library, whose view requests and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
