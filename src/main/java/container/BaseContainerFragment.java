/*
 * Holds the app's screens: it inflates a layout with a frame and swaps child fragments into that
 * frame through its own child fragment manager. As a result, back navigation lives in that manager
 * rather than in the activity's.
 */
package container;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.modi.modivideos.R;

public class BaseContainerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.container_fragment, container, false);
    }

    public void addFragment(Fragment fragment, boolean addToBackStack) {
        // replace removes whatever fragment is in container_frame; when added to the back stack,
        // the removed fragment comes back on pop.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction().replace(R.id.container_frame, fragment);
        if (addToBackStack) transaction.addToBackStack(null);
        // commit is asynchronous, so the new fragment appears only after the main looper runs.
        transaction.commit();
    }
}
