/*
 * Lists the card images saved for the selected language and card kind as a two-column grid, and
 * lets the user preview, multi-select and delete them. Each tab click stores the kind in
 * Main_Screen.cardType and calls loadCards, which rebuilds imagePaths from the matching folder
 * under the first external media dir and sets a fresh PhotoGridAdapter that reads imagePaths and
 * selectedIndices straight from the activity. The selection is kept as positions in
 * selectedIndices, so it only holds for the current imagePaths and is cleared whenever loadCards
 * runs. Deleting removes each selected image and its saved edit-data folder, then reloads the
 * current tab.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.helpers.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class My_Work_Screen extends AppCompatActivity {
    private FrameLayout adContainer;
    private AdView bannerAd;

    /**
     * Stays null until a load succeeds and is set back to null on failure; showInterstitialAd
     * checks it, so showing before the load finishes does nothing.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work_screen);

        // The load starts at creation so the ad may be ready by the time the user backs out to the
        // main screen.
        loadInterstitialAd();
        adContainer = findViewById(R.id.ad_view_container);
        // The banner view is built in code and added to the container; its size must be set before
        // loadAd, which loadBannerAd does in that order.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_id_adm));
        adContainer.addView(bannerAd);
        loadBannerAd();

        // A builder with no options set gives an empty VM policy, so installing it turns off every
        // VM-level StrictMode check for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        new AppUtils(this);
        backButton = (ImageView) findViewById(R.id.back_iv);
        backButton.setOnClickListener(v -> onBackClicked(v));

        shradhanjaliTab = (TextView) findViewById(R.id.tab1);
        besnuTab = (TextView) findViewById(R.id.tab2);
        panidholTab = (TextView) findViewById(R.id.tab3);

        // Any language other than Gujarati falls through to the Hindi labels; the same two-way
        // split is used for every text and folder below.
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")){
            shradhanjaliTab.setText(getResources().getString(R.string.g_shradhanjali));
            besnuTab.setText(getResources().getString(R.string.g_besnu));
            panidholTab.setText(getResources().getString(R.string.g_panidhol));

        }else{
            shradhanjaliTab.setText(getResources().getString(R.string.h_shradhanjali));
            besnuTab.setText(getResources().getString(R.string.h_besnu));
            panidholTab.setText(getResources().getString(R.string.h_panidhol));

        }
        selectAllButton = (ImageView) findViewById(R.id.selectall);
        selectAllButton.setOnClickListener(v -> onSelectAllClicked(v));
        infoText = (TextView) findViewById(R.id.info_text);
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")){
            infoText.setText("કોઈ કાર્ડ મળ્યું નથી.");

        }else{
            infoText.setText("कोई कार्ड नहीं मिला |");

        }
        deleteButton = (ImageView) findViewById(R.id.deleteall);
        deleteButton.setOnClickListener(v -> onDeleteClicked(v));

        // The lists must exist before the tab click at the end of onCreate, because that click
        // runs loadCards right away.
        selectedIndices = new ArrayList<>();
        imagePaths = new ArrayList<>();
        photoList = (RecyclerView) findViewById(R.id.myphotolist);
        photoList.setLayoutManager(new GridLayoutManager(this, 2));

        shradhanjaliTab.setOnClickListener(v -> onTab1Clicked(v));
        besnuTab.setOnClickListener(v -> onTab2Clicked(v));
        panidholTab.setOnClickListener(v -> onTab3Clicked(v));
        // performClick calls the tab listener synchronously, so the grid is filled before onCreate
        // returns; any cardType other than 1 or 2 opens the Panidhol tab.
        if (Main_Screen.cardType == 1) {
            shradhanjaliTab.performClick();
        } else if (Main_Screen.cardType == 2) {
            besnuTab.performClick();
        } else {
            panidholTab.performClick();
        }

    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.full_id_adm), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(adTag, loadAdError.getMessage());
                interstitialAd = null;

            }

            @Override
            public void onAdLoaded(InterstitialAd interstitial) {
                interstitialAd = interstitial;
                Log.i(adTag, "onAdLoaded");

            }
        });
    }

    private void showInterstitialAd() {

        if (interstitialAd != null) {
            interstitialAd.show(My_Work_Screen.this);

        } else {

            Log.d("TAG", "The interstitial ad wasn't ready yet.");

        }

    }

    /**
     * Gives an adaptive banner as wide as the screen in dp; for example 1080 px at density 3.0
     * gives 360 dp.
     */
    private AdSize buildAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = (float) outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
    }

    /**
     * Holds no data of its own: it reads imagePaths and selectedIndices from the activity, which
     * is why loadCards sets a new instance after replacing those lists.
     */
    public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoHolder> {

        PhotoGridAdapter() {
        }

        public class PhotoHolder extends RecyclerView.ViewHolder {

            ImageView thumbnail;
            ImageView selectionIcon;

            public PhotoHolder(View v) {
                super(v);
                this.thumbnail = (ImageView) v.findViewById(R.id.mainbg);
                this.selectionIcon = (ImageView) v.findViewById(R.id.selectionimg);

                // two columns, height follows the 720x1100 card ratio
                int width = getResources().getDisplayMetrics().widthPixels / 2;
                // Takes half the screen width less a 12 dp margin, then sets the height from the
                // 720x1100 ratio; at 1080 px and 480 dpi, 540 − 36 = 504 px wide gives 504 × 1100
                // / 720 = 770 px high.
                int w = (int) (width - dpToPx(12));
                this.thumbnail.getLayoutParams().height = w * 1100 / 720;

            }
        }

        private void toggleSelection(int position, View v) {

            if (selectedIndices.contains(position)) {
                // The cast to Object makes this remove the element equal to the position, not the
                // element at that index.
                selectedIndices.remove((Object) position);
            } else {
                selectedIndices.add(position);
            }

            if (selectedIndices.size() > 0) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setVisibility(View.GONE);
            }

            // A full refresh is needed because every cell's icon and the select-all icon depend on
            // the whole selection.
            notifyDataSetChanged();
        }

        /**
         * Hands the image path to the preview screen as the "imagepath" extra and finishes this
         * one, so it is removed from the back stack.
         */
        private void openPreview(int position, View v) {

            Intent imagePreviewIntent = new Intent(My_Work_Screen.this, Preview_Screen.class);
            imagePreviewIntent.putExtra("imagepath", imagePaths.get(position));
            startActivity(imagePreviewIntent);
            finish();
        }

        @Override
        public int getItemCount() {
            return imagePaths.size();
        }

        @Override
        public void onBindViewHolder(final PhotoHolder cell, @SuppressLint("RecyclerView") final int position) {

            // Memory and disk caches are both skipped, so each bind decodes the file again rather
            // than reusing an earlier bitmap.
            com.bumptech.glide.Glide.with(getBaseContext()).load(imagePaths.get(position)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(cell.thumbnail);

            if (selectedIndices.size() > 0) {

                deleteButton.setVisibility(View.VISIBLE);
                if (selectedIndices.contains(position)) {
                    cell.selectionIcon.setImageResource(R.drawable.ic_select);
                } else {
                    cell.selectionIcon.setImageResource(R.drawable.ic_unselect_umg);
                }

            } else {
                cell.selectionIcon.setImageResource(R.drawable.ic_unselect_umg);
                deleteButton.setVisibility(View.GONE);
            }

            // The select-all icon shows checked only when every position is selected, and it is
            // recomputed on each bind.
            if (selectedIndices.size() == imagePaths.size()) {
                selectAllButton.setImageResource(R.drawable.ic_select_all);
            } else {
                selectAllButton.setImageResource(R.drawable.ic_unselect);
            }

            // The listeners capture the position at bind time; each selection change calls
            // notifyDataSetChanged, so they are rebound with current positions.
            cell.selectionIcon.setOnClickListener(v -> toggleSelection(position, v));

            cell.thumbnail.setOnClickListener(v -> openPreview(position, v));
        }

        @Override
        public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.background_item, parent, false));
        }
    }

    ArrayList<String> imagePaths;
    ArrayList<Integer> selectedIndices;
    PhotoGridAdapter gridAdapter;
    RecyclerView photoList;
    ImageView backButton;
    ImageView selectAllButton;
    ImageView deleteButton;
    TextView infoText;
    private TextView shradhanjaliTab;
    private TextView besnuTab;
    private TextView panidholTab;
    /**
     * Set by the tab handlers and reused by onDeleteConfirmed to reload the same tab after
     * deleting.
     */
    String currentFolder;

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // Back works in two steps: with a selection it only clears it and redraws; with none it
        // returns to Main_Screen with cardType reset to 1.
        if (selectedIndices.size() > 0) {
            selectedIndices = new ArrayList<>();
            selectAllButton.setImageResource(R.drawable.ic_unselect);
            deleteButton.setVisibility(View.GONE);
            photoList.getAdapter().notifyDataSetChanged();

        } else {
            Main_Screen.cardType = 1;
            startActivity(new Intent(My_Work_Screen.this, Main_Screen.class));
            // The interstitial, if loaded, is shown after Main_Screen is started and before this
            // screen finishes.
            showInterstitialAd();
            finish();
        }

    }

    private void onSelectAllClicked(View v) {

        // Toggles between all and none: when the count already equals the number of images it
        // clears, otherwise it selects every position from 0 to size − 1.
        if (selectedIndices.size() == imagePaths.size()) {
            selectedIndices = new ArrayList<>();
            selectAllButton.setImageResource(R.drawable.ic_unselect);
            deleteButton.setVisibility(View.GONE);
        } else {
            selectedIndices = new ArrayList<>();
            for (int x = 0; x < imagePaths.size(); x++) {
                selectedIndices.add(x);
            }
            deleteButton.setVisibility(View.VISIBLE);
            selectAllButton.setImageResource(R.drawable.ic_select_all);
        }
        photoList.getAdapter().notifyDataSetChanged();
    }

    private void onDeleteClicked(View v) {

        String dialogPositiveButtonText;
        String dialogNegativeButtonText;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
        dialogPositiveButtonText = getResources().getString(R.string.g_yes);
        dialogNegativeButtonText = getResources().getString(R.string.g_no);
    } else {
        dialogPositiveButtonText = getResources().getString(R.string.h_yes);
        dialogNegativeButtonText = getResources().getString(R.string.h_no);

    }


        String message;
        // Exactly one selected card gets the singular message; any other count gets the plural
        // one.
        if (selectedIndices.size() == 1) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
            message = getResources().getString(R.string.g_do_you_want_to_delete_this_selected_card);
        } else {
            message = getResources().getString(R.string.h_do_you_want_to_delete_this_selected_card);
        }

    } else {
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
            message = getResources().getString(R.string.g_do_you_want_to_delete_this_selected_cards);
        } else {
            message = getResources().getString(R.string.h_do_you_want_to_delete_this_selected_cards);
        }
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(dialogPositiveButtonText, (di, i) -> onDeleteConfirmed(di, i))
                .setNegativeButton(dialogNegativeButtonText, (di, i) -> onDeleteCancelled(di, i)).show();

        }

    private void onDeleteConfirmed(DialogInterface dialog, final int which) {

        // The indices still refer to the old imagePaths here, because the list is only rebuilt by
        // loadCards after the loop.
        for (int x = 0; x < selectedIndices.size(); x++) {
            new File(imagePaths.get(selectedIndices.get(x))).delete();
            try {

                // getName still works after the file is deleted, since it only reads the path; for
                // example "shradhanjali_card_5.jpg" becomes "shradhanjali_card_5".
                String fileName = new File(imagePaths.get(selectedIndices.get(x))).getName().replace(".jpg", "");

                // remove the saved edit data that belongs to the deleted card
                File cardDataFolder = null;
                // The match is case-sensitive; a name containing neither "shradhanjali_card" nor
                // "Panidhol_card" is treated as a Besnu card. In Gujarati the example above maps
                // to filesDir/EditData/Gujarati/Shradhanjali/shradhanjali_card_5.
                if (fileName.contains("shradhanjali_card")) {
                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                        cardDataFolder = new File(getFilesDir() + "/EditData/Gujarati/Shradhanjali/" + new
                                File(imagePaths.get(selectedIndices.get(x))).getName().replace(".jpg", ""));
                    } else {
                        cardDataFolder = new File(getFilesDir() + "/EditData/Hindi/Shradhanjali/" + new
                                File(imagePaths.get(selectedIndices.get(x))).getName().replace(".jpg", ""));

                    }

                } else if (fileName.contains("Panidhol_card")) {
                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                        cardDataFolder = new File(getFilesDir() + "/EditData/Gujarati/Panidhol/" + new
                                File(imagePaths.get(selectedIndices.get(x))).getName().replace(".jpg", ""));
                    } else {
                        cardDataFolder = new File(getFilesDir() + "/EditData/Hindi/Panidhol/" + new
                                File(imagePaths.get(selectedIndices.get(x))).getName().replace(".jpg", ""));
                    }

                } else {
                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                        cardDataFolder = new File(getFilesDir() + "/EditData/Gujarati/Besnu/" + new
                                File(imagePaths.get(selectedIndices.get(x))).getName().replace(".jpg", ""));
                    } else {
                        cardDataFolder = new File(getFilesDir() + "/EditData/Hindi/Besnu/" + new
                                File(imagePaths.get(selectedIndices.get(x))).getName().replace(".jpg", ""));

                    }
                }

                // Deletes the data folder with all its contents, so the card can no longer be
                // reopened for editing.
                deleteRecursively(cardDataFolder);
            } catch (Exception e) {
            }

        }
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
            Toast.makeText(this, this.getResources().getString(R.string.g_toast_deleted), Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this, this.getResources().getString(R.string.h_toast_deleted), Toast.LENGTH_SHORT).show();
        }
        // Reloading also resets selectedIndices to an empty list and hides the delete button.
        loadCards(this.currentFolder);

    }

    /**
     * Does nothing; the dialog closes on its own and the selection is kept.
     */
    private static void onDeleteCancelled(DialogInterface dialog, final int which) {

    }

    /**
     * The three tab handlers follow one pattern: set cardType, highlight the chosen tab and clear
     * the other two, load its folder, and remember it in currentFolder.
     */
    private void onTab1Clicked(View v) {

        Main_Screen.cardType = 1;
        shradhanjaliTab.setTextColor(Color.parseColor("#FFFFFF"));
        this.shradhanjaliTab.setBackgroundColor(this.getResources().

                getColor(R.color.purple_700));
        besnuTab.setTextColor(Color.parseColor("#000000"));
        besnuTab.setBackgroundColor(Color.TRANSPARENT);
        panidholTab.setTextColor(Color.parseColor("#000000"));
        panidholTab.setBackgroundColor(Color.TRANSPARENT);
        loadCards("Shradhanjali");
        currentFolder = "Shradhanjali";

    }

    private void onTab2Clicked(View v) {

        Main_Screen.cardType = 2;
        besnuTab.setTextColor(Color.parseColor("#FFFFFF"));
        besnuTab.setBackgroundColor(getResources().

                getColor(R.color.purple_700));
        shradhanjaliTab.setTextColor(Color.parseColor("#000000"));
        shradhanjaliTab.setBackgroundColor(Color.TRANSPARENT);
        panidholTab.setTextColor(Color.parseColor("#000000"));
        panidholTab.setBackgroundColor(Color.TRANSPARENT);
        loadCards("Besnu");
        currentFolder = "Besnu";

    }

    private void onTab3Clicked(View v) {

        Main_Screen.cardType = 3;
        panidholTab.setTextColor(Color.parseColor("#FFFFFF"));
        panidholTab.setBackgroundColor(getResources().getColor(R.color.purple_700));
        besnuTab.setTextColor(Color.parseColor("#000000"));
        besnuTab.setBackgroundColor(Color.TRANSPARENT);
        shradhanjaliTab.setTextColor(Color.parseColor("#000000"));
        shradhanjaliTab.setBackgroundColor(Color.TRANSPARENT);
        loadCards("Panidhol");
        currentFolder = "Panidhol";

    }

    public float dpToPx(float dp) {
        // Uses densityDpi over the 160 dpi baseline; for example 12 dp at 480 dpi gives 12 × 3 =
        // 36 px.
        return dp * (getResources().getDisplayMetrics().densityDpi / 160f);
    }

    public void loadCards(String subfolder) {
        ArrayList<Integer> newselectedIndices = new ArrayList<>();
        ArrayList<String> newimagePaths = new ArrayList<>();
        // The fields point at the new lists before they are filled, so filling newimagePaths fills
        // imagePaths too, and any old selection is dropped.
        selectedIndices = newselectedIndices;
        imagePaths = newimagePaths;
        // Cards are read from <first external media dir>/<app name>/<Gujarati or
        // Hindi>/<subfolder>; every entry in that folder is listed, whatever its type.
        File fileCardDirectory = AppUtils.getSelectedLanguage().equalsIgnoreCase("guj") ?
                new File(this.getExternalMediaDirs()[0] + "/" + this.getResources().getString(R.string.app_name) + "/Gujarati/" + subfolder) :
                new File(this.getExternalMediaDirs()[0] + "/" + this.getResources().getString(R.string.app_name) + "/Hindi/" + subfolder);
        cardDirectory = fileCardDirectory;

        if (fileCardDirectory.exists()) {
            for (String str : fileCardDirectory.list()) {
                File file = new File(fileCardDirectory.getPath() + "/" + str);
                newimagePaths.add(file.getPath());
            }
        }
        if (imagePaths.size() > 0) {
            photoList.setVisibility(View.VISIBLE);
            infoText.setVisibility(View.GONE);
            selectAllButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            // newest first: sort by name, then reverse
            Collections.sort(imagePaths, new Comparator<String>() {

                @Override
                public int compare(String name1, String name2) {

                    // Case-insensitive order on the full paths; since all share the same folder
                    // this orders by file name, and the reverse below makes it descending, e.g.
                    // "a.jpg", "B.jpg" ends as "B.jpg", "a.jpg".
                    return name1.compareToIgnoreCase(name2);
                }
            });
            Collections.reverse(imagePaths);
            PhotoGridAdapter newgridAdapter = new PhotoGridAdapter();
            gridAdapter = newgridAdapter;
            photoList.setAdapter(newgridAdapter);
            return;
        }

        // With no cards the old adapter stays set but the grid is hidden and the empty message
        // shown.
        photoList.setVisibility(View.GONE);
        infoText.setVisibility(View.VISIBLE);
        selectAllButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);

    }

    File cardDirectory;

    /**
     * Children are deleted before their folder because File.delete does not remove a non-empty
     * directory; a path that does not exist just makes delete return false.
     */
    void deleteRecursively(File file) {

        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();

    }

    /**
     * Log tag used by the interstitial load callbacks.
     */
    String adTag="Full_ads";

}
