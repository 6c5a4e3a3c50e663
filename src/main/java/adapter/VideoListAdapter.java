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

/**
 * A row per video, with its title and thumbnail; a tap is handed to ItemClick.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.Holder> {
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
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.tvTitle.setText(videoListModel.data.get(position).file_name);
        Glide.with(context).load(videoListModel.data.get(position).thumb).into(holder.ivThumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.onNameClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoListModel.data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivThumb;

        Holder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            ivThumb = view.findViewById(R.id.iv_thumb);
        }
    }
}
