/*
 * Drives the Besnu card through Robolectric the way a user would. openTemplates starts the app
 * with AppStart.start, answers the first-run language dialog, grants the media permissions and
 * taps Besnu. pickTemplate and fillForm then choose a thumbnail and fill the detail form through
 * the app's own keyboard and the system date and time pickers, and openEditor chains them to reach
 * Besnu_Editing_Screen. Each step advances the looper with AppStart.run so that requested
 * activities get built, and screens launched from the editor hand back their results through
 * returnResult. Assertions read the static CardDetails fields, sticker positions against the
 * layout tables, and the saved JPEG and JSON.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.helpers.CardDetails;
import app.helpers.StickerView;
import app.layout.CardLayouts;
import app.layout.LayoutTemplates;

/** The Besnu card from Main_Screen's button to a saved card, in Gujarati and in Hindi, as a user goes through it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BesnuCardTest {

    /**
     * The screens keep these values in static fields, which survive from one test to the next in
     * the same JVM. Resetting them makes each test start with the same type, editor flag, file
     * name, card position and photo, so a previous test's card position or photo cannot satisfy an
     * assertion here.
     */
    @Before
    public void resetStatics() {
        Besnu_Templete_Screen.selectedType = 1;
        Besnu_Editing_Screen.launchingEditor = false;
        Preview_Screen.currentFileName = "";
        CardDetails.cardPosition = -1;
        CardDetails.mainPhoto = null;
    }

    @Test
    public void templateTabsListTheirThumbnailsAndATapOpensTheForm() throws Exception {
        // Hindi is chosen, so the tab labels are the h_ strings and the thumbnails come from the
        // Hindi_Besnu_Thumb folder.
        Activity templates = openTemplates(true);
        String[] words = {"besnu", "telephonic", "sayukt"};
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3};
        int[] labels = {R.string.h_besnutab1, R.string.h_besnutab2, R.string.h_besnutab3};
        GridView grid = templates.findViewById(R.id.thumbGridView);
        // For each tab the label must match, the grid must refill within 0.3 s of looper time, and
        // all 10 adapter paths must follow word_0i. For example, t=1 and i=4 gives
        // ".../telephonic_04.png". The "_0" + i form only works because each tab has exactly 10
        // thumbnails.
        for (int t = 0; t < 3; t++) {
            assertEquals(templates.getString(labels[t]), text(templates, tabs[t]));
            templates.findViewById(tabs[t]).performClick();
            AppStart.run(templates, 0.3);
            // A drawable in the first cell shows the thumbnails were loaded, not only listed.
            assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.carddisplay)).getDrawable());
            List<String> paths = ((Besnu_Templete_Screen.CardThumbAdapter) grid.getAdapter()).paths;
            assertEquals(10, paths.size());
            for (int i = 0; i < 10; i++) {
                assertTrue(paths.get(i), paths.get(i).endsWith("/CardData/Hindi_Besnu_Thumb/" + words[t] + "_0" + i + ".png"));
            }
        }
        // Position 4 on the second tab records cardPosition 4 and selectedType 2, so selectedType
        // counts tabs from 1.
        Activity form = pickTemplate(templates, R.id.tab2, 4);
        assertTrue(form instanceof Besnu_Detail_Screen);
        assertEquals(4, CardDetails.cardPosition);
        assertEquals(2, Besnu_Templete_Screen.selectedType);
        // This type hides the address and piyar sections, which is why fillForm types into them
        // only when they are shown.
        assertEquals(View.GONE, form.findViewById(R.id.lin_addresstxt_ed).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.piyarpaksh_layout).getVisibility());
    }

    @Test
    public void detailFormHandsEveryEnteredValueToTheEditor() throws Exception {
        Activity form = pickTemplate(openTemplates(false), R.id.tab3, 1);
        fillForm(form, false);
        // The shown bitmap is kept so that it can later be matched pixel for pixel against
        // CardDetails.mainPhoto.
        Bitmap shown = ((BitmapDrawable) ((ImageView) form.findViewById(R.id.profile_image)).getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth()); // the 600x800 pick fits the screen, then is halved
        assertEquals(400, shown.getHeight());
        // This opens the relation list popup and picks its second row; that choice comes back as
        // CardDetails.relation.
        form.findViewById(R.id.sambandhSpinner_bt).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1);
        form.findViewById(R.id.ed_starttimetxt_am_pm).performClick(); // 04:00 PM becomes 04:00 AM
        // Relatives: three rows, then the first is deleted; piyar: three rows, then the first two.
        assertEquals(form.getString(R.string.g_lakhnar), text(form, R.id.lakhanar_3_Txt));
        // Two rows are added with names and mobiles, then row 1 (the name fillForm typed) is
        // deleted. The remaining rows move up: lakhnar1 and lakhnar2 hold the typed pairs and
        // lakhnar3 is empty, as the assertion further down shows.
        form.findViewById(R.id.add_button).performClick();
        type(form, R.id.ed_lakhnar_2_txt, "ખ");
        ((EditText) form.findViewById(R.id.ed_mobilen_2_number)).setText("9825011111");
        form.findViewById(R.id.add_button).performClick();
        type(form, R.id.ed_lakhnar_3_txt, "ગ");
        ((EditText) form.findViewById(R.id.ed_mobilen_3_number)).setText("9825022222");
        form.findViewById(R.id.lin_delete1).performClick();
        // fillForm typed a name into piyar row 1. Two more rows are added and filled, then the two
        // deletes leave only one name, handed on as piyar1Name with the other two empty.
        form.findViewById(R.id.add_piyar_button).performClick();
        form.findViewById(R.id.add_piyar_button).performClick();
        type(form, R.id.ed_piyar_2_txt, "છ");
        type(form, R.id.ed_piyar_3_txt, "જ");
        form.findViewById(R.id.lin_piyardelete1).performClick();
        form.findViewById(R.id.lin_piyardelete2).performClick();
        form.findViewById(R.id.abd_Done).performClick();

        // Done starts the editor, and 1.5 s lets it be built and laid out.
        Activity editor = AppStart.run(form, 1.5);
        assertTrue(textSticker(editor, 8).getstring().startsWith("ગ")); // the card shows each name once
        assertEquals("જ", textSticker(editor, 10).getstring());
        // The form name is entry 2 of the Gujarati form-name array, matching the third tab.
        assertEquals(form.getResources().getStringArray(R.array.g_besnu_formname_array)[2], CardDetails.formName);
        assertTrue(shown.sameAs(CardDetails.mainPhoto));
        assertEquals("માતુશ્રી", CardDetails.relation);
        assertEquals("મગન", CardDetails.mutakName);
        assertEquals("ગઢડા", CardDetails.village);
        assertEquals("કમલ", CardDetails.address);
        // DatePickerDialog months are 0-based and the app writes dates without padding. So
        // fillForm's (2026, 2, 5) arrives as 5/3/2026, and the age typed as text arrives
        // unchanged.
        assertEquals("5/3/2026 15/3/2026 72", CardDetails.swargvasDate + " " + CardDetails.besnuDate + " " + CardDetails.age);
        // Because of the AM toggle, the 24-hour common start is "4:0" and the end is "18:30".
        // Minutes and hours are not zero-padded in these fields, unlike the 12-hour display
        // strings.
        assertEquals("04:00 સવારે 4:0 06:30 સાંજે 18:30", CardDetails.besnuStartTime + " " + CardDetails.besnuDayType + " "
                + CardDetails.commonStartTime + " " + CardDetails.besnuEndTime + " " + CardDetails.dayTypeEnd + " " + CardDetails.commonEndTime);
        assertEquals("ખ 9825011111, ગ 9825022222, ", CardDetails.lakhnar1Name + " " + CardDetails.mobile1 + ", "
                + CardDetails.lakhnar2Name + " " + CardDetails.mobile2 + ", " + CardDetails.lakhnar3Name);
        assertEquals("જ,,", CardDetails.piyar1Name + "," + CardDetails.piyar2Name + "," + CardDetails.piyar3Name);
    }

    /**
     * Each Done press must toast the first missing or invalid field and leave the form open.
     * Filling that one field moves the check on to the next, so the order of the steps here is the
     * order of the app's checks.
     */
    @Test
    public void doneChecksTheFormInOrder() throws Exception {
        Activity form = pickTemplate(openTemplates(true), R.id.tab3, 0);
        assertDoneSays(form, R.string.h_toast_selectphoto);
        pickPhoto(form);
        assertDoneSays(form, R.string.h_toast_enter_mrutak_name);
        type(form, R.id.ed_mrutakName_bt, "म");
        assertDoneSays(form, R.string.h_toast_enter_swargvas_date);
        ((EditText) form.findViewById(R.id.swargwasDateTxt_bt)).setText("31/2/2026");
        assertDoneSays(form, R.string.h_toast_enter_valid_swargvas_date);
        pickDate(form, R.id.swargwassDatePicker_bt, 2026, 1, 28);
        assertDoneSays(form, R.string.h_toast_enter_besnu_date);
        ((EditText) form.findViewById(R.id.besanuDateTxt)).setText("3-3-2026");
        assertDoneSays(form, R.string.h_toast_enter_valid_besanu_date);
        pickDate(form, R.id.besnuDatePicker, 2026, 2, 3);
        assertDoneSays(form, R.string.h_toast_enter_village_name);
        type(form, R.id.ed_villageName_bt, "ग");
        assertDoneSays(form, R.string.h_toast_enter_age);
        ((EditText) form.findViewById(R.id.ed_umarTxt_bt)).setText("80");
        assertDoneSays(form, R.string.h_toast_enter_start_time);
        ((EditText) form.findViewById(R.id.ed_starttimetxt)).setText("13:75");
        assertDoneSays(form, R.string.h_toast_enter_valid_start_time);
        pickTime(form, R.id.starttimeBtn, 18, 0);
        assertDoneSays(form, R.string.h_toast_enter_end_time);
        ((EditText) form.findViewById(R.id.ed_endtimetxt)).setText("10:60");
        assertDoneSays(form, R.string.h_toast_enter_valid_end_time);
        pickTime(form, R.id.endtimeBtn, 17, 0); // warns at once that the end is not after the start
        assertEquals(form.getString(R.string.h_toast_mustbe_besnastarttime_morethan_endtime), ShadowToast.getTextOfLatestToast());
        // The end-before-start condition does not block the address, relative and piyar checks.
        // The time order is rechecked only after them, at the later Done press.
        assertDoneSays(form, R.string.h_toast_enter_address);
        type(form, R.id.ed_address_bt, "क");
        assertDoneSays(form, R.string.h_toast_enter_li_name);
        type(form, R.id.ed_lakhnar_1_txt, "भ");
        assertDoneSays(form, R.string.h_toast_enter_piyarpaksh_li_name);
        type(form, R.id.ed_piyar_1_txt, "च");
        assertDoneSays(form, R.string.h_toast_mustbe_besnastarttime_morethan_endtime);
        // An end of 19:00 after the 18:00 start clears the last check, so Done opens the editor.
        pickTime(form, R.id.endtimeBtn, 19, 0);
        form.findViewById(R.id.abd_Done).performClick();
        assertTrue(AppStart.run(form, 1.5) instanceof Besnu_Editing_Screen);
    }

    @Test
    public void editorDrawsTheCardAndEditsATextSticker() throws Exception {
        // Gujarati, first tab, position 2: the card image must equal the unpacked besnu_02.png,
        // and the photo view must show CardDetails.mainPhoto.
        Activity editor = openEditor(false, R.id.tab1, 2);
        ImageView card = editor.findViewById(R.id.cardImg);
        File template = new File(editor.getFilesDir(), "CardData/Guj_Besnu_Card/besnu_02.png");
        assertTrue(((BitmapDrawable) card.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile(template.getPath())));
        assertTrue(CardDetails.mainPhoto.sameAs(((BitmapDrawable) ((ImageView) editor.findViewById(R.id.edit_user_photo)).getDrawable()).getBitmap()));
        Besnu_Editing_Screen.TextStickerView name = textSticker(editor, 1);
        assertEquals("સ્વ. મગન", name.getstring());
        // Gujarati cards are placed by CardLayouts tables; the Hindi test further down uses
        // LayoutTemplates.
        assertPlaced(editor, name, CardLayouts.getLayout(2), "mrutakname");
        assertTrue(textSticker(editor, 2).getstring().contains("(ગામ : ગઢડા)"));
        assertEquals("ભરત", textSticker(editor, 7).getstring());

        touch(name.textView); // selects it: its controls show
        assertEquals(View.VISIBLE, name.findViewById(R.id.rotate).getVisibility());
        name.findViewById(R.id.close).performClick(); // opens the colour panel
        View slider = editor.findViewById(R.id.bed_colorSlider);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.bed_textEditLay).getVisibility());
        // Letting the panel lay out gives the slider a real width before a point on it is
        // computed.
        AppStart.run(editor, 0.2);
        // The x coordinate is the middle of the fourth colour band: left padding plus the inner
        // width times 3.5 over the colour count. With N colours, band 3 spans 3/N to 4/N, so
        // colour index 3 is expected.
        float x = slider.getPaddingLeft() + (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight()) * 3.5f
                / editor.getResources().getStringArray(R.array.fontcolor).length;
        touchAt(slider, x, slider.getHeight() / 2f);
        assertEquals(Color.parseColor(editor.getResources().getStringArray(R.array.fontcolor)[3]), name.getCurrentTextColor());

        Besnu_Editing_Screen.TextStickerView message = textSticker(editor, 3);
        touch(message.textView);
        // The edit button opens the text dialog filled with the sticker's current string.
        message.findViewById(R.id.edit_text).performClick();
        assertEquals(message.getstring(), text(editor, R.id.addtext_d_txt));
        // Field 0 means no tap, because the dialog's field already has the keyboard. "Space" and
        // then the letter append " ક" to the text.
        type(editor, 0, "Space", "ક");
        editor.findViewById(R.id.done_txt_btn).performClick();
        assertTrue(message.getstring(), message.getstring().endsWith(" ક"));

        // Text editing mutes the music stream; it is unmuted while the editor is paused, and muted again on its return.
        AudioManager audio = editor.getSystemService(AudioManager.class);
        // The sequence is muted while editing, unmuted when paused, and muted again when resumed.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(editor);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void editorAddsMovesFlipsAndDeletesImageStickersAndAsksBeforeLeaving() throws Exception {
        // The new sticker is taken as the card area's last child, and its bitmap must equal the
        // second file of the sorted Sticker folder. This ties list position 1 to name order.
        Activity editor = openEditor(false, R.id.tab1, 0);
        ViewGroup cardArea = editor.findViewById(R.id.flEditor);
        editor.findViewById(R.id.bed_addstickerBtn).performClick();
        AppStart.run(editor, 0.3);
        RecyclerView list = editor.findViewById(R.id.bed_sticker_list);
        list.getChildAt(1).findViewById(R.id.llMain).performClick();
        StickerView sticker = (StickerView) cardArea.getChildAt(cardArea.getChildCount() - 1);
        File[] files = new File(editor.getFilesDir(), "CardData/Sticker").listFiles();
        Arrays.sort(files);
        assertTrue(sticker.getStickerbitmap().sameAs(BitmapFactory.decodeFile(files[1].getPath())));
        RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
        int left = at.leftMargin, top = at.topMargin;
        long t = SystemClock.uptimeMillis();
        // The drag from (100,100) to (140,160) has to move the layout margins by exactly 40 and
        // 60, one pixel per pixel of finger travel.
        sticker.stickerImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        sticker.stickerImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 140, 160, 0));
        sticker.stickerImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 140, 160, 0));
        assertEquals(left + 40, at.leftMargin);
        assertEquals(top + 60, at.topMargin);
        // Flip mirrors the image horizontally through scaleX -1. Close removes the sticker view
        // from the card area, so its index becomes -1.
        sticker.flipButton.performClick();
        assertEquals(-1f, sticker.stickerImage.getScaleX(), 0);
        sticker.closeButton.performClick();
        assertEquals(-1, cardArea.indexOfChild(sticker));

        // Back asks before leaving. The negative button keeps the editor, and the positive one
        // finishes it after the looper runs.
        editor.findViewById(R.id.bes_Back).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.g_do_you_want_to_back_without_save_card), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.bes_Back).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editorTakesAQuoteAnotherTemplateAndChangedDetails() throws Exception {
        Activity editor = openEditor(true, R.id.tab1, 0);
        // The quote button starts Quotes_Screen. Tapping row 2 finishes it with a result that the
        // editor receives through returnResult, and the quote sticker (detail 4) then shows that
        // row's text.
        editor.findViewById(R.id.bed_qoutesBtn).performClick();
        Activity quotes = AppStart.run(editor, 0.5);
        assertTrue(quotes instanceof Quotes_Screen);
        RecyclerView quoteList = quotes.findViewById(R.id.quotes_list);
        quoteList.getChildAt(2).findViewById(R.id.main_layout).performClick();
        returnResult(editor, quotes);
        assertEquals(CardDetails.quote, textSticker(editor, 4).getstring());
        assertEquals(((TextView) quoteList.getChildAt(2).findViewById(R.id.quotestxt)).getText().toString(), CardDetails.quote);

        // The template screen opened from the editor hides its tab bar. Picking position 3 redraws
        // the card from Hindi besnu_03.png and re-places the name by LayoutTemplates entry 3.
        editor.findViewById(R.id.bed_changeTemplet).performClick();
        Activity templates = AppStart.run(editor, 0.5);
        assertEquals(View.GONE, templates.findViewById(R.id.tabview).getVisibility());
        ((GridView) templates.findViewById(R.id.thumbGridView)).getChildAt(3).findViewById(R.id.cardlayout).performClick();
        returnResult(editor, templates);
        AppStart.run(editor, 1);
        File template = new File(editor.getFilesDir(), "CardData/Hindi_Besnu_Card/besnu_03.png");
        ImageView card = editor.findViewById(R.id.cardImg);
        assertTrue(((BitmapDrawable) card.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile(template.getPath())));
        assertPlaced(editor, textSticker(editor, 1), LayoutTemplates.getLayout(3), "mrutakname");

        // The details form comes back pre-filled, and the typed letter is appended to the name.
        // Once the result is applied, the name sticker is rebuilt with its prefix and
        // launchingEditor is back to false.
        editor.findViewById(R.id.bed_changeDetailBtn).performClick();
        Activity form = AppStart.run(editor, 0.5);
        assertEquals("मगन", text(form, R.id.ed_mrutakName_bt));
        type(form, R.id.ed_mrutakName_bt, "क");
        form.findViewById(R.id.abd_Done).performClick();
        returnResult(editor, form);
        AppStart.run(editor, 1);
        assertEquals("स्व. मगनक", textSticker(editor, 1).getstring());
        assertFalse(Besnu_Editing_Screen.launchingEditor);
    }

    @Test
    public void savedCardGoesToMediaDirEditDataAndPreview() throws Exception {
        // Hindi, second tab, position 1, with the first sticker added, so the saved data includes
        // an image sticker.
        Activity editor = openEditor(true, R.id.tab2, 1);
        editor.findViewById(R.id.bed_addstickerBtn).performClick();
        AppStart.run(editor, 0.3);
        ((RecyclerView) editor.findViewById(R.id.bed_sticker_list)).getChildAt(0).findViewById(R.id.llMain).performClick();
        editor.findViewById(R.id.bed_done).performClick();
        // Done saves the card and opens Preview_Screen. The 3 s allow the JPEG and edit data to be
        // written.
        Activity preview = AppStart.run(editor, 3);
        assertTrue(preview instanceof Preview_Screen);
        assertEquals(editor.getString(R.string.h_toast_card_saved), ShadowToast.getTextOfLatestToast());
        File jpeg = new File(preview.getIntent().getStringExtra("imagepath"));
        // The JPEG path comes from the preview's "imagepath" extra, and its folder is the first
        // external media dir plus app name/Hindi/Besnu.
        assertEquals(new File(editor.getExternalMediaDirs()[0], editor.getString(R.string.app_name) + "/Hindi/Besnu"), jpeg.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(jpeg.getPath());
        assertTrue(saved.getWidth() > 600);
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.imageShare)).getDrawable()).getBitmap();
        assertEquals(saved.getWidth() + "x" + saved.getHeight(), shown.getWidth() + "x" + shown.getHeight());
        // The edit data sits in a folder named after the JPEG without ".jpg". Its JSON records
        // card_position 1 and besnu_selectedoption 2 (the second tab), and text sticker index 1 is
        // the name.
        File data = new File(editor.getFilesDir(), "EditData/Hindi/Besnu/" + jpeg.getName().replace(".jpg", ""));
        JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(data, "carddata.json").toPath()), "UTF-8"));
        assertEquals("मगन गढडा 1 2", json.getString("MutakNameStr") + " " + json.getString("VillageStr") + " "
                + json.getString("card_position") + " " + json.getString("besnu_selectedoption"));
        assertEquals("स्व. मगन", json.getJSONArray("text_sticker_data").getJSONObject(1).getString("text_text"));
        assertTrue(new File(data, "mainimage.png").isFile());
        assertTrue(new File(json.getJSONArray("image_sticker_data").getJSONObject(0).getString("image_path")).isFile());
        // The JPEG is copied under target so that the saved card can be looked at after the run.
        Files.copy(jpeg.toPath(), new File("target/besnu-saved-hindi.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Starts the app, picks the language in the first-run dialog and taps Besnu; returns the template screen. */
    static Activity openTemplates(boolean hindi) throws Exception {
        // The language dialog appears only after the CardData unpack. The loop waits up to 20
        // half-second steps for its OK button before answering.
        Activity main = AppStart.start(5);
        for (int i = 0; i < 20 && ShadowDialog.getLatestDialog().findViewById(R.id.okBtn) == null; i++) {
            AppStart.run(main, 0.5); // the CardData unpack runs on a background thread; on a busy machine it takes longer
        }
        ShadowDialog.getLatestDialog().findViewById(hindi ? R.id.hindi_langlyt : R.id.guj_langlyt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        // The permissions are granted before tapping Besnu so the button opens the templates
        // straight away instead of raising the system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_MEDIA_IMAGES);
        main.findViewById(R.id.besanuBtn).performClick();
        return AppStart.run(main, 1);
    }

    /**
     * Half a second of looper time, after 0.3 s for the grid to refill, lets the tapped cell start
     * and build the detail form.
     */
    static Activity pickTemplate(Activity templates, int tab, int position) throws Exception {
        templates.findViewById(tab).performClick();
        AppStart.run(templates, 0.3);
        ((GridView) templates.findViewById(R.id.thumbGridView)).getChildAt(position).findViewById(R.id.cardlayout).performClick();
        return AppStart.run(templates, 0.5);
    }

    /**
     * This composes the language choice, template pick and full form, then presses Done and
     * returns whatever is in front after 1.5 s, normally the editor.
     */
    static Activity openEditor(boolean hindi, int tab, int position) throws Exception {
        Activity form = pickTemplate(openTemplates(hindi), tab, position);
        fillForm(form, hindi);
        form.findViewById(R.id.abd_Done).performClick();
        return AppStart.run(form, 1.5);
    }

    /** Fills every field the template shows: photo, names through the app's keyboard, dates and times from the pickers. */
    static void fillForm(Activity form, boolean hindi) throws Exception {
        // Each space-separated token is one key label, so "↑" is pressed as its own key between
        // letters. Address and piyar are typed only when shown, because some templates hide them.
        // Months are 0-based, so 2 is March, and times are given in 24-hour form.
        pickPhoto(form);
        type(form, R.id.ed_mrutakName_bt, hindi ? "म ग न" : "મ ગ ન");
        type(form, R.id.ed_villageName_bt, hindi ? "ग ढ ड डा" : "ગ ઢ ડ ડા");
        if (form.findViewById(R.id.ed_address_bt).isShown()) type(form, R.id.ed_address_bt, hindi ? "क म ↑ ल" : "ક મ ↑ લ");
        type(form, R.id.ed_lakhnar_1_txt, hindi ? "भ ↑ र ↑ त" : "ભ ↑ ર ↑ ત");
        if (form.findViewById(R.id.ed_piyar_1_txt).isShown()) type(form, R.id.ed_piyar_1_txt, hindi ? "च" : "ચ");
        pickDate(form, R.id.swargwassDatePicker_bt, 2026, 2, 5);
        pickDate(form, R.id.besnuDatePicker, 2026, 2, 15);
        ((EditText) form.findViewById(R.id.ed_umarTxt_bt)).setText("72");
        pickTime(form, R.id.starttimeBtn, 16, 0);
        pickTime(form, R.id.endtimeBtn, 18, 30);
    }

    /** Puts a photo in the device's gallery, taps the gallery button and answers the ACTION_PICK with it. */
    static void pickPhoto(Activity form) throws Exception {
        // The app must ask for ACTION_PICK for a result. The test stores a 600x800 solid-colour
        // JPEG in MediaStore and returns its uri as the result data, as a gallery app would.
        form.findViewById(R.id.galleryPicBtn).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Bitmap photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.rgb(70, 130, 180));
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = form.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (OutputStream out = form.getContentResolver().openOutputStream(uri)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * The date is set on the dialog and OK is pressed, then the main looper is idled so that work
     * posted by the date callback runs before the caller checks.
     */
    static void pickDate(Activity form, int button, int year, int month, int day) {
        form.findViewById(button).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This works like pickDate, but for the TimePickerDialog, with the hour in 24-hour form.
     */
    static void pickTime(Activity form, int button, int hour, int minute) {
        form.findViewById(button).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the field (0: none), then the keys of the app's keyboard with these space-separated labels ("Space" for a space). */
    static void type(Activity activity, int field, String... labels) {
        // After the labels are joined and split on spaces, ("Space", "ક") and "म ग न" both become
        // single key labels. The last key whose label matches wins. The tap goes to the key's
        // centre, offset by the keyboard's padding, and a missing label fails the test.
        if (field != 0) touch(activity.findViewById(field));
        KeyboardView keyboard = activity.findViewById(R.id.keyboardView);
        for (String label : String.join(" ", labels).split(" ")) {
            Keyboard.Key key = null;
            for (Keyboard.Key k : keyboard.getKeyboard().getKeys()) {
                if (k.label != null && label.contentEquals(k.label)) key = k;
            }
            assertNotNull("no key " + label, key);
            touchAt(keyboard, keyboard.getPaddingLeft() + key.x + key.width / 2f, keyboard.getPaddingTop() + key.y + key.height / 2f);
        }
    }

    /** A tap near the view's right end (in a field: after its text). */
    static void touch(View view) {
        // The touch lands 5 px from the right edge and at half height.
        touchAt(view, view.getWidth() - 5, view.getHeight() / 2f);
    }

    static void touchAt(View view, float x, float y) {
        // Both events share the same down time and point, 30 ms apart, so the view sees a tap with
        // no movement.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A failed check must only toast, and the form must not start finishing.
     */
    static void assertDoneSays(Activity form, int message) {
        form.findViewById(R.id.abd_Done).performClick();
        assertEquals(form.getString(message), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** The text sticker that shows the given detail (1 name, 2 date line, 3 message, 4 quote, 7 first relative). */
    static Besnu_Editing_Screen.TextStickerView textSticker(Activity editor, int detail) {
        // This returns the first TextStickerView in the card area whose detail index matches, and
        // fails when none does.
        ViewGroup cardArea = editor.findViewById(R.id.flEditor);
        for (int i = 0; i < cardArea.getChildCount(); i++) {
            View child = cardArea.getChildAt(i);
            if (child instanceof Besnu_Editing_Screen.TextStickerView && ((Besnu_Editing_Screen.TextStickerView) child).getDetailIndex() == detail) {
                return (Besnu_Editing_Screen.TextStickerView) child;
            }
        }
        throw new AssertionError("no text sticker " + detail);
    }

    /** The sticker sits where the layout table puts it, scaled from 720x1000 to the card area. */
    static void assertPlaced(Activity editor, View sticker, HashMap<String, Integer> layout, String name) {
        // Layout values are given on a 720x1000 card. For example, x 360 on a card area 540 px
        // wide gives 360*540/720 = 270 as the left margin, using integer division. Only the width
        // is checked, not the height.
        View cardArea = editor.findViewById(R.id.flEditor);
        RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
        assertEquals(layout.get("x_" + name) * cardArea.getWidth() / 720, at.leftMargin);
        assertEquals(layout.get("y_" + name) * cardArea.getHeight() / 1000, at.topMargin);
        assertEquals(layout.get("w_" + name) * cardArea.getWidth() / 720, at.width);
    }

    /** Hands the finished screen's result to the editor that launched it, as the system does. */
    static void returnResult(Activity editor, Activity child) {
        // The child must already be finishing. The editor's next started-for-result intent is
        // taken and consumed, and the child's code and intent are delivered against it, so calls
        // must follow launch order.
        assertTrue(child.isFinishing());
        Intent launched = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(launched, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
