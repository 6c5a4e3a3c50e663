/*
 * Plays a video by loading the embed page for the YouTube id in the intent's "url" extra into a
 * full-screen WebView, with JavaScript on for the embedded player.
 */
package com.gujrativideo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class VideoPlayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A missing extra is appended as the text null.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("url"));
        setContentView(webView);
    }
}
