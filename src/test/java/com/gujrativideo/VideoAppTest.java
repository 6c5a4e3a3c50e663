package com.gujrativideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.modi.modivideos.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import retrofit.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class VideoAppTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
        ApiClient.BASE_URL = server.url("/").toString();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private void reply(String description, String... ids) {
        List<String> videos = new ArrayList<>();
        for (String id : ids)
            videos.add("{\"id\":\"" + id + "\",\"url\":\"yt" + id + "\",\"prnt_id\":\"1\",\"file_name\":\"Song " + id + "\"}");
        server.enqueue(new MockResponse().setBody("{\"status\":\"1\",\"message\":\"ok\",\"description\":\"" + description
                + "\",\"data\":[" + String.join(",", videos) + "]}"));
    }

    /** Runs the main looper until the loading dialog of the last request is gone. */
    private void settle() throws InterruptedException {
        Dialog dialog;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        } while (dialog != null && dialog.isShowing());
    }

    private MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    private static List<String> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        return titles;
    }

    @Test
    public void listShowsARowPerVideo() throws Exception {
        reply("", "1", "2");
        MainActivity activity = launch();
        assertEquals(Arrays.asList("Song 1", "Song 2"), rows(activity, R.id.frg_ratting_recycler));
    }
}
