/*
 * Lists the quotes for the selected language in a RecyclerView and returns the user's pick to the
 * calling activity. onCreate copies the gujaratiQuote or HindiQuates string array into an
 * ArrayList and hands it to QuotesAdapter. Tapping a row writes the quote to the static
 * CardDetails.quote and finishes with RESULT_OK, while back finishes with RESULT_CANCELED. Neither
 * result Intent carries extras, so the caller learns the chosen text only through
 * CardDetails.quote. The static selectedQuote, set outside this screen, marks which row is
 * highlighted.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.helpers.AppUtils;
import app.helpers.CardDetails;

public class Quotes_Screen extends AppCompatActivity implements View.OnClickListener {

    /**
     * Compared case-insensitively in onBindViewHolder to color the current quote; onCreate does
     * not set it, and equalsIgnoreCase is called on it, so it needs a non-null value before the
     * list binds.
     */
    public static String selectedQuote;
    ImageView backButton;
    RecyclerView quotesList;
    QuotesAdapter adapter;
    ArrayList<String> quotes;
    private FrameLayout adContainer;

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
    private AdView adView;

    @Override
    public void onBackPressed() {
        // The empty Intent with RESULT_CANCELED tells the caller no quote was chosen, leaving
        // CardDetails.quote untouched.
        android.content.Intent returnIntent = new android.content.Intent();
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.qs_Back)
            onBackPressed();
    }

    /**
     * An inner, non-static class so its click handler can call the activity's setResult and
     * finish.
     */
    public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.QuoteViewHolder> {

        private ArrayList<String> quotes;

        public class QuoteViewHolder extends RecyclerView.ViewHolder {

            RelativeLayout layout;
            // each data item is just a string in this case
            public TextView quoteText;

            public QuoteViewHolder(View v) {
                super(v);
                layout = v.findViewById(R.id.main_layout);
                quoteText = v.findViewById(R.id.quotestxt);

            }
        }

        public QuotesAdapter(ArrayList<String> quotes) {
            this.quotes = quotes;
        }

        @Override
        public void onBindViewHolder(QuoteViewHolder holder, final int position) {

            holder.quoteText.setText(quotes.get(position));

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is the value captured when this row was bound; recycled rows are
                    // bound again, so the listener is replaced on each bind.
                    CardDetails.quote = (String) quotes.get(position);

                    Intent returnIntent = new Intent();
                    // The result must be set before finish for the caller to receive it.
                    setResult(Activity.RESULT_OK, returnIntent);

                    finish();
                }
            });

            // The row matching selectedQuote ignoring case is drawn in purple_500, all others
            // black; getResources().getColor(int) is the older overload without a theme.
            int i = selectedQuote.equalsIgnoreCase(quotes.get(position).toString()) ? getResources().getColor(R.color.purple_500) : Color.parseColor("#000000");
            holder.quoteText.setTextColor(i);

        }


        @Override
        public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quotes, parent, false);

            QuoteViewHolder holder = new QuoteViewHolder(view);
            return holder;
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return quotes.size();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_screen);

        // ****************Ads****************
        // Create an AdView and set the ad unit ID on it.

        adContainer = findViewById(R.id.ad_view_container);

        adView = new AdView(this);

        adView.setAdUnitId(getString(R.string.banner_id_adm));
        adContainer.addView(adView);
        loadBannerAd();

        // ****************Ads Ends****************


        new AppUtils(this);

        backButton = findViewById(R.id.qs_Back);
        quotesList = findViewById(R.id.quotes_list);

        // LinearLayoutManager defaults to vertical, giving one quote per row.
        LinearLayoutManager mManager = new LinearLayoutManager(getApplicationContext());
        quotesList.setLayoutManager(mManager);

        backButton.setOnClickListener(this);

        // Any language value other than "guj", ignoring case, falls back to the Hindi array.
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            quotes = new ArrayList<>();
            for (String s : getResources().getStringArray(R.array.gujaratiQuote))
                this.quotes.add(s);
        } else {
            quotes = new ArrayList<>();
            for (String s : getResources().getStringArray(R.array.HindiQuates))
                this.quotes.add(s);
        }
        adapter = new QuotesAdapter(quotes);
        quotesList.setAdapter(adapter);

    }
}
