/*
 * Renders a custom keyboard view that does all key painting itself: each key's background image is
 * chosen from the key's first code, and white labels or icons are drawn over it. For two pairs of
 * negative codes, the image also follows static mode flags and a page number in
 * Shradhanjali_Editing_Screen. Those values must be updated before the view redraws. The label
 * setters overwrite the first fifteen keys by position with Devanagari or Gujarati vowels or
 * syllables, and getLabelForCode looks a label up by code.
 */
package com.torvelix.shradhanjalidigitalcardmaker.Other.CustomKeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.torvelix.shradhanjalidigitalcardmaker.R;
import com.torvelix.shradhanjalidigitalcardmaker.Shradhanjali_Editing_Screen;

import java.util.List;

/**
 * The superclass onDraw is never called, so keys appear only as this class draws them.
 */
@SuppressLint("NewApi")
public class MyKeyboardView3 extends KeyboardView {
    List<Keyboard.Key> keys = null;
    Context context;
    int[] indexBuffer , countBuffer;
    String[] labelCache;
    Paint paint;

    /**
     * The image drawables are decoded once in the constructor and reused for every key. Each draw
     * first moves the shared instance onto the current key with setBounds.
     */
    Drawable keyBackground;
    Drawable spaceDrawable,backspaceDrawable,shiftPressedDrawable,enterDrawable,shiftDrawable,shiftCapsPressedDrawable;

    public MyKeyboardView3(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context=context;
        indexBuffer = new int[126];
        countBuffer = new int[126];
        labelCache = new String[500];



        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard_key);//in drawbqble
        keyBackground = new BitmapDrawable(bitmap);

