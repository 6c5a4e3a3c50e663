/*
 * Drives the whole app under Robolectric against a MockWebServer. Each test queues JSON replies,
 * points ApiClient's base URL at the server, launches MainActivity, taps rows and buttons, and
 * then checks the shown text, the cached preferences and the request paths received. The server
 * answers requests in queue order, so replies must be queued in the order that screens fetch.
 * settle pumps the main looper until the loading dialog closes, which is how tests wait for
 * network calls.
 */
package com.gujrativideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.modi.modivideos.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import retrofit.ApiClient;
import utility.MyPreference;

@RunWith(RobolectricTestRunner.class)
public class VideoAppTest {
    private final MockWebServer server = new MockWebServer();

    private void serve(String body) {
        // Because getClient reads BASE_URL on each call, repointing it here reaches the next
        // request.
        server.enqueue(new MockResponse().setBody(body));
        ApiClient.BASE_URL = server.url("/").toString();
    }

    // Videos "Song <id>" of category 1, with YouTube id "yt<id>".
    private void reply(String description, String... ids) {
        List<String> videos = new ArrayList<>();
        for (String id : ids)
            videos.add("{\"id\":\"" + id + "\",\"url\":\"yt" + id + "\",\"prnt_id\":\"1\",\"file_name\":\"Song " + id + "\"}");
        // With no ids the data array is empty but status is still 1.
        serve("{\"status\":\"1\",\"description\":\"" + description + "\",\"data\":[" + String.join(",", videos) + "]}");
    }

    private static void offline() {
        // Nothing serves this address, so calls fail to connect, which is how tests reach the
        // error and cache paths.
        ApiClient.BASE_URL = "http://localhost:1/";
    }

    // Runs the main looper until the loading dialog is gone.
    static void settle() throws InterruptedException {
        Dialog dialog;
        do {
            // The sleep gives the background network thread time to post its callback before the
            // looper is idled.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // If no dialog was ever shown, the loop ends after one pass.
            dialog = ShadowDialog.getLatestDialog();
        } while (dialog != null && dialog.isShowing());
    }

    static MainActivity launch() throws InterruptedException {
        // setup runs create, start, resume and visible, so the list screen starts its first fetch
        // here.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    static List<String> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> titles = new ArrayList<>();
        // Only laid-out children are read, in screen order; the tests' short lists fit on screen.
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        return titles;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, int listId, int row) throws InterruptedException {
        ((RecyclerView) activity.findViewById(listId)).getChildAt(row).performClick();
        settle();
    }

    // The detail of video 1, from a list of videos 1 to 3, with related videos 1 and 2.
    private MainActivity openDetail() throws InterruptedException {
        // Queued in fetch order: the list screen takes this reply, and the detail screen of video
        // 1 takes the next one.
        reply("", "1", "2", "3");
        // The description carries HTML tags; the tests expect it shown as the plain text "About
        // song 1".
        reply("About <b>song 1</b>", "1", "2");
        MainActivity activity = launch();
        tap(activity, R.id.frg_ratting_recycler, 0);
        return activity;
    }

    @Test
    public void listShowsAndCachesRows() throws Exception {
        reply("", "1", "2");
        MainActivity activity = launch();
        assertEquals(Arrays.asList("Song 1", "Song 2"), rows(activity, R.id.frg_ratting_recycler));
        // The list reply is cached under Video_List plus the category id, here 1.
        assertTrue(new MyPreference(activity).getData("Video_List1").contains("Song 2"));
        assertEquals("/getVideoList?cat_id=1&video_id=0", server.takeRequest().getPath());
    }

    @Test
    public void listShowsStatusZeroMessageAndCachesNoEmptyList() throws Exception {
        // A status 0 reply shows its message in a Snackbar instead of rows.
        serve("{\"status\":\"0\",\"message\":\"No videos yet\"}");
        assertEquals("No videos yet", text(launch(), R.id.snackbar_text));
        // An empty successful list shows no rows and is not cached, so the preference stays at its
        // empty default.
        reply("");
        MainActivity activity = launch();
        assertEquals(0, rows(activity, R.id.frg_ratting_recycler).size());
        assertEquals("", new MyPreference(activity).getData("Video_List1"));
    }

