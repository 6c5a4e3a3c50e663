package android.databinding;

import android.view.View;

import com.gujarati.gujrativideo.databinding.FrgVideoDetailsBinding;
import com.gujarati.gujrativideo.databinding.FrgVideolistBinding;
import com.modi.modivideos.R;

/**
 * Written as the data binding compiler would: maps the app's two bound layouts to their bindings.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.frg_videolist) return new FrgVideolistBinding(bindingComponent, view);
        if (layoutId == R.layout.frg_video_details) return new FrgVideoDetailsBinding(bindingComponent, view);
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
