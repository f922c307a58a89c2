/*
 * Shows a saved card image passed in the "imagepath" extra and lets the user share, edit or delete
 * it, with an adaptive banner ad. onCreate reads the path, decodes the image and maps the file
 * name to a folder under getFilesDir()/EditData, chosen by whether the name contains
 * "shradhanjali_card" or "Panidhol_card" (else Besnu) and by the selected language. The edit
 * button is shown only when that folder exists. Delete goes through a confirmation dialog to
 * onDeleteConfirmed, which removes the image and that folder; back and delete both return to
 * My_Work_Screen.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.helpers.AppUtils;

public class Preview_Screen extends AppCompatActivity implements View.OnClickListener {


    ImageView shareButton, shareImage;;
    ImageView backButton;
    ImageView deleteButton;
    ImageView editButton;
    String filePath;


    /**
     * Public static so other screens can read it; onCreate resets it to "" and the edit and delete
     * paths set it to the image file name without ".jpg".
     */
    public static String currentFileName = "";


    // ****************Ads****************

    private FrameLayout adContainer;
    private AdView adView;

    // Determine the screen width to use for the ad width.
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        android.view.Display display = getWindowManager().getDefaultDisplay();
        android.util.DisplayMetrics outMetrics = new android.util.DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the physical width to density-independent pixels, which the adaptive banner
        // size expects; for example 1080 px at density 3.0 gives 360 dp, truncated by the int
        // cast.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Set the adaptive ad size on the ad view.

        AdSize adSize = getAdSize();
        // The size has to be set on the view before loadAd is called.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }

    // ****************Ads Ends****************


    void deleteRecursively(java.io.File fileOrDirectory) {
        // Depth-first: children are removed before their directory because File.delete fails on a
        // directory that still has entries, while a plain file goes straight to its own delete.
        // Return values of delete are ignored, so one failure does not stop the walk.
        if (fileOrDirectory.isDirectory())
            for (java.io.File child : fileOrDirectory.listFiles())
                deleteRecursively(child);
        fileOrDirectory.delete();
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // The image is removed first and outside the try block, so it is gone even if the
        // edit-data lookup below throws.
        new java.io.File(filePath).delete();
        try {
            // String.replace removes every ".jpg" in the name, not only the suffix; e.g.
            // "Panidhol_card_3.jpg" becomes "Panidhol_card_3".
            Preview_Screen.currentFileName = new java.io.File(filePath).getName().replace(".jpg", "");

            java.io.File file;
            // Same folder mapping as onCreate: "shradhanjali_card" is tested first, then the
            // case-sensitive "Panidhol_card", and any other name falls to Besnu; e.g.
            // "shradhanjali_card_5.jpg" with language "guj" maps to
            // filesDir/EditData/Gujarati/Shradhanjali/shradhanjali_card_5.
            if (Preview_Screen.currentFileName.contains("shradhanjali_card"))
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj"))
                    file = new java.io.File(getFilesDir() + "/EditData/Gujarati/Shradhanjali/" + new java.io.File(filePath).getName().replace(".jpg", ""));
                else
                    file = new java.io.File(getFilesDir() + "/EditData/Hindi/Shradhanjali/" + new java.io.File(filePath).getName().replace(".jpg", ""));
            else if (Preview_Screen.currentFileName.contains("Panidhol_card"))
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj"))
                    file = new java.io.File(getFilesDir() + "/EditData/Gujarati/Panidhol/" + new java.io.File(filePath).getName().replace(".jpg", ""));
                else
                    file = new java.io.File(getFilesDir() + "/EditData/Hindi/Panidhol/" + new java.io.File(filePath).getName().replace(".jpg", ""));
            else {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj"))
                    file = new java.io.File(getFilesDir() + "/EditData/Gujarati/Besnu/" + new java.io.File(filePath).getName().replace(".jpg", ""));
                else
                    file = new java.io.File(getFilesDir() + "/EditData/Hindi/Besnu/" + new java.io.File(filePath).getName().replace(".jpg", ""));
            }

            // Any exception here is swallowed, so the toast and the move to My_Work_Screen below
            // still happen.
            deleteRecursively(file);
        } catch (Exception ignored) {

        }
            // equalsIgnoreCase makes "Guj" here match the same setting as "guj" elsewhere; any
            // other language value gets the Hindi strings.
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj"))
                  Toast.makeText(this, getResources().getString(R.string.g_toast_deleted), Toast.LENGTH_SHORT).show();
              else Toast.makeText(this, getResources().getString(R.string.h_toast_deleted), Toast.LENGTH_SHORT).show() ;
        // Starts My_Work_Screen explicitly and finishes this screen, the same route onBackPressed
        // takes.
        startActivity(new Intent(this, My_Work_Screen.class));
        finish();
    }

    public void showDeleteDialog() {
        String mess, pLabel, nLabel;

        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
              mess = getResources().getString(R.string.g_do_you_want_to_delete_this_card);
              pLabel = getResources().getString(R.string.g_yes);
              nLabel = getResources().getString(R.string.g_no);
        }

        else {
            mess = getResources().getString(R.string.h_do_you_want_to_delete_this_card);
            pLabel = getResources().getString(R.string.h_yes);
            nLabel = getResources().getString(R.string.h_no);
        }

        // Nothing is deleted until the positive button is pressed; the negative button has no
        // listener and only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(mess)
                .setPositiveButton(pLabel, (dialog, which) -> onDeleteConfirmed(dialog,which))
                .setNegativeButton(nLabel, null)
                .show();
    }

    @Override
    protected void onPause() {
        // The banner view follows the activity lifecycle: paused here, resumed in onResume and
        // destroyed in onDestroy; adView is created in onCreate, so it exists by the time these
        // run.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not pop to the previous activity; it starts My_Work_Screen and finishes this
        // one.
        startActivity(new Intent(this, My_Work_Screen.class));
        finish();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ps_Back:
                onBackPressed();
                break;
            case R.id.editbtn:
                // The editing screen is chosen by the same name substrings, in the same order,
                // used for the edit-data folder, and currentFileName is set before launching so it
                // holds this card's name when the editor starts.
                Preview_Screen.currentFileName = new java.io.File(filePath).getName().replace(".jpg", "");

                if (Preview_Screen.currentFileName.contains("shradhanjali_card"))
                    intent = new Intent(Preview_Screen.this, Shradhanjali_Editing_Screen.class);

                else if (Preview_Screen.currentFileName.contains("Panidhol_card"))
                        intent = new Intent(Preview_Screen.this, Panidhol_Editing_Screen.class);

                else
                            intent = new Intent(Preview_Screen.this, Besnu_Editing_Screen.class);

                // This screen is not finished here, so returning from the editor comes back to it.
                startActivity(intent);
                break;
            case R.id.ps_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, "I created this shradhanjali Card using this amazing application " + Preview_Screen.this.getString(R.string.app_name) +
                        ". Click on link to download now :http://play.google.com/store/apps/details?id=" + getPackageName());
                share.putExtra(
                        Intent.EXTRA_STREAM,
                        Uri.fromFile((filePath != null) ? new java.io.File(filePath) : new java.io.File(filePath)));
                startActivity(Intent.createChooser(share, "Share Photo via"));
                break;
            case R.id.ps_delete:
                showDeleteDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_screen);

        // ****************Ads****************
        // Create an AdView and set the ad unit ID on it.
        adContainer = findViewById(R.id.ad_view_container);

        adView = new AdView(this);

        adView.setAdUnitId(getString(R.string.banner_id_adm));
        adContainer.addView(adView);
        loadBannerAd();

        // ****************Ads Ends****************
        Preview_Screen.currentFileName = "";

        // Replacing the VM policy with one built from an empty builder turns off the default
        // checks, including the file-URI exposure check the share action would otherwise trip.
        android.os.StrictMode.VmPolicy.Builder builder = new android.os.StrictMode.VmPolicy.Builder();
        android.os.StrictMode.setVmPolicy(builder.build());

        // Constructed with this context ahead of the AppUtils.getSelectedLanguage calls that
        // follow.
        new AppUtils(this);

        editButton = findViewById(R.id.editbtn);
        backButton = findViewById(R.id.ps_Back);
        shareImage = findViewById(R.id.imageShare);
        shareButton = findViewById(R.id.ps_share);
        deleteButton =findViewById(R.id.ps_delete);

        editButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Every later step builds a File from this value, and new File(null) throws
        // NullPointerException, so the extra has to be present.
        filePath = getIntent().getStringExtra("imagepath");

        // BitmapFactory.decodeFile returns null for a file it cannot read, which leaves the image
        // view empty.
        shareImage.setImageBitmap(BitmapFactory.decodeFile(filePath));
        String fileName = new java.io.File(filePath).getName().replace(".jpg", "");

        java.io.File ef;
        if (fileName.contains("shradhanjali_card")) {

            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                ef = new java.io.File(getFilesDir() + "/EditData/Gujarati/Shradhanjali/" + new java.io.File(filePath).getName().replace(".jpg", ""));

            } else {
                ef = new java.io.File(getFilesDir() + "/EditData/Hindi/Shradhanjali/" + new java.io.File(filePath).getName().replace(".jpg", ""));
            }

        } else if (fileName.contains("Panidhol_card")) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj"))
                ef = new java.io.File(getFilesDir() + "/EditData/Gujarati/Panidhol/" + new java.io.File(filePath).getName().replace(".jpg", ""));
            else
                ef = new java.io.File(getFilesDir() + "/EditData/Hindi/Panidhol/" + new java.io.File(filePath).getName().replace(".jpg", ""));
        } else {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj"))
                ef = new java.io.File(getFilesDir() + "/EditData/Gujarati/Besnu/" + new java.io.File(filePath).getName().replace(".jpg", ""));
            else
                ef = new java.io.File(getFilesDir() + "/EditData/Hindi/Besnu/" + new java.io.File(filePath).getName().replace(".jpg", ""));
        }

        // Cards without a saved edit-data entry cannot be edited from here; GONE also removes the
        // button from the layout.
        if (ef.exists())
            editButton.setVisibility(View.VISIBLE);
        else editButton.setVisibility(View.GONE);

    }
}
