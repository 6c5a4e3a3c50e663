/*
 * Launches the app under Robolectric, waits for loading to finish, and prints the title of each
 * row of the video list, one per line.
 */
package com.gujrativideo;

import com.modi.modivideos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Starts the app in Robolectric, its host here, against the server at ApiClient's base URL, and
// prints the titles of the list. Not a test: run it as the README says.
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws InterruptedException {
        // rows reads only the row views the RecyclerView has laid out, so a long list prints just
        // the rows on screen.
        for (String title : VideoAppTest.rows(VideoAppTest.launch(), R.id.frg_ratting_recycler))
            System.out.println(title);
    }
}