        Bitmap spaceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.space);//in drawbqble
        spaceDrawable = new BitmapDrawable(spaceBitmap);

        Bitmap backspaceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.backspace);//in drawbqble
        backspaceDrawable = new BitmapDrawable(backspaceBitmap);

        Bitmap shiftPressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shift_pressed);//in drawbqble
        shiftPressedDrawable = new BitmapDrawable(shiftPressedBitmap);

        Bitmap enterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.enter);//in drawbqble
        enterDrawable = new BitmapDrawable(enterBitmap);

        Bitmap shiftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shift);//in drawbqble
        shiftDrawable = new BitmapDrawable(shiftBitmap);

        Bitmap shiftCapsPressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shift_c_pressed);//in drawbqble
        shiftCapsPressedDrawable = new BitmapDrawable(shiftCapsPressedBitmap);
    }



    /**
     * When given a BitmapDrawable that holds a bitmap, it returns that same bitmap object. Any
     * other drawable is painted into a fresh ARGB_8888 bitmap sized to its intrinsic width and
     * height. A 1x1 bitmap is used when either size is zero or negative, as for a color drawable
     * reporting -1.
     */
    public static Bitmap toBitmap(Drawable drawable){
        Bitmap bitmap;
        if ( (drawable instanceof BitmapDrawable) ){
            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            if(bitmapDrawable.getBitmap() != null){
                return bitmapDrawable.getBitmap();
            }
        }
        if ( (drawable).getIntrinsicWidth() <= 0 || (drawable).getIntrinsicHeight() <=0 ){
            bitmap = Bitmap.createBitmap(1,1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(
                    (drawable).getIntrinsicWidth(),
                    (drawable).getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        (drawable).setBounds(0,0,canvas.getWidth(),canvas.getHeight());
        (drawable).draw(canvas);
        return bitmap;
    }

    /**
     * The result is truncated toward zero: 22 sp on a display with a scaled density of 3.0 gives
     * exactly 66, and with 2.625 gives 57.
     */
    public static int spToPx(float sp, Context context){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Takes the first key in list order whose first code equals the argument and returns its label
     * as a String. A key with no label gives the text "null", while a null return means the code
     * is absent.
     */
    public String getLabelForCode(int code) {
        Keyboard keyboardBes = getKeyboard();
        List<Keyboard.Key> keys = keyboardBes.getKeys();
        for (int i = 0; i < keys.size(); i++) {
            int codes = keys.get(i).codes[0];
            if (code == codes) {
                return keys.get(i).label + "";


            }
        }
        return null;
    }
    //Devnagari regular labels
    public void setDevanagariVowelLabels()
    {
        // Writes fixed vowel labels into list positions 0 to 14. Fewer than fifteen keys makes get
        // throw IndexOutOfBoundsException. The change becomes visible at the next onDraw, since no
        // redraw is requested here.
        Keyboard keyboardBes=this.getKeyboard();
        List<Keyboard.Key> keys=keyboardBes.getKeys();
        keys.get(0).label="अ";
        keys.get(1).label="आ";
        keys.get(2).label="इ";
        keys.get(3).label="ई";
        keys.get(4).label="उ";
        keys.get(5).label="ऊ";
        keys.get(6).label="ए";
        keys.get(7).label="ऐ";
        keys.get(8).label="ओ";
        keys.get(9).label="औ";
        keys.get(10).label="अं";
        keys.get(11).label="अः";
        keys.get(12).label="ऋ";
        keys.get(13).label="अ्";
        keys.get(14).label="ऒ";
    }

    //Devnagari MMs labels

    public void setDevanagariMatraLabels(String label) {

        // Combines the given letter with each vowel sign: position 0 keeps the bare letter and
        // positions 1 to 14 add one sign each, so क yields का on key 1 and की on key 3.
        Keyboard keyboardBes = this.getKeyboard();
        List<Keyboard.Key> keys = keyboardBes.getKeys();
        keys.get(0).label = label;
        keys.get(1).label = label + "ा";
        keys.get(2).label = label + "ि";
        keys.get(3).label = label + "ी";
        keys.get(4).label = label + "ु";
        keys.get(5).label = label + "ू";
        keys.get(6).label = label + "े";
        keys.get(7).label = label + "ै";
        keys.get(8).label = label + "ो";
        keys.get(9).label = label + "ौ";
        keys.get(10).label = label + "ं";
        keys.get(11).label = label + "ः";
        keys.get(12).label = label + "ृ";
        keys.get(13).label = label + "्";
        keys.get(14).label = label + "ॊ";
    }

    public void setGujaratiVowelLabels()
    {
        // Same positional rewrite as the Devanagari vowel row, using Gujarati independent vowels.
        Keyboard keyboardBes=this.getKeyboard();
        List<Keyboard.Key> keys=keyboardBes.getKeys();
        keys.get(0).label="અ";
        keys.get(1).label="આ";
        keys.get(2).label="ઇ";
        keys.get(3).label="ઈ";
        keys.get(4).label="ઉ";
        keys.get(5).label="ઊ";
        keys.get(6).label="એ";
        keys.get(7).label="ઐ";
        keys.get(8).label="ઓ";
        keys.get(9).label="ઔ";
        keys.get(10).label="અં";
        keys.get(11).label="અઃ";
        keys.get(12).label="ઋ";
        keys.get(13).label="ઍ";
        keys.get(14).label="ઑ";
    }


    /**
     * Backgrounds for all keys are drawn before any text or icon, so later backgrounds cannot
     * cover a label.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onDraw(Canvas canvas) {
        keys = getKeyboard().getKeys();


        for (Keyboard.Key key : keys) {
            // The first code decides the image: 32 gives the space image, 67 backspace, 66 enter,
            // and an unmatched code the ordinary key image. A key whose codes array is empty would
            // throw here.
            int keyCode = key.codes[0];
            Drawable keyDrawable;
            if (keyCode == 32) {
                spaceDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                keyDrawable = spaceDrawable;
            } else if (keyCode == -108 || keyCode == -109) {
                // For codes -108 and -109, the static symbolKeyboard flag of
                // Shradhanjali_Editing_Screen is read at draw time: false shows the shift image
                // and true the pressed image.
                if (!Shradhanjali_Editing_Screen.symbolKeyboard) {
                    shiftDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    keyDrawable = shiftDrawable;
                } else {
                    shiftPressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    keyDrawable = shiftPressedDrawable;
                }

            } else if(keyCode == -106 || keyCode == -107) {
                // With English symbol or keyboard mode on, the page number chooses the image: page
                // 0 plain shift, page 1 caps, any other page such as 3 the pressed image.
                if(Shradhanjali_Editing_Screen.englishSymbolMode||Shradhanjali_Editing_Screen.englishKeyboardMode) {
                    if (Shradhanjali_Editing_Screen.keyboardPage == 0) {

                        shiftDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                        keyDrawable = shiftDrawable;
                    } else if (Shradhanjali_Editing_Screen.keyboardPage == 1) {

                        shiftCapsPressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                        keyDrawable = shiftCapsPressedDrawable;
                    } else {

                        shiftPressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                        keyDrawable = shiftPressedDrawable;
                    }
                }
                else {
                    // outside the English keyboards this key gets no background
                    keyDrawable = null;
                }
            } else if (keyCode == 67) {
                backspaceDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                keyDrawable = backspaceDrawable;

            } else if (keyCode == 66) {

                enterDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                keyDrawable = enterDrawable;
            } else {
                keyBackground.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                keyDrawable = keyBackground;
            }
            if (keyDrawable != null) {
                keyDrawable.draw(canvas);
            }
            invalidate();
        }

        // The paint carries white, anti-aliased 22 sp text with center alignment, so drawText's x
        // coordinate is the key's horizontal middle.
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextSize(spToPx(22, getContext()));
        paint.setAntiAlias(true);

        for (Keyboard.Key key : keys) {
            if (key.label != null) {
                // Text is placed 20 pixels below the key's center: for x 100, y 200, width 80 and
                // height 120 the label is drawn at (140, 280).
                canvas.drawText(key.label.toString(), (key.x + (key.width / 2)), (key.y + (key.height / 2)) + 20, paint);
            } else {
                // Unlabeled keys draw their icon, turned into a bitmap, centered across the key
                // width and 35 pixels below its top; a 30-wide icon on a 90-wide key at x 0 lands
                // at x 30.
                Drawable icondrawable = key.icon;
                Bitmap icon = toBitmap(icondrawable);
                canvas.drawBitmap(icon, (key.x + ((key.width - icon.getWidth()) / 2)), (key.y + 35), paint);
            }

        }

    }


    /**
     * Fills the row with Gujarati syllables of the given letter: key 0 is the letter and the
     * following keys add one vowel sign each, so ક gives કા on key 1 and કી on key 3. Like the
     * other setters, it depends on list positions, not codes.
     */
    public void setbaraksharikey(String label) {

        Keyboard keyboardBes = this.getKeyboard();
        List<Keyboard.Key> keys = keyboardBes.getKeys();
        keys.get(0).label = label;
        keys.get(1).label = label + "ા";
        keys.get(2).label = label + "િ";
        keys.get(3).label = label + "ી";
        keys.get(4).label = label + "ુ";
        keys.get(5).label = label + "ૂ";
        keys.get(6).label = label + "ે";
        keys.get(7).label = label + "ૈ";
        keys.get(8).label = label + "ો";
        keys.get(9).label = label + "ૌ";
        keys.get(10).label = label + "ં";
        keys.get(11).label = label + "ઃ";
        keys.get(12).label = label + "ૃ";
        keys.get(13).label = label + "્";
        keys.get(14).label = label + "ૅ";
        keys.get(14).label = label + "ૉ";
    }

}
