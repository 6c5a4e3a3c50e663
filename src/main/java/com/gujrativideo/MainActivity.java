/*
 * Hosts the app's screens inside a BaseContainerFragment. On first creation it places a
 * VideoListFragment for the category whose id and name come from resources, with no back stack
 * entry. Back, from the key or the action bar's up arrow, first pops the container's child back
 * stack and leaves the activity only when that stack is empty. An interstitial ad is requested at
 * start and shown on request only once it has loaded.
 */
package com.gujrativideo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.modi.modivideos.R;

import container.BaseContainerFragment;
import fragment.VideoListFragment;

public class MainActivity extends AppCompatActivity {
    private BaseContainerFragment container;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Looked up right after setContentView, so activity_main must hold a BaseContainerFragment
        // under R.id.container.
        container = (BaseContainerFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // Only on a fresh start; after a restore the child fragment manager brings back its own
        // fragments, and adding here again would replace them.
        if (savedInstanceState == null) {
            VideoListFragment videoListFragment = new VideoListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", getResources().getInteger(R.integer.cat_id));
            bundle.putString("name", getString(R.string.cat_name));
            videoListFragment.setArguments(bundle);
            // false keeps this first screen off the back stack, so back from it falls through to
            // the activity's own back.
            container.addFragment(videoListFragment, false);
        }
        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Calls made before the ad has loaded are dropped, not queued.
     */
    public void displayInterstitial() {
        if (interstitialAd.isLoaded()) interstitialAd.show();
    }

    public void backFragment() {
        // getSupportActionBar gives null when the theme has no action bar, so this needs one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Anything other than the up arrow gets default handling; up is handled exactly as back.
        if (item.getItemId() != android.R.id.home) return super.onOptionsItemSelected(item);
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns false when the container has nothing to pop, and only then
        // does the activity's default back run.
        if (!container.getChildFragmentManager().popBackStackImmediate()) super.onBackPressed();
    }
}
