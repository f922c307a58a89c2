/*
 * TextView that loads Raleway SemiBold from the app's assets and applies it when constructed from
 * XML attributes.
 */
package com.torvelix.shradhanjalidigitalcardmaker.Other;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyRalewaySemiBoldTextView extends TextView {
    public MyRalewaySemiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    private void applyTypeface() {
        // Loads a new Typeface from assets for each instance; nothing is cached.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "Raleway-SemiBold.ttf");
        setTypeface(typeface);
    }
}
