/*
 * Text fields open either the in-app keyboard or, for age and mobiles, the system keyboard. The
 * in-app keyboard shows native Gujarati or Hindi pages, or English pages whose current Latin word
 * is sent to a transliteration service and offered back as candidates on a strip. The static flags
 * at the top are shared with the keyboard view, which reads them while drawing, and the
 * KeyActionListener bound to the touched field turns key codes into edits. Gallery photos and
 * recognized speech arrive through onActivityResult, and onDone checks the form before writing
 * CardDetails.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torvelix.shradhanjalidigitalcardmaker.Other.CustomKeyboard.MyKeyboardView;

import org.angmarch.views.NiceSpinner;
import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import app.helpers.AppUtils;
import app.helpers.CardDetails;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form for the Shradhanjali card details. Done copies the form into the CardDetails fields that
 * Shradhanjali_Editing_Screen reads, then opens the editor, or returns RESULT_OK when the editor
 * opened this screen (Shradhanjali_Editing_Screen.launchingDetail).
 */
@SuppressLint("SetTextI18n")
public class Shradhanjali_Detail_Screen extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    // Read by MyKeyboardView.onDraw to pick the shift key backgrounds.
    public static boolean shiftEnabled = false;
    /**
     * True while the English, transliterating pages are up; the two language buttons set it, and
     * it is reset to native each time the screen is created.
     */
    public static boolean englishKeyboardActive = false;
    public static boolean transliterationActive = false;
    /**
     * English page state (0, 1 or 2), moved by the -106/-107 keys; showCustomKeyboard sets it to 1
     * when the English keyboard opens.
     */
    public static int keyboardLayerState = 0;

    /**
     * Set once in onCreate from the saved language; it selects Gujarati or Hindi strings, spinner
     * arrays, keyboard XMLs, speech language and transliteration target.
     */
    boolean gujarati;
    ImageView profileImage;
    NiceSpinner formNameSpinner, relationSpinner;
    EditText nameEdit, swargvasDateEdit, ageEdit, villageEdit, uttarKriyaDateEdit, uttarKriyaTimeEdit, addressEdit;
    /**
     * Index 0, 1 or 2 means the same row in these arrays; rows 1 and 2 are shown by the add button
     * and hidden by their delete buttons, and nothing here hides row 0.
     */
    EditText[] lakhnarEdits = new EditText[3];
    EditText[] mobileEdits = new EditText[3];
    LinearLayout[] lakhnarRows = new LinearLayout[3];
    ImageView addButton;
    RelativeLayout keyboardLayout;
    MyKeyboardView keyboardView;
    TextView nativeKeyboardButton, englishKeyboardButton;
    /**
     * The field last touched; voice input and suggestion taps edit it, and voice results are
     * dropped while it is null.
     */
    EditText activeEditText;
    RelativeLayout suggestionBar;
    View suggestionStrip;
    TextView suggestionHint;
    TextView[] suggestionKeys = new TextView[8];
    /**
     * The Latin word typed since the last space, line break or suggestion; it is sent for transliteration.
     */
    String typedWord = "";
    /**
     * The candidates of the last answer, or null before any (space and enter take the first one).
     */
    ArrayList<String> suggestions;
    /**
     * One client serves every suggestion request.
     */
    OkHttpClient httpClient = new OkHttpClient();
    /**
     * The photo kept for the card; null until a gallery pick succeeds, unless the editor opened
     * this screen with CardDetails.mainImage set.
     */
    Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shradhanjali_detail_screen);
        new AppUtils(this);
        gujarati = AppUtils.getSelectedLanguage().equalsIgnoreCase("guj");
        // The keyboard opens on the native layout.
        englishKeyboardActive = false;
        transliterationActive = false;
        shiftEnabled = false;

        profileImage = findViewById(R.id.profile_image);
        formNameSpinner = findViewById(R.id.formNameSpinner_sds);
        relationSpinner = findViewById(R.id.sambandhSpinner_sds);
        nameEdit = findViewById(R.id.ed_mrutakName_sds);
        swargvasDateEdit = findViewById(R.id.swargwasDateTxt_sds);
        ageEdit = findViewById(R.id.ed_umarTxt_sds);
        villageEdit = findViewById(R.id.ed_villageName_sds);
        uttarKriyaDateEdit = findViewById(R.id.uttarKriyaDateTxt_sds);
        uttarKriyaTimeEdit = findViewById(R.id.uttarKriyaTimeTxt_sds);
        addressEdit = findViewById(R.id.ed_address_sds);
        lakhnarRows[0] = findViewById(R.id.lin_Lakhnar1_sds);
        lakhnarRows[1] = findViewById(R.id.lin_Lakhnar2_sds);
        lakhnarRows[2] = findViewById(R.id.lin_Lakhnar3_sds);
        lakhnarEdits[0] = findViewById(R.id.ed_lakhnar_1_txt);
        lakhnarEdits[1] = findViewById(R.id.ed_lakhnar_2_txt);
        lakhnarEdits[2] = findViewById(R.id.ed_lakhnar_3_txt);
        mobileEdits[0] = findViewById(R.id.ed_mobile_1_number);
        mobileEdits[1] = findViewById(R.id.ed_mobilen_2_number);
        mobileEdits[2] = findViewById(R.id.ed_mobilen_3_number);
        addButton = findViewById(R.id.add_button);
        keyboardLayout = findViewById(R.id.keyboardView_layout);
        keyboardView = findViewById(R.id.keyboardView);
        nativeKeyboardButton = findViewById(R.id.langauge_keyboard);
        englishKeyboardButton = findViewById(R.id.english_language_keyboard);
        suggestionBar = findViewById(R.id.suggestion_strip);
        suggestionStrip = findViewById(R.id.suggestion_strip_hor);
        suggestionHint = findViewById(R.id.suggestiontext);
        int[] keyIds = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7};
        for (int i = 0; i < keyIds.length; i++) {
            TextView key = suggestionKeys[i] = findViewById(keyIds[i]);
            // A tapped suggestion replaces the word before the cursor and adds a space.
            key.setOnClickListener(v -> replaceWord(key.getText().toString(), " "));
        }

        for (int id : new int[]{R.id.sds_Back, R.id.sds_Done, R.id.galleryPicBtn, R.id.swargwasDateTxt_sds,
                R.id.uttarKriyaDateTxt_sds, R.id.uttarKriyaTimeTxt_sds, R.id.add_button, R.id.lin_delete2,
                R.id.lin_delete3, R.id.langauge_keyboard, R.id.english_language_keyboard, R.id.main_voice_btn}) {
            findViewById(id).setOnClickListener(this);
        }
        // These fields take the in-app keyboard only.
        for (EditText edit : new EditText[]{nameEdit, villageEdit, addressEdit, lakhnarEdits[0], lakhnarEdits[1], lakhnarEdits[2]}) {
            // The system keyboard is kept from opening on focus; onTouch opens the in-app one
            // instead.
            edit.setShowSoftInputOnFocus(false);
            edit.setOnTouchListener(this);
        }
        // The system keyboard fields close the in-app one.
        for (EditText edit : new EditText[]{ageEdit, mobileEdits[0], mobileEdits[1], mobileEdits[2]}) {
            // For these fields the touch listener only records the field as active and closes the
            // in-app keyboard.
            edit.setOnTouchListener(this);
        }

        setLabel(R.id.formnameTxt_sds, "formname");
        setLabel(R.id.sambandhTxt_sds, "sambandh");
        setLabel(R.id.mrutakNameTxt_sds, "mrutakname");
        setLabel(R.id.SwargvasDate_sds, "swargvasDate");
        setLabel(R.id.umarTxt_sds, "umar");
        setLabel(R.id.vilageNameTxt_sds, "vilagename");
        setLabel(R.id.uttarKriyaTxt_sds, "uttarkriya");
        setLabel(R.id.addressTxt_sds, "address");
        setLabel(R.id.lakhanar_Txt_sds, "lakhnar");
        swargvasDateEdit.setHint(text("swargvasDatehint"));
        uttarKriyaDateEdit.setHint(text("uttarkriyaDatehint"));
        uttarKriyaTimeEdit.setHint("hh:mm");
        for (int i = 0; i < 3; i++) {
            lakhnarEdits[i].setHint(text("lakhnar"));
            mobileEdits[i].setHint(text("mobilenumber") + " " + text("optinal"));
        }
        // Spinner entries come from string arrays chosen by language; onDone stores both the
        // chosen text and its index.
        formNameSpinner.attachDataSource(Arrays.asList(getResources().getStringArray(gujarati ? R.array.g_formname_array : R.array.h_formname_array)));
        relationSpinner.attachDataSource(Arrays.asList(getResources().getStringArray(gujarati ? R.array.g_sambandh_array : R.array.h_sambandh_array)));
        nativeKeyboardButton.setText(gujarati ? "GUJ" : "HIN");
        englishKeyboardButton.setText("ENG");

        // When the editor opened this screen, the form is refilled from CardDetails, so Done
        // writes back the same values unless they are edited.
        if (Shradhanjali_Editing_Screen.launchingDetail) {
            photo = CardDetails.mainImage;
            profileImage.setImageBitmap(photo);
            formNameSpinner.setSelectedIndex(CardDetails.formNamePosition);
            relationSpinner.setSelectedIndex(CardDetails.relationPosition);
            nameEdit.setText(CardDetails.mutakName);
            swargvasDateEdit.setText(CardDetails.swargvasDate);
            ageEdit.setText(CardDetails.age);
            villageEdit.setText(CardDetails.village);
            uttarKriyaDateEdit.setText(CardDetails.uttarKriyaDate);
            uttarKriyaTimeEdit.setText(CardDetails.uttarKriyaTime);
            addressEdit.setText(CardDetails.address);
            String[] names = {CardDetails.lakhnar1Name, CardDetails.lakhnar2Name, CardDetails.lakhnar3Name};
            String[] mobiles = {CardDetails.mobile1, CardDetails.mobile2, CardDetails.mobile3};
            for (int i = 0; i < 3; i++) {
                lakhnarEdits[i].setText(names[i]);
                mobileEdits[i].setText(mobiles[i]);
                // Rows 1 and 2 appear only for a stored name; because onDone packs names to the
                // front, a card with two names reopens with rows 0 and 1.
                if (i > 0 && !names[i].isEmpty()) {
                    lakhnarRows[i].setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs after the rows are restored, so the add button hides when both extra rows came
        // back.
        updateAddButton();
    }

    /**
     * Gujarati strings are named g_<name>, Hindi ones h_<name>.
     */
    private String text(String name) {
        // Looks the string up by name at run time; a name with no such resource gives id 0, and
        // getString then throws Resources.NotFoundException.
        return getString(getResources().getIdentifier((gujarati ? "g_" : "h_") + name, "string", getPackageName()));
    }

    private void setLabel(int viewId, String name) {
        ((TextView) findViewById(viewId)).setText(text(name));
    }

    private void updateAddButton() {
        // The add button stays until rows 1 and 2 are both visible.
        boolean allShown = lakhnarRows[1].getVisibility() == View.VISIBLE && lakhnarRows[2].getVisibility() == View.VISIBLE;
        addButton.setVisibility(allShown ? View.GONE : View.VISIBLE);
    }

    private void removeLakhnarRow(int row) {
        // A removed row is cleared as well as hidden, because onDone packs every non-empty name
        // whatever the row's visibility.
        lakhnarEdits[row].setText("");
        mobileEdits[row].setText("");
        lakhnarRows[row].setVisibility(View.GONE);
        updateAddButton();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every click except the two language buttons and the voice button closes the in-app
        // keyboard, so switching layout or speaking keeps it open.
        if (id != R.id.langauge_keyboard && id != R.id.english_language_keyboard && id != R.id.main_voice_btn) {
            keyboardLayout.setVisibility(View.GONE);
        }
        Calendar now = Calendar.getInstance();
        if (id == R.id.sds_Back) {
            onBackPressed();
        } else if (id == R.id.galleryPicBtn) {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            // The pick comes back in onActivityResult under request code 1002.
            startActivityForResult(pick, 1002);
        } else if (id == R.id.swargwasDateTxt_sds) {
            // Picker months count from 0, hence month + 1: day 5 with month index 2 becomes "5/3/"
            // followed by the year, with neither part zero-padded.
            DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day)
                    -> swargvasDateEdit.setText(day + "/" + (month + 1) + "/" + year),
                    now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            // The death date cannot be later than today.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.show();
        } else if (id == R.id.uttarKriyaDateTxt_sds) {
            DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day)
                    -> uttarKriyaDateEdit.setText(day + "/" + (month + 1) + "/" + year),
                    now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            // Clear empties the date and the time together, since onDone accepts them only as a
            // pair.
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, text("clear"), (d, which) -> clearUttarKriya());
            dialog.show();
        } else if (id == R.id.uttarKriyaTimeTxt_sds) {
            // The time is kept on the 24-hour clock, so that its hour tells the part of the day.
            TimePickerDialog dialog = new TimePickerDialog(this, (view, hour, minute)
                    -> uttarKriyaTimeEdit.setText(hour + ":" + String.format("%02d", minute)),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
            // Times read hour:minute with only the minute padded, as in 9:05 or 21:30; onDone
            // parses the hour back from this form.
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, text("clear"), (d, which) -> clearUttarKriya());
            dialog.show();
        } else if (id == R.id.add_button) {
            // Row 1 is shown first, then row 2; if row 1 was deleted while row 2 stays, the next
            // add brings back row 1.
            int row = lakhnarRows[1].getVisibility() == View.VISIBLE ? 2 : 1;
            lakhnarRows[row].setVisibility(View.VISIBLE);
            updateAddButton();
        } else if (id == R.id.lin_delete2) {
            removeLakhnarRow(1);
        } else if (id == R.id.lin_delete3) {
            removeLakhnarRow(2);
        } else if (id == R.id.langauge_keyboard || id == R.id.english_language_keyboard) {
            // Either button reopens the keyboard on its first page for the active field, with the
            // shift and transliteration state reset.
            englishKeyboardActive = id == R.id.english_language_keyboard;
            transliterationActive = false;
            shiftEnabled = false;
            if (activeEditText != null) {
                // The transliterated word starts apart from what is already typed.
                if (englishKeyboardActive && activeEditText.length() > 0) {
                    activeEditText.append(" ");
                }
                showCustomKeyboard(activeEditText);
            }
        } else if (id == R.id.main_voice_btn) {
            Intent speech = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speech.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // The recognizer is asked to wait for 20 seconds of silence before it ends input.
            speech.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 20000L);
            speech.putExtra(RecognizerIntent.EXTRA_LANGUAGE, gujarati ? "gu-IN" : "hi-IN");
            try {
                // The spoken text comes back in onActivityResult under request code 102.
                startActivityForResult(speech, 102);
            } catch (ActivityNotFoundException ignored) {
                // Without a speech recognizer the tap does nothing.
            }
        } else if (id == R.id.sds_Done) {
            onDone();
        }
    }

    private void clearUttarKriya() {
        uttarKriyaDateEdit.setText("");
        uttarKriyaTimeEdit.setText("");
    }

    /**
     * Checks the form in order and shows the first problem as a toast.
     */
    private void onDone() {
        // Read once, so the checks and the values written to CardDetails use the same strings.
        String uttarKriyaDate = uttarKriyaDateEdit.getText().toString();
        String uttarKriyaTime = uttarKriyaTimeEdit.getText().toString();
        String error = null;
        if (photo == null) {
            error = "toast_selectphoto";
        } else if (nameEdit.getText().toString().isEmpty()) {
            error = "toast_enter_mrutak_name";
        } else if (swargvasDateEdit.getText().toString().isEmpty()) {
            error = "toast_enter_swargvas_date";
        } else if (!AppUtils.isValidDate(swargvasDateEdit.getText().toString())) {
            error = "toast_enter_valid_swargvas_date";
        } else if (ageEdit.getText().toString().isEmpty()) {
            error = "toast_enter_age";
        } else if (villageEdit.getText().toString().isEmpty()) {
            error = "toast_enter_village_name";
        } else if (uttarKriyaDate.isEmpty() && !uttarKriyaTime.isEmpty()) {
            error = "toast_enter_uttarkriya_date";
        } else if (!uttarKriyaDate.isEmpty() && !AppUtils.isValidDate(uttarKriyaDate)) {
            error = "toast_enter_valid_uttarkriya_date";
        } else if (!uttarKriyaDate.isEmpty() && uttarKriyaTime.isEmpty()) {
            error = "toast_enter_uttarkriya_time";
        } else if (addressEdit.getText().toString().isEmpty()) {
            error = "toast_enter_address";
        } else {
            for (int i = 0; i < 3; i++) {
                // Only visible rows are checked for a name, so a hidden row never blocks Done.
                if (lakhnarRows[i].getVisibility() == View.VISIBLE && lakhnarEdits[i].getText().toString().isEmpty()) {
                    error = "toast_enter_li_name";
                }
            }
        }
        if (error != null) {
            Toast.makeText(this, text(error), Toast.LENGTH_SHORT).show();
            return;
        }

        CardDetails.mainImage = photo;
        CardDetails.formName = String.valueOf(formNameSpinner.getSelectedItem());
        CardDetails.formNamePosition = formNameSpinner.getSelectedIndex();
        CardDetails.relation = String.valueOf(relationSpinner.getSelectedItem());
        CardDetails.relationPosition = relationSpinner.getSelectedIndex();
        CardDetails.mutakName = nameEdit.getText().toString();
        CardDetails.swargvasDate = swargvasDateEdit.getText().toString();
        CardDetails.age = ageEdit.getText().toString();
        CardDetails.village = villageEdit.getText().toString();
        CardDetails.uttarKriyaDate = uttarKriyaDate;
        CardDetails.uttarKriyaTime = uttarKriyaTime;
        // The word for the part of the day printed before the time: 0-11 morning, 12-15 afternoon,
        // 16-20 evening, 21-23 night, in the card's language.
        if (!uttarKriyaTime.isEmpty()) {
            // The hour is the part before the colon, so "15:40" gives 15, which falls in the
            // afternoon range.
            int h = Integer.parseInt(uttarKriyaTime.split(":")[0]);
            if (h < 12) {
                CardDetails.uttarKriyaNote = gujarati ? "સવારે" : "सुबह";
            } else if (h < 16) {
                CardDetails.uttarKriyaNote = gujarati ? "બપોરે" : "दोपहर";
            } else if (h < 21) {
                CardDetails.uttarKriyaNote = gujarati ? "સાંજે" : "शाम";
            } else {
                CardDetails.uttarKriyaNote = gujarati ? "રાત્રે" : "रात";
            }
        }
        CardDetails.address = addressEdit.getText().toString();

        // Filled rows are packed so that slot 1 holds the first name given.
        String[] names = {"", "", ""};
        String[] mobiles = {"", "", ""};
        // For example, names A, blank and C in rows 0 to 2 give lakhnar1Name A, lakhnar2Name C and
        // an empty lakhnar3Name; a mobile beside a blank name is dropped.
        int slot = 0;
        for (int i = 0; i < 3; i++) {
            if (!lakhnarEdits[i].getText().toString().isEmpty()) {
                names[slot] = lakhnarEdits[i].getText().toString();
                mobiles[slot] = mobileEdits[i].getText().toString();
                slot++;
            }
        }
        CardDetails.lakhnar1Name = names[0];
        CardDetails.mobile1 = mobiles[0];
        CardDetails.lakhnar2Name = names[1];
        CardDetails.mobile2 = mobiles[1];
        CardDetails.lakhnar3Name = names[2];
        CardDetails.mobile3 = mobiles[2];

        if (Shradhanjali_Editing_Screen.launchingDetail) {
            // When the editor opened this screen, it returns to the editor with RESULT_OK instead
            // of starting a second one.
            setResult(RESULT_OK, new Intent());
        } else {
            startActivity(new Intent(this, Shradhanjali_Editing_Screen.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the in-app keyboard; the next back leaves.
        if (keyboardLayout.getVisibility() == View.VISIBLE) {
            keyboardLayout.setVisibility(View.GONE);
        } else if (photo == null && nameEdit.getText().toString().isEmpty()) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        } else {
            String message = getString(gujarati ? R.string.g_do_you_want_to_go_back_without_save_detail
                    : R.string.h_do_you_want_to_go_back_without_fill_detail);
            new AlertDialog.Builder(this).setMessage(message).setNegativeButton(text("no"), null)
                    .setPositiveButton(text("yes"), (dialog, which) -> {
                        setResult(RESULT_CANCELED, new Intent());
                        finish();
                    }).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Speech results are dropped when no field has been touched yet.
        if (requestCode == 102 && resultCode == RESULT_OK && data != null && activeEditText != null) {
            // The first thing heard goes in at the cursor; a space follows at the end of the text.
            String spoken = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
            int cursor = activeEditText.getSelectionStart();
            activeEditText.getText().insert(cursor, spoken);
            activeEditText.setSelection(cursor + spoken.length());
            activeEditText.append(" ");
            return;
        }
        // Anything other than a successful gallery pick with a content uri is ignored, and the
        // current photo stays.
        if (requestCode != 1002 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap picked = null;
        try {
            Point size = new Point();
            getWindowManager().getDefaultDisplay().getSize(size);
            picked = Panidhol_Detail_Screen.scaleBitmapToFit(
                    Panidhol_Detail_Screen.decodeSampledBitmap(this, data, size.x, size.y), size.x, size.y);
            // The halving below turns, for example, a 1080 x 1440 fitted image into 540 x 720;
            // Math.max keeps a 1-pixel side from becoming 0.
            if (picked != null) {
                // The orientation is read from a new stream of the same uri, and the bitmap is
                // turned by 90, 180 or 270 degrees to match; any other tag leaves it as decoded.
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        picked = Panidhol_Detail_Screen.rotateBitmap(picked, 90);
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                        picked = Panidhol_Detail_Screen.rotateBitmap(picked, 180);
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        picked = Panidhol_Detail_Screen.rotateBitmap(picked, 270);
                    }
                }
                // Stored at half the fitted size, as the other card forms do.
                picked = Bitmap.createScaledBitmap(picked, Math.max(1, picked.getWidth() / 2), Math.max(1, picked.getHeight() / 2), true);
            }
        } catch (Exception e) {
            // Any failure while decoding, reading EXIF or scaling counts as a failed pick: a toast
            // shows and the old photo stays.
            picked = null;
        }
        if (picked == null) {
            Toast.makeText(this, text("toast_failed_to_pick_this_image_try_another_image"), Toast.LENGTH_SHORT).show();
        } else {
            photo = picked;
            profileImage.setImageBitmap(photo);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // Acts on ACTION_UP, when the tap is complete; returning false lets the field handle the
        // touch itself, so the cursor still moves.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activeEditText = (EditText) v;
            // Age and mobile fields use the system keyboard, so the in-app one is hidden for them.
            if (v == ageEdit || v == mobileEdits[0] || v == mobileEdits[1] || v == mobileEdits[2]) {
                keyboardLayout.setVisibility(View.GONE);
            } else {
                v.requestFocus();
                showCustomKeyboard(activeEditText);
            }
        }
        return false;
    }

    private Keyboard layout(int gujaratiXml, int hindiXml) {
        return new Keyboard(this, gujarati ? gujaratiXml : hindiXml);
    }

    /**
     * Opens the in-app keyboard on its first native or English page for editText.
     */
    public void showCustomKeyboard(EditText editText) {
        ((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        keyboardView.setPreviewEnabled(false);
        // English opens with shift on and page state 1; native opens on its first page.
        if (englishKeyboardActive) {
            shiftEnabled = true;
            keyboardLayerState = 1;
            keyboardView.setKeyboard(layout(R.xml.english1, R.xml.english_hindi1));
        } else {
            keyboardView.setKeyboard(layout(R.xml.gujarati1, R.xml.hindi1));
        }
        nativeKeyboardButton.setBackgroundResource(englishKeyboardActive ? 0 : R.drawable.keyboard_selection_back);
        englishKeyboardButton.setBackgroundResource(englishKeyboardActive ? R.drawable.keyboard_selection_back : 0);
        keyboardLayout.setVisibility(View.VISIBLE);
        keyboardLayout.bringToFront();
        // The cursor goes to the end of the text, and a new listener is bound to this field, so
        // keys always edit the field opened last.
        editText.setSelection(editText.getText().length());
        keyboardView.setOnKeyboardActionListener(new KeyActionListener(editText));
        // A newly opened field starts with no word and the hint line; the strip is shown only in
        // English mode.
        typedWord = "";
        showSuggestions(null);
        suggestionBar.setVisibility(englishKeyboardActive ? View.VISIBLE : View.GONE);
        if (englishKeyboardActive) {
            fetchSuggestions();
        }
    }

    /**
     * Asks the transliteration service for suggestions for typedWord; the hint line says when there
     * is no network.
     */
    private void fetchSuggestions() {
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Offline, the hint line says so and nothing is requested.
        boolean online = network != null && network.isConnected();
        suggestionHint.setText(!online ? "Turn on the internet"
                : gujarati ? "Example : kem chho = કેમ છો" : "Example : kese ho = कैसे हो");
        // Old candidates are dropped at once, so space or enter cannot commit them while a new
        // answer is pending.
        suggestions = null;
        if (online && !typedWord.trim().isEmpty()) {
            // The word is trimmed and uri-encoded, and the language code gu or hi is added to the
            // service's base address from AppUtils.
            new SuggestionFetchTask().execute(AppUtils.getTransliterationUrl() + (gujarati ? "gu" : "hi") + "&text="
                    + Uri.encode(typedWord.trim()) + "&num=10&cp=0&cs=0&ie=utf-8&oe=utf-8");
        }
    }

    /**
     * Shows the words on key_0..key_7, or the hint line when words is null.
     */
    private void showSuggestions(ArrayList<String> words) {
        suggestionStrip.setVisibility(words == null ? View.GONE : View.VISIBLE);
        suggestionHint.setVisibility(words == null ? View.VISIBLE : View.GONE);
        for (int i = 0; i < suggestionKeys.length; i++) {
            // At most eight candidates are shown; any further ones are not displayed but stay in
            // suggestions.
            boolean shown = words != null && i < words.size();
            suggestionKeys[i].setText(shown ? words.get(i) : "");
            suggestionKeys[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * True when space or enter would put the first suggestion in place of the typed word.
     */
    private boolean suggestionReady() {
        // While the Loading entry is on the strip, suggestions is null, so space and enter insert
        // normally instead of committing Loading.
        return suggestionStrip.getVisibility() == View.VISIBLE && suggestions != null && !typedWord.isEmpty();
    }

    /**
     * Puts suggestion and end in place of the word before the cursor (what follows the last space or
     * line break) and ends the word.
     */
    private void replaceWord(String suggestion, String end) {
        String text = activeEditText.getText().toString();
        String before = text.substring(0, activeEditText.getSelectionEnd());
        // The word starts after the last space or line break before the cursor. For "ram sh" with
        // the cursor at the end, lastIndexOf(' ') is 3, so kept is "ram " + suggestion + end; with
        // neither, -1 + 1 = 0 replaces from the start. Text after the cursor is kept.
        String kept = before.substring(0, Math.max(before.lastIndexOf(' '), before.lastIndexOf('\n')) + 1) + suggestion + end;
        activeEditText.setText(kept + text.substring(before.length()));
        activeEditText.setSelection(kept.length());
        typedWord = "";
        // The word is committed, so the strip goes back to the hint line.
        showSuggestions(null);
    }

    /**
     * Looks one word up; the answer reads ["SUCCESS",[["word",["cand1","cand2",...],...]]].
     */
    class SuggestionFetchTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            // A single Loading entry fills the strip until the answer arrives.
            showSuggestions(new ArrayList<>(Collections.singletonList("Loading")));
        }

        @Override
        protected String doInBackground(String... url) {
            try (Response response = httpClient.newCall(new Request.Builder().url(url[0]).build()).execute()) {
                // A failed HTTP status or an I/O error gives null, which onPostExecute shows as
                // the hint line.
                return response.isSuccessful() ? response.body().string() : null;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String answer) {
            suggestions = null;
            if (answer != null) {
                try {
                    // The path is element 1 of the answer, its first entry, then that entry's
                    // candidate list; any other shape throws JSONException and leaves no
                    // suggestions.
                    JSONArray candidates = new JSONArray(answer).getJSONArray(1).getJSONArray(0).getJSONArray(1);
                    suggestions = new ArrayList<>();
                    for (int i = 0; i < candidates.length(); i++) {
                        suggestions.add(candidates.getString(i));
                    }
                } catch (JSONException e) {
                    suggestions = null;
                }
            }
            showSuggestions(suggestions);
        }
    }

    /**
     * Turns the key codes of the keyboard XMLs into edits of one field.
     */
    class KeyActionListener implements KeyboardView.OnKeyboardActionListener {
        // Slot labels holding one of these are whole vowels; other slot labels replace the
        // consonant typed just before.
        final String[] hindiVowels = {"अ", "आ", "इ", "ई", "उ", "ऊ", "ए", "ऐ", "ओ", "औ", "अं", "अः", "ऋ", "अ्", "ऒ"};
        final String[] gujaratiVowels = {"અ", "આ", "ઇ", "ઈ", "ઉ", "ઊ", "એ", "ઐ", "ઓ", "ઔ", "અં", "અઃ", "ઋ", "ઍ", "ઑ"};
        /**
         * The field this listener edits, fixed when showCustomKeyboard binds it.
         */
        final EditText editText;

        KeyActionListener(EditText editText) {
            this.editText = editText;
        }

        private void insert(String text) {
            int start = editText.getSelectionStart();
            editText.getText().insert(start, text);
            // The cursor moves past the inserted text, so the next key lands after it.
            editText.setSelection(start + text.length());
        }

        /**
         * Inserts a typed piece; in English mode it adds to the word being looked up.
         */
        private void type(String text) {
            insert(text);
            if (englishKeyboardActive) {
                typedWord += text;
                fetchSuggestions();
            }
        }

        private void sendKey(int keyCode) {
            long time = System.currentTimeMillis();
            // Only a key-down is sent, through the activity to the focused view, for enter (66)
            // and delete (67).
            dispatchKeyEvent(new KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        }

        private void resetVowelLabels() {
            if (gujarati) {
                keyboardView.setGujaratiVowels();
            } else {
                keyboardView.setHindiVowels();
            }
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // When the slot label holds no whole vowel, it combines with the consonant just typed:
            // that consonant is deleted and the slot labels are reset before the combined form is
            // inserted.
            if (primaryCode <= -201 && primaryCode >= -215) {
                String key = keyboardView.getLabelForCode(primaryCode);
                boolean vowel = false;
                for (String v : gujarati ? gujaratiVowels : hindiVowels) {
                    // A label counts as a vowel when it contains any entry of the list for the
                    // current language.
                    vowel |= key.contains(v);
                }
                if (!vowel) {
                    sendKey(KeyEvent.KEYCODE_DEL);
                    resetVowelLabels();
                }
                insert(key);
            } else if (primaryCode <= -400 && primaryCode >= -432) {
                String key = keyboardView.getLabelForCode(primaryCode);
                if (gujarati) {
                    keyboardView.setbaraksharikey(key);
                } else {
                    keyboardView.setHindiBaraksharikey(key);
                }
                insert(key);
            } else if (primaryCode <= -433 && primaryCode >= -485) {
                type(keyboardView.getLabelForCode(primaryCode));
            } else if ((primaryCode == 32 || primaryCode == 66) && englishKeyboardActive && suggestionReady()) {
                replaceWord(suggestions.get(0), primaryCode == 32 ? " " : "\n ");
            } else if (primaryCode == 32) {
                insert(" ");
                // A plain space ends the word without a lookup.
                typedWord = "";
            } else if (primaryCode == 39) {
                insert("'");
            } else if (primaryCode == 66 || primaryCode == 67) {
                sendKey(primaryCode);
                // A delete that leaves the cursor at position 0 in native mode also resets the
                // slot labels.
                if (primaryCode == 67 && editText.getSelectionStart() == 0 && !englishKeyboardActive) {
                    resetVowelLabels();
                }
                if (englishKeyboardActive) {
                    // Enter ends the word; a delete looks up what is left of it.
                    String before = editText.getText().toString().substring(0, editText.getSelectionStart());
                    // After a delete, the word is whatever follows the last space or line break
                    // before the cursor: "ram shy" minus y gives "sh" and a new lookup. Enter
                    // clears the word.
                    typedWord = primaryCode == 66 ? "" : before.substring(Math.max(before.lastIndexOf(' '), before.lastIndexOf('\n')) + 1);
                    if (typedWord.isEmpty()) {
                        showSuggestions(null);
                    } else {
                        fetchSuggestions();
                    }
                }
            } else if (primaryCode == -113 || primaryCode == -109) {
                shiftEnabled = false;
                keyboardView.setKeyboard(layout(R.xml.gujarati1, R.xml.hindi1));
            } else if (primaryCode == -108) {
                shiftEnabled = true;
                keyboardView.setKeyboard(layout(R.xml.gujarati2, R.xml.hindi2));
            } else if (primaryCode == -112 || primaryCode == -110) {
                keyboardView.setKeyboard(layout(R.xml.gujarati3, R.xml.hindi3));
            } else if (primaryCode == -111) {
                keyboardView.setKeyboard(layout(R.xml.gujarati4, R.xml.hindi4));
            } else if (primaryCode == -107 || primaryCode == -106) {
                // English pages cycle 1 -> 2 -> 0 -> 1.
                keyboardLayerState = keyboardLayerState == 1 ? 2 : keyboardLayerState == 2 ? 0 : 1;
                // From the opening state 1, presses go to state 2 (english2), then 0 (english1),
                // then 1 (english2).
                if (keyboardLayerState == 0) {
                    keyboardView.setKeyboard(layout(R.xml.english1, R.xml.english_hindi1));
                } else {
                    keyboardView.setKeyboard(layout(R.xml.english2, R.xml.english_hindi2));
                }
            } else if (primaryCode == -105 || primaryCode == -102) {
                // Pages english3 and english4 do not depend on the language.
                keyboardView.setKeyboard(new Keyboard(Shradhanjali_Detail_Screen.this, R.xml.english3));
            } else if (primaryCode == -104) {
                keyboardView.setKeyboard(new Keyboard(Shradhanjali_Detail_Screen.this, R.xml.english4));
            } else if (primaryCode == -103) {
                // -103 leaves those pages for English page 1 with shift off.
                shiftEnabled = false;
                keyboardView.setKeyboard(layout(R.xml.english1, R.xml.english_hindi1));
            }
        }

        @Override
        public void onText(CharSequence text) {
            // Multi-character key text goes through type, so in English mode it also extends the
            // word.
            type(text.toString());
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    }
}
