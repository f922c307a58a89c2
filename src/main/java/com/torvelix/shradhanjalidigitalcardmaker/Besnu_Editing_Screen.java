/*
 * Composes and saves an image card: a template background from app storage, the user's photo and
 * text stickers placed from a 720 by 1000 reference frame, movable image stickers, and an in-app
 * keyboard with online transliteration suggestions. State is shared with other screens through
 * static fields, chiefly CardDetails, Besnu_Templete_Screen.selectedType and
 * Preview_Screen.currentFileName. onCreate either reopens a saved card from its JSON or builds a
 * fresh layout; both wait for a layout pass, fit the editor, then place elements after a short
 * delay. Saving snapshots the editor, writes a cropped JPEG and JSON off the main thread, then
 * opens Preview_Screen.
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
import android.os.Handler;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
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
import app.layout.CardLayouts;
import app.layout.LayoutTemplates;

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

public class Besnu_Editing_Screen extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Set true just before the template or detail screen is launched from here, and set false
     * again when that screen's result comes back.
     */
    public static boolean launchingEditor;
    /**
     * Static so that the static applyTextColor can reach it. It points at the text sticker most
     * recently created or tapped, and the color slider recolors whichever sticker it refers to at
     * that moment.
     */
    public static TextStickerView selectedSticker;
    /**
     * Scratch reference that fillSuggestionKeys uses while it hides each of the eight suggestion
     * keys.
     */
    public static TextView currentKeyView;
    /**
     * Needed by getIdentifier when key_N and imkey_N views are looked up by name; onCreate fills
     * it before any such lookup runs.
     */
    public static String packageName;
    public static Boolean shiftActive = Boolean.FALSE;
    /**
     * Page counter for the English layouts. showKeyboard sets it to 1 for both English modes, and
     * the -106 and -107 keys step it through 0, 1 and 2.
     */
    public static int keyboardMode = 0;
    /**
     * onClick, discardTextEdit and onCreate switch these three mode flags together, so exactly one
     * is true at a time. showKeyboard picks the layout from them, and onKey reads them to decide
     * whether typed labels feed the suggestion lookup.
     */
    public static boolean nativeKeyboardActive = false;
    public static boolean englishKeyboardActive = false;
    public static boolean englishNumberKeyboardActive = false;

    File[] stickerFiles;
    File[] cardFiles;
    RecyclerView stickerList;
    StickerAdapter stickerAdapter;
    Keyboard keyboard;
    MyKeyboardView3 keyboardView;
    /**
     * cardBitmap is the decoded template background. userBitmap is the user's photo, taken from
     * CardDetails.mainPhoto and written out again by saveCardData.
     */
    Bitmap cardBitmap, userBitmap;
    PhotoView userPhoto;
    RelativeLayout keyboardLayout;
    TextView suggestionText, languageToggleButton, englishToggleButton;
    ImageView doneButton, changeTemplateButton, changeDetailButton, backButton, quotesButton, cardImage, addStickerButton,
            closeStickerLayButton, doneTextButton, cancelTextButton, voiceButton, closeTextEditButton, charPressedIndicator;
    RelativeLayout editorLayout, textEditLayout, stickerLayout;
    RelativeLayout suggestionStrip;
    /**
     * templateIndex indexes the layout tables and every per-template color and quote array. It is
     * cardPosition plus 0, 10 or 20 for selectedType 1, 2 or any other value. editorWidth and
     * editorHeight hold the editor's measured size before it is fitted.
     */
    int editorWidth, editorHeight, templateIndex;
    int[] textColors;
    ColorSlider colorSlider;
    /**
     * Result of AppUtils.calculateFitSize, with keys "w" and "h". Every element rectangle is
     * scaled by w/720 horizontally and by h/1000 vertically.
     */
    HashMap<String, Integer> scaledSizes;
    /**
     * Text stickers in the order they were added. The list is searched by detail index for the
     * quote (4) and for the sticker being retyped, and saveCardData writes it out in this order.
     */
    private ArrayList<TextStickerView> textStickers;
    ResultLauncher<Intent, ActivityResult> activityLauncher;
    RelativeLayout addTextLayout;
    EditText textInput, activeEditText;
    OkHttpClient httpClient;
    private InterstitialAd interstitialAd;
    /**
     * speechPrefix and speechSuffix hold the text before and after the cursor while a voice result
     * is spliced in. savedImagePath is the JPEG written by SaveCardTask and handed to
     * Preview_Screen.
     */
    String savedImagePath, languageCode = "gj", speechLanguage = "hi-IN", speechPrefix = "", speechSuffix = "", speechResult = "";
    HorizontalScrollView suggestionScroll;
    /**
     * Null until a lookup succeeds or the network check fails. Its first entry is what space and
     * Enter commit in English mode.
     */
    ArrayList<String> suggestionList;
    Editable editableText;
    /**
     * -1 while no text edit is open. Otherwise it holds the tag of the sticker whose edit handle
     * was tapped, and the done button uses it to copy the typed text back.
     */
    int cursorPosition, editingTextIndex = -1;
    StickerView currentSticker;
    Boolean matraFlag = Boolean.FALSE;
    /**
     * Set by the first delimiter match in the suggestion-commit scans, so later loop iterations do
     * not rewrite the text a second time.
     */
    public Boolean suggestionApplied = Boolean.FALSE;
    ArrayList<String> cardPaths = new ArrayList<>(), stickerPaths = new ArrayList<>();
    /**
     * Character offset under the last tap in the text input, computed in onTouch; it stays -1
     * until a tap lands.
     */
    long touchOffset = -1;
    /**
     * currentWord holds the last label typed in English mode and only decides whether
     * requestSuggestions queries. composingWord accumulates the word being typed and is the text
     * actually sent.
     */
    private String currentWord = "";
    public String composingWord = "";
    private TextView key0View, key1View, key2View, key3View,
            key4View, key5View, key6View, key7View;
    String logTag = "Full_ads";
    /**
     * Each array is read at templateIndex, so it needs an entry for every template index in use.
     */
    String[] formNameColors, mrutakNameColors, swargvasColors,
            avasanNameColors, quotesColors, quotesList, addressColors, lakhanarColors;
    /**
     * lastSaveTime and saveInProgress together drop save taps that arrive within 3000 ms of a save
     * that has started.
     */
    private long lastSaveTime = 0; // milliseconds
    private boolean saveInProgress = false;
    /**
     * Once muteAudio has run this stays true. From then on onPause unmutes and onResume mutes
     * again for the rest of the activity's life.
     */
    private boolean audioMuted = false;

    /**
     * Forwards slider changes to applyTextColor, which stores both the color and its slider
     * position on selectedSticker.
     */
    public ColorSlider.ColorChangeListener colorListener = (position, color) -> applyTextColor(position, color);

    /**
     * Turns key presses from the custom keyboard view into edits of one EditText. Character keys
     * are spliced in at the cursor by rebuilding the whole text, space and Enter can commit the
     * first transliteration suggestion, delete refreshes the suggestion query, and layout keys
     * swap the keyboard XML. showKeyboard creates a new handler bound to the target field every
     * time the keyboard is shown.
     */
    public class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
        EditText inputField;
        MyKeyboardView3 keyboardView;
        private final Activity activity;
        /**
         * A label containing any of these is treated as an independent vowel and inserted at the
         * cursor. Other labels in the -215 to -201 range first delete the character before the
         * cursor.
         */
        String[] hindiVowels = {"अ", "आ", "इ", "ई", "उ", "ऊ", "ए", "ऐ", "ओ",
                "औ", "अं", "अः", "ऋ", "अ्", "ऒ"}, gujaratiVowels = {"અ",
                "આ", "ઇ", "ઈ", "ઉ", "ઊ", "એ", "ઐ", "ઓ", "ઔ", "અં", "અઃ",
                "ઋ", "ઍ", "ઑ"};

        public KeyboardActionHandler(Activity activity,
                                     EditText editText1, MyKeyboardView3 keyboardView1) {
            inputField = editText1;
            keyboardView = keyboardView1;
            this.activity = activity;
        }

        /**
         * Sends only an ACTION_DOWN event through the activity, so the focused view handles delete
         * or Enter as it would a hardware key. No matching ACTION_UP is sent.
         */
        private void dispatchSoftKey(int code) {
            long eventTime = System.currentTimeMillis();
            KeyEvent event = new KeyEvent(eventTime, eventTime,
                    KeyEvent.ACTION_DOWN, code, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            this.activity.dispatchKeyEvent(event);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onKey(final int keyCode, final int[] ints) {
            String label;
            editableText = inputField.getText();
            // editableText and cursorPosition are activity fields, refreshed on every key press.
            cursorPosition = inputField.getSelectionEnd();

            // The checks run in order, so when more than one flag is set the last true one decides
            // languageCode.
            if (nativeKeyboardActive) {
                languageCode = "gj";
            }
            if (englishKeyboardActive) {
                languageCode = "gj";
            }
            if (englishNumberKeyboardActive) {
                languageCode = "en";
            }
            // Covers codes from -215 to -201. matraFlag starts true and is cleared only when the
            // label contains an independent vowel of the selected script.
            if (keyCode <= -201 && keyCode >= -215) {
                matraFlag = true;
                label = keyboardView.getLabelForCode(keyCode);
                // A label holding an independent vowel is inserted as is
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    for (String vowel : this.gujaratiVowels) {
                        if (label.contains(vowel)) {
                            matraFlag = false;
                            break;
                        }
                    }
                } else {
                    for (String vowel : this.hindiVowels) {
                        if (label.contains(vowel)) {
                            matraFlag = false;
                            break;
                        }
                    }
                }
                if (matraFlag) {
                    // The synthetic delete runs before the insert below, so the label takes the
                    // place of the character before the cursor. The keyboard then returns to its
                    // vowel labels.
                    dispatchSoftKey(KeyEvent.KEYCODE_DEL);
                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                        keyboardView.setGujaratiVowelLabels();
                    } else {
                        keyboardView.setDevanagariVowelLabels();
                    }
                }
                // The cursor is read again after the possible delete, so the split point reflects
                // the shortened text. Example: text "ab|c" with the cursor at 2 and label "X"
                // gives "abX|c" with the cursor at 3.
                int start = inputField.getSelectionEnd();
                String startText = inputField.getText().toString().substring(0, start);
                String endText = inputField.getText().toString().substring(start);
                if (englishKeyboardActive) {
                    currentWord = label;
                    composingWord = composingWord + label;
                    requestSuggestions();
                }
                inputField.setText(startText + label + endText);
                inputField.setSelection(start + label.length());
            } else if (keyCode <= -400 && keyCode >= -432) {
                matraFlag = false;
                label = keyboardView.getLabelForCode(keyCode);
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    keyboardView.setbaraksharikey(label);
                } else {
                    keyboardView.setDevanagariMatraLabels(label);
                }
                if (label != null) {
                    int start = inputField.getSelectionStart();
                    String startText = inputField.getText().toString().substring(0, start);
                    String endText = inputField.getText().toString().substring(start);
                    if (englishKeyboardActive) {
                        currentWord = label;
                        composingWord = composingWord + label;
                        requestSuggestions();
                    }
                    inputField.setText(startText + label + endText);
                    inputField.setSelection(start + label.length());
                }
            } else if (keyCode <= -433 && keyCode >= -485) {
                label = keyboardView.getLabelForCode(keyCode);
                if (label != null) {
                    int start = inputField.getSelectionStart();
                    String startText = inputField.getText().toString().substring(0, start);
                    String endText = inputField.getText().toString().substring(start);
                    if (englishKeyboardActive) {
                        currentWord = label;
                        composingWord = composingWord + label;
                        requestSuggestions();
                    }
                    inputField.setText(startText + label + endText);
                    inputField.setSelection(start + label.length());
                }
            }

            // Handles the space code. Outside English mode a space is appended at the end of the
            // text, not at the cursor.
            if (keyCode == 32) {
                if (!englishKeyboardActive) {
                    inputField.append(" ");
                    return;
                }
                suggestionApplied = false;
                int end = inputField.getSelectionEnd();
                String startText = inputField.getText().toString().substring(0, end);
                String endText = inputField.getText().toString().substring(end);
                // When there is no visible, usable suggestion list, a plain space is spliced in at
                // the cursor and the cursor is placed right after it.
                if (suggestionScroll.getVisibility() != View.VISIBLE || !isNetworkAvailable()
                        || suggestionList == null || suggestionList.size() <= 0) {
                    inputField.setText(startText + " " + endText);
                    String s2 = startText + " ";
                    inputField.setSelection(s2.length());
                    return;
                }
                // Replacing the whole prefix always yields just the suggestion text, and this
                // holds for an empty prefix too.
                String suggestion = startText.replace(startText, suggestionList.get(0));
                String reversed = "";
                // The prefix is reversed so that reversed.substring(0, a) holds its last a
                // characters. The first a at which that tail holds a space or a line break finds
                // the delimiter nearest the cursor.
                for (int a = startText.length() - 1; a >= 0; --a) {
                    reversed += startText.charAt(a);
                }
                for (int a = 0; a < reversed.length(); ++a) {
                    if (!suggestionApplied) {
                        if (reversed.substring(0, a).contains("\n")) {
                            suggestionApplied = true;
                            inputField.setText(startText.substring(0, startText.lastIndexOf("\n") + 1) + suggestion + " " + endText);
                            String s2 = startText.substring(0, startText.lastIndexOf("\n") + 1) + suggestion + " ";
                            inputField.setSelection(s2.length());
                        }
                        // Example: with prefix "abc kem" and first suggestion S, the reversed tail
                        // first holds a space at a = 4. The text becomes "abc " + S + " " + the
                        // text after the cursor, with the cursor just after the new space.
                        if (reversed.substring(0, a).contains(" ")) {
                            suggestionApplied = true;
                            inputField.setText(startText.substring(0, startText.lastIndexOf(" ") + 1) + suggestion + " " + endText);
                            String s2 = startText.substring(0, startText.lastIndexOf(" ") + 1) + suggestion + " ";
                            inputField.setSelection(s2.length());
                        }
                    }
                }
                // Reached when no delimiter was found in the scanned tail, which never includes
                // the first character of the prefix. lastIndexOf then returns -1 or 0, so the word
                // from the start of the prefix (or after a leading space) is replaced; for
                // example, "kem" becomes S followed by a space.
                if (!suggestionApplied) {
                    suggestionApplied = true;
                    inputField.setText(startText.substring(0, startText.lastIndexOf(" ") + 1) + suggestion + " " + endText);
                    String s2 = startText.substring(0, startText.lastIndexOf(" ") + 1) + suggestion + " ";
                    inputField.setSelection(s2.length());
                }
            } else if (keyCode == 39) {
                inputField.append("'");
                return;
            } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter Key Code
                dispatchSoftKey(keyCode);
                // The synthetic Enter goes out first. When the field takes it as a line break, the
                // prefix read below ends with that break and the scan finds it at a = 1.
                if (englishKeyboardActive && suggestionScroll.getVisibility() == View.VISIBLE
                        && isNetworkAvailable() && suggestionList != null) {
                    suggestionApplied = false;
                    int end = inputField.getSelectionEnd();
                    String startText = inputField.getText().toString().substring(0, end);
                    String endText = inputField.getText().toString().substring(end);
                    String suggestion = startText.replace(startText, suggestionList.get(0));
                    String reversed = "";
                    for (int a = startText.length() - 1; a >= 0; --a) {
                        reversed += startText.charAt(a);
                    }
                    for (int a = 0; a < reversed.length(); ++a) {
                        if (!suggestionApplied) {
                            if (reversed.substring(0, a).contains("\n")) {
                                suggestionApplied = true;
                                // The line-break search only goes up to length - 2, which skips
                                // the break just typed, so the word after the nearer earlier space
                                // or break is replaced. Example: prefix "abc kem\n" gives max(3,
                                // -1) = 3, and the text becomes "abc " + S + "\n " + rest.
                                inputField.setText(startText.substring(0, Math.max(startText.lastIndexOf(" "), startText.lastIndexOf("\n", startText.length() - 2)) + 1) + suggestion + "\n " + endText);
                                String s2 = startText.substring(0, Math.max(startText.lastIndexOf(" "), startText.lastIndexOf("\n", startText.length() - 2)) + 1) + suggestion + "\n ";
                                inputField.setSelection(s2.length());
                            }
                            if (reversed.substring(0, a).contains(" ")) {
                                suggestionApplied = true;
                                inputField.setText(startText.substring(0, startText.lastIndexOf(" ") + 1) + suggestion + " " + endText);
                                String s2 = startText.substring(0, startText.lastIndexOf(" ") + 1) + suggestion + " ";
                                inputField.setSelection(s2.length());
                            }
                        }
                    }
                    if (!suggestionApplied) {
                        suggestionApplied = true;
                        inputField.setText(startText.substring(0, startText.lastIndexOf(" ") + 1) + suggestion + " " + endText);
                        String s2 = startText.substring(0, startText.lastIndexOf(" ") + 1) + suggestion + " ";
                        inputField.setSelection(s2.length());
                    }
                }
            } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                dispatchSoftKey(keyCode);
                // The synthetic delete runs first, so the text and cursor read afterwards are
                // already shortened.
                int end = inputField.getSelectionEnd();
                String editableTextString = inputField.getText().toString().substring(0, end);
                if (englishKeyboardActive) {
                    // In English mode the composing word is rebuilt from the text after the last
                    // space before the cursor. When that text is empty the strip falls back to its
                    // hint; otherwise a new lookup starts. currentWord is left as it is, so the
                    // lookup runs only if a label has been typed before.
                    int start = inputField.getSelectionStart();
                    String x = inputField.getText().toString().substring(0, start);
                    if (x.contains(" ")) {
                        x = x.substring(x.lastIndexOf(" ") + 1);
                    }
                    if (x.length() == 0) {
                        composingWord = "";
                        setSuggestionVisible(false);
                        return;
                    }
                    composingWord = x;
                    requestSuggestions();
                    setSuggestionVisible(true);
                    return;
                }
                // In native mode, deleting the last character before the cursor puts the keyboard
                // back on its vowel labels.
                if (editableTextString.equals("")) {
                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                        keyboardView.setGujaratiVowelLabels();
                    } else {
                        keyboardView.setDevanagariVowelLabels();
                    }
                }
                return;
            } else {
                // Every code not handled above ends here, including the character codes already
                // inserted. Only the listed layout codes change the keyboard, and each loads a
                // fresh Keyboard from the Gujarati or Hindi XML for the selected language.
                boolean guj = AppUtils.getSelectedLanguage().equalsIgnoreCase("guj");
                switch (keyCode) {
                    case -113:
                    case -109:
                        shiftActive = false;
                        keyboardView.setKeyboard(new Keyboard(activity, guj ? R.xml.gujarati1 : R.xml.hindi1));
                        break;
                    case -112:
                    case -110:
                        keyboardView.setKeyboard(new Keyboard(activity, guj ? R.xml.gujarati3 : R.xml.hindi3));
                        break;
                    case -111:
                        keyboardView.setKeyboard(new Keyboard(activity, guj ? R.xml.gujarati4 : R.xml.hindi4));
                        break;
                    case -108:
                        shiftActive = true;
                        keyboardView.setKeyboard(new Keyboard(activity, guj ? R.xml.gujarati2 : R.xml.hindi2));
                        break;
                    case -107:
                    case -106:
                        // Cycles through the english keyboard pages
                        if (keyboardMode == 1) {
                            keyboardMode = 2;
                            keyboardView.setKeyboard(new Keyboard(activity, guj ? R.xml.english2 : R.xml.english_hindi2));
                        } else if (keyboardMode == 2) {
                            keyboardMode = 0;
                            keyboardView.setKeyboard(new Keyboard(activity, guj ? R.xml.english1 : R.xml.english_hindi1));
                        } else {
                            keyboardMode = 1;
                            keyboardView.setKeyboard(new Keyboard(activity, guj ? R.xml.english2 : R.xml.english_hindi2));
                        }
                        break;
                    case -105:
                    // For both languages, -102 and -105 load english3 and -104 loads english4.
                    case -102:
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english3));
                        break;
                    case -104:
                        keyboardView.setKeyboard(new Keyboard(activity, R.xml.english4));
                        break;
                    case -103:
                        shiftActive = false;
                        keyboardView.setKeyboard(new Keyboard(activity, guj ? R.xml.english1 : R.xml.english_hindi1));
                        break;
                    default:
                        break;
                }
                return;
            }
            // Reached only after space commits a suggestion or after Enter; every other path
            // returned earlier. The composing word restarts and the hint text comes back.
            composingWord = "";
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

            if (nativeKeyboardActive) {
                languageCode = "gj";
            }
            if (englishKeyboardActive) {
                languageCode = "gj";
            }
            if (englishNumberKeyboardActive) {
                languageCode = "en";
            }
            int start = inputField.getSelectionStart();
            String startText = inputField.getText().toString().substring(0, start);
            String endText = inputField.getText().toString().substring(start);
            if (englishKeyboardActive) {
                currentWord = (String) text;

                composingWord = composingWord + text;
                requestSuggestions();
            }
            inputField.setText(startText + text + endText);
            inputField.setSelection(start + text.length());
        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeUp() {

        }
    }

    /**
     * Reopens a saved card. It reads carddata.json from the card's folder under EditData, restores
     * every CardDetails field and shows the template background listed under CardData/folderName.
     * It then waits for a layout pass to fit the editor and restores the photo and stickers 300 ms
     * later. Every failure path clears currentFileName, shows the load-failed toast and finishes
     * the activity.
     */
    private void loadSavedCard(String folderName) {
        File file;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            file = new File(getFilesDir() + "/EditData/Gujarati/Besnu/" + Preview_Screen.currentFileName
                    + "/carddata.json");
        } else {
            file = new File(getFilesDir() + "/EditData/Hindi/Besnu/" + Preview_Screen.currentFileName
                    + "/carddata.json");
        }
        try {
            FileInputStream inputStream = new FileInputStream(file);
            String str;
            try {
                FileChannel fc = inputStream.getChannel();
                // The file is mapped and decoded with the platform default charset, which is the
                // same charset FileWriter uses when saveCardData writes it.
                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                str = Charset.defaultCharset().decode(bb).toString();
                inputStream.close();
                try {
                    JSONObject object = new JSONObject(str);
                    // getString also returns numbers as text, so values saved either as JSON
                    // numbers or as strings parse here. A missing key throws and ends in the catch
                    // below.
                    CardDetails.cardPosition = Integer.parseInt(object.getString("card_position"));
                    CardDetails.mainPhoto = BitmapFactory.decodeFile(object.getString("mainimg_photo_path"));
                    Besnu_Templete_Screen.selectedType = Integer.parseInt(object.getString("besnu_selectedoption"));
                    // Example: cardPosition 3 with selectedType 2 gives templateIndex 13; with
                    // selectedType 3 it gives 23.
                    if (Besnu_Templete_Screen.selectedType == 1) {
                        templateIndex = CardDetails.cardPosition;
                    } else if (Besnu_Templete_Screen.selectedType == 2) {
                        templateIndex = CardDetails.cardPosition + 10;
                    } else {
                        templateIndex = CardDetails.cardPosition + 20;
                    }
                    CardDetails.formName = object.getString("FormNameStr");
                    CardDetails.formNamePosition = Integer.parseInt(object.getString("FornamePosition"));
                    CardDetails.relation = object.getString("RelationStr");
                    CardDetails.relationPosition = Integer.parseInt(object.getString("RelationPosition"));
                    CardDetails.mutakName = object.getString("MutakNameStr");
                    CardDetails.swargvasDate = object.getString("SwargvasDateStr");
                    CardDetails.besnuDate = object.getString("Besna_ni_Date");
                    CardDetails.age = object.getString("AgeStr");
                    CardDetails.village = object.getString("VillageStr");
                    CardDetails.besnuStartTime = object.getString("Besnu_start_Time");
                    CardDetails.besnuEndTime = object.getString("Besnu_end_Time");
                    CardDetails.address = object.getString("AddressStr");
                    // This is the only key read with a default, so a file without it still loads,
                    // with an empty start day type.
                    CardDetails.besnuDayType = object.optString("Day_Type_Start", "");
                    CardDetails.dayTypeEnd = object.getString("Day_Type_End");
                    CardDetails.commonStartTime = object.getString("Common_start_Time");
                    CardDetails.commonEndTime = object.getString("Common_end_Time");
                    CardDetails.lakhnar1Name = object.getString("LakhnarName_1_Str");
                    CardDetails.mobile1 = object.getString("Mobile_1_Str");
                    CardDetails.lakhnar2Name = object.getString("LakhnarName_2_Str");
                    CardDetails.mobile2 = object.getString("Mobile_2_Str");
                    CardDetails.lakhnar3Name = object.getString("LakhnarName_3_Str");
                    CardDetails.mobile3 = object.getString("Mobile_3_Str");
                    CardDetails.piyar1Name = object.getString("piyarpaksh_1_Str");
                    CardDetails.piyarMobile1 = object.getString("piyarpaksh_mobile_1_Str");
                    CardDetails.piyar2Name = object.getString("piyarpaksh_2_Str");
                    CardDetails.piyarMobile2 = object.getString("piyarpaksh_mobile_2_Str");
                    CardDetails.piyar3Name = object.getString("piyarpaksh_3_Str");
                    CardDetails.piyarMobile3 = object.getString("piyarpaksh_mobile_3_Str");

                    File root = new File(getFilesDir() + "/CardData/" + folderName);
                    if (root.isDirectory()) {
                        cardFiles = root.listFiles();
                        cardPaths = new ArrayList<>();
                        for (File file1 : cardFiles) {
                            cardPaths.add(file1.getAbsolutePath());
                        }
                        // Sorts by plain string order of absolute paths, so the list index stays
                        // stable between runs; "card10" sorts before "card2".
                        Collections.sort(cardPaths, (s, t1) -> s.compareTo(t1));
                        if (Besnu_Templete_Screen.selectedType == 1) {
                            templateIndex = CardDetails.cardPosition;
                            cardBitmap = BitmapFactory.decodeFile(cardPaths.get(templateIndex));
                        } else if (Besnu_Templete_Screen.selectedType == 2) {
                            cardBitmap = BitmapFactory.decodeFile(cardPaths.get(CardDetails.cardPosition + 20));
                        } else {
                            cardBitmap = BitmapFactory.decodeFile(cardPaths.get(CardDetails.cardPosition + 10));
                        }
                        cardImage.setImageBitmap(cardBitmap);
                        // Measured sizes are zero until the first layout pass, so fitting and
                        // placement wait for this callback.
                        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                            // Applies the saved pixel sizes and margins as stored, with no
                            // rescaling to the current editor size. Errors in the text stickers
                            // abort the load, while errors in the image stickers are absorbed,
                            // leaving the stickers restored up to that point.
                            private void applyCardData(JSONObject cardData) {
                                try {
                                    RelativeLayout.LayoutParams photoParams = (RelativeLayout.LayoutParams) userPhoto.getLayoutParams();
                                    photoParams.height = Integer.parseInt(cardData.getString("mainimg_photo_height"));
                                    photoParams.width = Integer.parseInt(cardData.getString("mainimg_photo_width"));
                                    photoParams.leftMargin = Integer.parseInt(cardData.getString("mainimg_photo_x"));
                                    photoParams.topMargin = Integer.parseInt(cardData.getString("mainimg_photo_y"));
                                    userPhoto.setScaleX(Float.parseFloat(cardData.getString("mainimg_photo_scale_x")));
                                    userPhoto.setScaleY(Float.parseFloat(cardData.getString("mainimg_photo_scale_y")));
                                    userPhoto.setLayoutParams(photoParams);
                                    userBitmap = CardDetails.mainPhoto;
                                    userPhoto.setImageBitmap(userBitmap);
                                    textStickers = new ArrayList<>();
                                    JSONArray textArray = cardData.getJSONArray("text_sticker_data");
                                    if (textArray.length() > 0) {
                                        for (int i = 0; i < textArray.length(); i++) {
                                            JSONObject textData = textArray.getJSONObject(i);
                                            // layoutCardElements adds the quote fifth and
                                            // saveCardData writes stickers in list order, so the
                                            // fifth saved entry holds the quote text.
                                            if (i == 4) {
                                                CardDetails.quote = textData.getString("text_text");
                                            }
                                            addSavedTextSticker(textData.getString("text_text"),
                                                    Integer.parseInt(textData.getString("text_x")),
                                                    Integer.parseInt(textData.getString("text_y")),
                                                    Integer.parseInt(textData.getString("text_width")),
                                                    Integer.parseInt(textData.getString("text_height")), Integer.parseInt(textData.getString("text_getteg")),
                                                    textData.getString("text_color"),
                                                    (int) Float.parseFloat(textData.getString("text_rotation")));
                                        }
                                        // Leaves every restored text sticker with its handles
                                        // hidden.
                                        deselectTextStickers();
                                    }
                                } catch (Exception e) {
                                    Preview_Screen.currentFileName = "";
                                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                                        Toast.makeText(Besnu_Editing_Screen.this, getResources().getString(R.string.g_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(Besnu_Editing_Screen.this, getResources().getString(R.string.h_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                                    }
                                    finish();
                                    return;
                                }
                                try {
                                    JSONArray imageArray = cardData.getJSONArray("image_sticker_data");
                                    if (imageArray.length() > 0) {
                                        for (int i = 0; i < imageArray.length(); i++) {
                                            JSONObject imageData = imageArray.getJSONObject(i);
                                            Bitmap bitmap = BitmapFactory.decodeFile(imageData.getString("image_path"));
                                            // Each image sticker is created with the same listener
                                            // as stickers picked from the list, so selecting and
                                            // deleting behave the same after a reload.
                                            currentSticker = new StickerView(Besnu_Editing_Screen.this, createStickerListener());
                                            currentSticker.setImageBitmap(bitmap);
                                            if (selectedSticker != null) {
                                                deselectTextStickers();
                                            }
                                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) currentSticker.getLayoutParams();
                                            params.width = Integer.parseInt(imageData.getString("image_width"));
                                            params.height = Integer.parseInt(imageData.getString("image_height"));
                                            params.leftMargin = (int) Float.parseFloat(imageData.getString("image_x"));
                                            params.topMargin = (int) Float.parseFloat(imageData.getString("image_y"));
                                            currentSticker.setLayoutParams(params);
                                            currentSticker.setRotation(Float.parseFloat(imageData.getString("image_rotation")));
                                            editorLayout.addView(currentSticker);
                                            currentSticker.bringToFront();
                                            currentSticker.showControls();
                                        }
                                        deselectAllStickers();
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onGlobalLayout() {
                                try {
                                    // The listener is removed first so the callback runs once;
                                    // later layout passes caused by resizing the editor do not
                                    // repeat the fit.
                                    editorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    editorWidth = editorLayout.getMeasuredWidth();
                                    editorHeight = editorLayout.getMeasuredHeight();
                                    // Fits the 720 by 1000 reference frame into the measured
                                    // editor. The returned "w" and "h" become the editor size and
                                    // the base for every scaled position.
                                    scaledSizes = AppUtils.calculateFitSize(720, 1000, editorWidth, editorHeight);
                                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) editorLayout.getLayoutParams();
                                    params1.height = scaledSizes.get("h");
                                    params1.width = scaledSizes.get("w");
                                    editorLayout.setLayoutParams(params1);
                                    // The saved JSON object is captured and applied 300 ms later
                                    // on the main thread, after the new editor size has been set.
                                    new Handler().postDelayed(() -> applyCardData(object), 300);
                                } catch (Exception e) {
                                    Preview_Screen.currentFileName = "";
                                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                                        Toast.makeText(Besnu_Editing_Screen.this, getResources().getString(R.string.g_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(Besnu_Editing_Screen.this, getResources().getString(R.string.h_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                                    }
                                    finish();
                                }
                            }
                        };
                        editorLayout.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                    }
                } catch (Exception e) {
                    Preview_Screen.currentFileName = "";
                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                        Toast.makeText(Besnu_Editing_Screen.this, getResources().getString(R.string.g_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Besnu_Editing_Screen.this, getResources().getString(R.string.h_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                    }

                    finish();
                }
            } catch (Exception e) {
                Preview_Screen.currentFileName = "";
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    Toast.makeText(Besnu_Editing_Screen.this, getResources().getString(R.string.g_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Besnu_Editing_Screen.this, getResources().getString(R.string.h_toast_save_load_failed), Toast.LENGTH_SHORT).show();
                }

                finish();
            }
        } catch (Exception e) {
            Preview_Screen.currentFileName = "";
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                Toast.makeText(Besnu_Editing_Screen.this, getResources().getString(R.string.g_toast_save_load_failed), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(Besnu_Editing_Screen.this, getResources().getString(R.string.h_toast_save_load_failed), Toast.LENGTH_SHORT).show();
            }

            finish();
        }
    }

    /**
     * Shows either the suggestion keys or the hint text, never both.
     */
    public void setSuggestionVisible(boolean visible) {
        if (visible) {
            suggestionScroll.setVisibility(View.VISIBLE);
            suggestionText.setVisibility(View.GONE);

        } else {
            suggestionScroll.setVisibility(View.GONE);
            suggestionText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists the sticker folder in plain path order and binds it to the horizontal list. If the
     * folder is missing, the list gets no adapter.
     */
    private void loadStickerList(String folderName) {
        File dir = new File(getFilesDir() + "/CardData/" + folderName);
        if (dir.isDirectory()) {
            stickerFiles = dir.listFiles();
            stickerPaths = new ArrayList<>();
            for (File file : stickerFiles) {
                stickerPaths.add(file.getAbsolutePath());
            }
            Collections.sort(stickerPaths, (s, t1) -> s.compareTo(t1));
            stickerAdapter = new StickerAdapter(stickerPaths);
            stickerList.setAdapter(stickerAdapter);
        }
    }

    /**
     * Hides all eight keys and all eight divider views, then fills keys from index start onward. A
     * divider is shown before each key after the first; with three suggestions, keys 0 to 2 and
     * dividers 0 and 1 are visible.
     */
    private void fillSuggestionKeys(ArrayList<String> str, int start) {
        TextView keyView;
        int strSize = str.size();
        int cnt;
        for (cnt = 0; cnt < 8; ++cnt) {
            currentKeyView = (TextView) this.findViewById(getResources().getIdentifier("key_" + cnt, "id", packageName));
            this.findViewById(getResources().getIdentifier("imkey_" + cnt, "id", packageName)).setVisibility(View.GONE);
            currentKeyView.setVisibility(View.GONE);
        }

        cnt = 0;
        while (cnt < 8 && (cnt + start < strSize)) {
            keyView = (TextView) this.findViewById(getResources().getIdentifier("key_" + cnt, "id", packageName));
            keyView.setText(str.get(cnt + start));
            keyView.setVisibility(View.VISIBLE);
            if (cnt > 0) {
                this.findViewById(getResources().getIdentifier("imkey_" + (cnt - 1), "id", packageName)).setVisibility(View.VISIBLE);
            }

            ++cnt;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> text;
        if (resultCode == RESULT_OK && requestCode == 102) {
            int cursorpos;
            text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            cursorpos = activeEditText.getSelectionStart();
            speechResult = "";
            speechPrefix = activeEditText.getText().toString()
                    .substring(0, cursorpos);
            speechSuffix = activeEditText.getText().toString()
                    .substring(cursorpos);
            speechResult = text.get(0);
            activeEditText.setText(speechPrefix + speechResult + speechSuffix);
            String z;
            // Both branches give prefix plus result, since an empty prefix adds nothing.
            if (speechPrefix.equals("")) {
                z = speechResult;
            } else {
                z = speechPrefix + speechResult;
            }

            activeEditText.setSelection(z.length());
            if (activeEditText.getText().length() > 0) {
                activeEditText.append(" ");
            }
        }
    }

    @Override
    public void onBackPressed() {
        String msg, yes, no;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
            msg = getResources().getString(R.string.g_do_you_want_to_back_without_save_card);
            yes = getResources().getString(R.string.g_yes);
            no = getResources().getString(R.string.g_no);
        } else {
            msg = getResources().getString(R.string.h_do_you_want_to_back_without_save_card);
            yes = getResources().getString(R.string.h_yes);
            no = getResources().getString(R.string.h_no);
        }

        if (addTextLayout.getVisibility() == View.VISIBLE) {
            addTextLayout.setVisibility(View.GONE);
            keyboardLayout.setVisibility(View.GONE);
            editingTextIndex = -1;
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(msg)
                    .setNegativeButton(no, null)
                    .setPositiveButton(yes, (arg0, arg1) -> exitAfterAd(arg0, arg1)).show();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bes_Back:
                onBackPressed();
                break;

            case R.id.bed_changeTemplet:
                Besnu_Editing_Screen.launchingEditor = true;
                Intent i = new Intent(Besnu_Editing_Screen.this, Besnu_Templete_Screen.class);
                activityLauncher.launch(i, result -> onTemplateResult(result));
                break;

            case R.id.bed_changeDetailBtn:
                Besnu_Editing_Screen.launchingEditor = true;
                i = new Intent(Besnu_Editing_Screen.this, Besnu_Detail_Screen.class);
                activityLauncher.launch(i, result -> onDetailResult(result));
                break;

            case R.id.bed_done:
                // The save runs as a task posted 100 ms after the tap.
                new Handler().postDelayed(() -> saveCard(), 100);
                break;

            case R.id.bed_qoutesBtn:
                // Passes the quote sticker's current text to Quotes_Screen through its static
                // field. On RESULT_OK, onQuotesResult writes CardDetails.quote back to that
                // sticker.
                for (int j = 0; j < textStickers.size(); j++) {
                    if (textStickers.get(j).getDetailIndex() == 4) {
                        Quotes_Screen.selectedQuote = textStickers.get(j).getstring();
                    }
                }
                i = new Intent(Besnu_Editing_Screen.this, Quotes_Screen.class);
                activityLauncher.launch(i, result -> onQuotesResult(result));
                break;

            case R.id.bed_addstickerBtn:
                stickerLayout.setVisibility(View.VISIBLE);
                textEditLayout.setVisibility(View.GONE);
                break;

            // A tap on the editor background hides all sticker handles and both bottom panels.
            case R.id.flEditor:
                deselectTextStickers();
                deselectAllStickers();
                stickerLayout.setVisibility(View.GONE);
                textEditLayout.setVisibility(View.GONE);
                break;

            case R.id.bed_close_texteditlay:
                textEditLayout.setVisibility(View.GONE);
                break;

            case R.id.bed_close_stickerlay:
                stickerLayout.setVisibility(View.GONE);
                break;

            case R.id.cancel_txt_btn:
                String msg, yes, no;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    msg = getResources().getString(R.string.g_do_you_want_to_back_without_save_text);
                    yes = getResources().getString(R.string.g_yes);
                    no = getResources().getString(R.string.g_no);
                } else {
                    msg = getResources().getString(R.string.h_do_you_want_to_back_without_save_text);
                    yes = getResources().getString(R.string.h_yes);
                    no = getResources().getString(R.string.h_no);
                }
                new AlertDialog.Builder(this)
                        .setMessage(msg)
                        .setPositiveButton(yes, (arg0, arg1) -> discardTextEdit(arg0, arg1))
                        .setNegativeButton(no, null)
                        .show();
                break;

            case R.id.done_txt_btn:
                // Closes the editor panel and resets the keyboard to native mode. It then copies
                // the typed text to every text sticker whose detail index equals editingTextIndex.
                muteAudio();
                suggestionStrip.setVisibility(View.GONE);
                shiftActive = false;
                languageToggleButton.setBackgroundResource(R.drawable.keyboard_selection_back);
                englishToggleButton.setBackgroundColor(Color.parseColor("#161643"));
                voiceButton.setBackgroundColor(Color.parseColor("#161643"));
                nativeKeyboardActive = true;
                englishKeyboardActive = false;
                englishNumberKeyboardActive = false;
                addTextLayout.setVisibility(View.GONE);
                keyboardLayout.setVisibility(View.GONE);
                hideSoftKeyboard();
                for (int j = 0; j < textStickers.size(); j++) {
                    if (textStickers.get(j).getDetailIndex() == editingTextIndex) {
                        textStickers.get(j).setstring(textInput.getText().toString());
                    }
                }
                break;

            // Switching back to the native layout also clears the composing word, so no stale
            // English lookup remains.
            case R.id.langauge_keyboard:
                suggestionStrip.setVisibility(View.GONE);

                composingWord = "";
                setSuggestionVisible(false);

                shiftActive = false;

                languageToggleButton.setBackgroundResource(R.drawable.keyboard_selection_back);
                englishToggleButton.setBackgroundColor(Color.parseColor("#161643"));
                voiceButton.setBackgroundColor(Color.parseColor("#161643"));

                nativeKeyboardActive = true;
                englishKeyboardActive = false;
                englishNumberKeyboardActive = false;

                showKeyboard(activeEditText);

                break;

            // The recognizer waits for 20000 ms of silence before it treats input as complete. If
            // no recognizer activity exists, the exception is absorbed and nothing happens.
            case R.id.main_voice_btn:
                Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

                voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                voiceIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 20000L);
                voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechLanguage);
                try {
                    startActivityForResult(voiceIntent, 102);
                } catch (ActivityNotFoundException e) {

                }
                break;

            case R.id.english_language_keyboard:
                suggestionStrip.setVisibility(View.VISIBLE);

                shiftActive = false;

                languageToggleButton.setBackgroundColor(Color.parseColor("#161643"));
                englishToggleButton.setBackgroundResource(R.drawable.keyboard_selection_back);
                voiceButton.setBackgroundColor(Color.parseColor("#161643"));

                nativeKeyboardActive = false;
                englishKeyboardActive = true;
                englishNumberKeyboardActive = false;
                // A space is appended first when the field already has text, so the first English
                // word starts apart from the existing text. The hint then reflects whether the
                // network is up.
                if (activeEditText.getText().length() > 0) {
                    activeEditText.append(" ");
                }
                showKeyboard(activeEditText);
                if (!isNetworkAvailable()) {
                    suggestionList = new ArrayList<>();
                    suggestionText.setText("Turn on the internet");
                } else {
                    if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                        suggestionText.setText("Example : kem chho = કેમ છો");
                    } else {
                        suggestionText.setText("Example : kese ho = कैसे हो");
                    }
                }
                break;
        }
    }

    /**
     * Applies the same keyboard and panel reset as the done button, without copying the typed text
     * back to any sticker.
     */
    private void discardTextEdit(DialogInterface dialog, int which) {
        muteAudio();
        suggestionStrip.setVisibility(View.GONE);
        shiftActive = false;
        languageToggleButton.setBackgroundResource(R.drawable.keyboard_selection_back);
        englishToggleButton.setBackgroundColor(Color.parseColor("#161643"));
        voiceButton.setBackgroundColor(Color.parseColor("#161643"));
        nativeKeyboardActive = true;
        englishKeyboardActive = false;
        englishNumberKeyboardActive = false;
        addTextLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);
        hideSoftKeyboard();
    }

    /**
     * Mutes the music stream only on the first call; audioMuted then drives the unmute and re-mute
     * in onPause and onResume.
     */
    private void muteAudio() {
        if (!audioMuted) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, true);
            audioMuted = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unmutes while the activity is in the background; onResume mutes again on return.
        if (audioMuted) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioMuted) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    @SuppressLint("WrongConstant")
    public static void hideKeyboardFor(Activity activity) {
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    private void onQuotesResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            for (int j = 0; j < textStickers.size(); j++) {
                if (textStickers.get(j).getDetailIndex() == 4) {
                    textStickers.get(j).setstring(CardDetails.quote);
                }
            }
        } else {
            Log.i("_test", "Result Cancelled");
        }
    }

    /**
     * Only text stickers are removed; image stickers stay on the editor. loadCardImages then
     * refits the editor, and setupCardBackground recomputes templateIndex and builds new text
     * stickers.
     */
    private void onTemplateResult(ActivityResult result) {
        Besnu_Editing_Screen.launchingEditor = false;
        if (result.getResultCode() == RESULT_OK) {
            for (int j = 0; j < textStickers.size(); j++) {
                editorLayout.removeView(textStickers.get(j));
            }
            loadCardImages(AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")
                    ? "Guj_Besnu_Card" : "Hindi_Besnu_Card");
        } else {
            Besnu_Editing_Screen.launchingEditor = false;
        }
    }

    /**
     * templateIndex is recomputed from the new CardDetails, the old text stickers are removed and
     * the layout is rebuilt. Any edits made to those stickers are replaced by text built from the
     * updated details.
     */
    private void onDetailResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            if (Besnu_Templete_Screen.selectedType == 1) {
                templateIndex = CardDetails.cardPosition;
            } else if (Besnu_Templete_Screen.selectedType == 2) {
                templateIndex = CardDetails.cardPosition + 10;
            } else {
                templateIndex = CardDetails.cardPosition + 20;
            }
            for (int i = 0; i < textStickers.size(); i++) {
                editorLayout.removeView(textStickers.get(i));
            }
            Besnu_Editing_Screen.launchingEditor = false;
            loadCardImages(AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")
                    ? "Guj_Besnu_Card" : "Hindi_Besnu_Card");

        } else {
            Besnu_Editing_Screen.launchingEditor = false;
        }
    }

    /**
     * Each of the eight suggestion keys commits its own text through insertSuggestion.
     */
    private void onSuggestion0Click(View v) {
        insertSuggestion(key0View);
    }

    private void onSuggestion1Click(View v) {
        insertSuggestion(key1View);
    }

    private void onSuggestion2Click(View v) {
        insertSuggestion(key2View);
    }

    private void onSuggestion3Click(View v) {
        insertSuggestion(key3View);
    }

    private void onSuggestion4Click(View v) {
        insertSuggestion(key4View);
    }

    private void onSuggestion5Click(View v) {
        insertSuggestion(key5View);
    }

    private void onSuggestion6Click(View v) {
        insertSuggestion(key6View);
    }

    private void onSuggestion7Click(View v) {
        insertSuggestion(key7View);
    }

    /**
     * Click handler for stickers built by addTextElement. The touch listener on the sticker's text
     * calls performClick on ACTION_DOWN before it shows this sticker's handles, so hiding all
     * handles here leaves only the tapped sticker's handles visible. The slider moves to the
     * stored color position, which is -1 for stickers built by the layout code.
     */
    private void onStickerSelected(TextStickerView sticker, View v) {
        selectedSticker = sticker;
        sticker.bringToFront();
        deselectAllStickers();
        deselectTextStickers();
        stickerLayout.setVisibility(View.GONE);
        textEditLayout.setVisibility(View.GONE);
        int colorIndex = selectedSticker.getColorposition();
        colorSlider.setSelection(colorIndex);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_besnu_editing_screen);

        loadInterstitialAd();
        httpClient = new OkHttpClient();
        // Must be set before any key lookup by name in fillSuggestionKeys or clearKeyLabels.
        packageName = this.getPackageName();
        new AppUtils(this);

        activityLauncher = ResultLauncher.createForIntent(this);

        textStickers = new ArrayList<>();
        backButton = findViewById(R.id.bes_Back);
        cardImage = findViewById(R.id.cardImg);
        editorLayout = findViewById(R.id.flEditor);
        changeTemplateButton = (ImageView) findViewById(R.id.bed_changeTemplet);
        quotesButton = (ImageView) findViewById(R.id.bed_qoutesBtn);
        changeDetailButton = (ImageView) findViewById(R.id.bed_changeDetailBtn);
        doneButton = (ImageView) findViewById(R.id.bed_done);
        addStickerButton = (ImageView) findViewById(R.id.bed_addstickerBtn);
        stickerLayout = (RelativeLayout) findViewById(R.id.bed_stickerLay);
        closeStickerLayButton = (ImageView) findViewById(R.id.bed_close_stickerlay);
        closeTextEditButton = findViewById(R.id.bed_close_texteditlay);
        textEditLayout = (RelativeLayout) findViewById(R.id.bed_textEditLay);
        colorSlider = findViewById(R.id.bed_colorSlider);
        // Color.parseColor throws on a malformed entry, which would end onCreate.
        String[] textClrs = getResources().getStringArray(R.array.fontcolor);
        textColors = new int[textClrs.length];
        for (int i = 0; i < textClrs.length; i++) {
            textColors[i] = Color.parseColor(textClrs[i]);
        }
        colorSlider.setColors(textColors);
        colorSlider.setListener(colorListener);
        userPhoto = findViewById(R.id.edit_user_photo);
        userPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addTextLayout = findViewById(R.id.addtext_layout);
        cancelTextButton = findViewById(R.id.cancel_txt_btn);
        textInput = findViewById(R.id.addtext_d_txt);
        // Keeps the system keyboard from opening on focus, so text is entered only through the
        // custom keyboard view.
        textInput.setShowSoftInputOnFocus(false);
        textInput.setOnTouchListener(this);
        doneTextButton = findViewById(R.id.done_txt_btn);

        backButton.setOnClickListener(this);
        cancelTextButton.setOnClickListener(this);
        doneTextButton.setOnClickListener(this);
        changeTemplateButton.setOnClickListener(this);
        editorLayout.setOnClickListener(this);
        quotesButton.setOnClickListener(this);
        changeDetailButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        addStickerButton.setOnClickListener(this);
        closeStickerLayButton.setOnClickListener(this);
        closeTextEditButton.setOnClickListener(this);

        stickerList = (RecyclerView) findViewById(R.id.bed_sticker_list);
        stickerList.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        stickerList.setLayoutManager(mLayoutManager);

        keyboardLayout = (RelativeLayout) findViewById(R.id.keyboardView_layout);
        keyboardView = findViewById(R.id.keyboardView);

        // Locale tag passed to the speech recognizer.
        speechLanguage = AppUtils.getSelectedLanguage().equalsIgnoreCase("guj") ? "gu-IN" : "hi-IN";
        suggestionText = (TextView) findViewById(R.id.suggestiontext);
        suggestionScroll = (HorizontalScrollView) findViewById(R.id.suggestion_strip_hor);
        charPressedIndicator = (ImageView) findViewById(R.id.imchar_pressed);

        languageToggleButton = (TextView) findViewById(R.id.langauge_keyboard);
        suggestionStrip = (RelativeLayout) findViewById(R.id.suggestion_strip);
        voiceButton = (ImageView) findViewById(R.id.main_voice_btn);
        englishToggleButton = (TextView) findViewById(R.id.english_language_keyboard);
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            languageToggleButton.setText("GUJ");
            englishToggleButton.setText("ENG -> GUJ");
        } else {
            languageToggleButton.setText("HIN");
            englishToggleButton.setText("ENG -> HIN");
        }
        languageToggleButton.setOnClickListener(this);
        englishToggleButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);

        // The native layout is the default mode each time the activity is created.
        nativeKeyboardActive = true;
        englishKeyboardActive = false;
        englishNumberKeyboardActive = false;
        key0View = (TextView) findViewById(R.id.key_0);
        key1View = (TextView) findViewById(R.id.key_1);
        key2View = (TextView) findViewById(R.id.key_2);
        key3View = (TextView) findViewById(R.id.key_3);
        key4View = (TextView) findViewById(R.id.key_4);
        key5View = (TextView) findViewById(R.id.key_5);
        key6View = (TextView) findViewById(R.id.key_6);
        key7View = (TextView) findViewById(R.id.key_7);

        key0View.setOnClickListener(this::onSuggestion0Click);
        key1View.setOnClickListener(this::onSuggestion1Click);
        key2View.setOnClickListener(this::onSuggestion2Click);
        key3View.setOnClickListener(this::onSuggestion3Click);
        key4View.setOnClickListener(this::onSuggestion4Click);
        key5View.setOnClickListener(this::onSuggestion5Click);
        key6View.setOnClickListener(this::onSuggestion6Click);
        key7View.setOnClickListener(this::onSuggestion7Click);

        // A non-empty currentFileName names a saved card folder to reopen. Otherwise the layout is
        // built from the current CardDetails.
        if (Preview_Screen.currentFileName.length() > 0) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                loadSavedCard("Guj_Besnu_Card");
            } else {
                loadSavedCard("Hindi_Besnu_Card");
            }
        } else {
            // Step Into Editor Screen Normally When Card is Selected
            if (Besnu_Templete_Screen.selectedType == 1) {
                templateIndex = CardDetails.cardPosition;
            } else if (Besnu_Templete_Screen.selectedType == 2) {
                templateIndex = CardDetails.cardPosition + 10;
            } else {
                templateIndex = CardDetails.cardPosition + 20;
            }
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                loadCardImages("Guj_Besnu_Card");
            } else {
                loadCardImages("Hindi_Besnu_Card");
            }
        }
        loadStickerList("Sticker");
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view == textInput) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                activeEditText = textInput;
                hideSoftKeyboard();
                activeEditText.requestFocus();
                Layout layout = ((EditText) view).getLayout();
                float x = event.getX() + activeEditText.getScrollX();
                touchOffset = layout.getOffsetForHorizontal(
                        layout.getLineForVertical((int) (event.getY() + activeEditText.getScrollY())), x);
            }
            return false;
        }
        hideSoftKeyboard();
        return false;
    }

    /**
     * Shows the files of the sticker folder as thumbnails through Glide. A tap decodes the full
     * file and adds it to the editor as a new image sticker.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
        private final ArrayList stickerPaths;

        public StickerAdapter(ArrayList<String> stickerPaths) {
            this.stickerPaths = stickerPaths;
        }

        private void onStickerClick(int index, View view) {
            Bitmap bmp = BitmapFactory.decodeFile(stickerPaths.get(index).toString());
            deselectAllStickers();
            addStickerFromBitmap(bmp);
        }

        @Override
        public int getItemCount() {
            return stickerPaths.size();
        }

        @Override
        public void onBindViewHolder(StickerViewHolder holder, int i) {
            Glide.with(Besnu_Editing_Screen.this).load(stickerPaths.get(i)).into(holder.stickerImage);
            // The click is bound to the position passed in, so the adapter relies on the path list
            // staying unchanged while it is shown.
            holder.stickerContainer.setOnClickListener(v -> onStickerClick(i, v));
        }

        @Override
        public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frame, viewGroup, false);
            return new StickerViewHolder(itemView);
        }

        public class StickerViewHolder extends RecyclerView.ViewHolder {
            ImageView stickerImage;
            LinearLayout stickerContainer;

            public StickerViewHolder(View itemView) {
                super(itemView);
                stickerImage = (ImageView) itemView.findViewById(R.id.displaysticker);
                stickerContainer = (LinearLayout) itemView.findViewById(R.id.llMain);
            }
        }
    }

    /**
     * New stickers get the shared listener. Text sticker handles are hidden only if a text sticker
     * has been selected at some point, and the new sticker goes on top with its handles shown.
     */
    private void addStickerFromBitmap(Bitmap bitmap) {
        currentSticker = new StickerView(Besnu_Editing_Screen.this, createStickerListener());
        currentSticker.setImageBitmap(bitmap);
        if (selectedSticker != null) {
            deselectTextStickers();
        }
        editorLayout.addView(currentSticker);
        currentSticker.bringToFront();
        currentSticker.showControls();
    }

    /**
     * Blanks all eight key labels with a space and hides dividers 0 to 6; fillSuggestionKeys hides
     * divider 7 as well.
     */
    private void clearKeyLabels() {
        for (int i = 0; i < 8; ++i) {
            ((TextView) this.findViewById(this.getResources().getIdentifier("key_" + i, "id", packageName))).setText(" ");
            if (i < 7) {
                this.findViewById(this.getResources().getIdentifier("imkey_" + i, "id", packageName)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lists and sorts the template backgrounds and shows the chosen one. After the next layout
     * pass it fits the editor, starts a new empty text sticker list and hands over to
     * setupCardBackground.
     */
    private void loadCardImages(String folderName) {
        File dir = new File(getFilesDir() + "/CardData/" + folderName);
        if (dir.isDirectory()) {
            cardFiles = dir.listFiles();
            cardPaths = new ArrayList<>();
            for (File file : cardFiles) {
                cardPaths.add(file.getAbsolutePath());
            }
            Collections.sort(cardPaths, (s, t1) -> s.compareTo(t1));
            if (Besnu_Templete_Screen.selectedType == 1) {
                templateIndex = CardDetails.cardPosition;
                cardBitmap = BitmapFactory.decodeFile(cardPaths.get(templateIndex));
            } else if (Besnu_Templete_Screen.selectedType == 2) {
                cardBitmap = BitmapFactory.decodeFile(cardPaths.get(CardDetails.cardPosition + 20));
            } else {
                cardBitmap = BitmapFactory.decodeFile(cardPaths.get(CardDetails.cardPosition + 10));
            }
            cardImage.setImageBitmap(cardBitmap);
            editorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    editorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    editorWidth = editorLayout.getMeasuredWidth();
                    editorHeight = editorLayout.getMeasuredHeight();
                    scaledSizes = AppUtils.calculateFitSize(720, 1000, editorWidth, editorHeight);
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) editorLayout.getLayoutParams();
                    params1.height = scaledSizes.get("h");
                    params1.width = scaledSizes.get("w");
                    editorLayout.setLayoutParams(params1);
                    // Only the list is replaced here. The views of old text stickers must already
                    // have been removed from the editor, as onTemplateResult and onDetailResult
                    // do.
                    textStickers = new ArrayList<>();

                    setupCardBackground();
                }
            });

        }
    }

    /**
     * Each image sticker gets its own listener. Selecting one hides the handles of every image
     * sticker; if a text sticker was selected before, it also hides the text stickers' handles and
     * the text panel. It then shows the tapped sticker's handles on top.
     */
    private StickerView.StickerListener createStickerListener() {
        return new StickerView.StickerListener() {
            @Override
            public void onStickerSelected(StickerView sticker) {
                deselectAllStickers();
                if (selectedSticker != null) {
                    deselectTextStickers();
                    textEditLayout.setVisibility(View.GONE);
                }
                currentSticker = sticker;
                sticker.showControls();
                currentSticker.bringToFront();
            }

            @Override
            public void onStickerDeleted(StickerView sticker) {
                editorLayout.removeView(sticker);
                currentSticker = null;
            }
        };
    }

    /**
     * Every child that is not a StickerView, such as the background, the photo or a text sticker,
     * fails the cast and is skipped by the empty catch.
     */
    private void deselectAllStickers() {
        for (int i = 0; i < editorLayout.getChildCount(); i++) {
            try {
                ((StickerView) editorLayout.getChildAt(i)).hideControls();
            } catch (Exception e) {

            }
        }
        currentSticker = null;
    }

    /**
     * Builds one card text element from layout values. An empty string adds nothing to the editor,
     * though selectedSticker already refers to the new sticker by then. The detail index, view id
     * and text tag all take num, and saveCardData stores the tag as the detail index. Color
     * position -1 is stored because the color comes from the template arrays rather than the
     * slider.
     */
    public void addTextElement(String str, int x, int y, int width, int height, int num, String color) {
        final TextStickerView sticker = new TextStickerView(this);
        selectedSticker = sticker;
        sticker.setColorText(Color.WHITE);
        selectedSticker.setId(num);
        selectedSticker.setDetailIndex(num);
        selectedSticker.setnum(num);
        selectedSticker.setstring("Double Tap To Enter Text");
        if (!str.equalsIgnoreCase("")) {
            if (!str.equals("")) {
                selectedSticker.setstring(str);
                selectedSticker.setColorText(Color.BLACK);
                // The template color replaces the black just set. An invalid color string throws
                // from parseColor.
                selectedSticker.setColorText(Color.parseColor(color));
                selectedSticker.setColorposition(-1);
                selectedSticker.setfontstyleposition(0);
            }
            deselectTextStickers();
            editorLayout.addView(selectedSticker);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectedSticker.getLayoutParams();
            params.height = height;
            params.width = width;
            params.leftMargin = x;
            params.topMargin = y;
            selectedSticker.setLayoutParams(params);
            textStickers.add(selectedSticker);
            selectedSticker.setOnClickListener(v -> onStickerSelected(sticker, v));
        }
    }

    /**
     * Rebuilds a sticker exactly as it was saved: text, parsed color, rotation, size and margins,
     * with the same number used as id, detail index and tag.
     */
    public void addSavedTextSticker(String str, int x, int y, int width, int height, int num, String color, int rotation) {
        final TextStickerView sticker = new TextStickerView(this);
        selectedSticker = sticker;
        sticker.setId(num);
        selectedSticker.setDetailIndex(num);
        selectedSticker.setnum(num);
        selectedSticker.setstring(str);
        selectedSticker.setColorText(Color.parseColor(color));
        selectedSticker.setColorposition(-1);
        selectedSticker.setfontstyleposition(0);
        selectedSticker.setRotation(rotation);
        deselectTextStickers();
        editorLayout.addView(selectedSticker);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectedSticker.getLayoutParams();
        params.height = height;
        params.width = width;
        params.leftMargin = x;
        params.topMargin = y;
        selectedSticker.setLayoutParams(params);
        textStickers.add(selectedSticker);
        selectedSticker.setOnClickListener(v -> onTextStickerSelected(sticker, v));
    }

    /**
     * Same selection behaviour as onStickerSelected, bound to stickers restored from a saved card.
     */
    private void onTextStickerSelected(TextStickerView sticker, View v) {
        selectedSticker = sticker;
        sticker.bringToFront();
        deselectAllStickers();
        deselectTextStickers();
        stickerLayout.setVisibility(View.GONE);
        textEditLayout.setVisibility(View.GONE);
        int colorIndex = selectedSticker.getColorposition();
        colorSlider.setSelection(colorIndex);
    }

    /**
     * Static so the slider listener can call it. It acts on whichever sticker selectedSticker
     * refers to when the color changes.
     */
    private static void applyTextColor(int position, int color) {
        selectedSticker.setColorText(color);
        selectedSticker.setColorposition(position);
    }

    /**
     * Re-derives templateIndex from selectedType and cardPosition, shows the background, and runs
     * layoutCardElements 250 ms later on the main thread. A missing background index, or any other
     * exception here, shows a toast and finishes.
     */
    public void setupCardBackground() {
        try {
            if (Besnu_Templete_Screen.selectedType == 1) {
                templateIndex = CardDetails.cardPosition;
                cardBitmap = BitmapFactory.decodeFile(cardPaths.get(templateIndex));
            } else if (Besnu_Templete_Screen.selectedType == 2) {
                templateIndex = CardDetails.cardPosition + 10;
                cardBitmap = BitmapFactory.decodeFile(cardPaths.get(CardDetails.cardPosition + 20));
            } else {
                templateIndex = CardDetails.cardPosition + 20;
                cardBitmap = BitmapFactory.decodeFile(cardPaths.get(CardDetails.cardPosition + 10));
            }
            cardImage.setImageBitmap(cardBitmap);
            new Handler().postDelayed(() -> layoutCardElements(), 250);
        } catch (Exception e) {
            Toast.makeText(Besnu_Editing_Screen.this, "Something went wrong, Try again", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Creates the card's photo frame and text elements for templateIndex. Each rectangle comes
     * from the language's layout table in 720 by 1000 units and is scaled to the fitted editor;
     * multiplying before dividing truncates only once. Example: w_userBmp 300 with a fitted width
     * of 540 gives 300 * 540 / 720 = 225 px. Detail indices 0 to 4 are attempted for every card
     * (an empty string adds nothing), 6 is added unless selectedType is 2, 7 to 9 are added per
     * non-empty contact name, and 10 to 12 only for selectedType 3.
     */
    private void layoutCardElements() {

        HashMap<String, Integer> elemLayout;
        int elemWidth, elemHeight, xPos, yPos;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            elemLayout = CardLayouts.getLayout(templateIndex);
        } else {
            elemLayout = LayoutTemplates.getLayout(templateIndex);
        }
        elemWidth = elemLayout.get("w_userBmp") * scaledSizes.get("w") / 720;
        elemHeight = elemLayout.get("h_userBmp") * scaledSizes.get("h") / 1000;
        xPos = elemLayout.get("x_userBmp") * scaledSizes.get("w") / 720;
        yPos = elemLayout.get("y_userBmp") * scaledSizes.get("h") / 1000;
        RelativeLayout.LayoutParams params;
        params = (RelativeLayout.LayoutParams) userPhoto.getLayoutParams();
        params.height = elemHeight;
        params.width = elemWidth;
        params.leftMargin = xPos;
        params.topMargin = yPos;
        userPhoto.setLayoutParams(params);

        userBitmap = CardDetails.mainPhoto;
        // The photo scale is the smaller of the two bitmap-to-frame ratios. Values under 1 get 1
        // added and anything from 2 up is clamped to 2, so the result lies between 1 and 2.
        // Example: a 150 by 300 photo in a 300 by 400 frame gives min(0.5, 0.75) + 1 = 1.5; a 1200
        // by 900 photo gives min(4, 2.25), clamped to 2.
        float scaleX = (float) userBitmap.getWidth() / elemWidth;
        float scaleY = (float) userBitmap.getHeight() / elemHeight;
        float targetScale = Math.min(scaleX, scaleY);
        if (targetScale < 1f) {
            targetScale += 1f;
        }
        if (targetScale >= 2f) {
            targetScale = 2f;
        }
        userPhoto.setScaleX(targetScale);
        userPhoto.setScaleY(targetScale);
        userPhoto.setImageBitmap(userBitmap);

        elemWidth = elemLayout.get("w_formname") * scaledSizes.get("w") / 720;
        elemHeight = elemLayout.get("h_formname") * scaledSizes.get("h") / 1000;
        xPos = elemLayout.get("x_formname") * scaledSizes.get("w") / 720;
        yPos = elemLayout.get("y_formname") * scaledSizes.get("h") / 1000;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            formNameColors = getResources().getStringArray(R.array.g_besnu_formnameColor);
        } else {
            formNameColors = getResources().getStringArray(R.array.h_besnu_formnameColor);
        }
        addTextElement(CardDetails.formName, xPos, yPos, elemWidth, elemHeight,
                0, formNameColors[templateIndex]);

        elemWidth = elemLayout.get("w_mrutakname") * scaledSizes.get("w") / 720;
        elemHeight = elemLayout.get("h_mrutakname") * scaledSizes.get("h") / 1000;
        xPos = elemLayout.get("x_mrutakname") * scaledSizes.get("w") / 720;
        yPos = elemLayout.get("y_mrutakname") * scaledSizes.get("h") / 1000;
        String prefix;
        // Detail 1 is the name with a fixed prefix in the selected script, so it is never empty
        // and is always added.
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            mrutakNameColors = getResources().getStringArray(R.array.g_besnu_mrutakname);
            prefix = "સ્વ. ";
        } else {
            mrutakNameColors = getResources().getStringArray(R.array.h_besnu_mrutakname);
            prefix = "स्व. ";
        }
        addTextElement(prefix + CardDetails.mutakName, xPos, yPos, elemWidth, elemHeight,
                1, mrutakNameColors[templateIndex]);

        elemWidth = elemLayout.get("w_swargvasdate") * scaledSizes.get("w") / 720;
        elemHeight = elemLayout.get("h_swargvasdate") * scaledSizes.get("h") / 1000;
        xPos = elemLayout.get("x_swargvasdate") * scaledSizes.get("w") / 720;
        yPos = elemLayout.get("y_swargvasdate") * scaledSizes.get("h") / 1000;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            swargvasColors = getResources().getStringArray(R.array.g_besnu_swargvassagevillageColor);
        } else {
            swargvasColors = getResources().getStringArray(R.array.h_besnu_swargvassagevillageColor);
        }
        // Detail 2 joins the date written in the script's digits, its weekday, the age and the
        // village into one text.
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            addTextElement("તા. " + AppUtils.toGujaratiDigits(CardDetails.swargvasDate) + ", "
                    + AppUtils.getLocalizedWeekday(CardDetails.swargvasDate) + " (ઉ.વર્ષ " + AppUtils.toGujaratiDigits(CardDetails.age) + ") (ગામ : " + CardDetails.village + ")", xPos, yPos, elemWidth,
                    elemHeight, 2, swargvasColors[templateIndex]);
        } else {
            addTextElement("दिनांक. " + AppUtils.toDevanagariDigits(CardDetails.swargvasDate) + ", " + AppUtils.getLocalizedWeekday(CardDetails.swargvasDate) + " (उम्र " + AppUtils.toDevanagariDigits(CardDetails.age) + ") (गाँव : " + CardDetails.village + ")", xPos, yPos, elemWidth,
                    elemHeight, 2, swargvasColors[templateIndex]);
        }

        elemWidth = elemLayout.get("w_AvasanNameDetail") * scaledSizes.get("w") / 720;
        elemHeight = elemLayout.get("h_AvasanNameDetail") * scaledSizes.get("h") / 1000;
        xPos = elemLayout.get("x_AvasanNameDetail") * scaledSizes.get("w") / 720;
        yPos = elemLayout.get("y_AvasanNameDetail") * scaledSizes.get("h") / 1000;

        String finalTexts;
        // The sentence comes in four forms per language, chosen by whether selectedType is 2 and
        // whether the start and end day types match, ignoring case. When they match, the end day
        // type is left out before the end time. The Hindi forms also include the first date with
        // its weekday.
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            avasanNameColors = getResources().getStringArray(R.array.g_besnu_AvasanNameDetailColor);
            if (Besnu_Templete_Screen.selectedType == 2) { // Telephonic Besnu
                if (CardDetails.besnuDayType.equalsIgnoreCase(CardDetails.dayTypeEnd)) {
                    finalTexts = "દિલગીરી સાથે જણાવાનુ છે કે અમારા " + CardDetails.relation + " સ્વ. " + CardDetails.mutakName
                            + " સ્વર્ગવાસ પામેલ છે. વતૅમાન પરિસ્થિતિને ધ્યાનમાં રાખીને સદ્દગતનું ટેલીફોનિક બેસણું તા. " +
                            AppUtils.toGujaratiDigits(CardDetails.besnuDate) + ", " +
                            AppUtils.getLocalizedWeekday(CardDetails.besnuDate) + " " +
                            CardDetails.besnuDayType + " " + AppUtils.toGujaratiDigits(CardDetails.besnuStartTime) +
                            " થી " + AppUtils.toGujaratiDigits(CardDetails.besnuEndTime) + " દરમ્યાન રાખેલ છે.";
                } else {
                    finalTexts = "દિલગીરી સાથે જણાવાનુ છે કે અમારા " + CardDetails.relation + " સ્વ. " + CardDetails.mutakName
                            + " સ્વર્ગવાસ પામેલ છે. વતૅમાન પરિસ્થિતિને ધ્યાનમાં રાખીને સદ્દગતનું ટેલીફોનિક બેસણું તા. " +
                            AppUtils.toGujaratiDigits(CardDetails.besnuDate) + ", " +
                            AppUtils.getLocalizedWeekday(CardDetails.besnuDate) + " " +
                            CardDetails.besnuDayType + " " + AppUtils.toGujaratiDigits(CardDetails.besnuStartTime) +
                            " થી " + CardDetails.dayTypeEnd + " " + AppUtils.toGujaratiDigits(CardDetails.besnuEndTime) + " દરમ્યાન રાખેલ છે.";
                }
            } else {
                if (CardDetails.besnuDayType.equalsIgnoreCase(CardDetails.dayTypeEnd)) {
                    finalTexts = "દિલગીરી સાથે જણાવાનુ છે કે અમારા " + CardDetails.relation + " સ્વ. " + CardDetails.mutakName
                            + " સ્વર્ગવાસ પામેલ છે. તેમનું સદ્દગતનું બેસણું  તા. " +
                            AppUtils.toGujaratiDigits(CardDetails.besnuDate) + ", " +
                            AppUtils.getLocalizedWeekday(CardDetails.besnuDate) + " " +
                            CardDetails.besnuDayType + " " + AppUtils.toGujaratiDigits(CardDetails.besnuStartTime) +
                            " થી " + AppUtils.toGujaratiDigits(CardDetails.besnuEndTime) + " નીચેનાં સ્થળે રાખેલ છે.";
                } else {
                    finalTexts = "દિલગીરી સાથે જણાવાનુ છે કે અમારા " + CardDetails.relation + " સ્વ. " + CardDetails.mutakName
                            + " સ્વર્ગવાસ પામેલ છે. તેમનું સદ્દગતનું બેસણું  તા. " +
                            AppUtils.toGujaratiDigits(CardDetails.besnuDate) + ", " +
                            AppUtils.getLocalizedWeekday(CardDetails.besnuDate) + " " +
                            CardDetails.besnuDayType + " " + AppUtils.toGujaratiDigits(CardDetails.besnuStartTime) +
                            " થી " + CardDetails.dayTypeEnd + " " + AppUtils.toGujaratiDigits(CardDetails.besnuEndTime) + " નીચેનાં સ્થળે રાખેલ છે.";
                }
            }
        } else {
            avasanNameColors = getResources().getStringArray(R.array.h_besnu_AvasanNameDetailColor);
            if (Besnu_Templete_Screen.selectedType == 2) { // Telephonic Besnu
                if (CardDetails.besnuDayType.equalsIgnoreCase(CardDetails.dayTypeEnd)) {
                    finalTexts = "अत्यंत दुःख के साथ सुचित कर रहे है, हमारे आत्मीय " + CardDetails.relation + " स्व. " + CardDetails.mutakName
                            + " का स्वॅगवास दिनांक. " + AppUtils.toDevanagariDigits(CardDetails.swargvasDate) + ", " +
                            AppUtils.getLocalizedWeekday(CardDetails.swargvasDate) + " को हुआ है। लेकिन वतॅमान परिस्थितियों के मदेनजर रखते हुये, सदगत का टेलीफोनिक उठावना दिनांक. " +
                            AppUtils.toDevanagariDigits(CardDetails.besnuDate) + ", " +
                            AppUtils.getLocalizedWeekday(CardDetails.besnuDate) + " " +
                            CardDetails.besnuDayType + " को " + AppUtils.toDevanagariDigits(CardDetails.besnuStartTime) + " से " +
                            AppUtils.toDevanagariDigits(CardDetails.besnuEndTime) + " बजे तक रखा गया है।";
                } else {
                    finalTexts = "अत्यंत दुःख के साथ सुचित कर रहे है, हमारे आत्मीय " + CardDetails.relation + " स्व. " + CardDetails.mutakName
                            + " का स्वॅगवास दिनांक. " + AppUtils.toDevanagariDigits(CardDetails.swargvasDate) + ", " +
                            AppUtils.getLocalizedWeekday(CardDetails.swargvasDate) + " को हुआ है। लेकिन वतॅमान परिस्थितियों के मदेनजर रखते हुये, सदगत का टेलीफोनिक उठावना दिनांक. " +
                            AppUtils.toDevanagariDigits(CardDetails.besnuDate) + ", " +
                            AppUtils.getLocalizedWeekday(CardDetails.besnuDate) + " " +
                            CardDetails.besnuDayType + " को " + AppUtils.toDevanagariDigits(CardDetails.besnuStartTime) + " से " +
                            CardDetails.dayTypeEnd + " " +
                            AppUtils.toDevanagariDigits(CardDetails.besnuEndTime) + " बजे तक रखा गया है।";
                }
            } else {
                if (CardDetails.besnuDayType.equalsIgnoreCase(CardDetails.dayTypeEnd)) {
                    finalTexts = "अत्यंत दुःख के साथ सुचित कर रहे है, हमारे आत्मीय " + CardDetails.relation + " स्व. " + CardDetails.mutakName
                            + " का स्वॅगवास दिनांक. " + AppUtils.toDevanagariDigits(CardDetails.swargvasDate) + ", " +
                            AppUtils.getLocalizedWeekday(CardDetails.swargvasDate) + " को हुआ है। जिनका सदगत का उठावना दिनांक. " +
                            AppUtils.toDevanagariDigits(CardDetails.besnuDate) + ", " +
                            AppUtils.getLocalizedWeekday(CardDetails.besnuDate) + " " +
                            CardDetails.besnuDayType + " को " + AppUtils.toDevanagariDigits(CardDetails.besnuStartTime) + " से " +
                            AppUtils.toDevanagariDigits(CardDetails.besnuEndTime) + " बजे तक। निम्नलिखित स्थान पर रखा गया है।";
                } else {
                    finalTexts = "अत्यंत दुःख के साथ सुचित कर रहे है, हमारे आत्मीय " + CardDetails.relation + " स्व. " + CardDetails.mutakName
                            + " का स्वॅगवास दिनांक. " + AppUtils.toDevanagariDigits(CardDetails.swargvasDate) + ", " +
                            AppUtils.getLocalizedWeekday(CardDetails.swargvasDate) + " को हुआ है। जिनका सदगत का उठावना दिनांक. " +
                            AppUtils.toDevanagariDigits(CardDetails.besnuDate) + ", " +
                            AppUtils.getLocalizedWeekday(CardDetails.besnuDate) + " " +
                            CardDetails.besnuDayType + " को " + AppUtils.toDevanagariDigits(CardDetails.besnuStartTime) + " से " +
                            CardDetails.dayTypeEnd + " " +
                            AppUtils.toDevanagariDigits(CardDetails.besnuEndTime) + " बजे तक। निम्नलिखित स्थान पर रखा गया है।";
                }
            }
        }
        addTextElement(finalTexts, xPos, yPos, elemWidth, elemHeight,
                3, avasanNameColors[templateIndex]);

        elemWidth = elemLayout.get("w_QuotesDetail") * scaledSizes.get("w") / 720;
        elemHeight = elemLayout.get("h_QuotesDetail") * scaledSizes.get("h") / 1000;
        xPos = elemLayout.get("x_QuotesDetail") * scaledSizes.get("w") / 720;
        yPos = elemLayout.get("y_QuotesDetail") * scaledSizes.get("h") / 1000;
        if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
            quotesList = getResources().getStringArray(R.array.g_besnu_QuatesList);
            quotesColors = getResources().getStringArray(R.array.g_besnu_QuotesColor);
        } else {
            quotesList = getResources().getStringArray(R.array.h_besnu_QuatesList);
            quotesColors = getResources().getStringArray(R.array.h_besnu_QuotesColor);
        }
        // The template's default quote replaces whatever CardDetails.quote held, so a quote chosen
        // before a rebuild is not kept.
        CardDetails.quote = quotesList[templateIndex];
        addTextElement(quotesList[templateIndex], xPos, yPos, elemWidth, elemHeight,
                4, quotesColors[templateIndex]);

        // Detail 6 is skipped when selectedType is 2.
        if (Besnu_Templete_Screen.selectedType != 2) {
            elemWidth = elemLayout.get("w_Address") * scaledSizes.get("w") / 720;
            elemHeight = elemLayout.get("h_Address") * scaledSizes.get("h") / 1000;
            xPos = elemLayout.get("x_Address") * scaledSizes.get("w") / 720;
            yPos = elemLayout.get("y_Address") * scaledSizes.get("h") / 1000;
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                addressColors = getResources().getStringArray(R.array.g_besnu_AddressColor);
            } else {
                addressColors = getResources().getStringArray(R.array.h_besnu_AddressColor);
            }
            addTextElement(CardDetails.address, xPos, yPos, elemWidth, elemHeight,
                    6, addressColors[templateIndex]);
        }

        if (!CardDetails.lakhnar1Name.equalsIgnoreCase("")) {
            elemWidth = elemLayout.get("w_Lakhanar1") * scaledSizes.get("w") / 720;
            elemHeight = elemLayout.get("h_Lakhanar1") * scaledSizes.get("h") / 1000;
            xPos = elemLayout.get("x_Lakhanar1") * scaledSizes.get("w") / 720;
            yPos = elemLayout.get("y_Lakhanar1") * scaledSizes.get("h") / 1000;
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                lakhanarColors = getResources().getStringArray(R.array.g_besnu_LakhanarColor);
            } else {
                lakhanarColors = getResources().getStringArray(R.array.h_besnu_LakhanarColor);
            }
            // The mobile number stays on the name's line for Hindi template indices 0 to 8, 10 to
            // 19 and 26, and goes after a line break for the others. With no mobile, only the name
            // is shown. Gujarati uses 0 to 8, 10 to 19 and 31 instead of 26.
            if (!AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                if ((templateIndex == 26) || (templateIndex >= 10 && templateIndex <= 19) || (templateIndex >= 0 && templateIndex < 9)) {
                    finalTexts = !CardDetails.mobile1.equalsIgnoreCase("") ? CardDetails.lakhnar1Name + " मो. : " + AppUtils.toDevanagariDigits(CardDetails.mobile1) : CardDetails.lakhnar1Name;
                } else {
                    finalTexts = !CardDetails.mobile1.equalsIgnoreCase("") ? CardDetails.lakhnar1Name + "\n मो. : " + AppUtils.toDevanagariDigits(CardDetails.mobile1) : CardDetails.lakhnar1Name;
                }
            } else {
                if ((templateIndex == 31) || (templateIndex >= 0 && templateIndex < 9) || (templateIndex >= 10 && templateIndex <= 19)) {
                    finalTexts = !CardDetails.mobile1.equalsIgnoreCase("") ? CardDetails.lakhnar1Name + "  મો. : " + AppUtils.toGujaratiDigits(CardDetails.mobile1) : CardDetails.lakhnar1Name;
                } else {
                    finalTexts = !CardDetails.mobile1.equalsIgnoreCase("") ? CardDetails.lakhnar1Name + " \n મો. : " + AppUtils.toGujaratiDigits(CardDetails.mobile1) : CardDetails.lakhnar1Name;
                }
            }
            addTextElement(finalTexts, xPos, yPos, elemWidth, elemHeight,
                    7, lakhanarColors[templateIndex]);
        }

        if (!CardDetails.lakhnar2Name.equalsIgnoreCase("")) {
            elemWidth = elemLayout.get("w_Lakhanar2") * scaledSizes.get("w") / 720;
            elemHeight = elemLayout.get("h_Lakhanar2") * scaledSizes.get("h") / 1000;
            xPos = elemLayout.get("x_Lakhanar2") * scaledSizes.get("w") / 720;
            yPos = elemLayout.get("y_Lakhanar2") * scaledSizes.get("h") / 1000;
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                lakhanarColors = getResources().getStringArray(R.array.g_besnu_LakhanarColor);
            } else {
                lakhanarColors = getResources().getStringArray(R.array.h_besnu_LakhanarColor);
            }
            if (!AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                if ((templateIndex == 26) || (templateIndex >= 10 && templateIndex <= 19) || (templateIndex >= 0 && templateIndex < 9)) {
                    finalTexts = !CardDetails.mobile2.equalsIgnoreCase("") ? CardDetails.lakhnar2Name + " मो. : " + AppUtils.toDevanagariDigits(CardDetails.mobile2) : CardDetails.lakhnar2Name;
                } else {
                    finalTexts = !CardDetails.mobile2.equalsIgnoreCase("") ? CardDetails.lakhnar2Name + "\n मो. : " + AppUtils.toDevanagariDigits(CardDetails.mobile2) : CardDetails.lakhnar2Name;
                }
            } else {
                if ((templateIndex == 31) || (templateIndex >= 0 && templateIndex < 9) || (templateIndex >= 10 && templateIndex <= 19)) {
                    finalTexts = !CardDetails.mobile2.equalsIgnoreCase("") ? CardDetails.lakhnar2Name + "  મો. : " + AppUtils.toGujaratiDigits(CardDetails.mobile2) : CardDetails.lakhnar2Name;
                } else {
                    finalTexts = !CardDetails.mobile2.equalsIgnoreCase("") ? CardDetails.lakhnar2Name + "  \nમો. : " + AppUtils.toGujaratiDigits(CardDetails.mobile2) : CardDetails.lakhnar2Name;
                }
            }
            addTextElement(finalTexts, xPos, yPos, elemWidth, elemHeight,
                    8, lakhanarColors[templateIndex]);
        }

        if (!CardDetails.lakhnar3Name.equalsIgnoreCase("")) {
            elemWidth = elemLayout.get("w_Lakhanar3") * scaledSizes.get("w") / 720;
            elemHeight = elemLayout.get("h_Lakhanar3") * scaledSizes.get("h") / 1000;
            xPos = elemLayout.get("x_Lakhanar3") * scaledSizes.get("w") / 720;
            yPos = elemLayout.get("y_Lakhanar3") * scaledSizes.get("h") / 1000;
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                lakhanarColors = getResources().getStringArray(R.array.g_besnu_LakhanarColor);
            } else {
                lakhanarColors = getResources().getStringArray(R.array.h_besnu_LakhanarColor);
            }
            if (!AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                if ((templateIndex == 26) || (templateIndex >= 10 && templateIndex <= 19) || (templateIndex >= 0 && templateIndex < 9)) {
                    finalTexts = !CardDetails.mobile3.equalsIgnoreCase("") ? CardDetails.lakhnar3Name + " मो. : " + AppUtils.toDevanagariDigits(CardDetails.mobile3) : CardDetails.lakhnar3Name;
                } else {
                    finalTexts = !CardDetails.mobile3.equalsIgnoreCase("") ? CardDetails.lakhnar3Name + "\n मो. : " + AppUtils.toDevanagariDigits(CardDetails.mobile3) : CardDetails.lakhnar3Name;
                }
            } else {
                if ((templateIndex == 31) || (templateIndex >= 0 && templateIndex < 9) || (templateIndex >= 10 && templateIndex <= 19)) {
                    finalTexts = !CardDetails.mobile3.equalsIgnoreCase("") ? CardDetails.lakhnar3Name + "  મો. : " + AppUtils.toGujaratiDigits(CardDetails.mobile3) : CardDetails.lakhnar3Name;
                } else {
                    finalTexts = !CardDetails.mobile3.equalsIgnoreCase("") ? CardDetails.lakhnar3Name + "  \nમો. : " + AppUtils.toGujaratiDigits(CardDetails.mobile3) : CardDetails.lakhnar3Name;
                }
            }
            addTextElement(finalTexts, xPos, yPos, elemWidth, elemHeight,
                    9, lakhanarColors[templateIndex]);
        }

        // Contacts 10 to 12 exist only when selectedType is 3, and their number stays on the
        // name's line only for template index 26.
        if (Besnu_Templete_Screen.selectedType == 3) {
            if (!CardDetails.piyar1Name.equalsIgnoreCase("")) {
                elemWidth = elemLayout.get("w_piyar_Lakhanar1") * scaledSizes.get("w") / 720;
                elemHeight = elemLayout.get("h_piyar_Lakhanar1") * scaledSizes.get("h") / 1000;
                xPos = elemLayout.get("x_piyar_Lakhanar1") * scaledSizes.get("w") / 720;
                yPos = elemLayout.get("y_piyar_Lakhanar1") * scaledSizes.get("h") / 1000;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    lakhanarColors = getResources().getStringArray(R.array.g_besnu_PiyarPaksh_LakhanarColor);
                } else {
                    lakhanarColors = getResources().getStringArray(R.array.h_besnu_PiyarPaksh_LakhanarColor);
                }
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    if (templateIndex == 26) {
                        finalTexts = CardDetails.piyarMobile1.equalsIgnoreCase("") ? CardDetails.piyar1Name : CardDetails.piyar1Name + "  મો. : " + AppUtils.toGujaratiDigits(CardDetails.piyarMobile1);
                    } else {
                        finalTexts = CardDetails.piyarMobile1.equalsIgnoreCase("") ? CardDetails.piyar1Name : CardDetails.piyar1Name + "  \nમો. : " + AppUtils.toGujaratiDigits(CardDetails.piyarMobile1);
                    }
                } else {
                    if (templateIndex == 26) {
                        finalTexts = CardDetails.piyarMobile1.equalsIgnoreCase("") ? CardDetails.piyar1Name : CardDetails.piyar1Name + " मो. : " + AppUtils.toDevanagariDigits(CardDetails.piyarMobile1);
                    } else {
                        finalTexts = CardDetails.piyarMobile1.equalsIgnoreCase("") ? CardDetails.piyar1Name : CardDetails.piyar1Name + " \nमो. : " + AppUtils.toDevanagariDigits(CardDetails.piyarMobile1);
                    }
                }
                addTextElement(finalTexts, xPos, yPos, elemWidth, elemHeight,
                        10, lakhanarColors[templateIndex]);
            }

            if (!CardDetails.piyar2Name.equalsIgnoreCase("")) {
                elemWidth = elemLayout.get("w_piyar_Lakhanar2") * scaledSizes.get("w") / 720;
                elemHeight = elemLayout.get("h_piyar_Lakhanar2") * scaledSizes.get("h") / 1000;
                xPos = elemLayout.get("x_piyar_Lakhanar2") * scaledSizes.get("w") / 720;
                yPos = elemLayout.get("y_piyar_Lakhanar2") * scaledSizes.get("h") / 1000;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    lakhanarColors = getResources().getStringArray(R.array.g_besnu_PiyarPaksh_LakhanarColor);
                } else {
                    lakhanarColors = getResources().getStringArray(R.array.h_besnu_PiyarPaksh_LakhanarColor);
                }
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    if (templateIndex == 26) {
                        finalTexts = CardDetails.piyarMobile2.equalsIgnoreCase("") ? CardDetails.piyar2Name : CardDetails.piyar2Name + "  મો. : " + AppUtils.toGujaratiDigits(CardDetails.piyarMobile2);
                    } else {
                        finalTexts = CardDetails.piyarMobile2.equalsIgnoreCase("") ? CardDetails.piyar2Name : CardDetails.piyar2Name + "  \nમો. : " + AppUtils.toGujaratiDigits(CardDetails.piyarMobile2);
                    }
                } else {
                    if (templateIndex == 26) {
                        finalTexts = CardDetails.piyarMobile2.equalsIgnoreCase("") ? CardDetails.piyar2Name : CardDetails.piyar2Name + " मो. : " + AppUtils.toDevanagariDigits(CardDetails.piyarMobile2);
                    } else {
                        finalTexts = CardDetails.piyarMobile2.equalsIgnoreCase("") ? CardDetails.piyar2Name : CardDetails.piyar2Name + " \nमो. : " + AppUtils.toDevanagariDigits(CardDetails.piyarMobile2);
                    }
                }
                addTextElement(finalTexts, xPos, yPos, elemWidth, elemHeight,
                        11, lakhanarColors[templateIndex]);
            }

            if (!CardDetails.piyar3Name.equalsIgnoreCase("")) {
                elemWidth = elemLayout.get("w_piyar_Lakhanar3") * scaledSizes.get("w") / 720;
                elemHeight = elemLayout.get("h_piyar_Lakhanar3") * scaledSizes.get("h") / 1000;
                xPos = elemLayout.get("x_piyar_Lakhanar3") * scaledSizes.get("w") / 720;
                yPos = elemLayout.get("y_piyar_Lakhanar3") * scaledSizes.get("h") / 1000;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    lakhanarColors = getResources().getStringArray(R.array.g_besnu_PiyarPaksh_LakhanarColor);
                } else {
                    lakhanarColors = getResources().getStringArray(R.array.h_besnu_PiyarPaksh_LakhanarColor);
                }
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    if (templateIndex == 26) {
                        finalTexts = CardDetails.piyarMobile3.equalsIgnoreCase("") ? CardDetails.piyar3Name : CardDetails.piyar3Name + "  મો. : " + AppUtils.toGujaratiDigits(CardDetails.piyarMobile3);
                    } else {
                        finalTexts = CardDetails.piyarMobile3.equalsIgnoreCase("") ? CardDetails.piyar3Name : CardDetails.piyar3Name + "  \nમો. : " + AppUtils.toGujaratiDigits(CardDetails.piyarMobile3);
                    }
                } else {
                    if (templateIndex == 26) {
                        finalTexts = CardDetails.piyarMobile3.equalsIgnoreCase("") ? CardDetails.piyar3Name : CardDetails.piyar3Name + " मो. : " + AppUtils.toDevanagariDigits(CardDetails.piyarMobile3);
                    } else {
                        finalTexts = CardDetails.piyarMobile3.equalsIgnoreCase("") ? CardDetails.piyar3Name : CardDetails.piyar3Name + " \nमो. : " + AppUtils.toDevanagariDigits(CardDetails.piyarMobile3);
                    }
                }
                addTextElement(finalTexts, xPos, yPos, elemWidth, elemHeight,
                        12, lakhanarColors[templateIndex]);
            }
        }
        // Hides the handles on all text stickers once the whole card is built.
        deselectTextStickers();
    }

    /**
     * One movable text element: a ResizeTextView inflated from text_art, with close, edit, rotate
     * and zoom handles and a border. Dragging the text moves the sticker through its margins, the
     * zoom handle resizes it around its centre, and the rotate handle turns it. The close handle
     * opens the text style panel, and the edit handle opens the text input with the custom
     * keyboard.
     */
    public class TextStickerView extends RelativeLayout {

        private final ImageView rotateButton;
        private final ImageView closeButton;
        private final ImageView zoomButton;
        private final ImageView borderView;
        private final ImageView editButton;
        /**
         * Copied from the text view's tag on each touch; the tag is the element's detail index,
         * set through setnum.
         */
        public int tagIndex;
        public int fontStylePosition;
        public int colorPosition;
        int detailIndex;
        private int textColor;
        public ResizeTextView textView;
        public LayoutInflater inflater;
        private final Context context;
        private final RelativeLayout stickerRoot;
        /**
         * Size and margins captured at the start of a zoom gesture.
         */
        private int startWidth;
        private int startHeight;
        private float startLeftMargin;
        private float startTopMargin;
        /**
         * All three gestures reuse these with different meanings. For dragging they hold the
         * finger's offset from the margin origin, for zooming the raw start point, and for
         * rotating the start vector from the centre.
         */
        private int touchDownX;
        private int touchDownY;
        /**
         * Sticker centre in parent coordinates, captured when a rotate gesture starts.
         */
        private int rotationCenterX;
        private int rotationCenterY;
        private float startRotation;
        private RelativeLayout parentLayout;

        private final boolean locked = false;
        private final float lineScale = 1.0f;
        private final int shadowColor = 0;
        private final int lineSpacing = 0;
        private final int shadowDx = 5;
        private final int shadowDy = 5;
        private int outlineWidth = 0, outlineColor = 0, outlineAlpha = 0;

        @SuppressLint("ClickableViewAccessibility")
        public TextStickerView(Context context) {
            super(context);

            textColor = Color.BLACK;
            this.context = context;
            stickerRoot = this;
            touchDownX = 0;
            touchDownY = 0;
            rotationCenterX = 0;
            rotationCenterY = 0;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.text_art, this, true);
            // Default size; callers overwrite it with the element's rectangle.
            setLayoutParams(new RelativeLayout.LayoutParams(320, 160));
            textView = (ResizeTextView) findViewById(R.id.textviewart);
            textView.setText("Double Tap To Enter Text");
            textView.setTextColor(textColor);
            textView.setGravity(Gravity.CENTER);
            textView.setEnableSizeCache(true);
            textView.setTextSize(900.0f);
            closeButton = (ImageView) findViewById(R.id.close);
            rotateButton = (ImageView) findViewById(R.id.rotate);
            zoomButton = (ImageView) findViewById(R.id.zoom);
            borderView = (ImageView) findViewById(R.id.outring);
            editButton = (ImageView) findViewById(R.id.edit_text);

            textView.setOnEditorActionListener((v, actionId, event) -> {
                return false;
            });

            textView.setOnTouchListener(new OnTouchListener() {
                // A double tap on the text clears it when it still shows one of the prompt
                // strings.
                final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {

                        textView.setFocusable(false);
                        textView.setFocusableInTouchMode(false);
                        textView.setClickable(true);
                        textView.setSelected(true);
                        textView.setCursorVisible(false);
                        if (textView.getText().toString().equals("Double Tap To Enter His Name") ||
                                textView.getText().toString().equals("Double Tap To Enter Text") ||
                                textView.getText().toString().equals("Double Tap To Enter Her Name") ||
                                textView.getText().toString().equals("Double Tap To Enter Name")) {
                            textView.setText("");
                        }
                        return false;
                    }
                });

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (locked) {
                        return locked;
                    }
                    int x;
                    int y;
                    RelativeLayout.LayoutParams layoutParams =
                            (RelativeLayout.LayoutParams) stickerRoot.getLayoutParams();
                    // Return If Focus Is On TextView
                    if (textView.isFocused()) return false;

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // performClick runs the sticker's click listener first, and that
                            // listener hides every sticker's handles. This sticker's handles are
                            // shown only afterwards.
                            stickerRoot.performClick();
                            tagIndex = (int) textView.getTag();
                            // Only detail indices 3 and 4, the main sentence and the quote, get
                            // the edit handle.
                            if (tagIndex == 3 || tagIndex == 4) {
                                closeButton.setVisibility(VISIBLE);
                                editButton.setVisibility(VISIBLE);
                            } else {
                                closeButton.setVisibility(VISIBLE);
                                editButton.setVisibility(GONE);
                            }
                            rotateButton.setVisibility(VISIBLE);
                            zoomButton.setVisibility(VISIBLE);
                            borderView.setVisibility(View.VISIBLE);
                            // Stores the finger's offset from the sticker's margins, so during the
                            // move left = rawX - touchDownX keeps the grab point under the finger.
                            x = (int) (event.getRawX() - layoutParams.leftMargin);
                            y = (int) (event.getRawY() - layoutParams.topMargin);
                            touchDownX = x;
                            touchDownY = y;
                            break;

                        case MotionEvent.ACTION_MOVE:
                            x = (int) event.getRawX();
                            y = (int) event.getRawY();
                            parentLayout = (RelativeLayout) getParent();
                            int left = x - touchDownX;
                            int top = y - touchDownY;
                            // At most two thirds of the sticker may leave the parent on the left
                            // or top, and at least a third must stay inside on the right or
                            // bottom. Example: a 300 px wide sticker in a 540 px parent accepts
                            // left margins from -199 to 439; moves outside that range leave the
                            // margin unchanged.
                            int maxLeft = -(stickerRoot.getWidth() * 2 / 3);
                            int minRight = parentLayout
                                    .getWidth()
                                    - (stickerRoot.getWidth() / 3);
                            if (left > maxLeft && left < minRight) {
                                layoutParams.leftMargin = left;
                            }
                            int maxTop = -(stickerRoot.getHeight() * 2 / 3);
                            int minBottom = parentLayout
                                    .getHeight()
                                    - (stickerRoot.getHeight() / 3);
                            if (top > maxTop && top < minBottom) {
                                layoutParams.topMargin = top;
                            }
                            // Large negative right and bottom margins keep RelativeLayout from
                            // narrowing the sticker when its margins push it past the parent's far
                            // edges.
                            layoutParams.rightMargin = -1000;
                            layoutParams.bottomMargin = -1000;
                            stickerRoot.setLayoutParams(layoutParams);
                            break;
                    }
                    stickerRoot.invalidate();
                    // Every event reaches the gesture detector so double taps are recognised, and
                    // the detector's result becomes the listener's result.
                    return gestureDetector.onTouchEvent(event);
                }
            });
            zoomButton.setOnTouchListener((view, event) -> onZoomTouch(view, event));
            rotateButton.setOnTouchListener((view, event) -> onRotateTouch(view, event));
            closeButton.setOnClickListener((view) -> onCloseClicked(view));

            editButton.setOnClickListener((view) -> onEditClicked(view));
        }

        /**
         * Resizes the sticker around its centre. The drag vector is projected onto the sticker's
         * rotated axes: its length times the cosine of the angle relative to the sticker's
         * rotation changes the width, and times the sine changes the height. Each size grows by
         * twice its component while the margin moves back by one component. The method always
         * returns true, so the handle keeps the whole gesture.
         */
        private boolean onZoomTouch(View view, MotionEvent event) {
            if (locked) return locked;
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) stickerRoot.getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = x;
                    touchDownY = y;
                    startWidth = stickerRoot.getWidth();
                    startHeight = stickerRoot.getHeight();

                    int[] location = new int[2];
                    stickerRoot.getLocationOnScreen(location);

                    startLeftMargin = layoutParams.leftMargin;
                    startTopMargin = layoutParams.topMargin;
                    break;

                case MotionEvent.ACTION_MOVE:
                    float rotation = (float) Math.toDegrees(Math.atan2(
                            y - touchDownY,
                            x - touchDownX));
                    if (rotation < 0) {
                        rotation += 360;
                    }
                    int addedXDistance = x - touchDownX;
                    int addedYDistance = y - touchDownY;
                    int ySquared = addedYDistance * addedYDistance;
                    int newDistance = (int) (Math.sqrt((addedXDistance * addedXDistance) + ySquared) *
                            Math.cos(Math.toRadians(rotation - stickerRoot.getRotation())));
                    int newDistance1 = (int) (Math.sqrt((addedXDistance * addedXDistance) + ySquared) *
                            Math.sin(Math.toRadians(rotation - stickerRoot.getRotation())));
                    // Example: at rotation 0, a drag of 30 px to the right gives components 30 and
                    // 0, so the width grows by 60, leftMargin drops by 30 and the height stays. A
                    // size must stay above 150 px, or that axis is left as it was.
                    int newWidth = newDistance * 2 + startWidth;
                    int newHeight = newDistance1 * 2 + startHeight;
                    final int minWidth = 150, minHeight = 150;

                    if (newWidth > minWidth) {
                        layoutParams.width = newWidth;
                        layoutParams.leftMargin = (int) (startLeftMargin - newDistance);
                    }
                    if (newHeight > minHeight) {
                        layoutParams.height = newHeight;
                        layoutParams.topMargin = (int) (startTopMargin - newDistance1);
                    }
                    stickerRoot.setLayoutParams(layoutParams);
                    stickerRoot.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                    // Ending the gesture fires the sticker's long-click handling, if any is
                    // attached.
                    stickerRoot.performLongClick();
                    break;
            }
            stickerRoot.invalidate();
            textView.resizeText();
            textView.invalidate();
            invalidate();
            return true;
        }

        /**
         * Measures angles around the sticker's centre in parent coordinates, with y flipped so
         * that up is positive. The change is the start angle minus the current angle, which is
         * clockwise-positive like View rotation. Example: starting to the right of the centre and
         * moving to directly below it gives 0 - (-90) = 90, turning the sticker 90 degrees
         * clockwise from where it began; the modulo keeps the value within plus or minus 360.
         */
        private boolean onRotateTouch(View view, MotionEvent event) {
            if (locked) return locked;
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) stickerRoot.getLayoutParams();
            parentLayout = (RelativeLayout) getParent();
            int[] location = new int[2];
            parentLayout.getLocationOnScreen(location);

            int x = (int) event.getRawX() - location[0];
            int y = (int) event.getRawY() - location[1];

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRotation = stickerRoot.getRotation();
                    rotationCenterX = layoutParams.leftMargin + getWidth() / 2;
                    rotationCenterY = layoutParams.topMargin + getHeight() / 2;

                    touchDownX = x - rotationCenterX;
                    touchDownY = rotationCenterY - y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int rotat = (int) (Math.toDegrees(Math.atan2(touchDownY, touchDownX))
                            - Math.toDegrees(Math.atan2(rotationCenterY - y, x - rotationCenterX)));
                    // Draws the sticker through a hardware layer while it rotates.
                    stickerRoot.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    stickerRoot.setRotation(((startRotation + rotat) % 360));
                    break;
            }
            stickerRoot.invalidate();
            textView.invalidate();
            textView.resizeText();

            return true;
        }

        /**
         * The close handle does not remove the sticker. It hides the image sticker panel and opens
         * the text style panel.
         */
        private void onCloseClicked(View v) {
            stickerLayout.setVisibility(View.GONE);
            textEditLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Records which element is being edited by its tag. It then loads into the input field the
         * text of selectedSticker, which the ACTION_DOWN click on this sticker has just set.
         */
        private void onEditClicked(View v) {
            if (!locked) {
                editingTextIndex = (int) textView.getTag();
                textInput.setText(selectedSticker.getstring());
                addTextLayout.setVisibility(View.VISIBLE);
                textInput.setFocusableInTouchMode(true);
                textInput.requestFocus();
                activeEditText = textInput;
                showKeyboard(activeEditText);
            }
        }

        public void setSpanableString(Spannable spanable) {
            textView.setText(spanable);
        }

        public int getColorposition() {
            return colorPosition;
        }

        public void setColorposition(int position) {
            colorPosition = position;
        }

        public int getDetailIndex() {
            return detailIndex;
        }

        public void setDetailIndex(int values) {
            detailIndex = values;
        }

        public int getfontstyleposition() {
            return fontStylePosition;
        }

        public void setfontstyleposition(int position) {
            fontStylePosition = position;
        }

        public String getstring() {
            return textView.getText().toString();
        }

        public void setstring(String text) {
            textView.setText(text);
        }

        public void setnum(int text) {
            textView.setTag(text);
        }

        public int getCurrentTextColor() {
            return textView.getCurrentTextColor();
        }

        /**
         * Setting a color also clears any outline before the style is reapplied.
         */
        public void setColorText(int col) {
            textColor = col;
            outlineWidth = 0;
            outlineColor = 0;
            outlineAlpha = 0;
            applyStyle();
            textView.setTextColor(textColor);
        }

        /**
         * Reapplies outline, shadow and spacing, then asks the text view to refit its text.
         */
        public void applyStyle() {
            textView.setOutline(outlineWidth, outlineColor, outlineAlpha);
            if (shadowColor != 0) {
                textView.setShadow(10f, shadowDx, shadowDy, shadowColor);
            } else {
                textView.clearShadow();
            }
            textView.setSpacing(lineScale, lineSpacing);

            stickerRoot.invalidate();
            textView.invalidate();
            textView.resizeText();
            invalidate();
        }

        /**
         * The close and edit handles are removed from the layout, while rotate, zoom and the
         * border become invisible but keep their space. The text view also gives up focus and its
         * cursor.
         */
        public void hideControls() {
            closeButton.setVisibility(View.GONE);
            rotateButton.setVisibility(View.INVISIBLE);
            zoomButton.setVisibility(View.INVISIBLE);
            borderView.setVisibility(View.INVISIBLE);
            editButton.setVisibility(View.GONE);
            textView.setFocusable(false);
            textView.setFocusableInTouchMode(false);
            textView.setClickable(false);
            textView.setSelected(false);
            textView.setCursorVisible(false);
        }
    }

    /**
     * Shows the given text on the char_pressed indicator and lays out the list starting from its
     * first entry.
     */
    public void showSuggestions(ArrayList<String> str, CharSequence text) {
        this.clearKeyLabels();
        ((TextView) findViewById(R.id.char_pressed)).setText(text);
        this.fillSuggestionKeys(str, 0);
    }

    /**
     * Commits a tapped suggestion in place of the word being typed, then ends the composing word
     * and brings back the hint text.
     */
    private void insertSuggestion(TextView suggestionView) {
        this.suggestionApplied = false;
        int a = this.activeEditText.getSelectionEnd();
        String startText = this.activeEditText.getText().toString().substring(0, a);
        String endText = this.activeEditText.getText().toString().substring(a);
        String y = startText.replace(startText, suggestionView.getText());
        int b = startText.length();
        String x = "";
        b--;
        for (; b >= 0; --b) {
            x += startText.charAt(b);
        }
        // This uses the same nearest-delimiter scan as the space key. When a line break is nearer
        // than a space, the text up to that line break is kept.
        for (b = 0; b < x.length(); ++b) {
            if (!this.suggestionApplied) {
                if (x.substring(0, b).contains("\n")) {
                    this.suggestionApplied = true;
                    this.activeEditText.setText(startText.substring(0, startText.lastIndexOf("\n") + 1) + y + " " + endText);
                    String s1 = startText.substring(0, startText.lastIndexOf("\n") + 1) + y + " ";
                    this.activeEditText.setSelection(s1.length());
                }

                if (x.substring(0, b).contains(" ")) {
                    this.suggestionApplied = true;
                    this.activeEditText.setText(startText.substring(0, startText.lastIndexOf(" ") + 1) + y + " " + endText);
                    String s1 = startText.substring(0, startText.lastIndexOf(" ") + 1) + y + " ";
                    this.activeEditText.setSelection(s1.length());
                }
            }
        }

        // Example: with "kem" before the cursor and a tapped "X", no delimiter is found, so the
        // text becomes "X " followed by the rest.
        if (!this.suggestionApplied) {
            this.suggestionApplied = true;
            this.activeEditText.setText(startText.substring(0, startText.lastIndexOf(" ") + 1) + y + " " + endText);
            String s1 = startText.substring(0, startText.lastIndexOf(" ") + 1) + y + " ";
            this.activeEditText.setSelection(s1.length());
        }
        composingWord = "";
        setSuggestionVisible(false);
    }

    /**
     * Loads one interstitial ad asynchronously. The callback stores it for showInterstitialAd, or
     * stores null on failure.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.full_id_adm), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(logTag, loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(logTag, "onAdLoaded");
                    }
                });
    }

    /**
     * Shows the ad only when a load has completed; otherwise it logs and the caller carries on.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(Besnu_Editing_Screen.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Saves in three steps. onPreExecute snapshots the editor and removes a reopened card's old
     * files on the main thread, doInBackground writes the cropped JPEG and the edit data, and
     * onPostExecute either resets CardDetails and opens the preview or reports the failure.
     */
    class SaveCardTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd;
        /**
         * saved carries doInBackground's outcome to onPostExecute. snapshot stays null if the
         * drawing cache could not be copied, and the save then fails in the background step.
         */
        boolean saved;
        Bitmap snapshot;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The snapshot is taken from the drawing cache on the main thread, before the
                // background step, and it is what gets cropped and written.
                editorLayout.setDrawingCacheEnabled(true);
                snapshot = Bitmap.createBitmap(editorLayout.getDrawingCache());
                editorLayout.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            pd = new ProgressDialog(Besnu_Editing_Screen.this);
            pd.setMessage("Saving your card....");
            pd.setCancelable(false);
            pd.show();
            // When a saved card is being updated, the JPEG named after it at the top of the
            // external media folder is deleted and rescanned. Its old edit folder is then removed
            // before the new data is written under the same name.
            if (Preview_Screen.currentFileName.length() > 0) {
                new File(getExternalMediaDirs()[0] + "/" + Preview_Screen.currentFileName + ".jpg").delete();
                MediaScannerConnection.scanFile(Besnu_Editing_Screen.this, new String[]{new File(getExternalMediaDirs()[0] + "/" + Preview_Screen.currentFileName + ".jpg").getAbsolutePath()}, null, (path, uri) -> onScanComplete(path, uri));
                File cardDirectory;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    cardDirectory = new File(getFilesDir() + "/EditData/Gujarati/Besnu/" + Preview_Screen.currentFileName);
                } else {
                    cardDirectory = new File(getFilesDir() + "/EditData/Hindi/Besnu/" + Preview_Screen.currentFileName);
                }
                deleteRecursively(cardDirectory);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                File dir;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    // Images go under the external media folder, in a per-language subfolder named
                    // after the app and created on demand.
                    dir = new File(getExternalMediaDirs()[0] + "/"
                            + getResources().getString(R.string.app_name) + "/Gujarati/Besnu");
                } else {
                    dir = new File(getExternalMediaDirs()[0] + "/"
                            + getResources().getString(R.string.app_name) + "/Hindi/Besnu");
                }
                dir.mkdirs();
                String fileName;
                // Reusing currentFileName keeps the same name for the image and the edit folder,
                // so the card can be reopened under that name. A new card gets a name built from
                // the current time in milliseconds.
                if (Preview_Screen.currentFileName.length() > 0) {
                    fileName = Preview_Screen.currentFileName + ".jpg";
                } else {
                    fileName = "besnu_card_" + System.currentTimeMillis() + ".jpg";
                }
                File imgFile = new File(dir.getAbsolutePath(), fileName);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                savedImagePath = imgFile.getAbsolutePath();
                // White borders are cropped off before the image is written as a quality-100 JPEG.
                Bitmap b = cropBitmap(snapshot);
                FileOutputStream fos = new FileOutputStream(savedImagePath);
                b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                String internalDir;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    // The edit folder is named after the image file without ".jpg", which is the
                    // name loadSavedCard later looks under.
                    internalDir = getFilesDir() + "/EditData/Gujarati/Besnu/" + fileName.replace(".jpg", "");
                } else {
                    internalDir = getFilesDir() + "/EditData/Hindi/Besnu/" + fileName.replace(".jpg", "");
                }
                // saveCardData handles its own JSON errors. A failed write of the card data file
                // reaches the catch below.
                saveCardData(internalDir);
                saved = true;
            } catch (Exception e) {
                saved = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // On success every card field is reset for the next card and the new image is scanned
            // into the media index. The toast says updated or saved, depending on whether a saved
            // card was reopened.
            if (saved) {
                CardDetails.formName = "";
                templateIndex = 0;
                CardDetails.mainPhoto = null;
                CardDetails.mutakName = "";
                CardDetails.swargvasDate = "";
                CardDetails.age = "";
                CardDetails.village = "";
                CardDetails.relation = "";
                CardDetails.note = "";
                CardDetails.remark = "";
                CardDetails.address = "";
                CardDetails.dayTypeEnd = "";
                CardDetails.commonStartTime = "";
                CardDetails.commonEndTime = "";
                CardDetails.lakhnar1Name = "";
                CardDetails.mobile1 = "";
                CardDetails.lakhnar2Name = "";
                CardDetails.lakhnar3Name = "";
                CardDetails.mobile2 = "";
                CardDetails.mobile3 = "";
                CardDetails.piyar1Name = "";
                CardDetails.piyarMobile1 = "";
                CardDetails.piyar2Name = "";
                CardDetails.piyarMobile2 = "";
                CardDetails.piyar3Name = "";
                CardDetails.piyarMobile3 = "";
                CardDetails.quote = "";
                CardDetails.relationPosition = 1;
                MediaScannerConnection.scanFile(Besnu_Editing_Screen.this, new String[]{savedImagePath}, null, null);
                String toastMsg;
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")) {
                    if (Preview_Screen.currentFileName.length() > 0) {
                        toastMsg = getResources().getString(R.string.g_toast_card_updated);
                    } else {
                        toastMsg = getResources().getString(R.string.g_toast_card_saved);
                    }
                } else {
                    if (Preview_Screen.currentFileName.length() > 0) {
                        toastMsg = getResources().getString(R.string.h_toast_card_updated);
                    } else {
                        toastMsg = getResources().getString(R.string.h_toast_card_saved);
                    }
                }
                Toast.makeText(Besnu_Editing_Screen.this, toastMsg, Toast.LENGTH_SHORT).show();
                pd.dismiss();
                Intent i = new Intent(Besnu_Editing_Screen.this, Preview_Screen.class);
                i.putExtra("imagepath", savedImagePath);
                startActivity(i);
                // The preview is started before the ad is shown and before this activity finishes.
                showInterstitialAd();
                finish();
            } else {
                pd.dismiss();
                String errorMessage = AppUtils.getSelectedLanguage().equalsIgnoreCase("Guj")
                        ? getResources().getString(R.string.g_toast_saving_failed)
                        : getResources().getString(R.string.h_toast_saving_failed);
                Toast.makeText(Besnu_Editing_Screen.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }

        private void onScanComplete(String path, Uri uri) {
            // Do Nothing
        }
    }

    private void saveCard() {
        // Avoid Double Click When Saving In Progress
        if (SystemClock.elapsedRealtime() - lastSaveTime < 3000 && saveInProgress) {
            return;
        }
        // Example: a save started at 0 ms makes a tap at 1200 ms return early, while a tap at 3500
        // ms passes the check and starts another save.
        lastSaveTime = SystemClock.elapsedRealtime();
        saveInProgress = true;

        // Handles are hidden before SaveCardTask.onPreExecute takes its snapshot, so they do not
        // appear in the saved image.
        deselectTextStickers();
        deselectAllStickers();
        new SaveCardTask().execute();
    }

    /**
     * Writes the photo as mainimage.png, every image sticker as a PNG, and carddata.json with
     * CardDetails plus the geometry of the photo and of each sticker. A JSON error stops filling
     * the object early, and the partial object is still written; a failed write of the JSON file
     * is rethrown.
     */
    public void saveCardData(String dirPath) {
        new File(dirPath).mkdirs();
        JSONObject object = new JSONObject();
        try {
            Bitmap bitmap = userBitmap;
            try {
                FileOutputStream stream = new FileOutputStream(dirPath + "/mainimage.png");
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
                stream.close();
            } catch (IOException e) {
            }
            // card_position and besnu_selectedoption are stored as strings, and loadSavedCard
            // parses both with parseInt.
            object.put("card_position", "" + CardDetails.cardPosition);
            object.put("besnu_selectedoption", "" + Besnu_Templete_Screen.selectedType);
            object.put("mainimg_photo_path", dirPath + "/mainimage.png");
            object.put("mainimg_photo_height", userPhoto.getHeight());
            object.put("mainimg_photo_width", userPhoto.getWidth());
            // getX and getY are stored, and loadSavedCard applies them back as margins.
            object.put("mainimg_photo_x", (int) userPhoto.getX());
            object.put("mainimg_photo_y", (int) userPhoto.getY());
            object.put("mainimg_photo_scale_x", userPhoto.getScaleX());
            object.put("mainimg_photo_scale_y", userPhoto.getScaleY());
            object.put("FormNameStr", CardDetails.formName);
            object.put("FornamePosition", CardDetails.formNamePosition);
            object.put("RelationStr", CardDetails.relation);
            object.put("RelationPosition", CardDetails.relationPosition);
            object.put("MutakNameStr", CardDetails.mutakName);
            object.put("SwargvasDateStr", CardDetails.swargvasDate);
            object.put("Besna_ni_Date", CardDetails.besnuDate);
            object.put("AgeStr", CardDetails.age);
            object.put("VillageStr", CardDetails.village);
            object.put("Besnu_start_Time", CardDetails.besnuStartTime);
            object.put("Besnu_end_Time", CardDetails.besnuEndTime);
            object.put("AddressStr", CardDetails.address);
            object.put("Day_Type_Start", CardDetails.besnuDayType);
            object.put("Day_Type_End", CardDetails.dayTypeEnd);
            object.put("Common_start_Time", CardDetails.commonStartTime);
            object.put("Common_end_Time", CardDetails.commonEndTime);
            object.put("LakhnarName_1_Str", CardDetails.lakhnar1Name);
            object.put("Mobile_1_Str", CardDetails.mobile1);
            object.put("LakhnarName_2_Str", CardDetails.lakhnar2Name);
            object.put("Mobile_2_Str", CardDetails.mobile2);
            object.put("LakhnarName_3_Str", CardDetails.lakhnar3Name);
            object.put("Mobile_3_Str", CardDetails.mobile3);
            object.put("piyarpaksh_1_Str", CardDetails.piyar1Name);
            object.put("piyarpaksh_mobile_1_Str", CardDetails.piyarMobile1);
            object.put("piyarpaksh_2_Str", CardDetails.piyar2Name);
            object.put("piyarpaksh_mobile_2_Str", CardDetails.piyarMobile2);
            object.put("piyarpaksh_3_Str", CardDetails.piyar3Name);
            object.put("piyarpaksh_mobile_3_Str", CardDetails.piyarMobile3);
            JSONArray textArray = new JSONArray();
            // The text_sticker_data key is written only when at least one text sticker exists.
            if (textStickers.size() > 0) {
                for (int i = 0; i < textStickers.size(); i++) {
                    TextStickerView sticker = textStickers.get(i);
                    JSONObject textData = new JSONObject();
                    textData.put("text_text", sticker.textView.getText().toString());
                    // Example: opaque black 0xFF000000 is stored as "#ff000000", which
                    // Color.parseColor reads back as #AARRGGBB.
                    textData.put("text_color", "#" + Integer.toHexString(sticker.textColor));
                    textData.put("text_x", (int) sticker.getX());
                    textData.put("text_y", (int) sticker.getY());
                    textData.put("text_height", sticker.getHeight());
                    textData.put("text_width", sticker.getWidth());
                    // On reload, each sticker gets this tag back as its detail index.
                    textData.put("text_getteg", ((Integer) sticker.textView.getTag()).intValue());
                    textData.put("text_rotation", sticker.getRotation());
                    textArray.put(textData);
                }
                object.put("text_sticker_data", textArray);
            }
            JSONArray imageArray = new JSONArray();
            // Children that are not image stickers fail the cast and are skipped
            for (int i = 0; i < editorLayout.getChildCount(); i++) {
                try {
                    StickerView sticker = (StickerView) editorLayout.getChildAt(i);
                    JSONObject imageData = new JSONObject();
                    // File names use the child index, so the numbering follows the editor's
                    // children and skips the background, the photo and the text stickers, as in
                    // imagestickerlist5.png.
                    imageData.put("image_path", dirPath + "/imagestickerlist" + i + ".png");
                    imageData.put("image_height", sticker.getHeight());
                    imageData.put("image_width", sticker.getWidth());
                    imageData.put("image_rotation", sticker.getRotation());
                    imageData.put("image_x", sticker.getX());
                    imageData.put("image_y", sticker.getY());
                    imageArray.put(imageData);
                    Bitmap stickerBitmap = sticker.getStickerbitmap();
                    try {
                        FileOutputStream stream = new FileOutputStream(dirPath + "/imagestickerlist" + i + ".png");
                        stickerBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                        stream.close();
                    } catch (IOException e) {
                    }
                    // The same array object is stored again after each sticker, so the key ends up
                    // holding all of them. It is absent when the editor has no image stickers, and
                    // the loader's image catch absorbs that.
                    object.put("image_sticker_data", imageArray);
                } catch (Exception e) {
                }
            }
        } catch (JSONException e) {
        }
        try {
            File file = new File(dirPath + "/carddata.json");
            Writer writer = new BufferedWriter(new FileWriter(file));
            writer.write(object.toString());
            writer.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the bounding box of pixels that differ from opaque white. Columns are scanned from
     * the left and from the right and rows from the top and from the bottom, each scan stopping at
     * its first non-white pixel. The comparison is exact, so near-white pixels count as content.
     * Example: a 720 by 1000 image with only a 10 px white band on the left yields a 710 by 1000
     * crop starting at x 10.
     */
    Bitmap cropBitmap(Bitmap original) {
        int minX = -1, maxX = -1, minY = -1, maxY = -1, i, j, w, h;
        h = original.getHeight();
        w = original.getWidth();
        for (i = 0; i < w; ++i) {
            if (minX != -1) {
                break;
            }
            for (j = 0; j < h; ++j) {
                if (original.getPixel(i, j) != Color.WHITE) {
                    minX = i;
                    break;
                }
            }
        }
        for (i = w - 1; i >= 0; --i) {
            if (maxX != -1) {
                break;
            }
            for (j = 0; j < h; ++j) {
                if (original.getPixel(i, j) != Color.WHITE) {
                    maxX = i;
                    break;
                }
            }
        }
        for (j = 0; j < h; ++j) {
            if (minY != -1) {
                break;
            }
            for (i = 0; i < w; ++i) {
                if (original.getPixel(i, j) != Color.WHITE) {
                    minY = j;
                    break;
                }
            }
        }
        for (j = h - 1; j >= 0; --j) {
            if (maxY != -1) {
                break;
            }
            for (i = 0; i < w; ++i) {
                if (original.getPixel(i, j) != Color.WHITE) {
                    maxY = j;
                    break;
                }
            }
        }
        return Bitmap.createBitmap(original, minX, minY, (maxX - minX + 1), (maxY - minY + 1));
    }

    /**
     * Hides the handles of every text sticker in the editor, looking each one up again by its id,
     * and hides the system keyboard once per sticker found.
     */
    public void deselectTextStickers() {
        for (int i = 0; i < editorLayout.getChildCount(); ++i) {
            if (editorLayout.getChildAt(i) instanceof TextStickerView) {
                final TextStickerView textStickerView = (TextStickerView) findViewById(editorLayout.getChildAt(i).getId());
                textStickerView.hideControls();
                hideKeyboardFor(this);
            }
        }
    }

    /**
     * Children are deleted first because File.delete removes only empty directories.
     */
    void deleteRecursively(File fileOrDir) {
        if (fileOrDir.isDirectory()) {
            for (File file : fileOrDir.listFiles()) {
                deleteRecursively(file);
            }
        }
        fileOrDir.delete();
    }

    /**
     * Builds the layout for the active mode. When several flags are set the last check wins, and
     * when none is set the previous keyboard object is reused. Both English modes turn shift on
     * and set keyboardMode to 1. The keyboard is then shown on top, sound is muted, the cursor
     * moves to the end of the field, and a new KeyboardActionHandler bound to that field is
     * attached.
     */
    public void showKeyboard(EditText inputField) {
        hideSoftKeyboard();

        keyboardView.setPreviewEnabled(false);

        if (nativeKeyboardActive) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                keyboard = new Keyboard(this, R.xml.gujarati1);
            } else {
                keyboard = new Keyboard(this, R.xml.hindi1);
            }
        }
        if (englishKeyboardActive) {
            shiftActive = true;
            keyboardMode = 1;
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                keyboard = new Keyboard(this, R.xml.english1);
            } else {
                keyboard = new Keyboard(this, R.xml.english_hindi1);
            }
        }
        if (englishNumberKeyboardActive) {
            shiftActive = true;
            keyboardMode = 1;
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                keyboard = new Keyboard(this, R.xml.english2);
            } else {
                keyboard = new Keyboard(this, R.xml.english_hindi2);
            }
        }

        keyboardView.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.VISIBLE);
        muteAudio();
        keyboardLayout.bringToFront();
        keyboardView.setKeyboard(keyboard);
        inputField.setSelection(inputField.getText().length());
        keyboardView.setOnKeyboardActionListener(new KeyboardActionHandler(this,
                inputField, keyboardView));

    }

    /**
     * With nothing focused, an unattached View is used instead. Its window token is null, so the
     * hide request has no window to act on.
     */
    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        if (focusedView == null) {
            focusedView = new View(this);
        }
        inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    /**
     * True only when an active network exists and reports itself both connected and available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected()
                && activeNetworkInfo.isAvailable();
    }

    /**
     * Sets the hint, then queries only when currentWord is non-empty. The query appends "gu" or
     * "hi" to AppUtils.getTransliterationUrl() and sends the trimmed, URL-encoded composing word
     * with fixed extra parameters. Offline, the list is emptied and the hint asks for the
     * internet.
     */
    public void requestSuggestions() {
        String tmpPlainText;
        String finalQueryUrl;
        if (isNetworkAvailable()) {
            if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                suggestionText.setText("Example : kem chho = કેમ છો");
            } else {
                suggestionText.setText("Example : kese ho = कैसे हो");
            }

            tmpPlainText = this.currentWord;
            if (!tmpPlainText.isEmpty()) {
                if (AppUtils.getSelectedLanguage().equalsIgnoreCase("guj")) {
                    finalQueryUrl = AppUtils.getTransliterationUrl()
                            + "gu&text=" + Uri.encode(this.composingWord.trim()) + "&num=10&cp=0&cs=0&ie=utf-8"
                            + "&oe=utf-8&nocache=1355671585459";
                } else {
                    finalQueryUrl = AppUtils.getTransliterationUrl()
                            + "hi&text=" + Uri.encode(this.composingWord.trim()) + "&num=10&cp=0&cs=0&ie=utf-8"
                            + "&oe=utf-8&nocache=1355671585459";
                }
                (new SuggestionTask()).execute(new String[]{finalQueryUrl});
            }
        } else {
            this.suggestionList = new ArrayList<>();

            suggestionText.setText("Turn on the internet");
        }
    }

    /**
     * Fetches one transliteration response off the main thread and shows it in the suggestion
     * strip; onPreExecute first shows a single "Loading" key.
     */
    public class SuggestionTask extends AsyncTask<String, String, String> {
        ArrayList<String> loadingItems = new ArrayList<>();

        @Override
        protected String doInBackground(String... list) {
            Headers headersBuilder = new Headers.Builder().build();
            Request request = new Request.Builder()
                    .url(list[0])
                    .headers(headersBuilder)
                    .build();
            // The body is returned only for a successful status. Any other status or an
            // IOException yields null, which onPostExecute treats as a parse failure.
            try (Response response = httpClient.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    return response.body().string();
                }

            } catch (IOException e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            boolean parseFailed = false;
            try {
                JSONArray jsonArray = new JSONArray(json != null ? json : "");
                if (jsonArray.length() > 0) {
                    // Only the second item of the first inner array is used: index 0 is read and
                    // dropped, and the loop stops at index 2. That item's JSON text has its
                    // brackets and quotes stripped and is split on commas, so ["a","b"] becomes
                    // the list a, b. An empty top-level array leaves any previous list in place.
                    JSONArray jsonArray1 = jsonArray.getJSONArray(1).getJSONArray(0);
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        if (i != 0) {
                            if (i != 1) {
                                break;
                            }
                            String array = jsonArray1.getString(i);
                            String[] arrString = array.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").replaceAll("\"", "").split(",");
                            suggestionList = new ArrayList<>();
                            Collections.addAll(suggestionList, arrString);
                        } else {
                            jsonArray1.getString(i);
                        }
                    }
                }
            } catch (JSONException e) {
                // A null body or an unexpected shape lands here, and an existing list is reduced
                // to a single "," entry for display.
                parseFailed = true;
                if (suggestionList != null) {
                    suggestionList.clear();
                    suggestionList.add(",");
                }
            }
            if (suggestionList != null) {
                showSuggestions(suggestionList, suggestionList.get(0));
                setSuggestionVisible(true);
                charPressedIndicator.setVisibility(View.VISIBLE);
            }
            if (parseFailed) {
                // The "," placeholder is only shown and is never committed by space or Enter.
                suggestionList = null;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // loadingItems belongs to this task, so each lookup starts with exactly one "Loading"
            // entry.
            this.loadingItems.add("Loading");
            showSuggestions(this.loadingItems, "");
            setSuggestionVisible(true);
            charPressedIndicator.setVisibility(View.INVISIBLE);
            suggestionText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the interstitial if it has loaded, then finishes without saving.
     */
    private void exitAfterAd(DialogInterface dialogInterface, int i) {
        showInterstitialAd();

        finish();
    }
}
