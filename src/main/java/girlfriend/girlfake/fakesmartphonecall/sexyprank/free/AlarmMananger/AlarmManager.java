package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.AlarmMananger;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCall;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCallDbManager;

/**
 * Shares its name with the platform class, so the system service below is referenced by its full
 * name.
 */
public class AlarmManager {

    public static void setEarliestAlarm(Context context) {
        FakeCall earliestCall = new FakeCallDbManager(context).getEarliestFakeCall();
        // Zero means the table is empty, because getEarliestFakeCall then returns a blank FakeCall.
        if (earliestCall.getTimeToGoOff() != 0) {
            Log.d("AlarmManager", earliestCall.timeToGoOff + "");


            Intent alarmIntent = new Intent(context, AlarmReceiver.class);
            alarmIntent.putExtra("alarmid", earliestCall.id);
            // A fixed request code with FLAG_CANCEL_CURRENT keeps only one alarm pending; each
            // call replaces the previous one.
            PendingIntent pendingAlarm = PendingIntent.getBroadcast(context, 0,
                    alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            android.app.AlarmManager alarms = (android.app.AlarmManager)
                    context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP uses wall-clock time and wakes a sleeping device, so the call rings on time.
            alarms.set(android.app.AlarmManager.RTC_WAKEUP,
                    earliestCall.getTimeToGoOff(),
                    pendingAlarm);
        } else {
            Log.d("AlarmManager", "No more alarms");
        }
    }
}
