/*
 * Drives the app through Robolectric into each card's detail form and then its editor, and checks
 * typing in both places. inEachForm opens a form with openDetail and touches the address field,
 * then runs a Check. It then reaches the editor through fillAndSubmit and runs the same Check
 * again on the field openTextEditing returns. Keys are tapped by calling the keyboard view's
 * action listener, fetched by reflection, after the main looper has been advanced. typeKem also
 * waits until the AsyncTask pool and the main looper stay quiet, so transliteration suggestions
 * are loaded before they are read.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Typing in the detail forms and the editors' text editing: the custom keyboards, the transliteration
 * suggestions (answered by the stand-in server AppStart starts) and voice input.
 */
@RunWith(RobolectricTestRunner.class)
public class TypingTest {

    /** What a test does in one screen with the field it types into. */
    interface Check {
        /**
         * screen is either the detail form or the editor; hindi tells the check which script to
         * expect, Devanagari when true and Gujarati when false.
         */
        void run(Activity screen, EditText field, boolean hindi) throws Exception;
    }

    /**
     * Resets three static flags of the editing screens to false before each test, so a value left
     * by an earlier test does not carry over into the next card flow.
     */
    @Before
    public void newCardFlows() {
        Shradhanjali_Editing_Screen.launchingDetail = false;
        Besnu_Editing_Screen.launchingEditor = false;
        Panidhol_Editing_Screen.isChangingDetails = false;
    }

    /**
     * Runs the check in each card's detail form (the address field) and then, after the form is filled
     * and Done is tapped, in its editor's text editing. Shradhanjali and Panidhol run in Hindi, Besnu in
     * Gujarati.
     */
    static void inEachForm(Check check) throws Exception {
        // Each row holds the card button id, the Hindi flag, the field to type into, the Done
        // button id, then id/text pairs for fillAndSubmit. The address field is among those pairs
        // and gets "x", so whatever the first check typed there is replaced before Done.
        Object[][] cards = {
                {R.id.shradhanjaliBtn, true, R.id.ed_address_sds, R.id.sds_Done, new Object[]{R.id.ed_mrutakName_sds, "a",
                        R.id.swargwasDateTxt_sds, "01/01/2024", R.id.ed_umarTxt_sds, "80", R.id.ed_villageName_sds, "v",
                        R.id.ed_address_sds, "x", R.id.ed_lakhnar_1_txt, "l"}},
                {R.id.besanuBtn, false, R.id.ed_address_bt, R.id.abd_Done, new Object[]{R.id.ed_mrutakName_bt, "a",
                        R.id.swargwasDateTxt_bt, "01/01/2024", R.id.besanuDateTxt, "05/01/2024", R.id.ed_umarTxt_bt, "80",
                        R.id.ed_villageName_bt, "v", R.id.ed_address_bt, "x", R.id.ed_starttimetxt, "9:00",
                        R.id.ed_endtimetxt, "11:00", R.id.ed_lakhnar_1_txt, "l", R.id.ed_piyar_1_txt, "p"}},
                {R.id.panidholBtn, true, R.id.ed_address_pds, R.id.pds_Done, new Object[]{R.id.ed_mrutakName_pds, "a",
                        R.id.swargwasDateTxt_pds, "01/01/2024", R.id.panidholDateTxt_pds, "05/01/2024", R.id.ed_umarTxt_pds, "80",
                        R.id.ed_villageName_pds, "v", R.id.ed_address_pds, "x", R.id.ed_starttimetxt_pds, "9:00",
                        R.id.ed_endtimetxt_pds, "11:00", R.id.ed_lakhnar_1_txt, "l"}}};
        for (Object[] card : cards) {
            boolean hindi = (Boolean) card[1];
            Activity detail = openDetail((Integer) card[0], hindi);
            EditText field = detail.findViewById((Integer) card[2]);
            // The keyboard test asserts the custom keyboard layout is visible right after this
            // touch, before any key is tapped.
            touch(field);
            check.run(detail, field, hindi);
            Activity editor = fillAndSubmit(detail, (Integer) card[3], (Object[]) card[4]);
            // The second run types into the editor's text field, which openTextEditing has already
            // emptied.
            check.run(editor, openTextEditing(editor), hindi);
        }
    }

