/*
 * Gson target for getVideoList replies; fields absent from the JSON stay null, the data list
 * included.
 */
package model;

import java.util.List;

public class VideoListModel {
    public String status, message, description;
    public List<Data> data;

    public static class Data {
        public String id, url, prnt_id, file_name, thumb;
    }
}
