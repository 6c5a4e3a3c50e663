/*
 * Declares the two GET calls to the video server, each sending its int arguments as query
 * parameters: cat_id and video_id for the list, file_id and app_id for a share.
 */
package retrofit;

import model.NotificationStateModel;
import model.VideoListModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {
    @GET("getVideoList")
    Call<VideoListModel> getVideoList(@Query("cat_id") int cat_id, @Query("video_id") int video_id);

    @GET("shareVideo")
    Call<NotificationStateModel> shareVideoAPI(@Query("file_id") int file_id, @Query("app_id") int app_id);
}
