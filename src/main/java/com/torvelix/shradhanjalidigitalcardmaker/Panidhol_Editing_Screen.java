/*
 * Edits one card: it shows the template chosen by CardDetails.cardPosition, scales the user photo
 * and the detail texts from a 720-wide design space into the measured editor, and lets the user
 * restyle, move, resize and rotate text stickers, add image stickers and retype text on an in-app
 * keyboard with online suggestions. onCreate either restores a saved card from its JSON record or
 * lays out a fresh one, in both cases after a one-shot global-layout callback and a delayed post.
 * CardDetails, Preview_Screen.currentFileName and the static keyboard flags hold the shared state.
 * SaveCardTask captures the editor, writes a trimmed JPEG and a carddata.json record, then opens
 * Preview_Screen.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvelix.shradhanjalidigitalcardmaker.Other.ColorSlider;
import com.torvelix.shradhanjalidigitalcardmaker.Other.CustomKeyboard.MyKeyboardView3;
import com.torvelix.shradhanjalidigitalcardmaker.Other.Text_sticker.ResizeTextView;
import com.torvelix.shradhanjalidigitalcardmaker.PhotoView.PhotoView;

import app.helpers.AppUtils;
import app.helpers.CardDetails;
import app.helpers.ResultLauncher;
import app.helpers.StickerView;
import app.layout.LayoutPositions;
import app.layout.LayoutPositionsAlt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Panidhol_Editing_Screen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to true right before the detail or template screen is launched from here, and set back
     * to false when that screen returns, whatever its result code.
     */
    public static boolean isChangingDetails;
    /**
     * Keyboard mode flags. The toggles and the text-panel close paths set exactly one of the three
     * to true. showCustomKeyboard picks the XML layout from them, and CustomKeyboardListener
     * checks isEnglishKeyboard to decide whether typed labels build currentWord and start
     * suggestion requests.
     */
    public static boolean isNativeKeyboard = false;
    public static boolean isEnglishKeyboard = false;
    public static boolean isEnglishSymbolKeyboard = false;
    /**
     * The sticker the color slider acts on. addTextSticker and addRotatedTextSticker point it at
     * every new sticker, so after a full layout it refers to the last sticker created. A tap on a
     * sticker points it at that sticker instead.
     */
    public static TextStickerView selectedTextSticker;
    /**
     * Reassigned for each of the eight slots inside showSuggestionKeys, so after that loop it
     * holds the key_7 label.
     */
    public static TextView suggestionKeyLabel;
    /**
     * Package name passed to getIdentifier to resolve the key_N and imkey_N view ids by name in
     * clearKeySlots and showSuggestionKeys.
     */
    public static String appPackageName;
    public static Boolean isSymbolMode = Boolean.FALSE;
    /**
     * Page counter for the English layouts. showCustomKeyboard sets it to 1, and codes -106 and
     * -107 move it from 1 to 2, from 2 to 0 and from 0 to 1.
     */
    public static int englishKeyboardPage = 0;
    /**
     * Editor size measured in the first global-layout pass; zero means not yet measured. Once set
     * it is kept, so a rebuild after a detail or template change fits into the same area.
     */
    int screenWidth = 0;
    int screenHeight = 0;

    RelativeLayout editorLayout, textEditLayout, stickerLayout;
    /**
     * Fitted editor size from AppUtils.calculateFitSize, under the keys "w" and "h". Every layout
     * coordinate is converted as value * w / designWidth or value * h / designHeight, and the
     * integer division truncates.
     */
    HashMap<String, Integer> layoutValues;
    /**
     * Size of the design space the layout tables are written in. The width is always 720; the
     * height is 1000, or 650/670 for card positions 0 and 1 depending on language.
     */
    int designWidth, designHeight;
    RelativeLayout addTextLayout, keyboardLayout;
    ImageView backButton, cancelTextButton, doneTextButton, doneButton;
    /**
     * Text stickers currently on the editor, in creation order. It is replaced with a fresh list
     * before each rebuild and is what saveCardData serializes. The text panel's done button
     * searches it by detail index to copy text back.
     */
    private ArrayList<TextStickerView> textStickers;
    /*Views*/
    ImageView cardImage, changeTemplateButton, addStickerButton, changeDetailButton, closeTextButton, closeStickerButton;
    EditText addTextEditText;
    /*Images Path and Image Array*/
    ArrayList<String> cardImagePaths = new ArrayList<>();
    /**
     * Template files from the card folder. Their absolute paths are sorted as plain strings into
     * cardImagePaths, and CardDetails.cardPosition indexes that sorted list.
     */
    File[] cardFiles;
    /**
     * Sticker image files. Their paths are sorted the same way and back StickerAdapter.
     */
    ArrayList<String> stickerPaths = new ArrayList<>();
    File[] stickerFiles;
    /*Bitmaps*/
    Bitmap mainBitmap, cardBitmap;
    String adLogTag = "Full_ads";
    /**
     * Null until the load callback delivers an ad, and set back to null when loading fails.
     * showInterstitialAd checks it before showing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Launcher whose callbacks receive the detail and template screens' results. It is created in
     * onCreate, before any click can use it.
     */
    ResultLauncher<Intent, ActivityResult> activityLauncher;
    PhotoView userPhotoView;
    ColorSlider colorSlider;
    int[] fontColors;
    /**
     * Forwards slider changes to onColorSelected, which applies them to selectedTextSticker.
     */
    public ColorSlider.ColorChangeListener colorChangeListener = (position, color) -> onColorSelected(position, color);
    /**
     * Detail index of the sticker open in the add-text panel, taken from the sticker's tag in
     * onEditClick; -1 means none. The done button copies the panel's text into every sticker whose
     * detail index equals it.
     */
    int selectedTextIndex = -1;
    //Stickers
    RecyclerView stickerList;
    StickerAdapter stickerAdapter;
    /*Keyboard*/
    MyKeyboardView3 keyboardView;
    /**
     * Layout most recently loaded by showCustomKeyboard. onKey swaps layouts on the view directly
     * and does not update this field.
     */
    Keyboard keyboard;
    RelativeLayout mainEditorLayout;
    /**
     * The text around the cursor when a speech result arrives; the recognized phrase is inserted
     * between the two parts.
     */
    String speechTextBefore = "";
    String speechTextAfter = "";
    String speechResult = "";
    EditText textInput;
    HorizontalScrollView suggestionStrip;
    ImageView charPressedImage;
    TextView suggestionText;
    /**
     * Absolute path of the JPEG written by SaveCardTask. It is passed to the media scanner and to
     * Preview_Screen.
     */
    String savedCardPath;
    /**
     * Set to "gj" or "en" from the mode flags at every key and text event.
     */
    String keyboardLanguage = "gj";
    String speechLanguage = "hi-IN";
    OkHttpClient httpClient;
    /**
     * Snapshot of the target field's text and selection end, refreshed at the start of every
     * onKey.
     */
    Editable editableText;
    int savedSelectionEnd;
    RelativeLayout suggestionStripLayout;
    ImageView voiceButton;
    private TextView key0View, key1View, key2View, key3View, key4View, key5View, key6View, key7View;
    /**
     * Save debounce state read by saveCard. lastSaveTime uses SystemClock.elapsedRealtime, so
     * changes to the wall clock do not affect it.
     */
    private long lastSaveTime = 0L;
    private boolean wasSaveRequested = false;
    /**
     * Last label typed in English mode. fetchSuggestions sends no request while it is empty. It is
     * never cleared here, so after the first English key it stays non-empty.
     */
    private String lastTypedCharacter = "";
    /**
     * Word being typed in English mode, built up label by label and sent as the suggestion query.
     * It is cleared when a suggestion is committed, when the native toggle is pressed, and when a
     * delete leaves no word before the cursor.
     */
    public String currentWord = "";
    /**
     * Set while onKey handles the first code range. True means the pressed label contains none of
     * the listed strings, which makes onKey send a delete before inserting the label.
     */
    Boolean isDevanagariTyped = Boolean.FALSE;
    /**
     * Guard for the word-replacement scans. It is set false before each scan and true at the first
     * replacement, so each scan rewrites the text at most once.
     */
    public Boolean wordReplaced = Boolean.FALSE;
    /*suggestion bar variables data*/
    ArrayList<String> suggestions;
    /**
     * Mode toggles. languageToggle selects the native layout and englishToggle the English
     * transliteration layout; onCreate sets their labels from the selected language.
     */
    TextView languageToggle, englishToggle;
    /*Text colour lists per detail*/
    String[] formNameColors;
    /**
     * Per-detail text color arrays, loaded from resources for the selected language. Each is
     * indexed by CardDetails.cardPosition, so every array needs an entry for each template
     * position.
     */
    String[] mrutakNameColors;
    String[] swargvasColors;
    String[] avasanColors;
    String[] uttarKriyaColors;
    String[] addressColors;
    String[] lakhanarColors;
    /*Image Stickers*/
    StickerView imageSticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panidhol_editing_screen);
        // Ad loading starts before anything else. showInterstitialAd shows an ad only if this load
        // has completed by then, and only logs otherwise.
        loadInterstitialAd();
        // One client is shared by every suggestion request that SuggestionFetchTask makes.
        httpClient = new OkHttpClient();
        // Stored statically for the by-name id lookups of the suggestion slots.
        appPackageName = getPackageName();
        // The instance is not kept; only its construction with this activity is used.
        new AppUtils(this);
        textStickers = new ArrayList<>();
        activityLauncher = ResultLauncher.createForIntent(this);
        backButton = findViewById(R.id.pes_Back);
        cardImage = findViewById(R.id.cardImg);
        editorLayout = findViewById(R.id.flEditor);
        mainEditorLayout = findViewById(R.id.mainfleditor);
        changeTemplateButton = findViewById(R.id.pes_changeTemplet);
        addStickerButton = findViewById(R.id.pes_addstickerBtn);
        changeDetailButton = findViewById(R.id.pes_changeDetailBtn);
        closeTextButton = findViewById(R.id.close_texteditlay_pes);
        closeStickerButton = findViewById(R.id.close_stickerlay_pes);
        doneButton = findViewById(R.id.pes_done);
        textEditLayout = findViewById(R.id.textEditLay_pes);
        stickerLayout = findViewById(R.id.stickerLay_pes);
        stickerList = findViewById(R.id.sticker_list_pes);
        stickerList.setHasFixedSize(false);
        // Horizontal list (orientation 0), not reversed.
        stickerList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        colorSlider = findViewById(R.id.colorSlider_pes);
        // Font colors come from a resource string array. Color.parseColor throws
        // IllegalArgumentException on any entry it cannot parse, which would stop onCreate.
        String[] stringArray = getResources().getStringArray(R.array.fontcolor);
        fontColors = new int[stringArray.length];
        for (int i = 0; i < stringArray.length; i++) {
            fontColors[i] = Color.parseColor(stringArray[i]);
        }
        colorSlider.setColors(fontColors);
        colorSlider.setListener(colorChangeListener);
        userPhotoView = findViewById(R.id.edit_user_photo);
        // Center-crop fills the photo frame. layoutCardElements later scales the view itself by a
        // factor between 1 and 2.
        userPhotoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addTextLayout = findViewById(R.id.addtext_layout);
        cancelTextButton = findViewById(R.id.cancel_txt_btn);
        addTextEditText = findViewById(R.id.addtext_d_txt);
        // Keeps the system soft keyboard from opening on focus, so only the in-app keyboard types
        // into this field.
        addTextEditText.setShowSoftInputOnFocus(false);
        doneTextButton = findViewById(R.id.done_txt_btn);
        backButton.setOnClickListener(this);
        cancelTextButton.setOnClickListener(this);
        doneTextButton.setOnClickListener(this);
        changeTemplateButton.setOnClickListener(this);
        editorLayout.setOnClickListener(this);
        closeTextButton.setOnClickListener(this);
        addStickerButton.setOnClickListener(this);
        closeStickerButton.setOnClickListener(this);
        changeDetailButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        keyboardLayout = findViewById(R.id.keyboardView_layout);
        keyboardView = findViewById(R.id.keyboardView);
        // The speech locale follows the selected language: "gu-IN" for Gujarati, otherwise
        // "hi-IN".
        speechLanguage = AppUtils.getSelectedLanguage().equalsIgnoreCase("guj") ? "gu-IN" : "hi-IN";
        suggestionText = findViewById(R.id.suggestiontext);
        suggestionStrip = findViewById(R.id.suggestion_strip_hor);
        charPressedImage = findViewById(R.id.imchar_pressed);
        languageToggle = findViewById(R.id.langauge_keyboard);
        suggestionStripLayout = findViewById(R.id.suggestion_strip);
        voiceButton = findViewById(R.id.main_voice_btn);
        englishToggle = findViewById(R.id.english_language_keyboard);
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            languageToggle.setText("GUJ");
            englishToggle.setText("ENG -> GUJ");
        } else {
            languageToggle.setText("HIN");
            englishToggle.setText("ENG -> HIN");
        }
        languageToggle.setOnClickListener(this);
        englishToggle.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        // Text editing always starts in native-layout mode.
        isNativeKeyboard = true;
        isEnglishKeyboard = false;
        isEnglishSymbolKeyboard = false;
        key0View = findViewById(R.id.key_0);
        key1View = findViewById(R.id.key_1);
        key2View = findViewById(R.id.key_2);
        key3View = findViewById(R.id.key_3);
        key4View = findViewById(R.id.key_4);
        key5View = findViewById(R.id.key_5);
        key6View = findViewById(R.id.key_6);
        key7View = findViewById(R.id.key_7);
        // Each of the eight suggestion slots inserts its own label through insertSuggestion.
        key0View.setOnClickListener(view -> onKey0Click(view));
        key1View.setOnClickListener(view -> onKey1Click(view));
        key2View.setOnClickListener(view -> onKey2Click(view));
        key3View.setOnClickListener(view -> onKey3Click(view));
        key4View.setOnClickListener(view -> onKey4Click(view));
        key5View.setOnClickListener(view -> onKey5Click(view));
        key6View.setOnClickListener(view -> onKey6Click(view));
        key7View.setOnClickListener(view -> onKey7Click(view));
        // A non-empty Preview_Screen.currentFileName means an existing card is being reopened, so
        // its saved record drives the layout. Otherwise a new card is laid out from the template
        // folder, using the values already in CardDetails. In both cases the template folder name
        // depends on the language.
        if (Preview_Screen.currentFileName.length() > 0) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                loadSavedCard("Guj_Panidhol_Card");
            } else {
                loadSavedCard("Hindi_Panidhol_Card");
            }
        } else if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            loadCardFromFolder("Guj_Panidhol_Card");
        } else {
            loadCardFromFolder("Hindi_Panidhol_Card");
        }
        // The sticker picker list is filled whichever path loaded the card.
        loadStickers("Sticker");
    }

    /**
     * Places the photo and every detail text on the template. Each element reads an x, y, w and h
     * entry from the language's layout table for the current card position and scales it into the
     * editor. With a layoutValues w of 540 and a designWidth of 720, an x of 100 becomes 100 * 540
     * / 720 = 75. The texts are built from CardDetails and passed to addTextSticker with a fixed
     * detail index. The method needs layoutValues and the design size from setupLayout, and a
     * non-null CardDetails.userPhoto.
     */
    private void layoutCardElements() {
        // The Gujarati layout table comes from LayoutPositions and any other language uses
        // LayoutPositionsAlt; both are keyed by card position.
        HashMap<String, Integer> layout = AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")
                ? LayoutPositions.getLayout(CardDetails.cardPosition)
                : LayoutPositionsAlt.getLayout(CardDetails.cardPosition);
        // Multiplying before dividing keeps small design values precise. A width of 300 with w 540
        // gives 162000 / 720 = 225.
        int photoWidth = layout.get("w_userBmp").intValue() * layoutValues.get("w").intValue() / designWidth;
        int photoHeight = layout.get("h_userBmp").intValue() * layoutValues.get("h").intValue() / designHeight;
        int photoX = layout.get("x_userBmp").intValue() * layoutValues.get("w").intValue() / designWidth;
        int photoY = layout.get("y_userBmp").intValue() * layoutValues.get("h").intValue() / designHeight;
        // The photo frame is sized and placed through its RelativeLayout margins, the same way
        // restoreStickers sets it for saved cards.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) userPhotoView.getLayoutParams();
        layoutParams.height = photoHeight;
        layoutParams.width = photoWidth;
        layoutParams.leftMargin = photoX;
        layoutParams.topMargin = photoY;
        userPhotoView.setLayoutParams(layoutParams);
        // mainBitmap keeps the photo so that saveCardData can write it out as mainimage.png.
        mainBitmap = CardDetails.userPhoto;
        // The scale factor is how much larger the bitmap is than its frame, using the smaller of
        // the two axis ratios. A ratio below 1 gets 1 added, and anything from 2 up is capped at
        // 2, so the result always lies between 1 and 2. A 200x300 photo in a 400x400 frame gives
        // min(0.5, 0.75) = 0.5, which becomes 1.5. A 1200x900 photo in a 400x300 frame gives 3,
        // which is capped to 2.
        float min = Math.min((float) mainBitmap.getWidth() / photoWidth, (float) mainBitmap.getHeight() / photoHeight);
        if (min < 1.0f) {
            min += 1.0f;
        }
        if (min >= 2.0f) {
            min = 2.0f;
        }
        // The view scales around its default center pivot, so the enlarged photo overflows its
        // frame equally on each side.
        userPhotoView.setScaleX(min);
        userPhotoView.setScaleY(min);
        userPhotoView.setImageBitmap(mainBitmap);

        // Detail index 0 is the form name, drawn in this template's color for it.
        int formNameX = layout.get("x_formname").intValue() * layoutValues.get("w").intValue() / designWidth;
        int formNameY = layout.get("y_formname").intValue() * layoutValues.get("h").intValue() / designHeight;
        int formNameWidth = layout.get("w_formname").intValue() * layoutValues.get("w").intValue() / designWidth;
        int formNameHeight = layout.get("h_formname").intValue() * layoutValues.get("h").intValue() / designHeight;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            formNameColors = getResources().getStringArray(R.array.g_panidhol_formnameColor);
        } else {
            formNameColors = getResources().getStringArray(R.array.h_panidhol_formnameColor);
        }
        // addTextSticker parses the color string with Color.parseColor; the array index is the
        // card position.
        addTextSticker(CardDetails.formName, formNameX, formNameY, formNameWidth, formNameHeight, 0, formNameColors[CardDetails.cardPosition]);

        // Detail index 1 is the mrutak name with a fixed script-specific prefix.
        int mrutakX = layout.get("x_mrutakname").intValue() * layoutValues.get("w").intValue() / designWidth;
        int mrutakY = layout.get("y_mrutakname").intValue() * layoutValues.get("h").intValue() / designHeight;
        int mrutakWidth = layout.get("w_mrutakname").intValue() * layoutValues.get("w").intValue() / designWidth;
        int mrutakHeight = layout.get("h_mrutakname").intValue() * layoutValues.get("h").intValue() / designHeight;
        String mrutakText;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            mrutakNameColors = getResources().getStringArray(R.array.g_panidhol_mrutakname);
            // Both branches have the same structure: a fixed string, then the name from
            // CardDetails.
            mrutakText = "\u0ab8\u0acd\u0ab5. " + CardDetails.mrutakName;
        } else {
            mrutakNameColors = getResources().getStringArray(R.array.h_panidhol_mrutakname);
            mrutakText = "\u0938\u094d\u0935. " + CardDetails.mrutakName;
        }
        addTextSticker(mrutakText, mrutakX, mrutakY, mrutakWidth, mrutakHeight, 1, mrutakNameColors[CardDetails.cardPosition]);

        // Detail index 2 combines the swargvas date with its weekday, the age and the village. The
        // digits of the date and the age go through the language's digit converter, while the
        // weekday is computed from the unconverted date string.
        int swargvasX = layout.get("x_swargvasdate").intValue() * layoutValues.get("w").intValue() / designWidth;
        int swargvasY = layout.get("y_swargvasdate").intValue() * layoutValues.get("h").intValue() / designHeight;
        int swargvasWidth = layout.get("w_swargvasdate").intValue() * layoutValues.get("w").intValue() / designWidth;
        int swargvasHeight = layout.get("h_swargvasdate").intValue() * layoutValues.get("h").intValue() / designHeight;
        String swargvasText;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            swargvasColors = getResources().getStringArray(R.array.g_panidhol_swargvassagevillageColor);
            swargvasText = "\u0aa4\u0abe. " + AppUtils.toGujaratiDigits(CardDetails.swargvasDate) + ", "
                    + AppUtils.getLocalizedWeekday(CardDetails.swargvasDate) + " (\u0a89.\u0ab5\u0ab0\u0acd\u0ab7 "
                    + AppUtils.toGujaratiDigits(CardDetails.age) + ") (\u0a97\u0abe\u0aae : " + CardDetails.village + ")";
        } else {
            swargvasColors = getResources().getStringArray(R.array.h_panidhol_swargvassagevillageColor);
            swargvasText = "\u0926\u093f\u0928\u093e\u0902\u0915. " + AppUtils.toDevanagariDigits(CardDetails.swargvasDate) + ", "
                    + AppUtils.getLocalizedWeekday(CardDetails.swargvasDate) + " (\u0909\u092e\u094d\u0930 "
                    + AppUtils.toDevanagariDigits(CardDetails.age) + ") (\u0917\u093e\u0901\u0935 : " + CardDetails.village + ")";
        }
        addTextSticker(swargvasText, swargvasX, swargvasY, swargvasWidth, swargvasHeight, 2, swargvasColors[CardDetails.cardPosition]);

        // Detail index 3 is a long fixed sentence with the relation, the mrutak name, the swargvas
        // date and the panidhol date spliced in, each date followed by its weekday. Tag 3 is one
        // of the two tags whose stickers show an edit button when touched.
        int avasanX = layout.get("x_AvasanNameDetail").intValue() * layoutValues.get("w").intValue() / designWidth;
        int avasanY = layout.get("y_AvasanNameDetail").intValue() * layoutValues.get("h").intValue() / designHeight;
        int avasanWidth = layout.get("w_AvasanNameDetail").intValue() * layoutValues.get("w").intValue() / designWidth;
        int avasanHeight = layout.get("h_AvasanNameDetail").intValue() * layoutValues.get("h").intValue() / designHeight;
        String avasanText;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            avasanColors = getResources().getStringArray(R.array.g_panidhol_AvasanNameDetailColor);
            avasanText = "\u0aa6\u0abf\u0ab2\u0a97\u0ac0\u0ab0\u0ac0 \u0ab8\u0abe\u0aa5\u0ac7 \u0a9c\u0aa3\u0abe\u0ab5\u0ab5\u0abe\u0aa8\u0ac1\u0a82 \u0a95\u0ac7 \u0a85\u0aae\u0abe\u0ab0\u0abe "
                    + CardDetails.relation
                    + " \u0ab8\u0acd\u0ab5. "
                    + CardDetails.mrutakName
                    + " \u0aa4\u0abe. "
                    + AppUtils.toGujaratiDigits(CardDetails.swargvasDate)
                    + ", "
                    + AppUtils.getLocalizedWeekday(CardDetails.swargvasDate)
                    + " \u0ab8\u0acd\u0ab5\u0ab0\u0acd\u0a97\u0ab5\u0abe\u0ab8 \u0aaa\u0abe\u0aae\u0ac7\u0ab2 \u0a9b\u0ac7. \u0aa4\u0ac7\u0aae\u0aa8\u0ac0 \u0a89\u0aa4\u0ab0\u0a95\u0acd\u0ab0\u0abf\u0aaf\u0abe (\u0aaa\u0abe\u0aa3\u0ac0\u0aa2\u0acb\u0ab3) \u0aa4\u0abe. "
                    + AppUtils.toGujaratiDigits(CardDetails.panidholDate)
                    + ", "
                    + AppUtils.getLocalizedWeekday(CardDetails.panidholDate)
                    + "\u0aa8\u0abe \u0ab0\u0acb\u0a9c \u0aa8\u0ac0\u0a9a\u0ac7\u0aa8\u0abe\u0a82 \u0ab8\u0acd\u0aa5\u0ab3\u0ac7 \u0ab0\u0abe\u0a96\u0ac7\u0ab2 \u0a9b\u0ac7. \u0a9c\u0ac7 \u0a98\u0aa3\u0ac1 \u0aa6\u0ac1\u0a83\u0a96\u0aa6 \u0a9b\u0ac7, \u0aaa\u0ab0\u0a82\u0aa4\u0ac1 \u0a88\u0ab6\u0acd\u0ab5\u0ab0 \u0a87\u0a9a\u0acd\u0a9b\u0abe \u0aac\u0ab3\u0ab5\u0abe\u0aa8. \u0aaa\u0acd\u0ab0\u0aad\u0ac1 \u0aa4\u0ac7\u0aae\u0aa8\u0abe \u0aa6\u0abf\u0ab5\u0acd\u0aaf \u0a86\u0aa4\u0acd\u0aae\u0abe\u0aa8\u0ac7 \u0ab6\u0abe\u0a82\u0aa4\u0abf \u0a86\u0aaa\u0ac7 \u0a8f \u0a9c \u0aaa\u0acd\u0ab0\u0abe\u0ab0\u0acd\u0aa5\u0aa8\u0abe.";
        } else {
            avasanColors = getResources().getStringArray(R.array.h_panidhol_AvasanNameDetailColor);
            avasanText = "\u0905\u0924\u094d\u092f\u0902\u0924 \u0926\u0941\u0903\u0916 \u0915\u0947 \u0938\u093e\u0925 \u0938\u0941\u091a\u093f\u0924 \u0915\u0930 \u0930\u0939\u0947 \u0939\u0948, \u0939\u092e\u093e\u0930\u0947 \u0906\u0924\u094d\u092e\u0940\u092f "
                    + CardDetails.relation
                    + " \u0938\u094d\u0935. "
                    + CardDetails.mrutakName
                    + "  \u0915\u093e \u0938\u094d\u0935\u0930\u094d\u0917\u0935\u093e\u0938 \u0926\u093f\u0928\u093e\u0902\u0915. "
                    + AppUtils.toDevanagariDigits(CardDetails.swargvasDate)
                    + ", "
                    + AppUtils.getLocalizedWeekday(CardDetails.swargvasDate)
                    + " \u0915\u094b \u0939\u0941\u0906 \u0939\u0948 \u091c\u094b \u0939\u092e\u093e\u0930\u0947 \u0932\u093f\u090f \u092c\u0939\u0941\u0924 \u0926\u0941\u0903\u0916\u0926\u093e\u092f\u0940 \u0939\u0948\u0964 \u0932\u0947\u0915\u093f\u0928 \u0908\u0936\u094d\u0935\u0930 \u0915\u0940 \u0907\u091a\u094d\u091b\u093e \u092a\u094d\u0930\u092c\u0932 \u0939\u0948...\u0935\u0939\u0940 \u092a\u094d\u0930\u093e\u0930\u094d\u0925\u0928\u093e \u0939\u0948 \u0915\u093f \u0908\u0936\u094d\u0935\u0930 \u0909\u0928\u0915\u0940 \u0926\u093f\u0935\u094d\u092f \u0906\u0924\u094d\u092e\u093e \u0915\u094b \u0936\u093e\u0902\u0924\u093f \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0930\u0947\u0902\u0964 \u0909\u0928\u0915\u0940 \u0909\u0924\u094d\u0924\u0930\u0915\u094d\u0930\u093f\u092f\u093e (\u092a\u093e\u0928\u0940\u0927\u094c\u0932) \u0926\u093f\u0928\u093e\u0902\u0915 "
                    + AppUtils.toDevanagariDigits(CardDetails.panidholDate)
                    + ", "
                    + AppUtils.getLocalizedWeekday(CardDetails.panidholDate)
                    + " \u0915\u094b \u0928\u093f\u092e\u094d\u0928\u0932\u093f\u0916\u093f\u0924 \u0938\u094d\u0925\u093e\u0928 \u092a\u0930 \u0930\u0916\u093e \u0917\u092f\u093e \u0939\u0948\u0964";
        }
        addTextSticker(avasanText, avasanX, avasanY, avasanWidth, avasanHeight, 3, avasanColors[CardDetails.cardPosition]);

        // Detail index 5 holds the time range. This method never creates a sticker with detail
        // index 4.
        int uttarKriyaX = layout.get("x_UttarKriyaTime").intValue() * layoutValues.get("w").intValue() / designWidth;
        int uttarKriyaY = layout.get("y_UttarKriyaTime").intValue() * layoutValues.get("h").intValue() / designHeight;
        int uttarKriyaWidth = layout.get("w_UttarKriyaTime").intValue() * layoutValues.get("w").intValue() / designWidth;
        int uttarKriyaHeight = layout.get("h_UttarKriyaTime").intValue() * layoutValues.get("h").intValue() / designHeight;
        String uttarKriyaText;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            uttarKriyaColors = getResources().getStringArray(R.array.g_Panidhol_UttarKriyaTimeColor);
            // When the start and end day types match (compared ignoring case), only dayTypeStart
            // appears, before the start time. Otherwise dayTypeEnd is inserted between the two
            // times. The end time and the closing word are appended after either branch.
            if (CardDetails.dayTypeStart.equalsIgnoreCase(CardDetails.dayTypeEnd)) {
                uttarKriyaText = "\u0aa4\u0abe. " + AppUtils.toGujaratiDigits(CardDetails.panidholDate) + ", "
                        + AppUtils.getLocalizedWeekday(CardDetails.panidholDate) + ", " + CardDetails.dayTypeStart + " "
                        + AppUtils.toGujaratiDigits(CardDetails.panidholStartTime) + " \u0aa5\u0ac0 ";
            } else {
                uttarKriyaText = "\u0aa4\u0abe. " + AppUtils.toGujaratiDigits(CardDetails.panidholDate) + ", "
                        + AppUtils.getLocalizedWeekday(CardDetails.panidholDate) + ", " + CardDetails.dayTypeStart + " "
                        + AppUtils.toGujaratiDigits(CardDetails.panidholStartTime) + " \u0aa5\u0ac0 "
                        + CardDetails.dayTypeEnd + " ";
            }
            // Shared tail for both day-type cases: the converted end time and the fixed closing
            // word.
            uttarKriyaText = uttarKriyaText + AppUtils.toGujaratiDigits(CardDetails.panidholEndTime) + " \u0a95\u0ab2\u0abe\u0a95\u0ac7.";
        } else {
            uttarKriyaColors = getResources().getStringArray(R.array.h_Panidhol_UttarKriyaTimeColor);
            if (CardDetails.dayTypeStart.equalsIgnoreCase(CardDetails.dayTypeEnd)) {
                uttarKriyaText = "\u0926\u093f\u0928\u093e\u0902\u0915. " + AppUtils.toDevanagariDigits(CardDetails.panidholDate) + ", "
                        + AppUtils.getLocalizedWeekday(CardDetails.panidholDate) + ", " + CardDetails.dayTypeStart + " "
                        + AppUtils.toDevanagariDigits(CardDetails.panidholStartTime) + " \u0938\u0947 ";
            } else {
                uttarKriyaText = "\u0926\u093f\u0928\u093e\u0902\u0915. " + AppUtils.toDevanagariDigits(CardDetails.panidholDate) + ", "
                        + AppUtils.getLocalizedWeekday(CardDetails.panidholDate) + ", " + CardDetails.dayTypeStart + " "
                        + AppUtils.toDevanagariDigits(CardDetails.panidholStartTime) + " \u0938\u0947 "
                        + CardDetails.dayTypeEnd + " ";
            }
            uttarKriyaText = uttarKriyaText + AppUtils.toDevanagariDigits(CardDetails.panidholEndTime) + " \u092c\u091c\u0947\u0964";
        }
        addTextSticker(uttarKriyaText, uttarKriyaX, uttarKriyaY, uttarKriyaWidth, uttarKriyaHeight, 5, uttarKriyaColors[CardDetails.cardPosition]);

        // Detail index 6 is the address, used as entered.
        int addressX = layout.get("x_Address").intValue() * layoutValues.get("w").intValue() / designWidth;
        int addressY = layout.get("y_Address").intValue() * layoutValues.get("h").intValue() / designHeight;
        int addressWidth = layout.get("w_Address").intValue() * layoutValues.get("w").intValue() / designWidth;
        int addressHeight = layout.get("h_Address").intValue() * layoutValues.get("h").intValue() / designHeight;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            addressColors = getResources().getStringArray(R.array.g_Panidhol_AddressColor);
        } else {
            addressColors = getResources().getStringArray(R.array.h_Panidhol_AddressColor);
        }
        addTextSticker(CardDetails.address, addressX, addressY, addressWidth, addressHeight, 6, addressColors[CardDetails.cardPosition]);

        // Up to three optional contact lines, with detail indexes 7, 8 and 9. Each is skipped
        // entirely when its name is empty, so no sticker exists for it.
        if (!CardDetails.lakhnarName1.equalsIgnoreCase("")) {
            int lakhanarX = layout.get("x_Lakhanar1").intValue() * layoutValues.get("w").intValue() / designWidth;
            int lakhanarY = layout.get("y_Lakhanar1").intValue() * layoutValues.get("h").intValue() / designHeight;
            int lakhanarWidth = layout.get("w_Lakhanar1").intValue() * layoutValues.get("w").intValue() / designWidth;
            int lakhanarHeight = layout.get("h_Lakhanar1").intValue() * layoutValues.get("h").intValue() / designHeight;
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                lakhanarColors = getResources().getStringArray(R.array.g_Panidhol_LakhanarColor);
            } else {
                lakhanarColors = getResources().getStringArray(R.array.h_Panidhol_LakhanarColor);
            }
            // Card positions 1, 2 and 9 keep the mobile number on the same line as the name. Every
            // other position moves it to a second line with "\n". When the mobile string is empty,
            // only the name is shown.
            int position = CardDetails.cardPosition;
            String lakhanarText;
            if (position != 1 && position != 2 && position != 9) {
                if (!AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    if (CardDetails.mobile1.equalsIgnoreCase("")) {
                        lakhanarText = CardDetails.lakhnarName1;
                    } else {
                        lakhanarText = CardDetails.lakhnarName1 + "\n \u092e\u094b. : " + AppUtils.toDevanagariDigits(CardDetails.mobile1);
                    }
                } else if (CardDetails.mobile1.equalsIgnoreCase("")) {
                    lakhanarText = CardDetails.lakhnarName1;
                } else {
                    lakhanarText = CardDetails.lakhnarName1 + "\n \u0aae\u0acb. : " + AppUtils.toGujaratiDigits(CardDetails.mobile1);
                }
            } else if (!AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                if (CardDetails.mobile1.equalsIgnoreCase("")) {
                    lakhanarText = CardDetails.lakhnarName1;
                } else {
                    lakhanarText = CardDetails.lakhnarName1 + " \u092e\u094b. : " + AppUtils.toDevanagariDigits(CardDetails.mobile1);
                }
            } else if (CardDetails.mobile1.equalsIgnoreCase("")) {
                lakhanarText = CardDetails.lakhnarName1;
            } else {
                // In the same-line form, Gujarati puts two spaces before the mobile label and
                // Hindi puts one.
                lakhanarText = CardDetails.lakhnarName1 + "  \u0aae\u0acb. : " + AppUtils.toGujaratiDigits(CardDetails.mobile1);
            }
            addTextSticker(lakhanarText, lakhanarX, lakhanarY, lakhanarWidth, lakhanarHeight, 7, lakhanarColors[CardDetails.cardPosition]);
        }
        // Same rules as the first contact. The branches are ordered differently but give the same
        // text for each language and position.
        if (!CardDetails.lakhnarName2.equalsIgnoreCase("")) {
            int lakhanarX = layout.get("x_Lakhanar2").intValue() * layoutValues.get("w").intValue() / designWidth;
            int lakhanarY = layout.get("y_Lakhanar2").intValue() * layoutValues.get("h").intValue() / designHeight;
            int lakhanarWidth = layout.get("w_Lakhanar2").intValue() * layoutValues.get("w").intValue() / designWidth;
            int lakhanarHeight = layout.get("h_Lakhanar2").intValue() * layoutValues.get("h").intValue() / designHeight;
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                lakhanarColors = getResources().getStringArray(R.array.g_Panidhol_LakhanarColor);
            } else {
                lakhanarColors = getResources().getStringArray(R.array.h_Panidhol_LakhanarColor);
            }
            int position = CardDetails.cardPosition;
            String lakhanarText;
            if (position != 1 && position != 2 && position != 9) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    if (CardDetails.mobile2.equalsIgnoreCase("")) {
                        lakhanarText = CardDetails.lakhnarName2;
                    } else {
                        lakhanarText = CardDetails.lakhnarName2 + "\n \u0aae\u0acb. : " + AppUtils.toGujaratiDigits(CardDetails.mobile2);
                    }
                } else if (CardDetails.mobile2.equalsIgnoreCase("")) {
                    lakhanarText = CardDetails.lakhnarName2;
                } else {
                    lakhanarText = CardDetails.lakhnarName2 + "\n \u092e\u094b. : " + AppUtils.toDevanagariDigits(CardDetails.mobile2);
                }
            } else if (!AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                lakhanarText = CardDetails.mobile2.equalsIgnoreCase("") ? CardDetails.lakhnarName2
                        : CardDetails.lakhnarName2 + " \u092e\u094b. : " + AppUtils.toDevanagariDigits(CardDetails.mobile2);
            } else if (!CardDetails.mobile2.equalsIgnoreCase("")) {
                lakhanarText = CardDetails.lakhnarName2 + "  \u0aae\u0acb. : " + AppUtils.toGujaratiDigits(CardDetails.mobile2);
            } else {
                lakhanarText = CardDetails.lakhnarName2;
            }
            addTextSticker(lakhanarText, lakhanarX, lakhanarY, lakhanarWidth, lakhanarHeight, 8, lakhanarColors[CardDetails.cardPosition]);
        }
        // Third contact, with the same rules and detail index 9.
        if (!CardDetails.lakhnarName3.equalsIgnoreCase("")) {
            int lakhanarX = layout.get("x_Lakhanar3").intValue() * layoutValues.get("w").intValue() / designWidth;
            int lakhanarY = layout.get("y_Lakhanar3").intValue() * layoutValues.get("h").intValue() / designHeight;
            int lakhanarWidth = layout.get("w_Lakhanar3").intValue() * layoutValues.get("w").intValue() / designWidth;
            int lakhanarHeight = layout.get("h_Lakhanar3").intValue() * layoutValues.get("h").intValue() / designHeight;
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                lakhanarColors = getResources().getStringArray(R.array.g_Panidhol_LakhanarColor);
            } else {
                lakhanarColors = getResources().getStringArray(R.array.h_Panidhol_LakhanarColor);
            }
            int position = CardDetails.cardPosition;
            String lakhanarText;
            if (position != 1 && position != 2 && position != 9) {
                if (!AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    if (CardDetails.mobile3.equalsIgnoreCase("")) {
                        lakhanarText = CardDetails.lakhnarName3;
                    } else {
                        lakhanarText = CardDetails.lakhnarName3 + "\n \u092e\u094b. : " + AppUtils.toDevanagariDigits(CardDetails.mobile3);
                    }
                } else if (CardDetails.mobile3.equalsIgnoreCase("")) {
                    lakhanarText = CardDetails.lakhnarName3;
                } else {
                    lakhanarText = CardDetails.lakhnarName3 + "\n \u0aae\u0acb. : " + AppUtils.toGujaratiDigits(CardDetails.mobile3);
                }
            } else if (!AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                if (CardDetails.mobile3.equalsIgnoreCase("")) {
                    lakhanarText = CardDetails.lakhnarName3;
                } else {
                    lakhanarText = CardDetails.lakhnarName3 + " \u092e\u094b. : " + AppUtils.toDevanagariDigits(CardDetails.mobile3);
                }
            } else if (CardDetails.mobile3.equalsIgnoreCase("")) {
                lakhanarText = CardDetails.lakhnarName3;
            } else {
                lakhanarText = CardDetails.lakhnarName3 + "  \u0aae\u0acb. : " + AppUtils.toGujaratiDigits(CardDetails.mobile3);
            }
            addTextSticker(lakhanarText, lakhanarX, lakhanarY, lakhanarWidth, lakhanarHeight, 9, lakhanarColors[CardDetails.cardPosition]);
        }
        // addTextSticker hides handles only on the stickers present before each new one is added.
        // This final pass also covers the last sticker added.
        deselectAllTextStickers();
    }

    /**
     * Picks the design height for the current template, fits the editor into the measured area,
     * reloads the template bitmap and schedules layoutCardElements. Positions 0 and 1 use 720 x
     * 650 for Gujarati and 720 x 670 otherwise; every other position uses 720 x 1000. It needs
     * screenWidth and screenHeight from the global-layout callback, and a cardImagePaths list long
     * enough for CardDetails.cardPosition.
     */
    private void setupLayout() {
        int cardPosition = CardDetails.cardPosition;
        int height;
        if (cardPosition != 1 && cardPosition != 0) {
            designWidth = 720;
            height = 1000;
        } else {
            boolean isGujarati = AppUtils.getSelectedLanguage().equalsIgnoreCase("guj");
            designWidth = 720;
            if (isGujarati) {
                height = 650;
            } else {
                height = 670;
            }
        }
        designHeight = height;
        // The fitted size sets the editor's new width and height and is the scale base for every
        // element position.
        layoutValues = AppUtils.calculateFitSize(720, height, screenWidth, screenHeight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editorLayout.getLayoutParams();
        layoutParams.height = layoutValues.get("h").intValue();
        layoutParams.width = layoutValues.get("w").intValue();
        editorLayout.setLayoutParams(layoutParams);
        // The template is decoded a second time, now that the editor size has been set for the
        // current card position.
        cardBitmap = BitmapFactory.decodeFile(cardImagePaths.get(CardDetails.cardPosition));
        cardImage.setImageBitmap(cardBitmap);
        // layoutCardElements runs from a 250 ms delayed post on the main thread, after this method
        // has returned and the size change has been requested, rather than inline.
        new Handler().postDelayed(() -> layoutCardElements(), 250L);
    }

    /**
     * Lists the language's template folder under the app files, sorts the paths and shows the
     * template at CardDetails.cardPosition. It then waits for the editor's next global layout to
     * size the editor and place the elements. Nothing happens when the folder does not exist.
     * Called from onCreate and again after the detail or template screen returns OK.
     */
    private void loadCardFromFolder(String folderName) {
        File imageDirectory = new File(getFilesDir() + "/CardData/" + folderName);
        if (imageDirectory.isDirectory()) {
            cardFiles = imageDirectory.listFiles();
            cardImagePaths = new ArrayList<>();
            for (File file : cardFiles) {
                cardImagePaths.add(file.getAbsolutePath());
            }
            // The sort is plain string order on the full path, so "10.png" comes before "2.png".
            // cardPosition indexes this order, not the number in the file name.
            Collections.sort(cardImagePaths, String::compareTo);
            cardBitmap = BitmapFactory.decodeFile(cardImagePaths.get(CardDetails.cardPosition));
            cardImage.setImageBitmap(cardBitmap);
            // One-shot listener. It removes itself first, so later layout passes, including those
            // caused by resizing the editor, do not run it again.
            editorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    editorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Only the first pass measures. Rebuilds reuse that size, because by then the
                    // editor has already been shrunk to its fitted size.
                    if (screenWidth == 0) {
                        screenWidth = editorLayout.getMeasuredWidth();
                        screenHeight = editorLayout.getMeasuredHeight();
                    }
                    // The list starts fresh; the caller must already have removed the old sticker
                    // views from the editor.
                    textStickers = new ArrayList<>();
                    setupLayout();
                }
            });
        }
    }

    /**
     * Rebuilds a saved card from EditData/<language>/Panidhol/<currentFileName>/carddata.json. It
     * restores every CardDetails field and loads the template list as loadCardFromFolder does.
     * After the next global layout and a 300 ms delay, it restores the photo geometry and the
     * stickers from the same JSON. Any failure while reading, parsing or laying out clears
     * Preview_Screen.currentFileName, shows the language's load-failed toast and finishes the
     * activity.
     */
    private void loadSavedCard(String folderName) {
        File jsonFile = AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")
                ? new File(getFilesDir() + "/EditData/Gujarati/Panidhol/" + Preview_Screen.currentFileName + "/carddata.json")
                : new File(getFilesDir() + "/EditData/Hindi/Panidhol/" + Preview_Screen.currentFileName + "/carddata.json");
        try {
            FileInputStream inputStream = new FileInputStream(jsonFile);
            FileChannel channel = inputStream.getChannel();
            // The whole file is mapped read-only and decoded with the platform default charset;
            // the stream is closed right after decoding.
            MappedByteBuffer mappedByteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
            String decode = Charset.defaultCharset().decode(mappedByteBuffer).toString();
            inputStream.close();
            try {
                JSONObject cardJson = new JSONObject(decode);
                // saveCardData wrote these values as JSON numbers. getString returns their text
                // form, which parseInt then reads back.
                CardDetails.cardPosition = Integer.parseInt(cardJson.getString("card_position"));
                // The photo is decoded from the mainimage.png path recorded at save time.
                CardDetails.userPhoto = BitmapFactory.decodeFile(cardJson.getString("mainimg_photo_path"));
                CardDetails.formName = cardJson.getString("FormNameStr");
                CardDetails.formNamePosition = Integer.parseInt(cardJson.getString("FornamePosition"));
                CardDetails.relation = cardJson.getString("RelationStr");
                CardDetails.relationPosition = Integer.parseInt(cardJson.getString("RelationPosition"));
                CardDetails.mrutakName = cardJson.getString("MutakNameStr");
                CardDetails.swargvasDate = cardJson.getString("SwargvasDateStr");
                CardDetails.panidholDate = cardJson.getString("Panidhol_ni_Date");
                CardDetails.age = cardJson.getString("AgeStr");
                CardDetails.village = cardJson.getString("VillageStr");
                CardDetails.panidholStartTime = cardJson.getString("Panidhol_start_Time");
                CardDetails.panidholEndTime = cardJson.getString("Panidhol_end_Time");
                CardDetails.address = cardJson.getString("AddressStr");
                CardDetails.dayTypeStart = cardJson.getString("Day_Type_Start");
                CardDetails.dayTypeEnd = cardJson.getString("Day_Type_End");
                CardDetails.commonStartTime = cardJson.getString("Common_start_Time");
                CardDetails.commonEndTime = cardJson.getString("Common_end_Time");
                CardDetails.lakhnarName1 = cardJson.getString("LakhnarName_1_Str");
                CardDetails.mobile1 = cardJson.getString("Mobile_1_Str");
                CardDetails.lakhnarName2 = cardJson.getString("LakhnarName_2_Str");
                CardDetails.mobile2 = cardJson.getString("Mobile_2_Str");
                CardDetails.lakhnarName3 = cardJson.getString("LakhnarName_3_Str");
                CardDetails.mobile3 = cardJson.getString("Mobile_3_Str");
                // The template list is rebuilt here because the saved card position indexes it.
                File imageDirectory = new File(getFilesDir() + "/CardData/" + folderName);
                if (imageDirectory.isDirectory()) {
                    cardFiles = imageDirectory.listFiles();
                    cardImagePaths = new ArrayList<>();
                    for (File file : cardFiles) {
                        cardImagePaths.add(file.getAbsolutePath());
                    }
                    Collections.sort(cardImagePaths, String::compareTo);
                    cardBitmap = BitmapFactory.decodeFile(cardImagePaths.get(CardDetails.cardPosition));
                    cardImage.setImageBitmap(cardBitmap);
                    editorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        // Applies the saved geometry, which is in editor pixels as recorded and is
                        // not rescaled to the current editor size. Text stickers come first, and
                        // any error there aborts the whole load. Image stickers follow in a
                        // separate try whose errors are ignored, keeping the stickers already
                        // added.
                        private void restoreStickers(JSONObject savedJson) {
                            int imageIndex;
                            try {
                                imageIndex = 0;
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) userPhotoView.getLayoutParams();
                                // The saved size and margins are the view's size and its getX/getY
                                // values at save time.
                                layoutParams.height = Integer.parseInt(savedJson.getString("mainimg_photo_height"));
                                layoutParams.width = Integer.parseInt(savedJson.getString("mainimg_photo_width"));
                                layoutParams.leftMargin = Integer.parseInt(savedJson.getString("mainimg_photo_x"));
                                layoutParams.topMargin = Integer.parseInt(savedJson.getString("mainimg_photo_y"));
                                userPhotoView.setScaleX(Float.parseFloat(savedJson.getString("mainimg_photo_scale_x")));
                                userPhotoView.setScaleY(Float.parseFloat(savedJson.getString("mainimg_photo_scale_y")));
                                userPhotoView.setLayoutParams(layoutParams);
                                mainBitmap = CardDetails.userPhoto;
                                userPhotoView.setImageBitmap(mainBitmap);
                                // Template-layout stickers are never created on this path, so the
                                // list starts empty.
                                textStickers = new ArrayList<>();
                                JSONArray textArray = savedJson.getJSONArray("text_sticker_data");
                                if (textArray.length() > 0) {
                                    for (int i = 0; i < textArray.length(); i++) {
                                        JSONObject textJson = textArray.getJSONObject(i);
                                        // i is the position in the saved array, not a detail
                                        // index, so the fifth saved sticker's text goes into
                                        // CardDetails.fifthStickerText whatever its tag.
                                        if (i == 4) {
                                            CardDetails.fifthStickerText = textJson.getString("text_text");
                                        }
                                        // Each restored sticker takes its saved tag as detail
                                        // index, tag and view id.
                                        addRotatedTextSticker(textJson.getString("text_text"),
                                                Integer.parseInt(textJson.getString("text_x")),
                                                Integer.parseInt(textJson.getString("text_y")),
                                                Integer.parseInt(textJson.getString("text_width")),
                                                Integer.parseInt(textJson.getString("text_height")), Integer.parseInt(textJson.getString("text_getteg")),
                                                textJson.getString("text_color"),
                                                (int) Float.parseFloat(textJson.getString("text_rotation")));
                                    }
                                    // Hides the handles left showing by the last restored sticker.
                                    deselectAllTextStickers();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Preview_Screen.currentFileName = "";
                                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                                    Toast.makeText(Panidhol_Editing_Screen.this, getResources().getString(R.string.g_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(Panidhol_Editing_Screen.this, getResources().getString(R.string.h_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                                }
                                finish();
                                return;
                            }
                            try {
                                // saveCardData wrote one entry, with its PNG file, for each
                                // StickerView child of the editor, in child order.
                                JSONArray imageArray = savedJson.getJSONArray("image_sticker_data");
                                if (imageArray.length() > 0) {
                                    for (; imageIndex < imageArray.length(); imageIndex++) {
                                        JSONObject imageJson = imageArray.getJSONObject(imageIndex);
                                        Bitmap bitmap = BitmapFactory.decodeFile(imageJson.getString("image_path"));
                                        // Each restored sticker gets its own listener, so
                                        // selecting or deleting it behaves as it does for a newly
                                        // added sticker.
                                        imageSticker = new StickerView(Panidhol_Editing_Screen.this, createStickerListener());
                                        imageSticker.setImageBitmap(bitmap);
                                        if (selectedTextSticker != null) {
                                            deselectAllTextStickers();
                                        }
                                        // The margins were saved as floats from getX/getY and are
                                        // truncated to int here.
                                        RelativeLayout.LayoutParams stickerParams = (RelativeLayout.LayoutParams) imageSticker.getLayoutParams();
                                        stickerParams.width = Integer.parseInt(imageJson.getString("image_width"));
                                        stickerParams.height = Integer.parseInt(imageJson.getString("image_height"));
                                        stickerParams.leftMargin = (int) Float.parseFloat(imageJson.getString("image_x"));
                                        stickerParams.topMargin = (int) Float.parseFloat(imageJson.getString("image_y"));
                                        imageSticker.setLayoutParams(stickerParams);
                                        imageSticker.setRotation(Float.parseFloat(imageJson.getString("image_rotation")));
                                        editorLayout.addView(imageSticker);
                                        imageSticker.bringToFront();
                                        // Handles are shown as each sticker is added and hidden
                                        // for all of them together after the loop.
                                        imageSticker.showControls();
                                    }
                                    // deselectImageSticker also sets imageSticker back to null.
                                    deselectImageSticker();
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onGlobalLayout() {
                            try {
                                // Removing the listener first keeps this restore from running
                                // again on later layout passes.
                                editorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                if (screenWidth == 0) {
                                    screenWidth = editorLayout.getMeasuredWidth();
                                    screenHeight = editorLayout.getMeasuredHeight();
                                }
                                // Repeats setupLayout's design sizes: 720 x 1000, or 720 x 650 /
                                // 720 x 670 for positions 0 and 1. The two places must change
                                // together.
                                int cardPosition = CardDetails.cardPosition;
                                if (cardPosition != 1 && cardPosition != 0) {
                                    designWidth = 720;
                                    designHeight = 1000;
                                    layoutValues = AppUtils.calculateFitSize(720, 1000, screenWidth, screenHeight);
                                } else if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                    designWidth = 720;
                                    designHeight = 650;
                                    layoutValues = AppUtils.calculateFitSize(720, 650, screenWidth, screenHeight);
                                } else {
                                    designWidth = 720;
                                    designHeight = 670;
                                    layoutValues = AppUtils.calculateFitSize(720, 670, screenWidth, screenHeight);
                                }
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editorLayout.getLayoutParams();
                                layoutParams.height = layoutValues.get("h").intValue();
                                layoutParams.width = layoutValues.get("w").intValue();
                                editorLayout.setLayoutParams(layoutParams);
                                cardBitmap = BitmapFactory.decodeFile(cardImagePaths.get(CardDetails.cardPosition));
                                cardImage.setImageBitmap(cardBitmap);
                                // cardJson is the object parsed above; the 300 ms post runs
                                // restoreStickers after this callback returns.
                                new Handler().postDelayed(() -> restoreStickers(cardJson), 300L);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Preview_Screen.currentFileName = "";
                                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                                    Toast.makeText(Panidhol_Editing_Screen.this, getResources().getString(R.string.g_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(Panidhol_Editing_Screen.this, getResources().getString(R.string.h_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                                }
                                finish();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // JSON parse or field errors, such as a missing key or a non-numeric value, land
                // here.
                e.printStackTrace();
                Preview_Screen.currentFileName = "";
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    Toast.makeText(this, getResources().getString(R.string.g_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.h_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        } catch (Exception e) {
            // Errors opening or reading the file land here, for example when no carddata.json
            // exists for currentFileName.
            e.printStackTrace();
            Preview_Screen.currentFileName = "";
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                Toast.makeText(this, getResources().getString(R.string.g_toast_save_load_failed), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.h_toast_save_load_failed), Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }

    /**
     * Fills the sticker picker from CardData/<folder>, with paths sorted as strings as for
     * templates. If the folder is missing, the list gets no adapter.
     */
    private void loadStickers(String folderName) {
        File file = new File(getFilesDir() + "/CardData/" + folderName);
        if (file.isDirectory()) {
            stickerFiles = file.listFiles();
            stickerPaths = new ArrayList<>();
            for (File stickerFile : stickerFiles) {
                stickerPaths.add(stickerFile.getAbsolutePath());
            }
            Collections.sort(stickerPaths, String::compareTo);
            stickerAdapter = new StickerAdapter(stickerPaths);
            stickerList.setAdapter(stickerAdapter);
        }
    }

    /**
     * Writes the color and the slider position into selectedTextSticker, the sticker last created
     * or tapped.
     */
    private static void onColorSelected(int position, int color) {
        selectedTextSticker.setColorText(color);
        selectedTextSticker.setColorposition(position);
    }

    @Override
    public void onBackPressed() {
        // The back key never calls the default handler. With the add-text panel open, it only
        // closes the panel and the keyboard and drops the typed text. Otherwise it asks for
        // confirmation, and only the positive answer leaves, through discardAndExit.
        String message;
        String positiveButtonText;
        String negativeButtonText;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
            message = getResources().getString(R.string.g_do_you_want_to_back_without_save_card);
            positiveButtonText = getResources().getString(R.string.g_yes);
            negativeButtonText = getResources().getString(R.string.g_no);
        } else {
            message = getResources().getString(R.string.h_do_you_want_to_back_without_save_card);
            positiveButtonText = getResources().getString(R.string.h_yes);
            negativeButtonText = getResources().getString(R.string.h_no);
        }
        if (addTextLayout.getVisibility() == View.VISIBLE) {
            addTextLayout.setVisibility(View.GONE);
            keyboardLayout.setVisibility(View.GONE);
            selectedTextIndex = -1;
        } else {
            new AlertDialog.Builder(this).setMessage(message).setNegativeButton(negativeButtonText, null)
                    .setPositiveButton(positiveButtonText, (dialogInterface, i) -> discardAndExit(dialogInterface, i)).show();
        }
    }

    /**
     * Clears every CardDetails text field and position index so the next card starts empty;
     * cardPosition and userPhoto are left as they are. showInterstitialAd is called before finish
     * and only logs if no ad has loaded.
     */
    private void discardAndExit(DialogInterface dialogInterface, int i) {
        CardDetails.formName = "";
        CardDetails.formNamePosition = 0;
        CardDetails.relation = "";
        CardDetails.relationPosition = 0;
        CardDetails.mrutakName = "";
        CardDetails.swargvasDate = "";
        CardDetails.panidholDate = "";
        CardDetails.age = "";
        CardDetails.village = "";
        CardDetails.address = "";
        CardDetails.panidholStartTime = "";
        CardDetails.panidholEndTime = "";
        CardDetails.dayTypeStart = "";
        CardDetails.dayTypeEnd = "";
        CardDetails.commonStartTime = "";
        CardDetails.commonEndTime = "";
        CardDetails.lakhnarName1 = "";
        CardDetails.mobile1 = "";
        CardDetails.lakhnarName2 = "";
        CardDetails.mobile2 = "";
        CardDetails.lakhnarName3 = "";
        CardDetails.mobile3 = "";
        showInterstitialAd();
        finish();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Single click handler for the screen's buttons, dispatched by view id.
        int id = view.getId();
        Intent intent;
        switch (id) {
            // Asks before discarding the text typed in the add-text panel; the positive answer
            // resets keyboard state through onDiscardTextConfirm.
            case R.id.cancel_txt_btn: {
                String message;
                String positiveButtonText;
                String negativeButtonText;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    message = getResources().getString(R.string.g_do_you_want_to_back_without_save_text);
                    positiveButtonText = getResources().getString(R.string.g_yes);
                    negativeButtonText = getResources().getString(R.string.g_no);
                } else {
                    message = getResources().getString(R.string.h_do_you_want_to_back_without_save_text);
                    positiveButtonText = getResources().getString(R.string.h_yes);
                    negativeButtonText = getResources().getString(R.string.h_no);
                }
                new AlertDialog.Builder(this).setMessage(message)
                        .setPositiveButton(positiveButtonText, (dialogInterface, i) -> onDiscardTextConfirm(dialogInterface, i))
                        .setNegativeButton(negativeButtonText, null).show();
                return;
            }
            case R.id.close_stickerlay_pes:
                stickerLayout.setVisibility(View.GONE);
                return;
            case R.id.close_texteditlay_pes:
                textEditLayout.setVisibility(View.GONE);
                return;
            // Closing the panel also resets the keyboard to native mode, so the next edit starts
            // there.
            case R.id.done_txt_btn:
                muteAudio();
                suggestionStripLayout.setVisibility(View.GONE);
                isSymbolMode = Boolean.FALSE;
                languageToggle.setBackgroundResource(R.drawable.keyboard_selection_back);
                englishToggle.setBackgroundColor(Color.parseColor("#161643"));
                voiceButton.setBackgroundColor(Color.parseColor("#161643"));
                isNativeKeyboard = true;
                isEnglishKeyboard = false;
                isEnglishSymbolKeyboard = false;
                addTextLayout.setVisibility(View.GONE);
                keyboardLayout.setVisibility(View.GONE);
                hideSoftKeyboard();
                // Copies the panel text into every sticker whose detail index matches
                // selectedTextIndex. The index itself is not reset here.
                for (int i = 0; i < textStickers.size(); i++) {
                    if (textStickers.get(i).getDetailIndex() == selectedTextIndex) {
                        textStickers.get(i).setstring(addTextEditText.getText().toString());
                    }
                }
                return;
            // Switches to English transliteration mode. textInput must already be set, which only
            // onEditClick does.
            case R.id.english_language_keyboard:
                suggestionStripLayout.setVisibility(View.VISIBLE);
                isSymbolMode = Boolean.FALSE;
                languageToggle.setBackgroundColor(Color.parseColor("#161643"));
                englishToggle.setBackgroundResource(R.drawable.keyboard_selection_back);
                voiceButton.setBackgroundColor(Color.parseColor("#161643"));
                isNativeKeyboard = false;
                isEnglishKeyboard = true;
                isEnglishSymbolKeyboard = false;
                // A space is first appended at the end of any existing text, so English words
                // start separated from it.
                if (textInput.getText().length() > 0) {
                    textInput.append(" ");
                }
                showCustomKeyboard(textInput);
                // Online, the hint shows a transliteration example. Offline, suggestions becomes
                // an empty list, which makes space insert a plain space instead of a suggestion.
                if (isNetworkAvailable()) {
                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                        suggestionText.setText("Example : kem chho = \u0a95\u0ac7\u0aae \u0a9b\u0acb");
                    } else {
                        suggestionText.setText("Example : kese ho = \u0915\u0948\u0938\u0947 \u0939\u094b");
                    }
                } else {
                    suggestions = new ArrayList<>();
                    suggestionText.setText("Turn on the internet");
                }
                return;
            // Tapping the bare editor area hides the handles on every text and image sticker and
            // closes the text-edit and sticker panels.
            case R.id.flEditor:
                deselectAllTextStickers();
                deselectImageSticker();
                textEditLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                return;
            // Back to the native layout: clears the word being built and hides the suggestion
            // strip.
            case R.id.langauge_keyboard:
                suggestionStripLayout.setVisibility(View.GONE);
                currentWord = "";
                setSuggestionVisible(false);
                isSymbolMode = Boolean.FALSE;
                languageToggle.setBackgroundResource(R.drawable.keyboard_selection_back);
                englishToggle.setBackgroundColor(Color.parseColor("#161643"));
                voiceButton.setBackgroundColor(Color.parseColor("#161643"));
                isNativeKeyboard = true;
                isEnglishKeyboard = false;
                isEnglishSymbolKeyboard = false;
                showCustomKeyboard(textInput);
                return;
            case R.id.main_voice_btn: {
                // Free-form recognition in speechLanguage, with a 20 second silence extra;
                // onActivityResult handles request code 102. If no recognizer activity exists,
                // ActivityNotFoundException is caught and nothing happens.
                Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, Long.valueOf(20000L));
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechLanguage);
                try {
                    startActivityForResult(speechIntent, 102);
                    return;
                } catch (ActivityNotFoundException e) {
                    return;
                }
            }
            case R.id.pes_Back:
                onBackPressed();
                return;
            case R.id.pes_addstickerBtn:
                textEditLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.VISIBLE);
                return;
            // Both launches set isChangingDetails first. Their callbacks clear it and, on
            // RESULT_OK, rebuild the card.
            case R.id.pes_changeDetailBtn:
                isChangingDetails = true;
                intent = new Intent(this, Panidhol_Detail_Screen.class);
                activityLauncher.launch(intent, result -> onDetailResult(result));
                return;
            case R.id.pes_changeTemplet:
                isChangingDetails = true;
                intent = new Intent(this, Panidhol_Templete_Screen.class);
                activityLauncher.launch(intent, result -> onTemplateResult(result));
                return;
            // saveCard runs 100 ms later from a posted runnable rather than inside the click.
            case R.id.pes_done:
                new Handler().postDelayed(() -> saveCard(), 100L);
                return;
            default:
                return;
        }
    }

    /**
     * Same reset as the done button, but the panel text is not copied into any sticker.
     */
    private void onDiscardTextConfirm(DialogInterface dialogInterface, int i) {
        muteAudio();
        suggestionStripLayout.setVisibility(View.GONE);
        isSymbolMode = Boolean.FALSE;
        languageToggle.setBackgroundResource(R.drawable.keyboard_selection_back);
        englishToggle.setBackgroundColor(Color.parseColor("#161643"));
        voiceButton.setBackgroundColor(Color.parseColor("#161643"));
        isNativeKeyboard = true;
        isEnglishKeyboard = false;
        isEnglishSymbolKeyboard = false;
        addTextLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);
        hideSoftKeyboard();
    }

    /**
     * On RESULT_OK, removes every text sticker view and lays the card out again from the template
     * folder with the current CardDetails; image stickers and the photo view stay on the editor.
     * Any other result only clears the flag.
     */
    private void onDetailResult(ActivityResult result) {
        isChangingDetails = false;
        if (result.getResultCode() == RESULT_OK) {
            for (int i = 0; i < textStickers.size(); i++) {
                editorLayout.removeView(textStickers.get(i));
            }
            loadCardFromFolder(AppUtils.getSelectedLanguage().equalsIgnoreCase("guj") ? "Guj_Panidhol_Card" : "Hindi_Panidhol_Card");
        } else {
            isChangingDetails = false;
        }
    }

    /**
     * Same handling as onDetailResult; the rebuild reads whatever card position CardDetails now
     * holds.
     */
    private void onTemplateResult(ActivityResult result) {
        isChangingDetails = false;
        if (result.getResultCode() == RESULT_OK) {
            for (int i = 0; i < textStickers.size(); i++) {
                editorLayout.removeView(textStickers.get(i));
            }
            loadCardFromFolder(AppUtils.getSelectedLanguage().equalsIgnoreCase("guj") ? "Guj_Panidhol_Card" : "Hindi_Panidhol_Card");
        } else {
            isChangingDetails = false;
        }
    }

    /**
     * Example of the debounce: after a tap at an elapsed time of 10000 ms, a tap at 11500 ms is
     * 1500 ms later with a save already requested, so it returns. A tap at 13500 ms is 3500 ms
     * after the first and starts another save.
     */
    private void saveCard() {
        // Ignore repeated taps within three seconds
        if (SystemClock.elapsedRealtime() - lastSaveTime < 3000L && wasSaveRequested) {
            return;
        }
        // Only accepted taps move lastSaveTime, so the window is measured from the last save that
        // actually started.
        lastSaveTime = SystemClock.elapsedRealtime();
        wasSaveRequested = true;
        // Handles are hidden before the task starts, because execute runs
        // SaveCardTask.onPreExecute right away on this thread, and that method captures the
        // editor's drawing cache.
        deselectAllTextStickers();
        deselectImageSticker();
        new SaveCardTask().execute(new Void[0]);
    }

    /**
     * The eight slot handlers differ only in which label they pass on.
     */
    private void onKey0Click(View view) {
        insertSuggestion(key0View);
    }

    private void onKey1Click(View view) {
        insertSuggestion(key1View);
    }

    private void onKey2Click(View view) {
        insertSuggestion(key2View);
    }

    private void onKey3Click(View view) {
        insertSuggestion(key3View);
    }

    private void onKey4Click(View view) {
        insertSuggestion(key4View);
    }

    private void onKey5Click(View view) {
        insertSuggestion(key5View);
    }

    private void onKey6Click(View view) {
        insertSuggestion(key6View);
    }

    private void onKey7Click(View view) {
        insertSuggestion(key7View);
    }

    /**
     * Replaces the word just before the cursor with the slot's label plus a space. It walks
     * backwards through the text before the cursor until it meets a newline or a space and keeps
     * everything up to that separator. With no separator found, the whole text before the cursor
     * is replaced. For "hello wor|ld" and the label "world", the text becomes "hello world ld" and
     * the cursor sits after "world ".
     */
    private void insertSuggestion(TextView suggestionView) {
        wordReplaced = Boolean.FALSE;
        int selectionEnd = textInput.getSelectionEnd();
        String textBefore = textInput.getText().toString().substring(0, selectionEnd);
        String textAfter = textInput.getText().toString().substring(selectionEnd);
        // Replacing the whole string with the label always yields the label itself, even when
        // textBefore is empty.
        String newWord = textBefore.replace(textBefore, suggestionView.getText());
        String reversed = "";
        // reversed holds textBefore backwards, so its first i characters are the last i characters
        // before the cursor.
        for (int i = textBefore.length() - 1; i >= 0; i--) {
            reversed = reversed + textBefore.charAt(i);
        }
        // Because i stops below reversed.length(), the first character of textBefore is never
        // examined. A separator found only at position 0 falls through to the fallback below.
        for (int i = 0; i < reversed.length(); i++) {
            if (!wordReplaced) {
                if (reversed.substring(0, i).contains("\n")) {
                    wordReplaced = Boolean.TRUE;
                    // Keeps the text through the last newline, then adds the label, a space and
                    // the text after the cursor. The cursor goes just after the inserted space.
                    textInput.setText(textBefore.substring(0, textBefore.lastIndexOf("\n") + 1) + newWord + " " + textAfter);
                    String updatedText = textBefore.substring(0, textBefore.lastIndexOf("\n") + 1) + newWord + " ";
                    textInput.setSelection(updatedText.length());
                }
                if (reversed.substring(0, i).contains(" ")) {
                    wordReplaced = Boolean.TRUE;
                    textInput.setText(textBefore.substring(0, textBefore.lastIndexOf(" ") + 1) + newWord + " " + textAfter);
                    String updatedText = textBefore.substring(0, textBefore.lastIndexOf(" ") + 1) + newWord + " ";
                    textInput.setSelection(updatedText.length());
                }
            }
        }
        // With no separator found, lastIndexOf(" ") + 1 is 0 unless a space sits at position 0, so
        // the label replaces the whole text before the cursor.
        if (!wordReplaced) {
            wordReplaced = Boolean.TRUE;
            textInput.setText(textBefore.substring(0, textBefore.lastIndexOf(" ") + 1) + newWord + " " + textAfter);
            String updatedText = textBefore.substring(0, textBefore.lastIndexOf(" ") + 1) + newWord + " ";
            textInput.setSelection(updatedText.length());
        }
        // A committed suggestion ends the current word and hides the suggestion strip.
        currentWord = "";
        setSuggestionVisible(false);
    }

    /**
     * Runs from the sticker's performClick on touch down. deselectAllTextStickers also hides this
     * sticker's handles, and the touch listener shows them again right after performClick returns.
     * The color slider is moved to the sticker's stored color position.
     */
    private void onTextStickerClick(TextStickerView sticker, View view) {
        selectedTextSticker = sticker;
        sticker.bringToFront();
        deselectImageSticker();
        deselectAllTextStickers();
        stickerLayout.setVisibility(View.GONE);
        textEditLayout.setVisibility(View.GONE);
        int selectPosition = selectedTextSticker.getColorposition();
        colorSlider.setSelection(selectPosition);
    }

    /**
     * The same handling, for stickers restored from a saved card.
     */
    private void onLoadedTextStickerClick(TextStickerView sticker, View view) {
        selectedTextSticker = sticker;
        sticker.bringToFront();
        deselectImageSticker();
        deselectAllTextStickers();
        stickerLayout.setVisibility(View.GONE);
        textEditLayout.setVisibility(View.GONE);
        int selectPosition = selectedTextSticker.getColorposition();
        colorSlider.setSelection(selectPosition);
    }

    /**
     * Creates a text sticker whose view id, detail index and tag all equal detailIndex, sized and
     * placed by margins in editor pixels. With an empty itemText the sticker is built but never
     * added to the editor or to textStickers, though selectedTextSticker still points at it.
     * deselectAllTextStickers finds stickers again by this view id, so the detail indexes must be
     * distinct.
     */
    public void addTextSticker(String itemText, int leftMargin, int topMargin, int width, int height, int detailIndex, String colorCode) {
        final TextStickerView sticker = new TextStickerView(this);
        selectedTextSticker = sticker;
        // -1 is opaque white as a color int; it only remains on stickers that are never added.
        sticker.setColorText(-1);
        selectedTextSticker.setId(detailIndex);
        selectedTextSticker.setDetailIndex(detailIndex);
        selectedTextSticker.setnum(detailIndex);
        selectedTextSticker.setstring("Double Tap To Enter Text");
        if (!itemText.equalsIgnoreCase("")) {
            if (!itemText.equals("")) {
                selectedTextSticker.setstring(itemText);
                // -16777216 is opaque black. The next line replaces it with the template color,
                // and Color.parseColor throws if that string is malformed.
                selectedTextSticker.setColorText(-16777216);
                selectedTextSticker.setColorText(Color.parseColor(colorCode));
                // The slider position starts at -1, which is not an index into fontColors. The
                // font style position starts at 0.
                selectedTextSticker.setColorposition(-1);
                selectedTextSticker.setfontstyleposition(0);
            }
            deselectAllTextStickers();
            // The view is added before its params are edited, so getLayoutParams returns the
            // RelativeLayout params set in the TextStickerView constructor.
            editorLayout.addView(selectedTextSticker);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selectedTextSticker.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            layoutParams.leftMargin = leftMargin;
            layoutParams.topMargin = topMargin;
            selectedTextSticker.setLayoutParams(layoutParams);
            textStickers.add(selectedTextSticker);
            // The lambda captures sticker, so a tap selects this sticker even after
            // selectedTextSticker has moved on to a later one.
            selectedTextSticker.setOnClickListener(view -> onTextStickerClick(sticker, view));
        }
    }

    /**
     * Variant for restored stickers. It always adds the sticker, whatever its text, and applies
     * the saved rotation. The color must be a string Color.parseColor accepts, such as the "#"
     * plus hex ARGB value that saveCardData writes.
     */
    public void addRotatedTextSticker(String itemText, int leftMargin, int topMargin, int width, int height, int detailIndex, String colorCode, int rotationAngle) {
        final TextStickerView sticker = new TextStickerView(this);
        selectedTextSticker = sticker;
        sticker.setId(detailIndex);
        selectedTextSticker.setDetailIndex(detailIndex);
        selectedTextSticker.setnum(detailIndex);
        selectedTextSticker.setstring(itemText);
        selectedTextSticker.setColorText(Color.parseColor(colorCode));
        selectedTextSticker.setColorposition(-1);
        selectedTextSticker.setfontstyleposition(0);
        selectedTextSticker.setRotation(rotationAngle);
        deselectAllTextStickers();
        editorLayout.addView(selectedTextSticker);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selectedTextSticker.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        selectedTextSticker.setLayoutParams(layoutParams);
        textStickers.add(selectedTextSticker);
        selectedTextSticker.setOnClickListener(view -> onLoadedTextStickerClick(sticker, view));
    }

    /**
     * Shows the transliteration example as a hint and starts one SuggestionFetchTask for
     * currentWord. Offline, it clears suggestions to an empty list and shows a prompt to go
     * online. Each call starts its own request, and each task shows its own result when it
     * finishes.
     */
    public void fetchSuggestions() {
        if (isNetworkAvailable()) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                suggestionText.setText("Example : kem chho = \u0a95\u0ac7\u0aae \u0a9b\u0acb");
            } else {
                suggestionText.setText("Example : kese ho = \u0915\u0948\u0938\u0947 \u0939\u094b");
            }
            // No request goes out until at least one English label has been typed.
            if (!lastTypedCharacter.isEmpty()) {
                String url;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    url = AppUtils.getTransliterationUrl() + "gu&text=";
                } else {
                    url = AppUtils.getTransliterationUrl() + "hi&text=";
                }
                // The trimmed word is URL-encoded and placed after the language code, so "kem " is
                // sent as "kem". The remaining query parameters are fixed.
                String requestUrl = url + Uri.encode(currentWord.trim()) + "&num=10&cp=0&cs=0&ie=utf-8&oe=utf-8&nocache=1355671585459";
                new SuggestionFetchTask().execute(new String[]{requestUrl});
            }
        } else {
            suggestions = new ArrayList<>();
            suggestionText.setText("Turn on the internet");
        }
    }

    /**
     * Loads one interstitial with the ad unit id from resources. The callbacks only store or clear
     * interstitialAd and log.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.full_id_adm), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(adLogTag, loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
                Log.i(adLogTag, "onAdLoaded");
            }
        });
    }

    /**
     * Set by muteAudio and never cleared in this class. Once any keyboard has been shown, onPause
     * unmutes the music stream and onResume mutes it again.
     */
    private boolean audioMuted = false;

    /**
     * Mutes the music stream. Called when the in-app keyboard is shown and when the text panel
     * closes.
     */
    private void muteAudio() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        audioMuted = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unmutes the stream when the screen goes to the background.
        if (audioMuted) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioMuted) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    /**
     * Builds the callbacks each image sticker reports to. On selection, it hides every other image
     * and text sticker's handles, closes the text-edit panel and makes the reported sticker the
     * current imageSticker. On deletion, it removes the sticker's view and clears imageSticker.
     */
    private StickerView.StickerListener createStickerListener() {
        return new StickerView.StickerListener() {
            @Override
            public void onStickerSelected(StickerView selectedSticker) {
                // deselectImageSticker runs first and sets imageSticker to null; it is then set to
                // the selected sticker.
                deselectImageSticker();
                if (selectedTextSticker != null) {
                    deselectAllTextStickers();
                    textEditLayout.setVisibility(View.GONE);
                }
                imageSticker = selectedSticker;
                selectedSticker.showControls();
                imageSticker.bringToFront();
            }

            @Override
            public void onStickerDeleted(StickerView deletedSticker) {
                editorLayout.removeView(deletedSticker);
                imageSticker = null;
            }
        };
    }

    /**
     * Blanks all eight key_N labels and hides separators imkey_0 to imkey_6, looking up each id by
     * name. showSuggestionKeys then sets the visibility of every slot itself.
     */
    private void clearKeySlots() {
        for (int keyIndex = 0; keyIndex < 8; keyIndex++) {
            ((TextView) findViewById(getResources().getIdentifier("key_" + keyIndex, "id", appPackageName))).setText(" ");
            if (keyIndex < 7) {
                findViewById(getResources().getIdentifier("imkey_" + keyIndex, "id", appPackageName))
                        .setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the ad only if one has loaded; no new ad is loaded after showing.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * A new image sticker gets its own listener, is placed on top and starts with its handles
     * visible.
     */
    private void addImageSticker(Bitmap bitmapImage) {
        imageSticker = new StickerView(this, createStickerListener());
        imageSticker.setImageBitmap(bitmapImage);
        if (selectedTextSticker != null) {
            deselectAllTextStickers();
        }
        editorLayout.addView(imageSticker);
        imageSticker.bringToFront();
        imageSticker.showControls();
    }

    /**
     * Every editor child is cast to StickerView. Children of other types throw ClassCastException,
     * which is caught and printed, so only image stickers have their handles hidden. imageSticker
     * is cleared afterwards.
     */
    private void deselectImageSticker() {
        for (int i = 0; i < editorLayout.getChildCount(); i++) {
            try {
                ((StickerView) editorLayout.getChildAt(i)).hideControls();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        imageSticker = null;
    }

    /**
     * First hides all eight key_N labels and separators imkey_0 to imkey_7, then fills slots from
     * startIndex until eight are used or the list ends. The separator imkey_(k-1) is shown before
     * each filled slot k after the first. Three suggestions show key_0 to key_2, with imkey_0 and
     * imkey_1 between them.
     */
    private void showSuggestionKeys(ArrayList<String> suggestionList, int startIndex) {
        int suggestionCount = suggestionList.size();
        for (int keyIndex = 0; keyIndex < 8; keyIndex++) {
            suggestionKeyLabel = (TextView) findViewById(getResources().getIdentifier("key_" + keyIndex, "id", appPackageName));
            findViewById(getResources().getIdentifier("imkey_" + keyIndex, "id", appPackageName)).setVisibility(View.GONE);
            suggestionKeyLabel.setVisibility(View.GONE);
        }
        for (int keyIndex = 0; keyIndex < 8 && startIndex < suggestionCount; keyIndex++, startIndex++) {
            TextView keyView = (TextView) findViewById(getResources().getIdentifier("key_" + keyIndex, "id", appPackageName));
            keyView.setText(suggestionList.get(startIndex));
            keyView.setVisibility(View.VISIBLE);
            if (keyIndex > 0) {
                findViewById(getResources().getIdentifier("imkey_" + (keyIndex - 1), "id", appPackageName))
                        .setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Deletes the children before their directory, because File.delete cannot remove a directory
     * that still has entries.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Hides the handles on every TextStickerView in the editor, looking each one up again through
     * findViewById with its view id. It also tries to hide the system keyboard once for each
     * sticker found.
     */
    public void deselectAllTextStickers() {
        int childCount = editorLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (editorLayout.getChildAt(i) instanceof TextStickerView) {
                ((TextStickerView) findViewById(editorLayout.getChildAt(i).getId())).hideControls();
                hideKeyboard(this);
            }
        }
    }

    /**
     * Uses the focused view's window token, or a new unattached View's token when nothing has
     * focus.
     */
    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Any exception is swallowed, including the NullPointerException raised when no view has
     * focus.
     */
    @SuppressLint("WrongConstant")
    public static void hideKeyboard(Activity activity) {
        try {
            ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * True only for an active network that reports itself both connected and available.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }

    /**
     * Writes the photo as mainimage.png and a carddata.json record into path. The record holds all
     * CardDetails values, the photo frame's size, position and scale, every text sticker, and
     * every image sticker with its bitmap. Numbers are stored as JSON numbers, which loadSavedCard
     * reads back through getString and parsing. A JSONException stops filling the record, but the
     * partial object is still written; a failure writing the file becomes a RuntimeException.
     */
    public void saveCardData(String path) {
        new File(path).mkdirs();
        JSONObject cardJson = new JSONObject();
        try {
            Bitmap bitmap = mainBitmap;
            try {
                // mainBitmap is written as PNG, which ignores the quality value. An IOException
                // here is only printed, and the record still points at the file.
                FileOutputStream out = new FileOutputStream(path + "/mainimage.png");
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // card_position is stored as text; loadSavedCard parses it with Integer.parseInt.
            cardJson.put("card_position", "" + CardDetails.cardPosition);
            cardJson.put("mainimg_photo_path", path + "/mainimage.png");
            cardJson.put("mainimg_photo_height", userPhotoView.getHeight());
            cardJson.put("mainimg_photo_width", userPhotoView.getWidth());
            // getX and getY include any translation of the view; loadSavedCard applies them as
            // margins.
            cardJson.put("mainimg_photo_x", (int) userPhotoView.getX());
            cardJson.put("mainimg_photo_y", (int) userPhotoView.getY());
            cardJson.put("mainimg_photo_scale_x", userPhotoView.getScaleX());
            cardJson.put("mainimg_photo_scale_y", userPhotoView.getScaleY());
            cardJson.put("FormNameStr", CardDetails.formName);
            cardJson.put("FornamePosition", CardDetails.formNamePosition);
            cardJson.put("RelationStr", CardDetails.relation);
            cardJson.put("RelationPosition", CardDetails.relationPosition);
            cardJson.put("MutakNameStr", CardDetails.mrutakName);
            cardJson.put("SwargvasDateStr", CardDetails.swargvasDate);
            cardJson.put("Panidhol_ni_Date", CardDetails.panidholDate);
            cardJson.put("AgeStr", CardDetails.age);
            cardJson.put("VillageStr", CardDetails.village);
            cardJson.put("Panidhol_start_Time", CardDetails.panidholStartTime);
            cardJson.put("Panidhol_end_Time", CardDetails.panidholEndTime);
            cardJson.put("AddressStr", CardDetails.address);
            cardJson.put("Day_Type_Start", CardDetails.dayTypeStart);
            cardJson.put("Day_Type_End", CardDetails.dayTypeEnd);
            cardJson.put("Common_start_Time", CardDetails.commonStartTime);
            cardJson.put("Common_end_Time", CardDetails.commonEndTime);
            cardJson.put("LakhnarName_1_Str", CardDetails.lakhnarName1);
            cardJson.put("Mobile_1_Str", CardDetails.mobile1);
            cardJson.put("LakhnarName_2_Str", CardDetails.lakhnarName2);
            cardJson.put("Mobile_2_Str", CardDetails.mobile2);
            cardJson.put("LakhnarName_3_Str", CardDetails.lakhnarName3);
            cardJson.put("Mobile_3_Str", CardDetails.mobile3);
            JSONArray textStickerDataArray = new JSONArray();
            // text_sticker_data is written only when at least one text sticker exists.
            if (textStickers.size() > 0) {
                for (int i = 0; i < textStickers.size(); i++) {
                    JSONObject textStickerData = new JSONObject();
                    textStickerData.put("text_text", textStickers.get(i).textView.getText().toString());
                    // Stored as "#" plus the unpadded hex of the ARGB int, so 0xFF112233 becomes
                    // "#ff112233", an #AARRGGBB string that Color.parseColor reads back.
                    textStickerData.put("text_color", "#" + Integer.toHexString(textStickers.get(i).textColor));
                    textStickerData.put("text_x", (int) textStickers.get(i).getX());
                    textStickerData.put("text_y", (int) textStickers.get(i).getY());
                    textStickerData.put("text_height", textStickers.get(i).getHeight());
                    textStickerData.put("text_width", textStickers.get(i).getWidth());
                    // The tag set by setnum is saved as text_getteg. On reload it becomes the
                    // detail index, the tag and the view id at once.
                    textStickerData.put("text_getteg", ((Integer) textStickers.get(i).textView.getTag()).intValue());
                    textStickerData.put("text_rotation", textStickers.get(i).getRotation());
                    textStickerDataArray.put(textStickerData);
                }
                cardJson.put("text_sticker_data", textStickerDataArray);
            }
            JSONArray imageStickerDataArray = new JSONArray();
            // Every child is tried as a StickerView, and other children throw on the cast and are
            // skipped. File numbers therefore follow child positions and can have gaps: stickers
            // at children 3 and 5 are saved as imagestickerlist3.png and imagestickerlist5.png.
            for (int i = 0; i < editorLayout.getChildCount(); i++) {
                try {
                    StickerView childSticker = (StickerView) editorLayout.getChildAt(i);
                    JSONObject imageStickerData = new JSONObject();
                    imageStickerData.put("image_path", path + "/imagestickerlist" + i + ".png");
                    imageStickerData.put("image_height", childSticker.getHeight());
                    imageStickerData.put("image_width", childSticker.getWidth());
                    imageStickerData.put("image_rotation", childSticker.getRotation());
                    imageStickerData.put("image_x", childSticker.getX());
                    imageStickerData.put("image_y", childSticker.getY());
                    imageStickerDataArray.put(imageStickerData);
                    Bitmap stickerBitmap = childSticker.getStickerbitmap();
                    try {
                        FileOutputStream out = new FileOutputStream(path + "/imagestickerlist" + i + ".png");
                        stickerBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                    }
                    // Put again after each sticker, so the key exists only when at least one image
                    // sticker was saved.
                    cardJson.put("image_sticker_data", imageStickerDataArray);
                } catch (Exception e) {
                }
            }
        } catch (JSONException e) {
        }
        // carddata.json is overwritten each time. An error is rethrown so that SaveCardTask counts
        // the save as failed.
        try {
            File dataFile = new File(path + "/carddata.json");
            Writer writer = new BufferedWriter(new FileWriter(dataFile));
            writer.write(cardJson.toString());
            writer.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Resets all slots, shows pressedText in the char_pressed label, then fills the slots from the
     * first suggestion.
     */
    public void showSuggestionList(ArrayList<String> suggestionList, CharSequence pressedText) {
        clearKeySlots();
        ((TextView) findViewById(R.id.char_pressed)).setText(pressedText);
        showSuggestionKeys(suggestionList, 0);
    }

    /**
     * Acts only on the speech request (code 102) with RESULT_OK. The first recognized phrase is
     * inserted at the cursor and the cursor moves just past it. A space is then appended at the
     * very end of the text, not at the cursor. For "ab|cd" and the phrase "X", the text becomes
     * "abXcd " with the cursor after "X".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 102) {
            ArrayList<String> spokenText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            int cursorPos = textInput.getSelectionStart();
            speechResult = "";
            speechTextBefore = textInput.getText().toString().substring(0, cursorPos);
            speechTextAfter = textInput.getText().toString().substring(cursorPos);
            speechResult = spokenText.get(0);
            textInput.setText(speechTextBefore + speechResult + speechTextAfter);
            String newText = speechTextBefore.equals("") ? speechResult : speechTextBefore + speechResult;
            textInput.setSelection(newText.length());
            if (textInput.getText().length() > 0) {
                textInput.append(" ");
            }
        }
    }

    // Crops the plain white border around the rendered card
    Bitmap trimWhiteBorder(Bitmap bitmap) {
        // Scans whole columns from the left and right and whole rows from the top and bottom,
        // stopping at the first line that holds any pixel not exactly Color.WHITE; off-white and
        // transparent pixels count as content. A 100 x 50 bitmap with content in x 10..89 and y
        // 5..44 is cropped to 80 x 40, starting at (10, 5).
        int imgHeight = bitmap.getHeight();
        int imgWidth = bitmap.getWidth();
        // Left edge
        int minX = -1;
        // The outer loop condition stops the scan as soon as minX is set; the inner break only
        // leaves the current column.
        for (int x = 0; x < imgWidth && minX == -1; x++) {
            for (int y = 0; y < imgHeight; y++) {
                if (bitmap.getPixel(x, y) != Color.WHITE) {
                    minX = x;
                    break;
                }
            }
        }
        // Right edge
        int maxX = -1;
        for (int x = imgWidth - 1; x >= 0 && maxX == -1; x--) {
            for (int y = 0; y < imgHeight; y++) {
                if (bitmap.getPixel(x, y) != Color.WHITE) {
                    maxX = x;
                    break;
                }
            }
        }
        // Top edge
        int minY = -1;
        for (int y = 0; y < imgHeight && minY == -1; y++) {
            for (int x = 0; x < imgWidth; x++) {
                if (bitmap.getPixel(x, y) != Color.WHITE) {
                    minY = y;
                    break;
                }
            }
        }
        // Bottom edge
        int maxY = -1;
        for (int y = imgHeight - 1; y >= 0 && maxY == -1; y--) {
            for (int x = 0; x < imgWidth; x++) {
                if (bitmap.getPixel(x, y) != Color.WHITE) {
                    maxY = y;
                    break;
                }
            }
        }
        // With an all-white bitmap every bound stays -1, so the start is negative and createBitmap
        // throws. In SaveCardTask that lands in the failed-save path.
        return Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
    }

    /**
     * The suggestion slots and the hint text are shown alternately, never together.
     */
    public void setSuggestionVisible(boolean isVisible) {
        if (isVisible) {
            suggestionStrip.setVisibility(View.VISIBLE);
            suggestionText.setVisibility(View.GONE);
        } else {
            suggestionStrip.setVisibility(View.GONE);
            suggestionText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the layout for the current mode, shows the keyboard on top, mutes the music stream,
     * moves the cursor to the end of editText and binds a new CustomKeyboardListener to it. If
     * more than one flag is set, the last matching block wins. Both English modes also set
     * isSymbolMode and start at page 1.
     */
    public void showCustomKeyboard(EditText editText) {
        hideSoftKeyboard();
        keyboardView.setPreviewEnabled(false);
        if (isNativeKeyboard) {
            keyboard = AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")
                    ? new Keyboard(this, R.xml.gujarati1)
                    : new Keyboard(this, R.xml.hindi1);
        }
        if (isEnglishKeyboard) {
            isSymbolMode = Boolean.TRUE;
            englishKeyboardPage = 1;
            keyboard = AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")
                    ? new Keyboard(this, R.xml.english1)
                    : new Keyboard(this, R.xml.english_hindi1);
        }
        if (isEnglishSymbolKeyboard) {
            isSymbolMode = Boolean.TRUE;
            englishKeyboardPage = 1;
            keyboard = AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")
                    ? new Keyboard(this, R.xml.english2)
                    : new Keyboard(this, R.xml.english_hindi2);
        }
        keyboardView.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.VISIBLE);
        muteAudio();
        keyboardLayout.bringToFront();
        keyboardView.setKeyboard(keyboard);
        editText.setSelection(editText.getText().length());
        MyKeyboardView3 localKeyboardView = keyboardView;
        // A new listener replaces the old one on each call, so keys always write into the editText
        // passed most recently.
        localKeyboardView.setOnKeyboardActionListener(new CustomKeyboardListener(this, editText, localKeyboardView));
    }

    /**
     * Fetches transliteration suggestions for one URL. onPreExecute shows a single "Loading" slot,
     * doInBackground makes a blocking OkHttp call off the UI thread, and onPostExecute parses the
     * body into suggestions and fills the slots.
     */
    public class SuggestionFetchTask extends AsyncTask<String, String, String> {
        /**
         * Per-task list holding only the "Loading" entry.
         */
        ArrayList<String> loadingList = new ArrayList<>();

        @Override
        protected String doInBackground(String... params) {
            // The header set is empty, and the request is a plain GET.
            Headers headers = new Headers.Builder().build();
            Request request = new Request.Builder().url(params[0]).headers(headers).build();
            try {
                Response response = httpClient.newCall(request).execute();
                // The body text is returned only for a 2xx response. Any other response is closed
                // and the method returns null, as it also does on an IOException.
                if (response.isSuccessful()) {
                    return response.body().string();
                }
                response.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String jsonData) {
            // Expects a JSON array whose element 1 is an array whose element 0 is itself an array.
            // From that innermost array, index 0 is read and ignored, and index 1, taken as JSON
            // text, has its brackets and quotes removed and is split on commas, so ["ab","cd"]
            // gives the list ab, cd. A null body is parsed as "", which throws and takes the
            // failure path.
            super.onPostExecute(jsonData);
            boolean parseFailed = false;
            try {
                JSONArray root = new JSONArray(jsonData != null ? jsonData : "");
                if (root.length() > 0) {
                    JSONArray suggestionsArray = root.getJSONArray(1).getJSONArray(0);
                    for (int i = 0; i < suggestionsArray.length(); i++) {
                        // Only indexes 0 and 1 are read; the loop breaks at 2.
                        if (i != 0) {
                            if (i != 1) {
                                break;
                            }
                            String[] items = suggestionsArray.getString(i).replaceAll("\\[", "").replaceAll("\\]", "")
                                    .replaceAll("\"", "").replaceAll("\"", "").split(",");
                            // A new list replaces the old one only when index 1 exists; otherwise
                            // the previous suggestions stay.
                            suggestions = new ArrayList<>();
                            Collections.addAll(suggestions, items);
                        } else {
                            suggestionsArray.getString(i);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                parseFailed = true;
                // On a parse error, an existing list is reduced to a single "," entry so the slots
                // still update. With no earlier list, nothing is shown.
                if (suggestions != null) {
                    suggestions.clear();
                    suggestions.add(",");
                }
            }
            // The first suggestion also goes into the char_pressed label.
            if (suggestions != null) {
                showSuggestionList(suggestions, suggestions.get(0));
                setSuggestionVisible(true);
                charPressedImage.setVisibility(View.VISIBLE);
            }
            if (parseFailed) {
                // The "," placeholder is only shown and is never committed by space or Enter.
                suggestions = null;
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the request: one "Loading" slot is shown, and the
            // pressed-character image and the hint text are hidden.
            super.onPreExecute();
            loadingList.add("Loading");
            showSuggestionList(loadingList, "");
            setSuggestionVisible(true);
            charPressedImage.setVisibility(View.INVISIBLE);
            suggestionText.setVisibility(View.GONE);
        }
    }

    /**
     * Turns key codes from the in-app keyboard into edits of targetEditText. Character codes in
     * three ranges insert the key's label at the cursor. Space and Enter may commit the first
     * suggestion in English mode. Delete and Enter are sent as KeyEvents through the activity, and
     * small negative codes swap keyboard layouts. Text is always rebuilt as before + label +
     * after, with the cursor moved past the label.
     */
    public class CustomKeyboardListener implements KeyboardView.OnKeyboardActionListener {
        /**
         * Labels from the first code range are checked against these lists, chosen by language. A
         * label containing any entry clears isDevanagariTyped.
         */
        String[] devanagariVowels = {"\u0905", "\u0906", "\u0907", "\u0908", "\u0909", "\u090a", "\u090f", "\u0910", "\u0913",
                "\u0914", "\u0905\u0902", "\u0905\u0903", "\u090b", "\u0905\u094d", "\u0912"};
        String[] gujaratiVowels = {"\u0a85", "\u0a86", "\u0a87", "\u0a88", "\u0a89", "\u0a8a", "\u0a8f", "\u0a90", "\u0a93",
                "\u0a94", "\u0a85\u0a82", "\u0a85\u0a83", "\u0a8b", "\u0a8d", "\u0a91"};
        /**
         * The activity that receives the dispatched delete and Enter KeyEvents; they go to
         * whichever view has focus.
         */
        private final Activity activity;
        EditText targetEditText;
        MyKeyboardView3 keyboardView;

        public CustomKeyboardListener(Activity activity, EditText editText, MyKeyboardView3 keyboardView) {
            this.activity = activity;
            this.targetEditText = editText;
            this.keyboardView = keyboardView;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onKey(int primaryCode, int[] keyCodes) {
            // editableText and savedSelectionEnd are refreshed here on every key.
            editableText = targetEditText.getText();
            savedSelectionEnd = targetEditText.getSelectionEnd();
            // English mode also sets "gj"; only the symbol mode sets "en".
            if (isNativeKeyboard) {
                keyboardLanguage = "gj";
            }
            if (isEnglishKeyboard) {
                keyboardLanguage = "gj";
            }
            if (isEnglishSymbolKeyboard) {
                keyboardLanguage = "en";
            }
            String keyLabel;
            int cursorPosition;
            String textBefore;
            String textAfter;
            // First range, -215 through -201 (15 codes). The label is read from the view for the
            // code. When isDevanagariTyped stays true, a delete is sent first, which removes the
            // character before the cursor, and the view's labels are reset. The label is then
            // inserted at the cursor, whose position is read after that delete.
            if (primaryCode <= -201 && primaryCode >= -215) {
                // The flag stays set only when the label holds no standalone vowel
                isDevanagariTyped = Boolean.TRUE;
                keyLabel = keyboardView.getLabelForCode(primaryCode);
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    for (String vowel : gujaratiVowels) {
                        if (keyLabel.contains(vowel)) {
                            isDevanagariTyped = Boolean.FALSE;
                            break;
                        }
                    }
                } else {
                    for (String vowel : devanagariVowels) {
                        if (keyLabel.contains(vowel)) {
                            isDevanagariTyped = Boolean.FALSE;
                            break;
                        }
                    }
                }
                if (isDevanagariTyped) {
                    // Only an ACTION_DOWN KEYCODE_DEL event is built and dispatched; no matching
                    // ACTION_UP follows.
                    long eventTime = System.currentTimeMillis();
                    KeyEvent backspaceEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    activity.dispatchKeyEvent(backspaceEvent);
                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                        keyboardView.setGujaratiVowelLabels();
                    } else {
                        keyboardView.setDevanagariVowelLabels();
                    }
                }
                cursorPosition = targetEditText.getSelectionEnd();
                textBefore = targetEditText.getText().toString().substring(0, cursorPosition);
                textAfter = targetEditText.getText().toString().substring(cursorPosition);
                // In English mode, every inserted label extends currentWord and starts a
                // suggestion request.
                if (isEnglishKeyboard) {
                    lastTypedCharacter = keyLabel;
                    currentWord = currentWord + keyLabel;
                    fetchSuggestions();
                }
                targetEditText.setText(textBefore + keyLabel + textAfter);
                targetEditText.setSelection(cursorPosition + keyLabel.length());
            } else if (primaryCode <= -400 && primaryCode >= -432) {
                isDevanagariTyped = Boolean.FALSE;
                keyLabel = keyboardView.getLabelForCode(primaryCode);
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    keyboardView.setbaraksharikey(keyLabel);
                } else {
                    keyboardView.setDevanagariMatraLabels(keyLabel);
                }
                if (keyLabel != null) {
                    cursorPosition = targetEditText.getSelectionStart();
                    textBefore = targetEditText.getText().toString().substring(0, cursorPosition);
                    textAfter = targetEditText.getText().toString().substring(cursorPosition);
                    if (isEnglishKeyboard) {
                        lastTypedCharacter = keyLabel;
                        currentWord = currentWord + keyLabel;
                        fetchSuggestions();
                    }
                    targetEditText.setText(textBefore + keyLabel + textAfter);
                    targetEditText.setSelection(cursorPosition + keyLabel.length());
                }
            } else if (primaryCode <= -433 && primaryCode >= -485) {
                keyLabel = keyboardView.getLabelForCode(primaryCode);
                if (keyLabel != null) {
                    cursorPosition = targetEditText.getSelectionStart();
                    textBefore = targetEditText.getText().toString().substring(0, cursorPosition);
                    textAfter = targetEditText.getText().toString().substring(cursorPosition);
                    if (isEnglishKeyboard) {
                        lastTypedCharacter = keyLabel;
                        currentWord = currentWord + keyLabel;
                        fetchSuggestions();
                    }
                    targetEditText.setText(textBefore + keyLabel + textAfter);
                    targetEditText.setSelection(cursorPosition + keyLabel.length());
                }
            }
            // Code 32 is space. Outside English mode, a space is appended at the end of the text,
            // not at the cursor, and onKey returns.
            if (primaryCode == 32) {
                if (!isEnglishKeyboard) {
                    targetEditText.append(" ");
                    return;
                }
                wordReplaced = Boolean.FALSE;
                int selectionEnd = targetEditText.getSelectionEnd();
                String before = targetEditText.getText().toString().substring(0, selectionEnd);
                String after = targetEditText.getText().toString().substring(selectionEnd);
                // Without a visible strip, a connection and a non-empty suggestions list, a plain
                // space goes in at the cursor and onKey returns before currentWord is cleared.
                if (suggestionStrip.getVisibility() != View.VISIBLE || !isNetworkAvailable()
                        || suggestions == null || suggestions.size() <= 0) {
                    targetEditText.setText(before + " " + after);
                    String updatedText = before + " ";
                    targetEditText.setSelection(updatedText.length());
                    return;
                }
                // Otherwise the first suggestion replaces the word before the cursor, exactly as
                // in insertSuggestion, and control falls through to clear currentWord and hide the
                // strip.
                String newWord = before.replace(before, suggestions.get(0));
                String reversed = "";
                for (int i = before.length() - 1; i >= 0; i--) {
                    reversed = reversed + before.charAt(i);
                }
                for (int i = 0; i < reversed.length(); i++) {
                    if (!wordReplaced) {
                        if (reversed.substring(0, i).contains("\n")) {
                            wordReplaced = Boolean.TRUE;
                            targetEditText.setText(before.substring(0, before.lastIndexOf("\n") + 1) + newWord + " " + after);
                            String updatedText = before.substring(0, before.lastIndexOf("\n") + 1) + newWord + " ";
                            targetEditText.setSelection(updatedText.length());
                        }
                        if (reversed.substring(0, i).contains(" ")) {
                            wordReplaced = Boolean.TRUE;
                            targetEditText.setText(before.substring(0, before.lastIndexOf(" ") + 1) + newWord + " " + after);
                            String updatedText = before.substring(0, before.lastIndexOf(" ") + 1) + newWord + " ";
                            targetEditText.setSelection(updatedText.length());
                        }
                    }
                }
                if (!wordReplaced) {
                    wordReplaced = Boolean.TRUE;
                    targetEditText.setText(before.substring(0, before.lastIndexOf(" ") + 1) + newWord + " " + after);
                    String updatedText = before.substring(0, before.lastIndexOf(" ") + 1) + newWord + " ";
                    targetEditText.setSelection(updatedText.length());
                }
            } else {
                // Code 39 appends an apostrophe at the end of the text.
                if (primaryCode == 39) {
                    targetEditText.append("'");
                    return;
                }
                // 66 is KEYCODE_ENTER and 67 is KEYCODE_DEL; every other code goes on to the
                // layout switch.
                if (primaryCode != 66) {
                    if (primaryCode != 67) {
                        // Layout-switch codes load a new XML layout and return. Codes from the
                        // three character ranges also reach this switch after inserting their text
                        // and leave through default. That return skips the reset at the end of
                        // onKey, which is what keeps currentWord growing from key to key.
                        switch (primaryCode) {
                            // -113 and -109 both return to the first native page and clear
                            // isSymbolMode. -112 and -110 both load the third page, and -111 loads
                            // the fourth.
                            case -113:
                                isSymbolMode = Boolean.FALSE;
                                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati1));
                                } else {
                                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi1));
                                }
                                return;
                            case -112:
                                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati3));
                                } else {
                                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi3));
                                }
                                return;
                            case -111:
                                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati4));
                                } else {
                                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi4));
                                }
                                return;
                            case -110:
                                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati3));
                                } else {
                                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi3));
                                }
                                return;
                            case -109:
                                isSymbolMode = Boolean.FALSE;
                                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati1));
                                } else {
                                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi1));
                                }
                                return;
                            // -108 opens the second native page and sets isSymbolMode.
                            case -108:
                                isSymbolMode = Boolean.TRUE;
                                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati2));
                                } else {
                                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi2));
                                }
                                return;
                            // Page toggle. Page 1 loads the second English layout and moves to 2,
                            // page 2 loads the first and moves to 0, and page 0 loads the second
                            // and moves to 1. Starting from 1, presses load layouts 2, 1, 2 and
                            // then repeat, while the counter runs 2, 0, 1.
                            case -107:
                            case -106:
                                if (englishKeyboardPage == 1) {
                                    englishKeyboardPage = 2;
                                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english2));
                                    } else {
                                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_hindi2));
                                    }
                                } else if (englishKeyboardPage == 2) {
                                    englishKeyboardPage = 0;
                                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english1));
                                    } else {
                                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_hindi1));
                                    }
                                } else {
                                    englishKeyboardPage = 1;
                                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english2));
                                    } else {
                                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_hindi2));
                                    }
                                }
                                return;
                            // For both languages, -105 and -102 load english3 and -104 loads
                            // english4.
                            case -105:
                                keyboardView.setKeyboard(new Keyboard(activity, R.xml.english3));
                                return;
                            case -104:
                                keyboardView.setKeyboard(new Keyboard(activity, R.xml.english4));
                                return;
                            case -103:
                                // -103 returns to the first English layout and clears
                                // isSymbolMode.
                                isSymbolMode = Boolean.FALSE;
                                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.english1));
                                } else {
                                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_hindi1));
                                }
                                return;
                            case -102:
                                keyboardView.setKeyboard(new Keyboard(activity, R.xml.english3));
                                return;
                            default:
                                return;
                        }
                    }
                    // Delete (67): the KEYCODE_DEL event goes to the focused view first, then the
                    // text before the new cursor position is examined.
                    long eventTime = System.currentTimeMillis();
                    KeyEvent backspaceEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    activity.dispatchKeyEvent(backspaceEvent);
                    int selectionEnd = targetEditText.getSelectionEnd();
                    String before = targetEditText.getText().toString().substring(0, selectionEnd);
                    // English mode rebuilds currentWord as the text after the last space before
                    // the cursor and requests suggestions for it. An empty word clears currentWord
                    // and hides the strip. lastTypedCharacter is not changed here, so the request
                    // still goes out once any English label has been typed.
                    if (isEnglishKeyboard) {
                        int selectionStart = targetEditText.getSelectionStart();
                        String lastWord = targetEditText.getText().toString().substring(0, selectionStart);
                        if (lastWord.contains(" ")) {
                            lastWord = lastWord.substring(lastWord.lastIndexOf(" ") + 1);
                        }
                        if (lastWord.length() == 0) {
                            currentWord = "";
                            setSuggestionVisible(false);
                            return;
                        }
                        currentWord = lastWord;
                        fetchSuggestions();
                        setSuggestionVisible(true);
                        return;
                    }
                    // Native mode: once nothing is left before the cursor, the view's labels are
                    // reset through setGujaratiVowelLabels or setDevanagariVowelLabels.
                    if (before.equals("")) {
                        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                            keyboardView.setGujaratiVowelLabels();
                            return;
                        }
                        keyboardView.setDevanagariVowelLabels();
                    }
                    return;
                }
                // Enter (66): the event is dispatched before the suggestion check below.
                long eventTime = System.currentTimeMillis();
                KeyEvent enterEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                activity.dispatchKeyEvent(enterEvent);
                // Enter commits a suggestion only in English mode, with a visible strip, a
                // connection and a non-null list.
                if (isEnglishKeyboard && suggestionStrip.getVisibility() == View.VISIBLE && isNetworkAvailable() && suggestions != null) {
                    wordReplaced = Boolean.FALSE;
                    int selectionEnd = targetEditText.getSelectionEnd();
                    String before = targetEditText.getText().toString().substring(0, selectionEnd);
                    String after = targetEditText.getText().toString().substring(selectionEnd);
                    String newWord = before.replace(before, suggestions.get(0));
                    String reversed = "";
                    for (int i = before.length() - 1; i >= 0; i--) {
                        reversed = reversed + before.charAt(i);
                    }
                    for (int i = 0; i < reversed.length(); i++) {
                        if (!wordReplaced) {
                            if (reversed.substring(0, i).contains("\n")) {
                                wordReplaced = Boolean.TRUE;
                                // When the text before the cursor ends with a newline, the search
                                // starts at length - 2 to skip it. The later of the last space and
                                // the previous newline marks where the word starts. The word is
                                // replaced by the suggestion, a newline and a space. For "ab
                                // cd\n", the kept prefix is "ab ".
                                targetEditText.setText(before.substring(0, Math.max(before.lastIndexOf(" "), before.lastIndexOf("\n", before.length() - 2)) + 1) + newWord + "\n " + after);
                                String updatedText = before.substring(0, Math.max(before.lastIndexOf(" "), before.lastIndexOf("\n", before.length() - 2)) + 1) + newWord + "\n ";
                                targetEditText.setSelection(updatedText.length());
                            }
                            if (reversed.substring(0, i).contains(" ")) {
                                wordReplaced = Boolean.TRUE;
                                targetEditText.setText(before.substring(0, before.lastIndexOf(" ") + 1) + newWord + " " + after);
                                String updatedText = before.substring(0, before.lastIndexOf(" ") + 1) + newWord + " ";
                                targetEditText.setSelection(updatedText.length());
                            }
                        }
                    }
                    if (!wordReplaced) {
                        wordReplaced = Boolean.TRUE;
                        targetEditText.setText(before.substring(0, before.lastIndexOf(" ") + 1) + newWord + " " + after);
                        String updatedText = before.substring(0, before.lastIndexOf(" ") + 1) + newWord + " ";
                        targetEditText.setSelection(updatedText.length());
                    }
                }
            }
            // Reached after a suggestion committed by space, and after every Enter: the word ends
            // and the strip is hidden.
            currentWord = "";
            setSuggestionVisible(false);
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
            // Multi-character key output is inserted at the selection start, with the cursor moved
            // past it. In English mode it also extends currentWord and starts a suggestion
            // request.
            if (isNativeKeyboard) {
                keyboardLanguage = "gj";
            }
            if (isEnglishKeyboard) {
                keyboardLanguage = "gj";
            }
            if (isEnglishSymbolKeyboard) {
                keyboardLanguage = "en";
            }
            int selectionStart = targetEditText.getSelectionStart();
            String leftText = targetEditText.getText().toString().substring(0, selectionStart);
            String rightText = targetEditText.getText().toString().substring(selectionStart);
            if (isEnglishKeyboard) {
                lastTypedCharacter = (String) text;
                currentWord = currentWord + text;
                fetchSuggestions();
            }
            targetEditText.setText(leftText + text + rightText);
            targetEditText.setSelection(selectionStart + text.length());
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }
    }

    /**
     * Saves the card in three steps. onPreExecute, on the UI thread, captures the editor as a
     * bitmap, shows a progress dialog and, when re-saving an existing card, deletes its old files.
     * doInBackground writes the trimmed JPEG and the edit record. onPostExecute either clears
     * CardDetails, opens Preview_Screen and finishes, or shows a failure toast and stays.
     */
    class SaveCardTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        /**
         * Set by doInBackground and read by onPostExecute on the UI thread after the background
         * work ends.
         */
        boolean saveSucceeded;
        Bitmap fullBitmap;

        /**
         * Scan callback; it takes no action.
         */
        private void onScanCompleted(String path, Uri uri) {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Any exception while writing the image or the record ends here and marks the save as
            // failed.
            try {
                File folder;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    // Images go to <first external media dir>/<app name>/Gujarati/Panidhol or
                    // .../Hindi/Panidhol.
                    folder = new File(getExternalMediaDirs()[0] + "/" + getResources().getString(R.string.app_name) + "/Gujarati/Panidhol");
                } else {
                    folder = new File(getExternalMediaDirs()[0] + "/" + getResources().getString(R.string.app_name) + "/Hindi/Panidhol");
                }
                folder.mkdirs();
                String fileName;
                // Re-saving keeps the old name, so the image and the record are replaced under
                // that name. A new card gets Panidhol_card_<current time in milliseconds>.jpg.
                if (Preview_Screen.currentFileName.length() > 0) {
                    fileName = Preview_Screen.currentFileName + ".jpg";
                } else {
                    fileName = "Panidhol_card_" + System.currentTimeMillis() + ".jpg";
                }
                File savedCard = new File(folder.getAbsolutePath(), fileName);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                savedCardPath = savedCard.getAbsolutePath();
                // If the capture failed, fullBitmap is null and trimWhiteBorder throws, which
                // marks the save as failed.
                Bitmap finalBitmap = trimWhiteBorder(fullBitmap);
                FileOutputStream outputStream = new FileOutputStream(savedCardPath);
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                // The record folder takes the image name without ".jpg", which is the name
                // loadSavedCard later looks up through Preview_Screen.currentFileName.
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    saveCardData(getFilesDir() + "/EditData/Gujarati/Panidhol/" + fileName.replace(".jpg", ""));
                } else {
                    saveCardData(getFilesDir() + "/EditData/Hindi/Panidhol/" + fileName.replace(".jpg", ""));
                }
                saveSucceeded = true;
            } catch (Exception e) {
                saveSucceeded = false;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // On success, every CardDetails text field is cleared, as in discardAndExit, before
            // the preview opens.
            if (saveSucceeded) {
                progressDialog.dismiss();
                CardDetails.formName = "";
                CardDetails.formNamePosition = 0;
                CardDetails.relation = "";
                CardDetails.relationPosition = 0;
                CardDetails.mrutakName = "";
                CardDetails.swargvasDate = "";
                CardDetails.panidholDate = "";
                CardDetails.age = "";
                CardDetails.village = "";
                CardDetails.address = "";
                CardDetails.panidholStartTime = "";
                CardDetails.panidholEndTime = "";
                CardDetails.dayTypeStart = "";
                CardDetails.dayTypeEnd = "";
                CardDetails.commonStartTime = "";
                CardDetails.commonEndTime = "";
                CardDetails.lakhnarName1 = "";
                CardDetails.mobile1 = "";
                CardDetails.lakhnarName2 = "";
                CardDetails.mobile2 = "";
                CardDetails.lakhnarName3 = "";
                CardDetails.mobile3 = "";
                // Registers the new JPEG with the media store; no completion callback is given.
                MediaScannerConnection.scanFile(Panidhol_Editing_Screen.this, new String[]{savedCardPath}, null, null);
                // The toast says the card was updated when currentFileName was set (a re-save) and
                // saved otherwise.
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    if (Preview_Screen.currentFileName.length() > 0) {
                        Toast.makeText(Panidhol_Editing_Screen.this, getResources().getString(R.string.g_toast_card_updated), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Panidhol_Editing_Screen.this, getResources().getString(R.string.g_toast_card_saved), Toast.LENGTH_SHORT).show();
                    }
                } else if (Preview_Screen.currentFileName.length() > 0) {
                    Toast.makeText(Panidhol_Editing_Screen.this, getResources().getString(R.string.h_toast_card_updated), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Panidhol_Editing_Screen.this, getResources().getString(R.string.h_toast_card_saved), Toast.LENGTH_SHORT).show();
                }
                // The preview receives the absolute image path under "imagepath". The ad is shown
                // and this screen finishes.
                Intent intent = new Intent(Panidhol_Editing_Screen.this, Preview_Screen.class);
                intent.putExtra("imagepath", savedCardPath);
                startActivity(intent);
                showInterstitialAd();
                finish();
            } else {
                // On failure, the dialog closes and the editor stays open with everything in
                // place. The debounce still blocks another save for three seconds.
                progressDialog.dismiss();
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    Toast.makeText(Panidhol_Editing_Screen.this, getResources().getString(R.string.g_toast_saving_failed), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Panidhol_Editing_Screen.this, getResources().getString(R.string.h_toast_saving_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The capture happens here, on the UI thread, before doInBackground. The drawing cache
            // bitmap is copied with createBitmap before the cache is turned off. A failure is only
            // printed and leaves fullBitmap null.
            try {
                editorLayout.setDrawingCacheEnabled(true);
                fullBitmap = Bitmap.createBitmap(editorLayout.getDrawingCache());
                editorLayout.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog = new ProgressDialog(Panidhol_Editing_Screen.this);
            progressDialog.setMessage("Saving your card....");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // When re-saving, the old image at <media dir>/<name>.jpg and the old edit record
            // folder are deleted now, before doInBackground runs, so they are gone whether or not
            // the new save succeeds.
            if (Preview_Screen.currentFileName.length() > 0) {
                new File(getExternalMediaDirs()[0] + "/" + Preview_Screen.currentFileName + ".jpg").delete();
                // The deleted path is scanned so that the media store rechecks it.
                MediaScannerConnection.scanFile(Panidhol_Editing_Screen.this,
                        new String[]{new File(getExternalMediaDirs()[0] + "/" + Preview_Screen.currentFileName + ".jpg").getAbsolutePath()},
                        null, (path, uri) -> onScanCompleted(path, uri));
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    deleteRecursive(new File(getFilesDir() + "/EditData/Gujarati/Panidhol/" + Preview_Screen.currentFileName));
                } else {
                    deleteRecursive(new File(getFilesDir() + "/EditData/Hindi/Panidhol/" + Preview_Screen.currentFileName));
                }
            }
        }
    }

    /**
     * Shows sticker thumbnails from file paths with Glide. Tapping one decodes the full file and
     * adds it to the editor as a new, selected image sticker.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
        /**
         * Raw ArrayList holding the path strings; toString is used when decoding.
         */
        private final ArrayList imagePaths;

        public StickerAdapter(ArrayList<String> imagePaths) {
            this.imagePaths = imagePaths;
        }

        /**
         * Any selected image sticker is deselected first, so only the new one shows handles.
         */
        private void onStickerClick(int position, View view) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(position).toString());
            deselectImageSticker();
            addImageSticker(bitmap);
        }

        @Override
        public int getItemCount() {
            return imagePaths.size();
        }

        @Override
        public void onBindViewHolder(StickerViewHolder holder, int position) {
            // The click handler captures the position given at bind time.
            Glide.with(Panidhol_Editing_Screen.this).load(imagePaths.get(position)).into(holder.stickerImage);
            holder.itemLayout.setOnClickListener(view -> onStickerClick(position, view));
        }

        @Override
        public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
            return new StickerViewHolder(view);
        }

        /**
         * Holds the thumbnail ImageView and the row layout that receives clicks.
         */
        public class StickerViewHolder extends RecyclerView.ViewHolder {
            ImageView stickerImage;
            LinearLayout itemLayout;

            public StickerViewHolder(View view) {
                super(view);
                stickerImage = (ImageView) view.findViewById(R.id.displaysticker);
                itemLayout = (LinearLayout) view.findViewById(R.id.llMain);
            }
        }
    }

    /**
     * One draggable text box inflated from text_art: a resizing text view plus close, rotate,
     * zoom, edit and outline handles. Touching the text selects the sticker through performClick
     * and shows its handles. Dragging moves it by margins within bounds that keep a third of it
     * inside the parent. The zoom handle resizes it symmetrically along its rotated axes, and the
     * rotate handle turns it about its center. Size, position and rotation are plain view
     * properties, which is what saveCardData reads.
     */
    public class TextStickerView extends RelativeLayout {
        /**
         * The tag, read on each touch; tags 3 and 4 show the edit button.
         */
        public int stickerType;
        public int fontStylePosition;
        /**
         * Slider color position, used to sync the slider when the sticker is selected; -1 for
         * template colors.
         */
        public int colorPosition;
        /**
         * Detail index, matched against selectedTextIndex when edited text is copied back.
         */
        int detailIndex;
        private int startHeight;
        private int startWidth;
        private RelativeLayout parentLayout;
        private float startLeftMargin;
        private float startTopMargin;
        private float startRotation;
        /**
         * Final and false, so every lock check below falls through.
         */
        private final boolean isLocked;
        private final float lineSpacingMultiplier;
        /**
         * Text color set by setColorText and saved as text_color.
         */
        private int textColor;
        /**
         * Final and 0, so applyTextStyle always clears the shadow. The other finals fix the line
         * spacing at 1.0 with no extra and the shadow offset at 5, 5.
         */
        private final int shadowColor;
        private final int lineSpacingExtra;
        private final int shadowDx;
        private final int shadowDy;
        /**
         * Outline color parts, reset to 0 by every setColorText.
         */
        private int effectRed;
        private int effectGreen;
        private int effectBlue;
        private final Context context;
        private final RelativeLayout selfView;
        /**
         * Offsets shared by drag, zoom and rotate. Drag stores finger minus margin, zoom the
         * starting raw point, and rotate the starting vector from the center.
         */
        private int touchOffsetX;
        private int touchOffsetY;
        /**
         * Sticker center in parent coordinates, fixed at the start of a rotate gesture.
         */
        private int pivotX;
        private int pivotY;
        public LayoutInflater inflater;
        public ResizeTextView textView;
        private final ImageView closeButton;
        private final ImageView rotateButton;
        private final ImageView zoomButton;
        private final ImageView outlineView;
        private final ImageView editButton;

        @SuppressLint("ClickableViewAccessibility")
        public TextStickerView(Context context) {
            super(context);
            isLocked = false;
            lineSpacingMultiplier = 1.0f;
            textColor = -16777216;
            shadowColor = 0;
            lineSpacingExtra = 0;
            shadowDx = 5;
            shadowDy = 5;
            effectRed = 0;
            effectGreen = 0;
            effectBlue = 0;
            this.context = context;
            selfView = this;
            touchOffsetX = 0;
            touchOffsetY = 0;
            pivotX = 0;
            pivotY = 0;
            // The layout is inflated into this view and attached as its children.
            inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            inflater.inflate(R.layout.text_art, this, true);
            // Default size 320 x 160; callers replace the size and margins after adding the
            // sticker.
            setLayoutParams(new RelativeLayout.LayoutParams(320, 160));
            textView = (ResizeTextView) findViewById(R.id.textviewart);
            textView.setText("Double Tap To Enter Text");
            textView.setTextColor(textColor);
            // Gravity 17 is CENTER_HORIZONTAL | CENTER_VERTICAL.
            textView.setGravity(17);
            textView.setEnableSizeCache(true);
            textView.setTextSize(900.0f);
            closeButton = (ImageView) findViewById(R.id.close);
            rotateButton = (ImageView) findViewById(R.id.rotate);
            zoomButton = (ImageView) findViewById(R.id.zoom);
            outlineView = (ImageView) findViewById(R.id.outring);
            editButton = (ImageView) findViewById(R.id.edit_text);
            // Editor actions are never consumed.
            textView.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));
            textView.setOnTouchListener(new View.OnTouchListener() {
                // The detector runs on every touch of the text so that double taps are recognised.
                final GestureDetector gestureDetector = new GestureDetector(TextStickerView.this.context,
                        new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent motionEvent) {
                        textView.setFocusable(false);
                        textView.setFocusableInTouchMode(false);
                        textView.setClickable(true);
                        textView.setSelected(true);
                        textView.setCursorVisible(false);
                        // A double tap clears any of these placeholder strings so that typing
                        // starts empty. Returning false leaves the tap unconsumed.
                        if (textView.getText().toString().equals("Double Tap To Enter His Name")
                                || textView.getText().toString().equals("Double Tap To Enter Text")
                                || textView.getText().toString().equals("Double Tap To Enter Her Name")
                                || textView.getText().toString().equals("Double Tap To Enter Name")) {
                            textView.setText("");
                        }
                        return false;
                    }
                });

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (isLocked) {
                        return isLocked;
                    }
                    // This sticker's margins in the editor, edited in place and set back on each
                    // move.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selfView.getLayoutParams();
                    // While the text view has focus, the touch is left to it, so nothing is
                    // dragged during typing.
                    if (textView.isFocused()) {
                        return false;
                    }
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // performClick runs first, and its handler hides the handles on all
                            // stickers, this one included. The lines after it then show this
                            // sticker's handles again.
                            selfView.performClick();
                            stickerType = (Integer) textView.getTag();
                            if (stickerType != 3 && stickerType != 4) {
                                closeButton.setVisibility(View.VISIBLE);
                                editButton.setVisibility(View.GONE);
                            } else {
                                closeButton.setVisibility(View.VISIBLE);
                                editButton.setVisibility(View.VISIBLE);
                            }
                            rotateButton.setVisibility(View.VISIBLE);
                            zoomButton.setVisibility(View.VISIBLE);
                            outlineView.setVisibility(View.VISIBLE);
                            // Offsets from the finger to the current margins, so the sticker keeps
                            // its grab point while dragging.
                            touchOffsetX = (int) (motionEvent.getRawX() - layoutParams.leftMargin);
                            touchOffsetY = (int) (motionEvent.getRawY() - layoutParams.topMargin);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int rawX = (int) motionEvent.getRawX();
                            int rawY = (int) motionEvent.getRawY();
                            parentLayout = (RelativeLayout) getParent();
                            // A move is accepted only while more than a third of the sticker stays
                            // inside the parent. With a width of 300 in a 720-wide parent, the
                            // left margin must stay above -200 and below 620. Each axis is checked
                            // separately, so one can move while the other is held.
                            if (rawX - touchOffsetX > -(selfView.getWidth() * 2 / 3)
                                    && rawX - touchOffsetX < parentLayout.getWidth() - selfView.getWidth() / 3) {
                                layoutParams.leftMargin = rawX - touchOffsetX;
                            }
                            if (rawY - touchOffsetY > -(selfView.getHeight() * 2 / 3)
                                    && rawY - touchOffsetY < parentLayout.getHeight() - selfView.getHeight() / 3) {
                                layoutParams.topMargin = rawY - touchOffsetY;
                            }
                            // Right and bottom margins are pushed far negative so that
                            // RelativeLayout does not shrink the sticker when it is dragged
                            // against the right or bottom edge.
                            layoutParams.rightMargin = -1000;
                            layoutParams.bottomMargin = -1000;
                            selfView.setLayoutParams(layoutParams);
                            break;
                    }
                    selfView.invalidate();
                    // The gesture detector's result decides whether the touch is consumed.
                    return gestureDetector.onTouchEvent(motionEvent);
                }
            });
            zoomButton.setOnTouchListener((view, motionEvent) -> onZoomTouch(view, motionEvent));
            rotateButton.setOnTouchListener((view, motionEvent) -> onRotateTouch(view, motionEvent));
            closeButton.setOnClickListener(view -> onCloseClick(view));
            editButton.setOnClickListener(view -> onEditClick(view));
        }

        private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            return false;
        }

        /**
         * Resizes from the zoom handle. The finger's movement since touch down is projected onto
         * the sticker's own axes using its rotation. Width and height grow by twice each
         * projection while the margins move back by one projection, keeping the center still. With
         * rotation 0 and a 30-pixel drag to the right, the width grows by 60 and the left margin
         * drops by 30. A new size is kept only when it is above 150 pixels.
         */
        private boolean onZoomTouch(View view, MotionEvent motionEvent) {
            if (isLocked) {
                return isLocked;
            }
            int touchX = (int) motionEvent.getRawX();
            int touchY = (int) motionEvent.getRawY();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selfView.getLayoutParams();
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchOffsetX = touchX;
                    touchOffsetY = touchY;
                    startWidth = selfView.getWidth();
                    startHeight = selfView.getHeight();
                    selfView.getLocationOnScreen(new int[2]);
                    startLeftMargin = layoutParams.leftMargin;
                    startTopMargin = layoutParams.topMargin;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting or cancelling the gesture fires a long-click on the sticker.
                    selfView.performLongClick();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    // The angle is normalised to 0..360 before the rotation is subtracted; cos and
                    // sin give the same result either way.
                    float angle = (float) Math.toDegrees(Math.atan2(touchY - touchOffsetY, touchX - touchOffsetX));
                    if (angle < 0.0f) {
                        angle += 360.0f;
                    }
                    int diffX = touchX - touchOffsetX;
                    int diffY = touchY - touchOffsetY;
                    int diffYSquared = diffY * diffY;
                    int newDiffWidth = (int) (Math.sqrt(diffX * diffX + diffYSquared) * Math.cos(Math.toRadians(angle - selfView.getRotation())));
                    int newDiffHeight = (int) (Math.sqrt(diffX * diffX + diffYSquared) * Math.sin(Math.toRadians(angle - selfView.getRotation())));
                    int setNewWidth = newDiffWidth * 2 + startWidth;
                    int setNewHeight = newDiffHeight * 2 + startHeight;
                    // The 150-pixel floor applies to each axis separately, so one dimension can
                    // change while the other is held.
                    if (setNewWidth > 150) {
                        layoutParams.width = setNewWidth;
                        layoutParams.leftMargin = (int) (startLeftMargin - newDiffWidth);
                    }
                    if (setNewHeight > 150) {
                        layoutParams.height = setNewHeight;
                        layoutParams.topMargin = (int) (startTopMargin - newDiffHeight);
                    }
                    selfView.setLayoutParams(layoutParams);
                    selfView.invalidate();
                    break;
                }
            }
            selfView.invalidate();
            // After each event, the text is asked to fit the new box.
            textView.resizeText();
            textView.invalidate();
            invalidate();
            return true;
        }

        /**
         * Rotates the sticker about its center. Positions are taken relative to the parent, and
         * the y axis is flipped so that atan2 measures angles counterclockwise. The new rotation
         * is the starting rotation plus the starting angle minus the current angle. Starting right
         * of center (0 degrees) and moving below it (-90 degrees) gives +90, a clockwise turn,
         * which matches View rotation. The sum is reduced modulo 360.
         */
        private boolean onRotateTouch(View view, MotionEvent motionEvent) {
            if (isLocked) {
                return isLocked;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selfView.getLayoutParams();
            parentLayout = (RelativeLayout) getParent();
            int[] position = new int[2];
            parentLayout.getLocationOnScreen(position);
            int touchX = (int) motionEvent.getRawX() - position[0];
            int touchY = (int) motionEvent.getRawY() - position[1];
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRotation = selfView.getRotation();
                    // The center is the margin plus half the current size, in parent coordinates,
                    // the same space as touchX and touchY.
                    pivotX = layoutParams.leftMargin + getWidth() / 2;
                    pivotY = layoutParams.topMargin + getHeight() / 2;
                    touchOffsetX = touchX - pivotX;
                    touchOffsetY = pivotY - touchY;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    int newTouchOffsetY = pivotY - touchY;
                    int angle = (int) (Math.toDegrees(Math.atan2(touchOffsetY, touchOffsetX))
                            - Math.toDegrees(Math.atan2(newTouchOffsetY, touchX - pivotX)));
                    // While rotating, the sticker is drawn through a hardware layer.
                    selfView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    selfView.setRotation((startRotation + angle) % 360.0f);
                    break;
                }
            }
            selfView.invalidate();
            textView.invalidate();
            textView.resizeText();
            return true;
        }

        /**
         * The close handle does not remove the sticker; it hides the sticker picker and opens the
         * text-edit panel.
         */
        private void onCloseClick(View view) {
            stickerLayout.setVisibility(View.GONE);
            textEditLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Opens the add-text panel for this sticker. Its tag becomes selectedTextIndex, and the
         * panel's field becomes textInput for the in-app keyboard. The text shown comes from
         * selectedTextSticker, which the touch on this sticker has already set.
         */
        private void onEditClick(View view) {
            if (!isLocked) {
                selectedTextIndex = (Integer) textView.getTag();
                addTextEditText.setText(selectedTextSticker.getstring());
                addTextLayout.setVisibility(View.VISIBLE);
                addTextEditText.setFocusableInTouchMode(true);
                addTextEditText.requestFocus();
                textInput = addTextEditText;
                showCustomKeyboard(textInput);
            }
        }

        /**
         * Reapplies outline, shadow and spacing from the fields, then asks the text to refit.
         */
        public void applyTextStyle() {
            textView.setOutline(effectRed, effectGreen, effectBlue);
            if (shadowColor != 0) {
                textView.setShadow(10.0f, shadowDx, shadowDy, shadowColor);
            } else {
                textView.clearShadow();
            }
            textView.setSpacing(lineSpacingMultiplier, lineSpacingExtra);
            selfView.invalidate();
            textView.invalidate();
            textView.resizeText();
            invalidate();
        }

        public int getColorposition() {
            return colorPosition;
        }

        public int getCurrentTextColor() {
            return textView.getCurrentTextColor();
        }

        public int getDetailIndex() {
            return detailIndex;
        }

        public int getfontstyleposition() {
            return fontStylePosition;
        }

        public String getstring() {
            return textView.getText().toString();
        }

        /**
         * Resets the outline parts to 0 and restyles, then sets the new text color.
         */
        public void setColorText(int color) {
            this.textColor = color;
            effectRed = 0;
            effectGreen = 0;
            effectBlue = 0;
            applyTextStyle();
            textView.setTextColor(textColor);
        }

        public void setColorposition(int colorPosition) {
            this.colorPosition = colorPosition;
        }

        public void setDetailIndex(int index) {
            this.detailIndex = index;
        }

        public void setSpanableString(Spannable input) {
            textView.setText(input);
        }

        public void setfontstyleposition(int fontStylePosition) {
            this.fontStylePosition = fontStylePosition;
        }

        /**
         * The tag is what saveCardData saves as text_getteg and what onEditClick uses as
         * selectedTextIndex.
         */
        public void setnum(int num) {
            textView.setTag(Integer.valueOf(num));
        }

        public void setstring(String text) {
            textView.setText(text);
        }

        /**
         * Hides every handle and leaves the text unfocused and unclickable, which lets the touch
         * listener drag it again.
         */
        public void hideControls() {
            closeButton.setVisibility(View.GONE);
            rotateButton.setVisibility(View.INVISIBLE);
            zoomButton.setVisibility(View.INVISIBLE);
            outlineView.setVisibility(View.INVISIBLE);
            editButton.setVisibility(View.GONE);
            textView.setFocusable(false);
            textView.setFocusableInTouchMode(false);
            textView.setClickable(false);
            textView.setSelected(false);
            textView.setCursorVisible(false);
        }
    }
}
