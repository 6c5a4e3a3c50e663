/*
 * Maps a layout resource id to the binding class that holds that layout's views, for data
 * binding's inflate calls.
 */
package android.databinding;

import android.view.View;

import com.gujarati.gujrativideo.databinding.FrgVideoDetailsBinding;
import com.gujarati.gujrativideo.databinding.FrgVideolistBinding;
import com.modi.modivideos.R;

// Written by hand as the data binding compiler would, with the members that inflating a binding uses.
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    /**
     * Any layout other than the two known ones gets null, so inflating it through data binding
     * yields no binding.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.frg_videolist) return new FrgVideolistBinding(bindingComponent, view);
        if (layoutId == R.layout.frg_video_details) return new FrgVideoDetailsBinding(bindingComponent, view);
        return null;
    }
}
