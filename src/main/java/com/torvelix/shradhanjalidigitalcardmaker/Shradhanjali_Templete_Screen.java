/*
 * Shows the Shradhanjali card thumbnails for the selected language in a grid and records which one
 * the user picks. onCreate chooses the Guj_Shradhanjali_Thumb or Hindi_Shradhanjali_Thumb folder
 * under getFilesDir()/CardData, and loadCards lists and sorts its files into ThumbAdapter. A tap
 * stores the index in the static CardDetails.cardPosition, then the screen either returns
 * RESULT_OK or opens Shradhanjali_Detail_Screen, depending on the static flag
 * Shradhanjali_Editing_Screen.launchingDetail. Back follows the same flag, setting RESULT_CANCELED
 * only when it is true.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

import app.helpers.AppUtils;
import app.helpers.CardDetails;

public class Shradhanjali_Templete_Screen extends AppCompatActivity implements View.OnClickListener {


    GridView thumbGrid;
    ImageView backButton;

    private AdView adView;
    private FrameLayout adContainer;

    ArrayList<String> cardPaths = new ArrayList<>();
    java.io.File[] cardFiles;

    /**
     * Plain String.compareTo, so the order is by character code: "card_10" sorts before "card_2",
     * and uppercase letters before lowercase.
     */
    private static int compareNames(String genre1, String genre2) {
        return genre1.compareTo(genre2);
    }

    // Determine the screen width to use for the ad width.
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Set the adaptive ad size on the ad view.

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }

    // ****************Ads Ends****************


    @Override
    public void onBackPressed() {
        // Only under this flag is a result set; in both cases the screen finishes.
        if (Shradhanjali_Editing_Screen.launchingDetail) {
            android.content.Intent returnIntent = new android.content.Intent();
            setResult(Activity.RESULT_CANCELED, returnIntent);

        }
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.st_Back)
            onBackPressed();
    }

    private void loadCards(String folderName) {
        // If the folder is missing or not a directory, no adapter is set and the grid stays empty.
        java.io.File sd = new java.io.File(getFilesDir() + "/CardData/" + folderName);
        if (sd.isDirectory()) {
            // listFiles returns entries in no guaranteed order, which is why the paths are sorted
            // below before indexes are handed out.
            cardFiles = sd.listFiles();

            cardPaths = new ArrayList<>();
            for (int i = 0; i < cardFiles.length; i++)
                cardPaths.add(cardFiles[i].getAbsolutePath());

            // All paths share one directory, so this orders by file name.
            // CardDetails.cardPosition is an index into this sorted order.
            Collections.sort(cardPaths, (genre1, genre2) -> compareNames(genre1, genre2));

            // A new adapter replaces any previous one, so calling loadCards again rebuilds the
            // grid from the folder.
            adapter = new ThumbAdapter(cardPaths);
            this.thumbGrid.setAdapter(this.adapter);
        }
    }

    ThumbAdapter adapter;

    class ThumbAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        ArrayList<String> paths;

        public ThumbAdapter(ArrayList<String> paths) {
            this.paths = paths;
            this.inflater = (LayoutInflater) Shradhanjali_Templete_Screen.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return this.paths.size();
        }

        /**
         * Returns the position itself rather than the path; the click handler works from positions
         * only.
         */
        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        /**
         * notifyDataSetChanged redraws the ticks for the new cardPosition before the screen
         * finishes below.
         */
        private void onThumbSelected(int position, View v) {
            CardDetails.cardPosition = position;
            notifyDataSetChanged();

            // The result Intent has no extras; the choice travels only through
            // CardDetails.cardPosition.
            if (Shradhanjali_Editing_Screen.launchingDetail) {
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
            } else
                startActivity(new Intent(Shradhanjali_Templete_Screen.this, Shradhanjali_Detail_Screen.class));

            finish();
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a fresh holder and row on each call; the holder is only a local bundle of the
            // three views.
            final ThumbHolder holder = new ThumbHolder();
            View itemView = inflater.inflate(R.layout.keythumb_item, null);
            holder.cardImage = (ImageView) itemView.findViewById(R.id.carddisplay);
            holder.selectionIcon = (ImageView) itemView.findViewById(R.id.sh_selection);
            holder.cardLayout = (RelativeLayout) itemView.findViewById(R.id.cardlayout);
            // Glide loads the thumbnail from its absolute file path asynchronously into the image
            // view.
            Glide.with(Shradhanjali_Templete_Screen.this).load((String) this.paths.get(position)).into(holder.cardImage);

            DisplayMetrics win = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(win);
            // Each cell's image height comes from half the screen width; the width/4 terms cancel,
            // leaving width*500/360, so a 1080 px screen gives width 540 and height 750, a 360:500
            // aspect.
            int width = win.widthPixels / 2;
            int height = ((width / 4) + ((width * 500) / 360)) - (width / 4);
            holder.cardImage.getLayoutParams().height = height;

            // position is captured per row, so each click reports the index into the sorted
            // cardPaths.
            holder.cardLayout.setOnClickListener(v -> onThumbSelected(position,v));

            // Only the row at CardDetails.cardPosition shows the tick.
            holder.selectionIcon.setVisibility(CardDetails.cardPosition == position ? View.VISIBLE : View.GONE);
            return itemView;
                    }

        public class ThumbHolder {
            RelativeLayout cardLayout;
            ImageView cardImage;
            ImageView selectionIcon;

        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_shradhanjali_templete_screen);


        // ****************Ads****************
        // Create an AdView and set the ad unit ID on it.
        adContainer = findViewById(R.id.ad_view_container);

        adView = new AdView(this);

        adView.setAdUnitId(getString(R.string.banner_id_adm));
        adContainer.addView(adView);
        loadBannerAd();

        // ****************Ads Ends****************



        new AppUtils(this);

        backButton = findViewById(R.id.st_Back);
        thumbGrid = findViewById(R.id.thumbGridView);

        backButton.setOnClickListener(this);

        // Any value other than "guj", ignoring case, uses the Hindi thumbnail folder.
        String language;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj"))
            language = "Guj_Shradhanjali_Thumb";
        else
            language = "Hindi_Shradhanjali_Thumb";

        loadCards(language);
    }
}
