/*
 * Holds the two views of the video list layout, the outer frame and the list, found by id once
 * when the binding is built.
 */
package com.gujarati.gujrativideo.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.modi.modivideos.R;

public class FrgVideolistBinding extends StaticBinding {
    public final FrameLayout llMain;
    public final RecyclerView frgRattingRecycler;

    public FrgVideolistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llMain = root.findViewById(R.id.ll_main);
        // This is the list that the tests read through R.id.frg_ratting_recycler; without that id
        // in the layout the field is null.
        frgRattingRecycler = root.findViewById(R.id.frg_ratting_recycler);
    }
}
