/*
 * Holds the views of the video details layout as fields, found by id once when the binding is
 * built. A screen reaches the title, description, thumbnail, share button, ad view and
 * related-video list through these fields without further lookups.
 */
package com.gujarati.gujrativideo.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.modi.modivideos.R;

/**
 * Because it extends StaticBinding, setting variables and rebinding do nothing; only the view
 * fields matter.
 */
public class FrgVideoDetailsBinding extends StaticBinding {
    public final FrameLayout llMain;
    public final TextView tvName, tvDes;
    public final ImageView ivVideoThumb;
    public final Button btnShare;
    public final NativeExpressAdView nativAdView;
    public final RecyclerView rcviewVideolist;

    /**
     * A missing id leaves its field null. findViewById's result is cast to the field's type here,
     * so a view of another type under that id throws ClassCastException at construction.
     */
    public FrgVideoDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llMain = root.findViewById(R.id.ll_main);
        tvName = root.findViewById(R.id.tv_name);
        tvDes = root.findViewById(R.id.tv_des);
        ivVideoThumb = root.findViewById(R.id.iv_video_thumb);
        btnShare = root.findViewById(R.id.btn_share);
        nativAdView = root.findViewById(R.id.nativ_ad_view);
        rcviewVideolist = root.findViewById(R.id.rcview_videolist);
    }
}
