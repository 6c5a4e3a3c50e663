/*
 * Static helpers that check the network, show a long Snackbar, and show or hide one shared loading
 * dialog.
 */
package utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.view.View;

public class Utills {
    public static final String TAG = "Videos";
    /**
     * Held statically, so at most one loading dialog is tracked, and it keeps its Context until
     * dismissed.
     */
    private static ProgressDialog dialog;

    public static boolean isInternetAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static void snackBarLong(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showLoadingDialog(Context context) {
        // Any dialog still showing is closed first, so repeated calls never stack dialogs.
        dismissLoadingDialog();
        dialog = ProgressDialog.show(context, null, null);
    }

    public static void dismissLoadingDialog() {
        if (dialog != null) dialog.dismiss();
        // Cleared even when nothing was showing, so a second call does nothing.
        dialog = null;
    }
}
