/*
 * Stores string values by key in the app-private preferences file named MyPreference.
 */
package utility;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {
    private SharedPreferences preferences;

    public MyPreference(Context context) {
        preferences = context.getSharedPreferences("MyPreference", Context.MODE_PRIVATE);
    }

    public void setData(String key, String value) {
        // apply writes to disk in the background, while reads in the same process see the new
        // value at once.
        preferences.edit().putString(key, value).apply();
    }

    public String getData(String key) {
        // A key that was never set gives an empty string, not null.
        return preferences.getString(key, "");
    }
}
