/*
 * Runs the card editing screen. It draws a template image chosen from CardDetails.cardPosition,
 * sizes the editor to a fitted 720 by 1000 frame, and places the user's photo and one text sticker
 * per card detail. The user can then drag, resize, rotate, recolour and retype those stickers, or
 * add image stickers from a thumbnail strip. A fresh card is built by loadTemplateCard, then
 * showCardAfterLayout, then layoutCardElements; a saved card is rebuilt by loadSavedCard from its
 * carddata.json. Text is typed on an in-app KeyboardView through KeyboardActionHandler, with
 * romanised words sent to a transliteration URL from AppUtils, or entered by speech recognition.
 * Saving snapshots the editor into a JPEG, writes the card data beside it through saveCardData,
 * and opens Preview_Screen; state is shared through the static CardDetails fields,
 * Preview_Screen.currentFileName and the static selectedSticker.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.torvelix.shradhanjalidigitalcardmaker.Other.ColorSlider;
import com.torvelix.shradhanjalidigitalcardmaker.Other.CustomKeyboard.MyKeyboardView3;
import com.torvelix.shradhanjalidigitalcardmaker.Other.Text_sticker.ResizeTextView;
import com.torvelix.shradhanjalidigitalcardmaker.PhotoView.PhotoView;

import app.helpers.AppUtils;
import app.helpers.CardDetails;
import app.helpers.ResultLauncher;
import app.helpers.StickerView;

import app.layout.FormLayouts;
import app.layout.FormLayouts2;

import okhttp3.CacheControl;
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

/**
 * Every button registered in onCreate reports to the single onClick switch further down, which
 * tells them apart by view id, so a new button needs both a setOnClickListener(this) call and a
 * case there.
 */
