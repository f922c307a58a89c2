/*
 * Builds a dialog without a title from the given layout, wires its rate and later buttons, and
 * shows it. The two entry points differ only in whether later also finishes the activity.
 */
package com.torvelix.shradhanjalidigitalcardmaker.RatingLib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;

/**
 * Asks the user to rate the app. The rate button opens the store listing; the later button closes
 * the dialog, or with showOnExit also closes the calling activity.
 */
public class RateDialog {

    public static void show(Activity activity, int layoutRes, int unused, int laterId, int rateId, String tag) {
        // Only layoutRes and the two button ids affect the dialog.
        build(activity, layoutRes, laterId, rateId, false).show();
    }

    public static void showOnExit(Activity activity, int layoutRes, int unused, int laterId, int rateId, String tag) {
        build(activity, layoutRes, laterId, rateId, true).show();
    }

    private static Dialog build(Activity activity, int layoutRes, int laterId, int rateId, boolean exit) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must contain views with both ids; otherwise findViewById returns null and
        // setting the listener fails.
        dialog.setContentView(layoutRes);
        dialog.findViewById(rateId).setOnClickListener(v -> {
            dialog.dismiss();
            openStore(activity);
        });
        dialog.findViewById(laterId).setOnClickListener(v -> {
            dialog.dismiss();
            if (exit) {
                activity.finish();
            }
        });
        return dialog;
    }

    private static void openStore(Activity activity) {
        String pkg = activity.getPackageName();
        // The store app is tried first; if no app handles that link, the same listing opens as a
        // web page.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
