/*
 * Runs Main_Screen's jobs from a fresh app start under Robolectric. home() starts the app through
 * AppStart.start, waits for the first-run language dialog and answers it. The tests then press
 * buttons and check the started intents, dialogs, stored language and button images. Permission
 * prompts are answered by hand in answer(), the reminder alarm and its notification are fired from
 * the scheduled PendingIntent, and the ad managers are checked through their log lines. Static
 * screen fields and the log buffer are reset before each test.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import app.helpers.AppUtils;

/** The home screen's jobs, each run from the app's start as a user would. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * These are the permissions the card buttons request; answer() requires the prompt to ask for
     * exactly these, in this order.
     */
    private static final String[] MEDIA_PERMISSIONS = {Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The statics are set to values that the button taps change (cardType 1 to 2, selectedType 0
     * to 1), so the later assertions prove a tap set them. Clearing the log makes the ad log
     * counts cover this test only.
     */
    @Before
    public void setUp() {
        Main_Screen.cardType = 1;
        Besnu_Templete_Screen.selectedType = 0;
        ShadowLog.clear();
    }

    /** Starts the app, answers the first-run language dialog with the given choice and returns the home screen. */
    private Main_Screen home(int languageRow) throws Exception {
        // Up to 60 half-second steps are given for the unpack before the language dialog's OK
        // button must exist.
        Main_Screen main = (Main_Screen) AppStart.start(5);
        for (int i = 0; i < 60 && ShadowDialog.getLatestDialog().findViewById(R.id.okBtn) == null; i++) {
            AppStart.run(main, 0.5); // the first-run unpack takes its time
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(languageRow).performClick();
        dialog.findViewById(R.id.okBtn).performClick();
        assertFalse(dialog.isShowing());
        return main;
    }

    /**
     * This compares the ImageView's bitmap pixel for pixel with the decoded drawable resource, so
     * it expects a BitmapDrawable.
     */
    private static boolean shows(Activity activity, int viewId, int drawable) {
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) activity.findViewById(viewId)).getDrawable();
        return shown.getBitmap().sameAs(BitmapFactory.decodeResource(activity.getResources(), drawable));
    }

    /**
     * Idling first lets starts posted by click handlers happen. The intent is consumed, and null
     * means nothing was started.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void languageChoiceIsStoredSwitchesTheCardsAndSurvivesARestart() throws Exception {
        // Choosing Hindi stores "hi" and swaps the buttons to their h_ images.
        Main_Screen main = home(R.id.hindi_langlyt);
        assertEquals("hi", AppUtils.getSelectedLanguage());
        assertTrue(shows(main, R.id.shradhanjaliBtn, R.drawable.h_sharadhanjali_change));
        assertTrue(shows(main, R.id.mycardBtn, R.drawable.h_mycard_change));
        assertTrue(shows(main, R.id.languageBtn, R.drawable.h_change));

        // A restart: no unpack and no dialog, and the language button shows the stored choice.
        main = (Main_Screen) AppStart.start(5);
        assertTrue(shows(main, R.id.languageBtn, R.drawable.h_change));
        assertTrue(shows(main, R.id.besanuBtn, R.drawable.h_besanu_change));

        // The language button reopens the same dialog; choosing Gujarati stores "guj" and swaps
        // the images back at once.
        main.findViewById(R.id.languageBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.guj_langlyt).performClick();
        dialog.findViewById(R.id.okBtn).performClick();
        assertEquals("guj", AppUtils.getSelectedLanguage());
        assertTrue(shows(main, R.id.panidholBtn, R.drawable.g_panidhol_change));
        assertTrue(shows(main, R.id.languageBtn, R.drawable.g_change));
    }

    @Test
    public void grantedCardButtonsOpenTheirScreens() throws Exception {
        // With both permissions granted, each button opens its screen directly. The Besnu button
        // also sets cardType 2 and selectedType 1, and My Card finishes the home screen.
        Main_Screen main = home(R.id.guj_langlyt);
        shadowOf(app).grantPermissions(MEDIA_PERMISSIONS);

        main.findViewById(R.id.shradhanjaliBtn).performClick();
        assertTrue(AppStart.run(main, 1) instanceof Shradhanjali_Templete_Screen);
        assertEquals(1, Main_Screen.cardType);

        main.findViewById(R.id.besanuBtn).performClick();
        assertTrue(AppStart.run(main, 1) instanceof Besnu_Templete_Screen);
        assertEquals(1, Besnu_Templete_Screen.selectedType);
        assertEquals(2, Main_Screen.cardType);

        main.findViewById(R.id.panidholBtn).performClick();
        assertTrue(AppStart.run(main, 1) instanceof Panidhol_Templete_Screen);

        main.findViewById(R.id.mycardBtn).performClick();
        assertTrue(AppStart.run(main, 1) instanceof My_Work_Screen);
        assertTrue(main.isFinishing());
    }

    @Test
    public void deniedCardButtonsShowTheToastOrTheSettingsDialog() throws Exception {
        Main_Screen main = home(R.id.guj_langlyt);
        PackageManager pm = app.getPackageManager();

        // When the rationale is shown, a denial of the notification permission only toasts and
        // starts nothing. Without the rationale and with both denied, a dialog offers the
        // app-details settings page for this package.
        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        main.findViewById(R.id.panidholBtn).performClick();
        answer(main, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED);
        assertEquals("Please allow the permission", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false);
        main.findViewById(R.id.shradhanjaliBtn).performClick();
        answer(main, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /** Answers the system's permission prompt for the card permissions, as the permission controller does. */
    private void answer(Activity activity, int... results) {
        // The next started intent is the permission request. It is answered with RESULT_OK
        // carrying the names and one result per name in the same order, here notifications first,
        // then images.
        Intent prompt = nextStarted();
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        assertEquals(List.of(MEDIA_PERMISSIONS), List.of(prompt.getStringArrayExtra(names)));
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent().putExtra(names, MEDIA_PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void rateDialogLaterClosesItRateOpensTheStoreAndBackLaterLeaves() throws Exception {
        // Later closes the rate dialog without finishing the home screen.
        Main_Screen main = home(R.id.guj_langlyt);

        main.findViewById(R.id.RateAppBtn).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.laterbtn).performClick();
        assertFalse(rate.isShowing());
        assertFalse(main.isFinishing());

        AppStart.run(main, 1.5); // past the rate button's 1.2 s guard
        main.findViewById(R.id.RateAppBtn).performClick();
        rate = ShadowDialog.getLatestDialog();
        // Rate opens a VIEW intent on the store page for this package.
        rate.findViewById(R.id.rateusbtn).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=" + app.getPackageName()));

        // Back shows the rate dialog again, and Later there finishes the home screen.
        main.onBackPressed();
        rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.laterbtn).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void shareOpensTheChooserAndTermsShowThePolicy() throws Exception {
        Main_Screen main = home(R.id.guj_langlyt);

        // Share wraps a text/plain intent in a chooser titled "Share using", with the store link
        // at the end of the text.
        main.findViewById(R.id.ShareAppBtn).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "Shradhanjali Card Maker. Click the link to download now : http://play.google.com/store/apps/details?id="
                        + app.getPackageName()));

        // Terms opens Policy_Screen on the bundled privacy.html. Opening the asset proves the file
        // ships with the app, and the back button finishes the screen.
        main.findViewById(R.id.termsBtn).performClick();
        Policy_Screen policy = (Policy_Screen) AppStart.run(main, 0.5);
        WebView page = policy.findViewById(R.id.wvprivacy);
        assertEquals("file:///android_asset/privacy.html", shadowOf(page).getLastLoadedUrl());
        policy.getAssets().open("privacy.html").close();
        policy.findViewById(R.id.policyBack).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void dailyReminderIsSetAtNineThirtyAndPostsTheNotification() throws Exception {
        // The reminder is scheduled by the home screen's start.
        home(R.id.guj_langlyt);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 9);
        at.set(Calendar.MINUTE, 30);
        // Milliseconds are not cleared on the Calendar, so both times are divided by 1000 and
        // compared in whole seconds.
        at.set(Calendar.SECOND, 0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(at.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The "noti" rule: the first alarm after a launch is skipped, the next one posts.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The second send posts notification id 100 on channel "default", and its tap intent
        // starts Main_Screen.
        Notification posted = shadowOf(notifications).getNotification(100);
        assertEquals("default", posted.getChannelId());
        assertEquals("Shradhanjali Card Maker", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Create Shradhanjali card in gujarati or hindi, Tap to start",
                posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

        posted.contentIntent.send();
        assertEquals(Main_Screen.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void adsAnswerNoFillThroughTheirCallbacksWithoutBlocking() throws Exception {
        // The system installs the manifest's process-lifecycle provider at process start; this host does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Main_Screen main = home(R.id.guj_langlyt);
        assertTrue(app instanceof MyApplication);
        // The app-open manager hears the app come to the foreground, and its load is answered. (The process
        // lifecycle is static here, so the managers of earlier tests in this JVM hear it too.)
        int managers = ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount();
        assertTrue(managers > 0);
        assertEquals(managers, appOpenLogs("onStart").size());
        assertEquals(managers, appOpenLogs("failed to load").size());

        // Interstitial and native loads reach their no-fill callbacks; the screens still open.
        assertTrue(ShadowLog.getLogsForTag("Full_ads").stream().anyMatch(log -> "No fill.".equals(log.msg)));
        // The no-fill answer still leaves the exit view visible and lets the templates screen
        // open, with its banner container holding one child.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_nativeexit).getVisibility());
        shadowOf(app).grantPermissions(MEDIA_PERMISSIONS);
        main.findViewById(R.id.shradhanjaliBtn).performClick();
        Activity templates = AppStart.run(main, 1);
        assertTrue(templates instanceof Shradhanjali_Templete_Screen);
        // Its banner view is in place, empty.
        assertEquals(1, ((ViewGroup) templates.findViewById(R.id.ad_view_container)).getChildCount());
    }

    /**
     * Log messages under the AppOpenManager tag are kept only when they equal the given text
     * exactly.
     */
    private static List<String> appOpenLogs(String message) {
        return ShadowLog.getLogsForTag("AppOpenManager").stream()
                .map(log -> log.msg).filter(message::equals).collect(Collectors.toList());
    }
}
