/*
 * Re-arms the alarm for the earliest stored call on each broadcast received, since system alarms
 * are lost on reboot.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.AlarmMananger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmManager.setEarliestAlarm(context);
    }
}
