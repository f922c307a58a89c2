/*
 * Draws the keyboard in two passes: first each key's background, chosen by its primary code, then
 * every label or icon on top. The shift and caps backgrounds follow Panidhol_Detail_Screen's
 * static keyboard flags, so they change as that screen updates them.
 */
package com.torvelix.shradhanjalidigitalcardmaker.Other.CustomKeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.util.AttributeSet;

import com.torvelix.shradhanjalidigitalcardmaker.Panidhol_Detail_Screen;

/**
 * The keyboard of Panidhol_Detail_Screen: MyKeyboardView2 with the shift images following
 * Panidhol_Detail_Screen's keyboard state instead of Besnu_Detail_Screen's.
 */
@SuppressLint("NewApi")
public class MyKeyboardView4 extends MyKeyboardView2 {

    public MyKeyboardView4(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // -108/-109 follow capsLockEnabled; -106/-107 follow keyboardShiftState (0 plain, 1 caps, 2
    // pressed) in the English modes and get no background otherwise.
    private Drawable backgroundFor(int keyCode) {
        // Codes 32, 66 and 67 are space, enter and delete (KeyEvent's KEYCODE_ENTER and
        // KEYCODE_DEL for the last two); any code not listed gets the plain key background.
        if (keyCode == 32) {
            return spaceDrawable;
        } else if (keyCode == -108 || keyCode == -109) {
            return Panidhol_Detail_Screen.capsLockEnabled ? shiftPressedDrawable : shiftDrawable;
        } else if (keyCode == -106 || keyCode == -107) {
            if (!Panidhol_Detail_Screen.englishKeyboardActive && !Panidhol_Detail_Screen.englishHindiKeyboardActive) {
                return null;
            }
            int state = Panidhol_Detail_Screen.keyboardShiftState;
            // State 1 draws shiftCapsPressedDrawable; 2, and any value other than 0 or 1, draws
            // shiftPressedDrawable.
            return state == 0 ? shiftDrawable : state == 1 ? shiftCapsPressedDrawable : shiftPressedDrawable;
        } else if (keyCode == 67) {
            return backspaceDrawable;
        } else if (keyCode == 66) {
            return enterDrawable;
        }
        return keyBackground;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Keys are fetched again on each draw, so a keyboard swapped in with setKeyboard is drawn
        // with its own keys.
        keys = getKeyboard().getKeys();
        for (Keyboard.Key key : keys) {
            Drawable keyDrawable = backgroundFor(key.codes[0]);
            // A null background leaves that key with only its label or icon.
            if (keyDrawable != null) {
                keyDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                keyDrawable.draw(canvas);
            }
        }
        invalidate();

        // Labels and icons go on top of every background, drawn as in MyKeyboardView2.
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextSize(spToPx(22, getContext()));
        paint.setAntiAlias(true);
        for (Keyboard.Key key : keys) {
            if (key.label != null) {
                // Labels are centred horizontally, with the baseline 20 px below the key's middle;
                // keys without a label draw their icon centred horizontally, 35 px below the key's
                // top.
                canvas.drawText(key.label.toString(), (key.x + (key.width / 2)), (key.y + (key.height / 2)) + 20, paint);
            } else {
                Bitmap iconBitmap = toBitmap(key.icon);
                canvas.drawBitmap(iconBitmap, key.x + (key.width - iconBitmap.getWidth()) / 2f, (key.y + 35), paint);
            }
        }
    }
}