    /** Starts the app, picks the language, taps the card button and the first template; returns the detail form. */
    static Activity openDetail(int cardButton, boolean hindi) throws Exception {
        Activity main = AppStart.start(5);
        // The language dialog may already be showing after start; only when it is missing or
        // hidden is the language button tapped to open it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            main.findViewById(R.id.languageBtn).performClick();
            dialog = ShadowDialog.getLatestDialog();
        }
        dialog.findViewById(hindi ? R.id.hindi_langlyt : R.id.guj_langlyt).performClick();
        dialog.findViewById(R.id.okBtn).performClick();
        // These three permissions are granted before the card button is tapped, so any check of
        // them made after the tap finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE");
        main.findViewById(cardButton).performClick();
        Activity templates = AppStart.run(main, 1);
        // Template items can carry either id; cardlayout matches are collected before mainLayout
        // ones, and the first match is tapped. If neither id is found, get(0) throws.
        List<View> items = new ArrayList<>();
        collect(templates.getWindow().getDecorView(), R.id.cardlayout, items);
        collect(templates.getWindow().getDecorView(), R.id.mainLayout, items);
        items.get(0).performClick();
        return AppStart.run(templates, 1);
    }

    /** Picks a photo, fills the given fields, taps Done and returns the editor. */
    static Activity fillAndSubmit(Activity detail, int done, Object[] fields) throws Exception {
        // Writes a 300×400 PNG into the cache directory, and the gallery result below hands it
        // back as a file Uri.
        File png = new File(detail.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        detail.findViewById(R.id.galleryPicBtn).performClick();
        // Answers the intent that the gallery button started. If that button started no activity
        // for result, this dereferences null and fails.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // fields alternates view id and text, so its length must be even; for example {id1, "a",
        // id2, "01/01/2024"} sets two fields.
        for (int i = 0; i < fields.length; i += 2) {
            ((TextView) detail.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        detail.findViewById(done).performClick();
        return AppStart.run(detail, 2);
    }

    /** Touches the card's texts until one shows its edit icon, taps that and returns the emptied text field. */
    static EditText openTextEditing(Activity editor) {
        List<View> texts = new ArrayList<>();
        collect(editor.getWindow().getDecorView(), R.id.textviewart, texts);
        // Touching a text should make the edit icon in its parent visible; the first text whose
        // icon shows is used. If none shows, the AssertionError below ends the test.
        for (View text : texts) {
            touch(text);
            View edit = ((View) text.getParent()).findViewById(R.id.edit_text);
            if (edit.getVisibility() == View.VISIBLE) {
                edit.performClick();
                EditText field = editor.findViewById(R.id.addtext_d_txt);
                field.setText("");
                return field;
            }
        }
        throw new AssertionError("no editable text on the card");
    }

    /**
     * Depth-first, pre-order search that tests the root itself too. It appends to found without
     * clearing it, which lets openDetail gather two ids into one list.
     */
    static void collect(View root, int id, List<View> found) {
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), id, found);
            }
        }
    }

    /** A finger's tap on a view. */
    static void touch(View view) {
        // DOWN and UP share the same down time and the point (5, 5) inside the view, with UP
        // stamped 50 ms later, so the view sees one short tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Taps on the keys with these codes: the keyboard's listener gets press, key and release, 100 ms apart. */
    static void key(Activity screen, int... codes) throws Exception {
        for (int code : codes) {
            // The looper is advanced 100 ms before every key, so work posted by the previous key
            // runs first; the listener is fetched again for each code.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            KeyboardView.OnKeyboardActionListener keys = listener(screen);
            keys.onPress(code);
            keys.onKey(code, new int[]{code});
            keys.onRelease(code);
        }
    }

    /** The listener the screen gave its keyboard view (KeyboardView keeps the getter protected). */
    static KeyboardView.OnKeyboardActionListener listener(Activity screen) throws Exception {
        // getOnKeyboardActionListener is protected in KeyboardView, so it is reached by reflection
        // with setAccessible.
        Method getter = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        getter.setAccessible(true);
        return (KeyboardView.OnKeyboardActionListener) getter.invoke(screen.findViewById(R.id.keyboardView));
    }

    /** The label the shown keyboard has on the key with this code, or null when it has no such key. */
    static String label(Activity screen, int code) {
        // Only the first code of each key is compared. A key that matches but has a null label
        // yields the string "null" from String.valueOf, not null.
        for (Keyboard.Key key : ((KeyboardView) screen.findViewById(R.id.keyboardView)).getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return String.valueOf(key.label);
            }
        }
        return null;
    }

    /** Types "kem" on the English keyboard and waits for its lookups (one a letter); returns the first suggestion. */
    static String typeKem(Activity screen) throws Exception {
        key(screen, -450, -435, -458);
        // Lookups may start from the main looper and answer back to it: run both until neither has work for a while.
        ThreadPoolExecutor lookups = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Up to 300 rounds, stopping after 5 quiet rounds in a row. For example, if rounds 0–2 are
        // busy and 3–7 are quiet, the loop ends after round 7. The 20 ms real sleep gives pool
        // threads time to run. If quiet never reaches 5, the suggestion is read anyway after round
        // 299.
        for (int i = 0, quiet = 0; i < 300 && quiet < 5; i++) {
            AppStart.run(screen, 0.1);
            Thread.sleep(20);
            boolean busy = lookups.getActiveCount() > 0 || !lookups.getQueue().isEmpty()
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
        }
        return suggestion(screen, 0).getText().toString();
    }

    static TextView suggestion(Activity screen, int i) {
        // Suggestion views are found by the resource name key_<i>. If no such id exists,
        // getIdentifier gives 0, findViewById returns null, and callers fail on it.
        return screen.findViewById(screen.getResources().getIdentifier("key_" + i, "id", screen.getPackageName()));
    }

    @Test
    public void keyboardsTypeLettersSignsAndSwitchPages() throws Exception {
        inEachForm((screen, field, hindi) -> {
            String where = screen.getClass().getSimpleName();
            assertEquals(where, View.VISIBLE, screen.findViewById(R.id.keyboardView_layout).getVisibility());
            // ka and kha are consonants and aa is the vowel sign in the chosen script.
            String ka = hindi ? "क" : "ક", kha = hindi ? "ख" : "ખ", aa = hindi ? "ा" : "ા";
            assertEquals(where, ka, label(screen, -400));
            key(screen, -400);
            // After ka is typed, the -202 key shows ka joined with the vowel sign. Tapping it adds
            // only the sign, so the field reads ka+aa. Its label then turns back to the full
            // vowel.
            assertEquals(where, ka + aa, label(screen, -202));
            key(screen, -202);
            assertEquals(where, ka + aa, field.getText().toString());
            assertEquals(where, hindi ? "आ" : "આ", label(screen, -202));
            // 32 adds a space and -401 adds kha; then 67 removes the kha and 66 adds a line break,
            // as the two field checks show.
            key(screen, 32, -401);
            assertEquals(where, ka + aa + " " + kha, field.getText().toString());
            key(screen, 67, 66);
            assertEquals(where, ka + aa + " \n", field.getText().toString());
            // Shift and symbol pages: each page holds the key that leads on from it.
            key(screen, -108);
            assertNotNull(where, label(screen, -109));
            key(screen, -109, -110);
            assertNotNull(where, label(screen, -111));
            key(screen, -111);
            // -460 shows × only on the symbol page reached through -111, and -113 leads back to
            // the letter page.
            assertEquals(where, "×", label(screen, -460));
            key(screen, -113);
            assertEquals(where, ka, label(screen, -400));
            screen.findViewById(R.id.english_language_keyboard).performClick();
            assertEquals(where, "q", label(screen, -433));
            // On the English keyboard, -433 reads q, then Q after -106, 1 after -102, ~ after
            // -104, and q again after -103.
            key(screen, -106);
            assertEquals(where, "Q", label(screen, -433));
            key(screen, -102);
            assertEquals(where, "1", label(screen, -433));
            key(screen, -104);
            assertEquals(where, "~", label(screen, -433));
            key(screen, -103);
            assertEquals(where, "q", label(screen, -433));
            screen.findViewById(R.id.langauge_keyboard).performClick();
            assertEquals(where, ka, label(screen, -400));
        });
    }

    @Test
    public void transliterationSuggestionsReplaceTheTypedWord() throws Exception {
        inEachForm((screen, field, hindi) -> {
            String where = screen.getClass().getSimpleName();
            screen.findViewById(R.id.english_language_keyboard).performClick();
            // Enter while the first lookup is still loading keeps the letter as typed.
            key(screen, -450);
            // Calls the listener directly instead of key(), so the looper is not advanced and the
            // lookup started by the letter has not answered yet.
            listener(screen).onKey(66, new int[]{66});
            assertEquals(where, "k\n", field.getText().toString());
            field.setText("");
            String first = typeKem(screen);
            assertEquals(where, hindi ? "केम" : "કેમ", first);
            String second = suggestion(screen, 1).getText().toString();
            assertEquals(where, View.VISIBLE, suggestion(screen, 1).getVisibility());
            // Tapping suggestion 1 replaces the typed word with that suggestion and adds a space.
            suggestion(screen, 1).performClick();
            assertEquals(where, second + " ", field.getText().toString());
            typeKem(screen);
            key(screen, 32);
            assertEquals(where, second + " " + first + " ", field.getText().toString());
            typeKem(screen);
            key(screen, 66);
            assertEquals(where, second + " " + first + " " + first + "\n ", field.getText().toString());
        });
    }

    @Test
    public void aFailedLookupKeepsTheTypedWord() throws Exception {
        inEachForm((screen, field, hindi) -> {
            String where = screen.getClass().getSimpleName();
            // An unknown ime: the lookup is answered with status 400, as by a failing server.
            screen.getSharedPreferences(screen.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                    .putString("transliteration_url", AppStart.transliteration.url() + "x").commit();
            screen.findViewById(R.id.english_language_keyboard).performClick();
            typeKem(screen);
            key(screen, 32);
            // With the lookup failing, the Latin letters stay as typed and the space follows them.
            assertEquals(where, "kem ", field.getText().toString());
        });
    }

    @Test
    public void suggestionAfterALineBreakKeepsTheLineBefore() throws Exception {
        inEachForm((screen, field, hindi) -> {
            String where = screen.getClass().getSimpleName();
            screen.findViewById(R.id.english_language_keyboard).performClick();
            String before = hindi ? "आज कल\n" : "આજ કાલ\n";
            field.setText(before);
            // The cursor goes to the end of the text, so the typed word follows the line break and
            // the line before it must come back unchanged.
            field.setSelection(before.length());
            String first = typeKem(screen);
            suggestion(screen, 0).performClick();
            assertEquals(where, before + first + " ", field.getText().toString());
            field.setText(before);
            field.setSelection(before.length());
            typeKem(screen);
            key(screen, 66);
            assertEquals(where, before + first + "\n ", field.getText().toString());
        });
    }

    @Test
    public void voiceResultGoesInAtTheCursor() throws Exception {
        inEachForm((screen, field, hindi) -> {
            String where = screen.getClass().getSimpleName();
            // After ka is typed, the cursor moves to position 0, so the spoken text must land
            // before the ka.
            key(screen, -400);
            field.setSelection(0);
            screen.findViewById(R.id.main_voice_btn).performClick();
            Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(where, RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
            // The recognizer is asked for hi-IN in the Hindi forms and gu-IN in the Gujarati one.
            assertEquals(where, hindi ? "hi-IN" : "gu-IN", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
            String said = hindi ? "कैसे हो" : "કેમ છો";
            shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(said))));
            // The expected text is the spoken words, then the earlier ka, then one space.
            assertEquals(where, said + (hindi ? "क" : "ક") + " ", field.getText().toString());
        });
    }
}
