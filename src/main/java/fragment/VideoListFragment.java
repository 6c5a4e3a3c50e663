/*
 * Lists the videos of one category. It reads the category id from the arguments and, when online,
 * requests the list with 0 as the second argument. A status "1" response with at least one item is
 * shown and cached as JSON under a per-category key. A failed request or null body falls back to
 * that cached JSON when it exists. Tapping a row opens VideoDetailesFragment for that video in the
 * parent container, passing the argument keys it reads.
 */
package fragment;

import adapter.VideoListAdapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gujarati.gujrativideo.databinding.FrgVideolistBinding;
import com.modi.modivideos.R;

import container.BaseContainerFragment;

import model.VideoListModel;

import retrofit.ApiClient;
import retrofit.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utility.MyPreference;
import utility.Utills;

public class VideoListFragment extends Fragment implements VideoListAdapter.ItemClick{
    private FrgVideolistBinding mBinding;
    private LinearLayoutManager mLinearLayoutManager;
    private VideoListAdapter adapter;
    /**
     * Read with getInt, so a missing "id" argument gives 0. VideoDetailesFragment reads its ids as
     * strings instead.
     */
    private int cat_id;
    private String cat_name;
    private VideoListModel videoListModel;
    private String video_list_text="Video_List";
    private MyPreference preference;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.frg_videolist, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        setData();
        return mBinding.getRoot();

    }

    private void setData(){

        preference=new MyPreference(getActivity());

        cat_id= getArguments().getInt("id");
        cat_name= getArguments().getString("name");
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.frgRattingRecycler.setLayoutManager(mLinearLayoutManager);
        // The key is the prefix plus the category id, e.g. cat_id 5 gives "Video_List5", built anew
        // each time the view is created. It must be built before getData or getDataFromPref read it.
        video_list_text="Video_List"+cat_id;
        if(Utills.isInternetAvailable(getActivity())) {

            getData();

        }else
            Utills.snackBarLong(mBinding.llMain,getResources().getString(R.string.internet_connection_unavailable));


    }


    private void getData() {

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Utills.showLoadingDialog(getActivity());

        Call<VideoListModel> call = apiService.getVideoList(cat_id,0);

        call.enqueue(new Callback<VideoListModel>() {
            @Override
            public void onResponse(Call<VideoListModel> call, Response<VideoListModel> response) {

                Utills.dismissLoadingDialog();
                videoListModel = response.body();

                Gson gson = new Gson();
                String jsonstr = gson.toJson(videoListModel);
                Log.e(Utills.TAG, "Result== " + jsonstr);

                // A null body goes to onFailure with a null Throwable, so the cache fallback also
                // covers that case.
                if (videoListModel == null) onFailure(call, null); else if (videoListModel.status.equals("1")) {

                    // An empty list is neither shown nor cached. The recycler keeps no adapter,
                    // and any earlier cached list for this category stays as it was.
                    if (videoListModel.data.size()>0) {

                        adapter = new VideoListAdapter(VideoListFragment.this, getActivity(), videoListModel);
                        mBinding.frgRattingRecycler.setAdapter(adapter);
                        // The cache is written only after the list is shown, and only for a
                        // non-empty success, so cached data always takes the branch in
                        // getDataFromPref.
                        preference.setData(video_list_text,jsonstr);
                    }
                } else

                    Utills.snackBarLong(mBinding.llMain, videoListModel.message);

            }

            @Override
            public void onFailure(Call<VideoListModel> call, Throwable t) {
                Utills.dismissLoadingDialog();


                // An empty stored string means nothing was cached for this category, so only the
                // server error is shown.
                if(preference.getData(video_list_text).equals("")) {

                    Utills.snackBarLong(mBinding.llMain, getResources().getString(R.string.server_connction_error));
                } else {

                    getDataFromPref();
                }

            }
        });

    }

    private void getDataFromPref() {

        Gson gson = new Gson();
        // video_list_text already holds the category-specific key set in setData, so this reads
        // the same entry the success path wrote.
        videoListModel = gson.fromJson(preference.getData(video_list_text), VideoListModel.class);
        Log.e(Utills.TAG, "LOCAL Result== " + preference.getData(video_list_text));

        if (videoListModel.status.equals("1")) {

            if (videoListModel.data.size()>0) {

                adapter = new VideoListAdapter(VideoListFragment.this, getActivity(), videoListModel);
                mBinding.frgRattingRecycler.setAdapter(adapter);
            }
        } else

            Utills.snackBarLong(mBinding.llMain, videoListModel.message);

    }

    @Override
    public void onNameClick(int position) {

        // Each item field is copied under the key VideoDetailesFragment.setData reads. For
        // example, prnt_id becomes that fragment's category for its related-video request.
        VideoDetailesFragment videoDetailesFragment=new VideoDetailesFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id",videoListModel.data.get(position).id);
        bundle.putString("url",videoListModel.data.get(position).url);
        bundle.putString("prnt_id",videoListModel.data.get(position).prnt_id);
        bundle.putString("file_name",videoListModel.data.get(position).file_name);
        bundle.putString("thumb",videoListModel.data.get(position).thumb);
        videoDetailesFragment.setArguments(bundle);
        ((BaseContainerFragment)getParentFragment()).addFragment(videoDetailesFragment,true);


    }
}