    @Test
    public void listOfflineShowsCacheOrError() throws Exception {
        offline();
        MainActivity activity = launch();
        // With no server and no cache, the connection error string is shown.
        assertEquals(activity.getString(R.string.server_connction_error), text(activity, R.id.snackbar_text));
        reply("", "1");
        // This launch succeeds and caches a list holding Song 1.
        launch();
        offline();
        // Offline again, the cached list is shown instead of the error.
        assertEquals(Arrays.asList("Song 1"), rows(launch(), R.id.frg_ratting_recycler));
        // With no active network the app shows the no-internet message and sends nothing, so the
        // queued reply is never taken and only the one request at 512 reaches the server.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        reply("", "2");
        activity = launch();
        assertEquals(activity.getString(R.string.internet_connection_unavailable), text(activity, R.id.snackbar_text));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void detailShowsVideoDescriptionAndRelatedVideosAlsoFromCache() throws Exception {
        MainActivity activity = openDetail();
        // The first request is the list's; the second is the detail fetch for video 1.
        server.takeRequest();
        assertEquals("/getVideoList?cat_id=1&video_id=1", server.takeRequest().getPath());
        for (int pass = 0; pass < 2; pass++) {
            assertEquals("Song 1", text(activity, R.id.tv_name));
            assertEquals("About song 1", text(activity, R.id.tv_des));
            // The shown video is left out of related videos, so of 1 and 2 only Song 2 appears.
            assertEquals(Arrays.asList("Song 2"), rows(activity, R.id.rcview_videolist));
            // Two failing replies make both the list fetch and the next detail fetch fail, so on
            // the second pass both screens must come from their caches.
            for (int i = 0; i < 2; i++) server.enqueue(new MockResponse().setResponseCode(500));
            activity.onBackPressed();
            settle();
            assertEquals(3, rows(activity, R.id.frg_ratting_recycler).size());
            tap(activity, R.id.frg_ratting_recycler, 0);
        }
    }

    @Test
    public void relatedVideoOpensItsDetailAndBackReturnsOneScreen() throws Exception {
        MainActivity activity = openDetail();
        // Reply for the related video's own detail; leaving out video 2 gives Song 1 and Song 3.
        reply("", "1", "2", "3");
        tap(activity, R.id.rcview_videolist, 0);
        assertEquals("Song 2", text(activity, R.id.tv_name));
        assertEquals(Arrays.asList("Song 1", "Song 3"), rows(activity, R.id.rcview_videolist));
        // Back restores the first detail with the server out of reach, so it must still show video
        // 1.
        offline();
        activity.onBackPressed();
        settle();
        assertEquals("Song 1", text(activity, R.id.tv_name));
    }

    @Test
    public void shareSendsShareRequestAndStartsChooser() throws Exception {
        MainActivity activity = openDetail();
        serve("{\"status\":\"1\"}");
        activity.findViewById(R.id.btn_share).performClick();
        // These two requests are the list and detail fetches from openDetail.
        server.takeRequest();
        server.takeRequest();
        assertEquals("/shareVideo?file_id=1&app_id=182", server.takeRequest().getPath());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the share intent; its text joins the title, a watch link built from
        // the url field, the share text and the app's store link.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("Song 1\n https://www.youtube.com/watch?v=yt1\n\n" + activity.getString(R.string.share_text)
                + "\nhttp://play.google.com/store/apps/details?id=com.modi.modivideos", text);
    }

    @Test
    public void thumbnailPlaysTheVideo() throws Exception {
        MainActivity activity = openDetail();
        activity.findViewById(R.id.iv_video_thumb).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("yt1", play.getStringExtra("url"));
        // Builds the player from the captured intent and checks the embed URL its WebView loaded.
        ViewGroup content = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get().findViewById(android.R.id.content);
        assertEquals("https://www.youtube.com/embed/yt1", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }
}
