/*
 * Shows one video's details. It reads the video's id, url, parent id, name and thumbnail from the
 * fragment arguments, shows the name and thumbnail, loads an ad, and requests the related-video
 * list for the parent id and video id. A response with status "1" is cached as JSON under a
 * per-video key, the current video is removed from it, and the rest is shown in a RecyclerView
 * with the HTML description. If the request fails or the body is null, the cached JSON is used
 * when present. A 1.3-second timer asks MainActivity to show an interstitial unless a thumbnail
 * tap cancels it first. Tapping a related item pushes a new instance of this fragment onto the
 * parent container.
 */
package fragment;

import adapter.VideoListAdapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.gujarati.gujrativideo.databinding.FrgVideoDetailsBinding;
import com.gujrativideo.MainActivity;
import com.gujrativideo.VideoPlayActivity;
import com.modi.modivideos.R;

import container.BaseContainerFragment;

import model.NotificationStateModel;
import model.VideoListModel;

import retrofit.ApiClient;
import retrofit.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utility.MyPreference;
import utility.Utills;

public class VideoDetailesFragment extends Fragment implements VideoListAdapter.ItemClick {
    private FrgVideoDetailsBinding mBinding;
    private LinearLayoutManager mLinearLayoutManager;
    private VideoListAdapter adapter;
    /**
     * text is built only in the share click handler, just before shareVideo reads it. url is what
     * follows "watch?v=" in the shared link.
     */
    private String text = "", id, url, parent_id, name, thumb;
    private String TAG = "TAG";
    private String video_detailes_text="Video_Detailes";
    /**
     * Set only from the network response or from the cached JSON. onNameClick indexes into its
     * data, and the adapter that raises those clicks is created only after it is set.
     */
    private VideoListModel videoListModel;
    private MyPreference preference;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.frg_video_details, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        setData();
        return mBinding.getRoot();

    }


    /**
     * Needs an arguments bundle with the keys "id", "url", "prnt_id", "file_name" and "thumb". id
     * and prnt_id are later passed to Integer.parseInt, so non-numeric values throw
     * NumberFormatException.
     */
    private void setData() {

        preference = new MyPreference(getActivity());
        id = getArguments().getString("id");
        url = getArguments().getString("url");
        parent_id = getArguments().getString("prnt_id");
        name = getArguments().getString("file_name");
        thumb = getArguments().getString("thumb");
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.rcviewVideolist.setLayoutManager(mLinearLayoutManager);
        // Nested scrolling is turned off so the list does not run its own nested scrolling inside
        // the surrounding layout.
        mBinding.rcviewVideolist.setNestedScrollingEnabled(false);
        mBinding.tvName.setText(name);

        Glide.with(getActivity()).load(thumb).into(mBinding.ivVideoThumb);

        Log.d("Tag", "http://img.youtube.com/vi/" + url + "/mqdefault.jpg");
        AdRequest adRequest = new AdRequest.Builder().build();
        mBinding.nativAdView.loadAd(adRequest);

        mBinding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                text = name + "\n https://www.youtube.com/watch?v=" + url;
                shareVideo();

            }
        });

        mBinding.ivVideoThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancelling stops onFinish from showing an interstitial after the user has moved
                // on to the player.
                if (mTimer != null) {
                    mTimer.cancel();
                }

                startActivity(new Intent(getActivity(), VideoPlayActivity.class)
                        .putExtra("url", url));
            }
        });

        // mTimer is a field built with the fragment, so it starts each time the view is created
        // and fires onFinish once, after 1300 ms.
        mTimer.start();

        // When offline, neither the request nor the cache is used, because the cache is read only
        // from onFailure.
        if (Utills.isInternetAvailable(getActivity())) {

            getData();

        } else


            Utills.snackBarLong(mBinding.llMain, getResources().getString(R.string.internet_connection_unavailable));


    }


    private void getData() {

        Log.d("catid", parent_id);
        Log.d("videoid", id);


        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Utills.showLoadingDialog(getActivity());

        Call<VideoListModel> call = apiService.getVideoList(Integer.parseInt(parent_id), Integer.parseInt(id));

        call.enqueue(new Callback<VideoListModel>() {
            @Override
            public void onResponse(Call<VideoListModel> call, Response<VideoListModel> response) {

                Utills.dismissLoadingDialog();
                videoListModel = response.body();

                Gson gson = new Gson();
                String jsonstr = gson.toJson(videoListModel);
                Log.e(Utills.TAG, "Result== " + jsonstr);

                // A null body is sent to onFailure with a null Throwable, so it reaches the same
                // cache fallback as a network error. Any status other than "1" shows the server's
                // message instead.
                if (videoListModel == null) onFailure(call, null); else if (videoListModel.status.equals("1")) {

                    // The cache key is the prefix plus the video id, e.g. "Video_Detailes" + "42"
                    // gives "Video_Detailes42". The JSON is saved before removeSelfId runs, so the
                    // cache holds the full list and getDataFromPref removes the current video
                    // again.
                    preference.setData(video_detailes_text+id,jsonstr);
                    // This must run before the adapter is built, so the list never shows the video
                    // already on screen.
                    removeSelfId();
                    adapter = new VideoListAdapter(VideoDetailesFragment.this, getActivity(), videoListModel);
                    mBinding.rcviewVideolist.setAdapter(adapter);
                    Log.e(Utills.TAG, "Des " + videoListModel.description.toString());
                    mBinding.tvDes.setText(Html.fromHtml(videoListModel.description));


                } else


                    Utills.snackBarLong(mBinding.llMain, videoListModel.message);

            }

            @Override
            public void onFailure(Call<VideoListModel> call, Throwable t) {
                // The dialog is dismissed on every path, including the one that onResponse routes
                // here.
                Utills.dismissLoadingDialog();

                // The cache is used only on a failed request. An empty stored value is treated as
                // no cache.
                if(preference.getData(video_detailes_text+id).equals("")) {

                    Utills.snackBarLong(mBinding.llMain, getResources().getString(R.string.server_connction_error));


                } else {

                    getDataFromPref();

                }

            }
        });

    }

    private void getDataFromPref() {

        Gson gson = new Gson();
        // This fragment saves JSON only for responses with status "1", so data cached here takes
        // the success branch.
        videoListModel = gson.fromJson(preference.getData(video_detailes_text+id), VideoListModel.class);
        Log.e(Utills.TAG, "LOCAL Result== " + preference.getData(video_detailes_text+id));

        if (videoListModel.status.equals("1")) {
            removeSelfId();
            adapter = new VideoListAdapter(VideoDetailesFragment.this, getActivity(), videoListModel);
            mBinding.rcviewVideolist.setAdapter(adapter);
            Log.e(Utills.TAG, "Des " + videoListModel.description.toString());
            mBinding.tvDes.setText(Html.fromHtml(videoListModel.description));


        } else


            Utills.snackBarLong(mBinding.llMain, videoListModel.message);

    }

    @Override
    public void onNameClick(int position) {
        // The bundle uses the same keys setData reads, filled from the tapped item in
        // videoListModel.data.
        VideoDetailesFragment videoDetailesFragment = new VideoDetailesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", videoListModel.data.get(position).id);
        bundle.putString("url", videoListModel.data.get(position).url);
        bundle.putString("prnt_id", videoListModel.data.get(position).prnt_id);
        bundle.putString("file_name", videoListModel.data.get(position).file_name);
        bundle.putString("thumb", videoListModel.data.get(position).thumb);
        videoDetailesFragment.setArguments(bundle);
        ((BaseContainerFragment) getParentFragment()).addFragment(videoDetailesFragment, true);

        ((MainActivity)getActivity()).backFragment();

    }

    /**
     * The tick interval equals the total time, so onTick does nothing and only onFinish matters.
     * Any exception from the cast or the call is swallowed, for example when getActivity returns
     * null after the fragment detaches.
     */
    private CountDownTimer mTimer = new CountDownTimer(1300, 1300) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            try {
                ((MainActivity) getActivity()).displayInterstitial();
            } catch (Exception e) {
            }
        }


    };

    // Drops the currently shown video from the related list
    public void removeSelfId() {
        // Items are matched by url, not id. Each matching item is removed from the shared
        // videoListModel in place.
        for (int index = 0; index < videoListModel.data.size(); index++) {
            if (videoListModel.data.get(index).url.equals(url)) {
                videoListModel.data.remove(index);
            }
        }
    }


    private void shareVideo() {
        // Reports the share to the server and does not wait. The response is ignored and failures
        // are only logged, so the chooser opens either way.
        shareVideoAPI(Integer.parseInt(id));
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The body is the video text, a blank line, the share_text resource, and a Play Store link
        // built from this app's package name.
        String shareBody = text + "\n\n" + getResources().getString(R.string.share_text) + "\nhttp://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    private void shareVideoAPI(int file_id) {


        Call<NotificationStateModel> call =
                ApiClient.getClient().create(ApiInterface.class).
                        shareVideoAPI(file_id, 182);

        call.enqueue(new Callback<NotificationStateModel>() {
            @Override
            public void onResponse(Call<NotificationStateModel> call, Response<NotificationStateModel> response) {

                NotificationStateModel notificationStateModel = response.body();

            }

            @Override
            public void onFailure(Call<NotificationStateModel> call, Throwable t) {

                Log.e(Utills.TAG, "Error== " + t.toString());

            }
        });

    }

}
