/*
 * Tests the ringing path end to end. fire() arms the earliest stored call through the app's
 * AlarmManager.setEarliestAlarm, sends the armed PendingIntent, takes the AlarmActivity start that
 * AlarmReceiver makes and builds that activity from it. fire's create listener puts every
 * MediaPlayer the app makes at the front of players, so players.get(0) is the one the latest
 * screen rang with. The tests check the screen's name, number and photo, the player's source and
 * state, that the rung row is gone and the next one armed, the fallback to the default ringtone,
 * and re-arming after a boot broadcast.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCall;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCallDbManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/** Jobs 5 and 6: the armed call rings, and a reboot arms the earliest call again. */
@RunWith(RobolectricTestRunner.class)
public class CallRingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FakeCallDbManager db = new FakeCallDbManager(app);
    /**
     * Filled only by the listener that fire sets, newest first, so it stays empty until fire runs.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Test
    public void firedAlarmRingsTheEarliestCallDeletesItAndArmsTheNext() throws Exception {
        Uri song = Uri.parse("content://media/external/audio/media/7");
        // MediaInfo(1000, 0) is a one-second track with no preparation delay, so the shadow player
        // can prepare and play this source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, song), new MediaInfo(1000, 0));
        long now = System.currentTimeMillis();
        long later = db.insertFakeCall(new FakeCall(R.drawable.a1, song.toString(), "Bob", "1", now + 2 * AppDriver.DAY));
        // Carol is inserted second but due a day earlier, so she must be the one rung: the alarm
        // goes by time, not by insertion order.
        long earlier = db.insertFakeCall(new FakeCall(R.drawable.a5, song.toString(), "Carol", "555 0100", now + AppDriver.DAY));

        ActivityController<AlarmActivity> call = fire();
        AlarmActivity screen = call.get();
        // The alarm's extra is the row id, compared here with the long that insertFakeCall
        // returned.
        assertEquals(earlier, screen.getIntent().getIntExtra("alarmid", -1));
        assertEquals("Carol", ((TextView) screen.findViewById(R.id.fakeName)).getText().toString());
        assertEquals("555 0100", ((TextView) screen.findViewById(R.id.fakenumber)).getText().toString());
        ImageView photo = screen.findViewById(R.id.emptyface);
        // getCreatedFromResId shows the photo was loaded from Carol's stored drawable a5, not from
        // Bob's a1.
        assertEquals(R.drawable.a5, shadowOf(photo.getDrawable()).getCreatedFromResId());
        MediaPlayer player = players.get(0);
        assertEquals(DataSource.toDataSource(app, song), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // After ringing, only Bob's row is left, and the one armed alarm carries Bob's id.
        assertEquals(1, db.returnFakeCalls().size());
        assertEquals(later, AppDriver.alarmId(AppDriver.armedAlarms(app).get(0)));

        AppDriver.click(screen, R.id.accept);
        assertTrue(screen.isFinishing());
        // Taking the controller through pause, stop and destroy lets the activity let go of its
        // player; END is the state a released MediaPlayer is in.
        call.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        // Bob is now the earliest, so a second fire rings him, and this screen checks that decline
        // also closes it.
        screen = fire().get();
        AppDriver.click(screen, R.id.decline);
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(shadows = ShadowDamagedFile.class)
    public void aRingtoneThatCannotBeOpenedOrPreparedFallsBackToTheDefault() throws Exception {
        // The fallback is the default ringtone in Settings, so it must be set before any screen
        // rings.
        AppDriver.setDefaultRingtone();
        Uri gone = Uri.parse("content://media/external/audio/media/404");
        // Opening this source throws, as setDataSource does on a file that is gone.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, gone), new IOException("gone"));
        // DAMAGED opens but fails in ShadowDamagedFile.prepare; the default ringtone gets plain
        // media info so the fallback can play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, DAMAGED), new MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, AppDriver.DEFAULT_RINGTONE), new MediaInfo(1000, 0));

        // Each pass stores one call and rings it; the first test shows a rung call's row is
        // deleted, so each pass rings its own call.
        for (Uri ringtone : new Uri[] {gone, DAMAGED}) {
            db.insertFakeCall(new FakeCall(R.drawable.a1, ringtone.toString(), "Bob", "1", System.currentTimeMillis() + AppDriver.DAY));
            fire();
            // players.get(0) is the latest player created, which must hold the default ringtone
            // whichever way the stored one failed.
            assertEquals(DataSource.toDataSource(app, AppDriver.DEFAULT_RINGTONE), shadowOf(players.get(0)).getDataSource());
            assertTrue(players.get(0).isPlaying());
            assertTrue(players.get(0).isLooping());
        }
    }

    @Test
    public void bootArmsTheEarliestStoredCallAndNothingOnAnEmptyTable() {
        // With no stored calls, a boot arms nothing.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertTrue(AppDriver.armedAlarms(app).isEmpty());

        long now = System.currentTimeMillis();
        db.insertFakeCall(new FakeCall(R.drawable.a1, "x", "Bob", "1", now + 2 * AppDriver.DAY));
        long earlier = db.insertFakeCall(new FakeCall(R.drawable.a2, "x", "Carol", "2", now + AppDriver.DAY));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // sendBroadcast only queues the delivery; idling the main looper runs the boot receiver.
        ShadowLooper.idleMainLooper();
        List<ScheduledAlarm> alarms = AppDriver.armedAlarms(app);
        assertEquals(1, alarms.size());
        // The trigger time is exactly Carol's stored time, now plus one day.
        assertEquals(now + AppDriver.DAY, alarms.get(0).triggerAtTime);
        assertEquals(earlier, AppDriver.alarmId(alarms.get(0)));
    }

    /** Arms the earliest call as the app does, sends its alarm and opens the screen it starts. */
    private ActivityController<AlarmActivity> fire() throws Exception {
        // Set before anything rings, so each new player is recorded, with index 0 always holding
        // the latest.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE); // a device's player throws
            players.add(0, player);
        });
        // Arms the way the app does; a replaced alarm's intent is cancelled, so
        // armedAlarms(app).get(0) is then the earliest call's alarm.
        girlfriend.girlfake.fakesmartphonecall.sexyprank.free.AlarmMananger.AlarmManager.setEarliestAlarm(app);
        // send delivers the broadcast to AlarmReceiver, which starts AlarmActivity with the same
        // alarmid.
        AppDriver.armedAlarms(app).get(0).operation.send();
        ShadowLooper.idleMainLooper();
        // Under Robolectric the receiver's start is only recorded, so the activity is built from
        // that intent to run it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AlarmActivity.class, started).setup();
    }

    /**
     * A ringtone that can be opened but not prepared; see ShadowDamagedFile.
     */
    static final Uri DAMAGED = Uri.parse("content://media/external/audio/media/13");

    /** A player whose prepare fails with an I/O error on DAMAGED, as a device's does on a damaged file. */
    @Implements(MediaPlayer.class)
    public static class ShadowDamagedFile extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected void prepare() {
            // Only DAMAGED fails; every other source prepares as the stock shadow does.
            if (getDataSource().equals(DataSource.toDataSource(RuntimeEnvironment.getApplication(), DAMAGED))) {
                // The explicit type argument RuntimeException lets the IOException out of a method
                // that declares no checked exception.
                CallRingsTest.<RuntimeException>raise(new IOException("damaged"));
            }
            super.prepare();
        }
    }

    /** Throws a checked exception where the shadow's signature declares none. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable e) throws T {
        // The cast is unchecked and erased, so at run time e is thrown unchanged whatever T is.
        throw (T) e;
    }
}
