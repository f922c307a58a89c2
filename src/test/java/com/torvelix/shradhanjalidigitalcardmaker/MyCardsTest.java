/*
 * Robolectric tests that walk the app from its first start, make real cards in the Shradhanjali,
 * Besnu and Panidhol editors, and then check My cards, Preview, reopening a saved card in its
 * editor, and the Quotes picker. Every screen change goes through AppStart.run, and each step
 * carries on from the activity that call returns. startMain, openEditor and save chain into one
 * path: Main_Screen, template, filled-in form, editor, Preview. save records the Preview it
 * reached in lastPreview, and backToMain and several tests start from there. The per-type id
 * arrays let one set of helpers drive all three card types.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.helpers.CardDetails;

/** My cards, Preview, reopening a saved card in its editor, and the Quotes picker, driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MyCardsTest {

    /** A card type: its Main_Screen button, then its editor's save button, add-sticker button, sticker list, colour slider. */
    private static final int[] SHRADHANJALI = {R.id.shradhanjaliBtn, R.id.es_done, R.id.addstickerBtn, R.id.sticker_list, R.id.colorSlider};
    /**
     * Same slot order as SHRADHANJALI, because the helpers read these arrays by position: index 0
     * is the Main_Screen button, 1 the save button, and so on.
     */
    private static final int[] BESNU = {R.id.besanuBtn, R.id.bed_done, R.id.bed_addstickerBtn, R.id.bed_sticker_list, R.id.bed_colorSlider};
    /**
     * openEditor and editAndSaveAgain compare arrays by reference (type == PANIDHOL), so callers
     * must pass these constants and not equal copies.
     */
    private static final int[] PANIDHOL = {R.id.panidholBtn, R.id.pes_done, R.id.pes_addstickerBtn, R.id.sticker_list_pes, R.id.colorSlider_pes};

    /**
     * The screens keep state in static fields. Clearing them before each test stops one test's
     * card type, file name, selected quote or sticker from carrying into the next.
     */
    @Before
    public void resetStatics() {
        Preview_Screen.currentFileName = "";
        Main_Screen.cardType = 1;
        Quotes_Screen.selectedQuote = null;
        // A helper that reads lastPreview before any save in this test then fails, instead of
        // acting on an earlier test's activity.
        lastPreview = null;
        Shradhanjali_Editing_Screen.launchingDetail = false;
        Shradhanjali_Editing_Screen.selectedSticker = null;
        Besnu_Editing_Screen.launchingEditor = false;
        Besnu_Editing_Screen.selectedSticker = null;
        Panidhol_Editing_Screen.isChangingDetails = false;
        Panidhol_Editing_Screen.selectedTextSticker = null;
    }

    @Test
    public void myCardsListsEachTypeNewestFirstOpensPreviewAndGoesBack() throws Exception {
        // Two Shradhanjali cards and one Besnu card are made, each starting again from
        // Main_Screen, so the type tabs have something to filter.
        String first = makeCard(startMain(), SHRADHANJALI);
        String second = makeCard(backToMain(), SHRADHANJALI);
        String besnu = makeCard(backToMain(), BESNU);
        Activity main = backToMain();
        main.findViewById(R.id.mycardBtn).performClick();
        // My cards is the activity reached one step after the tap; its imagePaths holds the cards
        // of the selected tab.
        My_Work_Screen myCards = (My_Work_Screen) AppStart.run(main, 1);

        // Newest first: the card saved second is listed before the one saved first.
        assertEquals(Arrays.asList(second, first), myCards.imagePaths);
        RecyclerView grid = myCards.findViewById(R.id.myphotolist);
        assertEquals(2, grid.getChildCount());
        assertNotNull(((ImageView) grid.getChildAt(1).findViewById(R.id.mainbg)).getDrawable());
        myCards.findViewById(R.id.tab2).performClick();
        // The second tab lists only the Besnu card.
        assertEquals(Arrays.asList(besnu), myCards.imagePaths);
        myCards.findViewById(R.id.tab3).performClick();
        // No Panidhol card was made, so the third tab hides the grid and shows the empty message.
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, myCards.findViewById(R.id.info_text).getVisibility());
        assertEquals("કોઈ કાર્ડ મળ્યું નથી.", ((TextView) myCards.findViewById(R.id.info_text)).getText().toString());

        myCards.findViewById(R.id.tab1).performClick();
        AppStart.run(myCards, 0.5);
        // Child 1 is the older card under newest-first order, so the Preview must open on first.
        grid.getChildAt(1).findViewById(R.id.mainbg).performClick();
        Activity preview = AppStart.run(myCards, 0.5);
        assertEquals(first, preview.getIntent().getStringExtra("imagepath"));
        // Back from that Preview returns to My cards, and a further back returns to Main_Screen.
        Activity back = AppStart.run(pressBack(preview), 0.5);
        assertTrue(back instanceof My_Work_Screen);
        assertTrue(AppStart.run(pressBack(back), 0.5) instanceof Main_Screen);
    }

    @Test
    public void myCardsMarksSelectsAllAndDeletesAfterAsking() throws Exception {
        String first = makeCard(startMain(), SHRADHANJALI);
        String second = makeCard(backToMain(), SHRADHANJALI);
        // Back from the Preview that save opened lands on My cards.
        My_Work_Screen myCards = (My_Work_Screen) AppStart.run(pressBack(lastPreview), 1);
        RecyclerView grid = myCards.findViewById(R.id.myphotolist);
        View delete = myCards.findViewById(R.id.deleteall);
        assertEquals(View.GONE, delete.getVisibility());

        // Marking a single card is enough to show the delete button.
        grid.getChildAt(0).findViewById(R.id.selectionimg).performClick();
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Select all marks both rows, indices 0 and 1. A second tap clears every mark and hides
        // delete again.
        myCards.findViewById(R.id.selectall).performClick();
        assertEquals(Arrays.asList(0, 1), myCards.selectedIndices);
        myCards.findViewById(R.id.selectall).performClick();
        assertTrue(myCards.selectedIndices.isEmpty());
        assertEquals(View.GONE, delete.getVisibility());

        grid.getChildAt(0).findViewById(R.id.selectionimg).performClick();
        delete.performClick();
        // With one card marked, the dialog uses the singular message. The negative button must
        // leave the file in place.
        answer(myCards.getString(R.string.g_do_you_want_to_delete_this_selected_card), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(second).exists());
        myCards.findViewById(R.id.selectall).performClick();
        delete.performClick();
        // With two cards marked, the plural message is shown. Confirming removes each image and
        // its edit-data folder.
        answer(myCards.getString(R.string.g_do_you_want_to_delete_this_selected_cards), DialogInterface.BUTTON_POSITIVE);
        for (String card : new String[]{first, second}) {
            assertFalse(new File(card).exists());
            assertFalse(editData(myCards, card).exists());
        }
        assertTrue(myCards.imagePaths.isEmpty());
        assertEquals(View.VISIBLE, myCards.findViewById(R.id.info_text).getVisibility());
    }

    @Test
    public void previewShowsSharesAndDeletesTheCard() throws Exception {
        String card = makeCard(startMain(), SHRADHANJALI);
        Activity preview = lastPreview;
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.imageShare)).getDrawable()).getBitmap();
        // Width is compared with the saved JPEG decoded from disk, so the Preview shows that
        // file's bitmap.
        assertEquals(BitmapFactory.decodeFile(card).getWidth(), shown.getWidth());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.editbtn).getVisibility());

        preview.findViewById(R.id.ps_share).performClick();
        // Share starts a chooser wrapping an ACTION_SEND whose stream is the card file's Uri.
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(Uri.fromFile(new File(card)), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Without its edit data a card is not offered for editing.
        File data = editData(preview, card);
        // The edit data is moved aside, and a fresh Preview is built from the same intent. It is
        // moved back so the later delete check covers the real folder.
        File away = new File(data.getPath() + "_away");
        assertTrue(data.renameTo(away));
        Activity noData = Robolectric.buildActivity(Preview_Screen.class, preview.getIntent()).setup().get();
        assertEquals(View.GONE, noData.findViewById(R.id.editbtn).getVisibility());
        assertTrue(away.renameTo(data));

        preview.findViewById(R.id.ps_delete).performClick();
        answer(preview.getString(R.string.g_do_you_want_to_delete_this_card), DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(card).exists());
        assertFalse(editData(preview, card).exists());
        // Deleting from Preview removes the image and its edit data, then shows the deleted toast.
        assertEquals(preview.getString(R.string.g_toast_deleted), ShadowToast.getTextOfLatestToast());
        // Preview then moves on to My cards, which shows the empty message because the only card
        // is gone.
        Activity myCards = AppStart.run(preview, 0.5);
        assertTrue(myCards instanceof My_Work_Screen);
        assertEquals(View.VISIBLE, myCards.findViewById(R.id.info_text).getVisibility());
    }

    @Test
    public void editRebuildsAShradhanjaliCardAndSavesItAgain() throws Exception {
        editAndSaveAgain(SHRADHANJALI);
    }

    @Test
    public void editRebuildsABesnuCardAndSavesItAgain() throws Exception {
        editAndSaveAgain(BESNU);
    }

    @Test
    public void editRebuildsAPanidholCardAndSavesItAgain() throws Exception {
        editAndSaveAgain(PANIDHOL);
    }

    @Test
    public void aReopenedBesnuCardKeepsItsDayTypesWhenTheTemplateChanges() throws Exception {
        Activity editor = openEditor(startMain(), BESNU);
        // Reads the text of Besnu text sticker 3 before saving, to compare with after the template
        // change.
        String message = BesnuCardTest.textSticker(editor, 3).getstring();
        save(editor, BESNU);
        CardDetails.besnuDayType = ""; // as after a restart of the app

        lastPreview.findViewById(R.id.editbtn).performClick();
        // Reopening from Preview rebuilds the editor from the saved edit data, not from the
        // cleared static.
        editor = AppStart.run(lastPreview, 2);
        editor.findViewById(R.id.bed_changeTemplet).performClick();
        Activity templates = AppStart.run(editor, 0.5);
        ((ViewGroup) templates.findViewById(R.id.thumbGridView)).getChildAt(3).findViewById(R.id.cardlayout).performClick();
        // The picked template is fed back to the editor as the template screen's result.
        BesnuCardTest.returnResult(editor, templates);
        AppStart.run(editor, 1);
        // Changing the template must keep the saved message of sticker 3.
        assertEquals(message, BesnuCardTest.textSticker(editor, 3).getstring());
    }

    @Test
    public void quotesReturnsTheTappedQuoteToTheEditorAndBackChangesNothing() throws Exception {
        Activity editor = openEditor(startMain(), SHRADHANJALI);
        TextView quote = findText(editor, CardDetails.quote);
        String[] quotes = editor.getResources().getStringArray(R.array.gujaratiQuote);
        // The colour the picker uses to mark the quote currently on the card.
        int marked = editor.getColor(R.color.purple_500);

        Activity picker = openQuotes(editor);
        RecyclerView list = picker.findViewById(R.id.quotes_list);
        assertEquals(quotes.length, list.getAdapter().getItemCount());
        TextView row = list.getChildAt(1).findViewById(R.id.quotestxt);
        assertEquals(quotes[1], row.getText().toString());
        // Guards the check below: picking row 1 must really change the card's quote.
        assertNotEquals(quotes[1], quote.getText().toString());
        // A quote that is not on the card is shown in black.
        assertEquals(Color.BLACK, row.getCurrentTextColor());
        list.getChildAt(1).findViewById(R.id.main_layout).performClick();
        // Tapping a row finishes the picker with a result, which is then delivered to the editor.
        returnResult(editor, picker);
        assertEquals(quotes[1], quote.getText().toString());

        picker = openQuotes(editor);
        list = picker.findViewById(R.id.quotes_list);
        // On reopening, row 1 (now on the card) is marked and row 0 stays black.
        assertEquals(marked, ((TextView) list.getChildAt(1).findViewById(R.id.quotestxt)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) list.getChildAt(0).findViewById(R.id.quotestxt)).getCurrentTextColor());
        // Back also finishes the picker; whatever result it leaves, the card's quote must not
        // change.
        picker.findViewById(R.id.qs_Back).performClick();
        returnResult(editor, picker);
        assertEquals(quotes[1], quote.getText().toString());
    }

    // ---- the card-type jobs, as a person does them ----

    /** Makes a card with a sticker, opens it again from Preview, checks the rebuilt editor, changes a colour and saves. */
    private void editAndSaveAgain(int[] type) throws Exception {
        Activity editor = openEditor(startMain(), type);
        // The add-sticker button opens the sticker list, and its first entry is added to the card.
        editor.findViewById(type[2]).performClick();
        AppStart.run(editor, 0.5);
        ((RecyclerView) editor.findViewById(type[3])).getChildAt(0).findViewById(R.id.llMain).performClick();
        // The rotate handle leaves a fractional angle; reopening reads it back in whole degrees.
        ArrayList<View> named = new ArrayList<>();
        // Finds the sticker showing the name typed into the form in openEditor.
        editor.findViewById(R.id.flEditor).findViewsWithText(named, "રમેશ", View.FIND_VIEWS_WITH_TEXT);
        stickerOf(editor, named.get(0)).setRotation(12.5f);
        String card = save(editor, type);
        // The JSON written beside the card is what reopening must rebuild.
        JSONObject saved = cardData(editor, card);

        Activity preview = lastPreview;
        assertEquals(View.VISIBLE, preview.findViewById(R.id.editbtn).getVisibility());
        preview.findViewById(R.id.editbtn).performClick();
        editor = AppStart.run(preview, 2);
        // Preview's edit button opens the editor that matches the card's type.
        assertEquals(type == SHRADHANJALI ? Shradhanjali_Editing_Screen.class : type == BESNU ? Besnu_Editing_Screen.class
                : Panidhol_Editing_Screen.class, editor.getClass());
        // Each saved text sticker must reappear with the same tag, colour, position and rotation.
        JSONArray texts = saved.getJSONArray("text_sticker_data");
        for (int i = 0; i < texts.length(); i++) {
            JSONObject text = texts.getJSONObject(i);
            TextView view = findText(editor, text.getString("text_text"));
            assertEquals(text.getInt("text_getteg"), view.getTag());
            // Colours are compared as "#" plus the lowercase hex of the ARGB int, e.g. opaque
            // black gives "#ff000000", so the saved form carries alpha too.
            assertEquals(text.getString("text_color"), "#" + Integer.toHexString(view.getCurrentTextColor()));
            // The position is read from the margins of the whole sticker, not of the TextView
            // inside it.
            ViewGroup.MarginLayoutParams place = (ViewGroup.MarginLayoutParams) stickerOf(editor, view).getLayoutParams();
            assertEquals(text.getInt("text_x"), place.leftMargin);
            assertEquals(text.getInt("text_y"), place.topMargin);
            // The saved rotation is cast to int before comparing with zero delta, e.g. 12.5
            // becomes 12.
            assertEquals((int) text.getDouble("text_rotation"), stickerOf(editor, view).getRotation(), 0);
        }
        // One image sticker was saved, and exactly one visible StickerView is rebuilt.
        assertEquals(1, saved.getJSONArray("image_sticker_data").length());
        assertEquals(1, countStickers(editor.findViewById(R.id.flEditor)));
        // The photo picked in the form is restored on reopening.
        assertNotNull(((ImageView) editor.findViewById(R.id.edit_user_photo)).getDrawable());

        // A tap on the slider colours the selected text sticker (the title, which the new sticker does not cover).
        TextView recoloured = findText(editor, texts.getJSONObject(0).getString("text_text"));
        // Tapping the sticker selects it, so the slider's colour goes to this text.
        stickerOf(editor, recoloured).performClick();
        View slider = editor.findViewById(type[4]);
        // A single ACTION_DOWN at x = 1, halfway down the slider, picks a colour near its start.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, slider.getHeight() / 2f, 0));
        String colour = "#" + Integer.toHexString(recoloured.getCurrentTextColor());
        assertNotEquals(texts.getJSONObject(0).getString("text_color"), colour);
        // The old JPEG bytes are kept to prove the second save rewrites the same file.
        byte[] oldJpeg = Files.readAllBytes(new File(card).toPath());

        // Saving a reopened card returns the same path with the updated toast, and no second file
        // is added to the folder.
        assertEquals(card, save(editor, type));
        assertEquals(editor.getString(R.string.g_toast_card_updated), ShadowToast.getTextOfLatestToast());
        assertEquals(1, new File(card).getParentFile().list().length);
        assertFalse(Arrays.equals(oldJpeg, Files.readAllBytes(new File(card).toPath())));
        JSONObject again = cardData(editor, card);
        // The new colour and the unchanged sticker counts reach the saved JSON.
        assertEquals(colour, again.getJSONArray("text_sticker_data").getJSONObject(0).getString("text_color"));
        assertEquals(texts.length(), again.getJSONArray("text_sticker_data").length());
        assertEquals(1, again.getJSONArray("image_sticker_data").length());
    }

    /** Main_Screen after the first start, with the language confirmed and the permissions allowed. */
    private static Activity startMain() throws Exception {
        // AppStart.start begins the app at the first start.
        Activity main = AppStart.start(5);
        // The first start unpacks the card data in the background, then asks for the language.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog().findViewById(R.id.okBtn) == null; i++) {
            // Polls in half steps, at most 50 times, until the language dialog with okBtn appears.
            AppStart.run(main, 0.5);
        }
        // Confirming the language reaches Main_Screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        // Granted up front, so later screens find these permissions already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return main;
    }

    /** Main_Screen -> the type's first template -> its form, filled in -> the editor. */
    private static Activity openEditor(Activity main, int[] type) throws Exception {
        main.findViewById(type[0]).performClick();
        Activity front = AppStart.run(main, 1);
        // The Panidhol template screen uses its own list and row ids; the other two types share
        // theirs.
        ViewGroup thumbs = front.findViewById(type == PANIDHOL ? R.id.recyclerView : R.id.thumbGridView);
        // The first template is always used.
        thumbs.getChildAt(0).findViewById(type == PANIDHOL ? R.id.mainLayout : R.id.cardlayout).performClick();
        front = AppStart.run(front, 1);

        // A 200 by 260 solid blue PNG in the cache stands in for a gallery photo.
        File png = new File(front.getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(200, 260, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        front.findViewById(R.id.galleryPicBtn).performClick();
        // The gallery request is intercepted, and the PNG's file Uri is returned as its OK result.
        Intent pick = shadowOf(front).getNextStartedActivityForResult().intent;
        shadowOf(front).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        type(front, R.id.ed_lakhnar_1_txt, "મહેશ");
        // Suffix shared by the form's field ids for this type, e.g. "bt" gives "ed_mrutakName_bt".
        String form = type == SHRADHANJALI ? "sds" : type == BESNU ? "bt" : "pds";
        type(front, id("ed_mrutakName_" + form), "રમેશ");
        type(front, id("swargwasDateTxt_" + form), "01/02/2024");
        type(front, id("ed_umarTxt_" + form), "80");
        type(front, id("ed_villageName_" + form), "ગામ");
        type(front, id("ed_address_" + form), "સરનામું");
        // The Shradhanjali form has no event date or times. The other two also need a date and a
        // start and end time, here 9:00 and 11:00.
        if (type == SHRADHANJALI) {
            front.findViewById(R.id.sds_Done).performClick();
        } else {
            type(front, type == BESNU ? R.id.besanuDateTxt : R.id.panidholDateTxt_pds, "05/02/2024");
            pickTime(front, R.id.starttimeBtn, 9);
            pickTime(front, R.id.endtimeBtn, 11);
            front.findViewById(type == BESNU ? R.id.abd_Done : R.id.pds_Done).performClick();
        }
        // The activity reached after the form is done is the editor.
        return AppStart.run(front, 2);
    }

    /** Makes a card from Main_Screen and returns its JPEG path. */
    private static String makeCard(Activity main, int[] type) throws Exception {
        return save(openEditor(main, type), type);
    }

    /** Taps the editor's save; returns the JPEG path that the Preview opened on. */
    private static String save(Activity editor, int[] type) throws Exception {
        editor.findViewById(type[1]).performClick();
        // Save writes the card and opens Preview. The path it opened on is returned, and the
        // Preview is kept for later steps.
        Activity preview = AppStart.run(editor, 3);
        assertTrue(preview instanceof Preview_Screen);
        lastPreview = preview;
        return preview.getIntent().getStringExtra("imagepath");
    }

    /** The Preview_Screen that the last save opened. */
    private static Activity lastPreview;

    /** From the last Preview: back to My cards, and back to Main_Screen. */
    private static Activity backToMain() throws Exception {
        // Two backs: Preview to My cards, then My cards to Main_Screen.
        return AppStart.run(pressBack(AppStart.run(pressBack(lastPreview), 1)), 1);
    }

    /**
     * Returns the activity so a back press can feed straight into AppStart.run.
     */
    private static Activity pressBack(Activity activity) {
        activity.onBackPressed();
        return activity;
    }

    private static Activity openQuotes(Activity editor) {
        editor.findViewById(R.id.qoutesBtn).performClick();
        // Keeps the editor's request, and removes the same start from the application's record of
        // started activities.
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The picker is built directly from the requested intent, so it is a separate activity the
        // test controls.
        Activity picker = Robolectric.buildActivity(Quotes_Screen.class, asked.intent).setup().get();
        lastAsked = asked.intent;
        return picker;
    }

    /**
     * The Quotes request intent, reused when its result is delivered back.
     */
    private static Intent lastAsked;

    /**
     * The picker must have finished. Its result code and intent are passed to the editor as the
     * answer to lastAsked.
     */
    private static void returnResult(Activity editor, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(lastAsked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Checks the latest dialog's message and presses one of its buttons. */
    private static void answer(String message, int button) {
        // The latest dialog must be an AlertDialog showing this exact message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        // Runs work the button click posted to the main looper before the caller checks files or
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Resolves an id from its name at run time; getIdentifier returns 0 when no id has that name.
     */
    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * Opens the button's time dialog, sets the hour with minute 0, and confirms.
     */
    private static void pickTime(Activity activity, int button, int hour) {
        activity.findViewById(button).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Maps a card JPEG to its edit-data folder: the name without ".jpg", filed under its type's
     * folder. A name starting with neither "shradhanjali" nor "besnu" is taken as Panidhol.
     */
    private static File editData(Activity activity, String card) {
        String name = new File(card).getName().replace(".jpg", "");
        String type = name.startsWith("shradhanjali") ? "Shradhanjali" : name.startsWith("besnu") ? "Besnu" : "Panidhol";
        return new File(activity.getFilesDir(), "EditData/Gujarati/" + type + "/" + name);
    }

    /**
     * Reads carddata.json from the card's edit-data folder as UTF-8.
     */
    private static JSONObject cardData(Activity activity, String card) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File(editData(activity, card), "carddata.json").toPath()), StandardCharsets.UTF_8));
    }

    /** The TextView on the card showing exactly this text. */
    private static TextView findText(Activity editor, String text) {
        // findViewsWithText matches contained text ignoring case, so only a view whose whole text
        // equals the given text is returned. An AssertionError is thrown when none does.
        ArrayList<View> found = new ArrayList<>();
        editor.findViewById(R.id.flEditor).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                return (TextView) view;
            }
        }
        throw new AssertionError("no text on the card: " + text);
    }

    /** The sticker (a direct child of the card) that holds the view. */
    private static View stickerOf(Activity editor, View view) {
        // Climbs from the view until its parent is flEditor; the view must lie inside flEditor.
        View card = editor.findViewById(R.id.flEditor);
        while (view.getParent() != card) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Counts only direct children of the card that are StickerViews and visible, so hidden
     * stickers are not counted.
     */
    private static int countStickers(ViewGroup card) {
        int count = 0;
        for (int i = 0; i < card.getChildCount(); i++) {
            if (card.getChildAt(i) instanceof app.helpers.StickerView && card.getChildAt(i).getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }
}
