/*
 * Main menu screen of the card maker. Taps on the card buttons clear the shared draft in
 * CardDetails, set the static cardType and ask for runtime permissions through PermissionHelper;
 * the result comes back through onRequestPermissionsResult to a per-card callback, which opens the
 * matching template screen and then shows an interstitial. On first launch the bundled card
 * archive is copied out of assets and extracted on a background task, and the Gujarati/Hindi
 * language dialog follows. The language field is shared by that dialog and the button images, and
 * is saved through AppUtils. Native and interstitial ads are loaded with the Google Mobile Ads
 * SDK: the native ad in onCreate and a fresh interstitial on every onResume.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torvelix.shradhanjalidigitalcardmaker.RatingLib.RateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import app.helpers.AppUtils;
import app.helpers.PermissionHelper;
import app.helpers.CardDetails;

/**
 * The activity is its own click listener, so a single switch in onClick handles all eight menu
 * buttons registered in onCreate.
 */
public class Main_Screen extends AppCompatActivity implements View.OnClickListener {

    /**
     * The menu buttons are image views whose drawables are swapped between Gujarati and Hindi
     * artwork by updateCardImages.
     */
    ImageView shradhanjaliButton,besanuButton,panidholButton,mycardButton,rateAppButton,shareAppButton,termsButton,languageButton;
    RelativeLayout photoLayout;
    /**
     * Holds "guj" or "hi". Every check is equalsIgnoreCase("guj"), so any other value is treated
     * as Hindi. The language dialog changes it before the choice is confirmed and saved.
     */
    String language = "guj";
    LinearLayout photoLayout2,nativeExitLayout;
    boolean busy = false;
    /**
     * Stays null until the load callback delivers an ad, and is set back to null when a load
     * fails; showInterstitialAd checks for null before showing.
     */
    private InterstitialAd interstitialAd;
    /**
     * 1 for the shradhanjali and my-card flows, 2 for besanu, 3 for panidhol. It is set in onClick
     * before the permission request, so it is already in place when a result callback opens a
     * screen.
     */
    public static int cardType = 1;
    /**
     * Debounce state for the language and rate buttons. Both buttons share it, so a tap on one
     * within 1.2 s of an accepted tap on the other is also dropped.
     */
    private long lastClickTime = 0;
    private boolean hasClicked = false;
    /**
     * The native ad currently on screen, kept so it can be destroyed when a newer one replaces it
     * or when the activity is destroyed.
     */
    private NativeAd nativeAd;
    public static boolean adsDisabled = false;
    String adTag = "Full_ads";



    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        Intent intent;
        // The card, language and rate cases return early. Only the share and terms cases break out
        // to the startActivity call at the end, which uses the intent they built.
        switch (v.getId()) {
            case R.id.languageBtn:
                // Ignore repeated taps within 1.2 seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 1200) {
                    // hasClicked is false only before the first accepted tap, so the very first
                    // tap always passes. Example: accepted tap at 5000 ms, next tap at 5800 ms
                    // gives 800 < 1200 and is ignored, a tap at 6500 ms gives 1500 and is
                    // accepted.
                    if (hasClicked) {
                        return;
                    }
                }
                lastClickTime = SystemClock.elapsedRealtime();
                hasClicked = true;
                // Changing language also clears any card draft held in CardDetails.
                resetCardData();
                showLanguageDialog();
                return;
            case R.id.shradhanjaliBtn:
                resetCardData();
                // The request is asynchronous, so nothing after it runs in this case. The
                // shradhanjali screen is opened later from the result callback.
                cardType = 1;
                // Android 13 and later ask for notification and media-image access; older versions
                // ask for write storage. Each branch has its own callback because each looks for
                // different names in the denied list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionHelper.requestPermissions(this,
                            new String[]{"android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_IMAGES"},
                            (granted, requestCode, grantedPerms, deniedPerms) ->
                                    onShradhanjaliNotifyResult(granted, requestCode, grantedPerms, deniedPerms));
                } else {
                    PermissionHelper.requestPermissions(this,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                            (granted, requestCode, grantedPerms, deniedPerms) ->
                                    onShradhanjaliStorageResult(granted, requestCode, grantedPerms, deniedPerms));
                }
                return;
            case R.id.besanuBtn:
                resetCardData();
                cardType = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionHelper.requestPermissions(this,
                            new String[]{"android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_IMAGES"},
                            (granted, requestCode, grantedPerms, deniedPerms) ->
                                    onBesanuNotifyResult(granted, requestCode, grantedPerms, deniedPerms));
                } else {
                    PermissionHelper.requestPermissions(this,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                            (granted, requestCode, grantedPerms, deniedPerms) ->
                                    onBesanuStorageResult(granted, requestCode, grantedPerms, deniedPerms));
                }
                return;
            case R.id.panidholBtn:
                resetCardData();
                cardType = 3;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionHelper.requestPermissions(this,
                            new String[]{"android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_IMAGES"},
                            (granted, requestCode, grantedPerms, deniedPerms) ->
                                    onPanidholNotifyResult(granted, requestCode, grantedPerms, deniedPerms));
                } else {
                    PermissionHelper.requestPermissions(this,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                            (granted, requestCode, grantedPerms, deniedPerms) ->
                                    onPanidholStorageResult(granted, requestCode, grantedPerms, deniedPerms));
                }
                return;
            case R.id.mycardBtn:
                resetCardData();
                // The my-card flow reuses cardType 1, but its callbacks open the saved-work screen
                // instead of a template screen.
                cardType = 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionHelper.requestPermissions(this,
                            new String[]{"android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_IMAGES"},
                            (granted, requestCode, grantedPerms, deniedPerms) ->
                                    onMyCardNotifyResult(granted, requestCode, grantedPerms, deniedPerms));
                } else {
                    PermissionHelper.requestPermissions(this,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                            (granted, requestCode, grantedPerms, deniedPerms) ->
                                    onMyCardStorageResult(granted, requestCode, grantedPerms, deniedPerms));
                }
                return;
            case R.id.RateAppBtn:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1200) {
                    if (hasClicked) {
                        return;
                    }
                }
                lastClickTime = SystemClock.elapsedRealtime();
                hasClicked = true;
                // The same rate dialog is shown on back press, with the same layout, button ids
                // and "main" tag.
                RateDialog.show(Main_Screen.this, R.layout.dialog_rate, 0, R.id.laterbtn,
                        R.id.rateusbtn, "main");
                return;

            case R.id.ShareAppBtn:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "Create Shradhanjali card in gujarati or hindi using this awesome application " + this.getResources().getString(R.string.app_name)+ ". Click the link to download now" + " : http://play.google.com/store/apps/details?id=" + this.getPackageName());
                // The chooser lets the user pick the target app for the plain-text share message
                // built above.
                intent = Intent.createChooser(shareIntent, "Share using");
                break;

            case R.id.termsBtn:
                intent = new Intent(Main_Screen.this, Policy_Screen.class);
                break;

            default:
                // Unknown view ids return here, which also keeps intent definitely assigned before
                // the startActivity call below.
                return;
        }
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        nativeExitLayout = findViewById(R.id.tv_nativeexit);
        // Native ad loading starts before the views are looked up, so the ad may arrive while
        // onCreate is still running. The layouts it touches come from the content view set above.
        loadNativeAd();
        // AppUtils is created with this activity before its static language getters are called
        // below; the instance itself is not kept.
        new AppUtils(Main_Screen.this);

        languageButton = findViewById(R.id.languageBtn);
        shradhanjaliButton = findViewById(R.id.shradhanjaliBtn);
        besanuButton = findViewById(R.id.besanuBtn);
        panidholButton = findViewById(R.id.panidholBtn);
        mycardButton = findViewById(R.id.mycardBtn);
        rateAppButton = findViewById(R.id.RateAppBtn);
        shareAppButton = findViewById(R.id.ShareAppBtn);
        termsButton = findViewById(R.id.termsBtn);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Adding the navigation bar height gives the full physical height. Example: 2208 usable +
        // 132 bar = 2340, which takes the first branch (230 dp and 155 dp).
        int screenheight = displaymetrics.heightPixels + getNavigationBarHeight();

        photoLayout = findViewById(R.id.photo_layout);
        photoLayout2 = findViewById(R.id.photo_layout2);
        // A height of exactly 1920, or 1280 and below, fails both strict comparisons and falls to
        // the smallest sizes, 190 dp and 105 dp.
        if (screenheight > 1920) {
            photoLayout.getLayoutParams().height = (int) this.dpToPx(230.0f);
            photoLayout2.getLayoutParams().height = (int) this.dpToPx(155.0f);
        } else if (screenheight < 1920 && screenheight > 1280) {
            photoLayout.getLayoutParams().height = (int) this.dpToPx(230.0f);
            photoLayout2.getLayoutParams().height = (int) this.dpToPx(125.0f);
        } else {
            photoLayout.getLayoutParams().height = (int) this.dpToPx(190.0f);
            photoLayout2.getLayoutParams().height = (int) this.dpToPx(105.0f);
        }
        // The heights were changed on the existing LayoutParams objects, so a new layout pass must
        // be requested for them to take effect.
        photoLayout.requestLayout();
        photoLayout2.requestLayout();

        language = AppUtils.getSelectedLanguage();
        if (language.equalsIgnoreCase("guj")) {
            languageButton.setImageResource(R.drawable.g_change);
        } else {
            languageButton.setImageResource(R.drawable.h_change);
        }
        languageButton.setOnClickListener(this);
        besanuButton.setOnClickListener(this);
        shradhanjaliButton.setOnClickListener(this);
        mycardButton.setOnClickListener(this);
        rateAppButton.setOnClickListener(this);
        shareAppButton.setOnClickListener(this);
        termsButton.setOnClickListener(this);
        panidholButton.setOnClickListener(this);
        updateCardImages(language);
        // The presence of the extracted CardData directory is the only marker. While it is
        // missing, each onCreate copies and extracts the archive again.
        File file = new File(getFilesDir(), "/CardData");
        if (!file.exists()) {
            // The archive's asset name is also used as the name of the copy under filesDir.
            new ExtractCardDataTask("CardData.zip", "ZIP_PASSWORD_PLACEHOLDER", "CardData.zip").execute();
        }
    }

    public float dpToPx(float f) {
        // densityDpi / 160 is the pixels-per-dp factor. Example: at 480 dpi, 230 dp gives 3 × 230
        // = 690 px. Callers cast the result to int, which truncates.
        return (getResources().getDisplayMetrics().densityDpi / 160f) * f;
    }

    /**
     * getMetrics reports the usable height without system decorations, while getRealMetrics
     * reports the whole display. Example: 2340 real − 2208 usable = 132. It returns 0 when the two
     * are equal.
     */
    private int getNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

    /**
     * Only the language field and the radio icons change; nothing is saved until the dialog's OK
     * button runs onLanguageConfirmed.
     */
    private void selectGujarati(ImageView hImg, ImageView gImg, View v) {
        language = "guj";
        hImg.setImageResource(R.drawable.ic_radio_button_unchecked);
        gImg.setImageResource(R.drawable.ic_radio_button_checked);
    }

    private void selectHindi(ImageView hImg, ImageView gImg, View v) {
        language = "hi";
        hImg.setImageResource(R.drawable.ic_radio_button_checked);
        gImg.setImageResource(R.drawable.ic_radio_button_unchecked);
    }

    /**
     * Saves the pending choice, updates the language button, closes the dialog and refreshes the
     * card images. Any value other than "guj" is saved as "hi".
     */
    private void onLanguageConfirmed(Dialog dialog, View v) {
        if (language.equalsIgnoreCase("guj")) {
            languageButton.setImageResource(R.drawable.g_change);
            AppUtils.setSelectedLanguage("guj");
        } else {
            languageButton.setImageResource(R.drawable.h_change);
            AppUtils.setSelectedLanguage("hi");
        }
        dialog.dismiss();
        updateCardImages(language);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new interstitial is requested on every resume, so one shown when leaving this screen
        // is replaced by a fresh load on return.
        loadInterstitialAd();
        // Coming back to the menu clears the preview screen's static current file name.
        Preview_Screen.currentFileName = "";
    }

    // Extracts the bundled card data archive into the app's files directory
    public class ExtractCardDataTask extends AsyncTask<String, String, String> {
        /**
         * Created and shown in onPreExecute on the UI thread before the background work starts,
         * and dismissed in onPostExecute.
         */
        ProgressDialog progressDialog;
        Boolean extract = false;
        String zipName, password, out;

        ExtractCardDataTask(String zipName, String password, String out) {
            this.zipName = zipName;
            this.password = password;
            this.out = out;
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the UI thread. extractZipFile touches only assets and the files directory,
            // never views.
            extract = extractZipFile(zipName, password, out);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Extraction can finish after the activity has gone, so the dialog and the language
            // prompt are skipped then.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            progressDialog.dismiss();
            // showLanguageDialog sets the first-time flag to true, so this automatic prompt
            // appears only while the flag is still unset, in effect once after the first
            // extraction.
            if (!AppUtils.isLanguageDialogFirstTime())
                showLanguageDialog();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Main_Screen.this);
            progressDialog.setMessage("Preparing Data...");
            // The dialog cannot be dismissed, so the user waits until the data is ready.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Returns false when the asset cannot be opened or copied, or when zip4j throws a ZipException. Otherwise files
     * are written under filesDir with a trailing slash.
     */
    public boolean extractZipFile(String zipName, String password, String out) {
        AssetManager assetManager = getAssets();
        File f = null;
        try {
            // zip4j's ZipFile takes a File, so the asset stream is first copied to a real file
            // under filesDir.
            f = copyStreamToFile(assetManager.open(zipName), out);
        } catch (IOException e) {
            Log.e("error", e.getMessage());
            return false;
        }
        // copyStreamToFile returns null when its own copy fails with an IOException.
        if (f == null) {
            return false;
        }
        try {
            ZipFile zipFile = new ZipFile(f);
            if (zipFile.isEncrypted()) {
                // The password is used only when the archive is encrypted.
                zipFile.setPassword(password.toCharArray());
            }
            // Everything is extracted into the filesDir root. onCreate's check for
            // filesDir/CardData only stops later runs if the archive holds a top-level CardData
            // entry.
            zipFile.extractAll(getFilesDir() + "/");
            return true;
        } catch (ZipException e) {
            Log.e("error", e.getMessage());
            return false;
        }
    }

    /**
     * Copies in 1 KB chunks until read returns no more bytes, then closes both streams. It returns
     * the new file, or null after logging an IOException.
     */
    private File copyStreamToFile(InputStream inputStream, String out) {
        try {
            File outputFile = new File(getFilesDir() + "/" + out);
            OutputStream outputStream = new FileOutputStream(outputFile);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.close();
            inputStream.close();
            return outputFile;
        } catch (IOException e) {
            Log.e("error", e.getMessage());
        }
        return null;
    }

    /**
     * The negative button needs no action, because an AlertDialog button already closes its
     * dialog.
     */
    private static void ignorePermissionDenial(DialogInterface dialog, int id) {
        // User cancelled the dialog
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwarding the result is how it reaches the callbacks given to
        // PermissionHelper.requestPermissions in onClick.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.dispatchPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * This runs after a denial. When the system says a rationale should be shown (denied but still
     * askable), only a toast is shown. When it returns false (the user chose not to be asked
     * again), a dialog offers the app settings.
     */
    public void requestPermissionWithRationale(String permission) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(Main_Screen.this, permission)) {
            Toast.makeText(Main_Screen.this, "Please allow the permission",
                    Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(Main_Screen.this);
            builder.setMessage("Please allow the permission or you can't use this application")
                    .setPositiveButton("Open settings", (dialog, id) -> openAppSettings(dialog, id))
                    .setNegativeButton("Later", (dialog, id) -> ignorePermissionDenial(dialog, id));
            AlertDialog dialog = builder.create();
            // The dialog cannot be cancelled, so the user must pick Open settings or Later.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private void openAppSettings(DialogInterface dialog, int id) {
        // The package-scheme URI makes the settings screen open on this app's own details page.
        Uri uri = Uri.fromParts("package", Main_Screen.this.getApplicationContext().getPackageName(), null);
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 103);
    }

    /**
     * Any language other than "guj" gets the Hindi artwork for all four card buttons.
     */
    private void updateCardImages(String language) {
        if (language.equalsIgnoreCase("guj")) {
            shradhanjaliButton.setImageResource(R.drawable.g_sharadhanjali_change);
            besanuButton.setImageResource(R.drawable.g_besanu_change);
            panidholButton.setImageResource(R.drawable.g_panidhol_change);
            mycardButton.setImageResource(R.drawable.g_mycard_change);
        } else {
            shradhanjaliButton.setImageResource(R.drawable.h_sharadhanjali_change);
            besanuButton.setImageResource(R.drawable.h_besanu_change);
            panidholButton.setImageResource(R.drawable.h_panidhol_change);
            mycardButton.setImageResource(R.drawable.h_mycard_change);
        }
    }


    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; the callback stores the ad in the field, or clears it on
        // failure.
        InterstitialAd.load(this, getString(R.string.full_id_adm), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i(adTag, adError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Main_Screen.this.interstitialAd = interstitialAd;
                        Log.i(adTag, "onAdLoaded");
                    }
                });
    }

    /**
     * Called right after a template screen is started. If no ad has loaded yet, the user just goes
     * on and only a log line is written.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Builds a non-cancelable dialog, so only the OK button closes it. The radio icons start from
     * the current language field.
     */
    private void showLanguageDialog() {
        Dialog dialog = new Dialog(Main_Screen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.language_layout);
        ImageView cancel = dialog.findViewById(R.id.okBtn);
        ImageView hImg = dialog.findViewById(R.id.hindi_radiobtn);
        ImageView gImg = dialog.findViewById(R.id.guj_radiobtn);
        RelativeLayout gLyt = dialog.findViewById(R.id.guj_langlyt);
        RelativeLayout hLyt = dialog.findViewById(R.id.hindi_langlyt);
        // Set as soon as the dialog is built, so the first-launch prompt in ExtractCardDataTask is
        // not shown again.
        AppUtils.setLanguageDialogFirstTime(true);
        if (language.equalsIgnoreCase("guj")) {
            hImg.setImageResource(R.drawable.ic_radio_button_unchecked);
            gImg.setImageResource(R.drawable.ic_radio_button_checked);

        } else {
            hImg.setImageResource(R.drawable.ic_radio_button_checked);
            gImg.setImageResource(R.drawable.ic_radio_button_unchecked);
        }
        // The view named cancel is the dialog's okBtn, and it confirms the current choice.
        cancel.setOnClickListener(v -> onLanguageConfirmed(dialog, v));
        gLyt.setOnClickListener(v -> selectGujarati(hImg, gImg, v));
        hLyt.setOnClickListener(v -> selectHindi(hImg, gImg, v));
        dialog.show();
    }

    private void showNativeAd(NativeAd ad) {
        // The placeholder layout is hidden as soon as an ad arrives, even if the ad is then
        // dropped below.
        nativeExitLayout.setVisibility(View.GONE);
        // An ad that arrives while the activity is finishing, destroyed or being recreated is
        // destroyed at once instead of being displayed.
        if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
            ad.destroy();
            return;
        }
        // The previous ad is released before the new one replaces it, so only one native ad is
        // held at a time.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = ad;
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        NativeAdView adView = (NativeAdView) getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        populateNativeAdView(ad, adView);
        // Clearing the frame first keeps exactly one ad view inside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // All asset views are registered with the NativeAdView before any content is filled in.
        // The headline and media are always set; each optional asset is hidden when the ad gives
        // null for it.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // INVISIBLE keeps the view's space in the layout, so the ad layout does not shift. Only
        // the icon below uses GONE and collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(
                    nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView())
                    .setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Binding the ad comes last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_adm));
        // Each native ad the loader delivers is passed straight to showNativeAd.
        builder.forNativeAd(nativeAd -> {
            showNativeAd(nativeAd);
        });
        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                String error = String.format("domain: %s, code: %d, message: %s", adError.getDomain(), adError.getCode(), adError.getMessage());
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        // Releases the native ad still on screen before the activity is torn down.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen directly; leaving goes through
        // the rate-on-exit dialog.
        RateDialog.showOnExit(Main_Screen.this, R.layout.dialog_rate, 0, R.id.laterbtn, R.id.rateusbtn, "main");
    }

    /**
     * On denial, notifications are checked first, so only one permission is prompted per attempt;
     * if neither name is in the denied list nothing happens. On success the template screen starts
     * and then the interstitial is shown over it.
     */
    private void onShradhanjaliNotifyResult(boolean isGranted, int requestCode, java.util.ArrayList grantedPerms, java.util.ArrayList deniedPerms) {
        if (!isGranted) {
            if (deniedPerms.contains("android.permission.POST_NOTIFICATIONS")) {
                requestPermissionWithRationale("android.permission.POST_NOTIFICATIONS");
                return;
            }
            if (deniedPerms.contains("android.permission.READ_MEDIA_IMAGES")) {
                requestPermissionWithRationale("android.permission.READ_MEDIA_IMAGES");
                return;
            }
        } else {
            Intent t = new Intent(Main_Screen.this, Shradhanjali_Templete_Screen.class);
            startActivity(t);
            showInterstitialAd();
            return;
        }
    }

    /**
     * Handles the result of the pre-Android-13 storage request for the shradhanjali flow, with the
     * same open-then-interstitial order.
     */
    private void onShradhanjaliStorageResult(boolean isGranted, int requestCode, java.util.ArrayList grantedPerms, java.util.ArrayList deniedPerms) {
        if (isGranted) {
            Intent t = new Intent(Main_Screen.this, Shradhanjali_Templete_Screen.class);
            startActivity(t);
            showInterstitialAd();
        } else if (deniedPerms.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            requestPermissionWithRationale("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    private void onMyCardNotifyResult(boolean isGranted, int requestCode, java.util.ArrayList grantedPerms, java.util.ArrayList deniedPerms) {
        if (!isGranted) {
            if (deniedPerms.contains("android.permission.POST_NOTIFICATIONS")) {
                requestPermissionWithRationale("android.permission.POST_NOTIFICATIONS");
                return;
            }
            if (deniedPerms.contains("android.permission.READ_MEDIA_IMAGES")) {
                requestPermissionWithRationale("android.permission.READ_MEDIA_IMAGES");
                return;
            }
        } else {
            // Unlike the template flows, the menu finishes itself here and no interstitial is
            // shown.
            Intent t = new Intent(Main_Screen.this, My_Work_Screen.class);
            startActivity(t);
            Main_Screen.this.finish();
            return;
        }
    }

    private void onMyCardStorageResult(boolean isGranted, int requestCode, java.util.ArrayList grantedPerms, java.util.ArrayList deniedPerms) {
        if (isGranted) {
            Intent t = new Intent(Main_Screen.this, My_Work_Screen.class);
            startActivity(t);
            Main_Screen.this.finish();
        } else if (deniedPerms.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            requestPermissionWithRationale("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    private void onBesanuNotifyResult(boolean isGranted, int requestCode, java.util.ArrayList grantedPerms, java.util.ArrayList deniedPerms) {
        if (!isGranted) {
            if (deniedPerms.contains("android.permission.POST_NOTIFICATIONS")) {
                requestPermissionWithRationale("android.permission.POST_NOTIFICATIONS");
                return;
            }
            if (deniedPerms.contains("android.permission.READ_MEDIA_IMAGES")) {
                requestPermissionWithRationale("android.permission.READ_MEDIA_IMAGES");
                return;
            }
        } else {
            // Set before the activity starts so the besnu template screen reads 1 when it opens.
            Besnu_Templete_Screen.selectedType = 1;
            Intent t = new Intent(Main_Screen.this, Besnu_Templete_Screen.class);
            startActivity(t);
            showInterstitialAd();
            return;
        }
    }

    /**
     * Storage-permission counterpart for the besanu flow; it also sets the selected type before
     * launching.
     */
    private void onBesanuStorageResult(boolean isGranted, int requestCode, java.util.ArrayList grantedPerms, java.util.ArrayList deniedPerms) {
        if (isGranted) {
            Besnu_Templete_Screen.selectedType = 1;
            Intent t = new Intent(Main_Screen.this, Besnu_Templete_Screen.class);
            startActivity(t);
            showInterstitialAd();
        } else if (deniedPerms.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            requestPermissionWithRationale("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * Same denial handling as the other notification callbacks; on success it opens the panidhol
     * template screen.
     */
    private void onPanidholNotifyResult(boolean isGranted, int requestCode, java.util.ArrayList grantedPerms, java.util.ArrayList deniedPerms) {
        if (!isGranted) {
            if (deniedPerms.contains("android.permission.POST_NOTIFICATIONS")) {
                requestPermissionWithRationale("android.permission.POST_NOTIFICATIONS");
                return;
            }
            if (deniedPerms.contains("android.permission.READ_MEDIA_IMAGES")) {
                requestPermissionWithRationale("android.permission.READ_MEDIA_IMAGES");
                return;
            }
        } else {
            Intent t = new Intent(Main_Screen.this, Panidhol_Templete_Screen.class);
            startActivity(t);
            showInterstitialAd();
            return;
        }
    }

    private void onPanidholStorageResult(boolean isGranted, int requestCode, java.util.ArrayList grantedPerms, java.util.ArrayList deniedPerms) {
        if (isGranted) {
            Intent t = new Intent(Main_Screen.this, Panidhol_Templete_Screen.class);
            startActivity(t);
            showInterstitialAd();
        } else if (deniedPerms.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            requestPermissionWithRationale("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * Returns the shared static draft to its blank state before any new flow: empty strings, no
     * photo, card position −1, and template and layout indices 1.
     */
    private void resetCardData() {
        CardDetails.firstName = "";
        CardDetails.cardPosition = -1;
        CardDetails.photo = null;

        CardDetails.title = "";
        CardDetails.subtitle = "";
        CardDetails.dateText = "";
        CardDetails.timeText = "";
        CardDetails.place = "";
        CardDetails.message = "";

        CardDetails.name = "";
        CardDetails.fatherName = "";
        CardDetails.motherName = "";
        CardDetails.address = "";
        CardDetails.phone = "";
        CardDetails.relation = "";

        CardDetails.occasion = "";
        CardDetails.remark = "";
        CardDetails.extra1 = "";
        CardDetails.extra2 = "";
        CardDetails.extra3 = "";
        CardDetails.extra4 = "";
        CardDetails.extra5 = "";
        CardDetails.extra6 = "";
        CardDetails.extra7 = "";
        CardDetails.extra8 = "";
        CardDetails.extra9 = "";
        CardDetails.extra10 = "";

        CardDetails.templateIndex = 1;
        CardDetails.layoutIndex = 1;
    }
}
