/*
 * Broadcast receiver that either posts a reminder notification or clears a one-shot flag. When the
 * "noti" entry in the "noticheck" preferences is absent, it creates the "default" channel where
 * needed and posts a high-priority notification that opens Main_Screen. When the entry is present,
 * it removes the entry and posts nothing, so a stored value suppresses one broadcast.
 */
package com.torvelix.shradhanjalidigitalcardmaker.Other;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.torvelix.shradhanjalidigitalcardmaker.Main_Screen;
import com.torvelix.shradhanjalidigitalcardmaker.R;

public class NotificationDisplay extends BroadcastReceiver {
    /**
     * Per-instance counter: an instance that handles several broadcasts posts ids 100, 101 and so
     * on, while a fresh instance always starts at 100 and so replaces an existing notification
     * with that id.
     */
    int notificationId = 100;

    @Override
    public void onReceive(Context context, Intent intent) {
        long currentTImeMillis = System.currentTimeMillis();


        final SharedPreferences notiSP =
                context.getSharedPreferences("noticheck", Context.MODE_PRIVATE);

        String notificheck = notiSP.getString("noti", null);

        if (notificheck == null) {
            NotificationManager notificationManag =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels are required from API 26. The id "default" must match the one passed to the
            // builder below, and creating a channel that already exists does not duplicate it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "default";
                String channelName = "Channel name";

                String channelDescri = "Channel description";
                int importance = NotificationManager.IMPORTANCE_HIGH;

                NotificationChannel defaultChannel = new NotificationChannel(channelId, channelName, importance);
                defaultChannel.setDescription(channelDescri);
                notificationManag.createNotificationChannel(defaultChannel);
            }

            Bitmap icon =
                    BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.ic_launcher);

            Intent notificationIntent = new Intent(context, Main_Screen.class);
            // CLEAR_TOP removes activities above an existing Main_Screen instead of stacking a new
            // one.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent intentF;
            // From API 31 a PendingIntent must declare its mutability. Request code 0 with
            // UPDATE_CURRENT reuses one PendingIntent and refreshes its extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                intentF =
                        PendingIntent.getActivity(
                                context,
                                0,
                                notificationIntent,
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                intentF =
                        PendingIntent.getActivity(
                                context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            String notiContent = "Create Shradhanjali card in gujarati or hindi, Tap to start";

            Uri alarmSound =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Sound, vibration and priority 1 (PRIORITY_HIGH) take effect only below API 26; from
            // API 26 the channel's settings apply. The vibrate pattern alternates waiting and
            // vibrating for 1000 ms each, starting with a wait.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context, "default")
                            .setContentTitle(
                                    context
                                            .getResources()
                                            .getString(R.string.app_name))
                            .setStyle(
                                    new NotificationCompat.BigTextStyle()
                                            .bigText(
                                                 notiContent))
                            .setSound(alarmSound)
                            .setSmallIcon(R.drawable.ic_notification_icon)
                            .setLargeIcon(icon)
                            .setPriority(1)
                            .setAutoCancel(true)
                            .setWhen(currentTImeMillis)
                            .setContentIntent(intentF)
                            .setVibrate(new long[] { 1000, 1000, 1000, 1000, 1000 });

            notificationManag.notify(this.notificationId, notificationBuilder.build());
            notificationId++;
        } else {
            // Storing null removes the key, so the next broadcast finds it absent and posts.
            // commit writes synchronously before onReceive returns.
            SharedPreferences.Editor notiChkE = notiSP.edit();
            notiChkE.putString("noti", null);
            notiChkE.commit();
        }
    }
}
