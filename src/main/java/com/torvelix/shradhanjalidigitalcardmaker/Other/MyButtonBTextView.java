/*
 * TextView that shows its text in the Raleway SemiBold font loaded from assets, with the font
 * cached in a static field.
 */
package com.torvelix.shradhanjalidigitalcardmaker.Other;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyButtonBTextView extends AppCompatTextView {

    /**
     * Static, so it is loaded from the first instance's assets and then shared by every later
     * view.
     */
    private static Typeface typeface;

    public MyButtonBTextView(Context context, AttributeSet attr) {
        // Passes the platform textViewStyle attribute as the default style.
        this(context, attr, android.R.attr.textViewStyle);
    }

    public MyButtonBTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);

        //Load the font only once and share it between all instances
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "Raleway-SemiBold.ttf");
        }

        //Set the font
        setTypeface(typeface);

    }
}
