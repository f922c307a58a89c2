/*
 * Shows the privacy page bundled in the app's assets inside a WebView, with a back button that
 * closes the screen.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.AppUtils;

public class Policy_Screen extends AppCompatActivity implements View.OnClickListener {
    ImageView backButton;
    WebView privacyWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_screen);
        new AppUtils(this);
        backButton = (ImageView) findViewById(R.id.policyBack);
        backButton.setOnClickListener(this);
        this.privacyWebView = (WebView) findViewById(R.id.wvprivacy);
        this.privacyWebView.loadUrl("file:///android_asset/privacy.html");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.policyBack) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen, returning to whichever screen opened it.
        finish();
    }
}
