package com.norvania.careenzo.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers the screens and ViewModels share: the blocking progress dialog, the network check, the
 * incoming-call ringtone, the length of an appointment slot and reading a download to its end.
 */
public class CommonUtils {

    private static ProgressDialog progressDialog;
    private static Ringtone ringtone;

    public static void showProgress(Activity activity, String message) {
        dismissProgress();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Starts the ringtone for an incoming call, or stops it. */
    public static void ringTone(Context context, boolean play) {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
        if (play) {
            ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }

    /** The length in minutes of a slot written "HH:mm" or "HH:mm:ss": "01:30:00" gives 90. */
    public static int slotMinutes(String timeSlot) {
        return Integer.parseInt(timeSlot.substring(0, 2)) * 60 + Integer.parseInt(timeSlot.substring(3, 5));
    }

    /**
     * Reads the stream to its end and closes it, so the connection behind it can be released
     * before the bytes are used.
     */
    public static InputStream readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new ByteArrayInputStream(out.toByteArray());
        } finally {
            in.close();
        }
    }
}
