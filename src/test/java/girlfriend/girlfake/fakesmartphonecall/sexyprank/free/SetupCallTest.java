/*
 * Drives the setup screen from the main menu through AppDriver as a user would: picking a photo
 * from the grid, typing a name and number, setting the date and time in the picker dialogs, and
 * saving. It then checks the stored FakeCall, the RTC_WAKEUP alarm armed for it and the return to
 * the main menu. The ringtone tests walk through the storage permission request with code 10 and
 * the audio chooser started for LOAD_RINGTONE. They also cover a refused permission and a
 * cancelled chooser, and each ends in saveCallForTomorrow so the stored ringtone can be read back.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCall;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCallDbManager;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 3: setting up a new call from the main menu, and choosing its ringtone. */
@RunWith(RobolectricTestRunner.class)
public class SetupCallTest {

    @Test
    public void newCallIsStoredWithItsPhotoNameNumberAndTimeAndArmsTheAlarm() {
        MainActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.btn_new_call);
        AppDriver.click(activity, R.id.iv_photo);
        RecyclerView grid = activity.findViewById(R.id.recyclerPhotos);
        // The grid holds six photos; position 3 is the fourth, a4.
        assertEquals(6, grid.getAdapter().getItemCount());
        AppDriver.click(grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.call_photo));
        // Picking closes the grid, so its view is gone.
        assertNull(activity.findViewById(R.id.recyclerPhotos));
        ImageView photo = activity.findViewById(R.id.iv_photo);
        assertEquals(R.drawable.a4, shadowOf(photo.getDrawable()).getCreatedFromResId());

        ((EditText) activity.findViewById(R.id.et_name)).setText("Alice");
        ((EditText) activity.findViewById(R.id.et_number)).setText("555 0100");
        Calendar when = Calendar.getInstance();
        // Tomorrow at 10:30 keeps the time in the future and makes the toast show an AM time.
        when.add(Calendar.DAY_OF_MONTH, 1);
        when.set(Calendar.HOUR_OF_DAY, 10);
        when.set(Calendar.MINUTE, 30);
        AppDriver.setTime(activity, when);
        // The message argument shows the toast text if the suffix check fails.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(" at 10:30 AM"));
        AppDriver.click(activity, R.id.tv_Save);

        List<FakeCall> calls = new FakeCallDbManager(activity).returnFakeCalls();
        assertEquals(1, calls.size());
        FakeCall call = calls.get(0);
        assertEquals(R.drawable.a4, call.getPhotoId());
        assertEquals("Alice", call.getName());
        assertEquals("555 0100", call.getNumber());
        // The pickers set no seconds, so only whole minutes are compared.
        assertEquals(when.getTimeInMillis() / 60000, call.getTimeToGoOff() / 60000);
        List<ScheduledAlarm> alarms = AppDriver.armedAlarms(activity);
        assertEquals(1, alarms.size());
        assertEquals(AlarmManager.RTC_WAKEUP, alarms.get(0).type);
        // The alarm goes off at exactly the stored time and carries the row id.
        assertEquals(call.getTimeToGoOff(), alarms.get(0).triggerAtTime);
        assertEquals(call.id, AppDriver.alarmId(alarms.get(0)));
        // Saving goes back to the main menu.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("MainFragment").isVisible());
    }

    @Test
    public void saveWithoutADateStoresNothing() {
        MainActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.btn_new_call);
        ((EditText) activity.findViewById(R.id.et_name)).setText("Alice");
        AppDriver.click(activity, R.id.tv_Save);
        // Without a date, Save only shows this toast.
        assertEquals("You must have forgotten to set a date!", ShadowToast.getTextOfLatestToast());
        assertTrue(new FakeCallDbManager(activity).returnFakeCalls().isEmpty());
    }

    @Test
    public void grantedPermissionOpensTheAudioChooserAndThePickedRingtoneIsStored() {
        MainActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.btn_new_call);
        AppDriver.click(activity, R.id.tv_setRingtone);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // 10 is the request code the setup screen uses for the storage permission.
        assertEquals(10, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // The grant is passed straight to the activity, since Robolectric shows no system dialog.
        activity.onRequestPermissionsResult(10, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult chooser = audioChooser(activity);
        // The started intent is a chooser that carries the GET_CONTENT request as EXTRA_INTENT.
        Intent audio = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, audio.getAction());
        assertEquals("audio/*", audio.getType());
        Uri song = Uri.parse("content://media/external/audio/media/7");
        // receiveResult hands the pick to the activity's result handling, as the chooser would.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(song));
        assertEquals(song, saveCallForTomorrow(activity).getRingtoneUri());
    }

    @Test
    public void refusedPermissionOrCancelledChooserKeepsTheDefaultRingtoneAndAHeldOneOpensTheChooserAtOnce() {
        MainActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.btn_new_call);
        AppDriver.click(activity, R.id.tv_setRingtone);
        // A refusal shows a toast and starts no chooser.
        activity.onRequestPermissionsResult(10, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not access external storage"));
        assertNull(audioChooser(activity));

        // Once the permission is held, the same tap opens the chooser directly.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.click(activity, R.id.tv_setRingtone);
        ShadowActivity.IntentForResult chooser = audioChooser(activity);
        // A cancelled pick leaves the ringtone at the default from Settings.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals(AppDriver.DEFAULT_RINGTONE, saveCallForTomorrow(activity).getRingtoneUri());
    }

    /** The activity started for LOAD_RINGTONE, if any; the permission request is started too. */
    private static ShadowActivity.IntentForResult audioChooser(MainActivity activity) {
        // Each call consumes the started intents it reads, so a second call sees only starts made
        // after the first.
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (started.requestCode == MainActivity.LOAD_RINGTONE) return started;
        }
        return null;
    }

    /**
     * Sets tomorrow at the current time of day and saves; get(0) is the new call because each test
     * stores just one.
     */
    private static FakeCall saveCallForTomorrow(MainActivity activity) {
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, 1);
        AppDriver.setTime(activity, when);
        AppDriver.click(activity, R.id.tv_Save);
        return new FakeCallDbManager(activity).returnFakeCalls().get(0);
    }
}
