/*
 * Drives the list of stored calls from the main menu. Rows are inserted straight through
 * FakeCallDbManager, then the list's delete and edit buttons are tapped, and the database, the
 * RecyclerView rows and the armed alarms are checked. The second test recreates MainActivity while
 * the edit screen is open, to check that Save still reaches both the stored row and the list.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCall;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCallDbManager;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

/** Job 4: the list of stored calls, its delete and its edit. */
@RunWith(RobolectricTestRunner.class)
public class ManageCallsTest {
    @Test
    public void listShowsNewestFirstAndDeleteAndEditReachTheDatabaseAndTheAlarm() {
        MainActivity activity = AppDriver.start();
        FakeCallDbManager db = new FakeCallDbManager(activity);
        long now = System.currentTimeMillis();
        String ringtone = AppDriver.DEFAULT_RINGTONE.toString();
        // Carol is inserted last and is due first, so she leads both the newest-first list and the
        // alarm.
        db.insertFakeCall(new FakeCall(R.drawable.a1, ringtone, "Bob", "1", now + 2 * AppDriver.DAY));
        db.insertFakeCall(new FakeCall(R.drawable.a2, ringtone, "Carol", "2", now + AppDriver.DAY));

        AppDriver.click(activity, R.id.btn_manage_calls);
        RecyclerView list = activity.findViewById(R.id.recyclerCalls);
        assertEquals("Carol", text(list, 0, R.id.tv_name));
        // Times show as day/month/year on a 12-hour clock, formatted here in the default locale
        // and time zone.
        assertEquals(new SimpleDateFormat("d/MM/yyyy h:mm a").format(now + AppDriver.DAY), text(list, 0, R.id.tv_time));
        assertEquals("Bob", text(list, 1, R.id.tv_name));

        View delete = list.getChildAt(0).findViewById(R.id.btn_delete);
        delete.performClick();
        delete.performClick(); // a second tap before the list is laid out again
        // Idling runs what the taps posted to the main looper before the list and database are
        // read; the two taps on one row must still leave only Bob.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, list.getChildCount());
        List<FakeCall> stored = db.returnFakeCalls();
        assertEquals("Bob", stored.get(0).getName());
        List<ScheduledAlarm> alarms = AppDriver.armedAlarms(activity);
        assertEquals(1, alarms.size());
        // After Carol's delete, the alarm is armed again for Bob, the only row left.
        assertEquals(stored.get(0).id, AppDriver.alarmId(alarms.get(0)));

        AppDriver.click(list.getChildAt(0).findViewById(R.id.btn_edit));
        EditText name = activity.findViewById(R.id.et_name);
        assertEquals("Bob", name.getText().toString());
        name.setText("Robert");
        AppDriver.click(activity, R.id.tv_Save);
        FakeCall edited = db.getFakeCall(stored.get(0).id);
        assertEquals("Robert", edited.getName());
        // The edit keeps the stored time, so only the name changed.
        assertEquals(now + 2 * AppDriver.DAY, edited.getTimeToGoOff());
        assertEquals("Robert", text(activity.findViewById(R.id.recyclerCalls), 0, R.id.tv_name));
        // Saving replaces the earlier alarm: its intent is cancelled and a new one carries the
        // same id.
        assertTrue(shadowOf(alarms.get(0).operation).isCanceled());
        assertEquals(edited.id, AppDriver.alarmId(AppDriver.armedAlarms(activity).get(0)));
    }

    @Test
    public void anEditSavedAfterTheScreenIsRecreatedIsStored() {
        // launch keeps the controller so that recreate can be called later.
        ActivityController<MainActivity> app = AppDriver.launch();
        FakeCallDbManager db = new FakeCallDbManager(app.get());
        long id = db.insertFakeCall(new FakeCall(R.drawable.a1, AppDriver.DEFAULT_RINGTONE.toString(), "Bob", "1", System.currentTimeMillis() + AppDriver.DAY));
        AppDriver.click(app.get(), R.id.btn_manage_calls);
        RecyclerView list = app.get().findViewById(R.id.recyclerCalls);
        AppDriver.click(list.getChildAt(0).findViewById(R.id.btn_edit));

        // recreate destroys and rebuilds the activity, so the edit screen comes back from saved
        // state; views found before this line are not used after it.
        MainActivity activity = app.recreate().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("Robert");
        AppDriver.click(activity, R.id.tv_Save);
        // insertFakeCall returns a long and getFakeCall takes an int, hence the cast.
        assertEquals("Robert", db.getFakeCall((int) id).getName());
        assertEquals("Robert", text(activity.findViewById(R.id.recyclerCalls), 0, R.id.tv_name));
    }

    /**
     * Reads a text view in a laid-out row; row is a child index, which matches the adapter
     * position only while every row is on screen.
     */
    private static String text(RecyclerView list, int row, int id) {
        View child = list.getChildAt(row);
        return ((TextView) child.findViewById(id)).getText().toString();
    }
}
