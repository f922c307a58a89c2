/*
 * Shows a full-screen splash, saves today's date and schedules a daily repeating broadcast to
 * NotificationDisplay, then moves on to Main_Screen. The move waits 3000 ms on a Handler unless
 * Main_Screen.adsDisabled is true, in which case it happens at once. onDestroy cancels the pending
 * move so a destroyed splash does not open the main screen later.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torvelix.shradhanjalidigitalcardmaker.Other.NotificationDisplay;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Splash_Screen extends AppCompatActivity {

    /**
     * Created without a Looper argument, it posts to the thread that builds the activity, the main
     * thread.
     */
    private final Handler splashHandler = new Handler();
    private final Runnable openMainRunnable = this::openMainScreen;

    private void openMainScreen() {
        Intent intent = new Intent(this, Main_Screen.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_splash_screen);

        Calendar updateTime = Calendar.getInstance();
        // Stores today's date as dd-MM-yyyy under "noti" in the "noticheck" preferences; commit
        // writes synchronously.
        SimpleDateFormat sdf_date = new SimpleDateFormat("dd-MM-yyyy");
        String date = sdf_date.format(updateTime.getTime());
        SharedPreferences notifCheck = getSharedPreferences("noticheck", MODE_PRIVATE);
        SharedPreferences.Editor notifCheckEditor = notifCheck.edit();
        notifCheckEditor.putString("noti", date);
        notifCheckEditor.commit();
        // Sets the trigger to 09:30:00 today; if that time has already passed, AlarmManager fires
        // the first alarm at once and then every INTERVAL_DAY after.
        updateTime.set(Calendar.HOUR_OF_DAY, 9);
        updateTime.set(Calendar.MINUTE, 30);
        updateTime.set(Calendar.SECOND, 0);
        Intent an_intent = new Intent(this, NotificationDisplay.class);
        // Request code 0 with FLAG_UPDATE_CURRENT yields a matching PendingIntent on each launch,
        // so setRepeating replaces the earlier alarm instead of adding another; FLAG_IMMUTABLE is
        // required from API 31.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, an_intent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, updateTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        if (!Main_Screen.adsDisabled) {
            splashHandler.postDelayed(openMainRunnable, 3000);
        } else {
            Intent mainIntent = new Intent(this, Main_Screen.class);
            startActivity(mainIntent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        splashHandler.removeCallbacks(openMainRunnable);
        super.onDestroy();
    }
}
