/*
 * Holds one card in process-wide static fields, so every screen reads and writes the same values
 * without passing them between activities, and a new card overwrites the last one field by field.
 * Shradhanjali_Detail_Screen fills its fields on Done and reads them back when
 * Shradhanjali_Editing_Screen opens it again.
 */
package app.helpers;

import android.graphics.Bitmap;

/**
 * The card being made, shared by the template, detail and editing screens. Strings start empty,
 * since the screens read them without null checks.
 */
public class CardDetails {

    public static String address = "";
    public static String age = "";
    public static String besnuDate = "";
    public static String besnuDayType = "";
    public static String besnuEndTime = "";
    public static String besnuStartTime = "";
    public static int cardPosition;
    public static String commonEndTime = "";
    public static String commonStartTime = "";
    public static String dateText = "";
    public static String dayTypeEnd = "";
    public static String dayTypeStart = "";
    public static String extra1 = "";
    public static String extra10 = "";
    public static String extra2 = "";
    public static String extra3 = "";
    public static String extra4 = "";
    public static String extra5 = "";
    public static String extra6 = "";
    public static String extra7 = "";
    public static String extra8 = "";
    public static String extra9 = "";
    public static String fatherName = "";
    public static String fifthStickerText = "";
    public static String firstName = "";
    public static String formName = "";
    /**
     * Index of the chosen entry in the detail screen's form-name spinner, stored beside formName
     * so the spinner can be set back to the same entry.
     */
    public static int formNamePosition;
    public static String lakhnar1Name = "";
    public static String lakhnar2Name = "";
    public static String lakhnar3Name = "";
    /**
     * The Shradhanjali form writes lakhnar1Name to lakhnar3Name, not these, and packs filled rows
     * so a blank name never sits before a filled one.
     */
    public static String lakhnarName1 = "";
    public static String lakhnarName2 = "";
    public static String lakhnarName3 = "";
    public static int layoutIndex;
    /**
     * Shradhanjali_Detail_Screen stores its photo here after turning it by its EXIF orientation
     * and halving its fitted size; null until a photo is chosen.
     */
    public static Bitmap mainImage;
    public static Bitmap mainPhoto;
    public static String message = "";
    /**
     * Each mobile belongs to the lakhnar name in the same slot; a mobile typed in a row with no
     * name is dropped on Done.
     */
    public static String mobile1 = "";
    public static String mobile2 = "";
    public static String mobile3 = "";
    public static String motherName = "";
    public static String mrutakName = "";
    /**
     * The Shradhanjali form reads and writes mutakName; mrutakName is a separate field.
     */
    public static String mutakName = "";
    public static String name = "";
    public static String note = "";
    public static String occasion = "";
    public static String panidholDate = "";
    public static String panidholEndTime = "";
    public static String panidholStartTime = "";
    public static String phone = "";
    public static Bitmap photo;
    public static String piyar1Name = "";
    public static String piyar2Name = "";
    public static String piyar3Name = "";
    public static String piyarMobile1 = "";
    public static String piyarMobile2 = "";
    public static String piyarMobile3 = "";
    public static String place = "";
    public static String quote = "";
    public static String relation = "";
    public static int relationPosition;
    public static String remark = "";
    public static String subtitle = "";
    public static String swargvasDate = "";
    public static int templateIndex;
    public static String timeText = "";
    public static String title = "";
    public static Bitmap userPhoto;
    public static String uttarKriyaDate = "";
    public static String uttarKriyaNote = "";
    /**
     * Kept as hour:minute on the 24-hour clock, with the hour unpadded and the minute in two
     * digits; on Done uttarKriyaNote is derived from its hour.
     */
    public static String uttarKriyaTime = "";
    public static String village = "";
}
