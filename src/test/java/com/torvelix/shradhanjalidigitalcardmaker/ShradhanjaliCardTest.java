/*
 * Walks the Shradhanjali card flow under Robolectric in Gujarati and Hindi: start the app, choose
 * the language, open the ten-design grid, fill the detail form, then check the editor, the saved
 * JPEG and its JSON data. Text is typed by key code, and one code array types the same word in
 * either script. Screens the editor opens for a result are built straight from the started intent
 * by openForResult, and their results are handed back by returnResult. save polls in 0.1 s steps
 * until a Preview_Screen is in front, and a reset runs before each test to clear two static
 * fields.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import app.helpers.CardDetails;
import app.helpers.StickerView;
import app.layout.FormLayouts;
import app.layout.FormLayouts2;

/** The Shradhanjali card from Main_Screen's button to the saved JPEG, in Gujarati and Hindi, as a user goes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ShradhanjaliCardTest {

    // Key codes of the in-app keyboards, the same in both languages; -108 and -109 turn to the second page and back.
    static final int[] NAME = {-424, -402, -419, -423, -202, -204};          // મગનભાઈ / मगनभाई
    static final int[] VILLAGE = {-420, -202, -410, -414};                   // પાટણ / पाटण
    /**
     * press looks only at the page on show, so the page keys around the one code typed from the
     * second page are needed; without them that code would be skipped with no error.
     */
    static final int[] ADDRESS = {-420, -202, -410, -414, 32, -108, -401, -209, -109, -412}; // પાટણ રોડ / पाटण रोड
    static final int[] LAKHNAR = {-407, -402, -419};                         // જગન / जगन

    /**
     * Runs before each test so every test starts from these static values, whatever an earlier
     * test left.
     */
    @Before
    public void resetStatics() {
        Shradhanjali_Editing_Screen.launchingDetail = false;
        Preview_Screen.currentFileName = "";
    }

    /** Starts the app, picks the language in the first-run dialog and taps the Shradhanjali button. */
    static Activity openTemplates(boolean gujarati) throws Exception {
        Activity main = AppStart.start(5);
        // Waits up to 50 runs of 0.2 s, ten seconds in all, until the language dialog with its OK
        // button is the latest dialog.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog().findViewById(R.id.okBtn) == null; i++) {
            AppStart.run(main, 0.2); // the first-run unpack may still be going
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(gujarati ? R.id.guj_langlyt : R.id.hindi_langlyt).performClick();
        dialog.findViewById(R.id.okBtn).performClick();
        // The permissions are granted before the Shradhanjali tap so any check on the way finds
        // them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS",
                "android.permission.READ_MEDIA_IMAGES");
        main.findViewById(R.id.shradhanjaliBtn).performClick();
        return AppStart.run(main, 1);
    }

    static Activity openDetail(boolean gujarati, int template) throws Exception {
        Activity templates = openTemplates(gujarati);
        ViewGroup grid = templates.findViewById(R.id.thumbGridView);
        // Taps the card layout inside the chosen grid cell; the grid child index is the design's
        // position while all cells are laid out.
        grid.getChildAt(template).findViewById(R.id.cardlayout).performClick();
        return AppStart.run(templates, 0.5);
    }

    /** Fills the whole form through its pickers and keyboards; the uttar-kriya is 15/11/2026 at 16:30. */
    static Activity openEditor(boolean gujarati, int template, boolean uttarKriya) throws Exception {
        // Fills the form in the same order Done checks it, then runs 1.5 s so the editor is in
        // front.
        Activity detail = openDetail(gujarati, template);
        pickPhoto(detail);
        type(detail, R.id.ed_mrutakName_sds, NAME);
        pickDate(detail, R.id.swargwasDateTxt_sds, 5);
        // With no codes, type only taps the field, which closes the in-app keyboard before the age
        // is set.
        type(detail, R.id.ed_umarTxt_sds); // a system-keyboard field: closes the in-app one
        ((EditText) detail.findViewById(R.id.ed_umarTxt_sds)).setText("78");
        type(detail, R.id.ed_villageName_sds, VILLAGE);
        if (uttarKriya) {
            // Without the uttar-kriya date and time the form still completes, and the card then
            // has no detail 5 sticker.
            pickDate(detail, R.id.uttarKriyaDateTxt_sds, 15);
            pickTime(detail);
        }
        type(detail, R.id.ed_address_sds, ADDRESS);
        type(detail, R.id.ed_lakhnar_1_txt, LAKHNAR);
        ((EditText) detail.findViewById(R.id.ed_mobile_1_number)).setText("9876543210");
        detail.findViewById(R.id.sds_Done).performClick();
        return AppStart.run(detail, 1.5);
    }

    /** Taps Save and waits for the preview the saved card opens. */
    static Activity save(Activity editor) throws Exception {
        editor.findViewById(R.id.es_done).performClick();
        Activity front = editor;
        // At most 100 steps of 0.1 s; whatever is in front at the end is returned, so callers
        // check that it is a Preview_Screen.
        for (int i = 0; i < 100 && !(front instanceof Preview_Screen); i++) {
            front = AppStart.run(front, 0.1);
        }
        return front;
    }

    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down; unlike the Panidhol helpers, nothing idles the looper
        // here.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the field, then the keys with the given codes on the in-app keyboard that opens. */
    static void type(Activity activity, int fieldId, int... codes) {
        tap(activity.findViewById(fieldId), 5, 5);
        press(activity, codes);
    }

    /**
     * Only each key's first code is matched, and its centre is tapped. A code missing from the
     * current page is passed over without failing.
     */
    static void press(Activity activity, int... codes) {
        KeyboardView keyboard = activity.findViewById(R.id.keyboardView);
        for (int code : codes) {
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                if (key.codes[0] == code) {
                    tap(keyboard, key.x + key.width / 2f, key.y + key.height / 2f);
                    break;
                }
            }
        }
    }

    static void pickDate(Activity activity, int fieldId, int dayOfNovember2026) {
        activity.findViewById(fieldId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, so 10 here is November.
        dialog.updateDate(2026, 10, dayOfNovember2026);
        clickButton(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    static void pickTime(Activity activity) {
        activity.findViewById(R.id.uttarKriyaTimeTxt_sds).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 16:30 in 24-hour form, half past four in the afternoon.
        dialog.updateTime(16, 30);
        clickButton(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * The form's own dialogs may be AndroidX AlertDialogs while the pickers extend the framework
     * AlertDialog, so the button is fetched from whichever class applies; idle then lets the
     * click's work run.
     */
    static void clickButton(Dialog dialog, int which) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a green 400x500 photo in the gallery the form opens. */
    static void pickPhoto(Activity detail) throws Exception {
        Bitmap photo = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.rgb(30, 140, 60));
        File file = new File(detail.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        detail.findViewById(R.id.galleryPicBtn).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Answers the gallery request with a file URI to the PNG, as a gallery would.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps an editor button that opens a screen for a result; returns that screen. */
    static Activity openForResult(Activity editor, int buttonId) throws Exception {
        editor.findViewById(buttonId).performClick();
        // Robolectric records the request instead of starting the screen, so the screen is built
        // from the intent's class name and the same intent, then taken through setup.
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        return Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                .asSubclass(Activity.class), started.intent).setup().get();
    }

    /** Hands the finished screen's result back to the editor, as the system does. */
    static void returnResult(Activity editor, Activity screen) throws Exception {
        // The screen must already have finished; its own launch intent serves as the request the
        // editor's result is matched against.
        assertTrue(screen.isFinishing());
        shadowOf(editor).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // One second lets the editor rebuild the card from the result.
        AppStart.run(editor, 1);
    }

    /** The card's text sticker for a detail index (0 form name ... 9 third lakhnar), or null. */
    static Shradhanjali_Editing_Screen.TextStickerView sticker(Activity editor, int detailIndex) {
        // Scans flEditor for the first text sticker with that detail index; null lets tests assert
        // that a sticker is absent.
        ViewGroup card = editor.findViewById(R.id.flEditor);
        for (int i = 0; i < card.getChildCount(); i++) {
            if (card.getChildAt(i) instanceof Shradhanjali_Editing_Screen.TextStickerView
                    && ((Shradhanjali_Editing_Screen.TextStickerView) card.getChildAt(i)).getDetailIndex() == detailIndex) {
                return (Shradhanjali_Editing_Screen.TextStickerView) card.getChildAt(i);
            }
        }
        return null;
    }

    static String text(Activity editor, int detailIndex) {
        return sticker(editor, detailIndex).getstring();
    }

    /** The template image file at a sorted index of CardData/<folder>. */
    static Bitmap template(Activity editor, String folder, int index) {
        String[] names = new File(editor.getFilesDir(), "CardData/" + folder).list();
        // list() gives no order, so names are sorted and the index picks a sorted position.
        Arrays.sort(names);
        return BitmapFactory.decodeFile(new File(editor.getFilesDir(), "CardData/" + folder + "/" + names[index]).getPath());
    }

    static Bitmap shownTemplate(Activity editor) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.keyImg)).getDrawable()).getBitmap();
    }

    /** The top of a sticker as the given layout places it on this editor. */
    static int layoutTop(Activity editor, HashMap<String, Integer> layout, String key) {
        // Layout y values are in 1000-high units, scaled by the editor's layout height: y 400 at
        // height 900 gives 360.
        return layout.get(key) * editor.findViewById(R.id.flEditor).getLayoutParams().height / 1000;
    }

    static int top(View view) {
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin;
    }

    @Test
    public void templateScreenShowsTheTenDesignsAndOpensTheFormForTheTappedOne() throws Exception {
        Activity templates = openTemplates(true);
        assertTrue(templates instanceof Shradhanjali_Templete_Screen);
        ViewGroup grid = templates.findViewById(R.id.thumbGridView);
        // The grid's adapter must hold ten designs.
        assertEquals(10, ((android.widget.GridView) grid).getAdapter().getCount());
        assertEquals(new File(templates.getFilesDir(), "CardData/Guj_Shradhanjali_Thumb"),
                new File(((Shradhanjali_Templete_Screen) templates).cardPaths.get(9)).getParentFile());

        grid.getChildAt(3).findViewById(R.id.cardlayout).performClick();
        Activity detail = AppStart.run(templates, 0.5);
        assertTrue(detail instanceof Shradhanjali_Detail_Screen);
        assertTrue(templates.isFinishing());
        // The fourth design's zero-based position 3 is stored in CardDetails.cardPosition.
        assertEquals(3, CardDetails.cardPosition);
    }

    interface Step {
        /**
         * Lets each lambda below throw checked exceptions, which Runnable cannot.
         */
        void run() throws Exception;
    }

    @Test
    public void detailFormDoneNamesTheFirstMissingFieldAndThenOpensTheEditor() throws Exception {
        Activity detail = openDetail(true, 0);
        // Each round clicks Done, expects the toast named by g_toast_ plus the suffix, and then
        // runs the matching step. A step may fill one field and leave another gap, so the order of
        // toasts is set by what the steps leave empty.
        String[] expected = {"selectphoto", "enter_mrutak_name", "enter_swargvas_date", "enter_age", "enter_village_name",
                "enter_uttarkriya_date", "enter_uttarkriya_time", "enter_address", "enter_li_name", "enter_li_name"};
        Step[] fixes = {
                () -> pickPhoto(detail),
                () -> type(detail, R.id.ed_mrutakName_sds, NAME),
                () -> pickDate(detail, R.id.swargwasDateTxt_sds, 5),
                () -> ((EditText) detail.findViewById(R.id.ed_umarTxt_sds)).setText("78"),
                () -> { type(detail, R.id.ed_villageName_sds, VILLAGE); pickTime(detail); },
                () -> { // the pickers' Clear empties both, then a date alone
                    detail.findViewById(R.id.uttarKriyaTimeTxt_sds).performClick();
                    // The neutral button clears both the uttar-kriya date and time, so after the
                    // date alone is picked the next Done asks for the time.
                    clickButton(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL);
                    pickDate(detail, R.id.uttarKriyaDateTxt_sds, 15); },
                () -> pickTime(detail),
                () -> { type(detail, R.id.ed_address_sds, ADDRESS); detail.findViewById(R.id.add_button).performClick(); },
                () -> type(detail, R.id.ed_lakhnar_1_txt, LAKHNAR), // the added second row is still empty
                () -> detail.findViewById(R.id.lin_delete2).performClick(),
        };
        for (int i = 0; i < expected.length; i++) {
            ShadowToast.reset();
            detail.findViewById(R.id.sds_Done).performClick();
            assertEquals(detail.getString(detail.getResources().getIdentifier("g_toast_" + expected[i], "string",
                    detail.getPackageName())), ShadowToast.getTextOfLatestToast());
            fixes[i].run();
        }
        ShadowToast.reset();
        detail.findViewById(R.id.sds_Done).performClick();
        // The toasts were reset just before, so a null here shows Done raised none.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.run(detail, 1.5) instanceof Shradhanjali_Editing_Screen);
    }

    @Test
    public void gujaratiCardWithUttarKriyaUsesTemplateAndLayoutIAndChangeDetailsRebuildsIt() throws Exception {
        Activity editor = openEditor(true, 4, true);
        assertTrue(editor instanceof Shradhanjali_Editing_Screen);
        // Gujarati design 4 with uttar-kriya shows the sorted template file 4 and places stickers
        // by FormLayouts layout 4.
        assertTrue(shownTemplate(editor).sameAs(template(editor, "Guj_Shradhanjali_Card", 4)));
        HashMap<String, Integer> layout = FormLayouts.getLayout(4);
        // Layouts 4 and 14 put the address at different heights, so the next check can tell which
        // layout was used.
        assertNotEquals(layoutTop(editor, layout, "y_Address"), layoutTop(editor, FormLayouts.getLayout(14), "y_Address"));
        assertEquals(layoutTop(editor, layout, "y_Address"), top(sticker(editor, 6)));
        assertEquals(layoutTop(editor, layout, "y_userBmp"), top(editor.findViewById(R.id.edit_user_photo)));

        assertEquals(editor.getResources().getStringArray(R.array.g_formname_array)[0], text(editor, 0));
        assertEquals("સ્વ. મગનભાઈ", text(editor, 1));
        assertEquals("તા. ૫/૧૧/૨૦૨૬, ગુરુવાર (ઉ.વર્ષ ૭૮) (ગામ : પાટણ)", text(editor, 2));
        // The message sticker is long and generated, so only the part with the name and date is
        // checked.
        assertTrue(text(editor, 3), text(editor, 3).contains(" સ્વ. મગનભાઈ તા. ૫/૧૧/૨૦૨૬, ગુરુવારના રોજ"));
        assertEquals(editor.getResources().getStringArray(R.array.g_QuatesList)[4], text(editor, 4));
        assertEquals("તા. ૧૫/૧૧/૨૦૨૬, રવિવાર, સાંજે ૧૬:૩૦ કલાકે.", text(editor, 5));
        assertEquals("પાટણ રોડ", text(editor, 6));
        // Template 4 puts the mobile on a new line under the name.
        assertEquals("જગન\n મો. : ૯૮૭૬૫૪૩૨૧૦", text(editor, 7));
        // Only one lakhnar row was filled, so there is no detail 8 sticker.
        assertNull(sticker(editor, 8));

        Activity detail = openForResult(editor, R.id.changeDetailBtn);
        assertEquals("મગનભાઈ", ((EditText) detail.findViewById(R.id.ed_mrutakName_sds)).getText().toString());
        ((EditText) detail.findViewById(R.id.ed_umarTxt_sds)).setText("80");
        detail.findViewById(R.id.sds_Done).performClick();
        returnResult(editor, detail);
        assertEquals("તા. ૫/૧૧/૨૦૨૬, ગુરુવાર (ઉ.વર્ષ ૮૦) (ગામ : પાટણ)", text(editor, 2));
        assertEquals("સ્વ. મગનભાઈ", text(editor, 1));
    }

    @Test
    public void hindiCardWithoutUttarKriyaUsesTemplateIPlusTenAndIsSavedAsJpegWithItsData() throws Exception {
        Activity editor = openEditor(false, 2, false);
        // Hindi design 2 without uttar-kriya shows sorted file 12 and places stickers by
        // FormLayouts2 layout 12.
        assertTrue(shownTemplate(editor).sameAs(template(editor, "Hindi_Shradhanjali_Card", 12)));
        assertEquals(layoutTop(editor, FormLayouts2.getLayout(12), "y_Address"), top(sticker(editor, 6)));
        assertEquals("स्व. मगनभाई", text(editor, 1));
        assertEquals("दिनांक. ५/११/२०२६, गुरुवार (उम्र ७८) (गाँव : पाटण)", text(editor, 2));
        // No uttar-kriya date was given, so detail 5 has no sticker.
        assertNull(sticker(editor, 5));
        assertEquals("पाटण रोड", text(editor, 6));
        assertEquals("जगन मो. : ९८७६५४३२१०", text(editor, 7)); // template 2 keeps the number on the name's line

        Activity preview = save(editor);
        assertTrue(preview instanceof Preview_Screen);
        assertEquals(editor.getString(R.string.h_toast_card_saved), ShadowToast.getTextOfLatestToast());
        File jpeg = new File(preview.getIntent().getStringExtra("imagepath"));
        // The JPEG goes under the first external media directory, in Shradhanjali Card
        // Maker/Hindi/Shradhanjali.
        assertEquals(new File(editor.getExternalMediaDirs()[0], "Shradhanjali Card Maker/Hindi/Shradhanjali"), jpeg.getParentFile());
        assertTrue(jpeg.getName().matches("shradhanjali_card_\\d+\\.jpg"));
        assertTrue(BitmapFactory.decodeFile(jpeg.getPath()).getWidth() > 600);
        File data = new File(editor.getFilesDir(), "EditData/Hindi/Shradhanjali/" + jpeg.getName().replace(".jpg", "") + "/carddata.json");
        // The bytes are decoded as UTF-8 so the Devanagari text compares equal.
        JSONObject json = new JSONObject(new String(Files.readAllBytes(data.toPath()), "UTF-8"));
        assertEquals("मगनभाई", json.getString("MutakNameStr"));
        assertEquals("2", json.getString("card_position"));
        // The second entry of text_sticker_data is the name sticker's text.
        assertEquals("स्व. मगनभाई", json.getJSONArray("text_sticker_data").getJSONObject(1).getString("text_text"));
    }

    @Test
    public void textStickersAreSelectedRecolouredAndEdited() throws Exception {
        Activity editor = openEditor(true, 0, true);
        Shradhanjali_Editing_Screen.TextStickerView avasan = sticker(editor, 3);
        String before = avasan.getstring();
        tap(avasan.textView, 10, 10);
        // Selecting a sticker stores it in the editor's static selectedSticker.
        assertEquals(avasan, Shradhanjali_Editing_Screen.selectedSticker);
        assertEquals(View.VISIBLE, avasan.findViewById(R.id.edit_text).getVisibility());
        assertEquals(View.VISIBLE, avasan.findViewById(R.id.zoom).getVisibility());

        // The close handle opens the text edit panel holding the colour slider.
        avasan.findViewById(R.id.close).performClick();
        View slider = editor.findViewById(R.id.colorSlider);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.textEditLay).getVisibility());
        AppStart.run(editor, 0.3);
        String[] colours = editor.getResources().getStringArray(R.array.fontcolor);
        // The slider has one slot per colour; 2.5 slot widths lands in the middle of the third
        // slot, index 2.
        tap(slider, slider.getWidth() * 2.5f / colours.length, slider.getHeight() / 2f);
        assertEquals(Color.parseColor(colours[2]), avasan.getCurrentTextColor());

        tap(avasan.textView, 10, 10);
        avasan.findViewById(R.id.edit_text).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.addtext_layout).getVisibility());
        AppStart.run(editor, 0.3);
        press(editor, 32, -402, -202, -424); // " ગામ"
        editor.findViewById(R.id.done_txt_btn).performClick();
        // The edit box starts with the sticker's text, so the typed keys are appended to it.
        assertEquals(before + " ગામ", avasan.getstring());
        assertEquals(View.GONE, editor.findViewById(R.id.addtext_layout).getVisibility());
    }

    @Test
    public void imageStickersAreAddedMovedFlippedAndClosed() throws Exception {
        Activity editor = openEditor(true, 3, true);
        ViewGroup card = editor.findViewById(R.id.flEditor);
        editor.findViewById(R.id.addstickerBtn).performClick();
        AppStart.run(editor, 0.3);
        ViewGroup list = editor.findViewById(R.id.sticker_list);
        list.getChildAt(1).findViewById(R.id.llMain).performClick();
        StickerView added = (StickerView) card.getChildAt(card.getChildCount() - 1);
        assertEquals(View.VISIBLE, added.closeButton.getVisibility());

        long t = SystemClock.uptimeMillis();
        added.stickerImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // The move is 100 across and 200 down from the touch-down point.
        added.stickerImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 220, 0));
        // The sticker's top margin must read 200 after the 200 px move down.
        assertEquals(200, top(added));
        added.flipButton.performClick();
        assertEquals(-1f, added.stickerImage.getScaleX(), 0f);
        added.closeButton.performClick();
        // Closing detaches the sticker from the card.
        assertNull(added.getParent());
    }

    @Test
    public void aQuoteFromQuotesScreenAndAnotherTemplateRebuildTheCard() throws Exception {
        Activity editor = openEditor(true, 0, true);
        Activity quotes = openForResult(editor, R.id.qoutesBtn);
        AppStart.run(quotes, 0.3);
        ViewGroup list = quotes.findViewById(R.id.quotes_list);
        // The third quote's text is read before the tap so it can be compared with the card.
        String chosen = ((TextView) list.getChildAt(2).findViewById(R.id.quotestxt)).getText().toString();
        list.getChildAt(2).findViewById(R.id.main_layout).performClick();
        returnResult(editor, quotes);
        // The chosen quote replaces the detail 4 sticker.
        assertEquals(chosen, text(editor, 4));

        Activity templates = openForResult(editor, R.id.changeTemplet);
        AppStart.run(templates, 0.3);
        ((ViewGroup) templates.findViewById(R.id.thumbGridView)).getChildAt(5).findViewById(R.id.cardlayout).performClick();
        returnResult(editor, templates);
        // Design 5 switches the template file and the layout while keeping the name and lakhnar
        // text.
        assertEquals(5, CardDetails.cardPosition);
        assertTrue(shownTemplate(editor).sameAs(template(editor, "Guj_Shradhanjali_Card", 5)));
        assertEquals(layoutTop(editor, FormLayouts.getLayout(5), "y_Address"), top(sticker(editor, 6)));
        assertEquals("સ્વ. મગનભાઈ", text(editor, 1));
        // Template 5 keeps the mobile on the name's line, after two spaces.
        assertEquals("જગન  મો. : ૯૮૭૬૫૪૩૨૧૦", text(editor, 7));
    }

    @Test
    public void backWithoutSavingAsksFirst() throws Exception {
        Activity editor = openEditor(true, 0, false);
        editor.findViewById(R.id.es_Back).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.g_do_you_want_to_back_without_save_card),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        clickButton(ask, DialogInterface.BUTTON_NEGATIVE);
        // The negative answer keeps the editor open.
        assertFalse(editor.isFinishing());

        editor.findViewById(R.id.es_Back).performClick();
        clickButton(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
        // Leaving without saving clears CardDetails.mutakName.
        assertEquals("", CardDetails.mutakName);
    }

    @Test
    public void savingAGujaratiCardAgainFromThePreviewUpdatesTheSameCard() throws Exception {
        Activity editor = openEditor(true, 1, true);
        Activity preview = save(editor);
        File jpeg = new File(preview.getIntent().getStringExtra("imagepath"));
        // The JPEG's grandparent folder names the language, Gujarati here.
        assertEquals("Gujarati", jpeg.getParentFile().getParentFile().getName());
        long firstSize = jpeg.length();

        preview.findViewById(R.id.editbtn).performClick();
        Activity reopened = AppStart.run(preview, 1.5);
        assertTrue(reopened instanceof Shradhanjali_Editing_Screen);
        assertEquals("સ્વ. મગનભાઈ", text(reopened, 1));
        // Details, Done with the saved time: the part-of-day word comes from that time, not from another card.
        CardDetails.uttarKriyaNote = "सुबह";
        Activity detail = openForResult(reopened, R.id.changeDetailBtn);
        detail.findViewById(R.id.sds_Done).performClick();
        returnResult(reopened, detail);
        assertEquals("તા. ૧૫/૧૧/૨૦૨૬, રવિવાર, સાંજે ૧૬:૩૦ કલાકે.", text(reopened, 5));
        reopened.findViewById(R.id.addstickerBtn).performClick();
        AppStart.run(reopened, 0.3);
        ((ViewGroup) reopened.findViewById(R.id.sticker_list)).getChildAt(0).findViewById(R.id.llMain).performClick();
        // An image sticker is added so the saved JPEG differs from the first save.
        Activity updated = save(reopened);
        assertTrue(updated instanceof Preview_Screen);
        // Saving a card opened from the preview shows the updated toast.
        assertEquals(reopened.getString(R.string.g_toast_card_updated), ShadowToast.getTextOfLatestToast());
        // The second save keeps the same path, and its folder still holds one file.
        assertEquals(jpeg.getPath(), updated.getIntent().getStringExtra("imagepath"));
        assertEquals(1, jpeg.getParentFile().list().length);
        // A changed size shows the file was written again rather than left as it was.
        assertNotEquals(firstSize, jpeg.length());
        // Only one edit data folder exists, so the second save wrote over the first card's data.
        assertEquals(1, new File(editor.getFilesDir(), "EditData/Gujarati/Shradhanjali").list().length);
    }
}
