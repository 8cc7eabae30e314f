package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.AlarmMananger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.AlarmActivity;

/**
 * Receives the alarm set by AlarmManager.setEarliestAlarm and opens the call screen for its call.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent call = new Intent(context, AlarmActivity.class);
        call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        call.putExtra("alarmid", intent.getIntExtra("alarmid", -1));
        context.startActivity(call);
    }
}
