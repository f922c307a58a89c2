/*
 * Shows the Panidhol template thumbnails for the current language as a two-column grid and stores
 * the tapped one's index in the static CardDetails.cardPosition. What follows a tap depends on the
 * static Panidhol_Editing_Screen.isChangingDetails: when set, the screen returns RESULT_OK to its
 * caller and closes; otherwise it opens Panidhol_Detail_Screen and closes. Back returns
 * RESULT_CANCELED only in the changing-details case.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.helpers.AppUtils;
import app.helpers.CardDetails;

public class Panidhol_Templete_Screen extends AppCompatActivity implements View.OnClickListener {
    ImageView backButton;
    RecyclerView recyclerView;
    TemplateAdapter templateAdapter;
    File[] templateFiles;
    ArrayList<String> templatePaths = new ArrayList<>();
    private FrameLayout adContainer;
    private AdView bannerAd;

    /**
     * Lists every file in filesDir/CardData/<languageTag> into templatePaths, sorts them and sets
     * a new adapter over that list.
     */
    private void loadTemplates(String languageTag) {
        File cardDataFolder = new File(getFilesDir() + "/CardData/" + languageTag);
        // If the folder is missing no adapter is set, so the grid stays empty.
        if (cardDataFolder.isDirectory()) {
            this.templateFiles = cardDataFolder.listFiles();
            this.templatePaths = new ArrayList<>();
            int i = 0;
            while (true) {
                File[] fileArr = this.templateFiles;
                if (i >= fileArr.length) {
                    break;
                }
                this.templatePaths.add(fileArr[i].getAbsolutePath());
                i++;
            }

            // The index in this sorted list is what gets stored in CardDetails.cardPosition, so
            // the sort order decides which template each position stands for.
            Collections.sort(Panidhol_Templete_Screen.this.templatePaths, Panidhol_Templete_Screen::compareNames);

            TemplateAdapter templateAdapter = new TemplateAdapter(Panidhol_Templete_Screen.this.templatePaths);
            Panidhol_Templete_Screen.this.templateAdapter = templateAdapter;
            Panidhol_Templete_Screen.this.recyclerView.setAdapter(Panidhol_Templete_Screen.this.templateAdapter);
        }
    }

    private AdSize buildAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = (float) outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Plain case-sensitive String order, which compares character by character: "thumb10" sorts
     * before "thumb2".
     */
    private static int compareNames(String str1, String str2) {
        return str1.compareTo(str2);
    }

    private void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panidhol_templete_screen);
        adContainer = findViewById(R.id.ad_view_container);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_id_adm));
        adContainer.addView(bannerAd);
        loadBannerAd();
        backButton = (ImageView) findViewById(R.id.pt_Back);
        backButton.setOnClickListener(this);
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView = recyclerView2;
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 2));
        // Gujarati uses the Guj_Panidhol_Thumb folder; any other language uses
        // Hindi_Panidhol_Thumb.
        loadTemplates(AppUtils.getSelectedLanguage().equalsIgnoreCase("guj") ? "Guj_Panidhol_Thumb" : "Hindi_Panidhol_Thumb");
    }

    @Override
    public void onBackPressed() {
        if (Panidhol_Editing_Screen.isChangingDetails) {
            // 0 is RESULT_CANCELED; it is only set when an editor is waiting for a changed
            // template.
            setResult(0, new Intent());
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pt_Back) {
            onBackPressed();
        }
    }

    public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateHolder> {
        /**
         * Keeps the list it was given; loadTemplates builds a new list and a new adapter each time
         * rather than changing this one.
         */
        ArrayList<String> templatePaths;

        public TemplateAdapter(ArrayList<String> templatePaths2) {
            this.templatePaths = templatePaths2;
        }

        public class TemplateHolder extends RecyclerView.ViewHolder {
            public ImageView selectedMark;
            public ImageView thumbnail;
            RelativeLayout templateLayout;

            public TemplateHolder(View v) {
                super(v);
                thumbnail = (ImageView) v.findViewById(R.id.image);
                templateLayout = (RelativeLayout) v.findViewById(R.id.mainLayout);
                selectedMark = (ImageView) v.findViewById(R.id.sh_selection);
            }
        }

        private void onItemClicked(int position, View v) {

            // The choice lives in the static CardDetails.cardPosition, shared across screens;
            // the redraw moves the check mark.
            CardDetails.cardPosition = position;
            notifyDataSetChanged();
            // when changing an existing card, return the choice to the editor instead of opening details
            if (Panidhol_Editing_Screen.isChangingDetails) {
                Intent intent = new Intent();
                Panidhol_Templete_Screen Panidhol_Templete_Screen = Panidhol_Templete_Screen.this;
                // -1 is RESULT_OK, which tells the caller that CardDetails.cardPosition now holds
                // a new choice.
                Panidhol_Templete_Screen.setResult(-1, intent);
            } else {
                Panidhol_Templete_Screen Panidhol_Templete_Screen2 = Panidhol_Templete_Screen.this;
                Panidhol_Templete_Screen2.startActivity(new Intent(Panidhol_Templete_Screen2, Panidhol_Detail_Screen.class));
            }

            // The screen closes in both branches, so a tap always leaves the template grid.
            Panidhol_Templete_Screen.this.finish();

        }

        @Override
        public int getItemCount() {
            return templatePaths.size();
        }

        @Override
        public void onBindViewHolder(TemplateHolder holder, @SuppressLint("RecyclerView") final int position) {

            Glide.with(Panidhol_Templete_Screen.this).load(templatePaths.get(position)).into(holder.thumbnail);
            holder.templateLayout.setOnClickListener(v->onItemClicked(position,v));
            // Only the row whose position equals the stored choice shows the check mark; the rest
            // hide it, since recycled rows may have shown it before.
            if (CardDetails.cardPosition == position) {
                holder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                holder.selectedMark.setVisibility(View.GONE);
            }
        }

        @Override
        public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TemplateHolder(LayoutInflater.from(Panidhol_Templete_Screen.this).inflate(R.layout.rowlayout, parent, false));
        }
    }
}
