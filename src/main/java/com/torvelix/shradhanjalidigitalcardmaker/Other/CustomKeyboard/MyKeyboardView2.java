/*
 * Draws a custom on-screen keyboard: it paints its own background image under every key, then
 * white centered labels or icon bitmaps on top. The background for a key depends on the key's
 * first code. For two pairs of negative codes it also depends on static flags and a page counter
 * in Besnu_Detail_Screen, so that screen's state must change before a redraw for the look to
 * change. The label setters rewrite the first fifteen keys in place, and onDraw paints whatever
 * those keys then hold. getLabelForCode reads a label back by its code.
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

import com.torvelix.shradhanjalidigitalcardmaker.Besnu_Detail_Screen;
import com.torvelix.shradhanjalidigitalcardmaker.R;

import java.util.List;

/**
 * onDraw is overridden without calling the superclass version, so every key's look comes from this
 * class's drawables and paint.
 */
@SuppressLint("NewApi")
public class MyKeyboardView2 extends KeyboardView {
    List<Keyboard.Key> keys = null;
    Context context;
    int[] indexBuffer , countBuffer;
    String[] labelCache;
    Paint paint;

    /**
     * One drawable per image is shared by all keys that use it, so onDraw moves it with setBounds
     * right before each draw; without that, it would appear at the previous key's position.
     */
    Drawable keyBackground;
    Drawable spaceDrawable,backspaceDrawable,shiftPressedDrawable,enterDrawable,shiftDrawable,shiftCapsPressedDrawable;

    public MyKeyboardView2(Context context, AttributeSet attributeSet) {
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
     * Returns a BitmapDrawable's own bitmap when it has one, without copying it. Otherwise it
     * renders the drawable into a new ARGB_8888 bitmap of its intrinsic size. A drawable that
     * reports no intrinsic size, such as a plain color with -1, gets a 1x1 bitmap instead of a
     * zero-sized one.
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
     * Converts sp to pixels using the display's font scaling, and the cast drops the fraction: 22
     * sp at a scaled density of 2.625 is 57.75, returned as 57.
     */
    public static int spToPx(float sp, Context context){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Scans keys in layout order and returns the first key whose first code matches, so with
     * duplicate codes the earliest key wins. Appending an empty string turns a missing label into
     * the text "null". A real null return means no key has that code.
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
        // Labels are assigned by list position, not by code. The current keyboard therefore needs
        // at least fifteen keys in the expected order, or get throws IndexOutOfBoundsException.
        // Nothing here requests a redraw, so the labels appear at the next onDraw.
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

        // Key 0 shows the given letter alone, and keys 1 to 14 each append one vowel sign: passing
        // क puts का on key 1 and कि on key 2.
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
        // Gujarati counterpart of the Devanagari vowel row, with the same fifteen-position
        // requirement.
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
     * Runs two passes over the same key list: all backgrounds first, then all labels and icons, so
     * no background is painted over text drawn earlier.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onDraw(Canvas canvas) {
        keys = getKeyboard().getKeys();


        for (Keyboard.Key key : keys) {
            // Only the first code selects the image, so every key needs at least one code. Code 32
            // gets the space image, 67 backspace, 66 enter, and any other code the plain key
            // image.
            int keyCode = key.codes[0];
            Drawable keyDrawable;
            if (keyCode == 32) {
                spaceDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                keyDrawable = spaceDrawable;
            } else if (keyCode == -108 || keyCode == -109) {
                // Codes -108 and -109 read a static flag of Besnu_Detail_Screen at draw time, so
                // flipping it shows only after the view redraws.
                if (!Besnu_Detail_Screen.shiftOn) {
                    shiftDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    keyDrawable = shiftDrawable;
                } else {
                    shiftPressedDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    keyDrawable = shiftPressedDrawable;
                }

            } else if(keyCode == -106 || keyCode == -107) {
                // While either English flag is set, keyboardPage picks the image: 0 gives the
                // plain shift image, 1 the caps image, and any other value, for example 2, the
                // pressed image.
                if(Besnu_Detail_Screen.englishSecondaryKeyboardActive||Besnu_Detail_Screen.englishKeyboardActive) {
                    if (Besnu_Detail_Screen.keyboardPage == 0) {

                        shiftDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                        keyDrawable = shiftDrawable;
                    } else if (Besnu_Detail_Screen.keyboardPage == 1) {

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

        // Center alignment makes drawText's x the key's midpoint. The size is 22 sp, converted for
        // the current display.
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextSize(spToPx(22, getContext()));
        paint.setAntiAlias(true);

        for (Keyboard.Key key : keys) {
            if (key.label != null) {
                // The baseline sits 20 pixels below the key's center: a key at x 100 and y 200
                // that is 80 wide and 120 high gets its text at (140, 280).
                canvas.drawText(key.label.toString(), (key.x + (key.width / 2)), (key.y + (key.height / 2)) + 20, paint);
            } else {
                // Keys without a label fall back to their icon, centered horizontally and placed
                // 35 pixels below the key's top: a 40-wide icon on an 80-wide key at x 100 starts
                // at x 120.
                Drawable icondrawable = key.icon;
                Bitmap icon = toBitmap(icondrawable);
                canvas.drawBitmap(icon, (key.x + (key.width - icon.getWidth()) / 2), (key.y + 35), paint);
            }

        }

    }


    /**
     * Gujarati version of the matra setter: key 0 gets the given letter, and the following keys
     * get it joined with a Gujarati vowel sign, so passing ક puts કા on key 1 and કિ on key 2. It
     * relies on the same list positions as the other setters.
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
