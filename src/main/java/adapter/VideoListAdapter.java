/*
 * Shows each entry of a VideoListModel's data list as a row, with its file_name as the title and
 * its thumb image loaded by Glide. Row taps go to the ItemClick callback that the caller passes
 * in. The list is read on every bind and every count, so it must not be null.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.modi.modivideos.R;

import model.VideoListModel;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ItemClick {
        void onNameClick(int position);
    }

    private ItemClick itemClick;
    private Context context;
    private VideoListModel videoListModel;

    public VideoListAdapter(ItemClick itemClick, Context context, VideoListModel videoListModel) {
        this.itemClick = itemClick;
        this.context = context;
        this.videoListModel = videoListModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        // Passing false leaves attaching the row to the RecyclerView. Views are looked up by id on
        // each bind rather than held in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_video, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(videoListModel.data.get(position).file_name);
        Glide.with(context).load(videoListModel.data.get(position).thumb).into((ImageView) holder.itemView.findViewById(R.id.iv_thumb));
        // A new listener replaces the old one on each bind, so a recycled row never reports its
        // previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it follows later moves; it is NO_POSITION
                // (-1) if the row's item was removed.
                itemClick.onNameClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoListModel.data.size();
    }
}