public class Shradhanjali_Editing_Screen extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so that the static applyColorToSticker can reach it. It holds the text sticker
     * created or clicked most recently, and this class never sets it back to null, so null checks
     * against it only matter before the first text sticker exists.
     */
    public static TextStickerView selectedSticker;
    /**
     * Reassigned on each pass of the hide loop in showSuggestionPage; after any call it refers to
     * key_7.
     */
    public static TextView currentKeyView;
    public static String appPackage;
    /**
     * True while an English layout or the second native layout (code -108) is showing. The native
     * first layout, the done and discard paths, and the language key set it back to false.
     */
    public static Boolean symbolKeyboard =false;
    /**
     * Page counter for the -107/-106 English page toggle in onKey; showCustomKeyboard resets it to
     * 1 whenever it loads an English layout.
     */
    public static int keyboardPage = 0;
    /**
     * Every button handler that changes keyboard mode sets one of these three flags true and the
     * other two false. showCustomKeyboard picks the layout from them, and englishKeyboardMode
     * decides whether typed labels also feed currentWord and the suggestion lookup.
     */
    public static boolean hindiKeyboardMode = false;
    public static boolean englishKeyboardMode = false;
    public static boolean englishSymbolMode = false;
    /**
     * Set true just before the detail or template screen is launched, and set false again when
     * that screen's result handler runs.
     */
    public static boolean launchingDetail;
    ImageView backButton;
    ImageView keyImage;
    ImageView changeTemplateButton;
    ImageView addStickerButton;
    ImageView closeStickerButton;
    ImageView changeDetailButton;
    ImageView quotesButton;
    /**
     * Both are refreshed from the bound field at the start of every onKey call.
     */
    Editable editableText;
    ImageView doneButton;
    int cursorPosition;
    ImageView closeTextEditButton;
    ImageView cancelTextButton;
    ImageView doneTextButton;
    ImageView voiceButton;
    /**
     * Holds the user's photo. layoutCardElements sets its size, margins and scale for a new card,
     * loadSavedCard restores them from the saved data, and saveCardData records them.
     */
    PhotoView userPhotoView;
    RelativeLayout stickerLayout;
    RelativeLayout textEditLayout;
    RelativeLayout suggestionStripLayout;
    RecyclerView stickerListView;
    File[] cardFiles;
    File[] stickerFiles;
    private TextView suggestionKey0;
    private TextView suggestionKey1;
    private TextView suggestionKey2;
    private TextView suggestionKey3;
    private TextView suggestionKey4;
    private TextView suggestionKey5;
    private TextView suggestionKey6;
    private TextView suggestionKey7;
    TextView languageToggleButton;
    TextView englishLanguageButton;
    /**
     * Null until the load callback delivers an ad, and set to null again after a failed load;
     * showInterstitial checks it before showing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Parsed carddata.json of the card being reopened; the delayed restore in loadSavedCard reads
     * the photo and sticker entries from it after the layout pass.
     */
    JSONObject cardJson;

    /**
     * Template background for the current card, decoded from imagePaths with the index rule
     * described in loadSavedCard.
     */
    Bitmap mainBitmap;
    /**
     * Photo shown in userPhotoView and written as mainimage.png on save. It is always copied from
     * CardDetails.mainImage, either in layoutCardElements or during the saved-card restore.
     */
    Bitmap cardBitmap;
    RelativeLayout editorLayout;
    int editorWidth;
    int editorHeight;
    /**
     * Holds the keys "w" and "h": the editor size that fits a 720 by 1000 frame inside the
     * measured area. It is null until the first global layout callback fills it, so anything that
     * scales positions has to run after that.
     */
    HashMap<String, Integer> editorSize;
    /**
     * Image sticker whose controls are showing, or null after clearStickerSelection or a delete.
     */
    StickerView activeStickerView;
    ResultLauncher<Intent, ActivityResult> activityLauncher;
    /**
     * These colour arrays are filled by layoutCardElements and indexed by
     * CardDetails.cardPosition.
     */
    String[] formNameColors;
    String[] mutakNameColors;
    String[] villageColors;
    String[] avasanColors;
    String[] quotes;
    String[] quoteColors;
    String[] uttarKriyaColors;
    String[] addressColors;
    String[] lakhanarColors;
    StickerAdapter stickerAdapter;
    /**
     * Absolute path of the JPEG written by SaveCardTask. It is used for the media scan and passed
     * to Preview_Screen as the imagepath extra.
     */
    String savedImagePath;
    ColorSlider colorSlider;
    /**
     * Parsed ARGB colours for the slider, one per entry of R.array.fontcolor, in the same order.
     */
    int[] colorValues;
    RelativeLayout addTextLayout;
    EditText addTextField;
    RelativeLayout keyboardLayout;
    MyKeyboardView3 keyboardView;
    Keyboard currentKeyboard;
    /**
     * Absolute paths of the template images, sorted in string order. The index into this list is
     * cardPosition, or cardPosition + 10 when uttarKriyaDate or uttarKriyaTime is empty.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    ArrayList<String> stickerPaths = new ArrayList<>();
    String adLogTag = "Full_ads";
    /**
     * Per-key flag inside onKey. It is true while the pressed label contains none of the vowel
     * strings, which makes the key replace the character before the caret.
     */
    Boolean devanagariKeyPressed = false;
    /**
     * Guard for the commit loops in insertSuggestion and onKey. Once a branch has rewritten the
     * field, it stops any further rewrite for the same key press.
     */
    public Boolean spaceHandled = false;
    TextView suggestionText;
    HorizontalScrollView suggestionStrip;
    /**
     * Latest suggestions for the current word; index 0 is what space and Enter commit. Null means
     * there is nothing to commit.
     */
    ArrayList<String> suggestionWords;
    /**
     * Debounce state for saveCard: the time of the last accepted save, in
     * SystemClock.elapsedRealtime milliseconds, and whether any save has been accepted yet.
     */
    private long lastActionTime = 0L;
    private boolean saveRequested = false;
    /**
     * Set by the first muteAudio call and never cleared. From then on, onPause unmutes the music
     * stream and onResume mutes it again.
     */
    private boolean audioMuted = false;
    /**
     * Field that the custom keyboard, the suggestion keys and speech results write into.
     * onEditClick points it at addTextField; it is null until the first sticker edit opens.
     */
    EditText activeTextField;
    /**
     * Tag of the text sticker being edited, or -1 when no edit is open. The done button writes the
     * edited text into the stickers whose detail index equals it.
     */
    int editingDetailIndex = -1;
    String languageCode = "gj";
    /**
     * Recognizer language tag sent with the voice intent; onCreate sets it from the selected card
     * language.
     */
    String speechLanguage = "hi-IN";
    /**
     * Last label or text typed in English mode. fetchSuggestions only queries when it is
     * non-empty, but the query itself sends currentWord.
     */
    private String lastTypedWord = "";
    /**
     * Romanised word built key by key in English mode. It is cleared when a suggestion is
     * committed, on Enter, and when the native language key is pressed.
     */
    public String currentWord = "";
    /**
     * All text stickers on the card, in the order they were added. Save, the quotes button and the
     * result handlers walk this list, and the template rebuild replaces it with a new list.
     */
    private ArrayList<TextStickerView> textStickers;
    /**
     * Single OkHttp client shared by every SuggestionTask.
     */
    OkHttpClient httpClient;
    ImageView pressedCharImage;
    /**
     * Scratch values for inserting the speech result in onActivityResult.
     */
    String textBeforeCursor = "";
    String textAfterCursor = "";
    String spokenText = "";

    /**
     * Slider callbacks go to the static selectedSticker, so the colour lands on the sticker
     * created or clicked most recently.
     */
    public ColorSlider.ColorChangeListener colorChangeListener = (position, color) -> applyColorToSticker(position, color);

    /**
     * Stores both the ARGB colour and its slider index, so the slider can reselect that index when
     * the sticker is clicked again. Requires that at least one text sticker has been created,
     * because selectedSticker starts out null.
     */
    private static void applyColorToSticker(int position, int color) {
        selectedSticker.setColorText(color);
        selectedSticker.setColorposition(position);
    }

    /**
     * Callback for the media scan of the deleted old image; it takes no action.
     */
    private static void onMediaScanned(String path, Uri uri) {
    }

    /**
     * Wires up the views, builds the colour slider from R.array.fontcolor, and starts loading
     * either the saved card named by Preview_Screen.currentFileName or a fresh template from
     * CardDetails. It also prepares the keyboard buttons for the selected language and starts in
     * the native keyboard mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shradhanjali_editing_screen);
        loadInterstitialAd();
        httpClient = new OkHttpClient();
        appPackage = getPackageName();
        new AppUtils(this);
        // One launcher serves the detail, template and quotes screens; each launch supplies its
        // own result handler.
        activityLauncher = ResultLauncher.createForIntent(this);
        textStickers = new ArrayList<>();

        backButton = findViewById(R.id.es_Back);
        editorLayout = findViewById(R.id.flEditor);
        keyImage = findViewById(R.id.keyImg);
        userPhotoView = findViewById(R.id.edit_user_photo);
        userPhotoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        changeTemplateButton = findViewById(R.id.changeTemplet);
        addStickerButton = findViewById(R.id.addstickerBtn);
        stickerLayout = findViewById(R.id.stickerLay);
        textEditLayout = findViewById(R.id.textEditLay);
        closeStickerButton = findViewById(R.id.close_stickerlay);
        closeTextEditButton = findViewById(R.id.close_texteditlay);
        changeDetailButton = findViewById(R.id.changeDetailBtn);
        quotesButton = findViewById(R.id.qoutesBtn);
        doneButton = findViewById(R.id.es_done);
        colorSlider = findViewById(R.id.colorSlider);

        addTextLayout = findViewById(R.id.addtext_layout);
        cancelTextButton = findViewById(R.id.cancel_txt_btn);
        addTextField = findViewById(R.id.addtext_d_txt);
        // The system keyboard is kept from opening when the field gains focus, because text is
        // entered through the in-app KeyboardView.
        addTextField.setShowSoftInputOnFocus(false);
        doneTextButton = findViewById(R.id.done_txt_btn);

        // Each hex entry becomes an ARGB int. Color.parseColor throws IllegalArgumentException on
        // an entry it cannot read, which would stop onCreate.
        String[] colorHexArray = getResources().getStringArray(R.array.fontcolor);
        colorValues = new int[colorHexArray.length];
        for (int i = 0; i < colorHexArray.length; i++) {
            colorValues[i] = Color.parseColor(colorHexArray[i]);
        }
        colorSlider.setColors(colorValues);
        colorSlider.setListener(colorChangeListener);

        backButton.setOnClickListener(this);
        changeTemplateButton.setOnClickListener(this);
        editorLayout.setOnClickListener(this);
        addStickerButton.setOnClickListener(this);
        closeStickerButton.setOnClickListener(this);
        closeTextEditButton.setOnClickListener(this);
        changeDetailButton.setOnClickListener(this);
        quotesButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        cancelTextButton.setOnClickListener(this);
        doneTextButton.setOnClickListener(this);

        // Horizontal strip of sticker thumbnails, filled later by loadStickerList.
        stickerListView = findViewById(R.id.sticker_list);
        stickerListView.setHasFixedSize(false);
        stickerListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // A non-empty currentFileName means an existing saved card is being reopened; otherwise
        // the card is built fresh from the CardDetails fields. Both paths take their template
        // images from the same language folder.
        if (Preview_Screen.currentFileName.length() > 0) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                loadSavedCard("Guj_Shradhanjali_Card");
            } else {
                loadSavedCard("Hindi_Shradhanjali_Card");
            }
        } else if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            loadTemplateCard("Guj_Shradhanjali_Card");
        } else {
            loadTemplateCard("Hindi_Shradhanjali_Card");
        }

        loadStickerList("Sticker");
        keyboardLayout = findViewById(R.id.keyboardView_layout);

        keyboardView = findViewById(R.id.keyboardView);
        // The recognizer language follows the selected card language.
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            speechLanguage = "gu-IN";
        } else {
            speechLanguage = "hi-IN";
        }
        suggestionText = findViewById(R.id.suggestiontext);
        suggestionStrip = findViewById(R.id.suggestion_strip_hor);
        pressedCharImage = findViewById(R.id.imchar_pressed);
        languageToggleButton = findViewById(R.id.langauge_keyboard);
        suggestionStripLayout = findViewById(R.id.suggestion_strip);
        voiceButton = findViewById(R.id.main_voice_btn);
        englishLanguageButton = findViewById(R.id.english_language_keyboard);
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            languageToggleButton.setText("GUJ");
            englishLanguageButton.setText("ENG -> GUJ");
        } else {
            languageToggleButton.setText("HIN");
            englishLanguageButton.setText("ENG -> HIN");
        }
        languageToggleButton.setOnClickListener(this);
        englishLanguageButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        hindiKeyboardMode = true;
        englishKeyboardMode = false;
        englishSymbolMode = false;

        suggestionKey0 = findViewById(R.id.key_0);
        suggestionKey1 = findViewById(R.id.key_1);
        suggestionKey2 = findViewById(R.id.key_2);
        suggestionKey3 = findViewById(R.id.key_3);
        suggestionKey4 = findViewById(R.id.key_4);
        suggestionKey5 = findViewById(R.id.key_5);
        suggestionKey6 = findViewById(R.id.key_6);
        suggestionKey7 = findViewById(R.id.key_7);

        // Each suggestion key inserts its own text in place of the word before the cursor.
        suggestionKey0.setOnClickListener(v -> onSuggestionKey0Click(v));
        suggestionKey1.setOnClickListener(v -> onSuggestionKey1Click(v));
        suggestionKey2.setOnClickListener(v -> onSuggestionKey2Click(v));
        suggestionKey3.setOnClickListener(v -> onSuggestionKey3Click(v));
        suggestionKey4.setOnClickListener(v -> onSuggestionKey4Click(v));
        suggestionKey5.setOnClickListener(v -> onSuggestionKey5Click(v));
        suggestionKey6.setOnClickListener(v -> onSuggestionKey6Click(v));
        suggestionKey7.setOnClickListener(v -> onSuggestionKey7Click(v));
    }

    /**
     * The eight key handlers differ only in which key view they pass to insertSuggestion.
     */
    private void onSuggestionKey0Click(View view) {
        insertSuggestion(suggestionKey0);
    }

    private void onSuggestionKey1Click(View view) {
        insertSuggestion(suggestionKey1);
    }

    private void onSuggestionKey2Click(View view) {
        insertSuggestion(suggestionKey2);
    }

    private void onSuggestionKey3Click(View view) {
        insertSuggestion(suggestionKey3);
    }

    private void onSuggestionKey4Click(View view) {
        insertSuggestion(suggestionKey4);
    }

    private void onSuggestionKey5Click(View view) {
        insertSuggestion(suggestionKey5);
    }

    private void onSuggestionKey6Click(View view) {
        insertSuggestion(suggestionKey6);
    }

    private void onSuggestionKey7Click(View view) {
        insertSuggestion(suggestionKey7);
    }

    /**
     * Rebuilds a saved card. It parses files/EditData/<language>/Shradhanjali/<name>/carddata.json
     * into the CardDetails fields and draws the template. After the editor is measured, it
     * restores the photo and every text and image sticker at their saved positions. Any failure
     * clears Preview_Screen.currentFileName, shows the load-failed toast and closes the screen.
     * folderName only selects the template images; the JSON path is chosen from the language
     * setting on its own.
     */
    private void loadSavedCard(String folderName) {
        File cardFile;

        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            cardFile = new File(getFilesDir() + "/EditData/Gujarati/Shradhanjali/" + Preview_Screen.currentFileName + "/carddata.json");
        } else {
            cardFile = new File(getFilesDir() + "/EditData/Hindi/Shradhanjali/" + Preview_Screen.currentFileName + "/carddata.json");
        }

        try {
            // Reads the whole file through a read-only memory map and decodes it with the platform
            // default charset, which on Android is UTF-8.
            FileInputStream inputStream = new FileInputStream(cardFile);
            String jsonContent;
            try {
                FileChannel fileChannel = inputStream.getChannel();

                MappedByteBuffer mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, fileChannel.size());
                jsonContent = Charset.defaultCharset().decode(mappedByteBuffer).toString();
            } finally {
                // Closing the stream also closes its channel.
                inputStream.close();
            }

            try {
                cardJson = new JSONObject(jsonContent);

                // Every value is read with getString. Numbers that saveCardData stored as JSON
                // numbers are turned into text by getString and parsed back here, and a missing
                // key throws JSONException into the catch at the end of this block.
                CardDetails.cardPosition = Integer.parseInt(cardJson.getString("card_position"));
                // Decodes the saved copy of the photo; decodeFile returns null when the file is
                // missing or cannot be read.
                CardDetails.mainImage = BitmapFactory.decodeFile(cardJson.getString("mainimg_photo_path"));
                CardDetails.formNamePosition = Integer.parseInt(cardJson.getString("FornamePosition"));
                CardDetails.relationPosition = Integer.parseInt(cardJson.getString("RelationPosition"));
                CardDetails.formName = cardJson.getString("FormNameStr");
                CardDetails.mutakName = cardJson.getString("MutakNameStr");
                CardDetails.swargvasDate = cardJson.getString("SwargvasDateStr");
                CardDetails.age = cardJson.getString("AgeStr");
                CardDetails.village = cardJson.getString("VillageStr");
                CardDetails.relation = cardJson.getString("RelationStr");
                CardDetails.uttarKriyaTime = cardJson.getString("UttarKriyaTimeStr");
                CardDetails.uttarKriyaDate = cardJson.getString("UttarKriyaDateStr");
                CardDetails.address = cardJson.getString("AddressStr");
                CardDetails.lakhnar1Name = cardJson.getString("LakhnarName_1_Str");
                CardDetails.mobile1 = cardJson.getString("Mobile_1_Str");
                CardDetails.lakhnar2Name = cardJson.getString("LakhnarName_2_Str");
                CardDetails.mobile2 = cardJson.getString("Mobile_2_Str");
                CardDetails.lakhnar3Name = cardJson.getString("LakhnarName_3_Str");
                CardDetails.mobile3 = cardJson.getString("Mobile_3_Str");

                // Template images come from files/CardData/<folderName>. If that path is not a
                // directory, nothing further is restored and the screen stays open.
                File directory = new File(getFilesDir() + "/CardData/" + folderName);
                if (directory.isDirectory()) {
                    cardFiles = directory.listFiles();
                    imagePaths = new ArrayList<>();
                    for (File file : cardFiles) {
                        imagePaths.add(file.getAbsolutePath());
                    }

                    // Plain string order: names 1.png, 10.png and 2.png sort in that order, so the
                    // index below counts positions in this order and not the numbers in the names.
                    Collections.sort(imagePaths, (a, b) -> a.compareTo(b));

                    // With both uttarKriyaDate and uttarKriyaTime present, the image at
                    // cardPosition is used; otherwise the one ten places later, so cardPosition 3
                    // gives index 13.
                    if (CardDetails.uttarKriyaDate.length() > 0 && CardDetails.uttarKriyaTime.length() > 0) {
                        mainBitmap = BitmapFactory.decodeFile(imagePaths.get(CardDetails.cardPosition));
                    } else {
                        mainBitmap = BitmapFactory.decodeFile(imagePaths.get(CardDetails.cardPosition + 10));
                    }

                    keyImage.setImageBitmap(mainBitmap);
                    // Sizes depend on the measured editor, so they are set in a one-shot global
                    // layout listener that removes itself on its first callback.
                    editorLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                try {
                                    editorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    editorWidth = editorLayout.getMeasuredWidth();
                                    editorHeight = editorLayout.getMeasuredHeight();
                                    // Fits the 720 by 1000 frame into the measured area; the
                                    // editor is then resized to that fitted size.
                                    editorSize = AppUtils.calculateFitSize(720, 1000, editorWidth, editorHeight);

                                    RelativeLayout.LayoutParams editorLayoutParams = (RelativeLayout.LayoutParams) editorLayout.getLayoutParams();
                                    editorLayoutParams.height = editorSize.get("h");
                                    editorLayoutParams.width = editorSize.get("w");
                                    editorLayout.setLayoutParams(editorLayoutParams);

                                    // The template is decoded again with the same index rule after
                                    // the editor has been resized.
                                    if (CardDetails.uttarKriyaDate.length() > 0 && CardDetails.uttarKriyaTime.length() > 0) {
                                        mainBitmap = BitmapFactory.decodeFile(imagePaths.get(CardDetails.cardPosition));
                                        keyImage.setImageBitmap(mainBitmap);
                                    } else {
                                        mainBitmap = BitmapFactory.decodeFile(imagePaths.get(CardDetails.cardPosition + 10));
                                        keyImage.setImageBitmap(mainBitmap);
                                    }

                                    // Waits 300 ms after the resize before restoring children. The
                                    // saved pixel sizes and margins are applied as stored, without
                                    // the 720 and 1000 scaling that layoutCardElements uses.
                                    new Handler().postDelayed(() -> {
                                        try {
                                            RelativeLayout.LayoutParams userPhotoLayoutParams = (RelativeLayout.LayoutParams) userPhotoView.getLayoutParams();
                                            userPhotoLayoutParams.height = Integer.parseInt(cardJson.getString("mainimg_photo_height"));
                                            userPhotoLayoutParams.width = Integer.parseInt(cardJson.getString("mainimg_photo_width"));
                                            userPhotoLayoutParams.leftMargin = Integer.parseInt(cardJson.getString("mainimg_photo_x"));
                                            userPhotoLayoutParams.topMargin = Integer.parseInt(cardJson.getString("mainimg_photo_y"));
                                            userPhotoView.setScaleX(Float.parseFloat(cardJson.getString("mainimg_photo_scale_x")));
                                            userPhotoView.setScaleY(Float.parseFloat(cardJson.getString("mainimg_photo_scale_y")));
                                            userPhotoView.setLayoutParams(userPhotoLayoutParams);
                                            cardBitmap = CardDetails.mainImage;
                                            userPhotoView.setImageBitmap(cardBitmap);

                                            // A new list, so that only the restored stickers are
                                            // saved later.
                                            textStickers = new ArrayList<>();
                                            // If this key is absent, getJSONArray throws and the
                                            // catch below treats the load as failed.
                                            JSONArray textStickerArray = cardJson.getJSONArray("text_sticker_data");

                                            if (textStickerArray.length() > 0) {
                                                for (int i = 0; i < textStickerArray.length(); i++) {
                                                    JSONObject textObj = textStickerArray.getJSONObject(i);
                                                    // The sticker with saved tag 4 is taken as the quote,
                                                    // matching the tag layoutCardElements gives the quote
                                                    // sticker. Each sticker gets back its saved tag.
                                                    if (Integer.parseInt(textObj.getString("text_getteg")) == 4) {
                                                        CardDetails.quote = textObj.getString("text_text");
                                                    }
                                                    addTextStickerFromData(
                                                        textObj.getString("text_text"),
                                                        Integer.parseInt(textObj.getString("text_x")),
                                                        Integer.parseInt(textObj.getString("text_y")),
                                                        Integer.parseInt(textObj.getString("text_width")),
                                                        Integer.parseInt(textObj.getString("text_height")),
                                                        Integer.parseInt(textObj.getString("text_getteg")),
                                                        textObj.getString("text_color"),
                                                        (int) Float.parseFloat(textObj.getString("text_rotation"))
                                                    );
                                                }
                                                // Hides the handles of every restored sticker and
                                                // the soft input, so the card opens with nothing
                                                // selected.
                                                deselectAllStickers();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // Clearing the name means a later save would treat the
                                            // card as new.
                                            Preview_Screen.currentFileName = "";

                                            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                                                Toast.makeText(Shradhanjali_Editing_Screen.this, getResources().getString(R.string.g_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(Shradhanjali_Editing_Screen.this, getResources().getString(R.string.h_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                                            }

                                            finish();
                                            return;
                                        }

                                        // Image stickers are restored in a separate try whose
                                        // failures are ignored, so the text stickers already
                                        // restored stay on the card.
                                        try {
                                            JSONArray imageStickerArray = cardJson.getJSONArray("image_sticker_data");
                                            if (imageStickerArray.length() > 0) {
                                                for (int i = 0; i < imageStickerArray.length(); i++) {
                                                    JSONObject imageObj = imageStickerArray.getJSONObject(i);
                                                    // Each entry names a PNG that saveCardData wrote
                                                    // next to carddata.json.
                                                    Bitmap stickerBitmap = BitmapFactory.decodeFile(imageObj.getString("image_path"));

                                                    activeStickerView = new StickerView(Shradhanjali_Editing_Screen.this, createStickerCallback());
                                                    activeStickerView.setImageBitmap(stickerBitmap);
                                                    if (selectedSticker != null) {
                                                        deselectAllStickers();
                                                    }

                                                    RelativeLayout.LayoutParams stickerLayoutParams = (RelativeLayout.LayoutParams) activeStickerView.getLayoutParams();
                                                    stickerLayoutParams.width = Integer.parseInt(imageObj.getString("image_width"));
                                                    stickerLayoutParams.height = Integer.parseInt(imageObj.getString("image_height"));
                                                    // Positions were saved as floats from getX and getY;
                                                    // here they are truncated to whole pixels.
                                                    stickerLayoutParams.leftMargin = (int) Float.parseFloat(imageObj.getString("image_x"));
                                                    stickerLayoutParams.topMargin = (int) Float.parseFloat(imageObj.getString("image_y"));
                                                    activeStickerView.setLayoutParams(stickerLayoutParams);
                                                    activeStickerView.setRotation(Float.parseFloat(imageObj.getString("image_rotation")));

                                                    editorLayout.addView(activeStickerView);
                                                    activeStickerView.bringToFront();
                                                    activeStickerView.showControls();
                                                }

                                                // Hides the controls of every image sticker after
                                                // the batch, so none is left selected.
                                                clearStickerSelection();
                                            }
                                        } catch (Exception e) {
                                        }
                                    }, 300L);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                    Preview_Screen.currentFileName = "";

                                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                                        Toast.makeText(Shradhanjali_Editing_Screen.this, getResources().getString(R.string.g_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(Shradhanjali_Editing_Screen.this, getResources().getString(R.string.h_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                                    }

                                    finish();
                                }
                            }
                        }
                    );
                }
            } catch (Exception e) {
                // Reached on JSON errors while reading the fields or when listing the folder
                // fails.
                Preview_Screen.currentFileName = "";

                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    Toast.makeText(this, getResources().getString(R.string.g_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.h_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                }

                finish();
            }
        } catch (Exception e) {
            // Reached when the file cannot be opened or mapped.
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
     * Lists every file in files/CardData/<folderName>, sorts the absolute paths in string order,
     * and hands them to a new StickerAdapter. If the folder is missing, stickerPaths stays empty
     * and no adapter is set.
     */
    private void loadStickerList(String folderName) {
        File directory = new File(getFilesDir() + "/CardData/" + folderName);
        if (directory.isDirectory()) {
            stickerFiles = directory.listFiles();
            stickerPaths = new ArrayList<>();
            for (File file : stickerFiles) {
                stickerPaths.add(file.getAbsolutePath());
            }

            Collections.sort(stickerPaths, (a, b) -> a.compareTo(b));

            stickerAdapter = new StickerAdapter(stickerPaths);
            stickerListView.setAdapter(stickerAdapter);
        }
    }

    /**
     * Shows up to eight suggestions, starting at startIndex, in key_0 to key_7, and shows divider
     * imkey_(i-1) along with key i. For three suggestions from index 0, keys 0 to 2 and dividers 0
     * and 1 become visible. Views are looked up by built resource names, so the layout needs the
     * ids key_0 to key_7 and imkey_0 to imkey_7.
     */
    private void showSuggestionPage(ArrayList<String> suggestions, int startIndex) {
        int suggestionCount = suggestions.size();

        for (int i = 0; i < 8; i++) {
            currentKeyView = findViewById(getResources().getIdentifier("key_" + i, "id", appPackage));
            findViewById(getResources().getIdentifier("imkey_" + i, "id", appPackage)).setVisibility(View.GONE);
            currentKeyView.setVisibility(View.GONE);
        }

        // Both counters advance together, so the loop stops at eight keys or at the end of the
        // list, whichever comes first.
        for (int i = 0; i < 8 && startIndex < suggestionCount; i++, startIndex++) {
            TextView keyView = findViewById(getResources().getIdentifier("key_" + i, "id", appPackage));
            keyView.setText(suggestions.get(startIndex));
            keyView.setVisibility(View.VISIBLE);
            if (i > 0) {
                findViewById(getResources().getIdentifier("imkey_" + (i - 1), "id", appPackage)).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the controls of every image sticker. The cast fails for other children such as text
     * stickers and that exception is ignored, so only StickerView children are touched.
     */
    private void clearStickerSelection() {
        int stickerCount = editorLayout.getChildCount();
        for (int i = 0; i < stickerCount; i++) {
            try {
                ((StickerView) editorLayout.getChildAt(i)).hideControls();
            } catch (Exception e) {
            }
        }

        activeStickerView = null;
    }

    /**
     * Replaces the word before the cursor with the tapped suggestion plus a trailing space, then
     * puts the cursor just past that space. For "abc kem" with the cursor at the end and
     * suggestion X, the result is "abc X " with the cursor at the end; for "kem" alone the result
     * is "X ".
     */
    @SuppressLint("SetTextI18n")
    private void insertSuggestion(TextView suggestionView) {
        spaceHandled = false;
        // Requires activeTextField, which is only set once a sticker's edit icon has been tapped.
        int cursorPosition = activeTextField.getSelectionEnd();
        String beforeCursor = activeTextField.getText().toString().substring(0, cursorPosition);
        String afterCursor = activeTextField.getText().toString().substring(cursorPosition);
        // Replacing the whole string by itself yields the suggestion text, even when beforeCursor
        // is empty, so updatedText always equals the suggestion.
        String updatedText = beforeCursor.replace(beforeCursor, suggestionView.getText());

        // Reversing lets the loop read backwards from the cursor: reversedText.substring(0, i) is
        // the last i characters before the cursor.
        String reversedText = "";
        for (int i = beforeCursor.length() - 1; i >= 0; i--) {
            reversedText = reversedText + beforeCursor.charAt(i);
        }

        // The first i whose tail holds a newline or a space triggers the rewrite. The kept prefix
        // runs up to and including the last occurrence of that separator.
        for (int i = 0; i < reversedText.length(); i++) {
            if (spaceHandled) break;

            if (reversedText.substring(0, i).contains("\n")) {
                spaceHandled = true;
                // This branch keeps text up to the last newline.
                String newText = beforeCursor.substring(0, beforeCursor.lastIndexOf("\n") + 1) + updatedText + " " + afterCursor;
                activeTextField.setText(newText);
                String selectionText = beforeCursor.substring(0, beforeCursor.lastIndexOf("\n") + 1) + updatedText + " ";
                activeTextField.setSelection(selectionText.length());
            }

            if (reversedText.substring(0, i).contains(" ")) {
                spaceHandled = true;
                String newText = beforeCursor.substring(0, beforeCursor.lastIndexOf(" ") + 1) + updatedText + " " + afterCursor;
                activeTextField.setText(newText);
                String selectionText = beforeCursor.substring(0, beforeCursor.lastIndexOf(" ") + 1) + updatedText + " ";
                activeTextField.setSelection(selectionText.length());
            }
        }

        // Reached when the loop finds no separator, including when the only space is the first
        // character. lastIndexOf then returns -1 or 0, so the kept prefix is empty or is that
        // single space.
        if (!spaceHandled) {
            spaceHandled = true;
            String newText = beforeCursor.substring(0, beforeCursor.lastIndexOf(" ") + 1) + updatedText + " " + afterCursor;
            activeTextField.setText(newText);
            String selectionText = beforeCursor.substring(0, beforeCursor.lastIndexOf(" ") + 1) + updatedText + " ";
            activeTextField.setSelection(selectionText.length());
        }

        // The word is finished, so the English buffer is cleared and the hint text returns in
        // place of the strip.
        currentWord = "";
        setSuggestionVisible(false);
    }

    /**
     * Hides the system keyboard for the focused view; "input_method" is the INPUT_METHOD_SERVICE
     * name and flag 2 is HIDE_NOT_ALWAYS. With no focused view, getCurrentFocus returns null and
     * the resulting exception is ignored.
     */
    @SuppressLint("WrongConstant")
    public static void hideSoftInput(Activity activity) {
        try {
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        } catch (Exception e) {
        }
    }

    /**
     * Places the photo and the text stickers for a freshly built card. Positions come from
     * FormLayouts for Gujarati or FormLayouts2 otherwise, in 720 by 1000 units, and are scaled to
     * editorSize, so editorSize has to be set first; showCardAfterLayout ensures this by posting
     * the call after the layout pass. Each text sticker gets a fixed tag from 0 to 9 that later
     * code uses to find it: tags 3 and 4 show the edit icon, and tag 4 holds the quote.
     */
    private void layoutCardElements() {
        HashMap<String, Integer> layoutMap;

        // The layout index follows the same rule as the template image, so sticker positions match
        // the template that is drawn.
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            if (CardDetails.uttarKriyaDate.length() > 0 && CardDetails.uttarKriyaTime.length() > 0) {
                layoutMap = FormLayouts.getLayout(CardDetails.cardPosition);
            } else {
                layoutMap = FormLayouts.getLayout(CardDetails.cardPosition + 10);
            }
        } else if (CardDetails.uttarKriyaDate.length() > 0 && CardDetails.uttarKriyaTime.length() > 0) {
            layoutMap = FormLayouts2.getLayout(CardDetails.cardPosition);
        } else {
            layoutMap = FormLayouts2.getLayout(CardDetails.cardPosition + 10);
        }

        // x and width scale by editor width / 720, y and height by editor height / 1000,
        // multiplying before the integer division. With an editor 540 wide, x 360 becomes 360 *
        // 540 / 720 = 270.
        int userPhotoWidth = layoutMap.get("w_userBmp") * editorSize.get("w") / 720;
        int userPhotoHeight = layoutMap.get("h_userBmp") * editorSize.get("h") / 1000;
        int userPhotoLeft = layoutMap.get("x_userBmp") * editorSize.get("w") / 720;
        int userPhotoTop = layoutMap.get("y_userBmp") * editorSize.get("h") / 1000;

        RelativeLayout.LayoutParams userPhotoLayoutParams = (RelativeLayout.LayoutParams) userPhotoView.getLayoutParams();
        userPhotoLayoutParams.height = userPhotoHeight;
        userPhotoLayoutParams.width = userPhotoWidth;
        userPhotoLayoutParams.leftMargin = userPhotoLeft;
        userPhotoLayoutParams.topMargin = userPhotoTop;
        userPhotoView.setLayoutParams(userPhotoLayoutParams);

        cardBitmap = CardDetails.mainImage;
        // The scale is the smaller of the two bitmap-to-view ratios, raised by 1 when below 1 and
        // capped at 2. A 300 by 400 bitmap in a 400 by 400 view gives min(0.75, 1.0) = 0.75, then
        // 1.75; a 1200 by 1200 bitmap gives 3, capped to 2. Requires CardDetails.mainImage to be
        // set.
        float scaleFactor = Math.min(((float) cardBitmap.getWidth()) / userPhotoWidth, ((float) cardBitmap.getHeight()) / userPhotoHeight);

        if (scaleFactor < 1.0f) {
            scaleFactor = (float) (scaleFactor + 1.0f);
        }

        if (scaleFactor >= 2.0f) {
            scaleFactor = 2.0f;
        }

        userPhotoView.setScaleX(scaleFactor);
        userPhotoView.setScaleY(scaleFactor);
        userPhotoView.setImageBitmap(cardBitmap);

        int formNameLeft = layoutMap.get("x_formname") * editorSize.get("w") / 720;
        int formNameTop = layoutMap.get("y_formname") * editorSize.get("h") / 1000;
        int formNameWidth = layoutMap.get("w_formname") * editorSize.get("w") / 720;
        int formNameHeight = layoutMap.get("h_formname") * editorSize.get("h") / 1000;

        formNameColors = getResources().getStringArray(R.array.g_formnameColor);
        // The colour arrays are indexed by cardPosition itself, without the offset of ten used for
        // the image and layout, so each array needs an entry for every card position.
        addTextSticker(CardDetails.formName, formNameLeft, formNameTop, formNameWidth, formNameHeight, 0, formNameColors[CardDetails.cardPosition]);

        int mutakNameLeft = layoutMap.get("x_mrutakname") * editorSize.get("w") / 720;
        int mutakNameTop = layoutMap.get("y_mrutakname") * editorSize.get("h") / 1000;
        int mutakNameWidth = layoutMap.get("w_mrutakname") * editorSize.get("w") / 720;
        int mutakNameHeight = layoutMap.get("h_mrutakname") * editorSize.get("h") / 1000;

        // The displayed name has a language-specific prefix in front of CardDetails.mutakName.
        String mutakNameText = AppUtils.getSelectedLanguage().equalsIgnoreCase("guj") ? "સ્વ. " + CardDetails.mutakName : "स्व. " + CardDetails.mutakName;
        mutakNameColors = getResources().getStringArray(R.array.g_MutaknameColor);
        addTextSticker(mutakNameText, mutakNameLeft, mutakNameTop, mutakNameWidth, mutakNameHeight, 1, mutakNameColors[CardDetails.cardPosition]);

        int vasPlaceLeft = layoutMap.get("x_swargvasdate") * editorSize.get("w") / 720;
        int vasPlaceTop = layoutMap.get("y_swargvasdate") * editorSize.get("h") / 1000;
        int vasPlaceWidth = layoutMap.get("w_swargvasdate") * editorSize.get("w") / 720;
        int vasPlaceHeight = layoutMap.get("h_swargvasdate") * editorSize.get("h") / 1000;

        villageColors = getResources().getStringArray(R.array.g_swargvassagevillageColor);

        StringBuilder stringBuilder;

        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("તા. ");
            stringBuilder.append(AppUtils.toGujaratiDigits(CardDetails.swargvasDate));
            stringBuilder.append(", ");
            stringBuilder.append(AppUtils.getLocalizedWeekday(CardDetails.swargvasDate));
            stringBuilder.append(" (ઉ.વર્ષ ");
            stringBuilder.append(AppUtils.toGujaratiDigits(CardDetails.age));
            stringBuilder.append(") (ગામ : ");
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append("दिनांक. ");
            stringBuilder.append(AppUtils.toDevanagariDigits(CardDetails.swargvasDate));
            stringBuilder.append(", ");
            stringBuilder.append(AppUtils.getLocalizedWeekday(CardDetails.swargvasDate));
            stringBuilder.append(" (\u0909\u092e\u094d\u0930 ");
            stringBuilder.append(AppUtils.toDevanagariDigits(CardDetails.age));
            stringBuilder.append(") (गाँव : ");
        }

        stringBuilder.append(CardDetails.village);
        stringBuilder.append(")");

        // The date, weekday, age and village line becomes tag 2.
        addTextSticker(stringBuilder.toString(), vasPlaceLeft, vasPlaceTop, vasPlaceWidth, vasPlaceHeight, 2, villageColors[CardDetails.cardPosition]);

        int avasNameDetailLeft = layoutMap.get("x_AvasanNameDetail") * editorSize.get("w") / 720;
        int avasNameDetailTop = layoutMap.get("y_AvasanNameDetail") * editorSize.get("h") / 1000;
        int avasNameDetailWidth = layoutMap.get("w_AvasanNameDetail") * editorSize.get("w") / 720;
        int avasNameDetailHeight = layoutMap.get("h_AvasanNameDetail") * editorSize.get("h") / 1000;

        // This paragraph reuses the relation, name and date from CardDetails; as tag 3 it gets the
        // edit icon when touched.
        StringBuilder avasText;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            avasanColors = getResources().getStringArray(R.array.g_AvasanNameDetailColor);
            avasText = new StringBuilder();
            avasText.append("દિલગીરી સાથે \u0a9c\u0aa3\u0abe\u0ab5\u0abe\u0aa8\u0ac1 છે કે અમારા ");
            avasText.append(CardDetails.relation);
            avasText.append(" સ્વ. ");
            avasText.append(CardDetails.mutakName);
            avasText.append(" તા. ");
            avasText.append(AppUtils.toGujaratiDigits(CardDetails.swargvasDate));
            avasText.append(", ");
            avasText.append(AppUtils.getLocalizedWeekday(CardDetails.swargvasDate));
            avasText.append("ના રોજ અવસાન પામેલ છે.");
        } else {
            avasanColors = getResources().getStringArray(R.array.h_AvasanNameDetailColor);
            avasText = new StringBuilder();
            avasText.append("अत्यंत दुःख के साथ सुचित कर रहे है, हमारे आत्मीय ");
            avasText.append(CardDetails.relation);
            avasText.append(" स्व. ");
            avasText.append(CardDetails.mutakName);
            avasText.append(" का स्वर्गवास  दिनांक. ");
            avasText.append(AppUtils.toDevanagariDigits(CardDetails.swargvasDate));
            avasText.append(", ");
            avasText.append(AppUtils.getLocalizedWeekday(CardDetails.swargvasDate));
            avasText.append(" को हुआ है।");
        }

        addTextSticker(avasText.toString(), avasNameDetailLeft, avasNameDetailTop, avasNameDetailWidth, avasNameDetailHeight, 3, avasanColors[CardDetails.cardPosition]);

        int quoteLeft = layoutMap.get("x_QuotesDetail") * editorSize.get("w") / 720;
        int quoteTop = layoutMap.get("y_QuotesDetail") * editorSize.get("h") / 1000;
        int quoteWidth = layoutMap.get("w_QuotesDetail") * editorSize.get("w") / 720;
        int quoteHeight = layoutMap.get("h_QuotesDetail") * editorSize.get("h") / 1000;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            quotes = getResources().getStringArray(R.array.g_QuatesList);
            quoteColors = getResources().getStringArray(R.array.g_QuotesColor);
        } else {
            quotes = getResources().getStringArray(R.array.h_QuatesList);
            quoteColors = getResources().getStringArray(R.array.h_QuotesColor);
        }

        // A new card always starts with the quote at cardPosition, while loadSavedCard takes the
        // quote from the saved sticker with tag 4 instead.
        CardDetails.quote = quotes[CardDetails.cardPosition];
        addTextSticker(CardDetails.quote, quoteLeft, quoteTop, quoteWidth, quoteHeight, 4, quoteColors[CardDetails.cardPosition]);

        // The tag 5 sticker exists only when both date and time are filled, the same condition
        // that picks the first group of templates.
        if (CardDetails.uttarKriyaDate.length() > 0 && CardDetails.uttarKriyaTime.length() > 0) {
            int uttarKriyaTimeLeft = layoutMap.get("x_UttarKriyaTime") * editorSize.get("w") / 720;
            int uttarKriyaTimeTop = layoutMap.get("y_UttarKriyaTime") * editorSize.get("h") / 1000;
            int uttarKriyaTimeWidth = layoutMap.get("w_UttarKriyaTime") * editorSize.get("w") / 720;
            int uttarKriyaTimeHeight = layoutMap.get("h_UttarKriyaTime") * editorSize.get("h") / 1000;

            StringBuilder uttarKriyaText;
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                uttarKriyaColors = getResources().getStringArray(R.array.g_UttarKriyaTimeColor);
                uttarKriyaText = new StringBuilder();
                uttarKriyaText.append("તા. ");
                uttarKriyaText.append(AppUtils.toGujaratiDigits(CardDetails.uttarKriyaDate));
                uttarKriyaText.append(", ");
                uttarKriyaText.append(AppUtils.getLocalizedWeekday(CardDetails.uttarKriyaDate));
                uttarKriyaText.append(", ");
                uttarKriyaText.append(CardDetails.uttarKriyaNote);
                uttarKriyaText.append(" ");
                uttarKriyaText.append(AppUtils.toGujaratiDigits(CardDetails.uttarKriyaTime));
                uttarKriyaText.append(" કલાકે.");
            } else {
                uttarKriyaColors = getResources().getStringArray(R.array.h_UttarKriyaTimeColor);
                uttarKriyaText = new StringBuilder();
                uttarKriyaText.append("दिनांक. ");
                uttarKriyaText.append(AppUtils.toDevanagariDigits(CardDetails.uttarKriyaDate));
                uttarKriyaText.append(", ");
                uttarKriyaText.append(AppUtils.getLocalizedWeekday(CardDetails.uttarKriyaDate));
                uttarKriyaText.append(", ");
                uttarKriyaText.append(CardDetails.uttarKriyaNote);
                uttarKriyaText.append(" ");
                uttarKriyaText.append(AppUtils.toDevanagariDigits(CardDetails.uttarKriyaTime));
                uttarKriyaText.append(" बजे|");
            }

            addTextSticker(uttarKriyaText.toString(), uttarKriyaTimeLeft, uttarKriyaTimeTop, uttarKriyaTimeWidth, uttarKriyaTimeHeight, 5, uttarKriyaColors[CardDetails.cardPosition]);
        }

        // The address sticker is tag 6 and is added even when the address is empty; addTextSticker
        // then leaves it off the card.
        int addressLeft = layoutMap.get("x_Address") * editorSize.get("w") / 720;
        int addressTop = layoutMap.get("y_Address") * editorSize.get("h") / 1000;
        int addressWidth = layoutMap.get("w_Address") * editorSize.get("w") / 720;
        int addressHeight = layoutMap.get("h_Address") * editorSize.get("h") / 1000;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            addressColors = getResources().getStringArray(R.array.g_AddressColor);
        } else {
            addressColors = getResources().getStringArray(R.array.h_AddressColor);
        }
        addTextSticker(CardDetails.address, addressLeft, addressTop, addressWidth, addressHeight, 6, addressColors[CardDetails.cardPosition]);

        // An empty name skips its sticker, so tags 7 to 9 may be missing from textStickers. For
        // card positions 2, 5 and 9 the mobile number follows the name on the same line; for the
        // others it goes on a second line, and an empty mobile leaves the name on its own.
        if (CardDetails.lakhnar1Name.equalsIgnoreCase("")) {
        } else {
            int line1Left = layoutMap.get("x_Lakhanar1") * editorSize.get("w") / 720;
            int line1Top = layoutMap.get("y_Lakhanar1") * editorSize.get("h") / 1000;
            int line1Width = layoutMap.get("w_Lakhanar1") * editorSize.get("w") / 720;
            int line1Height = layoutMap.get("h_Lakhanar1") * editorSize.get("h") / 1000;
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                lakhanarColors = getResources().getStringArray(R.array.g_LakhanarColor);
            } else {
                lakhanarColors = getResources().getStringArray(R.array.h_LakhanarColor);
            }

            String line1Text;
            if (CardDetails.cardPosition == 2 || CardDetails.cardPosition == 5 || CardDetails.cardPosition == 9) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    if (CardDetails.mobile1.equalsIgnoreCase("")) {
                        line1Text = CardDetails.lakhnar1Name;
                    } else {
                        line1Text = CardDetails.lakhnar1Name + "  મો. : " + AppUtils.toGujaratiDigits(CardDetails.mobile1);
                    }
                } else if (CardDetails.mobile1.equalsIgnoreCase("")) {
                    line1Text = CardDetails.lakhnar1Name;
                } else {
                    line1Text = CardDetails.lakhnar1Name + " मो. : " + AppUtils.toDevanagariDigits(CardDetails.mobile1);
                }
            } else if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                if (CardDetails.mobile1.equalsIgnoreCase("")) {
                    line1Text = CardDetails.lakhnar1Name;
                } else {
                    line1Text = CardDetails.lakhnar1Name + "\n મો. : " + AppUtils.toGujaratiDigits(CardDetails.mobile1);
                }
            } else if (CardDetails.mobile1.equalsIgnoreCase("")) {
                line1Text = CardDetails.lakhnar1Name;
            } else {
                line1Text = CardDetails.lakhnar1Name + "\n मो. : " + AppUtils.toDevanagariDigits(CardDetails.mobile1);
            }

            addTextSticker(line1Text, line1Left, line1Top, line1Width, line1Height, 7, lakhanarColors[CardDetails.cardPosition]);
        }

        // Same rules as the first line, with tag 8.
        if (CardDetails.lakhnar2Name.equalsIgnoreCase("")) {
        } else {
            int line2Left = layoutMap.get("x_Lakhanar2") * editorSize.get("w") / 720;
            int line2Top = layoutMap.get("y_Lakhanar2") * editorSize.get("h") / 1000;
            int line2Width = layoutMap.get("w_Lakhanar2") * editorSize.get("w") / 720;
            int line2Height = layoutMap.get("h_Lakhanar2") * editorSize.get("h") / 1000;
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                lakhanarColors = getResources().getStringArray(R.array.g_LakhanarColor);
            } else {
                lakhanarColors = getResources().getStringArray(R.array.h_LakhanarColor);
            }

            String line2Text;
            if (CardDetails.cardPosition == 2 || CardDetails.cardPosition == 5 || CardDetails.cardPosition == 9) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    line2Text = CardDetails.mobile2.equalsIgnoreCase("") ? CardDetails.lakhnar2Name : CardDetails.lakhnar2Name + "  મો. : " + AppUtils.toGujaratiDigits(CardDetails.mobile2);
                } else {
                    line2Text = CardDetails.mobile2.equalsIgnoreCase("") ? CardDetails.lakhnar2Name : CardDetails.lakhnar2Name + " मो. : " + AppUtils.toDevanagariDigits(CardDetails.mobile2);
                }
            } else if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                if (CardDetails.mobile2.equalsIgnoreCase("")) {
                    line2Text = CardDetails.lakhnar2Name;
                } else {
                    line2Text = CardDetails.lakhnar2Name + "\n મો. : " + AppUtils.toGujaratiDigits(CardDetails.mobile2);
                }
            } else if (CardDetails.mobile2.equalsIgnoreCase("")) {
                line2Text = CardDetails.lakhnar2Name;
            } else {
                line2Text = CardDetails.lakhnar2Name + "\n मो. : " + AppUtils.toDevanagariDigits(CardDetails.mobile2);
            }

            addTextSticker(line2Text, line2Left, line2Top, line2Width, line2Height, 8, lakhanarColors[CardDetails.cardPosition]);
        }

        // Same rules as the first line, with tag 9.
        if (CardDetails.lakhnar3Name.equalsIgnoreCase("")) {
        } else {
            int line3Left = layoutMap.get("x_Lakhanar3") * editorSize.get("w") / 720;
            int line3Top = layoutMap.get("y_Lakhanar3") * editorSize.get("h") / 1000;
            int line3Width = layoutMap.get("w_Lakhanar3") * editorSize.get("w") / 720;
            int line3Height = layoutMap.get("h_Lakhanar3") * editorSize.get("h") / 1000;
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                lakhanarColors = getResources().getStringArray(R.array.g_LakhanarColor);
            } else {
                lakhanarColors = getResources().getStringArray(R.array.h_LakhanarColor);
            }

            String line3Text;
            if (CardDetails.cardPosition == 2 || CardDetails.cardPosition == 5 || CardDetails.cardPosition == 9) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    if (CardDetails.mobile3.equalsIgnoreCase("")) {
                        line3Text = CardDetails.lakhnar3Name;
                    } else {
                        line3Text = CardDetails.lakhnar3Name + "  મો. : " + AppUtils.toGujaratiDigits(CardDetails.mobile3);
                    }
                } else if (CardDetails.mobile3.equalsIgnoreCase("")) {
                    line3Text = CardDetails.lakhnar3Name;
                } else {
                    line3Text = CardDetails.lakhnar3Name + " मो. : " + AppUtils.toDevanagariDigits(CardDetails.mobile3);
                }
            } else if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                if (CardDetails.mobile3.equalsIgnoreCase("")) {
                    line3Text = CardDetails.lakhnar3Name;
                } else {
                    line3Text = CardDetails.lakhnar3Name + "\n મો. : " + AppUtils.toGujaratiDigits(CardDetails.mobile3);
                }
            } else if (CardDetails.mobile3.equalsIgnoreCase("")) {
                line3Text = CardDetails.lakhnar3Name;
            } else {
                line3Text = CardDetails.lakhnar3Name + "\n मो. : " + AppUtils.toDevanagariDigits(CardDetails.mobile3);
            }

            addTextSticker(line3Text, line3Left, line3Top, line3Width, line3Height, 9, lakhanarColors[CardDetails.cardPosition]);
        }

        // A final pass hides every text sticker's handles and the soft input after all stickers
        // have been added.
        deselectAllStickers();
    }

    /**
     * Runs when the user confirms leaving without saving. Every CardDetails field goes back to its
     * starting value, the same values SaveCardTask restores after a save: empty strings,
     * cardPosition 0, both position fields 1 and no photo. The interstitial is shown before the
     * screen finishes.
     */
    private void discardCardAndExit(DialogInterface dialog, int which) {
        CardDetails.formName = "";
        CardDetails.cardPosition = 0;
        CardDetails.mainImage = null;
        CardDetails.mutakName = "";
        CardDetails.swargvasDate = "";
        CardDetails.age = "";
        CardDetails.village = "";
        CardDetails.relation = "";
        CardDetails.uttarKriyaTime = "";
        CardDetails.uttarKriyaDate = "";
        CardDetails.address = "";
        CardDetails.lakhnar1Name = "";
        CardDetails.mobile1 = "";
        CardDetails.lakhnar2Name = "";
        CardDetails.mobile2 = "";
        CardDetails.lakhnar3Name = "";
        CardDetails.mobile3 = "";
        CardDetails.quote = "";
        CardDetails.formNamePosition = 1;
        CardDetails.relationPosition = 1;

        showInterstitial();
        finish();
    }

    /**
     * On RESULT_OK the card is rebuilt from the changed CardDetails: every text sticker is removed
     * and loadTemplateCard lays out new ones after the next layout pass. Image stickers keep their
     * places, and any other result leaves the card untouched.
     */
    private void handleDetailResult(ActivityResult result) {
        launchingDetail = false;
        if (result.getResultCode() == RESULT_OK) {
            for (int i = 0; i < textStickers.size(); i++) {
                editorLayout.removeView(textStickers.get(i));
            }

            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                loadTemplateCard("Guj_Shradhanjali_Card");
            } else {
                loadTemplateCard("Hindi_Shradhanjali_Card");
            }
        }
    }

    /**
     * On RESULT_OK, copies CardDetails.quote into each sticker with detail index 4, the quote
     * sticker placed by layoutCardElements or restored from a saved card.
     */
    private void handleQuotesResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            for (int i = 0; i < textStickers.size(); i++) {
                if (textStickers.get(i).getDetailIndex() == 4) {
                    textStickers.get(i).setstring(CardDetails.quote);
                }
            }
        } else {
            Log.i("_test", "Result Cancelled");
        }
    }

    /**
     * Accepts a save when at least 3000 ms have passed since the last accepted one, or when none
     * has been accepted yet, so a second tap 1200 ms after the first is dropped. Text handles and
     * image controls are hidden first, so they are not drawn into the snapshot that SaveCardTask
     * takes in onPreExecute.
     */
    private void saveCard() {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastActionTime >= 3000L || !saveRequested) {
            lastActionTime = SystemClock.elapsedRealtime();
            saveRequested = true;
            deselectAllStickers();
            clearStickerSelection();
            new SaveCardTask().execute();
        }
    }

    /**
     * Closes the text editor without writing its text back. It resets the keyboard mode and button
     * highlights exactly as the done button does, except for the write-back.
     */
    private void discardTextEdit(DialogInterface dialog, int which) {
        muteAudio();
        suggestionStripLayout.setVisibility(View.GONE);
        symbolKeyboard = false;

        languageToggleButton.setBackgroundResource(R.drawable.keyboard_selection_back);
        englishLanguageButton.setBackgroundColor(Color.parseColor("#161643"));
        voiceButton.setBackgroundColor(Color.parseColor("#161643"));

        hindiKeyboardMode = true;
        englishKeyboardMode = false;
        englishSymbolMode = false;
        addTextLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);

        hideKeyboard();
    }

    /**
     * Same rebuild as handleDetailResult, run after the template screen returns RESULT_OK.
     */
    private void handleTemplateResult(ActivityResult result) {
        launchingDetail = false;
        if (result.getResultCode() == RESULT_OK) {
            for (int i = 0; i < textStickers.size(); i++) {
                editorLayout.removeView(textStickers.get(i));
            }

            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                loadTemplateCard("Guj_Shradhanjali_Card");
            } else {
                loadTemplateCard("Hindi_Shradhanjali_Card");
            }
        }
    }

    /**
     * Click handler for stickers added by addTextSticker. The sticker's touch listener calls
     * performClick on ACTION_DOWN before it shows its own icons, so the deselect calls here hide
     * every handle first and the touched sticker ends up the only one with visible handles.
     */
    private void onStickerTextClick(TextStickerView sticker, View view) {
        selectedSticker = sticker;
        sticker.bringToFront();
        clearStickerSelection();
        deselectAllStickers();
        stickerLayout.setVisibility(View.GONE);
        textEditLayout.setVisibility(View.GONE);
        // Moves the slider to the sticker's stored index; stickers made by this class start at -1
        // until the slider picks a colour for them.
        int position = selectedSticker.getColorposition();
        colorSlider.setSelection(position);
    }

    /**
     * Same steps as onStickerTextClick, for stickers restored by addTextStickerFromData.
     */
    private void onTextStickerClick(TextStickerView sticker, View view) {
        selectedSticker = sticker;
        sticker.bringToFront();
        clearStickerSelection();
        deselectAllStickers();
        stickerLayout.setVisibility(View.GONE);
        textEditLayout.setVisibility(View.GONE);
        int position = selectedSticker.getColorposition();
        colorSlider.setSelection(position);
    }

    /**
     * Requests one interstitial ad. The result arrives on the callback, which keeps the ad in
     * interstitialAd for showInterstitial or clears it on failure.
     */
    private void loadInterstitialAd() {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.full_id_adm), request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(adLogTag, loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(adLogTag, "onAdLoaded");
                    }
                });
    }

    /**
     * Mutes the music stream for the whole device while this screen is in the foreground.
     */
    private void muteAudio() {
        // Mutes only on the first call. The flag then stays set, and onPause and onResume toggle
        // the mute with the activity.
        if (!audioMuted) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, true);
            audioMuted = true;
        }
    }

    /**
     * Lifts the mute whenever the screen leaves the foreground, so the device is not left muted
     * while another app is showing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (audioMuted) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }

    /**
     * Reapplies the mute on return if muteAudio has ever run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (audioMuted) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    /**
     * Callbacks for image stickers. Selecting one hides every other image sticker's controls and,
     * once any text sticker exists, every text handle and the text panel, then shows this
     * sticker's controls on top. Deleting removes the view from the editor, so saveCardData no
     * longer finds it.
     */
    private StickerView.StickerListener createStickerCallback() {
        return new StickerView.StickerListener() {
            @Override
            public void onStickerSelected(StickerView sticker) {
                clearStickerSelection();
                if (selectedSticker != null) {
                    deselectAllStickers();
                    textEditLayout.setVisibility(View.GONE);
                }

                activeStickerView = sticker;
                sticker.showControls();
                activeStickerView.bringToFront();
            }

            @Override
            public void onStickerDeleted(StickerView sticker) {
                editorLayout.removeView(sticker);
                activeStickerView = null;
            }
        };
    }

    /**
     * Blanks all eight key labels with a space and hides dividers imkey_0 to imkey_6;
     * showSuggestionPage then hides the keys and shows only the ones it fills.
     */
    private void clearSuggestionKeys() {
        for (int i = 0; i < 8; i++) {
            ((TextView) findViewById(getResources().getIdentifier("key_" + i, "id", appPackage))).setText(" ");
        }

        for (int i = 0; i < 8; i++) {
            if (i < 7) {
                findViewById(getResources().getIdentifier("imkey_" + i, "id", appPackage)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the loaded ad over this activity; when no ad is loaded it only logs.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Adds a new image sticker from the chosen bitmap on top of the other children, with its
     * controls showing. No layout params are set here, so the size and position are whatever
     * StickerView gives it.
     */
    private void addStickerFromBitmap(Bitmap bitmap) {
        activeStickerView = new StickerView(this, createStickerCallback());
        activeStickerView.setImageBitmap(bitmap);
        if (selectedSticker != null) {
            deselectAllStickers();
        }

        editorLayout.addView(activeStickerView);
        activeStickerView.bringToFront();
        activeStickerView.showControls();
    }

    /**
     * Builds a fresh card: lists and sorts the template images from files/CardData/<folderName>
     * and draws the one for the current card. After the editor is measured, it resizes the editor
     * to the fitted frame, starts a new textStickers list and hands over to showCardAfterLayout.
     * If the folder is missing, nothing is drawn and no listener is added.
     */
    private void loadTemplateCard(String folderName) {
        File directory = new File(getFilesDir() + "/CardData/" + folderName);
        if (directory.isDirectory()) {
            cardFiles = directory.listFiles();
            imagePaths = new ArrayList<>();
            for (File file : cardFiles) {
                imagePaths.add(file.getAbsolutePath());
            }

            Collections.sort(imagePaths, (a, b) -> a.compareTo(b));

            if (CardDetails.uttarKriyaDate.length() > 0 && CardDetails.uttarKriyaTime.length() > 0) {
                mainBitmap = BitmapFactory.decodeFile(imagePaths.get(CardDetails.cardPosition));
            } else {
                mainBitmap = BitmapFactory.decodeFile(imagePaths.get(CardDetails.cardPosition + 10));
            }

            keyImage.setImageBitmap(mainBitmap);
            editorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    editorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    editorWidth = editorLayout.getMeasuredWidth();
                    editorHeight = editorLayout.getMeasuredHeight();
                    editorSize = AppUtils.calculateFitSize(720, 1000, editorWidth, editorHeight);

                    RelativeLayout.LayoutParams editorLayoutParams = (RelativeLayout.LayoutParams) editorLayout.getLayoutParams();
                    editorLayoutParams.height = editorSize.get("h");
                    editorLayoutParams.width = editorSize.get("w");
                    editorLayout.setLayoutParams(editorLayoutParams);
                    // Starting a new list drops the stickers that the result handlers already
                    // removed from the editor.
                    textStickers = new ArrayList<>();
                    showCardAfterLayout();
                }
            });
        }
    }

    /**
     * Starts a SuggestionTask for the word being typed in English mode. The URL is
     * AppUtils.getTransliterationUrl() followed by gu or hi, "&text=", the URL-encoded trimmed
     * currentWord and a fixed suffix. For currentWord "kem" with Gujarati selected, the part after
     * the base begins gu&text=kem. Without a network, suggestionWords becomes an empty list and
     * the hint asks for internet.
     */
    public void fetchSuggestions() {
        if (isNetworkAvailable()) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                suggestionText.setText("Example : kem chho = કેમ છો");
            } else {
                suggestionText.setText("Example : kese ho = कैसे हो");
            }

            if (!lastTypedWord.isEmpty()) {
                String urlBase = AppUtils.getTransliterationUrl();
                String suffix = "&num=10&cp=0&cs=0&ie=utf-8&oe=utf-8&nocache=1355671585459";
                String language = AppUtils.getSelectedLanguage().equalsIgnoreCase("guj") ? "gu" : "hi";
                // The query sends the whole of currentWord, not only the last key.
                String urlString = urlBase + language + "&text=" + Uri.encode(currentWord.trim()) + suffix;
                new SuggestionTask().execute(urlString);
            }
        } else {
            suggestionWords = new ArrayList<>();
            suggestionText.setText("Turn on the internet");
        }
    }

    /**
     * Deletes the children before the directory itself, because File.delete removes a directory
     * only when it is empty. The results of delete are not checked.
     */
    void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File child : files) {
                deleteRecursively(child);
            }
        }

        file.delete();
    }

    /**
     * Hides the handles of every text sticker child and asks the system keyboard to hide. Each
     * sticker is fetched again through findViewById with its id, which addTextSticker set to its
     * tag; image stickers are left alone.
     */
    public void deselectAllStickers() {
        int stickerCount = editorLayout.getChildCount();
        for (int i = 0; i < stickerCount; i++) {
            if (editorLayout.getChildAt(i) instanceof TextStickerView) {
                ((TextStickerView) findViewById(editorLayout.getChildAt(i).getId())).hideHandles();
                hideSoftInput(this);
            }
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True only when there is an active network that reports both connected and available;
     * "connectivity" is the CONNECTIVITY_SERVICE name.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
    }

    /**
     * Writes the card's state into folderPath: mainimage.png from cardBitmap, one
     * imagestickerlist<n>.png per image sticker, and carddata.json holding the CardDetails fields,
     * the photo geometry and one entry per text and image sticker. loadSavedCard reads the same
     * keys back. A JSONException drops the rest of the object but the file is still written, while
     * a failed file write is rethrown as RuntimeException so SaveCardTask reports failure.
     */
    public void saveCardData(String folderPath) {
        new File(folderPath).mkdirs();
        JSONObject cardJson = new JSONObject();

        try {
            // A null cardBitmap makes compress throw NullPointerException, which the IOException
            // catch does not take, so it reaches SaveCardTask and marks the save failed.
            Bitmap tempBitmap = cardBitmap;
            try {
                FileOutputStream outputStream = new FileOutputStream(folderPath + "/mainimage.png");
                tempBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            cardJson.put("card_position", "" + CardDetails.cardPosition);
            cardJson.put("mainimg_photo_path", folderPath + "/mainimage.png");
            // Photo geometry is saved in pixels: the current size, the position from getX and getY
            // cast to int, and both scales.
            cardJson.put("mainimg_photo_height", userPhotoView.getHeight());
            cardJson.put("mainimg_photo_width", userPhotoView.getWidth());
            cardJson.put("mainimg_photo_x", (int) userPhotoView.getX());
            cardJson.put("mainimg_photo_y", (int) userPhotoView.getY());
            cardJson.put("mainimg_photo_scale_x", userPhotoView.getScaleX());
            cardJson.put("mainimg_photo_scale_y", userPhotoView.getScaleY());
            cardJson.put("FornamePosition", CardDetails.formNamePosition);
            cardJson.put("RelationPosition", CardDetails.relationPosition);
            cardJson.put("FormNameStr", CardDetails.formName);
            cardJson.put("MutakNameStr", CardDetails.mutakName);
            cardJson.put("SwargvasDateStr", CardDetails.swargvasDate);
            cardJson.put("AgeStr", CardDetails.age);
            cardJson.put("VillageStr", CardDetails.village);
            cardJson.put("RelationStr", CardDetails.relation);
            cardJson.put("UttarKriyaTimeStr", CardDetails.uttarKriyaTime);
            cardJson.put("UttarKriyaDateStr", CardDetails.uttarKriyaDate);
            cardJson.put("AddressStr", CardDetails.address);
            cardJson.put("LakhnarName_1_Str", CardDetails.lakhnar1Name);
            cardJson.put("Mobile_1_Str", CardDetails.mobile1);
            cardJson.put("LakhnarName_2_Str", CardDetails.lakhnar2Name);
            cardJson.put("Mobile_2_Str", CardDetails.mobile2);
            cardJson.put("LakhnarName_3_Str", CardDetails.lakhnar3Name);
            cardJson.put("Mobile_3_Str", CardDetails.mobile3);

            // The array is only written when there is at least one text sticker, and loadSavedCard
            // requires this key.
            JSONArray textStickerArray = new JSONArray();
            if (textStickers.size() > 0) {
                for (int i = 0; i < textStickers.size(); i++) {
                    JSONObject textObj = new JSONObject();
                    textObj.put("text_text", textStickers.get(i).textView.getText().toString());
                    // The colour is saved as #AARRGGBB from the ARGB int: opaque black 0xFF000000
                    // becomes #ff000000, which Color.parseColor reads back on load.
                    textObj.put("text_color", "#" + Integer.toHexString(textStickers.get(i).textColor));
                    textObj.put("text_x", (int) textStickers.get(i).getX());
                    textObj.put("text_y", (int) textStickers.get(i).getY());
                    textObj.put("text_height", textStickers.get(i).getHeight());
                    textObj.put("text_width", textStickers.get(i).getWidth());
                    // loadSavedCard gives each reloaded sticker this tag back.
                    textObj.put("text_getteg", (Integer) textStickers.get(i).textView.getTag());
                    textObj.put("text_rotation", textStickers.get(i).getRotation());
                    textStickerArray.put(textObj);
                }

                cardJson.put("text_sticker_data", textStickerArray);
            }

            JSONArray imageStickerArray = new JSONArray();
            // Walks every child and relies on the cast to pick out StickerView children; the
            // others throw and are skipped. The child index becomes the file number, so numbers
            // can have gaps, for example imagestickerlist5.png when child 5 is the first image
            // sticker.
            for (int i = 0; i < editorLayout.getChildCount(); i++) {
                try {
                    StickerView stickerView = (StickerView) editorLayout.getChildAt(i);
                    JSONObject imageObj = new JSONObject();
                    imageObj.put("image_path", folderPath + "/imagestickerlist" + i + ".png");
                    imageObj.put("image_height", stickerView.getHeight());
                    imageObj.put("image_width", stickerView.getWidth());
                    imageObj.put("image_rotation", stickerView.getRotation());
                    imageObj.put("image_x", stickerView.getX());
                    imageObj.put("image_y", stickerView.getY());
                    imageStickerArray.put(imageObj);

                    Bitmap stickerBitmap = stickerView.getStickerbitmap();
                    try {
                        FileOutputStream outputStream = new FileOutputStream(folderPath + "/imagestickerlist" + i + ".png");
                        stickerBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                    }

                    // The array is put again after each sticker, so the key exists exactly when at
                    // least one image sticker was saved.
                    cardJson.put("image_sticker_data", imageStickerArray);
                } catch (Exception e) {
                }
            }
        } catch (JSONException e) {
        }

        try {
            File outputFile = new File(folderPath + "/carddata.json");
            // FileWriter uses the default charset, which matches the decode in loadSavedCard.
            Writer writer = new BufferedWriter(new FileWriter(outputFile));
            try {
                writer.write(cardJson.toString());
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Handles the speech recognizer result for request code 102, the code the voice button uses.
     * The first match is inserted at the cursor start, the cursor moves to the end of the inserted
     * text, and a space is appended at the end of the field. For "ab|cd" and result "x", the text
     * becomes "abxcd " with the cursor after x.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 102) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            int cursorPosition = activeTextField.getSelectionStart();
            spokenText = "";
            textBeforeCursor = activeTextField.getText().toString().substring(0, cursorPosition);
            textAfterCursor = activeTextField.getText().toString().substring(cursorPosition);
            spokenText = matches.get(0).toString();
            activeTextField.setText(textBeforeCursor + spokenText + textAfterCursor);

            String textToSelect = textBeforeCursor.equals("") ? spokenText : textBeforeCursor + spokenText;
            activeTextField.setSelection(textToSelect.length());

            if (activeTextField.getText().length() > 0) {
                activeTextField.append(" ");
            }
        }
    }

    /**
     * Back closes an open text editor without saving its text and without a dialog; otherwise it
     * asks before discarding the card. super.onBackPressed is not called, so only the dialog's yes
     * button leaves the screen.
     */
    @Override
    public void onBackPressed() {
        String messageText;
        String yesText;
        String noText;

        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
            messageText = getResources().getString(R.string.g_do_you_want_to_back_without_save_card);
            yesText = getResources().getString(R.string.g_yes);
            noText = getResources().getString(R.string.g_no);
        } else {
            messageText = getResources().getString(R.string.h_do_you_want_to_back_without_save_card);
            yesText = getResources().getString(R.string.h_yes);
            noText = getResources().getString(R.string.h_no);
        }

        if (addTextLayout.getVisibility() == View.VISIBLE) {
            addTextLayout.setVisibility(View.GONE);
            keyboardLayout.setVisibility(View.GONE);
            editingDetailIndex = -1;
        } else {
            new AlertDialog.Builder(this).setMessage(messageText).setNegativeButton(noText, null)
                    .setPositiveButton(yesText, (dialog, which) -> discardCardAndExit(dialog, which)).show();
        }
    }

    /**
     * Routes every registered button by view id.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addstickerBtn:
                stickerLayout.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.GONE);
                break;

            case R.id.cancel_txt_btn:
                String cancelMessage;
                String yesCancel;
                String noCancel;

                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    cancelMessage = getResources().getString(R.string.g_do_you_want_to_back_without_save_text);
                    yesCancel = getResources().getString(R.string.g_yes);
                    noCancel = getResources().getString(R.string.g_no);
                } else {
                    cancelMessage = getResources().getString(R.string.h_do_you_want_to_back_without_save_text);
                    yesCancel = getResources().getString(R.string.h_yes);
                    noCancel = getResources().getString(R.string.h_no);
                }

                new AlertDialog.Builder(this).setMessage(cancelMessage)
                        .setPositiveButton(yesCancel, (dialog, which) -> discardTextEdit(dialog, which))
                        .setNegativeButton(noCancel, null).show();
                break;

            case R.id.changeDetailBtn:
                // launchingDetail stays true until handleDetailResult runs.
                launchingDetail = true;
                activityLauncher.launch(new Intent(this, Shradhanjali_Detail_Screen.class),
                        result -> handleDetailResult(result));
                break;

            case R.id.changeTemplet:
                launchingDetail = true;
                activityLauncher.launch(new Intent(this, Shradhanjali_Templete_Screen.class),
                        result -> handleTemplateResult(result));
                break;

            case R.id.close_stickerlay:
                stickerLayout.setVisibility(View.GONE);
                break;

            case R.id.close_texteditlay:
                textEditLayout.setVisibility(View.GONE);
                break;

            // Resets the keyboard to native mode, then copies the edited text into each sticker
            // whose detail index equals editingDetailIndex. Tag and detail index are set to the
            // same value, so the sticker whose edit icon was tapped is the one updated.
            case R.id.done_txt_btn:
                muteAudio();
                suggestionStripLayout.setVisibility(View.GONE);
                symbolKeyboard = false;
                languageToggleButton.setBackgroundResource(R.drawable.keyboard_selection_back);
                englishLanguageButton.setBackgroundColor(Color.parseColor("#161643"));
                voiceButton.setBackgroundColor(Color.parseColor("#161643"));
                hindiKeyboardMode = true;
                englishKeyboardMode = false;
                englishSymbolMode = false;
                addTextLayout.setVisibility(View.GONE);
                keyboardLayout.setVisibility(View.GONE);
                hideKeyboard();

                for (int i = 0; i < textStickers.size(); i++) {
                    if (textStickers.get(i).getDetailIndex() == editingDetailIndex) {
                        textStickers.get(i).setstring(addTextField.getText().toString());
                    }
                }
                break;

            // Switches to the English layout with suggestions. A space is appended first when the
            // field has text, so the first letter typed starts a new word for the commit logic,
            // which looks back to the last space. Requires activeTextField.
            case R.id.english_language_keyboard:
                suggestionStripLayout.setVisibility(View.VISIBLE);
                symbolKeyboard = false;
                languageToggleButton.setBackgroundColor(Color.parseColor("#161643"));
                englishLanguageButton.setBackgroundResource(R.drawable.keyboard_selection_back);
                voiceButton.setBackgroundColor(Color.parseColor("#161643"));
                hindiKeyboardMode = false;
                englishKeyboardMode = true;
                englishSymbolMode = false;

                if (activeTextField.getText().length() > 0) {
                    activeTextField.append(" ");
                }

                showCustomKeyboard(activeTextField);

                if (isNetworkAvailable()) {
                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                        suggestionText.setText("Example : kem chho = કેમ છો");
                    } else {
                        suggestionText.setText("Example : kese ho = कैसे हो");
                    }
                } else {
                    suggestionWords = new ArrayList<>();
                    suggestionText.setText("Turn on the internet");
                }
                break;

            case R.id.es_Back:
                onBackPressed();
                break;

            case R.id.es_done:
                // The save itself starts 100 ms after the tap.
                new Handler().postDelayed(() -> saveCard(), 100L);
                break;

            // Tapping empty editor space deselects every sticker and closes both panels.
            case R.id.flEditor:
                deselectAllStickers();
                clearStickerSelection();
                stickerLayout.setVisibility(View.GONE);
                textEditLayout.setVisibility(View.GONE);
                break;

            // Returns to the native layout, clearing the English word buffer and the suggestion
            // strip.
            case R.id.langauge_keyboard:
                suggestionStripLayout.setVisibility(View.GONE);
                currentWord = "";
                setSuggestionVisible(false);
                symbolKeyboard = false;
                languageToggleButton.setBackgroundResource(R.drawable.keyboard_selection_back);
                englishLanguageButton.setBackgroundColor(Color.parseColor("#161643"));
                voiceButton.setBackgroundColor(Color.parseColor("#161643"));
                hindiKeyboardMode = true;
                englishKeyboardMode = false;
                englishSymbolMode = false;
                showCustomKeyboard(activeTextField);
                break;

            // Launches the system speech recognizer with request code 102 for onActivityResult.
            // When no recognizer is installed, the ActivityNotFoundException is ignored and
            // nothing happens.
            case R.id.main_voice_btn:
                Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 20000L);
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechLanguage);

                try {
                    startActivityForResult(speechIntent, 102);
                } catch (ActivityNotFoundException e) {
                }
                break;

            // Passes the current quote text to the quotes screen through its static field before
            // launching it.
            case R.id.qoutesBtn:
                for (int i = 0; i < textStickers.size(); i++) {
                    if (textStickers.get(i).getDetailIndex() == 4) {
                        Quotes_Screen.selectedQuote = textStickers.get(i).getstring();
                    }
                }

                activityLauncher.launch(new Intent(this, Quotes_Screen.class),
                        result -> handleQuotesResult(result));
                break;
        }
    }

    /**
     * Shows a suggestion list from index 0 and puts currentWord in the char_pressed label;
     * SuggestionTask passes its first suggestion as that label.
     */
    public void showSuggestions(ArrayList<String> suggestions, CharSequence currentWord) {
        clearSuggestionKeys();
        ((TextView) findViewById(R.id.char_pressed)).setText(currentWord);
        showSuggestionPage(suggestions, 0);
    }

    // crops the white margins around the rendered card
    Bitmap cropBlankBorders(Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int left = -1;
        int right = -1;
        int top = -1;
        int bottom = -1;

        // Example: a 720-wide snapshot with 10 px white borders gives left 10 and right 709, so
        // the crop width, right minus left plus one, is 700.
        for (int x = 0; x < width && left == -1; x++) {
            for (int y = 0; y < height; y++) {
                // -1 is the int form of opaque white 0xFFFFFFFF, so transparent or off-white
                // pixels count as content.
                if (bitmap.getPixel(x, y) != -1) {
                    left = x;
                    break;
                }
            }
        }

        for (int x = width - 1; x >= 0 && right == -1; x--) {
            for (int y = 0; y < height; y++) {
                if (bitmap.getPixel(x, y) != -1) {
                    right = x;
                    break;
                }
            }
        }

        for (int y = 0; y < height && top == -1; y++) {
            for (int x = 0; x < width; x++) {
                if (bitmap.getPixel(x, y) != -1) {
                    top = y;
                    break;
                }
            }
        }

        for (int y = height - 1; y >= 0 && bottom == -1; y--) {
            for (int x = 0; x < width; x++) {
                if (bitmap.getPixel(x, y) != -1) {
                    bottom = y;
                    break;
                }
            }
        }

        // An all-white bitmap leaves left at -1 and is returned unchanged; once left is found, the
        // other three edges are found as well.
        if (left == -1) {
            return bitmap;
        }

        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * The strip and the hint text take turns: one is visible while the other is gone.
     */
    public void setSuggestionVisible(boolean visible) {
        if (visible) {
            suggestionStrip.setVisibility(View.VISIBLE);
            suggestionText.setVisibility(View.GONE);
        } else {
            suggestionStrip.setVisibility(View.GONE);
            suggestionText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a text sticker for a fresh card, with id, detail index and text-view tag all set to
     * tag. An empty text creates the sticker but never adds it to the editor or to textStickers,
     * though it is still left in selectedSticker. Otherwise the sticker is placed in the given
     * pixel box with its colour parsed from colorHex, slider position -1 and font style 0.
     */
    public void addTextSticker(String text, int x, int y, int width, int height, int tag, String colorHex) {
        final TextStickerView sticker = new TextStickerView(this);
        selectedSticker = sticker;
        selectedSticker.setColorText(-1);
        selectedSticker.setId(tag);
        selectedSticker.setDetailIndex(tag);
        selectedSticker.setnum(tag);
        selectedSticker.setstring("Double Tap To Enter Text");

        if (!text.equalsIgnoreCase("")) {
            if (!text.equals("")) {
                selectedSticker.setstring(text);
                selectedSticker.setColorText(Color.BLACK);
                selectedSticker.setColorText(Color.parseColor(colorHex));
                selectedSticker.setColorposition(-1);
                selectedSticker.setfontstyleposition(0);
            }

            deselectAllStickers();
            editorLayout.addView(selectedSticker);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selectedSticker.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            layoutParams.leftMargin = x;
            layoutParams.topMargin = y;
            selectedSticker.setLayoutParams(layoutParams);
            textStickers.add(selectedSticker);
            // The final local sticker is captured here because the static selectedSticker will
            // point at later stickers.
            selectedSticker.setOnClickListener(v -> onStickerTextClick(sticker, v));
        }
    }

    /**
     * Restores a saved text sticker exactly as stored, including an empty text, and adds it to the
     * editor and to textStickers with its rotation in whole degrees.
     */
    public void addTextStickerFromData(String text, int x, int y, int width, int height, int tag, String colorHex, int rotation) {
        final TextStickerView sticker = new TextStickerView(this);
        selectedSticker = sticker;
        selectedSticker.setId(tag);
        selectedSticker.setDetailIndex(tag);
        selectedSticker.setnum(tag);
        selectedSticker.setstring(text);
        selectedSticker.setColorText(Color.parseColor(colorHex));
        selectedSticker.setColorposition(-1);
        selectedSticker.setfontstyleposition(0);
        selectedSticker.setRotation(rotation);
        deselectAllStickers();
        editorLayout.addView(selectedSticker);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selectedSticker.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        selectedSticker.setLayoutParams(layoutParams);
        textStickers.add(selectedSticker);
        selectedSticker.setOnClickListener(v -> onTextStickerClick(sticker, v));
    }

    /**
     * Redraws the template, then lays out the card elements 250 ms later on the main thread, after
     * the size change just applied in the layout listener.
     */
    public void showCardAfterLayout() {
        if (CardDetails.uttarKriyaDate.length() > 0 && CardDetails.uttarKriyaTime.length() > 0) {
            mainBitmap = BitmapFactory.decodeFile(imagePaths.get(CardDetails.cardPosition));
        } else {
            mainBitmap = BitmapFactory.decodeFile(imagePaths.get(CardDetails.cardPosition + 10));
        }

        keyImage.setImageBitmap(mainBitmap);
        new Handler().postDelayed(() -> layoutCardElements(), 250L);
    }

    /**
     * Shows the in-app keyboard for editText with the layout that matches the current mode and
     * language. It mutes music, moves the cursor to the end, and installs a new
     * KeyboardActionHandler bound to editText. If no mode flag is set, the previous
     * currentKeyboard is reused.
     */
    public void showCustomKeyboard(EditText editText) {
        hideKeyboard();
        keyboardView.setPreviewEnabled(false);

        if (hindiKeyboardMode) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                currentKeyboard = new Keyboard(this, R.xml.gujarati1);
            } else {
                currentKeyboard = new Keyboard(this, R.xml.hindi1);
            }
        }

        if (englishKeyboardMode) {
            symbolKeyboard = true;
            keyboardPage = 1;
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                currentKeyboard = new Keyboard(this, R.xml.english1);
            } else {
                currentKeyboard = new Keyboard(this, R.xml.english_hindi1);
            }
        }

        if (englishSymbolMode) {
            symbolKeyboard = true;
            keyboardPage = 1;
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                currentKeyboard = new Keyboard(this, R.xml.english2);
            } else {
                currentKeyboard = new Keyboard(this, R.xml.english_hindi2);
            }
        }

        keyboardView.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.VISIBLE);
        muteAudio();
        keyboardLayout.bringToFront();
        keyboardView.setKeyboard(currentKeyboard);
        editText.setSelection(editText.getText().length());
        keyboardView.setOnKeyboardActionListener(new KeyboardActionHandler(this, editText, keyboardView));
    }

    /**
     * Turns key codes from the custom keyboard into edits of the bound EditText. Codes -201 to
     * -215 insert labels that may replace the previous character, -400 to -432 insert labels that
     * also relabel the keyboard, and -433 to -485 insert plain labels. Other codes are space,
     * apostrophe, Enter and delete, or switch between keyboard XML layouts.
     */
    public class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {

        /**
         * A label containing any of these strings is inserted without first deleting the previous
         * character.
         */
        String[] hindiVowels = {"अ", "आ", "इ", "ई", "उ", "ऊ", "ए", "ऐ", "ओ", "औ", "अं", "अः", "ऋ", "अ्", "\u0912"};
        String[] gujaratiVowels = {"અ", "આ", "ઇ", "ઈ", "ઉ", "ઊ", "એ", "ઐ", "ઓ", "ઔ", "અં", "અઃ", "ઋ", "\u0a8d", "\u0a91"};
        private final Activity activity;
        EditText editText;
        MyKeyboardView3 keyboardView;

        public KeyboardActionHandler(Activity activityContext, EditText targetEditText, MyKeyboardView3 keyboardView) {
            this.activity = activityContext;
            this.editText = targetEditText;
            this.keyboardView = keyboardView;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onKey(int primaryCode, int[] keyCodes) {
            int cursorEnd;
            String textBefore;
            String textAfter;
            String textBeforeLine;
            String key;
            boolean isVowel;
            long currentTime;

            // Field-level copies taken before the key is applied.
            editableText = editText.getText();
            cursorPosition = editText.getSelectionEnd();

            if (hindiKeyboardMode) {
                languageCode = "gj";
            }

            if (englishKeyboardMode) {
                languageCode = "gj";
            }

            if (englishSymbolMode) {
                languageCode = "en";
            }

            // For these codes the key's label is looked up and inserted at the caret.
            if (primaryCode <= -201 && primaryCode >= -215) {
                devanagariKeyPressed = true;
                key = keyboardView.getLabelForCode(primaryCode);

                // keys without a standalone vowel replace the character before the cursor
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    isVowel = false;

                    for (String vowel : gujaratiVowels) {
                        if (key.contains(vowel)) {
                            isVowel = true;
                            break;
                        }
                    }

                    if (isVowel) {
                        devanagariKeyPressed = false;
                    }
                } else {
                    isVowel = false;

                    for (String vowel : hindiVowels) {
                        if (key.contains(vowel)) {
                            isVowel = true;
                            break;
                        }
                    }

                    if (isVowel) {
                        devanagariKeyPressed = false;
                    }
                }

                if (devanagariKeyPressed) {
                    currentTime = System.currentTimeMillis();
                    // A synthetic delete key-down goes to the focused view before the caret is read.
                    // textBefore therefore reflects the deletion.
                    activity.dispatchKeyEvent(new KeyEvent(currentTime, currentTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));

                    // After a replacing key, the keyboard's labels are set back through the view.
                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                        keyboardView.setGujaratiVowelLabels();
                    } else {
                        keyboardView.setDevanagariVowelLabels();
                    }
                }

                // Reads the caret after the optional delete, inserts the label there and moves the
                // caret past it: for "ab|c" and label "x", the result is "abx|c".
                cursorEnd = editText.getSelectionEnd();
                textBefore = editText.getText().toString().substring(0, cursorEnd);
                textAfter = editText.getText().toString().substring(cursorEnd);

                // In English mode each label also extends currentWord and starts a lookup.
                if (englishKeyboardMode) {
                    lastTypedWord = key;
                    currentWord += key;
                    fetchSuggestions();
                }

                editText.setText(textBefore + key + textAfter);
                editText.setSelection(cursorEnd + key.length());
            } else if (primaryCode <= -400 && primaryCode >= -432) {
                devanagariKeyPressed = false;
                key = keyboardView.getLabelForCode(primaryCode);

                // The label is passed to the view before the null check below.
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    keyboardView.setbaraksharikey(key);
                } else {
                    keyboardView.setDevanagariMatraLabels(key);
                }

                if (key != null) {
                    cursorEnd = editText.getSelectionStart();
                    textBefore = editText.getText().toString().substring(0, cursorEnd);
                    textAfter = editText.getText().toString().substring(cursorEnd);

                    if (englishKeyboardMode) {
                        lastTypedWord = key;
                        currentWord += key;
                        fetchSuggestions();
                    }

                    editText.setText(textBefore + key + textAfter);
                    editText.setSelection(cursorEnd + key.length());
                }
            } else if (primaryCode <= -433 && primaryCode >= -485) {
                key = keyboardView.getLabelForCode(primaryCode);

                if (key != null) {
                    cursorEnd = editText.getSelectionStart();
                    textBefore = editText.getText().toString().substring(0, cursorEnd);
                    textAfter = editText.getText().toString().substring(cursorEnd);

                    if (englishKeyboardMode) {
                        lastTypedWord = key;
                        currentWord += key;
                        fetchSuggestions();
                    }

                    editText.setText(textBefore + key + textAfter);
                    editText.setSelection(cursorEnd + key.length());
                }
            }

            // Space: outside English mode it appends a space. In English mode, when suggestions
            // are showing and the list is non-empty, it commits suggestion 0 in place of the word
            // before the cursor, as insertSuggestion does; otherwise it inserts a plain space at
            // the caret.
            if (primaryCode == 32) {
                if (!englishKeyboardMode) {
                    // append adds at the end of the field, not at the caret.
                    editText.append(" ");
                } else {
                    spaceHandled = false;
                    cursorEnd = editText.getSelectionEnd();
                    textBefore = editText.getText().toString().substring(0, cursorEnd);
                    textAfter = editText.getText().toString().substring(cursorEnd);

                    if (suggestionStrip.getVisibility() == View.VISIBLE
                            && isNetworkAvailable()
                            && suggestionWords != null
                            && suggestionWords.size() > 0) {
                        // This equals suggestionWords.get(0) for any textBefore, as in
                        // insertSuggestion.
                        String updatedText = textBefore.replace(textBefore, suggestionWords.get(0));
                        String reversedText = "";

                        for (int i = textBefore.length() - 1; i >= 0; i--) {
                            reversedText += textBefore.charAt(i);
                        }

                        for (int i = 0; i < reversedText.length(); i++) {
                            if (spaceHandled) break;

                            if (reversedText.substring(0, i).contains("\n")) {
                                spaceHandled = true;
                                editText.setText(textBefore.substring(0, textBefore.lastIndexOf("\n") + 1) + updatedText + " " + textAfter);
                                String selectionText = textBefore.substring(0, textBefore.lastIndexOf("\n") + 1) + updatedText + " ";
                                editText.setSelection(selectionText.length());
                            }

                            if (reversedText.substring(0, i).contains(" ")) {
                                spaceHandled = true;
                                editText.setText(textBefore.substring(0, textBefore.lastIndexOf(" ") + 1) + updatedText + " " + textAfter);
                                String selectionText = textBefore.substring(0, textBefore.lastIndexOf(" ") + 1) + updatedText + " ";
                                editText.setSelection(selectionText.length());
                            }
                        }

                        if (!spaceHandled) {
                            spaceHandled = true;
                            editText.setText(textBefore.substring(0, textBefore.lastIndexOf(" ") + 1) + updatedText + " " + textAfter);
                            String selectionText = textBefore.substring(0, textBefore.lastIndexOf(" ") + 1) + updatedText + " ";
                            editText.setSelection(selectionText.length());
                        }

                        currentWord = "";
                        setSuggestionVisible(false);
                    } else {
                        editText.setText(textBefore + " " + textAfter);
                        String selectionText = textBefore + " ";
                        editText.setSelection(selectionText.length());
                    }
                }
            } else if (primaryCode == 39) {
                editText.append("'");
            } else if (primaryCode == 66) {
                currentTime = System.currentTimeMillis();
                activity.dispatchKeyEvent(new KeyEvent(currentTime, currentTime, KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));

                if (englishKeyboardMode && suggestionStrip.getVisibility() == View.VISIBLE && isNetworkAvailable() && suggestionWords != null) {
                    spaceHandled = false;
                    cursorEnd = editText.getSelectionEnd();
                    textBefore = editText.getText().toString().substring(0, cursorEnd);
                    textAfter = editText.getText().toString().substring(cursorEnd);
                    String updatedText = textBefore.replace(textBefore, suggestionWords.get(0));
                    String reversedText = "";

                    for (int i = textBefore.length() - 1; i >= 0; i--) {
                        reversedText += textBefore.charAt(i);
                    }

                    for (int i = 0; i < reversedText.length(); i++) {
                        if (spaceHandled) break;

                        // Searching for a newline from length minus 2 skips a newline in the last
                        // position, such as one the Enter event just added. For "abc kem\n" the
                        // kept prefix is "abc ", giving "abc X\n " for suggestion X.
                        if (reversedText.substring(0, i).contains("\n")) {
                            spaceHandled = true;
                            // The commit keeps text up to the last space or newline before the
                            // word and adds "\n " after the suggestion.
                            editText.setText(textBefore.substring(0, Math.max(textBefore.lastIndexOf(" "), textBefore.lastIndexOf("\n", textBefore.length() - 2)) + 1) + updatedText + "\n " + textAfter);
                            String selectionText = textBefore.substring(0, Math.max(textBefore.lastIndexOf(" "), textBefore.lastIndexOf("\n", textBefore.length() - 2)) + 1) + updatedText + "\n ";
                            editText.setSelection(selectionText.length());
                        }

                        if (reversedText.substring(0, i).contains(" ")) {
                            spaceHandled = true;
                            editText.setText(textBefore.substring(0, textBefore.lastIndexOf(" ") + 1) + updatedText + " " + textAfter);
                            String selectionText = textBefore.substring(0, textBefore.lastIndexOf(" ") + 1) + updatedText + " ";
                            editText.setSelection(selectionText.length());
                        }
                    }

                    if (!spaceHandled) {
                        spaceHandled = true;
                        editText.setText(textBefore.substring(0, textBefore.lastIndexOf(" ") + 1) + updatedText + " " + textAfter);
                        String selectionText = textBefore.substring(0, textBefore.lastIndexOf(" ") + 1) + updatedText + " ";
                        editText.setSelection(selectionText.length());
                    }
                }

                // Enter always ends the current English word, whether or not a suggestion was
                // committed.
                currentWord = "";
                setSuggestionVisible(false);
            } else if (primaryCode == 67) {
                currentTime = System.currentTimeMillis();
                activity.dispatchKeyEvent(new KeyEvent(currentTime, currentTime, KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));

                if (englishKeyboardMode) {
                    cursorEnd = editText.getSelectionStart();
                    textBeforeLine = editText.getText().toString().substring(0, cursorEnd);

                    if (textBeforeLine.contains(" ")) {
                        textBeforeLine = textBeforeLine.substring(textBeforeLine.lastIndexOf(" ") + 1);
                    }

                    if (textBeforeLine.length() == 0) {
                        currentWord = "";
                        setSuggestionVisible(false);
                    } else {
                        currentWord = textBeforeLine;
                        fetchSuggestions();
                        setSuggestionVisible(true);
                    }
                } else {
                    textBefore = editText.getText().toString().substring(0, editText.getSelectionEnd());

                    if (textBefore.equals("")) {
                        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                            keyboardView.setGujaratiVowelLabels();
                        } else {
                            keyboardView.setDevanagariVowelLabels();
                        }
                    }
                }
            } else if (primaryCode == -113) {
                symbolKeyboard = false;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati1));
                } else {
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi1));
                }
            } else if (primaryCode == -112) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati3));
                } else {
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi3));
                }
            } else if (primaryCode == -111) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati4));
                } else {
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi4));
                }
            } else if (primaryCode == -110) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati3));
                } else {
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi3));
                }
            } else if (primaryCode == -109) {
                symbolKeyboard = false;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati1));
                } else {
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi1));
                }
            } else if (primaryCode == -108) {
                symbolKeyboard = true;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.gujarati2));
                } else {
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.hindi2));
                }
            } else if (primaryCode == -107 || primaryCode == -106) {
                if (keyboardPage == 1) {
                    keyboardPage = 2;
                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english2));
                    } else {
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_hindi2));
                    }
                } else if (keyboardPage == 2) {
                    keyboardPage = 0;
                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english1));
                    } else {
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_hindi1));
                    }
                } else {
                    keyboardPage = 1;
                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english2));
                    } else {
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_hindi2));
                    }
                }
            } else if (primaryCode == -105) {
                keyboardView.setKeyboard(new Keyboard(activity, R.xml.english3));
            } else if (primaryCode == -104) {
                keyboardView.setKeyboard(new Keyboard(activity, R.xml.english4));
            } else if (primaryCode == -103) {
                symbolKeyboard = false;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.english1));
                } else {
                    keyboardView.setKeyboard(new Keyboard(activity, R.xml.english_hindi1));
                }
            } else if (primaryCode == -102) {
                keyboardView.setKeyboard(new Keyboard(activity, R.xml.english3));
            }
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onPress(int primaryCode) {
        }

        /**
         * Multi-character key output is inserted at the caret like a single label; in English mode
         * it also extends currentWord and starts a lookup.
         */
        @Override
        public void onText(CharSequence text) {
            if (hindiKeyboardMode) {
                languageCode = "gj";
            }

            if (englishKeyboardMode) {
                languageCode = "gj";
            }

            if (englishSymbolMode) {
                languageCode = "en";
            }

            int cursorPosition = editText.getSelectionStart();
            String textBefore = editText.getText().toString().substring(0, cursorPosition);
            String textAfter = editText.getText().toString().substring(cursorPosition);

            if (englishKeyboardMode) {
                lastTypedWord = (String) text;
                currentWord += text;
                fetchSuggestions();
            }

            editText.setText(textBefore + text + textAfter);
            editText.setSelection(cursorPosition + text.length());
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

    /**
     * Text sticker: an inflated text_art layout whose ResizeTextView shows the text and whose
     * close, rotate, zoom, ring and edit icons appear while it is selected. Dragging the text
     * moves it by changing its margins, the zoom icon resizes it around its centre, and the rotate
     * icon spins it about its centre. The text view's tag is the card detail tag, which the editor
     * uses to find and save it.
     */
    public class TextStickerView extends RelativeLayout {

        /**
         * Fixed outline and shadow settings used by refreshTextStyle; since shadowColor is 0,
         * clearShadow runs instead of setShadow.
         */
        private final int shadowColor;
        private final int extraSpacing;
        private final int shadowDx;
        private final int shadowDy;
        private final RelativeLayout self;
        private final ImageView closeIcon;
        private final ImageView rotateIcon;
        private final ImageView zoomIcon;
        private final ImageView outlineRing;
        private final ImageView editIcon;
        public LayoutInflater inflater;
        public ResizeTextView textView;
        public int colorPosition;
        public int fontStylePosition;
        int detailIndex;
        public int detailType;
        RelativeLayout parentLayout;
        private final float scale;
        private int shadowOffsetX;
        private int shadowOffsetY;
        private int shadowRadius;
        private final Context context;
        private final boolean locked;
        /**
         * ARGB colour last set by setColorText; saveCardData writes it out as hex.
         */
        private int textColor;
        private int pivotX;
        private int pivotY;
        /**
         * Touch start values, reused by the drag, zoom and rotate handlers for different
         * quantities.
         */
        private int touchOffsetX;
        private int touchOffsetY;
        private int initialWidth;
        private int initialHeight;
        private float startRotation;
        private float initialLeftMargin;
        private float initialTopMargin;

        @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
        public TextStickerView(Context context) {
            super(context);
            this.locked = false;
            this.scale = 1.0f;
            this.textColor = Color.BLACK;
            this.shadowColor = 0;
            this.extraSpacing = 0;
            this.shadowDx = 5;
            this.shadowDy = 5;
            this.shadowOffsetX = 0;
            this.shadowOffsetY = 0;
            this.shadowRadius = 0;
            this.context = context;
            this.self = this;
            this.touchOffsetX = 0;
            this.touchOffsetY = 0;
            this.pivotX = 0;
            this.pivotY = 0;
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            this.inflater.inflate(R.layout.text_art, this, true);
            // Default 320 by 160 box until the caller sets its own params.
            setLayoutParams(new RelativeLayout.LayoutParams(320, 160));

            this.textView = findViewById(R.id.textviewart);
            this.textView.setText("Double Tap To Enter Text");
            this.textView.setTextColor(this.textColor);
            // 17 is Gravity.CENTER.
            this.textView.setGravity(17);
            this.textView.setEnableSizeCache(true);
            this.textView.setTextSize(900.0f);
            this.closeIcon = findViewById(R.id.close);
            this.rotateIcon = findViewById(R.id.rotate);
            this.zoomIcon = findViewById(R.id.zoom);
            this.outlineRing = findViewById(R.id.outring);
            this.editIcon = findViewById(R.id.edit_text);

            this.textView.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
            this.textView.setOnTouchListener(new View.OnTouchListener() {
                // A double tap on one of the placeholder texts empties it; any other text is kept.
                final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent event) {
                        textView.setFocusable(false);
                        textView.setFocusableInTouchMode(false);
                        textView.setClickable(true);
                        textView.setSelected(true);
                        textView.setCursorVisible(false);
                        if (textView.getText().toString().equals("Double Tap To Enter His Name") || textView.getText().toString().equals("Double Tap To Enter Text") || textView.getText().toString().equals("Double Tap To Enter Her Name") || textView.getText().toString().equals("Double Tap To Enter Name")) {
                            textView.setText("");
                        }
                        return false;
                    }
                });

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (locked) return locked;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) self.getLayoutParams();
                    // While the text view has focus, touches are left to it and the sticker does
                    // not move.
                    if (textView.isFocused()) return false;

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // performClick runs the sticker's click listener first, which
                            // deselects every sticker, and then the icons are shown for this one.
                            // Tags 3 and 4 also get the edit icon.
                            self.performClick();
                            detailType = (Integer) textView.getTag();

                            if (detailType == 3 || detailType == 4) {
                                closeIcon.setVisibility(VISIBLE);
                                editIcon.setVisibility(VISIBLE);
                            } else {
                                closeIcon.setVisibility(VISIBLE);
                                editIcon.setVisibility(GONE);
                            }

                            rotateIcon.setVisibility(VISIBLE);
                            zoomIcon.setVisibility(VISIBLE);
                            outlineRing.setVisibility(VISIBLE);
                            // Offset between the finger and the top-left margin, so the sticker
                            // keeps its grip point while dragging.
                            touchOffsetX = (int) (event.getRawX() - layoutParams.leftMargin);
                            touchOffsetY = (int) (event.getRawY() - layoutParams.topMargin);
                            break;

                        case MotionEvent.ACTION_UP:
                            break;

                        case MotionEvent.ACTION_MOVE:
                            int moveX = (int) event.getRawX();
                            int moveY = (int) event.getRawY();
                            parentLayout = (RelativeLayout) getParent();

                            // A move is kept only while less than two thirds of the sticker
                            // crosses the left or top edge and more than a third stays inside on
                            // the right or bottom. For a sticker 300 wide in a 720-wide editor,
                            // the left margin must stay strictly between -200 and 620.
                            if (moveX - touchOffsetX > -(2 * self.getWidth() / 3) && moveX - touchOffsetX < parentLayout.getWidth() - self.getWidth() / 3) {
                                layoutParams.leftMargin = moveX - touchOffsetX;
                            }

                            if (moveY - touchOffsetY > -(2 * self.getHeight() / 3) && moveY - touchOffsetY < parentLayout.getHeight() - self.getHeight() / 3) {
                                layoutParams.topMargin = moveY - touchOffsetY;
                            }

                            layoutParams.rightMargin = -1000;
                            layoutParams.bottomMargin = -1000;
                            self.setLayoutParams(layoutParams);
                            break;
                    }

                    self.invalidate();
                    // The gesture detector sees every event, so it can recognise a double tap; its
                    // result becomes the listener's return value.
                    return gestureDetector.onTouchEvent(event);
                }
            });

            zoomIcon.setOnTouchListener((v, event) -> onZoomTouch(v, event));
            rotateIcon.setOnTouchListener((v, event) -> onRotateTouch(v, event));
            closeIcon.setOnClickListener(v -> onCloseClick(v));
            editIcon.setOnClickListener(v -> onEditClick(v));
        }

        private static boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            return false;
        }

        /**
         * Resizes the sticker around its centre. The finger's offset from where it went down is
         * turned into a length and angle and projected onto the sticker's rotated axes; width and
         * height grow by twice each component while the margins move back by one, so the centre
         * stays put. With no rotation, a 300 by 160 sticker dragged 50 right and 20 down becomes
         * 400 by 200, with margins 50 left and 20 up. A dimension changes only while it stays
         * above 150 pixels.
         */
        private boolean onZoomTouch(View v, MotionEvent event) {
            if (locked) return locked;
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) self.getLayoutParams();

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // Lifting the finger, a cancel, or a second pointer leaving fires a long click
                    // on the sticker.
                    self.performLongClick();
                    break;

                case MotionEvent.ACTION_DOWN:
                    touchOffsetX = rawX;
                    touchOffsetY = rawY;
                    initialWidth = self.getWidth();
                    initialHeight = self.getHeight();
                    self.getLocationOnScreen(new int[2]);
                    initialLeftMargin = layoutParams.leftMargin;
                    initialTopMargin = layoutParams.topMargin;
                    break;

                case MotionEvent.ACTION_MOVE:
                    float angle = (float) Math.toDegrees(Math.atan2(rawY - touchOffsetY, rawX - touchOffsetX));
                    if (angle < 0.0f) angle += 360.0f;

                    int adjustedX = rawX - touchOffsetX;
                    int adjustedY = rawY - touchOffsetY;
                    int rotatedDeltaX = (int) (Math.sqrt(adjustedX * adjustedX + adjustedY * adjustedY) * Math.cos(Math.toRadians(angle - self.getRotation())));
                    int rotatedDeltaY = (int) (Math.sqrt(adjustedX * adjustedX + adjustedY * adjustedY) * Math.sin(Math.toRadians(angle - self.getRotation())));
                    int newWidth = initialWidth + rotatedDeltaX * 2;
                    int newHeight = initialHeight + rotatedDeltaY * 2;

                    if (newWidth > 150) {
                        layoutParams.width = newWidth;
                        layoutParams.leftMargin = (int) (initialLeftMargin - rotatedDeltaX);
                    }

                    if (newHeight > 150) {
                        layoutParams.height = newHeight;
                        layoutParams.topMargin = (int) (initialTopMargin - rotatedDeltaY);
                    }

                    self.setLayoutParams(layoutParams);
                    self.invalidate();
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                    self.performLongClick();
                    break;
            }

            self.invalidate();
            // Every event asks the text view to fit its text to the new box.
            textView.resizeText();
            textView.invalidate();
            invalidate();
            return true;
        }

        /**
         * Rotates the sticker about its centre, using coordinates relative to the parent. Y is
         * measured upwards from the centre so atan2 gives ordinary angles, and the rotation added
         * is the start angle minus the current angle. Dragging from straight right of the centre
         * to straight below gives 0 - (-90) = 90, a quarter turn clockwise.
         */
        private boolean onRotateTouch(View v, MotionEvent event) {
            if (locked) return locked;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) self.getLayoutParams();
            parentLayout = (RelativeLayout) getParent();
            int[] location = new int[2];
            parentLayout.getLocationOnScreen(location);
            int rawX = (int) event.getRawX() - location[0];
            int rawY = (int) event.getRawY() - location[1];

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRotation = self.getRotation();
                    pivotX = layoutParams.leftMargin + getWidth() / 2;
                    pivotY = layoutParams.topMargin + getHeight() / 2;
                    touchOffsetX = rawX - pivotX;
                    touchOffsetY = pivotY - rawY;
                    break;

                case MotionEvent.ACTION_MOVE:
                    int deltaY = pivotY - rawY;
                    int deltaX = rawX - pivotX;
                    int rotationDelta = (int) (Math.toDegrees(Math.atan2(touchOffsetY, touchOffsetX)) - Math.toDegrees(Math.atan2(deltaY, deltaX)));
                    self.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    self.setRotation((startRotation + rotationDelta) % 360.0f);
                    break;

                case MotionEvent.ACTION_UP:
                    break;
            }

            self.invalidate();
            textView.invalidate();
            textView.resizeText();
            return true;
        }

        /**
         * Tapping the close icon keeps the sticker on the card; it hides the image sticker panel
         * and shows the text edit panel.
         */
        private void onCloseClick(View v) {
            stickerLayout.setVisibility(GONE);
            textEditLayout.setVisibility(VISIBLE);
        }

        /**
         * Opens the text editor on this sticker. selectedSticker is this sticker here, because the
         * edit icon only appears after ACTION_DOWN has clicked it. The tag is remembered in
         * editingDetailIndex for the done button, and the custom keyboard is bound to
         * addTextField.
         */
        private void onEditClick(View v) {
            if (!locked) {
                editingDetailIndex = (int) textView.getTag();
                addTextField.setText(selectedSticker.getstring());
                addTextLayout.setVisibility(VISIBLE);
                addTextField.setFocusableInTouchMode(true);
                addTextField.requestFocus();
                activeTextField = addTextField;
                showCustomKeyboard(activeTextField);
            }
        }

        /**
         * Reapplies outline, shadow and spacing to the text view and refits the text; setColorText
         * calls it after zeroing the outline settings.
         */
        public void refreshTextStyle() {
            textView.setOutline(shadowOffsetX, shadowOffsetY, shadowRadius);

            if (shadowColor != 0) {
                textView.setShadow(10.0f, shadowDx, shadowDy, shadowColor);
            } else {
                textView.clearShadow();
            }

            textView.setSpacing(scale, extraSpacing);
            self.invalidate();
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
         * Zeroes the outline before refreshing, so every colour change also drops any outline.
         */
        public void setColorText(int color) {
            this.textColor = color;
            this.shadowOffsetX = 0;
            this.shadowOffsetY = 0;
            this.shadowRadius = 0;
            refreshTextStyle();
            textView.setTextColor(textColor);
        }

        public void setColorposition(int position) {
            colorPosition = position;
        }

        public void setDetailIndex(int index) {
            detailIndex = index;
        }

        public void setSpanableString(Spannable spannable) {
            textView.setText(spannable);
        }

        public void setfontstyleposition(int position) {
            fontStylePosition = position;
        }

        /**
         * The tag set here is what saveCardData writes as text_getteg and what the touch listener
         * reads as detailType.
         */
        public void setnum(int num) {
            textView.setTag(num);
        }

        public void setstring(String text) {
            textView.setText(text);
        }

        /**
         * Close and edit icons are removed from layout with GONE, while rotate, zoom and the ring
         * keep their space with INVISIBLE. The text view is also made non-focusable and
         * non-clickable.
         */
        public void hideHandles() {
            closeIcon.setVisibility(GONE);
            rotateIcon.setVisibility(INVISIBLE);
            zoomIcon.setVisibility(INVISIBLE);
            outlineRing.setVisibility(INVISIBLE);
            editIcon.setVisibility(GONE);
            textView.setFocusable(false);
            textView.setFocusableInTouchMode(false);
            textView.setClickable(false);
            textView.setSelected(false);
            textView.setCursorVisible(false);
        }
    }

    /**
     * Saves the card in three steps. onPreExecute shows a blocking progress dialog, snapshots the
     * editor and, for a reopened card, deletes its old image and edit data. doInBackground crops
     * and writes the JPEG and the card data, and onPostExecute resets CardDetails and opens the
     * preview, or reports failure.
     */
    class SaveCardTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        boolean saveSucceeded;
        Bitmap cardSnapshot;

        @Override
        protected Void doInBackground(Void... params) {
            try {
                File imagesDirectory;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    // The JPEG goes under the first external media directory, in a folder named
                    // after the app and the language.
                    imagesDirectory = new File(getExternalMediaDirs()[0] + "/" + getResources().getString(R.string.app_name) + "/Gujarati/Shradhanjali");
                } else {
                    imagesDirectory = new File(getExternalMediaDirs()[0] + "/" + getResources().getString(R.string.app_name) + "/Hindi/Shradhanjali");
                }

                imagesDirectory.mkdirs();
                String fileName;
                // A reopened card keeps its name; a new card is named from the current time in
                // milliseconds.
                if (Preview_Screen.currentFileName.length() > 0) {
                    fileName = Preview_Screen.currentFileName + ".jpg";
                } else {
                    fileName = "shradhanjali_card_" + System.currentTimeMillis() + ".jpg";
                }

                File imageFile = new File(imagesDirectory.getAbsolutePath(), fileName);
                if (!imagesDirectory.exists()) {
                    imagesDirectory.mkdirs();
                }

                savedImagePath = imageFile.getAbsolutePath();
                // If onPreExecute could not take a snapshot, the crop throws and the catch below
                // marks the save as failed.
                Bitmap croppedCard = cropBlankBorders(cardSnapshot);
                FileOutputStream outputStream = new FileOutputStream(savedImagePath);
                croppedCard.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    // The edit data folder uses the image name without .jpg, the same name segment
                    // that loadSavedCard joins into its path.
                    saveCardData(getFilesDir() + "/EditData/Gujarati/Shradhanjali/" + fileName.replace(".jpg", ""));
                } else {
                    saveCardData(getFilesDir() + "/EditData/Hindi/Shradhanjali/" + fileName.replace(".jpg", ""));
                }

                // saveCardData handles its own JSON exceptions. A failed write of the card data
                // file reaches the catch below.
                saveSucceeded = true;
            } catch (Exception e) {
                saveSucceeded = false;
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // On success the shared card state is reset as in discardCardAndExit, and the new file
            // is scanned so galleries can list it. finishAffinity then closes this task's
            // activities after the preview has been started.
            if (saveSucceeded) {
                CardDetails.cardPosition = 0;
                CardDetails.formName = "";
                CardDetails.mainImage = null;
                CardDetails.mutakName = "";
                CardDetails.swargvasDate = "";
                CardDetails.age = "";
                CardDetails.village = "";
                CardDetails.relation = "";
                CardDetails.uttarKriyaTime = "";
                CardDetails.uttarKriyaDate = "";
                CardDetails.address = "";
                CardDetails.lakhnar1Name = "";
                CardDetails.mobile1 = "";
                CardDetails.lakhnar2Name = "";
                CardDetails.mobile2 = "";
                CardDetails.lakhnar3Name = "";
                CardDetails.mobile3 = "";
                CardDetails.quote = "";
                CardDetails.formNamePosition = 1;
                CardDetails.relationPosition = 1;
                MediaScannerConnection.scanFile(Shradhanjali_Editing_Screen.this, new String[]{savedImagePath}, null, null);

                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    // A non-empty name means an existing card was updated rather than newly saved.
                    if (Preview_Screen.currentFileName.length() > 0) {
                        Toast.makeText(Shradhanjali_Editing_Screen.this, getResources().getString(R.string.g_toast_card_updated), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Shradhanjali_Editing_Screen.this, getResources().getString(R.string.g_toast_card_saved), Toast.LENGTH_SHORT).show();
                    }
                } else if (Preview_Screen.currentFileName.length() > 0) {
                    Toast.makeText(Shradhanjali_Editing_Screen.this, getResources().getString(R.string.h_toast_card_updated), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Shradhanjali_Editing_Screen.this, getResources().getString(R.string.h_toast_card_saved), Toast.LENGTH_SHORT).show();
                }

                progressDialog.dismiss();
                Intent previewIntent = new Intent(Shradhanjali_Editing_Screen.this, Preview_Screen.class);
                previewIntent.putExtra("imagepath", savedImagePath);
                startActivity(previewIntent);
                showInterstitial();
                finishAffinity();
            } else {
                progressDialog.dismiss();

                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    Toast.makeText(Shradhanjali_Editing_Screen.this, getResources().getString(R.string.g_toast_saving_failed), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Shradhanjali_Editing_Screen.this, getResources().getString(R.string.h_toast_saving_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Shradhanjali_Editing_Screen.this);
            progressDialog.setMessage("Saving your card....");
            progressDialog.setCancelable(false);
            progressDialog.show();

            try {
                // The snapshot is taken here on the main thread, where the views are drawn.
                editorLayout.setDrawingCacheEnabled(true);
                // The cache is copied before it is disabled, because disabling the drawing cache
                // releases its bitmap.
                cardSnapshot = Bitmap.createBitmap(editorLayout.getDrawingCache());
                editorLayout.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // For a reopened card, the previous image and its edit data folder are deleted here,
            // before doInBackground writes the new files under the same name.
            if (Preview_Screen.currentFileName.length() > 0) {
                new File(getExternalMediaDirs()[0] + "/" + Preview_Screen.currentFileName + ".jpg").delete();
                MediaScannerConnection.scanFile(Shradhanjali_Editing_Screen.this, new String[]{new File(getExternalMediaDirs()[0] + "/" + Preview_Screen.currentFileName + ".jpg").getAbsolutePath()}, null, (path, uri) -> onMediaScanned(path, uri));

                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    deleteRecursively(new File(getFilesDir() + "/EditData/Gujarati/Shradhanjali/" + Preview_Screen.currentFileName));
                } else {
                    deleteRecursively(new File(getFilesDir() + "/EditData/Hindi/Shradhanjali/" + Preview_Screen.currentFileName));
                }
            }
        }
    }

    /**
     * Shows sticker thumbnails with Glide and, on a tap, decodes the full file and adds it to the
     * card as a new image sticker.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
        private final ArrayList stickerPathList;

        public StickerAdapter(ArrayList<String> stickerPaths) {
            stickerPathList = stickerPaths;
        }

        /**
         * Uses the position captured at bind time; no code here changes the list after the adapter
         * is made.
         */
        private void onStickerItemClick(int position, View view) {
            Bitmap stickerBitmap = BitmapFactory.decodeFile(stickerPathList.get(position).toString());
            clearStickerSelection();
            addStickerFromBitmap(stickerBitmap);
        }

        @Override
        public int getItemCount() {
            return stickerPathList.size();
        }

        @Override
        public void onBindViewHolder(StickerViewHolder holder, @SuppressLint("RecyclerView") int position) {
            Glide.with(Shradhanjali_Editing_Screen.this).load(stickerPathList.get(position)).into(holder.stickerImage);
            holder.itemLayout.setOnClickListener(v -> onStickerItemClick(position, v));
        }

        @Override
        public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
            return new StickerViewHolder(itemView);
        }

        public class StickerViewHolder extends RecyclerView.ViewHolder {
            ImageView stickerImage;
            LinearLayout itemLayout;

            public StickerViewHolder(View itemView) {
                super(itemView);
                stickerImage = itemView.findViewById(R.id.displaysticker);
                itemLayout = itemView.findViewById(R.id.llMain);
            }
        }
    }

    /**
     * Fetches transliteration suggestions off the main thread with OkHttp and shows them in the
     * strip. doInBackground returns the body of a successful response or null, and onPostExecute
     * parses it on the main thread.
     */
    public class SuggestionTask extends AsyncTask<String, String, String> {
        ArrayList<String> suggestionList = new ArrayList<>();

        @Override
        protected String doInBackground(String... params) {
            // An empty CacheControl builder adds no cache directives.
            CacheControl cacheControl = new CacheControl.Builder().build();
            Request request = new Request.Builder().url(params[0]).cacheControl(cacheControl).build();

            // try-with-resources closes the response; the body has already been read into a string
            // by then.
            try (Response response = httpClient.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    return response.body().string();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            boolean parseFailed = false;

            try {
                // A null result becomes an empty string, which JSONArray rejects, so a failed
                // request ends in the JSONException branch.
                JSONArray jsonArray = new JSONArray(result != null ? result : "");
                if (jsonArray.length() > 0) {
                    // Only element 1 of the first inner array is used: it is taken as JSON text,
                    // stripped of brackets and quotes, and split on commas. For ["ab","ac"] this
                    // gives the list ab, ac.
                    JSONArray innerArray = jsonArray.getJSONArray(1).getJSONArray(0);
                    for (int i = 0; i < innerArray.length(); i++) {
                        if (i == 0) {
                            innerArray.getString(i);
                        } else if (i == 1) {
                            String suggestionData = innerArray.getString(i);
                            suggestionData = suggestionData.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").replaceAll("\"", "");
                            String[] suggestions = suggestionData.split(",");
                            suggestionWords = new ArrayList<>();
                            Collections.addAll(suggestionWords, suggestions);
                        } else {
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                parseFailed = true;

                // Keeps a single "," entry so that the strip still shows something.
                if (suggestionWords != null) {
                    suggestionWords.clear();
                    suggestionWords.add(",");
                }
            }

            // With no earlier list and a parse failure, nothing is shown and the Loading entry
            // stays.
            if (suggestionWords != null) {
                showSuggestions(suggestionWords, suggestionWords.get(0));
                setSuggestionVisible(true);
                pressedCharImage.setVisibility(View.VISIBLE);
            }

            if (parseFailed) {
                // The "," placeholder is only shown and is never committed by space or Enter.
                suggestionWords = null;
            }
        }

        /**
         * Shows a single Loading entry while the request runs, and hides the hint and the
         * pressed-character image.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            suggestionList.add("Loading");
            showSuggestions(suggestionList, "");
            setSuggestionVisible(true);
            pressedCharImage.setVisibility(View.INVISIBLE);
            suggestionText.setVisibility(View.GONE);
        }
    }
}
