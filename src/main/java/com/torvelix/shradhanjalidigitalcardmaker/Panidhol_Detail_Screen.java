package com.torvelix.shradhanjalidigitalcardmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torvelix.shradhanjalidigitalcardmaker.Other.CustomKeyboard.MyKeyboardView4;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.helpers.AppUtils;
import app.helpers.CardDetails;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.angmarch.views.NiceSpinner;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * A single activity-level onClick and onTouch serve every registered view and branch on the view
 * id or reference. The lint suppressions cover the resource-id switches, concatenated display
 * text, pattern-based date formats and touch listeners that do not call performClick.
 */
@SuppressLint({"NonConstantResourceId", "SetTextI18n", "SimpleDateFormat", "ClickableViewAccessibility"})
public class Panidhol_Detail_Screen extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    ImageView backButton, startTimeIcon, endTimeIcon, swargvasDatePickerIcon, panidholDatePickerIcon;
    RelativeLayout galleryButton,startTimeLayout,endTimeLayout,startAmPmLayout,endAmPmLayout;
    CircleImageView profileImage;
    NiceSpinner formNameSpinner,sambandhSpinner;
    EditText mrutakNameEdit,swargvasDateEdit,panidholDateEdit, startTimeEdit, endTimeEdit,villageEdit,ageEdit,addressEdit,
            lakhnarEdit1,mobileEdit1,lakhnarEdit2,mobileEdit2,lakhnarEdit3,mobileEdit3;
    TextView formNameLabel, sambandhLabel, mrutakNameLabel,swargvasDateLabel,panidholDateLabel, villageLabel,ageLabel, timeLabel,
            addressLabel,lakhnarLabel1,mobileLabel1,lakhnarLabel2,mobileLabel2,lakhnarLabel3,mobileLabel3,startAmPmText, endAmPmText;
    private TextView optionalLabel1, optionalLabel2, optionalLabel3;
    // Hour and minute of the most recent time-picker pick, shared by the start and end pickers:
    // each picker seeds from and writes to these two fields, so their values describe whichever
    // picker ran last.
    int startHour, startMinute;
    // 24-hour "H:m" strings that are compared by isStartBeforeEnd; both stay empty until a time is
    // picked, restored from CardDetails, or converted when Done is pressed.
    String startTime = "", endTime = "";
    LinearLayout lakhnar1Layout,lakhnar2Layout,lakhnar3Layout;
    ImageView deleteButton1,deleteButton2,deleteButton3,addButton,doneButton;

    // Holds the three lakhnar row layouts in order 1, 2, 3; it is filled by applyLocalizedText,
    // and the delete, add, Done and back logic index it with 0 to 2, so those handlers depend on
    // that call having run first.
    ArrayList<LinearLayout> lakhnarLayouts = new ArrayList<>();
    // Working bitmap during image processing in onActivityResult; profileBitmap holds the finished
    // result that Done requires and copies into CardDetails.
    public Bitmap selectedBitmap;
    Bitmap profileBitmap;
    // Set when the gallery picker is launched, so that onPause or onStop, whichever runs first
    // while the picker is in front, hides the custom keyboard once and clears the flag.
    boolean pendingImagePick = false;
    // Static package name used by getIdentifier to find the suggestion views key_0 to key_7 and
    // separators imkey_N by name; it is set in onCreate before any lookup runs.
    public static String packageName;

    private FrameLayout adContainer;
    private AdView adView;
    RelativeLayout keyboardLayout;
    MyKeyboardView4 keyboardView;
    Keyboard keyboard;
    RelativeLayout  suggestionStripLayout;
    HorizontalScrollView suggestionStrip;
    TextView suggestionText;
    ImageView voiceButton,suggestionIcon;
    // The field that the custom keyboard, suggestion replacement and voice result write into;
    // onTouch and the add button set it, and it stays null until one of them runs.
    EditText activeEditText;
    TextView languageToggle, englishLanguageButton;
    ArrayList<String> suggestions;

    // Character offset under the last touch in a keyboard-backed field, computed from the text
    // layout in onTouch; -1 until the first touch.
    long touchOffset = -1;
    // Text split around the cursor and the recognized phrase, used when a voice result is inserted
    // in onActivityResult.
    String textBeforeCursor = "", textAfterCursor = "",spokenText = "";
    // Written at the start of onKey and onText: "gj" for the native and English modes, "en" for
    // the englishHindi mode.
    String currentKeyboard = "gj";
    // Language tag passed to the speech recognizer; onCreate sets it to gu-IN for Gujarati and
    // hi-IN otherwise.
    String speechLanguage = "hi-IN";

    // Orientation code from getExifOrientation: 90, 180 or 270 for rotation, 1 for a horizontal
    // flip, 2 for a vertical flip, -1 for none or unknown.
    int imageRotation = -1;
    // One client is created in onCreate and reused by every SuggestionFetchTask so connections can
    // be pooled.
    OkHttpClient httpClient;
    private TextView suggestionKey0;
    private TextView suggestionKey1;
    private TextView suggestionKey2;
    private TextView suggestionKey3;
    private TextView suggestionKey4;
    private TextView suggestionKey5;
    private TextView suggestionKey6;
    private TextView suggestionKey7;
    // Text and cursor end of the target field, recorded at the start of each onKey call.
    Editable activeText;
    int selectionPosition;

    // Keyboard mode flags shared with the keyboard view; the language toggle and English buttons
    // each set one of them true and the others false, and showCustomKeyboard picks the layout from
    // them.
    public static boolean nativeKeyboardActive;
    public static boolean englishKeyboardActive;
    public static boolean englishHindiKeyboardActive;
    // True while an upper-case or second-page layout is active; the mode buttons and several
    // layout-switch keys reset or set it.
    public static Boolean capsLockEnabled = false;
    // Shift cycle state for the English layouts: 1 after showCustomKeyboard opens English mode,
    // then each shift key press moves 1 to 2, 2 to 0, and 0 to 1.
    public static int keyboardShiftState = 0;


    // Static holder of the last suggestion key looked up in the first loop of showSuggestionKeys.
    public static TextView keyView;

    // Set in onKey for keys -201 to -215: true when the key label contains none of the language's
    // vowel labels, which makes the key replace the character before the cursor.
    Boolean suggestionApplied = false;
    // Marks that the word before the cursor has already been replaced during a suggestion commit,
    // so that only the first separator found while scanning back triggers a replacement.
    public Boolean wordCompletedFlag = false;
    // The Latin word typed so far in English mode; it is sent for transliteration and cleared when
    // a suggestion is committed, on Enter, or when the text before the cursor becomes empty.
    public String typedWordBuffer = "";
    // Last key text added in English mode; fetchSuggestions only makes a request once this is
    // non-empty.
    private String lastTypedSegment = "";

    // Shows up to eight suggestions from startIndex onward on the keys key_0 to key_7, hiding
    // unused keys, with a separator drawn before each key after the first.
    private void showSuggestionKeys(ArrayList<String> suggestions, int startIndex) {
        int totalSuggestions = suggestions.size();
        // First hides all eight keys and all eight separators, so leftovers from a longer earlier
        // list do not stay visible.
        for (int i = 0; i < 8; i++) {
            keyView = findViewById(this.getResources().getIdentifier("key_" + i, "id", packageName));
            ImageView separator = findViewById(this.getResources().getIdentifier("imkey_" + i, "id", packageName));
            separator.setVisibility(View.GONE);
            keyView.setVisibility(View.GONE);
        }

        // Fills keys in order until the list runs out. For example, with three suggestions and
        // startIndex 0, key_0 to key_2 show and separators imkey_0 and imkey_1 appear between
        // them.
        for (int i = 0; i < 8; i++) {
            if (startIndex >= totalSuggestions) break;

            TextView keyView = findViewById(this.getResources().getIdentifier("key_" + i, "id", packageName));
            keyView.setText(suggestions.get(startIndex++));
            keyView.setVisibility(View.VISIBLE);
            // The separator with index i-1 sits between key i-1 and key i, so key_0 never gets one
            // in front of it.
            if (i > 0) {
                ImageView separator = findViewById(this.getResources().getIdentifier("imkey_" + (i - 1), "id", packageName));
                separator.setVisibility(View.VISIBLE);
            }
        }
    }


    // Decodes the picked image Uri with a sample size chosen from its real dimensions, so a large
    // photo is not decoded at full size. It returns null if the Uri cannot be opened or decoded,
    // because every exception is swallowed.
    public static Bitmap decodeSampledBitmap(Context context, Intent data, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        InputStream inputStream = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the width and height into options and allocates no pixels.
            options.inJustDecodeBounds = true;
            inputStream = context.getContentResolver().openInputStream(data.getData());
            BitmapFactory.decodeStream(inputStream, null, options);
            // The stream was consumed by the bounds pass, so it is closed and a new one is opened
            // for the real decode.
            if (inputStream != null) {
                inputStream.close();
            }

            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;
            // Landscape and square images are sampled by width, portrait images by height; an
            // image already within the requested size keeps inSampleSize 1.
            if (width >= height) {
                if (width > reqWidth) {
                    // Integer division, for example 4000 / 1080 = 3. BitmapFactory rounds a sample
                    // size that is not a power of two down, so 3 decodes like 2.
                    inSampleSize = width / reqWidth;
                }
            } else if (height > width) {
                if (height > reqHeight) {
                    // Picks the power of two nearest to height/reqHeight, using base-0.5
                    // logarithms. For example, height 4000 and reqHeight 2000 give a log ratio of
                    // 1, so the size is 2; height 3000 and reqHeight 1920 give about 0.64, which
                    // rounds to 1, so the size is again 2.
                    inSampleSize = (int) Math.pow(2, (int) Math.round(Math.log((double) reqHeight / (double) height) / Math.log(0.5)));
                }
            }

            // New options object so inJustDecodeBounds is false again and the second pass returns
            // pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;

            inputStream = context.getContentResolver().openInputStream(data.getData());
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception e) {
        }
        // Null here means the stream could not be opened or decoded; loadRotatedImage and
        // onActivityResult treat null as a failed pick.
        return bitmap;
    }


    // Decodes the picked image at roughly screen size, shrinks it further with scaleBitmapToFit,
    // and applies a matrix rotation when getImageRotation reports a non-zero angle for the file
    // path.
    @SuppressLint("NewApi")
    private Bitmap loadRotatedImage(Intent data) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        int screenHeight = size.y;
        // Screen width and height are the requested size for sampling, so the decoded image stays
        // near the display's resolution.
        Bitmap decodedBitmap = decodeSampledBitmap(this, data, screenWidth, screenHeight);
        Bitmap scaledBitmap = scaleBitmapToFit(decodedBitmap, screenWidth, screenHeight);
        if (scaledBitmap != null) {
            try {
                Uri imageUri = data.getData();
                // The MediaStore DATA column gives a file path for ExifInterface; when the query
                // gives none, the Uri's own path is tried instead.
                String path = getImagePath(imageUri);
                if (path == null) {
                    path = imageUri.getPath();
                }
                if (path != null) {
                    int rotation = getImageRotation(path);
                    // A rotation of 0 leaves the bitmap untouched, so no extra copy is made.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null when decoding failed, because scaleBitmapToFit passes null through.
        return scaledBitmap;
    }


    // Replaces the word before the cursor in activeEditText with the tapped suggestion plus a
    // space, then clears the typed word and hides the strip. For example, "hello kem|" becomes
    // "hello " + suggestion + " " with the cursor after the added space.
    @SuppressLint("SetTextI18n")
    private void replaceSuggestionWord(TextView suggestionView) {
        // Cleared so the scan below can mark the first separator it finds.
        wordCompletedFlag = false;
        int cursorPosition = activeEditText.getSelectionEnd();
        String currentText = activeEditText.getText().toString();
        String textBeforeCursor = currentText.substring(0, cursorPosition);
        String textAfterCursor = currentText.substring(cursorPosition);

        // Replacing the whole before-cursor text with the suggestion always yields the suggestion
        // text itself, even when the before-cursor text is empty.
        String replacedText = textBeforeCursor.replace(textBeforeCursor, suggestionView.getText());
        String reversedText = "";
        // Builds the before-cursor text in reverse, so the scan below meets the separator nearest
        // the cursor first.
        int i = textBeforeCursor.length() - 1;
        while (i >= 0) {
            reversedText = reversedText + textBeforeCursor.charAt(i);
            i--;
        }

        // Each step grows the reversed prefix by one character. The first step whose prefix
        // contains a newline or space decides where the word starts, and the flag stops any later
        // step from replacing again.
        for (int j = 0; j < reversedText.length(); j++) {
            if (!wordCompletedFlag) {
                if (reversedText.substring(0, j).contains("\n")) {
                    wordCompletedFlag = true;
                    // The word starts after the last newline; everything up to and including that
                    // newline is kept.
                    activeEditText.setText(textBeforeCursor.substring(0, textBeforeCursor.lastIndexOf("\n") + 1) + replacedText + " " + textAfterCursor);
                    String modifiedText = textBeforeCursor.substring(0, textBeforeCursor.lastIndexOf("\n") + 1) + replacedText + " ";
                    activeEditText.setSelection(modifiedText.length());
                }

                if (reversedText.substring(0, j).contains(" ")) {
                    wordCompletedFlag = true;
                    // The word starts after the last space, as in "hello kem", where "hello " is
                    // kept.
                    activeEditText.setText(textBeforeCursor.substring(0, textBeforeCursor.lastIndexOf(" ") + 1) + replacedText + " " + textAfterCursor);
                    String modifiedText = textBeforeCursor.substring(0, textBeforeCursor.lastIndexOf(" ") + 1) + replacedText + " ";
                    activeEditText.setSelection(modifiedText.length());
                }
            }
        }

        // No separator was found in the scan, for example "kem" alone, so lastIndexOf gives -1 and
        // the whole before-cursor text becomes the suggestion.
        if (!wordCompletedFlag) {
            wordCompletedFlag = true;
            textBeforeCursor = textBeforeCursor.substring(0, textBeforeCursor.lastIndexOf(" ") + 1);
            activeEditText.setText(textBeforeCursor + replacedText + " " + textAfterCursor);
            String modifiedText = textBeforeCursor + replacedText + " ";
            activeEditText.setSelection(modifiedText.length());
        }

        // The typed word is now committed, so the next English letters start a new transliteration
        // request.
        typedWordBuffer = "";
        setSuggestionStripVisible(false);
    }


    // Returns a flipped copy: mirrorX scales x by -1 (left-right flip) and mirrorY scales y by -1
    // (top-bottom flip). createBitmap with the matrix shifts the result back into positive
    // coordinates.
    public static Bitmap mirrorBitmap(Bitmap bitmap, boolean mirrorX, boolean mirrorY) {
        Matrix matrix = new Matrix();
        float scaleX = mirrorX ? -1f : 1f;
        float scaleY = mirrorY ? -1f : 1f;
        matrix.preScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    // Binds every view, wires click and touch handlers, starts the banner ad, sets the initial
    // native keyboard mode and finally calls applyLocalizedText to fill the text and any saved
    // details.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panidhol_detail_screen);
        new AppUtils(this);
        adContainer = findViewById(R.id.ad_view_container);
        // The banner is built in code and added to the container; loadAd later gives it an
        // adaptive size before requesting an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id_adm));
        adContainer.addView(adView);
        loadAd();
        // Shared by every suggestion request made from this screen.
        httpClient = new OkHttpClient();

        // Must be set before any suggestion-key lookup by resource name.
        packageName = this.getPackageName();

        profileImage = findViewById(R.id.profile_image);

        galleryButton = findViewById(R.id.galleryPicBtn);
        backButton = findViewById(R.id.pds_Back);

        formNameLabel = findViewById(R.id.formnameTxt_pds);
        formNameSpinner = findViewById(R.id.formNameSpinner_pds);

        sambandhLabel = findViewById(R.id.sambandhTxt_pds);
        mrutakNameLabel = findViewById(R.id.mrutakNameTxt_pds);
        sambandhSpinner = findViewById(R.id.sambandhSpinner_pds);
        mrutakNameEdit = findViewById(R.id.ed_mrutakName_pds);
        // Fields that call setShowSoftInputOnFocus(false) are typed only on the custom keyboard;
        // the age, mobile, date and time fields skip this call and use the system keyboard.
        mrutakNameEdit.setShowSoftInputOnFocus(false);

        swargvasDateLabel = findViewById(R.id.SwargvasDate_pds);
        panidholDateLabel = findViewById(R.id.panidholDate_pds);
        swargvasDatePickerIcon = findViewById(R.id.swargwassDatePicker_pds);
        swargvasDateEdit = findViewById(R.id.swargwasDateTxt_pds);
        panidholDatePickerIcon = findViewById(R.id.panidholDatePicker_pds);
        panidholDateEdit = findViewById(R.id.panidholDateTxt_pds);

        villageLabel = findViewById(R.id.vilageNameTxt_pds);
        ageLabel = findViewById(R.id.umarTxt_pds);
        villageEdit = findViewById(R.id.ed_villageName_pds);
        villageEdit.setShowSoftInputOnFocus(false);
        ageEdit = findViewById(R.id.ed_umarTxt_pds);

        timeLabel = findViewById(R.id.panidholtime_pds);
        startTimeLayout = findViewById(R.id.starttimeBtn_pds);
        startTimeEdit = findViewById(R.id.ed_starttimetxt_pds);
        endTimeLayout = findViewById(R.id.endtimeBtn_pds);
        endTimeIcon = findViewById(R.id.endtimeBtn);
        endTimeEdit = findViewById(R.id.ed_endtimetxt_pds);

        addressLabel = findViewById(R.id.addressTxt_pds);
        addressEdit = findViewById(R.id.ed_address_pds);
        addressEdit.setShowSoftInputOnFocus(false);

        lakhnar1Layout = findViewById(R.id.lin_Lakhnar1_pds);
        lakhnarLabel1 = findViewById(R.id.lakhanar_1_Txt);
        mobileLabel1 = findViewById(R.id.monumber_1_Txt);
        lakhnarEdit1 = findViewById(R.id.ed_lakhnar_1_txt);
        lakhnarEdit1.setShowSoftInputOnFocus(false);
        mobileEdit1 = findViewById(R.id.ed_mobile_1_number);

        lakhnar2Layout = findViewById(R.id.lin_Lakhnar2_pds);
        lakhnarLabel2 = findViewById(R.id.lakhanar_2_Txt);
        mobileLabel2 = findViewById(R.id.monumber_2_Txt);
        lakhnarEdit2 = findViewById(R.id.ed_lakhnar_2_txt);
        lakhnarEdit2.setShowSoftInputOnFocus(false);
        mobileEdit2 = findViewById(R.id.ed_mobilen_2_number);

        lakhnar3Layout = findViewById(R.id.lin_Lakhnar3_pds);
        lakhnarLabel3 = findViewById(R.id.lakhanar_3_Txt);
        mobileLabel3 = findViewById(R.id.monumber_3_Txt);
        lakhnarEdit3 = findViewById(R.id.ed_lakhnar_3_txt);
        lakhnarEdit3.setShowSoftInputOnFocus(false);
        mobileEdit3 = findViewById(R.id.ed_mobilen_3_number);

        deleteButton1 = findViewById(R.id.lin_delete1);
        deleteButton2 = findViewById(R.id.lin_delete2);
        deleteButton3 = findViewById(R.id.lin_delete3);

        addButton = findViewById(R.id.add_button);
        doneButton = findViewById(R.id.pds_Done);

        startTimeIcon = findViewById(R.id.starttimeBtn);
        startAmPmText = findViewById(R.id.ed_starttimetxt_am_pm_txt);
        startAmPmLayout = findViewById(R.id.ed_starttimetxt_am_pm);
        endAmPmLayout = findViewById(R.id.ed_endtimetxt_am_pm);
        endAmPmText = findViewById(R.id.ed_endtimetxt_am_pm_txt);

        optionalLabel1 = findViewById(R.id.mo1_optional);
        optionalLabel2 = findViewById(R.id.mo2_optional);
        optionalLabel3 = findViewById(R.id.mo3_optional);


        // The buttons and date and time icons all route to onClick, which branches on the view id.
        backButton.setOnClickListener(this);
        startAmPmLayout.setOnClickListener(this);
        endAmPmLayout.setOnClickListener(this);
        startTimeIcon.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        swargvasDatePickerIcon.setOnClickListener(this);
        panidholDatePickerIcon.setOnClickListener(this);
        endTimeIcon.setOnClickListener(this);
        deleteButton1.setOnClickListener(this);
        deleteButton2.setOnClickListener(this);
        deleteButton3.setOnClickListener(this);
        addButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        // Touch on a keyboard-backed field opens the custom keyboard, and touch on any other field
        // hides it; see onTouch.
        mrutakNameEdit.setOnTouchListener(this);
        villageEdit.setOnTouchListener(this);
        ageEdit.setOnTouchListener(this);
        swargvasDateEdit.setOnTouchListener(this);
        panidholDateEdit.setOnTouchListener(this);
        startTimeEdit.setOnTouchListener(this);
        endTimeEdit.setOnTouchListener(this);
        addressEdit.setOnTouchListener(this);
        lakhnarEdit1.setOnTouchListener(this);
        mobileEdit1.setOnTouchListener(this);
        lakhnarEdit2.setOnTouchListener(this);
        mobileEdit2.setOnTouchListener(this);
        lakhnarEdit3.setOnTouchListener(this);
        mobileEdit3.setOnTouchListener(this);

        keyboardLayout = findViewById(R.id.keyboardView_layout);
        keyboardView = findViewById(R.id.keyboardView);
        // The selected language sets both the speech recognizer tag and the text of the three
        // optional-label views; every other language setting falls to the Hindi branch.
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            speechLanguage = "gu-IN";
            optionalLabel1.setText(getResources().getString(R.string.g_optinal));
            optionalLabel2.setText(getResources().getString(R.string.g_optinal));
            optionalLabel3.setText(getResources().getString(R.string.g_optinal));
        }
        else {
            speechLanguage = "hi-IN";
            optionalLabel1.setText(getResources().getString(R.string.h_optinal));
            optionalLabel2.setText(getResources().getString(R.string.h_optinal));
            optionalLabel3.setText(getResources().getString(R.string.h_optinal));
        }
        suggestionText = findViewById(R.id.suggestiontext);
        suggestionStrip = findViewById(R.id.suggestion_strip_hor);
        suggestionIcon = findViewById(R.id.imchar_pressed);
        languageToggle = findViewById(R.id.langauge_keyboard);
        suggestionStripLayout = findViewById(R.id.suggestion_strip);
        voiceButton = findViewById(R.id.main_voice_btn);
        englishLanguageButton = findViewById(R.id.english_language_keyboard);
        languageToggle.setOnClickListener(this);
        englishLanguageButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);

        // The screen opens in native-script mode, so the first showCustomKeyboard call loads the
        // Gujarati or Hindi layout.
        nativeKeyboardActive = true;
        englishKeyboardActive = false;
        englishHindiKeyboardActive = false;

        suggestionKey0 = findViewById(R.id.key_0);
        suggestionKey1 = findViewById(R.id.key_1);
        suggestionKey2 = findViewById(R.id.key_2);
        suggestionKey3 = findViewById(R.id.key_3);
        suggestionKey4 = findViewById(R.id.key_4);
        suggestionKey5 = findViewById(R.id.key_5);
        suggestionKey6 = findViewById(R.id.key_6);
        suggestionKey7 = findViewById(R.id.key_7);

        // Each suggestion key commits its own text through replaceSuggestionWord.
        suggestionKey0.setOnClickListener(view -> onSuggestionKey0Click(view));
        suggestionKey1.setOnClickListener(view -> onSuggestionKey1Click(view));
        suggestionKey2.setOnClickListener(view -> onSuggestionKey2Click(view));
        suggestionKey3.setOnClickListener(view -> onSuggestionKey3Click(view));
        suggestionKey4.setOnClickListener(view -> onSuggestionKey4Click(view));
        suggestionKey5.setOnClickListener(view -> onSuggestionKey5Click(view));
        suggestionKey6.setOnClickListener(view -> onSuggestionKey6Click(view));
        suggestionKey7.setOnClickListener(view -> onSuggestionKey7Click(view));


        // Runs last because it needs all views bound; it also builds lakhnarLayouts, which the
        // delete, add and Done handlers index.
        applyLocalizedText();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    // Unmutes the music stream whenever the screen leaves the foreground; if the gallery picker
    // was just launched, it also hides the custom keyboard.
    @Override
    protected void onPause() {
        // The flag is cleared so that only the first of onPause and onStop does this work.
        if (pendingImagePick) {
            pendingImagePick = false;
            keyboardLayout.setVisibility(View.GONE);
            hideKeyboard();
        }
        // Pairs with muteSystemAudio in showCustomKeyboard and onResume, so the mute does not
        // outlast the screen being visible.
        restoreSystemAudio();
        super.onPause();
    }

    // Re-mutes the music stream when the screen returns with the custom keyboard still open,
    // undoing the unmute done in onPause.
    @Override
    protected void onResume() {
        super.onResume();
        if (keyboardLayout.getVisibility() == View.VISIBLE) {
            muteSystemAudio();
        }
    }

    // Same gallery-pick cleanup as onPause, for the case where onStop runs without the flag having
    // been cleared.
    @Override
    protected void onStop() {
        if (pendingImagePick) {
            pendingImagePick = false;
            keyboardLayout.setVisibility(View.GONE);
            hideKeyboard();
        }
        super.onStop();
    }

    // Handles every registered button: photo pick, back, date and time pickers, AM/PM toggles,
    // lakhnar row delete and add, Done, the two keyboard mode buttons, and voice input.
    @Override
    public void onClick(View v) {
        int id = v.getId();
        TimePickerDialog timePickerDialog;
        Calendar calendar;
        int day, month, year;
        DatePickerDialog datePickerDialog;

        // Marks the pick as pending and hides both keyboards before the picker covers the screen.
        if (id == R.id.galleryPicBtn) {
            pendingImagePick = true;
            hideKeyboard();

            keyboardLayout.setVisibility(View.GONE);
            // The result arrives in onActivityResult under request code 1002.
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            i.setType("image/*");
            startActivityForResult(i, 1002);

        } else if (id == R.id.pds_Back) {
            onBackPressed();

        } else if (id == R.id.swargwassDatePicker_pds) {
            // Each picker hides the keyboards first so the dialog is not drawn over an open
            // keyboard.
            keyboardLayout.setVisibility(View.GONE);
            hideKeyboard();

            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(this,
                    (view, year1, monthOfYear, dayOfMonth)
                            -> onSwargvasDateSet(view, year1, monthOfYear, dayOfMonth), year, month, day);
            // The swargvas date cannot be later than today; the panidhol picker below has no such
            // limit.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();

        } else if (id == R.id.panidholDatePicker_pds) {
            keyboardLayout.setVisibility(View.GONE);
            hideKeyboard();

            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // Defaults to today; the chosen date is written by onPanidholDateSet.
            datePickerDialog = new DatePickerDialog(this,
                    (view, year12, monthOfYear, dayOfMonth) -> onPanidholDateSet(view, year12, monthOfYear, dayOfMonth), year, month, day);
            datePickerDialog.show();

        } else if (id == R.id.ed_starttimetxt_am_pm) {
            // Flips the start AM/PM label; the label is read together with the time text when
            // converting to 24-hour form.
            if (startAmPmText.getText().equals("PM")) {
                startAmPmText.setText("AM");
            } else {
                startAmPmText.setText("PM");

            }
        } else if (id == R.id.ed_endtimetxt_am_pm) {
            if (endAmPmText.getText().equals("PM")) {
                endAmPmText.setText("AM");
            } else {
                endAmPmText.setText("PM");

            }

        } else if (id == R.id.starttimeBtn) {
            // Seeds the picker with the time already typed, if it passes AppUtils.isValidTime,
            // after converting it with its AM/PM label to 24-hour form; otherwise it seeds with
            // the current time.
            keyboardLayout.setVisibility(View.GONE);
            hideKeyboard();

            calendar = Calendar.getInstance();
            int hour;
            int minute;
            // Empty or invalid text falls back to the clock, so a bad entry never reaches the
            // parseInt calls below.
            if (!startTimeEdit.getText().toString().equalsIgnoreCase("") && AppUtils.isValidTime(startTimeEdit.getText().toString())) {

                String time24 = AppUtils.convertTo24Hour(startTimeEdit.getText().toString() + " " + startAmPmText.getText().toString());
                String[] parts = time24.split(":");
                hour = Integer.parseInt(parts[0]);
                minute = Integer.parseInt(parts[1]);

            } else {
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);

            }
            // The seed is kept in the shared fields that both pickers use.
            startHour = hour;
            startMinute = minute;
            // The false argument shows the dialog in 12-hour mode; the pick goes to
            // onStartTimeSet.
            timePickerDialog = new TimePickerDialog(this,
                    (view, hourOfDay, minute1)
                            -> onStartTimeSet(view, hourOfDay, minute1), startHour, startMinute,
                    false);
            timePickerDialog.show();

        } else if (id == R.id.endtimeBtn) {
            // Same seeding logic as the start picker, reading the end field and its AM/PM label,
            // with the result going to onEndTimeSet.
            keyboardLayout.setVisibility(View.GONE);
            hideKeyboard();

            calendar = Calendar.getInstance();
            int hour;
            int minute;
            if (!endTimeEdit.getText().toString().equalsIgnoreCase("") && AppUtils.isValidTime(endTimeEdit.getText().toString())) {
                String time24 = AppUtils.convertTo24Hour(endTimeEdit.getText().toString() + " " + endAmPmText.getText().toString());
                String[] parts = time24.split(":");
                hour = Integer.parseInt(parts[0]);
                minute = Integer.parseInt(parts[1]);

            } else {
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);

            }
            // The end picker writes into the same startHour and startMinute fields as the start
            // picker.
            startHour = hour;
            startMinute = minute;
            timePickerDialog = new TimePickerDialog(this,
                    (view1, hourOfDay, minute12) -> onEndTimeSet(view1, hourOfDay, minute12), startHour, startMinute,
                    false);
            timePickerDialog.show();

        } else if (id == R.id.lin_delete1) {

            // Removes lakhnar row 1: hides the keyboards, clears its name and mobile, hides the
            // row, then updates the add and delete buttons.
            hideKeyboard();

            keyboardLayout.setVisibility(View.GONE);
            lakhnarEdit1.setText("");
            mobileEdit1.setText("");
            // A hidden row's fields are cleared here so that Done and hasUnsavedData find no stale
            // text in them.
            lakhnarLayouts.get(0).setVisibility(View.GONE);
            // After a row has been hidden at least one row is hidden, so this shows the add
            // button.
            if (lakhnarLayouts.get(0).getVisibility() == View.GONE || lakhnarLayouts.get(1).getVisibility() == View.GONE || lakhnarLayouts.get(2).getVisibility() == View.GONE) {
                addButton.setVisibility(View.VISIBLE);
            } else {
                addButton.setVisibility(View.GONE);
            }
            // Counts the rows still visible to decide which delete buttons to show.
            int c_s = 0;
            for (int i = 0; i < lakhnarLayouts.size(); i++) {
                if (lakhnarLayouts.get(i).getVisibility() == View.VISIBLE) {
                    c_s++;
                }
            }

            // With one row left, every delete button is hidden so the last row cannot be removed.
            if (c_s == 1) {
                deleteButton1.setVisibility(View.GONE);
                deleteButton2.setVisibility(View.GONE);
                deleteButton3.setVisibility(View.GONE);

            } else if (c_s == 2) {
                // With two rows left, each row shows its delete button only when it is visible.
                // For example, rows 2 and 3 visible show deleteButton2 and deleteButton3.
                if (lakhnar1Layout.getVisibility() == View.VISIBLE) {
                    deleteButton1.setVisibility(View.VISIBLE);
                } else {
                    deleteButton1.setVisibility(View.GONE);
                }
                if (lakhnar2Layout.getVisibility() == View.VISIBLE) {
                    deleteButton2.setVisibility(View.VISIBLE);
                } else {
                    deleteButton2.setVisibility(View.GONE);
                }
                if (lakhnar3Layout.getVisibility() == View.VISIBLE) {
                    deleteButton3.setVisibility(View.VISIBLE);
                } else {
                    deleteButton3.setVisibility(View.GONE);
                }

            } else if (c_s == 3) {
                deleteButton1.setVisibility(View.VISIBLE);
                deleteButton2.setVisibility(View.VISIBLE);
                deleteButton3.setVisibility(View.VISIBLE);
            }


        } else if (id == R.id.lin_delete2) {
            // Same steps as the row 1 delete, applied to row 2.
            hideKeyboard();

            keyboardLayout.setVisibility(View.GONE);
            lakhnarEdit2.setText("");
            mobileEdit2.setText("");
            lakhnarLayouts.get(1).setVisibility(View.GONE);
            if (lakhnarLayouts.get(0).getVisibility() == View.GONE || lakhnarLayouts.get(1).getVisibility() == View.GONE || lakhnarLayouts.get(2).getVisibility() == View.GONE) {
                addButton.setVisibility(View.VISIBLE);
            } else {
                addButton.setVisibility(View.GONE);
            }
            int c_s = 0;
            for (int i = 0; i < lakhnarLayouts.size(); i++) {
                if (lakhnarLayouts.get(i).getVisibility() == View.VISIBLE) {
                    c_s++;
                }
            }

            if (c_s == 1) {
                deleteButton1.setVisibility(View.GONE);
                deleteButton2.setVisibility(View.GONE);
                deleteButton3.setVisibility(View.GONE);
            } else if (c_s == 2) {
                if (lakhnar1Layout.getVisibility() == View.VISIBLE) {
                    deleteButton1.setVisibility(View.VISIBLE);
                } else {
                    deleteButton1.setVisibility(View.GONE);
                }
                if (lakhnar2Layout.getVisibility() == View.VISIBLE) {
                    deleteButton2.setVisibility(View.VISIBLE);
                } else {
                    deleteButton2.setVisibility(View.GONE);
                }
                if (lakhnar3Layout.getVisibility() == View.VISIBLE) {
                    deleteButton3.setVisibility(View.VISIBLE);
                } else {
                    deleteButton3.setVisibility(View.GONE);
                }
            } else if (c_s == 3) {
                deleteButton1.setVisibility(View.VISIBLE);
                deleteButton2.setVisibility(View.VISIBLE);
                deleteButton3.setVisibility(View.VISIBLE);
            }


        } else if (id == R.id.lin_delete3) {
            // Same steps as the row 1 delete, applied to row 3.
            hideKeyboard();

            keyboardLayout.setVisibility(View.GONE);
            lakhnarEdit3.setText("");
            mobileEdit3.setText("");
            lakhnarLayouts.get(2).setVisibility(View.GONE);
            if (lakhnarLayouts.get(0).getVisibility() == View.GONE || lakhnarLayouts.get(1).getVisibility() == View.GONE || lakhnarLayouts.get(2).getVisibility() == View.GONE) {
                addButton.setVisibility(View.VISIBLE);
            } else {
                addButton.setVisibility(View.GONE);
            }
            int c_s = 0;
            for (int i = 0; i < lakhnarLayouts.size(); i++) {
                if (lakhnarLayouts.get(i).getVisibility() == View.VISIBLE) {
                    c_s++;
                }
            }

            if (c_s == 1) {
                deleteButton1.setVisibility(View.GONE);
                deleteButton2.setVisibility(View.GONE);
                deleteButton3.setVisibility(View.GONE);
            } else if (c_s == 2) {
                if (lakhnar1Layout.getVisibility() == View.VISIBLE) {
                    deleteButton1.setVisibility(View.VISIBLE);
                } else {
                    deleteButton1.setVisibility(View.GONE);
                }
                if (lakhnar2Layout.getVisibility() == View.VISIBLE) {
                    deleteButton2.setVisibility(View.VISIBLE);
                } else {
                    deleteButton2.setVisibility(View.GONE);
                }
                if (lakhnar3Layout.getVisibility() == View.VISIBLE) {
                    deleteButton3.setVisibility(View.VISIBLE);
                } else {
                    deleteButton3.setVisibility(View.GONE);
                }
            } else if (c_s == 3) {
                deleteButton1.setVisibility(View.VISIBLE);
                deleteButton2.setVisibility(View.VISIBLE);
                deleteButton3.setVisibility(View.VISIBLE);
            }


        } else if (id == R.id.add_button) {
            // Shows the first hidden row in order 1, 2, 3, focuses its name field and opens the
            // custom keyboard on it; if all rows are already visible, nothing is revealed.
            if (lakhnarLayouts.get(0).getVisibility() == View.GONE) {
                lakhnarLayouts.get(0).setVisibility(View.VISIBLE);
                lakhnarEdit1.setFocusableInTouchMode(true);
                lakhnarEdit1.requestFocus();
                activeEditText = lakhnarEdit1;
                showCustomKeyboard(lakhnarEdit1);
            } else if (lakhnarLayouts.get(1).getVisibility() == View.GONE) {
                lakhnarLayouts.get(1).setVisibility(View.VISIBLE);
                lakhnarEdit2.setFocusableInTouchMode(true);
                lakhnarEdit2.requestFocus();
                activeEditText = lakhnarEdit2;
                showCustomKeyboard(lakhnarEdit2);

            } else if (lakhnarLayouts.get(2).getVisibility() == View.GONE) {
                lakhnarLayouts.get(2).setVisibility(View.VISIBLE);
                lakhnarEdit3.setFocusableInTouchMode(true);
                lakhnarEdit3.requestFocus();
                activeEditText = lakhnarEdit3;
                showCustomKeyboard(lakhnarEdit3);

            }

            // Once all three rows are visible there is nothing left to add, so the add button goes
            // away.
            if (lakhnarLayouts.get(0).getVisibility() == View.VISIBLE && lakhnarLayouts.get(1).getVisibility() == View.VISIBLE && lakhnarLayouts.get(2).getVisibility() == View.VISIBLE) {
                addButton.setVisibility(View.GONE);
            }

            // Recounts the visible rows and sets the delete buttons with the same one, two or
            // three row rules as the delete handlers.
            int c_s = 0;
            for (int i = 0; i < lakhnarLayouts.size(); i++) {
                if (lakhnarLayouts.get(i).getVisibility() == View.VISIBLE) {
                    c_s++;
                }
            }

            if (c_s == 1) {
                for (int i = 0; i < lakhnarLayouts.size(); i++) {

                    if (lakhnarLayouts.get(i).getVisibility() == View.VISIBLE) {
                        deleteButton1.setVisibility(View.GONE);
                        deleteButton1.setVisibility(View.GONE);
                        deleteButton3.setVisibility(View.GONE);
                    }
                }
            } else if (c_s == 2) {
                if (lakhnar1Layout.getVisibility() == View.VISIBLE) {
                    deleteButton1.setVisibility(View.VISIBLE);
                } else {
                    deleteButton1.setVisibility(View.GONE);
                }
                if (lakhnar2Layout.getVisibility() == View.VISIBLE) {
                    deleteButton2.setVisibility(View.VISIBLE);
                } else {
                    deleteButton2.setVisibility(View.GONE);
                }
                if (lakhnar3Layout.getVisibility() == View.VISIBLE) {
                    deleteButton3.setVisibility(View.VISIBLE);
                } else {
                    deleteButton3.setVisibility(View.GONE);
                }
            } else if (c_s == 3) {
                deleteButton1.setVisibility(View.VISIBLE);
                deleteButton2.setVisibility(View.VISIBLE);
                deleteButton3.setVisibility(View.VISIBLE);
            }


        } else if (id == R.id.pds_Done) {
            // Converts both times with their AM/PM labels for the order check, but only when the
            // field is non-empty.
            if (!startTimeEdit.getText().toString().equalsIgnoreCase(""))
                startTime = AppUtils.convertTo24Hour(startTimeEdit.getText().toString() + " " + startAmPmText.getText().toString());
            if (!endTimeEdit.getText().toString().equalsIgnoreCase(""))
                endTime = AppUtils.convertTo24Hour(endTimeEdit.getText().toString() + " " + endAmPmText.getText().toString());
            String errorMessage;

            // Checks run in this order and stop at the first failure: photo, mrutak name, swargvas
            // date present and valid, panidhol date present and valid, village, age, start time
            // present and valid, end time present and valid, address, then each visible lakhnar
            // name. The failing check sets errorMessage in Gujarati or Hindi.
            if (profileBitmap == null) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_selectphoto);

                } else {
                    errorMessage = getResources().getString(R.string.h_toast_selectphoto);
                }
            }else if (mrutakNameEdit.getText().toString().equalsIgnoreCase("")) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_enter_mrutak_name);

                } else {
                    errorMessage = getResources().getString(R.string.h_toast_enter_mrutak_name);
                }
            } else if (swargvasDateEdit.getText().toString().equalsIgnoreCase("")) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_enter_swargvas_date);

                } else {
                    errorMessage = getResources().getString(R.string.h_toast_enter_swargvas_date);
                }
            } else if (!AppUtils.isValidDate(swargvasDateEdit.getText().toString())) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_enter_valid_swargvas_date);

                } else {
                    errorMessage = getResources().getString(R.string.h_toast_enter_valid_swargvas_date);
                }
            } else if (panidholDateEdit.getText().toString().equalsIgnoreCase("")) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_enter_panidhol_date);

                } else {
                    errorMessage = getResources().getString(R.string.h_toast_enter_panidhol_date);
                }
            } else if (!AppUtils.isValidDate(panidholDateEdit.getText().toString())) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_enter_valid_panidhol_date);

                } else {
                    errorMessage = getResources().getString(R.string.h_toast_enter_valid_panidhol_date);
                }

            } else if (villageEdit.getText().toString().equalsIgnoreCase("")) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_enter_village_name);

                } else {
                    errorMessage = getResources().getString(R.string.h_toast_enter_village_name);
                }

            } else if (ageEdit.getText().toString().equalsIgnoreCase("")) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_enter_age);

                } else {
                    errorMessage = getResources().getString(R.string.h_toast_enter_age);
                }
            } else if (startTimeEdit.getText().toString().equalsIgnoreCase("")) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_enter_start_time);

                } else {
                    errorMessage = getResources().getString(R.string.h_toast_enter_start_time);
                }
            } else if (!AppUtils.isValidTime(startTimeEdit.getText().toString())) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_enter_valid_start_time);

                } else {
                    errorMessage = getResources().getString(R.string.h_toast_enter_valid_start_time);
                }
            } else if (endTimeEdit.getText().toString().equalsIgnoreCase("")) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_enter_end_time);

                } else {
                    errorMessage = getResources().getString(R.string.h_toast_enter_end_time);
                }
            } else if (!AppUtils.isValidTime(endTimeEdit.getText().toString())) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_enter_valid_end_time);

                } else {
                    errorMessage = getResources().getString(R.string.h_toast_enter_valid_end_time);
                }
            } else if (addressEdit.getText().toString().equalsIgnoreCase("")) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_enter_address);

                } else {
                    errorMessage = getResources().getString(R.string.h_toast_enter_address);
                }
            } else if (lakhnarLayouts.get(0).getVisibility() == View.VISIBLE && lakhnarEdit1.getText().toString().equalsIgnoreCase("")) {
                // A visible lakhnar row needs a name, but its mobile number is not checked; hidden
                // rows are skipped.
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_enter_li_name);
                } else {
                    errorMessage = getResources().getString(R.string.h_toast_enter_li_name);
                }
            } else if (lakhnarLayouts.get(1).getVisibility() == View.VISIBLE && lakhnarEdit2.getText().toString().equalsIgnoreCase("")) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_enter_li_name);
                } else {
                    errorMessage = getResources().getString(R.string.h_toast_enter_li_name);
                }
            } else if (lakhnarLayouts.get(2).getVisibility() == View.VISIBLE && lakhnarEdit3.getText().toString().equalsIgnoreCase("")) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    errorMessage = getResources().getString(R.string.g_toast_enter_li_name);
                } else {
                    errorMessage = getResources().getString(R.string.h_toast_enter_li_name);
                }
            } else {
                // The start must come strictly before the end; equal times fail and show the same
                // message as a reversed range.
                if (isStartBeforeEnd(startTime, endTime)) {
                    // Only after every check passes are the form values copied into the static
                    // CardDetails, where the editing screen reads them.
                    CardDetails.userPhoto = profileBitmap;
                    CardDetails.formName = String.valueOf(formNameSpinner.getSelectedItem());
                    CardDetails.formNamePosition = formNameSpinner.getSelectedIndex();
                    CardDetails.relation = String.valueOf(sambandhSpinner.getSelectedItem());
                    CardDetails.relationPosition = sambandhSpinner.getSelectedIndex();
                    CardDetails.mrutakName = mrutakNameEdit.getText().toString();

                    CardDetails.swargvasDate = swargvasDateEdit.getText().toString();
                    CardDetails.panidholDate = panidholDateEdit.getText().toString();
                    CardDetails.age = ageEdit.getText().toString();
                    CardDetails.village = villageEdit.getText().toString();

                    CardDetails.panidholStartTime = startTimeEdit.getText().toString();
                    CardDetails.panidholEndTime = endTimeEdit.getText().toString();
                    CardDetails.address = addressEdit.getText().toString();

                    // Converts again using the label, then rebuilds startTime without zero
                    // padding; the hour decides the period label stored in dayTypeStart.
                    if (startAmPmText.getText().equals("AM")) {
                        startTime = AppUtils.convertTo24Hour(startTimeEdit.getText() + " AM");
                        String[] parts = startTime.split(":");
                        int hour = Integer.parseInt(parts[0]);
                        int minute = Integer.parseInt(parts[1]);

                        // Integer parsing drops leading zeros, so a converted "09:05" becomes
                        // "9:5".
                        startTime = String.valueOf(hour).concat(":").concat(String.valueOf(minute));
                        // Period ranges by 24-hour hour: 0 to 11, 12 to 15, 16 to 20 and 21 to 23,
                        // each with a Gujarati and a Hindi label. For example, hour 17 falls in
                        // the 16 to 20 range.
                        if (hour >= 0 && hour < 12) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeStart = "સવારે";
                            }else CardDetails.dayTypeStart = "सुबह";

                        } else if (hour >= 12 && hour < 16) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeStart = "બપોરે";
                            }else CardDetails.dayTypeStart = "दोपहर";

                        } else if (hour >= 16 && hour < 21) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeStart = "સાંજે";
                            }else CardDetails.dayTypeStart = "शाम";

                        } else if (hour >= 21 && hour < 24) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeStart = "રાત્રે";
                            }else CardDetails.dayTypeStart = "रात";
                        }
                    } else {
                        // Same parsing and period selection as the AM branch, using the PM label;
                        // the ranges are identical, so the label depends only on the parsed hour.
                        startTime = AppUtils.convertTo24Hour(startTimeEdit.getText() + " PM");
                        String[] parts = startTime.split(":");
                        int hour = Integer.parseInt(parts[0]);
                        int minute = Integer.parseInt(parts[1]);

                        startTime = String.valueOf(hour).concat(":").concat(String.valueOf(minute));

                        if (hour >= 0 && hour < 12) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeStart = "સવારે";
                            }else CardDetails.dayTypeStart = "सुबह";
                        } else if (hour >= 12 && hour < 16) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeStart = "બપોરે";
                            }else CardDetails.dayTypeStart = "दोपहर";

                        } else if (hour >= 16 && hour < 21) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeStart = "સાંજે";
                            }else CardDetails.dayTypeStart = "शाम";

                        } else if (hour >= 21 && hour < 24) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeStart = "રાત્રે";
                            }else CardDetails.dayTypeStart = "रात";

                        }
                    }

                    // The end time goes through the same conversion and period ranges as the
                    // start, writing dayTypeEnd.
                    if (endAmPmText.getText().equals("AM")) {
                        endTime = AppUtils.convertTo24Hour(endTimeEdit.getText() + " AM");
                        String[] parts = endTime.split(":");
                        int hour = Integer.parseInt(parts[0]);
                        int minute = Integer.parseInt(parts[1]);

                        endTime = String.valueOf(hour).concat(":").concat(String.valueOf(minute));
                        if (hour >= 0 && hour < 12) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeEnd = "સવારે";
                            }else CardDetails.dayTypeEnd = "सुबह";

                        } else if (hour >= 12 && hour < 16) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeEnd = "બપોરે";
                            }else CardDetails.dayTypeEnd = "दोपहर";

                        } else if (hour >= 16 && hour < 21) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeEnd = "સાંજે";
                            }else CardDetails.dayTypeEnd = "शाम";

                        } else if (hour >= 21 && hour < 24) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeEnd = "રાત્રે";
                            }else CardDetails.dayTypeEnd = "रात";

                        }
                    } else {
                        endTime = AppUtils.convertTo24Hour(endTimeEdit.getText() + " PM");
                        String[] parts = endTime.split(":");
                        int hour = Integer.parseInt(parts[0]);
                        int minute = Integer.parseInt(parts[1]);

                        endTime = String.valueOf(hour).concat(":").concat(String.valueOf(minute));

                        if (hour >= 0 && hour < 12) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeEnd = "સવારે";
                            }else CardDetails.dayTypeEnd = "सुबह";

                        } else if (hour >= 12 && hour < 16) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeEnd = "બપોરે";
                            }else CardDetails.dayTypeEnd = "दोपहर";

                        } else if (hour >= 16 && hour < 21) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeEnd = "સાંજે";
                            }else CardDetails.dayTypeEnd = "शाम";

                        } else if (hour >= 21 && hour < 24) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                CardDetails.dayTypeEnd = "રાત્રે";
                            }else CardDetails.dayTypeEnd = "रात";

                        }
                    }

                    // The unpadded 24-hour strings are saved so applyLocalizedText can restore
                    // them and derive the AM/PM labels.
                    CardDetails.commonStartTime = startTime;
                    CardDetails.commonEndTime = endTime;

                    // All six lakhnar slots are reset before the rows are copied. The slot 1 and
                    // slot 2 checks below compare against the empty string, so a value left over
                    // from an earlier save would otherwise survive and change which branch runs.
                    CardDetails.lakhnarName1 = "";
                    CardDetails.mobile1 = "";
                    CardDetails.lakhnarName2 = "";
                    CardDetails.mobile2 = "";
                    CardDetails.lakhnarName3 = "";
                    CardDetails.mobile3 = "";

                    // The raw text of all three rows is read, so hidden rows contribute their
                    // empty text, which the delete handlers cleared.
                    String name1 = lakhnarEdit1.getText().toString();
                    String mobile1 = mobileEdit1.getText().toString();
                    String name2 = lakhnarEdit2.getText().toString();
                    String mobile2 = mobileEdit2.getText().toString();
                    String name3 = lakhnarEdit3.getText().toString();
                    String mobile3 = mobileEdit3.getText().toString();

                    // Slot 1 gets the first non-empty name in row order with its own mobile. For
                    // example, names "", "B", "C" put B in slot 1.
                    if (!name1.equalsIgnoreCase("")) {
                        CardDetails.lakhnarName1 = name1;
                        CardDetails.mobile1 = mobile1;
                    } else if (!name2.equalsIgnoreCase("")) {
                        CardDetails.lakhnarName1 = name2;
                        CardDetails.mobile1 = mobile2;

                    } else if (!name3.equalsIgnoreCase("")) {
                        CardDetails.lakhnarName1 = name3;
                        CardDetails.mobile1 = mobile3;
                    }

                    // Slot 2 gets the second non-empty name: name2 when names 1 and 2 are both
                    // set, otherwise name3 when one of names 1 and 2 is set. Any other
                    // combination leaves slot 2 as the empty string set above.
                    if (!CardDetails.lakhnarName1.equalsIgnoreCase("") && !name1.equalsIgnoreCase("") && !name2.equalsIgnoreCase("")) {
                        CardDetails.lakhnarName2 = name2;
                        CardDetails.mobile2 = mobile2;

                    } else if ((!name1.equalsIgnoreCase("") || !name2.equalsIgnoreCase("")) && !name3.equalsIgnoreCase("")) {
                        CardDetails.lakhnarName2 = name3;
                        CardDetails.mobile2 = mobile3;

                    }

                    // Slot 3 is filled only when all three names are present, so filled rows are
                    // packed into the lowest slots.
                    if (!name1.equalsIgnoreCase("") && !name2.equalsIgnoreCase("") && !name3.equalsIgnoreCase("")) {

                        CardDetails.lakhnarName3 = name3;
                        CardDetails.mobile3 = mobile3;

                    }

                    // In edit mode the caller gets RESULT_OK and reads CardDetails; otherwise the
                    // editing screen is opened fresh.
                    if (Panidhol_Editing_Screen.isChangingDetails) {
                        Intent returnIntent = new Intent();
                        setResult(RESULT_OK, returnIntent);
                    } else {
                        Intent in = new Intent(this, Panidhol_Editing_Screen.class);
                        startActivity(in);
                    }
                    // The return skips the toast at the end, which only runs when a check failed.
                    finish();
                    return;

                } else {
                    // Reached when every field is present but the start is not before the end.
                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                        errorMessage = getResources().getString(R.string.g_toast_mustbe_panidhol_starttime_morethan_endtime);

                    } else {
                        errorMessage = getResources().getString(R.string.h_toast_mustbe_panidhol_starttime_morethan_endtime);
                    }
                }
            }
            // Shows whichever message the failed check chose.
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.english_language_keyboard) {
            // Switches to English (transliteration) mode: shows the suggestion area, resets caps,
            // highlights this button and reloads the keyboard on the active field.
            suggestionStripLayout.setVisibility(View.VISIBLE);
            capsLockEnabled = false;
            languageToggle.setBackgroundColor(Color.parseColor("#161643"));
            englishLanguageButton.setBackgroundResource(R.drawable.keyboard_selection_back);
            voiceButton.setBackgroundColor(Color.parseColor("#161643"));
            nativeKeyboardActive = false;
            englishKeyboardActive = true;
            englishHindiKeyboardActive = false;
            // A space is added first so the Latin word typed next does not run into the existing
            // text.
            if (activeEditText.getText().length() > 0)
                activeEditText.append(" ");
            showCustomKeyboard(activeEditText);

            // Online, a sample hint is shown; offline, the suggestion list is emptied and the user
            // is asked to turn on the internet.
            if (isNetworkAvailable()) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    suggestionText.setText("Example : kem chho = કેમ છો");
                    }
                else {
                    suggestionText.setText("Example : kese ho = कैसे हो");
                }

            } else {
                suggestions = new ArrayList<>();
                suggestionText.setText("Turn on the internet");
            }


        } else if (id == R.id.langauge_keyboard) {
            // Switches back to native-script mode: drops the pending English word, hides the
            // suggestion area and reloads the native layout.
            typedWordBuffer = "";
            setSuggestionStripVisible(false);
            suggestionStripLayout.setVisibility(View.GONE);
            capsLockEnabled = false;

            languageToggle.setBackgroundResource(R.drawable.keyboard_selection_back);
            englishLanguageButton.setBackgroundColor(Color.parseColor("#161643"));
            voiceButton.setBackgroundColor(Color.parseColor("#161643"));
            nativeKeyboardActive = true;
            englishKeyboardActive = false;
            englishHindiKeyboardActive = false;
            showCustomKeyboard(activeEditText);
        } else if (id == R.id.main_voice_btn) {
            // The button stays highlighted for 200 ms, after which resetVoiceButtonColor restores
            // its color.
            voiceButton.setBackgroundResource(R.drawable.keyboard_selection_back);

            Handler handler = new Handler();
            Runnable r = this::resetVoiceButtonColor;
            handler.postDelayed(r, 200);
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // Free-form recognition in speechLanguage, with a 20000 ms silence length before input
            // is treated as complete.
            intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 20000L);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechLanguage);

            try {
                // The result arrives under request code 102; if no recognizer app exists, the tap
                // does nothing.
                startActivityForResult(intent, 102);
            } catch (ActivityNotFoundException ignored) {

            }
        }
    }

    // Writes day/month/year with no zero padding; monthOfYear is zero-based, so 0 is written as 1.
    private void onSwargvasDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        swargvasDateEdit.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
    }

    private void onPanidholDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        panidholDateEdit.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
    }

    // Stores the picked start, sets dayTypeStart from its hour, then shows it in 12-hour form in
    // the start field and its AM/PM label.
    private void onStartTimeSet(TimePicker view, int hourOfDay, int minute) {
        startHour = hourOfDay;
        startMinute = minute;
        // Unpadded 24-hour form, for example 14 and 5 give "14:5", which isStartBeforeEnd's HH:mm
        // parser still reads.
        startTime = startHour + ":" + startMinute;
        String period;

        // Uses the same four hour ranges as the Done handler: 0 to 11, 12 to 15, 16 to 20 and 21
        // to 23.
        int hour = startHour;
        if (hour >= 0 && hour < 12) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                period = "સવારે";
            } else {
                period = "सुबह";
            }
            CardDetails.dayTypeStart = period;
        } else if (hour >= 12 && hour < 16) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                period = "બપોરે";
            } else {
                period = "दोपहर";
            }
            CardDetails.dayTypeStart = period;
        } else if (hour >= 16 && hour < 21) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                period = "સાંજે";
            } else {
                period = "शाम";
            }
            CardDetails.dayTypeStart = period;
        } else if (hour >= 21 && hour < 24) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                period = "રાત્રે";
            } else {
                period = "रात";
            }
            CardDetails.dayTypeStart = period;
        }

        // Parsing with HH:mm and formatting with hh:mm aa turns "14:5" into "02:05 PM"; the split
        // then puts "02:05" in the field and "PM" in the label.
        String _24HourTime = startHour + ":" + startMinute;
        SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
        SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm aa");
        Date _24HourDt;

        try {
            _24HourDt = _24HourSDF.parse(_24HourTime);
            String formatted = _12HourSDF.format(_24HourDt);
            String[] timeParts = formatted.split(" ");
            // Upper-casing and removing dots turns a locale marker such as "p.m." into "PM",
            // matching the labels the AM/PM toggles compare against.
            startAmPmText.setText(timeParts[1].toUpperCase().replace(".", ""));
            startTimeEdit.setText(timeParts[0]);

        } catch (ParseException e) {
        }
    }

    // Stores the picked end time in the shared hour and minute fields and in endTime, warns when a
    // start exists and is not strictly earlier, then shows the pick in 12-hour form.
    private void onEndTimeSet(TimePicker view, int hourOfDay, int minute) {
        startHour = hourOfDay;
        startMinute = minute;
        endTime = startHour + ":" + startMinute;

        // No warning when no start time is set yet; otherwise equal or earlier end times, such as
        // "10:0" after "10:0", show the toast. The pick is kept either way.
        if (startTime.equalsIgnoreCase("") || isStartBeforeEnd(startTime, endTime)) {

        } else {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                Toast.makeText(this, getResources().getString(R.string.g_toast_mustbe_panidhol_starttime_morethan_endtime), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.h_toast_mustbe_panidhol_starttime_morethan_endtime), Toast.LENGTH_SHORT).show();
            }
        }

        // Same 24-hour to 12-hour split as onStartTimeSet, written to the end field and its label.
        String _24HourTime = startHour + ":" + startMinute;
        SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
        SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm aa");
        Date _24HourDt;

        try {
            _24HourDt = _24HourSDF.parse(_24HourTime);
            String formatted = _12HourSDF.format(_24HourDt);
            String[] timeParts = formatted.split(" ");
            endAmPmText.setText(timeParts[1].toUpperCase().replace(".", ""));
            endTimeEdit.setText(timeParts[0]);
        } catch (ParseException e) {
        }
    }

    // Compares two "H:m" or "HH:mm" times by parsing both on the same base day; returns false when
    // either fails to parse, including an empty string.
    private boolean isStartBeforeEnd(String start, String end) {
        final DateFormat dateFormat = new SimpleDateFormat("HH:mm");
        try {
            // before() is strict, so equal times return false.
            return dateFormat.parse(start).before(dateFormat.parse(end));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    // Shrinks a bitmap, keeping aspect ratio, to fit a box derived from the screen, and never
    // enlarges it; null passes through.
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, int screenWidth, int screenHeight) {
        if (bitmap == null) {
            return null;
        }
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        // Landscape images are limited in height to 60% of the screen height, capped at 870 px.
        // For example, screen height 2000 gives 1200, capped to 870, so 3000x2000 becomes
        // 1305x870.
        if (originalWidth > originalHeight) {
            int targetHeight = (int) (screenHeight * 0.60);
            if (targetHeight > 870) {
                targetHeight = 870;
            }
            if (originalHeight > targetHeight) {
                int targetWidth = originalWidth * targetHeight / originalHeight;
                bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            }
        } else {
            // Portrait and square images are limited in width to 85% of the screen width, capped
            // at 870 px. For example, screen width 1080 gives 918, capped to 870, so 1500x2000
            // becomes 870x1160.
            int targetWidth = (int) (screenWidth * 0.85);
            if (targetWidth > 870) {
                targetWidth = 870;
            }
            if (originalWidth > targetWidth) {
                int targetHeight = originalHeight * targetWidth / originalWidth;
                bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            }
        }
        return bitmap;
    }

    // Returns a copy rotated clockwise by angle degrees; for 90 or 270 the width and height swap.
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    // Sets every label, hint and spinner for the selected language, builds the lakhnar row list,
    // and in edit mode refills all fields and the row and button visibility from CardDetails.
    private void applyLocalizedText() {
        // Clearing first keeps the list at exactly three entries even if this method runs again.
        lakhnarLayouts.clear();
        lakhnarLayouts.add(lakhnar1Layout);
        lakhnarLayouts.add(lakhnar2Layout);
        lakhnarLayouts.add(lakhnar3Layout);

        int lakhnarText;
        int mobileText;

        // Gujarati when the stored language is "guj", ignoring case; every other value uses the
        // Hindi strings.
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            englishLanguageButton.setText("ENG -> GUJ");
            languageToggle.setText("GUJ");
            formNameLabel.setText(getResources().getString(R.string.g_formname));
            String[] formNameArray = getResources().getStringArray(R.array.g_panidhol_formname_array);
            ArrayList<String> dataset = new ArrayList<>();
            Collections.addAll(dataset, formNameArray);
            // Spinner choices come from string arrays; their selected index is later saved as
            // formNamePosition and relationPosition.
            formNameSpinner.attachDataSource(dataset);

            sambandhLabel.setText(getResources().getString(R.string.g_sambandh));

            mrutakNameLabel.setText(getResources().getString(R.string.g_mrutakname));
            mrutakNameEdit.setHint(getResources().getString(R.string.g_mrutakname));
            String[] sambandhArray = getResources().getStringArray(R.array.g_sambandh_array);
            ArrayList<String> dataset2 = new ArrayList<>();
            Collections.addAll(dataset2, sambandhArray);
            sambandhSpinner.attachDataSource(dataset2);

            swargvasDateLabel.setText(getResources().getString(R.string.g_swargvasDate));
            panidholDateLabel.setText(getResources().getString(R.string.g_panidhol_date));
            panidholDateEdit.setHint(getResources().getString(R.string.g_uttarkriyaDatehint));
            swargvasDateEdit.setHint(getResources().getString(R.string.g_swargvasDatehint));

            villageLabel.setText(getResources().getString(R.string.g_vilagename));
            ageLabel.setText(getResources().getString(R.string.g_umar));
            villageEdit.setHint(getResources().getString(R.string.g_vilagename));
            ageEdit.setHint(getResources().getString(R.string.g_umar));

            timeLabel.setText(getResources().getString(R.string.g_panidhol_time));
            startTimeEdit.setHint(getResources().getString(R.string.g_starttimehint));
            endTimeEdit.setHint(getResources().getString(R.string.g_endtimehint));
            addressLabel.setText(getResources().getString(R.string.g_address));

            addressEdit.setHint(getResources().getString(R.string.g_address));

            // The lakhnar and mobile resource ids are kept so the shared code after the branch can
            // label rows 2 and 3 in the same language.
            lakhnarText = R.string.g_lakhnar;
            mobileText = R.string.g_mobilenumber;
            lakhnarLabel1.setText(getResources().getText(lakhnarText));
            mobileLabel1.setText(getResources().getText(mobileText));


        } else {  //hi
            englishLanguageButton.setText("ENG -> HIN");
            languageToggle.setText("HIN");
            formNameLabel.setText(getResources().getString(R.string.h_formname));
            String[] formNameArray = getResources().getStringArray(R.array.h_panidhol_formname_array);
            ArrayList<String> dataset = new ArrayList<>();
            Collections.addAll(dataset, formNameArray);
            formNameSpinner.attachDataSource(dataset);

            sambandhLabel.setText(getResources().getString(R.string.h_sambandh));
            mrutakNameLabel.setText(getResources().getString(R.string.h_mrutakname));
            String[] sambandhArray = getResources().getStringArray(R.array.h_sambandh_array);

            mrutakNameEdit.setHint(getResources().getString(R.string.h_mrutakname));

            ArrayList<String> dataset2 = new ArrayList<>();
            Collections.addAll(dataset2, sambandhArray);
            sambandhSpinner.attachDataSource(dataset2);

            swargvasDateLabel.setText(getResources().getString(R.string.h_swargvasDate));
            panidholDateEdit.setHint(getResources().getString(R.string.h_uttarkriyaDatehint));
            swargvasDateEdit.setHint(getResources().getString(R.string.h_swargvasDatehint));

            panidholDateLabel.setText(getResources().getString(R.string.h_panidhol_date));
            villageLabel.setText(getResources().getString(R.string.h_vilagename));
            ageLabel.setText(getResources().getString(R.string.h_umar));
            villageEdit.setHint(getResources().getString(R.string.h_vilagename));
            ageEdit.setHint(getResources().getString(R.string.h_umar));

            timeLabel.setText(getResources().getString(R.string.h_panidhol_time));
            startTimeEdit.setHint(getResources().getString(R.string.h_starttimehint));
            endTimeEdit.setHint(getResources().getString(R.string.h_endtimehint));
            addressLabel.setText(getResources().getString(R.string.h_address));
            addressEdit.setHint(getResources().getString(R.string.h_address));

            lakhnarText = R.string.h_lakhnar;
            mobileText = R.string.h_mobilenumber;
            lakhnarLabel1.setText(getResources().getText(lakhnarText));
            mobileLabel1.setText(getResources().getText(mobileText));


        }

        // Applies the chosen lakhnar and mobile strings to the remaining labels and hints of all
        // three rows.
        lakhnarLabel2.setText(getResources().getText(lakhnarText));
        lakhnarEdit1.setHint(getResources().getText(lakhnarText));
        mobileEdit1.setHint(getResources().getText(mobileText));

        mobileLabel2.setText(getResources().getText(mobileText));
        lakhnarEdit2.setHint(getResources().getText(lakhnarText));
        mobileLabel3.setText(getResources().getText(mobileText));
        lakhnarLabel3.setText(getResources().getText(lakhnarText));
        mobileEdit2.setHint(getResources().getText(mobileText));
        lakhnarEdit3.setHint(getResources().getText(lakhnarText));
        mobileEdit3.setHint(getResources().getText(mobileText));

        // Edit mode restores every saved value, including the spinner positions, which are set
        // after attachDataSource so the indexes refer to the new lists.
        if (Panidhol_Editing_Screen.isChangingDetails) {
            profileImage.setImageBitmap(CardDetails.userPhoto);
            profileBitmap = CardDetails.userPhoto;
            formNameSpinner.setSelectedIndex(CardDetails.formNamePosition);
            sambandhSpinner.setSelectedIndex(CardDetails.relationPosition);
            mrutakNameEdit.setText(CardDetails.mrutakName);
            swargvasDateEdit.setText(CardDetails.swargvasDate);
            panidholDateEdit.setText(CardDetails.panidholDate);
            villageEdit.setText(CardDetails.village);
            ageEdit.setText(CardDetails.age);

            startTimeEdit.setText(CardDetails.panidholStartTime);
            endTimeEdit.setText(CardDetails.panidholEndTime);

            addressEdit.setText(CardDetails.address);

            startTime = CardDetails.commonStartTime;
            endTime = CardDetails.commonEndTime;

            // Derives each AM/PM label from the saved 24-hour string; any result without "am" or
            // "AM" is treated as PM.
            if (AppUtils.convertTo12Hour(startTime).contains("am") || AppUtils.convertTo12Hour(startTime).contains("AM")) {
                startAmPmText.setText("AM");
            } else {
                startAmPmText.setText("PM");
            }

            if (AppUtils.convertTo12Hour(endTime).contains("am") || AppUtils.convertTo12Hour(endTime).contains("AM")) {
                endAmPmText.setText("AM");
            } else {
                endAmPmText.setText("PM");
            }

            // A row is shown only when its saved name is non-empty; because Done packs names into
            // the lowest slots, the visible rows start at row 1.
            if (!CardDetails.lakhnarName1.equalsIgnoreCase("")) {
                lakhnar1Layout.setVisibility(View.VISIBLE);
                lakhnarEdit1.setText(CardDetails.lakhnarName1);
                mobileEdit1.setText(CardDetails.mobile1);
            } else {
                lakhnar1Layout.setVisibility(View.GONE);
            }
            if (!CardDetails.lakhnarName2.equalsIgnoreCase("")) {
                lakhnar2Layout.setVisibility(View.VISIBLE);
                lakhnarEdit2.setText(CardDetails.lakhnarName2);
                mobileEdit2.setText(CardDetails.mobile2);
            } else {
                lakhnar2Layout.setVisibility(View.GONE);
            }
            if (!CardDetails.lakhnarName3.equalsIgnoreCase("")) {
                lakhnar3Layout.setVisibility(View.VISIBLE);
                lakhnarEdit3.setText(CardDetails.lakhnarName3);
                mobileEdit3.setText(CardDetails.mobile3);
            } else {
                lakhnar3Layout.setVisibility(View.GONE);
            }
            // The add button is offered while at least one row is hidden.
            if (lakhnar1Layout.getVisibility() == View.VISIBLE && lakhnar2Layout.getVisibility() == View.VISIBLE &&
                    lakhnar3Layout.getVisibility() == View.VISIBLE) {

                addButton.setVisibility(View.GONE);

            } else {
                addButton.setVisibility(View.VISIBLE);
            }

            // With rows 1 and 2 visible, every delete button is shown; with only row 1 visible,
            // all are hidden so the last row cannot be removed.
            if (lakhnar1Layout.getVisibility() == View.VISIBLE && lakhnar2Layout.getVisibility() == View.VISIBLE) {
                deleteButton1.setVisibility(View.VISIBLE);
                deleteButton2.setVisibility(View.VISIBLE);
                deleteButton3.setVisibility(View.VISIBLE);
            } else if (lakhnar1Layout.getVisibility() == View.VISIBLE && lakhnar2Layout.getVisibility() == View.GONE) {
                deleteButton1.setVisibility(View.GONE);
                deleteButton2.setVisibility(View.GONE);
                deleteButton3.setVisibility(View.GONE);
            }
        }
    }

    // Back first closes the custom keyboard if it is open; otherwise it asks for confirmation,
    // except on a new form with nothing entered, which closes at once.
    @Override
    public void onBackPressed() {
        String str, title1, title2;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
            str = getResources().getString(R.string.g_do_you_want_to_go_back_without_save_detail);
            title1 = getResources().getString(R.string.g_yes);
            title2 = getResources().getString(R.string.g_no);
        } else {
            str = getResources().getString(R.string.h_do_you_want_to_go_back_without_fill_detail);
            title1 = getResources().getString(R.string.h_yes);
            title2 = getResources().getString(R.string.h_no);
        }
        // Only the keyboard closes on this press; a second press reaches the dialog logic.
        if (keyboardLayout.getVisibility() == View.VISIBLE) {
            keyboardLayout.setVisibility(View.GONE);
        } else {
            // In edit mode, Yes returns RESULT_CANCELED through finishWithCancel and No just
            // dismisses.
            if (Panidhol_Editing_Screen.isChangingDetails) {
                new AlertDialog.Builder(this).setMessage(str).setNegativeButton(title2, (dialog, which) -> ignoreDialogClick(dialog, which)).setPositiveButton(title1, (dialog, which) -> finishWithCancel(dialog, which)).show();
            } else {
                // hasUnsavedData returns true when the form is still blank, so the screen closes
                // without asking; it also copies the current values into CardDetails.
                if (hasUnsavedData()) {
                    finish();
                } else {
                    new AlertDialog.Builder(this).setMessage(str).setNegativeButton(title2, (dialog, which) -> ignoreExitDialogClick(dialog, which)).setPositiveButton(title1, (dialog, which) -> finishActivity(dialog, which)).show();

                }
            }
        }
    }

    // Helper methods for lambdas
    private static void ignoreDialogClick(DialogInterface dialog, int which) {
        // Close dialog
    }

    // Tells the editing screen that the changes were dropped, then closes.
    private void finishWithCancel(DialogInterface dialog, int which) {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    private static void ignoreExitDialogClick(DialogInterface dialog, int which) {
        // Close dialog
    }

    // Closes the new-form screen without saving any result.
    private void finishActivity(DialogInterface dialog, int which) {
        finish();
    }


    // Opens the custom keyboard when a name, village, address or lakhnar field is touched, and
    // hides it when a numeric, date or time field is touched. Every branch returns false so the
    // EditText still handles the touch itself.
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {

        if (v == mrutakNameEdit) {
            // Acts on finger-up only, so a scroll gesture that merely starts on the field does not
            // open the keyboard.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mrutakNameEdit.setFocusableInTouchMode(true);
                mrutakNameEdit.requestFocus();
                activeEditText=mrutakNameEdit;
                // The system input method is hidden before the custom keyboard is shown, so the
                // two never overlap.
                hideKeyboard();

                EditText edittext = (EditText) v;
                activeEditText.requestFocus();

                // Remember the text offset under the touch point
                float x = event.getX() + activeEditText.getScrollX();
                // The touch point is shifted by the scroll offset so it maps to the right line and
                // character in the text layout.
                int y = (int) (event.getY() + activeEditText.getScrollY());


                Layout layout = edittext.getLayout();
                // The line under the touch, then the character offset on that line nearest the
                // touch's x, is stored in touchOffset.
                int line = layout.getLineForVertical(y);
                touchOffset = layout.getOffsetForHorizontal(line, x);
                // showCustomKeyboard then moves the cursor to the end of the field and binds a new
                // key listener to it.
                showCustomKeyboard(activeEditText);
            }
            // Returning false lets the EditText place its cursor and keep focus as usual.
            return false;
        } else if (v == villageEdit) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                villageEdit.setFocusableInTouchMode(true);
                villageEdit.requestFocus();
                activeEditText=villageEdit;
                hideKeyboard();
                EditText edittext = (EditText) v;
                activeEditText.requestFocus();

                float x = event.getX() + activeEditText.getScrollX();
                int y = (int) (event.getY() + activeEditText.getScrollY());


                Layout layout = edittext.getLayout();
                int line = layout.getLineForVertical(y);
                touchOffset = layout.getOffsetForHorizontal(line, x);
                showCustomKeyboard(activeEditText);
            }
            return false;
        } else if (v == addressEdit) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                addressEdit.setFocusableInTouchMode(true);
                addressEdit.requestFocus();
                activeEditText=addressEdit;
                hideKeyboard();

                EditText edittext = (EditText) v;
                activeEditText.requestFocus();

                float x = event.getX() + activeEditText.getScrollX();
                int y = (int) (event.getY() + activeEditText.getScrollY());


                Layout layout = edittext.getLayout();
                int line = layout.getLineForVertical(y);
                touchOffset = layout.getOffsetForHorizontal(line, x);
                showCustomKeyboard(activeEditText);
            }
            return false;
        } else if (v == lakhnarEdit1) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                lakhnarEdit1.setFocusableInTouchMode(true);
                lakhnarEdit1.requestFocus();
                activeEditText=lakhnarEdit1;
                hideKeyboard();

                EditText edittext = (EditText) v;
                activeEditText.requestFocus();

                float x = event.getX() + activeEditText.getScrollX();
                int y = (int) (event.getY() + activeEditText.getScrollY());


                Layout layout = edittext.getLayout();
                int line = layout.getLineForVertical(y);
                touchOffset = layout.getOffsetForHorizontal(line, x);
                showCustomKeyboard(activeEditText);
            }
            return false;
        } else if (v == lakhnarEdit2) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                lakhnarEdit2.setFocusableInTouchMode(true);
                lakhnarEdit2.requestFocus();
                activeEditText=lakhnarEdit2;
                hideKeyboard();

                EditText edittext = (EditText) v;
                activeEditText.requestFocus();

                float x = event.getX() + activeEditText.getScrollX();
                int y = (int) (event.getY() + activeEditText.getScrollY());


                Layout layout = edittext.getLayout();
                int line = layout.getLineForVertical(y);
                touchOffset = layout.getOffsetForHorizontal(line, x);
                showCustomKeyboard(activeEditText);
            }
            return false;
        } else if (v == lakhnarEdit3) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                lakhnarEdit3.setFocusableInTouchMode(true);
                lakhnarEdit3.requestFocus();
                activeEditText=lakhnarEdit3;
                hideKeyboard();

                EditText edittext = (EditText) v;
                activeEditText.requestFocus();

                float x = event.getX() + activeEditText.getScrollX();
                int y = (int) (event.getY() + activeEditText.getScrollY());


                Layout layout = edittext.getLayout();
                int line = layout.getLineForVertical(y);
                touchOffset = layout.getOffsetForHorizontal(line, x);
                showCustomKeyboard(activeEditText);
            }
            return false;
        } else if (v == ageEdit) {
            // These fields use the system keyboard, so touching them only hides the custom one.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                keyboardLayout.setVisibility(View.GONE);
            }
            return false;
        } else if (v == mobileEdit1) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                keyboardLayout.setVisibility(View.GONE);
            }
            return false;
        } else if (v == mobileEdit2) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                keyboardLayout.setVisibility(View.GONE);
            }
            return false;
        } else if (v == mobileEdit3) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                keyboardLayout.setVisibility(View.GONE);
            }
            return false;
        } else if (v == swargvasDateEdit) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                keyboardLayout.setVisibility(View.GONE);
            }
            return false;
        } else if (v == panidholDateEdit) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                keyboardLayout.setVisibility(View.GONE);
            }
            return false;
        } else if (v == startTimeEdit) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                keyboardLayout.setVisibility(View.GONE);
            }
            return false;
        } else if (v == endTimeEdit) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                keyboardLayout.setVisibility(View.GONE);
            }
        }
        // Views that are not registered here fall through with the default result.
        return false;
    }

    // Copies the form into CardDetails; returns true when nothing has been entered yet
    public boolean hasUnsavedData() {

        // Besides answering the question, this copies every current value into CardDetails, so
        // calling it changes the shared card data.
        CardDetails.userPhoto = profileBitmap;
        CardDetails.formName = String.valueOf(formNameSpinner.getSelectedItem());
        CardDetails.formNamePosition = formNameSpinner.getSelectedIndex();
        CardDetails.relation = String.valueOf(sambandhSpinner.getSelectedItem());
        CardDetails.relationPosition = sambandhSpinner.getSelectedIndex();
        CardDetails.mrutakName = mrutakNameEdit.getText().toString();

        CardDetails.swargvasDate = swargvasDateEdit.getText().toString();
        CardDetails.panidholDate = panidholDateEdit.getText().toString();
        CardDetails.age = ageEdit.getText().toString();
        CardDetails.village = villageEdit.getText().toString();

        CardDetails.panidholStartTime = startTimeEdit.getText().toString();
        CardDetails.panidholEndTime = endTimeEdit.getText().toString();
        CardDetails.address = addressEdit.getText().toString();


        // Locals start empty, so a hidden row counts as blank in the checks that follow.
        String name1 = "", name2 = "", name3 = "", mobile1 = "", mobile2 = "", mobile3 = "";
        // Slot 1 takes the first visible row in order 1, 2, 3.
        if (lakhnarLayouts.get(0).getVisibility() == View.VISIBLE) {
            name1 = lakhnarEdit1.getText().toString();
            mobile1 = mobileEdit1.getText().toString();
            CardDetails.lakhnarName1 = name1;
            CardDetails.mobile1 = mobile1;
        } else if (lakhnarLayouts.get(0).getVisibility() == View.GONE && lakhnarLayouts.get(1).getVisibility() == View.VISIBLE) {
            name1 = lakhnarEdit2.getText().toString();
            mobile1 = mobileEdit2.getText().toString();
            CardDetails.lakhnarName1 = name1;
            CardDetails.mobile1 = mobile1;
        } else if (lakhnarLayouts.get(0).getVisibility() == View.GONE && lakhnarLayouts.get(1).getVisibility() == View.GONE && lakhnarLayouts.get(2).getVisibility() == View.VISIBLE) {
            name1 = lakhnarEdit3.getText().toString();
            mobile1 = mobileEdit3.getText().toString();
            CardDetails.lakhnarName1 = name1;
            CardDetails.mobile1 = mobile1;
        }

        // With slot 1 filled, row 2 hidden and row 3 visible, row 3 goes into slot 2.
        if (!name1.equalsIgnoreCase("") && lakhnarLayouts.get(1).getVisibility() == View.GONE && lakhnarLayouts.get(2).getVisibility() == View.VISIBLE) {
            name2 = lakhnarEdit3.getText().toString();
            mobile2 = mobileEdit3.getText().toString();
            CardDetails.lakhnarName2 = name2;
            CardDetails.mobile2 = mobile2;
        } else if (!name1.equalsIgnoreCase("") && lakhnarLayouts.get(2).getVisibility() == View.VISIBLE) {

        }
        // With slot 1 filled and row 2 visible, row 2's text goes into slot 2.
        if (!name1.equalsIgnoreCase("") && lakhnarLayouts.get(1).getVisibility() == View.VISIBLE) {

            name2 = lakhnarEdit2.getText().toString();
            mobile2 = mobileEdit2.getText().toString();
            CardDetails.lakhnarName2 = name2;
            CardDetails.mobile2 = mobile2;
        }

        // Slot 3 is written only when all three rows are visible and slots 1 and 2 are non-empty.
        if (!name1.equalsIgnoreCase("") && lakhnarLayouts.get(2).getVisibility() == View.VISIBLE && !name2.equalsIgnoreCase("")) {
            if (lakhnarLayouts.get(2).getVisibility() == View.VISIBLE) {
                if (lakhnarLayouts.get(0).getVisibility() == View.VISIBLE) {
                    if (lakhnarLayouts.get(1).getVisibility() == View.VISIBLE) {
                        name3 = lakhnarEdit3.getText().toString();
                        mobile3 = mobileEdit3.getText().toString();
                        CardDetails.lakhnarName3 = name3;
                        CardDetails.mobile3 = mobile3;
                    }
                }
            }
        }


        // Each flag is true when its saved value is non-empty; the lakhnar flags also require
        // their row to be visible, so stale CardDetails values in hidden rows do not count.
        boolean photoSet = CardDetails.userPhoto != null;

        boolean nameFilled = !CardDetails.mrutakName.equalsIgnoreCase("");

        boolean swargvasDateFilled = !CardDetails.swargvasDate.equalsIgnoreCase("");
        boolean panidholDateFilled = !CardDetails.panidholDate.equalsIgnoreCase("");
        boolean villageFilled = !CardDetails.village.equalsIgnoreCase("");
        boolean ageFilled = !CardDetails.age.equalsIgnoreCase("");

        boolean startTimeFilled = !CardDetails.panidholStartTime.equalsIgnoreCase("");
        boolean endTimeFilled = !CardDetails.panidholEndTime.equalsIgnoreCase("");
        boolean addressFilled = !CardDetails.address.equalsIgnoreCase("");


        boolean lakhnar1Filled = !CardDetails.lakhnarName1.equalsIgnoreCase("") && lakhnar1Layout.getVisibility() == View.VISIBLE;
        boolean mobile1Filled = !CardDetails.mobile1.equalsIgnoreCase("") && lakhnar1Layout.getVisibility() == View.VISIBLE;
        boolean lakhnar2Filled = !CardDetails.lakhnarName2.equalsIgnoreCase("") && lakhnar2Layout.getVisibility() == View.VISIBLE;
        boolean mobile2Filled = !CardDetails.mobile2.equalsIgnoreCase("") && lakhnar2Layout.getVisibility() == View.VISIBLE;
        boolean lakhnar3Filled = !CardDetails.lakhnarName3.equalsIgnoreCase("") && lakhnar3Layout.getVisibility() == View.VISIBLE;
        boolean mobile3Filled = !CardDetails.mobile3.equalsIgnoreCase("") && lakhnar3Layout.getVisibility() == View.VISIBLE;


        // True only when no photo is set and every field and visible lakhnar row is blank.
        return !photoSet && !nameFilled && !swargvasDateFilled && !panidholDateFilled && !villageFilled && !ageFilled && !startTimeFilled && !endTimeFilled && !addressFilled && !lakhnar1Filled && !mobile1Filled && !lakhnar2Filled && !mobile2Filled && !lakhnar3Filled && !mobile3Filled;
    }


    // Handles two requests: 1002 for the gallery photo and 102 for speech recognition.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            // A cancelled or empty pick just closes the keyboards and leaves the current photo.
            if (resultCode != RESULT_OK || data == null) {
                hideKeyboard();
                keyboardLayout.setVisibility(View.GONE);
                return;
            }
            try {
                Bitmap bitmap1 = null;
                try {
                    // The orientation is read from the MediaStore file path; with no path there is
                    // no orientation, marked as -1.
                    if (getImagePath(data.getData()) != null) {
                        // If reading EXIF throws IOException, imageRotation is reset to -1.
                        imageRotation = getExifOrientation(getImagePath(data.getData()));
                    } else {
                        imageRotation = -1;
                    }
                } catch (IOException e) {
                    imageRotation = -1;
                }

                // Decoding and scaling happen first; orientation is applied afterwards to the
                // smaller bitmap.
                selectedBitmap = loadRotatedImage(data);
                if (selectedBitmap != null) {
                    bitmap1 = selectedBitmap;

                    // Codes 1 and 2 flip the image; any other code except -1 is a clockwise angle
                    // of 90, 180 or 270.
                    if (imageRotation == 1) {
                        selectedBitmap = mirrorBitmap(bitmap1, true, false);
                    } else if (imageRotation == 2) {
                        selectedBitmap = mirrorBitmap(bitmap1, false, true);
                    } else if (imageRotation != -1) {
                        selectedBitmap = rotateBitmap(bitmap1, imageRotation);
                    }
                    bitmap1 = selectedBitmap;
                    // The result is halved without filtering, for example 870x1160 becomes
                    // 435x580, and this smaller copy becomes the profile photo.
                    selectedBitmap = Bitmap.createScaledBitmap(bitmap1, bitmap1.getWidth() / 2, bitmap1.getHeight() / 2, false);
                    profileImage.setImageBitmap(selectedBitmap);

                    profileBitmap = selectedBitmap;
                } else {
                    // Decoding returned null, so the user is asked in the selected language to
                    // pick another image.
                    Toast toast;

                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                        toast = Toast.makeText(this, getResources().getString(R.string.g_toast_failed_to_pick_this_image_try_another_image), Toast.LENGTH_SHORT);

                    } else {
                        toast = Toast.makeText(this, getResources().getString(R.string.h_toast_failed_to_pick_this_image_try_another_image), Toast.LENGTH_SHORT);
                    }

                    toast.show();
                }

            } catch (Exception e) {
                Toast toast;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    toast = Toast.makeText(this, getResources().getString(R.string.g_toast_failed_to_pick_this_image_try_another_image), Toast.LENGTH_SHORT);

                } else {
                    toast = Toast.makeText(this, getResources().getString(R.string.h_toast_failed_to_pick_this_image_try_another_image), Toast.LENGTH_SHORT);
                }


                toast.show();
            }
            // The keyboards are closed after both success and failure.
            hideKeyboard();
            keyboardLayout.setVisibility(View.GONE);
        }
        // Inserts the first recognition result at the cursor of activeEditText and moves the
        // cursor to just after it.
        if (resultCode == RESULT_OK && requestCode == 102) {
            ArrayList<String> sugg = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The split uses the selection start, so selected text stays in place and the phrase
            // goes before it.
            int cursorPosition = activeEditText.getSelectionStart();
            spokenText = "";
            textBeforeCursor = activeEditText.getText().toString().substring(0, cursorPosition);
            textAfterCursor = activeEditText.getText().toString().substring(cursorPosition);
            spokenText = sugg.get(0);


            activeEditText.setText(textBeforeCursor + spokenText + textAfterCursor);
            String modifiedText;
            if (textBeforeCursor.equals("")) {
                modifiedText = spokenText;

            } else {
                modifiedText = textBeforeCursor + spokenText;
            }
            // The cursor goes right after the inserted phrase; for example, before-text "ab" and
            // phrase "xyz" put it at 5.
            activeEditText.setSelection(modifiedText.length());
            // The space is appended at the end of the whole text so the next word is separated.
            if (activeEditText.getText().length() > 0) {
                activeEditText.append(" ");
            }
        }
    }

    // Maps the EXIF orientation tag to the codes used in onActivityResult: 90, 180 and 270 for
    // rotation, 1 for a horizontal flip, 2 for a vertical flip. Normal, missing and transposed
    // orientations give -1.
    public int getExifOrientation(String src) throws IOException {
        int orientation = 1;

        ExifInterface exif = new ExifInterface(src);
        orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        // The tag defaults to normal when absent, which lands in the final return of -1.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                return 1;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 2;
        }
        return -1;
    }

    public static int getImageRotation(String path) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    // Returns null when the query returns no cursor or no rows. Otherwise returns the DATA column
    // of the first row.
    public String getImagePath(Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        // The finally block closes the cursor on every exit, including the early return when there
        // are no rows.
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            if (!cursor.moveToFirst()) return null;
            String s = cursor.getString(column_index);
            return s;
        } finally {
            cursor.close();
        }
    }


    // Hides the system input method; hideSoftInputFromWindow needs a window token, taken from the
    // focused view or a throwaway view.
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        // If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(this);
        }

        // Flag 0 means no special hide behaviour is requested.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Loads the layout for the active mode and language, shows and raises the keyboard panel,
    // moves the cursor of v to its end, and binds a new key listener so keystrokes go to v.
    public void showCustomKeyboard(EditText v) {
        hideKeyboard();
        keyboardView.setPreviewEnabled(false);

        // Native mode uses the first Gujarati or Hindi page; if no mode flag is set, the previous
        // keyboard object is reused.
        if (nativeKeyboardActive) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                keyboard = new Keyboard(Panidhol_Detail_Screen.this, R.xml.gujarati1);
            } else {
                keyboard = new Keyboard(this, R.xml.hindi1);
            }

        }
        // English mode starts on the upper-case page with shift state 1, so the first shift press
        // moves to state 2.
        if (englishKeyboardActive) {
            capsLockEnabled = true;
            keyboardShiftState = 1;

            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                keyboard = new Keyboard(Panidhol_Detail_Screen.this, R.xml.english1);
            } else {
                keyboard = new Keyboard(Panidhol_Detail_Screen.this, R.xml.english_hindi1);
            }

        }
        if (englishHindiKeyboardActive) {
            capsLockEnabled = true;
            keyboardShiftState = 1;

            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                keyboard = new Keyboard(Panidhol_Detail_Screen.this, R.xml.english2);
            } else {
                keyboard = new Keyboard(Panidhol_Detail_Screen.this, R.xml.english_hindi2);
            }
        }


        // Both the view and its container are made visible, since other handlers hide only the
        // container.
        keyboardView.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.VISIBLE);
        // The music stream is muted when the keyboard opens and unmuted when the screen pauses.
        muteSystemAudio();
        // Raising the panel keeps it above the form's other views within the same parent.
        keyboardLayout.bringToFront();
        keyboardView.setKeyboard(keyboard);
        if (v != null) {
            // The cursor goes to the end, so typing continues after existing text regardless of
            // where the touch landed.
            v.setSelection(v.getText().length());
        }
        // A new listener per call ties keystrokes to the field passed in, not to whatever
        // activeEditText later becomes.
        keyboardView.setOnKeyboardActionListener(new CustomKeyActionListener(this, v, keyboardView));
    }

    // The eight key handlers differ only in which suggestion view they pass to
    // replaceSuggestionWord.
    private void onSuggestionKey0Click(View v) {
        replaceSuggestionWord(suggestionKey0);
    }

    private void onSuggestionKey1Click(View v) {
        replaceSuggestionWord(suggestionKey1);
    }

    private void onSuggestionKey2Click(View v) {
        replaceSuggestionWord(suggestionKey2);
    }

    private void onSuggestionKey3Click(View v) {
        replaceSuggestionWord(suggestionKey3);
    }

    private void onSuggestionKey4Click(View v) {
        replaceSuggestionWord(suggestionKey4);
    }

    private void onSuggestionKey5Click(View v) {
        replaceSuggestionWord(suggestionKey5);
    }

    private void onSuggestionKey6Click(View v) {
        replaceSuggestionWord(suggestionKey6);
    }

    private void onSuggestionKey7Click(View v) {
        replaceSuggestionWord(suggestionKey7);
    }

    // Restores the voice button's normal background after the 200 ms highlight.
    private void resetVoiceButtonColor() {
        voiceButton.setBackgroundColor(Color.parseColor("#161643"));
    }

    // True only when an active network exists and reports being both connected and available.
    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
    }

    // When online, shows the sample hint and, once a key has been typed in English mode, requests
    // transliterations of the whole trimmed typed word; when offline, empties the list and shows
    // the internet message.
    public void fetchSuggestions() {
        if (isNetworkAvailable()) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                suggestionText.setText("Example : kem chho = કેમ છો");
            }else suggestionText.setText("Example : kese ho = कैसे हो");

            // Nothing is requested before the first English key, which keeps the hint on screen.
            if (!lastTypedSegment.isEmpty()) {
                String t1, t2;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    t1 = AppUtils.getTransliterationUrl() + "gu&text=";
                }else t1 = AppUtils.getTransliterationUrl() + "hi&text=";

                // Fixed request options appended after the text; the language code before the text
                // is gu for Gujarati and hi for Hindi.
                t2 = "&num=10&cp=0&cs=0&ie=utf-8&oe=utf-8&nocache=1355671585459";
                String baseURL = t1 + typedWordBuffer.trim() + t2;
                // A new task per keystroke, because an AsyncTask instance runs only once; the
                // results show when it finishes.
                new SuggestionFetchTask().execute(baseURL);
            }
        } else {
            // An empty non-null list makes the space-key commit insert a plain space, since its
            // size is 0.
            suggestions = new ArrayList<>();
            suggestionText.setText("Turn on the internet");
        }
    }

    // Clears the eight keys, shows suggestionText in the char_pressed view, and lays out the list
    // from its first item.
    public void showSuggestions(ArrayList<String> suggestions, CharSequence suggestionText) {
        clearSuggestionKeys();
        TextView charPressed = findViewById(R.id.char_pressed);
        charPressed.setText(suggestionText);
        int startIndex = 0;
        showSuggestionKeys(suggestions, startIndex);
    }

    // Requests a banner after giving it an adaptive size, which an AdView needs before its first
    // load.
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }


    // Converts the screen width from pixels to dp for an anchored adaptive banner; for example,
    // 1080 px at density 2.75 gives 392 dp.
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Records whether this screen muted the music stream, so mute and unmute each take effect once
    // per cycle.
    private boolean audioMuted = false;

    // Does nothing if already muted, so repeated keyboard openings do not mute twice.
    private void muteSystemAudio() {
        if (audioMuted) return;
        AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        amanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        audioMuted = true;
    }

    // Unmutes only what muteSystemAudio muted.
    private void restoreSystemAudio() {
        if (!audioMuted) return;
        AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        amanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        audioMuted = false;
    }

    // Blanks all eight key texts and hides separators imkey_0 to imkey_6 before a new list is
    // shown.
    private void clearSuggestionKeys() {
        for (int i = 0; i < 8; i++) {
            TextView keyView = findViewById(this.getResources().getIdentifier("key_" + i, "id", packageName));
            keyView.setText(" ");
            if ((i < 7) && i >= 0) {
                ImageView imView = findViewById(this.getResources().getIdentifier("imkey_" + i, "id", packageName));
                imView.setVisibility(View.GONE);
            }
        }
    }

    // The strip of suggestion keys and the hint text share the space, so showing one hides the
    // other.
    public void setSuggestionStripVisible(boolean isVisible) {
        if (isVisible) {
            suggestionStrip.setVisibility(View.VISIBLE);
            suggestionText.setVisibility(View.GONE);
        } else {
            suggestionStrip.setVisibility(View.GONE);
            suggestionText.setVisibility(View.VISIBLE);
        }
    }

    // Fetches transliteration candidates for the typed English word off the main thread and shows
    // them in the strip when done; a Loading key is shown meanwhile.
    public class SuggestionFetchTask extends AsyncTask<String, String, String> {

        ArrayList<String> str = new ArrayList<>();

        /**
         * Sends a GET with an empty header set and returns the body of a 2xx reply, or null on a
         * non-2xx status or an IOException.
         */
        @Override
        protected String doInBackground(String... URL) {
            Headers headers = new Headers.Builder().build();
            Request request = new Request.Builder().url(URL[0]).headers(headers).build();
            // try-with-resources closes the response, releasing its connection back to the shared
            // client.
            try (Response response = httpClient.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    return res;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Parses the reply and shows the suggestions. The JSON is expected to be an array whose
         * element 1 is an array whose element 0 is an array, with the candidate list at index 1 of
         * that innermost array.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            boolean parseFailed = false;
            try {
                String[] tmp;
                JSONArray jsonArr;
                try {
                    // A null reply makes this throw, which the outer catch absorbs.
                    jsonArr = new JSONArray(s);
                    if (jsonArr.length() > 0) {
                        // If the outer array is empty, suggestions keep their previous value, and
                        // that earlier list is shown again below.
                        jsonArr = jsonArr.getJSONArray(1);
                        jsonArr = jsonArr.getJSONArray(0);

                        for (int i = 0; i < jsonArr.length(); i++) {
                            switch (i) {
                                case 0:
                                    jsonArr.getString(i);
                                    break;
                                case 1:
                                    // getString on a nested array returns its JSON text, so
                                    // brackets and quotes are stripped and the rest is split on
                                    // commas. For example, ["kem","kem2"] becomes two suggestions.
                                    tmp = jsonArr.getString(i).replaceAll("\\[", "").replaceAll("\\]", "")
                                            .replaceAll("\"", "").replaceAll("\"", "").split(",");
                                    suggestions = new ArrayList<>();
                                    Collections.addAll(suggestions, tmp);
                                    break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // On malformed JSON an existing list is replaced by a single "," entry, which
                    // is then shown.
                    parseFailed = true;
                    if (suggestions != null) {
                        suggestions.clear();
                        suggestions.add(",");
                    }
                }

                // The first suggestion also goes to the char_pressed view, and the icon is shown
                // again after being hidden during loading.
                if (suggestions != null) {
                    showSuggestions(suggestions, suggestions.get(0));
                    setSuggestionStripVisible(true);
                    suggestionIcon.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) {
                // Any other failure, such as no reply at all, shows nothing.
                parseFailed = true;
            }
            if (parseFailed) {
                // The "," placeholder is only shown and is never committed by space or Enter.
                suggestions = null;
            }


        }

        /**
         * Before the request, shows a single Loading key and hides both the icon (still taking its
         * space) and the hint text.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            str.add("Loading");
            showSuggestions(str, "");
            setSuggestionStripVisible(true);
            suggestionIcon.setVisibility(View.INVISIBLE);
            suggestionText.setVisibility(View.GONE);
        }
    }


    // Turns key presses on the custom keyboard into edits of one EditText: switches layouts,
    // handles delete, space, apostrophe and Enter, inserts key labels at the cursor, and feeds
    // English letters into the transliteration word.
    public class CustomKeyActionListener implements KeyboardView.OnKeyboardActionListener {
        private Activity activity;
        EditText editText;
        MyKeyboardView4 keyboardView;
        /**
         * Independent vowel labels for each script; a key label in -201 to -215 that contains one
         * of these is inserted as is rather than replacing the previous character.
         */
        String[] devanagariVowels = {"अ", "आ", "इ", "ई", "उ", "ऊ", "ए", "ऐ", "ओ",
                "औ", "अं", "अः", "ऋ", "अ्", "\u0912"};
        String[] gujaratiVowels = {"અ", "આ", "ઇ", "ઈ", "ઉ", "ઊ", "એ", "ઐ", "ઓ",
                "ઔ", "અં", "અઃ", "ઋ", "ઍ", "ઑ"};

        /**
         * The activity receives the dispatched key events, and the keyboard view supplies labels
         * and relabels keys.
         */
        public CustomKeyActionListener(Activity activity, EditText editText, MyKeyboardView4 keyboardView) {
            this.activity = activity;
            this.editText = editText;
            this.keyboardView = keyboardView;
        }


        /**
         * Runs three switches in turn on the key code: layout changes and delete, character
         * insertion by code range, and then space, apostrophe and Enter. A code may act in more
         * than one of them.
         */
        @Override
        public void onKey(int i, int[] ints) {
            // Saved into the activity fields before any edit changes them.
            activeText = editText.getText();
            selectionPosition = editText.getSelectionEnd();

            // Later checks win, so englishHindi mode sets "en" and the other two modes set "gj".
            if (nativeKeyboardActive) {
                currentKeyboard = "gj";
            }
            if (englishKeyboardActive) {
                currentKeyboard = "gj";
            }
            if (englishHindiKeyboardActive) {
                currentKeyboard = "en";

            }
            // Codes -102 to -113 swap the keyboard's layout without typing anything.
            switch (i) {

                case -102:
                case -103:
                case -104:
                case -105:
                case -106:
                case -107:
                case -108:
                case -109:
                case -110:
                case -111:
                case -112:
                case -113:
                    if (i == -102) {
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english3));

                    } else if (i == -103) {
                        capsLockEnabled = false;
                        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.english1));

                        } else {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_hindi1));
                        }

                    } else if (i == -104) {
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english4));

                    } else if (i == -105) {
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english3));


                    } else if ((i == -107) || (i == -106)) {
                        // Both shift codes cycle the English layout: state 1 goes to 2 with the
                        // second page, 2 goes to 0 with the first page, and 0 goes to 1 with the
                        // second page.
                        if (keyboardShiftState == 1) {
                            keyboardShiftState = 2;
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                keyboardView.setKeyboard(new Keyboard(activity, R.xml.english2));
                            } else {
                                keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_hindi2));
                            }

                        } else if (keyboardShiftState == 2) {
                            keyboardShiftState = 0;
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                keyboardView.setKeyboard(new Keyboard(activity, R.xml.english1));
                            } else {
                                keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_hindi1));
                            }

                        } else {
                            keyboardShiftState = 1;
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                keyboardView.setKeyboard(new Keyboard(activity, R.xml.english2));
                            } else {
                                keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_hindi2));
                            }
                        }

                    } else if (i == -108) {
                        // -108 opens the second native page and sets caps; -109 and -113 return to
                        // the first page and clear it; -110 and -112 open page 3; -111 opens page
                        // 4.
                        capsLockEnabled = true;
                        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati2));
                        } else {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi2));
                        }

                    } else if (i == -109) {
                        capsLockEnabled = false;
                        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati1));
                        } else {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi1));
                        }
                    } else if (i == -110) {
                        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati3));
                        } else {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi3));
                        }

                    } else if (i == -111) {
                        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati4));
                        } else {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi4));
                        }

                    } else if (i == -112) {
                        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati3));
                        } else {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi3));
                        }

                    } else if (i == -113) {
                        capsLockEnabled = false;
                        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati1));
                        } else {
                            keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi1));
                        }
                    }
                    break;

                // 67 is KeyEvent.KEYCODE_DEL. A key-down event is dispatched to the activity,
                // which sends it to the focused field to delete one character.
                case 67:
                    long eventTime = System.currentTimeMillis();
                    // FLAG_SOFT_KEYBOARD marks the event as coming from an on-screen keyboard, and
                    // FLAG_KEEP_TOUCH_MODE keeps the view in touch mode.
                    KeyEvent event = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, i, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    activity.dispatchKeyEvent(event);
                    int cursorPosition = editText.getSelectionEnd();
                    String textBeforeCursor = editText.getText().toString().substring(0, cursorPosition);


                    // In English mode, the word before the cursor (after the last space) becomes
                    // the new typed word and is fetched again; if no word remains, the strip is
                    // hidden.
                    if (englishKeyboardActive) {
                        int cursorPosition_newText = editText.getSelectionStart();
                        String textBeforeCursor_newText = editText.getText().toString().substring(0, cursorPosition_newText);
                        if (textBeforeCursor_newText.contains(" ")) {
                            textBeforeCursor_newText = textBeforeCursor_newText.substring(textBeforeCursor_newText.lastIndexOf(" ") + 1);
                        }

                        // For example, deleting the last letter of "hi k" leaves "hi ", so the
                        // word after the last space is empty and the strip closes.
                        if (textBeforeCursor_newText.length() == 0) {
                            typedWordBuffer = "";
                            setSuggestionStripVisible(false);
                        } else {
                            String newSearchSuggestion = textBeforeCursor_newText;
                            typedWordBuffer = newSearchSuggestion;
                            fetchSuggestions();
                            setSuggestionStripVisible(true);
                        }
                    } else {
                        // In native mode, once the field before the cursor is empty, the keys
                        // return to their plain vowel labels.
                        if (textBeforeCursor.equals("")) {
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                keyboardView.setGujaratiVowelLabels();
                            } else {
                                keyboardView.setDevanagariVowelLabels();
                            }


                        }
                    }
                    break;
                default:
                    break;
            }

            // The second switch skips layout codes -107 to -113 and inserts text only for codes in
            // the three ranges below.
            switch (i) {
                case -107:
                case -108:
                case -109:
                case -110:
                case -111:
                case -112:
                case -113:
                    break;
                default:
                    // For codes -201 to -215, the key's label is inserted at the cursor; when
                    // suggestionApplied stays true, the previous character is deleted first and
                    // the vowel labels are restored.
                    if ((i <= -201) && (i >= -215)) {
                        suggestionApplied = true;
                        String codee = keyboardView.getLabelForCode(i);

                        // Any vowel label from the current language found in the key's label
                        // leaves suggestionApplied false.
                        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                            for (String word : gujaratiVowels) {
                                if (codee.contains(word)) {
                                    suggestionApplied = false;
                                    break;
                                }
                            }
                        } else {
                            for (String word : devanagariVowels) {
                                if (codee.contains(word)) {
                                    suggestionApplied = false;
                                    break;
                                }
                            }
                        }


                        // A non-vowel sign replaces the character before the cursor
                        if (suggestionApplied) {
                            long eventTime1 = System.currentTimeMillis();
                            KeyEvent event1 = new KeyEvent(eventTime1, eventTime1, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                            activity.dispatchKeyEvent(event1);
                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                keyboardView.setGujaratiVowelLabels();
                            } else {
                                keyboardView.setDevanagariVowelLabels();
                            }
                        }

                        // The cursor is read after the possible delete, so the label lands where
                        // the deleted character was.
                        int cursorPosition = editText.getSelectionEnd();
                        String textBeforeCursor = editText.getText().toString().substring(0, cursorPosition);
                        String textAfterCursor = editText.getText().toString().substring(cursorPosition);
                        // In English mode the label extends the typed word and starts a new
                        // suggestion request.
                        if (englishKeyboardActive) {
                            lastTypedSegment = codee;

                            typedWordBuffer = typedWordBuffer + codee;

                            fetchSuggestions();
                        }

                        // setText replaces the whole text, so the cursor is set again right after
                        // the inserted label. For example, "ab|c" with label "x" gives "abx|c".
                        editText.setText(textBeforeCursor + codee + textAfterCursor);
                        editText.setSelection(cursorPosition + codee.length());
                    } else if ((i <= -400) && (i >= -432)) {
                        suggestionApplied = false;
                        String code = keyboardView.getLabelForCode(i);

                        // The relabelling runs before the null check, so it also runs when the
                        // code has no label.
                        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                            keyboardView.setbaraksharikey(code);
                        } else {
                            keyboardView.setDevanagariMatraLabels(code);
                        }

                        if (code != null) {
                            int cursorPosition = editText.getSelectionStart();
                            String textBeforeCursor = editText.getText().toString().substring(0, cursorPosition);
                            String textAfterCursor = editText.getText().toString().substring(cursorPosition);
                            if (englishKeyboardActive) {
                                lastTypedSegment = code;

                                typedWordBuffer = typedWordBuffer + code;

                                fetchSuggestions();
                            }
                            editText.setText(textBeforeCursor + code + textAfterCursor);
                            editText.setSelection(cursorPosition + code.length());
                        }
                    } else if ((i <= -433) && (i >= -485)) {
                        // Codes -433 to -485 insert their label with no relabelling or deletion.
                        String code = keyboardView.getLabelForCode(i);
                        if (code != null) {
                            int cursorPosition = editText.getSelectionStart();
                            String textBeforeCursor = editText.getText().toString().substring(0, cursorPosition);
                            String textAfterCursor = editText.getText().toString().substring(cursorPosition);
                            if (englishKeyboardActive) {
                                lastTypedSegment = code;

                                typedWordBuffer = typedWordBuffer + code;

                                fetchSuggestions();
                            }
                            editText.setText(textBeforeCursor + code + textAfterCursor);
                            editText.setSelection(cursorPosition + code.length());
                        }
                    }
                    break;
            }

            // The third switch handles space (32), apostrophe (39) and Enter (66).
            switch (i) {
                case 32:

                    // In English mode, a space commits the first suggestion over the word before
                    // the cursor when the strip is showing, the network is up and the list is
                    // non-empty; otherwise it inserts a plain space at the cursor.
                    if (englishKeyboardActive) {
                        wordCompletedFlag = false;
                        int cursorPositionText = editText.getSelectionEnd();
                        String textBeforeCursorText = editText.getText().toString().substring(0, cursorPositionText);
                        String textAfterCursorText = editText.getText().toString().substring(cursorPositionText);
                        try {
                            // An exception anywhere in the commit is swallowed, which leaves the
                            // text as it was at that point.
                            if (suggestionStrip.getVisibility() == View.VISIBLE && isNetworkAvailable()) {
                                if (suggestions != null) {
                                    if (suggestions.size() > 0) {
                                        // The replacement is always the first suggestion, the same
                                        // one shown in the char_pressed view.
                                        String replaceText = textBeforeCursorText.replace(textBeforeCursorText, suggestions.get(0));
                                        StringBuilder reverseText = new StringBuilder();
                                        int index = textBeforeCursorText.length() - 1;
                                        while (index >= 0) {
                                            reverseText.append(textBeforeCursorText.charAt(index));
                                            index--;
                                        }

                                        // The same reverse scan as replaceSuggestionWord: the
                                        // separator nearest the cursor decides where the replaced
                                        // word begins.
                                        for (int x = 0; x < reverseText.length(); x++) {
                                            String myString = reverseText.toString();
                                            if (!wordCompletedFlag) {
                                                if (myString.substring(0, x).contains("\n")) {
                                                    wordCompletedFlag = true;
                                                    editText.setText(textBeforeCursorText.substring(0, textBeforeCursorText.lastIndexOf("\n") + 1) + replaceText + " " + textAfterCursorText);
                                                    String modifiedText = textBeforeCursorText.substring(0, textBeforeCursorText.lastIndexOf("\n") + 1) + replaceText + " ";
                                                    editText.setSelection(modifiedText.length());
                                                }

                                                if (myString.substring(0, x).contains(" ")) {
                                                    wordCompletedFlag = true;
                                                    editText.setText(textBeforeCursorText.substring(0, textBeforeCursorText.lastIndexOf(" ") + 1) + replaceText + " " + textAfterCursorText);
                                                    String modifiedText = textBeforeCursorText.substring(0, textBeforeCursorText.lastIndexOf(" ") + 1) + replaceText + " ";
                                                    editText.setSelection(modifiedText.length());
                                                }
                                            }
                                        }

                                        // No separator before the word, so the whole before-cursor
                                        // text is replaced. For example, "kem" becomes the
                                        // suggestion plus a space.
                                        if (!wordCompletedFlag) {
                                            wordCompletedFlag = true;
                                            textBeforeCursorText = textBeforeCursorText.substring(0, textBeforeCursorText.lastIndexOf(" ") + 1);
                                            editText.setText(textBeforeCursorText + replaceText + " " + textAfterCursorText);
                                            String modifiedText = textBeforeCursorText + replaceText + " ";
                                            editText.setSelection(modifiedText.length());
                                        }

                                        typedWordBuffer = "";
                                        setSuggestionStripVisible(false);
                                    } else {
                                        // An empty list inserts a plain space at the cursor
                                        // instead of committing anything.
                                        editText.setText(textBeforeCursorText + " " + textAfterCursorText);
                                        String modifiedText = textBeforeCursorText + " ";
                                        editText.setSelection(modifiedText.length());
                                    }

                                } else {
                                    editText.setText(textBeforeCursorText + " " + textAfterCursorText);
                                    String modifiedText = textBeforeCursorText + " ";
                                    editText.setSelection(modifiedText.length());
                                }

                            } else {
                                editText.setText(textBeforeCursorText + " " + textAfterCursorText);
                                String modifiedText = textBeforeCursorText + " ";
                                editText.setSelection(modifiedText.length());
                            }
                        } catch (Exception e) {
                        }

                    } else {
                        // In native mode the space is appended to the end of the text, not
                        // inserted at the cursor.
                        editText.append(" ");
                    }
                    break;
                // 39 is the apostrophe code; it is appended to the end of the text.
                case 39:
                    editText.append("'");
                    break;
                // 66 is KeyEvent.KEYCODE_ENTER. The key is dispatched first, so the field handles
                // Enter itself before any suggestion is committed.
                case 66:
                    long enterTime = System.currentTimeMillis();
                    KeyEvent enterEvent = new KeyEvent(enterTime, enterTime, KeyEvent.ACTION_DOWN, i, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    // When the field accepts the newline, it is already in the text before the
                    // commit below runs.
                    activity.dispatchKeyEvent(enterEvent);
                    if (englishKeyboardActive) {
                        // With the strip showing, the network up and a list present, Enter commits
                        // the first suggestion; a null list only clears the word.
                        if (suggestionStrip.getVisibility() == View.VISIBLE && isNetworkAvailable() && suggestions != null) {
                            wordCompletedFlag = false;
                            int cursorPosition1 = editText.getSelectionEnd();
                            String textBeforeCursor1 = editText.getText().toString().substring(0, cursorPosition1);
                            String textAfterCursor1 = editText.getText().toString().substring(cursorPosition1);
                            String replaceText = textBeforeCursor1.replace(textBeforeCursor1, suggestions.get(0));
                            int index = textBeforeCursor1.length() - 1;
                            String reverseText = "";
                            while (index >= 0) {
                                reverseText = reverseText + textBeforeCursor1.charAt(index);
                                index--;
                            }

                            // If the dispatched Enter added a newline, it is the first character
                            // of the reversed text, so the newline branch fires at x equal to 1.
                            for (int x = 0; x < reverseText.length(); x++) {
                                if (!wordCompletedFlag) {
                                    if (reverseText.substring(0, x).contains("\n")) {
                                        wordCompletedFlag = true;
                                        // The word starts after whichever comes later, the last
                                        // space or a newline before the one just typed. For
                                        // example, "hi kem\n" keeps "hi ", then adds the
                                        // suggestion, a newline and a space.
                                        editText.setText(textBeforeCursor1.substring(0, Math.max(textBeforeCursor1.lastIndexOf(" "), textBeforeCursor1.lastIndexOf("\n", textBeforeCursor1.length() - 2)) + 1) + replaceText + "\n " + textAfterCursor1);
                                        String modifiedText = textBeforeCursor1.substring(0, Math.max(textBeforeCursor1.lastIndexOf(" "), textBeforeCursor1.lastIndexOf("\n", textBeforeCursor1.length() - 2)) + 1) + replaceText + "\n ";
                                        editText.setSelection(modifiedText.length());
                                    }
                                    if (reverseText.substring(0, x).contains(" ")) {
                                        wordCompletedFlag = true;
                                        editText.setText(textBeforeCursor1.substring(0, textBeforeCursor1.lastIndexOf(" ") + 1) + replaceText + " " + textAfterCursor1);
                                        String modifiedText = textBeforeCursor1.substring(0, textBeforeCursor1.lastIndexOf(" ") + 1) + replaceText + " ";
                                        editText.setSelection(modifiedText.length());
                                    }
                                }
                            }


                            // With no separator found, the word before the cursor is replaced from
                            // the last space on, or as a whole if there is none.
                            if (!wordCompletedFlag) {
                                wordCompletedFlag = true;
                                editText.setText(textBeforeCursor1.substring(0, textBeforeCursor1.lastIndexOf(" ") + 1) + replaceText + " " + textAfterCursor1);
                                String modifiedText = textBeforeCursor1.substring(0, textBeforeCursor1.lastIndexOf(" ") + 1) + replaceText + " ";
                                editText.setSelection(modifiedText.length());
                            }


                            // Every Enter path ends by dropping the typed word and hiding the
                            // strip.
                            typedWordBuffer = "";
                            setSuggestionStripVisible(false);
                        } else {
                            typedWordBuffer = "";
                            setSuggestionStripVisible(false);
                        }
                    } else {
                        typedWordBuffer = "";
                        setSuggestionStripVisible(false);
                    }

                    break;
                default:
                    break;
            }
        }

        /**
         * Inserts multi-character key output at the cursor; in English mode it also extends the
         * typed word and requests suggestions.
         */
        @Override
        public void onText(CharSequence charSequence) {
            if (nativeKeyboardActive) {
                currentKeyboard = "gj";
            }
            if (englishKeyboardActive) {
                currentKeyboard = "gj";
            }
            if (englishHindiKeyboardActive) {
                currentKeyboard = "en";

            }
            int cursorPosition = editText.getSelectionStart();
            String textBeforeCursor = editText.getText().toString().substring(0, cursorPosition);
            // An empty field before the cursor starts a fresh word, so an old typed word is
            // dropped first.
            if (textBeforeCursor.length() == 0) {
                typedWordBuffer = "";
                setSuggestionStripVisible(false);
            }
            String textAfterCursor = editText.getText().toString().substring(cursorPosition);
            // The key text becomes lastTypedSegment, which allows fetchSuggestions to send a
            // request.
            if (englishKeyboardActive) {
                lastTypedSegment = (String) charSequence;

                typedWordBuffer = typedWordBuffer + charSequence;

                fetchSuggestions();
            }

            // As in onKey, the text is rebuilt and the cursor placed right after the inserted
            // characters.
            editText.setText(textBeforeCursor + charSequence + textAfterCursor);
            editText.setSelection(cursorPosition + charSequence.length());
        }

        /**
         * Swipe, press and release events are ignored; all input goes through onKey and onText.
         */
        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }

        @Override
        public void onPress(int arg0) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }
    }

}
