/*
 * Draws every key of an Android KeyboardView itself and swaps the labels of the first fifteen keys
 * between Hindi or Gujarati vowels and one consonant joined with each vowel sign. onDraw makes two
 * passes over the current keyboard's keys: first a background image chosen by the key's first
 * code, then the label or icon on top. The shift images depend on static state read from
 * Shradhanjali_Detail_Screen (shiftEnabled, englishKeyboardActive, transliterationActive,
 * keyboardLayerState). The label setters change the Key objects in place, and onDraw picks up the
 * new labels the next time it runs.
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
import android.inputmethodservice.Keyboard.Key;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.torvelix.shradhanjalidigitalcardmaker.R;
import com.torvelix.shradhanjalidigitalcardmaker.Shradhanjali_Detail_Screen;

import java.util.List;

@SuppressLint("NewApi")
public class MyKeyboardView extends KeyboardView {

    int[] keyAlpha;
    int[] keyFlags;
    String[] labels;
    Paint paint;

    List<Key> keys = null;
    Context context;
    Drawable keyBackground, spaceBackground, backspaceBackground, shiftPressedBackground,
            enterBackground,
            shiftBackground,
            capsShiftBackground;
    /**
     * Decodes each background image once here, so onDraw only repositions and draws them.
     */
    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        keyAlpha = new int[126];
        keyFlags = new int[126];
        labels = new String[500];

        // One Drawable serves every ordinary key; onDraw calls setBounds before each draw to move
        // it onto the current key.
        keyBackground =
                new BitmapDrawable(
                        BitmapFactory.decodeResource(
                                getResources(), R.drawable.keyboard_key));

        spaceBackground =
                new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.space));
        backspaceBackground =
                new BitmapDrawable(
                        BitmapFactory.decodeResource(getResources(), R.drawable.backspace));
        shiftPressedBackground =
                new BitmapDrawable(
                        BitmapFactory.decodeResource(getResources(), R.drawable.shift_pressed));
        enterBackground =
                new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.enter));
        shiftBackground =
                new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.shift));
        capsShiftBackground =
                new BitmapDrawable(
                        BitmapFactory.decodeResource(getResources(), R.drawable.shift_c_pressed));
    }

    /**
     * Returns the backing bitmap of a BitmapDrawable when it has one; any other drawable is
     * rendered into a new ARGB_8888 bitmap of its intrinsic size. A null drawable throws
     * NullPointerException at the size check.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables that report no intrinsic size (zero or negative) are drawn into a 1x1 bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap =
                    Bitmap.createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The int cast truncates; for example, 22sp with a scaled density of 2.75 gives 60.5, which
     * becomes 60 px.
     */
    public static int spToPx(float sp, Context context) {
        return (int)
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Scans the keys in order and returns the label of the first key whose first code matches, or
     * null when none matches. Because of the string concatenation, a matching key with a null
     * label yields the text "null".
     */
    public String getLabelForCode(int code) {
        List<Key> keysi = getKeyboard().getKeys();
        String code1 = null;
        for (int i = 0; i < keysi.size(); i++) {
            if (code == keysi.get(i).codes[0]) {
                code1 = "" + keysi.get(i).label;
                break;
            }
        }
        return code1;
    }

    /**
     * Overwrites labels by position, so the keyboard must have at least fifteen keys or get throws
     * IndexOutOfBoundsException. Key codes are left unchanged.
     */
    public void setHindiVowels() {
        List<Key> keys = getKeyboard().getKeys();

        keys.get(0).label = "अ"; // अ
        keys.get(1).label = "आ"; // आ

        keys.get(2).label = "इ"; // इ
        keys.get(3).label = "ई"; // ई
        keys.get(4).label = "उ"; // उ
        keys.get(5).label = "ऊ"; // ऊ

        keys.get(6).label = "ए"; // ए
        keys.get(7).label = "ऐ"; // ऐ
        keys.get(8).label = "ओ"; // ओ
        keys.get(9).label = "औ"; // औ

        keys.get(10).label = "अं"; // अं [anusvaar]
        keys.get(11).label = "अः"; // अः [visarg]

        keys.get(12).label = "ऋ"; // ऋ

        keys.get(13).label = "अ्"; // अ्
        keys.get(14).label = "ऒ";
    }

    /**
     * Key 0 shows the bare consonant and keys 1 to 14 show it followed by one vowel sign each; for
     * example, with "क" key 1 shows "का".
     */
    public void setHindiBaraksharikey(String selectedCharacter) {
        List<Key> keysi = getKeyboard().getKeys();

        //अ
        keysi.get(0).label = selectedCharacter;
        keysi.get(1).label = selectedCharacter + "ा"; //आ

        keysi.get(2).label = selectedCharacter + "ि"; //इ
        keysi.get(3).label = selectedCharacter + "ी"; // ई
        keysi.get(4).label = selectedCharacter + "ु"; // उ
        keysi.get(5).label = selectedCharacter + "ू"; // ऊ

        keysi.get(6).label = selectedCharacter + "े"; // ए
        keysi.get(7).label = selectedCharacter + "ै"; // ऐ
        keysi.get(8).label = selectedCharacter + "ो"; //ओ
        keysi.get(9).label = selectedCharacter + "ौ"; //औ

        keysi.get(10).label = selectedCharacter + "ं";
        keysi.get(11).label = selectedCharacter + "ः";

        keysi.get(12).label = selectedCharacter + "ृ";
        keysi.get(13).label = selectedCharacter + "्";

        keysi.get(14).label = selectedCharacter + "ॊ";
    }

    /**
     * Same positional rewrite as setHindiVowels, with Gujarati vowels in the same slots.
     */
    public void setGujaratiVowels() {

        List<Key> keys = getKeyboard().getKeys();

        keys.get(0).label = "અ";
        keys.get(1).label = "આ";

        keys.get(2).label = "ઇ";
        keys.get(3).label = "ઈ";
        keys.get(4).label = "ઉ";
        keys.get(5).label = "ઊ";

        keys.get(6).label = "એ";
        keys.get(7).label = "ઐ";
        keys.get(8).label = "ઓ";
        keys.get(9).label = "ઔ";

        keys.get(10).label = "અં";
        keys.get(11).label = "અઃ";

        keys.get(12).label = "ઋ";

        keys.get(13).label = "ઍ";
        keys.get(14).label = "ઑ";
    }

    /**
     * Draws all backgrounds before any text, so no label is covered by a later key's background.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onDraw(Canvas canvas) {

        keys = getKeyboard().getKeys();

        for (Key key : keys) {

            // Codes 32, 67 and 66 get the space, backspace and enter images; codes not matched by
            // any branch get the plain key image.
            if (key.codes[0] == 32) {

                spaceBackground.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                spaceBackground.draw(canvas);
            } else if (key.codes[0] == -108 || key.codes[0] == -109) {

                // Codes -108 and -109 follow only shiftEnabled: plain shift image when off,
                // pressed image when on.
                if (!Shradhanjali_Detail_Screen.shiftEnabled) {

                    shiftBackground.setBounds(
                            key.x, key.y, key.x + key.width, key.y + key.height);
                    shiftBackground.draw(canvas);
                } else {

                    shiftPressedBackground.setBounds(
                            key.x, key.y, key.x + key.width, key.y + key.height);
                    shiftPressedBackground.draw(canvas);
                }
            } else if (key.codes[0] == -106 || key.codes[0] == -107) {

                // This key is only drawn while one of these keyboards is active
                if (Shradhanjali_Detail_Screen.englishKeyboardActive
                        || Shradhanjali_Detail_Screen.transliterationActive) {

                    // keyboardLayerState 0 draws plain shift and 1 draws caps shift; any other
                    // value draws the pressed image. If neither flag above is set, these keys get
                    // no background at all.
                    if (Shradhanjali_Detail_Screen.keyboardLayerState == 0) {

                        shiftBackground.setBounds(
                                key.x, key.y, key.x + key.width, key.y + key.height);
                        shiftBackground.draw(canvas);
                    } else if (Shradhanjali_Detail_Screen.keyboardLayerState == 1) {

                        capsShiftBackground.setBounds(
                                key.x, key.y, key.x + key.width, key.y + key.height);
                        capsShiftBackground.draw(canvas);
                    } else {

                        shiftPressedBackground.setBounds(
                                key.x, key.y, key.x + key.width, key.y + key.height);
                        shiftPressedBackground.draw(canvas);
                    }
                }
            } else if (key.codes[0] == 67) {

                backspaceBackground.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                backspaceBackground.draw(canvas);
            } else if (key.codes[0] == 66) {

                enterBackground.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                enterBackground.draw(canvas);
            } else {

                keyBackground.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                keyBackground.draw(canvas);
            }
            // Requests another draw on each pass, so changes to the static flags and labels appear
            // without an outside invalidate.
            invalidate();
        }

        // White, anti-aliased, centred 22sp text; the Paint is rebuilt on every draw.
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextSize(spToPx(22, getContext()));
        paint.setAntiAlias(true);
        for (Key key : keys) {

            if (key.label != null) {

                // With CENTER alignment, x is the key's horizontal middle; the baseline is 20 px
                // below the vertical middle.
                canvas.drawText(
                        key.label.toString(),
                        key.x + (key.width / 2),
                        key.y + (key.height / 2) + 20,
                        paint);
            } else {

                // Keys without a label draw their icon, centred horizontally and 35 px below the
                // key top. A key with neither label nor icon throws NullPointerException inside
                // toBitmap.
                canvas.drawBitmap(
                        toBitmap(key.icon),
                        key.x + (key.width - toBitmap(key.icon).getWidth()) / 2,
                        key.y + 35,
                        paint);
            }
        }
    }

    /**
     * Gujarati counterpart of setHindiBaraksharikey: key 0 shows the consonant and each later key
     * adds one Gujarati vowel sign.
     */
    public void setbaraksharikey(String selectedCharacter) {

        List<Key> keys = getKeyboard().getKeys();

        keys.get(0).label = selectedCharacter;
        keys.get(1).label = selectedCharacter + "ા";

        keys.get(2).label = selectedCharacter + "િ";
        keys.get(3).label = selectedCharacter + "ી";
        keys.get(4).label = selectedCharacter + "ુ";
        keys.get(5).label = selectedCharacter + "ૂ";

        keys.get(6).label = selectedCharacter + "ે";
        keys.get(7).label = selectedCharacter + "ૈ";
        keys.get(8).label = selectedCharacter + "ો";
        keys.get(9).label = selectedCharacter + "ૌ";

        keys.get(10).label = selectedCharacter + "ં";
        keys.get(11).label = selectedCharacter + "ઃ";

        keys.get(12).label = selectedCharacter + "ૃ";
        keys.get(13).label = selectedCharacter + "્";

        keys.get(14).label = selectedCharacter + "ૅ";
        keys.get(14).label = selectedCharacter + "ૉ";
    }
}
