package girlfriend.girlfake.fakesmartphonecall.sexyprank.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app as a user does: starts it, taps its views and lets the main looper run. */
final class AppDriver {
    /** The device's default ringtone, which a device has set and Robolectric has not. */
    static final Uri DEFAULT_RINGTONE = Uri.parse("content://media/internal/audio/media/1");
    static final long DAY = 24 * 60 * 60 * 1000L;

    static void setDefaultRingtone() {
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.RINGTONE, DEFAULT_RINGTONE.toString());
    }

    static MainActivity start() {
        return launch().get();
    }

    /** Starts the app past its loading screen and keeps its controller, to recreate it. */
    static ActivityController<MainActivity> launch() {
        setDefaultRingtone();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS); // past the loading screen
        return app;
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** "Set time", then the date picker's and the time picker's OK. */
    static void setTime(Activity activity, Calendar when) {
        click(activity, R.id.tv_setTIme);
        DatePickerDialog date = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        date.onDayOfMonthSelected(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        click(date.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok));
        TimePickerDialog time = (TimePickerDialog) activity.getFragmentManager().findFragmentByTag("Timepickerdialog");
        RadialPickerLayout picker = time.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.time_picker);
        picker.setTime(new Timepoint(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE)));
        click(time.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok));
    }

    /** The alarms that are still armed: a replaced one's intent is cancelled. */
    static List<ScheduledAlarm> armedAlarms(Context context) {
        List<ScheduledAlarm> armed = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf((android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (!shadowOf(alarm.operation).isCanceled()) armed.add(alarm);
        }
        return armed;
    }

    static int alarmId(ScheduledAlarm alarm) {
        return shadowOf(alarm.operation).getSavedIntent().getIntExtra("alarmid", -1);
    }
}
