/*
 * Lists card thumbnail images from the app's files directory in a grid split into three tabs, and
 * opens or returns the chosen card. Each tab click sets the static selectedType, restyles the
 * tabs, and calls loadCards, which keeps the file names holding that tab's keyword, sorts them and
 * hands them to CardThumbAdapter. Tapping a thumbnail stores its index in
 * CardDetails.cardPosition. When Besnu_Editing_Screen.launchingEditor is set, the screen hides the
 * tabs and returns RESULT_OK to its caller; otherwise it starts Besnu_Detail_Screen. An adaptive
 * banner ad is built and loaded in onCreate.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.helpers.AppUtils;
import app.helpers.CardDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Besnu_Templete_Screen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so the last tab chosen survives leaving and reopening the screen, and onCreate
     * clicks that tab again; the values 1, 2 and 3 select the besnu, telephonic and sayukt name
     * filters in loadCards.
     */
    public static int selectedType = 1;
    ImageView backButton;
    ArrayList<String> cardPaths = new ArrayList<>();
    File[] cardFiles;
    GridView thumbGridView;
    CardThumbAdapter adapter;
    TextView tab1, tab2,tab3;

    LinearLayout tabView;
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_besnu_templete_screen);


    adContainer = findViewById(R.id.ad_view_container);
    adView = new AdView(this);
    adView.setAdUnitId(getString(R.string.banner_id_adm));
    adContainer.addView(adView);

    loadBannerAd();

        new AppUtils(this);

    tabView = findViewById(R.id.tabview);
    // In editor mode the tabs are hidden, so the user can only pick from the tab that was last
    // chosen.
    tabView.setVisibility(Besnu_Editing_Screen.launchingEditor ? View.GONE : View.VISIBLE);

    tab1 = findViewById(R.id.tab1);
    tab1.setOnClickListener(this::onTab1Clicked);

    tab2 = findViewById(R.id.tab2);
    tab2.setOnClickListener(this::onTab2Clicked);

    tab3 = findViewById(R.id.tab3);
    tab3.setOnClickListener(this::onTab3Clicked);

    backButton = findViewById(R.id.bt_Back);
    backButton.setOnClickListener(this);

    thumbGridView = findViewById(R.id.thumbGridView);

    // Any language value other than guj gets the Hindi tab labels and, in the tab handlers, the
    // Hindi folder.
    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
        tab1.setText(getString(R.string.g_besnutab1));
        tab2.setText(getString(R.string.g_besnutab2));
        tab3.setText(getString(R.string.g_besnutab3));

    } else {
        tab1.setText(getString(R.string.h_besnutab1));
        tab2.setText(getString(R.string.h_besnutab2));
        tab3.setText(getString(R.string.h_besnutab3));
    }

         (selectedType == 1 ? tab1 : selectedType == 2 ? tab2 : tab3).performClick();
    }

    /**
     * Reads every file in CardData/<folder>, keeps those whose names match selectedType and
     * replaces the grid adapter; if the folder does not exist it returns early and leaves the
     * previous adapter in place.
     */
    private void loadCards(String folder) {
    File fw = new File(getFilesDir() + "/CardData/" + folder);

    if (!fw.isDirectory())
        return;

    cardFiles = fw.listFiles();

    // Filter out the card files that we need to show
    cardPaths = new ArrayList<>();
    // Each tab passes the same folder for a given language, so this name check is the only thing
    // that separates the tabs; a name holding two keywords shows up under both tabs.
    for (File file : cardFiles) {
        if (selectedType == 1 ? file.getName().contains("besnu") : selectedType == 2 ? file.getName().contains("telephonic") : file.getName().contains("sayukt")) {
            cardPaths.add(file.getAbsolutePath());
        }
    }

    // Sort the card files in ascending order
    Collections.sort(cardPaths, String::compareTo);

    // Positions in this sorted list are what CardDetails.cardPosition stores; the sort uses plain
    // string order, so a file named card10 comes before card2.
    adapter = new CardThumbAdapter(cardPaths);

    thumbGridView.setAdapter(adapter);
}

    private AdRequest createAdRequest() {
    return new AdRequest.Builder().build();
}

    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the screen width from pixels to dp for the adaptive banner; for example, 1080 px at
     * density 2.75 gives 392 dp, truncated from 392.7.
     */
    private AdSize getAdSize() {
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    float density = outMetrics.density;
    float adWidthPixels = outMetrics.widthPixels;
    int adWidth = (int) (adWidthPixels / density);
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
}

    /**
     * The three tab handlers differ only in which tab they highlight and which selectedType they
     * set; all of them load the same language folder.
     */
    private void onTab1Clicked(View view) {
    selectedType = 1;
    tab1.setTextColor(Color.parseColor("#FFFFFF"));
    tab1.setBackgroundColor(getResources().getColor(R.color.purple_700));
    tab2.setTextColor(Color.parseColor("#000000"));
    tab2.setBackgroundColor(Color.TRANSPARENT);
    tab3.setTextColor(Color.parseColor("#000000"));
    tab3.setBackgroundColor(Color.TRANSPARENT);
    loadCards(AppUtils.getSelectedLanguage().equalsIgnoreCase("guj") ? "Guj_Besnu_Thumb" : "Hindi_Besnu_Thumb");
}

    private void onTab2Clicked(View view) {
    selectedType = 2;
    tab2.setTextColor(Color.parseColor("#FFFFFF"));
    tab2.setBackgroundColor(getResources().getColor(R.color.purple_700));
    tab1.setTextColor(Color.parseColor("#000000"));
    tab1.setBackgroundColor(Color.TRANSPARENT);
    tab3.setTextColor(Color.parseColor("#000000"));
    tab3.setBackgroundColor(Color.TRANSPARENT);
    loadCards(AppUtils.getSelectedLanguage().equalsIgnoreCase("guj") ? "Guj_Besnu_Thumb" : "Hindi_Besnu_Thumb");
}

    private void onTab3Clicked(View view) {
    selectedType = 3;
    tab3.setTextColor(Color.parseColor("#FFFFFF"));
    tab3.setBackgroundColor(getResources().getColor(R.color.purple_700));
    tab2.setTextColor(Color.parseColor("#000000"));
    tab2.setBackgroundColor(Color.TRANSPARENT);
    tab1.setTextColor(Color.parseColor("#000000"));
    tab1.setBackgroundColor(Color.TRANSPARENT);
    loadCards(AppUtils.getSelectedLanguage().equalsIgnoreCase("guj") ? "Guj_Besnu_Thumb" : "Hindi_Besnu_Thumb");
}

    private void loadBannerAd() {
    AdRequest adRequest = createAdRequest();
    AdSize adSize = getAdSize();
    adView.setAdSize(adSize);
    adView.loadAd(adRequest);
}

    /**
     * In editor mode the caller receives RESULT_CANCELED with an empty intent; in either mode the
     * screen then closes.
     */
    @Override
    public void onBackPressed() {
        if (Besnu_Editing_Screen.launchingEditor)
            setResult(RESULT_CANCELED, new Intent());

        finish();
    }

    @Override
    public void onClick(View view) {
    switch (view.getId()){
        case R.id.bt_Back:

            onBackPressed();
            break;
    }

    }

    /**
     * Backs the grid with file paths; each cell shows one thumbnail sized to a fixed card ratio
     * and a selection mark when its index equals CardDetails.cardPosition.
     */
    class CardThumbAdapter extends BaseAdapter {
    ArrayList<String> paths;
    View currentView;
    private final LayoutInflater inflater;

    public CardThumbAdapter(ArrayList<String> paths) {
        this.paths = paths;
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * cardPosition is a position in the current filtered and sorted list, not a path. The screen
     * finishes on either branch.
     */
    private void onItemClicked(int position, View view) {

        CardDetails.cardPosition = position;

        notifyDataSetChanged();

        // The result intent is empty, so the choice is carried only by CardDetails.cardPosition.
        if (Besnu_Editing_Screen.launchingEditor) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }
        else {
            startActivity(new Intent(Besnu_Templete_Screen.this, Besnu_Detail_Screen.class));
        }

        finish();
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A fresh view is inflated on every call and the passed-in view is not reused, so the
        // holder only groups the three child views of this one cell.
        ViewHolder holder = new ViewHolder();

        currentView = inflater.inflate(R.layout.keythumb_item, null);

        holder.cardImage = currentView.findViewById(R.id.carddisplay);
        holder.selectionIndicator = currentView.findViewById(R.id.sh_selection);
        holder.cardLayout = currentView.findViewById(R.id.cardlayout);

        Glide.with(Besnu_Templete_Screen.this)
                .load(paths.get(position))
                .into(holder.cardImage);

        // Adjust the size of the card based on the column width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The height comes out as adapterWidth * 500 / 360, because gridColumnWidth is added and
        // then taken away again; on a 1080 px screen, adapterWidth is 540, gridColumnWidth 270,
        // multifactor 270000 / 360 = 750, remaining 480, and the image is 750 px tall.
        int imageH = 500;
        int imageW = 360;
        int deviceWidth = displayMetrics.widthPixels;
        int adapterWidth = (deviceWidth / 2);
        int gridColumnWidth = adapterWidth / 2;
        int multifactor = (adapterWidth) * imageH / imageW;
        int remaining = multifactor - gridColumnWidth;
        holder.cardImage.getLayoutParams().height = gridColumnWidth + remaining;

        holder.cardLayout.setOnClickListener(view1 -> onItemClicked(position, view1));

        // The stored index is compared, not the path, so after a tab switch the mark lands on
        // whichever card now sits at that index.
        holder.selectionIndicator.setVisibility(CardDetails.cardPosition == position ? View.VISIBLE : View.GONE);

        return currentView;
    }

    public class ViewHolder {
        ImageView cardImage;
        ImageView selectionIndicator;
        RelativeLayout cardLayout;
    }
}
}
