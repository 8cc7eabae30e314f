package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.AlarmMananger;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCall;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCallDbManager;

import java.util.Calendar;

/**
 * Shares its name with the platform class, so the system service below is referenced by its full
 * name.
 */
public class AlarmManager {

    public static void setLatestAlarmm(Context context) {
        FakeCall latestCall = new FakeCallDbManager(context).getLatestFakeCall();
        // Zero means the table is empty, because getLatestFakeCall then returns a blank FakeCall.
        if (latestCall.getTimeToGoOff() != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(latestCall.getTimeToGoOff());
            Log.d("AlarmManager", latestCall.timeToGoOff + "");


            Intent downloader = new Intent(context, AlarmReceiver.class);
            downloader.putExtra("alarmid", latestCall.id);
            // A fixed request code with FLAG_CANCEL_CURRENT keeps only one alarm pending; each
            // call replaces the previous one.
            PendingIntent recurringDownload = PendingIntent.getBroadcast(context, 0,
                    downloader, PendingIntent.FLAG_CANCEL_CURRENT);
            android.app.AlarmManager alarms = (android.app.AlarmManager)
                    context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP uses wall-clock time and wakes a sleeping device, so the call rings on time.
            alarms.set(android.app.AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    recurringDownload);
        } else {
            Log.d("AlarmManager", "No more alarms");
        }
    }
}
