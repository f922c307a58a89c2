/*
 * Keeps app settings in a private SharedPreferences file named after the app, and offers static
 * helpers for fitting sizes, mapping weekdays to Gujarati or Hindi, converting digits between
 * ASCII and Gujarati or Devanagari, and checking or reformatting date and time strings. prefs and
 * prefsEditor are static and set by the constructor, so an AppUtils instance must be created
 * before any preference method or getLocalizedWeekday runs. getLocalizedWeekday joins the pieces:
 * it reads the selected language, turns localized digits back to ASCII, parses the date and maps
 * the English weekday name to the chosen script.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvelix.shradhanjalidigitalcardmaker.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class AppUtils {

    /**
     * Shared by all instances; each new AppUtils replaces it, along with prefs and prefsEditor.
     */
    public static Context appContext;
    static SharedPreferences prefs;
    /**
     * One editor is reused by every setter, and each setter commits synchronously right after its
     * put.
     */
    static SharedPreferences.Editor prefsEditor;

    public AppUtils(Context context) {
        this.appContext = context;
        prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    /**
     * Scales a w1×h1 source to fit inside a w2×h2 area without changing its aspect ratio,
     * returning the size under keys "w" and "h". If the area is relatively wider, height is pinned
     * to h2; otherwise width is pinned to w2. Example: 1920×1080 into 1080×1920 gives ratios 1.78
     * and 0.5625, so w = 1080 and h = (int)(1080 / 1.78) = 607.
     */
    public static HashMap<String, Integer> calculateFitSize(int w1, int h1, int w2, int h2) {
        HashMap<String, Integer> retVal = new HashMap<>();
        float videoRatio = (float) w1 / h1;
        float screenRatio = (float) w2 / h2;
        int w, h;
        if (screenRatio > videoRatio) {
            w = (int) (h2 * videoRatio);
            h = h2;
        } else {
            w = w2;
            h = (int) (w2 / videoRatio);
        }
        retVal.put("w", w);
        retVal.put("h", h);
        return retVal;
    }


    /**
     * Defaults to false when the key was never written.
     */
    public static boolean isLanguageDialogFirstTime() {
        return prefs.getBoolean("set_LanguageDiaFirstTime", false);
    }

    public static void setLanguageDialogFirstTime(boolean isIt) {
        prefsEditor.putBoolean("set_LanguageDiaFirstTime", isIt);
        prefsEditor.commit();
    }

    /**
     * Defaults to "guj"; getLocalizedWeekday treats any other value, ignoring case, as Hindi.
     */
    public static String getSelectedLanguage() {
        return prefs.getString("set_SelectLanguage", "guj");
    }

    public static void setSelectedLanguage(String lang) {
        prefsEditor.putString("set_SelectLanguage", lang);
        prefsEditor.commit();
    }

    /**
     * Transliteration request up to the language code; callers append "gu" or "hi", "&text=" and the word.
     */
    public static String getTransliterationUrl() {
        return prefs.getString("transliteration_url", "http://www.google.com/inputtools/request?ime=transliteration%5Fen%5F");
    }


    /**
     * Matches English weekday names ignoring case and returns the Gujarati name, or null for
     * anything else; a null day throws NullPointerException.
     */
    public static String gujaratiWeekday(String day) {
        String gujarati = null;
        if (day.equalsIgnoreCase("Monday")) {
            gujarati = "સોમવાર";
        } else if (day.equalsIgnoreCase("Tuesday")) {
            gujarati = "મંગળવાર";
        } else if (day.equalsIgnoreCase("Wednesday")) {
            gujarati = "બુધવાર";
        } else if (day.equalsIgnoreCase("Thursday")) {
            gujarati = "ગુરુવાર";
        } else if (day.equalsIgnoreCase("Friday")) {
            gujarati = "શુક્રવાર";
        } else if (day.equalsIgnoreCase("Saturday")) {
            gujarati = "શનિવાર";
        } else if (day.equalsIgnoreCase("Sunday")) {
            gujarati = "રવિવાર";
        }
        return gujarati;
    }

    /**
     * Same lookup as gujaratiWeekday, returning the Hindi name or null when nothing matches.
     */
    public static String hindiWeekday(String day) {
        String hindi = null;
        if (day.equalsIgnoreCase("Monday")) {
            hindi = "सोमवार";
        } else if (day.equalsIgnoreCase("Tuesday")) {
            hindi = "मंगलवार";
        } else if (day.equalsIgnoreCase("Wednesday")) {
            hindi = "बुधवार";
        } else if (day.equalsIgnoreCase("Thursday")) {
            hindi = "गुरुवार";
        } else if (day.equalsIgnoreCase("Friday")) {
            hindi = "शुक्रवार";
        } else if (day.equalsIgnoreCase("Saturday")) {
            hindi = "शनिवार";
        } else if (day.equalsIgnoreCase("Sunday")) {
            hindi = "रविवार";
        }
        return hindi;
    }


    /**
     * With leniency off, an out-of-range field such as day 31 in February throws ParseException
     * and yields false instead of rolling into the next month. Field widths are not enforced when
     * parsing, so single-digit days and months also pass.
     */
    public static boolean isValidDate(String date) {
        try {
            DateFormat sdf;
            sdf = new SimpleDateFormat("dd/MM/yyyy");
            sdf.setLenient(false);
            sdf.parse(date);
        } catch (ParseException e) {
            return false;
        }
        return true;
    }

    public static boolean isValidTime(String time) {
        // split drops trailing empty strings, so "10:" gives one part and fails here, while
        // "10:30:" gives two and goes on.
        if (time.split(":").length != 2) {
            return false;
        }

        String[] strTime = time.split(":");
        // Non-numeric parts make parseInt throw NumberFormatException, which is not caught here
        // and reaches the caller.
        int hour = Integer.parseInt(strTime[0]);
        int min = Integer.parseInt(strTime[1]);

        // Example: "9:35" passes, "13:00" fails on the hour and "9:60" on the minutes.
        return hour <= 12 && min <= 59;
    }

    /**
     * Replaces each ASCII digit with its Devanagari digit and copies every other character
     * unchanged, e.g. "12/05" becomes "१२/०५"; an empty string returns empty.
     */
    public static String toDevanagariDigits(String number) {
        String d = "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            d = "" + number.charAt(i);

            if (d.equalsIgnoreCase("0")) {
                d = "०";
            } else if (d.equalsIgnoreCase("1")) {
                d = "१";
            } else if (d.equalsIgnoreCase("2")) {
                d = "२";
            } else if (d.equalsIgnoreCase("3")) {
                d = "३";
            } else if (d.equalsIgnoreCase("4")) {
                d = "४";
            } else if (d.equalsIgnoreCase("5")) {
                d = "५";
            } else if (d.equalsIgnoreCase("6")) {
                d = "६";
            } else if (d.equalsIgnoreCase("7")) {
                d = "७";
            } else if (d.equalsIgnoreCase("8")) {
                d = "८";
            } else if (d.equalsIgnoreCase("9")) {
                d = "९";
            } else if (d.equalsIgnoreCase("/")) {
                stringBuilder.append("/");
                continue;
            }
            stringBuilder.append(d);
        }
        return stringBuilder.toString();
    }

    /**
     * Gujarati counterpart of toDevanagariDigits: ASCII digits become Gujarati digits and other
     * characters are copied as they are, e.g. "305" becomes "૩૦૫".
     */
    public static String toGujaratiDigits(String number) {
        String d = "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            d = "" + number.charAt(i);

            if (d.equalsIgnoreCase("0")) {
                d = "૦";
            } else if (d.equalsIgnoreCase("1")) {
                d = "૧";
            } else if (d.equalsIgnoreCase("2")) {
                d = "૨";
            } else if (d.equalsIgnoreCase("3")) {
                d = "૩";
            } else if (d.equalsIgnoreCase("4")) {
                d = "૪";
            } else if (d.equalsIgnoreCase("5")) {
                d = "૫";
            } else if (d.equalsIgnoreCase("6")) {
                d = "૬";
            } else if (d.equalsIgnoreCase("7")) {
                d = "૭";
            } else if (d.equalsIgnoreCase("8")) {
                d = "૮";
            } else if (d.equalsIgnoreCase("9")) {
                d = "૯";
            }
            stringBuilder.append(d);
        }
        return stringBuilder.toString();
    }

    /**
     * Takes a dd/MM/yyyy date written in the selected language's digits and returns that day's
     * weekday name in Gujarati or Hindi, or null when the date can't be parsed. ASCII digits also
     * work, since the from-conversions copy them unchanged.
     */
    public static String getLocalizedWeekday(String day) {

        String strDate;
        if (getSelectedLanguage().equalsIgnoreCase("guj")) {
            strDate = fromGujaratiDigits(day);
        } else {
            strDate = fromDevanagariDigits(day);
        }
        // Parse date
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            // This parser is lenient by default, so an out-of-range day such as 32 rolls into the
            // next month rather than failing.
            date = format.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        // Get day of week as an English name, which the weekday lookups expect
        SimpleDateFormat simpleformat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String strdayOfTheWeek = simpleformat.format(date);

        if (getSelectedLanguage().equalsIgnoreCase("guj")) {
            return gujaratiWeekday(strdayOfTheWeek);
        } else {
            return hindiWeekday(strdayOfTheWeek);
        }
    }

    /**
     * Inverse of toGujaratiDigits: Gujarati digits become ASCII and everything else is kept.
     */
    public static String fromGujaratiDigits(String number) {
        String d = "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            d = "" + number.charAt(i);

            if (d.equalsIgnoreCase("૦")) {
                d = "0";
            } else if (d.equalsIgnoreCase("૧")) {
                d = "1";
            } else if (d.equalsIgnoreCase("૨")) {
                d = "2";
            } else if (d.equalsIgnoreCase("૩")) {
                d = "3";
            } else if (d.equalsIgnoreCase("૪")) {
                d = "4";
            } else if (d.equalsIgnoreCase("૫")) {
                d = "5";
            } else if (d.equalsIgnoreCase("૬")) {
                d = "6";
            } else if (d.equalsIgnoreCase("૭")) {
                d = "7";
            } else if (d.equalsIgnoreCase("૮")) {
                d = "8";
            } else if (d.equalsIgnoreCase("૯")) {
                d = "9";
            }
            stringBuilder.append(d);
        }
        return stringBuilder.toString();
    }

    /**
     * Inverse of toDevanagariDigits, used by getLocalizedWeekday whenever the language is not
     * "guj".
     */
    public static String fromDevanagariDigits(String number) {
        String d = "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            d = "" + number.charAt(i);

            if (d.equalsIgnoreCase("०")) {
                d = "0";
            } else if (d.equalsIgnoreCase("१")) {
                d = "1";
            } else if (d.equalsIgnoreCase("२")) {
                d = "2";
            } else if (d.equalsIgnoreCase("३")) {
                d = "3";
            } else if (d.equalsIgnoreCase("४")) {
                d = "4";
            } else if (d.equalsIgnoreCase("५")) {
                d = "5";
            } else if (d.equalsIgnoreCase("६")) {
                d = "6";
            } else if (d.equalsIgnoreCase("७")) {
                d = "7";
            } else if (d.equalsIgnoreCase("८")) {
                d = "8";
            } else if (d.equalsIgnoreCase("९")) {
                d = "9";
            }
            stringBuilder.append(d);
        }
        return stringBuilder.toString();
    }

    /**
     * Turns "9:35 PM" into "21:35". The marker is read with the default locale's AM/PM strings; if
     * parsing fails the stack trace is printed and the input is returned unchanged.
     */
    public static String convertTo24Hour(String time) {
        //"9:35 PM"

        DateFormat displayFormat = new SimpleDateFormat("HH:mm");
        DateFormat parseFormat = new SimpleDateFormat("h:mm a");

        Date date = null;
        try {
            date = parseFormat.parse(time);
            // Also echoes the result to standard output.
            System.out.println(displayFormat.format(date));
            time = displayFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Reverse of convertTo24Hour: "20:35" becomes "8:35 PM", with the marker text taken from the
     * default locale; input that doesn't match HH:mm comes back unchanged.
     */
    public static String convertTo12Hour(String time) {
        //"20:35"

        DateFormat displayFormat = new SimpleDateFormat("h:mm a");
        DateFormat parseFormat = new SimpleDateFormat("HH:mm");

        Date date = null;
        try {
            date = parseFormat.parse(time);
            System.out.println(displayFormat.format(date));
            time = displayFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }
}
