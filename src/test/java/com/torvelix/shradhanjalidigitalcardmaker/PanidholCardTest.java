/*
 * Walks the Panidhol card flow under Robolectric the way a user would: start the app, choose the
 * language, open the template grid, fill the detail form, then check the editor's stickers, the
 * saved JPEG and its JSON edit data. The helpers build on one another: openForm calls
 * openTemplates, fillForm calls pickPhoto, type, pickDate and pickTime, and type rests on tap and
 * press. Static fields of the app classes outlive each test's activities, so two of them are reset
 * before every test. The fixed screen qualifier keeps layout-derived numbers, such as canvas
 * heights and margins, the same from run to run.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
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
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import app.helpers.AppUtils;
import app.helpers.CardDetails;
import app.helpers.StickerView;
import app.layout.LayoutPositions;
import app.layout.LayoutPositionsAlt;

/** The Panidhol card from Main_Screen's button to the saved JPEG, on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PanidholCardTest {

    /**
     * Runs before each test so every test starts from these two static values, whatever an earlier
     * test in the same JVM left behind.
     */
    @Before
    public void resetStatics() {
        Panidhol_Editing_Screen.isChangingDetails = false;
        Preview_Screen.currentFileName = "";
    }

    /** Starts the app, picks the language in the first-run dialog and taps Panidhol. */
    static Activity openTemplates(boolean gujarati) throws Exception {
        // AppStart returns the activity in front after start-up; the first-run language dialog is
        // then the latest dialog Robolectric has seen.
        Activity front = AppStart.start(5);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(gujarati ? R.id.guj_langlyt : R.id.hindi_langlyt).performClick();
        d.findViewById(R.id.okBtn).performClick();
        // The permissions are granted before the Panidhol tap, so any permission check on the way
        // to the templates finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        front.findViewById(R.id.panidholBtn).performClick();
        // Gives the app a second of main-looper time and returns the activity now in front, which
        // is the template screen.
        return AppStart.run(front, 1);
    }

    /** Opens the detail form for the template at the position. */
    static Activity openForm(boolean gujarati, int template) throws Exception {
        Activity front = openTemplates(gujarati);
        RecyclerView grid = front.findViewById(R.id.recyclerView);
        // A child index matches an adapter position only while no row has scrolled off; all
        // thumbnails are laid out at once on this screen size.
        grid.getChildAt(template).findViewById(R.id.mainLayout).performClick();
        return AppStart.run(front, 1);
    }

    /**
     * Runs every task already posted to the main looper, so handlers and posted UI updates are
     * done before the caller asserts anything.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds one single-pointer event in view-local coordinates, with equal down and event times
     * and no meta state, then idles so its effects settle.
     */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        idle();
    }

    /**
     * A down and an up at the same point with no move between them acts as a plain tap near the
     * view's top-left corner.
     */
    static void tap(View v) {
        touch(v, MotionEvent.ACTION_DOWN, 5, 5);
        touch(v, MotionEvent.ACTION_UP, 5, 5);
    }

    /** Presses the app keyboard's key with the label, paging with the shift key when this page lacks it. */
    static void press(KeyboardView kv, String label) {
        // Tries at most three keyboard pages; after each miss it presses the shift key "↑" and
        // searches the new page. A label that sits on the third page therefore costs two shift
        // presses before the key itself.
        for (int page = 0; page < 3; page++) {
            List<Keyboard.Key> keys = kv.getKeyboard().getKeys();
            // Keys are searched from last to first, so when two keys share a label the one later
            // in the key list is pressed.
            for (int i = keys.size() - 1; i >= 0; i--) {
                Keyboard.Key k = keys.get(i);
                if (k.label != null && k.label.toString().equals(label)) {
                    // Key coordinates are relative to the keyboard's content area, so padding is
                    // added to reach the key's centre: a key at x 100 and 60 wide with no left
                    // padding is touched at x 130.
                    float x = kv.getPaddingLeft() + k.x + k.width / 2f, y = kv.getPaddingTop() + k.y + k.height / 2f;
                    touch(kv, MotionEvent.ACTION_DOWN, x, y);
                    touch(kv, MotionEvent.ACTION_UP, x, y);
                    return;
                }
            }
            press(kv, "↑");
        }
        // Reached only when none of the three pages held the label.
        fail("no key " + label);
    }

    /** Touches the field, which opens the app's keyboard, and presses the keys. */
    static void type(Activity a, int fieldId, String... labels) {
        // Tapping the field opens the in-app keyboard; press then fetches the keyboard view again
        // for each label, and reads its current page through getKeyboard().
        tap(a.findViewById(fieldId));
        for (String label : labels) press(a.findViewById(R.id.keyboardView), label);
    }

    static String text(Activity a, int id) {
        // The cast also covers EditText fields, since EditText extends TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void pickDate(Activity a, int icon, int year, int month, int day) {
        a.findViewById(icon).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's months are zero-based, so the one-based month is lowered by one: January,
        // passed as 1, becomes 0.
        d.updateDate(year, month - 1, day);
        // The positive button makes the dialog write the chosen date into the form; idle lets that
        // update land.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void pickTime(Activity a, int icon, int hour, int minute) {
        a.findViewById(icon).performClick();
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The hour is in 24-hour form, so 18 means six in the evening.
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void pickSpinner(Activity a, int spinner, int position) {
        a.findViewById(spinner).performClick();
        // The spinner opens a dropdown list popup, and performItemClick selects the row at that
        // position as a tap would.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
        idle();
    }

    /** Answers the gallery pick with a 600x800 photo. */
    static void pickPhoto(Activity a) throws Exception {
        // A solid-colour 600x800 PNG is written to the cache directory so there is a real file for
        // the returned URI to point at.
        File png = new File(a.getCacheDir(), "photo.png");
        Bitmap b = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(40, 90, 200));
        try (FileOutputStream o = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        a.findViewById(R.id.galleryPicBtn).performClick();
        // The gallery button must start an activity for result with ACTION_PICK; Robolectric
        // records it instead of launching anything.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers as a gallery would, with a file URI in the result's data.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Fills every field of the form a user must fill, the first lakhnar row included. */
    static void fillForm(Activity a, boolean gujarati) throws Exception {
        // The photo comes first because the form's Done checks it before any other field.
        pickPhoto(a);
        if (gujarati) {
            // Each string is one key label, with a combined sign typed as a key of its own, so
            // these three keys build the name that the later tests read back as "રમણ".
            type(a, R.id.ed_mrutakName_pds, "ર", "મ", "ણ");
            type(a, R.id.ed_villageName_pds, "ક", "ડ", "ડી");
            type(a, R.id.ed_address_pds, "ગ", "ગા", "મ");
            type(a, R.id.ed_lakhnar_1_txt, "ભ", "ર", "ત");
        } else {
            type(a, R.id.ed_mrutakName_pds, "र", "रा", "म");
            type(a, R.id.ed_villageName_pds, "न", "ग", "र");
            type(a, R.id.ed_address_pds, "म", "क", "का", "न");
            type(a, R.id.ed_lakhnar_1_txt, "म", "मो", "ह", "न");
        }
        // Months are passed one-based here, and pickDate lowers them for the picker: 5 and 15
        // January 2024.
        pickDate(a, R.id.swargwassDatePicker_pds, 2024, 1, 5);
        pickDate(a, R.id.panidholDatePicker_pds, 2024, 1, 15);
        // Start at 9:30 and end at 12:00, so the end comes after the start and Done raises no
        // time-order toast.
        pickTime(a, R.id.starttimeBtn, 9, 30);
        pickTime(a, R.id.endtimeBtn, 12, 0);
        ((EditText) a.findViewById(R.id.ed_umarTxt_pds)).setText("80");
    }

    static List<String> stickerTexts(Activity editor) {
        // Reads each text sticker's text in the editor's child order.
        return textStickers(editor).stream().map(Panidhol_Editing_Screen.TextStickerView::getstring).collect(Collectors.toList());
    }

    static List<Panidhol_Editing_Screen.TextStickerView> textStickers(Activity editor) {
        // flEditor holds text stickers together with image stickers and other views, so children
        // are filtered by type.
        ViewGroup fl = editor.findViewById(R.id.flEditor);
        List<Panidhol_Editing_Screen.TextStickerView> list = new ArrayList<>();
        for (int i = 0; i < fl.getChildCount(); i++) {
            if (fl.getChildAt(i) instanceof Panidhol_Editing_Screen.TextStickerView) {
                list.add((Panidhol_Editing_Screen.TextStickerView) fl.getChildAt(i));
            }
        }
        return list;
    }

    static Panidhol_Editing_Screen.TextStickerView sticker(Activity editor, int detailIndex) {
        // Takes the first sticker with that detail index; get() throws when none has it, so an
        // absent sticker makes the test fail.
        return textStickers(editor).stream().filter(s -> s.getDetailIndex() == detailIndex).findFirst().get();
    }

    /** The card's canvas height for a 720 wide design, from the editor's fitted size. */
    static float canvasHeight(Activity editor) {
        View fl = editor.findViewById(R.id.flEditor);
        // Scales the editor's fitted height to a 720-wide design: a 1233 px wide, 1712 px high
        // editor gives 720 × 1712 / 1233 ≈ 999.7, inside the tolerance of 2 the callers allow.
        return 720f * fl.getHeight() / fl.getWidth();
    }

    static String toast() {
        // Only the most recent toast is returned; earlier toasts are not looked at.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void templateScreenShowsTheFourThumbnailsAndOpensTheFormOfTheTappedOne() throws Exception {
        // Runs the template screen one more second before its grid and thumbnails are read.
        Activity front = AppStart.run(openTemplates(true), 1);
        assertTrue(front instanceof Panidhol_Templete_Screen);
        RecyclerView grid = front.findViewById(R.id.recyclerView);
        File[] thumbs = new File(front.getFilesDir(), "CardData/Guj_Panidhol_Thumb").listFiles();
        // listFiles gives no order, so the files are sorted; the screen's templatePaths must list
        // them in that sorted order.
        Arrays.sort(thumbs);
        assertEquals(4, grid.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(thumbs[i].getPath(), ((Panidhol_Templete_Screen) front).templatePaths.get(i));
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.image)).getDrawable());
        }

        // Tapping the third thumbnail finishes the template screen and stores the zero-based
        // position 2 in CardDetails.cardPosition.
        grid.getChildAt(2).findViewById(R.id.mainLayout).performClick();
        assertTrue(front.isFinishing());
        assertEquals(2, CardDetails.cardPosition);
        assertTrue(AppStart.run(front, 1) instanceof Panidhol_Detail_Screen);
    }

    @Test
    public void doneChecksTheFormInOrderAndToastsTheFirstGap() throws Exception {
        Activity a = openForm(true, 0);
        View done = a.findViewById(R.id.pds_Done);
        // Done checks the form in a fixed order and toasts only the first gap, so each step below
        // fills one gap and expects the next toast in line.
        done.performClick();
        assertEquals(a.getString(R.string.g_toast_selectphoto), toast());
        pickPhoto(a);
        done.performClick();
        assertEquals(a.getString(R.string.g_toast_enter_mrutak_name), toast());
        type(a, R.id.ed_mrutakName_pds, "ર", "મ", "ણ");
        done.performClick();
        assertEquals(a.getString(R.string.g_toast_enter_swargvas_date), toast());
        // The dates and times can also be typed on the system keyboard.
        ((EditText) a.findViewById(R.id.swargwasDateTxt_pds)).setText("31/02/2024");
        done.performClick();
        assertEquals(a.getString(R.string.g_toast_enter_valid_swargvas_date), toast());
        pickDate(a, R.id.swargwassDatePicker_pds, 2024, 1, 5);
        // The picker writes day/month/year with no leading zeros.
        assertEquals("5/1/2024", text(a, R.id.swargwasDateTxt_pds));
        done.performClick();
        assertEquals(a.getString(R.string.g_toast_enter_panidhol_date), toast());
        ((EditText) a.findViewById(R.id.panidholDateTxt_pds)).setText("2024-01-15");
        done.performClick();
        assertEquals(a.getString(R.string.g_toast_enter_valid_panidhol_date), toast());
        pickDate(a, R.id.panidholDatePicker_pds, 2024, 1, 15);
        done.performClick();
        assertEquals(a.getString(R.string.g_toast_enter_village_name), toast());
        type(a, R.id.ed_villageName_pds, "ક", "ડ", "ડી");
        done.performClick();
        assertEquals(a.getString(R.string.g_toast_enter_age), toast());
        ((EditText) a.findViewById(R.id.ed_umarTxt_pds)).setText("80");
        done.performClick();
        assertEquals(a.getString(R.string.g_toast_enter_start_time), toast());
        ((EditText) a.findViewById(R.id.ed_starttimetxt_pds)).setText("13:00");
        done.performClick();
        assertEquals(a.getString(R.string.g_toast_enter_valid_start_time), toast());
        // Picking 18:00 fills the field in 12-hour form as 06:00 with a separate PM label.
        pickTime(a, R.id.starttimeBtn, 18, 0);
        assertEquals("06:00", text(a, R.id.ed_starttimetxt_pds));
        assertEquals("PM", text(a, R.id.ed_starttimetxt_am_pm_txt));
        done.performClick();
        assertEquals(a.getString(R.string.g_toast_enter_end_time), toast());
        ((EditText) a.findViewById(R.id.ed_endtimetxt_pds)).setText("10:75");
        done.performClick();
        assertEquals(a.getString(R.string.g_toast_enter_valid_end_time), toast());
        ((EditText) a.findViewById(R.id.ed_endtimetxt_pds)).setText("10:00");
        done.performClick();
        assertEquals(a.getString(R.string.g_toast_enter_address), toast());
        type(a, R.id.ed_address_pds, "ગ", "ગા", "મ");
        done.performClick();
        assertEquals(a.getString(R.string.g_toast_enter_li_name), toast());
        type(a, R.id.ed_lakhnar_1_txt, "ભ", "ર", "ત");
        done.performClick();
        // 06:00 PM to 10:00 AM: the end is before the start.
        assertEquals(a.getString(R.string.g_toast_mustbe_panidhol_starttime_morethan_endtime), toast());
        assertFalse(a.isFinishing());
        // Tapping the AM/PM label toggles it to PM, so the end becomes 10 PM, after the 6 PM
        // start.
        a.findViewById(R.id.ed_endtimetxt_am_pm).performClick();
        assertEquals("PM", text(a, R.id.ed_endtimetxt_am_pm_txt));
        done.performClick();
        assertTrue(a.isFinishing());
        assertEquals("રમણ", CardDetails.mrutakName);
        // CardDetails keeps part-of-day words in Gujarati, one for the start and one for the end.
        assertEquals("સાંજે", CardDetails.dayTypeStart);
        assertEquals("રાત્રે", CardDetails.dayTypeEnd);
        // The start time is stored in 24-hour hour:minute form with no padding, so 18:00 becomes
        // "18:0".
        assertEquals("18:0", CardDetails.commonStartTime);
        assertTrue(AppStart.run(a, 2) instanceof Panidhol_Editing_Screen);
    }

    @Test
    public void lakhnarRowsAreAddedDeletedAndPackedInOrder() throws Exception {
        Activity a = openForm(true, 0);
        fillForm(a, true);
        // The third row's label reads the plain lakhnar string.
        assertEquals(a.getString(R.string.g_lakhnar), text(a, R.id.lakhanar_3_Txt));
        // Two adds show rows 2 and 3; with all three rows shown, the add button hides.
        a.findViewById(R.id.add_button).performClick();
        a.findViewById(R.id.add_button).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.add_button).getVisibility());
        // Deleting row 1 hides it and brings the add button back.
        a.findViewById(R.id.lin_delete1).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.lin_Lakhnar1_pds).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.add_button).getVisibility());
        type(a, R.id.ed_lakhnar_2_txt, "મ", "હ", "હે", "શ");
        type(a, R.id.ed_lakhnar_3_txt, "ક", "મ", "લ");
        // Done packs the rows still shown, in order, into lakhnarName1 to lakhnarName3, leaving
        // the unused slots empty.
        a.findViewById(R.id.pds_Done).performClick();
        // The earlier row gone, rows 2 and 3 take slots 1 and 2; none is dropped.
        assertEquals(Arrays.asList("મહેશ", "કમલ", ""),
                Arrays.asList(CardDetails.lakhnarName1, CardDetails.lakhnarName2, CardDetails.lakhnarName3));
        Activity editor = AppStart.run(a, 2);
        assertEquals(1, Collections.frequency(stickerTexts(editor), "મહેશ"));
        assertEquals(1, Collections.frequency(stickerTexts(editor), "કમલ"));

        // Change details: the form comes back with the two names in rows 1 and 2; only a new row 3 is kept.
        editor.findViewById(R.id.pes_changeDetailBtn).performClick();
        Activity form = AppStart.run(editor, 1);
        assertEquals("મહેશ", text(form, R.id.ed_lakhnar_1_txt));
        assertEquals("કમલ", text(form, R.id.ed_lakhnar_2_txt));
        // A Done that stops at a gap leaves the card's names as they were.
        EditText address = form.findViewById(R.id.ed_address_pds);
        String written = address.getText().toString();
        // An empty address stops Done at its toast, which shows that a stopped Done leaves
        // CardDetails as it was.
        address.setText("");
        form.findViewById(R.id.pds_Done).performClick();
        assertEquals(Arrays.asList("મહેશ", "કમલ"), Arrays.asList(CardDetails.lakhnarName1, CardDetails.lakhnarName2));
        address.setText(written);
        // Adds row 3, types a new name in it, then deletes rows 1 and 2, so only the new name
        // should remain.
        form.findViewById(R.id.add_button).performClick();
        type(form, R.id.ed_lakhnar_3_txt, "જ", "ય");
        form.findViewById(R.id.lin_delete1).performClick();
        form.findViewById(R.id.lin_delete2).performClick();
        form.findViewById(R.id.pds_Done).performClick();
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Robolectric does not hand a result back by itself, so the form's result code and intent
        // are passed to the editor's started request.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // Gives the editor time to rebuild its stickers from the new details.
        AppStart.run(editor, 1);
        assertEquals(Arrays.asList("જય", ""), Arrays.asList(CardDetails.lakhnarName1, CardDetails.lakhnarName2));
        List<String> texts = stickerTexts(editor);
        assertEquals(1, Collections.frequency(texts, "જય"));
        assertFalse(texts.contains("મહેશ") || texts.contains("કમલ"));
    }

    @Test
    public void editorLaysTheCardOutFromTheTemplateAndTheForm() throws Exception {
        Activity a = openForm(true, 2);
        fillForm(a, true);
        // Position 1 is chosen in both the form-name and the relation spinners.
        pickSpinner(a, R.id.formNameSpinner_pds, 1);
        pickSpinner(a, R.id.sambandhSpinner_pds, 1);
        ((EditText) a.findViewById(R.id.ed_mobile_1_number)).setText("9876543210");
        a.findViewById(R.id.pds_Done).performClick();
        Activity editor = AppStart.run(a, 2);
        assertTrue(editor instanceof Panidhol_Editing_Screen);

        Bitmap card = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.cardImg)).getDrawable()).getBitmap();
        // The card's background must equal the template 2 PNG pixel for pixel.
        assertTrue(card.sameAs(BitmapFactory.decodeFile(editor.getFilesDir() + "/CardData/Guj_Panidhol_Card/panidhol_02.png")));
        // Template 2 gives a canvas about 720 × 1000.
        assertEquals(1000, canvasHeight(editor), 2);
        // The photo view shows the very bitmap held in CardDetails.userPhoto, not a copy of it.
        assertSame(CardDetails.userPhoto, ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.edit_user_photo)).getDrawable()).getBitmap());
        int width = editor.findViewById(R.id.flEditor).getWidth();
        RelativeLayout.LayoutParams name = (RelativeLayout.LayoutParams) sticker(editor, 1).getLayoutParams();
        // Layout x values are in 720-wide units scaled to the editor's width with integer
        // division: x 100 at width 1233 gives 100 × 1233 / 720 = 171.
        assertEquals(LayoutPositions.getLayout(2).get("x_mrutakname") * width / 720, name.leftMargin);

        // The weekday helper takes a day/month/year string without padding.
        String swargvas = AppUtils.getLocalizedWeekday("5/1/2024"), panidhol = AppUtils.getLocalizedWeekday("15/1/2024");
        assertEquals("શુક્રવાર", swargvas);
        assertEquals("સોમવાર", panidhol);
        assertEquals("ઉત્તરક્રિયા", sticker(editor, 0).getstring());
        assertEquals("સ્વ. રમણ", sticker(editor, 1).getstring());
        // Digits are shown in Gujarati numerals; this sticker joins the date, weekday, age and
        // village.
        assertEquals("તા. ૫/૧/૨૦૨૪, " + swargvas + " (ઉ.વર્ષ ૮૦) (ગામ : કડી)", sticker(editor, 2).getstring());
        assertTrue(sticker(editor, 3).getstring().contains("માતુશ્રી સ્વ. રમણ"));
        // The start and end times are each written with the part-of-day word that matches them.
        assertEquals("તા. ૧૫/૧/૨૦૨૪, " + panidhol + ", સવારે ૦૯:૩૦ થી બપોરે ૧૨:૦૦ કલાકે.", sticker(editor, 5).getstring());
        assertEquals("ગામ", sticker(editor, 6).getstring());
        // Templates 1 and 2 put the mobile on the name's line.
        assertEquals("ભરત  મો. : ૯૮૭૬૫૪૩૨૧૦", sticker(editor, 7).getstring());
    }

    @Test
    public void stickersAreSelectedEditedRecolouredMovedFlippedAndDeleted() throws Exception {
        Activity a = openForm(true, 0);
        fillForm(a, true);
        a.findViewById(R.id.pds_Done).performClick();
        Activity editor = AppStart.run(a, 2);

        // Text: a touch selects the message sticker and shows its handles; its edit handle opens the keyboard.
        Panidhol_Editing_Screen.TextStickerView message = sticker(editor, 3);
        // A tap on the inner text view selects the sticker and shows its handles.
        tap(message.textView);
        assertEquals(View.VISIBLE, message.findViewById(R.id.edit_text).getVisibility());
        message.findViewById(R.id.edit_text).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.addtext_layout).getVisibility());
        assertEquals(message.getstring(), text(editor, R.id.addtext_d_txt));
        ((EditText) editor.findViewById(R.id.addtext_d_txt)).setText("");
        for (String key : new String[]{"ક", "મ", "લ"}) press(editor.findViewById(R.id.keyboardView), key);
        editor.findViewById(R.id.done_txt_btn).performClick();
        assertEquals("કમલ", message.getstring());

        // Recolour from the colour slider, which the sticker's close handle opens; the style is reapplied.
        message.textView.setShadowLayer(3, 1, 1, Color.RED);
        tap(message.textView);
        message.findViewById(R.id.close).performClick();
        // A short run lets the colour slider panel appear and lay out before it is touched.
        AppStart.run(editor, 0.3);
        View slider = editor.findViewById(R.id.colorSlider_pes);
        int[] colors = ((Panidhol_Editing_Screen) editor).fontColors;
        // The slider is split into one equal slot per colour; 4.5 slot widths lands in the middle
        // of the fifth slot. With a 1000 px slider and 10 colours, x = 450 picks index 4.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() * 4.5f / colors.length, slider.getHeight() / 2f);
        assertEquals(colors[4], message.textView.getCurrentTextColor());
        assertEquals(0, message.textView.getShadowRadius(), 0);

        // Move the text by a drag.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) message.getLayoutParams();
        int left = lp.leftMargin, top = lp.topMargin;
        // A drag of (40, 30) in the text view must move the sticker's margins by the same (40,
        // 30).
        touch(message.textView, MotionEvent.ACTION_DOWN, 300, 300);
        touch(message.textView, MotionEvent.ACTION_MOVE, 340, 330);
        assertEquals(left + 40, lp.leftMargin);
        assertEquals(top + 30, lp.topMargin);

        // Image: added from the sticker list, moved, flipped and deleted.
        editor.findViewById(R.id.pes_addstickerBtn).performClick();
        AppStart.run(editor, 0.5);
        RecyclerView list = editor.findViewById(R.id.sticker_list_pes);
        // Picks the first sticker in the list; the new image sticker is added as the last child of
        // flEditor.
        list.getChildAt(0).findViewById(R.id.llMain).performClick();
        ViewGroup fl = editor.findViewById(R.id.flEditor);
        StickerView image = (StickerView) fl.getChildAt(fl.getChildCount() - 1);
        AppStart.run(editor, 0.3);
        RelativeLayout.LayoutParams ip = (RelativeLayout.LayoutParams) image.getLayoutParams();
        left = ip.leftMargin;
        touch(image.stickerImage, MotionEvent.ACTION_DOWN, 100, 100);
        touch(image.stickerImage, MotionEvent.ACTION_MOVE, 150, 120);
        // A 50 px horizontal drag moves the left margin by 50.
        assertEquals(left + 50, ip.leftMargin);
        image.flipButton.performClick();
        // Flipping mirrors the image by setting its x scale to -1.
        assertEquals(-1, image.stickerImage.getScaleX(), 0);
        image.closeButton.performClick();
        // The close handle removes the sticker from flEditor.
        assertEquals(-1, fl.indexOfChild(image));
    }

    @Test
    public void hindiCardIsSavedAsJpegWithItsEditDataThenPreviewed() throws Exception {
        Activity a = openForm(false, 0);
        // A Done on the empty Hindi form shows the Hindi photo toast.
        a.findViewById(R.id.pds_Done).performClick();
        assertEquals(a.getString(R.string.h_toast_selectphoto), toast());
        fillForm(a, false);
        a.findViewById(R.id.pds_Done).performClick();
        Activity editor = AppStart.run(a, 2);
        // Hindi template 0 gives a canvas about 720 × 670, and its positions come from
        // LayoutPositionsAlt.
        assertEquals(670, canvasHeight(editor), 2);
        int width = editor.findViewById(R.id.flEditor).getWidth();
        assertEquals(LayoutPositionsAlt.getLayout(0).get("x_mrutakname") * width / 720,
                ((RelativeLayout.LayoutParams) sticker(editor, 1).getLayoutParams()).leftMargin);
        assertEquals("स्व. राम", sticker(editor, 1).getstring());
        List<Rect> drawn = new ArrayList<>();
        for (Panidhol_Editing_Screen.TextStickerView s : textStickers(editor)) {
            // Each sticker's text layout must fit inside its view's height.
            assertTrue("fits: " + s.getstring(), s.textView.getLayout().getHeight() <= s.textView.getHeight());
            // where its lines are drawn on the card: no text may lie over another
            Layout layout = s.textView.getLayout();
            // Builds the box each sticker's lines are drawn in: each line's left and right edges,
            // and the whole text's ink top and bottom around that line's baseline.
            Rect ink = new Rect(), line = new Rect();
            s.textView.getPaint().getTextBounds(s.getstring(), 0, s.getstring().length(), ink);
            // The offsets add the sticker's, the text view's and the padding position, which
            // places every box in flEditor's coordinates.
            int x = s.getLeft() + s.textView.getLeft() + s.textView.getTotalPaddingLeft();
            int y = s.getTop() + s.textView.getTop() + s.textView.getTotalPaddingTop();
            for (int i = 0; i < layout.getLineCount(); i++) {
                line.union(x + (int) layout.getLineLeft(i), y + layout.getLineBaseline(i) + ink.top,
                        x + (int) layout.getLineRight(i), y + layout.getLineBaseline(i) + ink.bottom);
            }
            // No sticker's box may intersect a box drawn before it.
            for (Rect other : drawn) assertFalse(s.getstring() + " over " + other, Rect.intersects(line, other));
            drawn.add(line);
        }
        assertEquals("दिनांक. १५/१/२०२४, " + AppUtils.getLocalizedWeekday("15/1/2024") + ", सुबह ०९:३० से दोपहर १२:०० बजे।",
                sticker(editor, 5).getstring());

        // The editor's second image sticker is added so that the saved edit data must record an
        // image sticker.
        editor.findViewById(R.id.pes_addstickerBtn).performClick();
        AppStart.run(editor, 0.5);
        ((RecyclerView) editor.findViewById(R.id.sticker_list_pes)).getChildAt(1).findViewById(R.id.llMain).performClick();

        // Done saves the card; three seconds let the save finish and the preview open.
        editor.findViewById(R.id.pes_done).performClick();
        Activity preview = AppStart.run(editor, 3);
        assertTrue(preview instanceof Preview_Screen);
        assertEquals(a.getString(R.string.h_toast_card_saved), toast());
        File jpeg = new File(preview.getIntent().getStringExtra("imagepath"));
        // The JPEG goes under the first external media directory, in the app's name folder with
        // Hindi/Panidhol under it.
        assertEquals(new File(editor.getExternalMediaDirs()[0], a.getString(R.string.app_name) + "/Hindi/Panidhol"), jpeg.getParentFile());
        assertTrue(jpeg.getName().matches("Panidhol_card_\\d+\\.jpg"));
        Bitmap saved = BitmapFactory.decodeFile(jpeg.getPath());
        assertTrue(saved.getWidth() > 1000);

        // The edit data sits in a folder named after the JPEG without its extension.
        File data = new File(editor.getFilesDir(), "EditData/Hindi/Panidhol/" + jpeg.getName().replace(".jpg", "") + "/carddata.json");
        JSONObject json = new JSONObject(new String(Files.readAllBytes(data.toPath())));
        assertEquals("राम", json.getString("MutakNameStr"));
        assertEquals("नगर", json.getString("VillageStr"));
        assertEquals("मकान", json.getString("AddressStr"));
        assertEquals("मोहन", json.getString("LakhnarName_1_Str"));
        assertEquals("0", json.getString("card_position"));
        // The JSON records seven text stickers and one image sticker.
        assertEquals(7, json.getJSONArray("text_sticker_data").length());
        assertEquals(1, json.getJSONArray("image_sticker_data").length());
    }

    @Test
    public void changeTemplateComesBackAndBackAsksBeforeLeaving() throws Exception {
        Activity a = openForm(true, 0);
        fillForm(a, true);
        a.findViewById(R.id.pds_Done).performClick();
        Activity editor = AppStart.run(a, 2);
        // Template 0 gives a canvas about 720 × 650; after template 3 is chosen it becomes about
        // 720 × 1000.
        assertEquals(650, canvasHeight(editor), 2);

        editor.findViewById(R.id.pes_changeTemplet).performClick();
        Activity templates = AppStart.run(editor, 1);
        assertTrue(templates instanceof Panidhol_Templete_Screen);
        ((RecyclerView) templates.findViewById(R.id.recyclerView)).getChildAt(3).findViewById(R.id.mainLayout).performClick();
        // The template screen's result is handed back to the editor's started request by hand.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        AppStart.run(editor, 1);
        assertFalse(Panidhol_Editing_Screen.isChangingDetails);
        assertEquals(1000, canvasHeight(editor), 2);
        // After the rebuild the name sticker is there exactly once.
        assertEquals(1, Collections.frequency(stickerTexts(editor), "સ્વ. રમણ"));

        editor.findViewById(R.id.pes_Back).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.g_do_you_want_to_back_without_save_card),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative answer keeps the editor open.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.pes_Back).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
        assertEquals("", CardDetails.mrutakName);
    }
}
