package girlfriend.girlfake.fakesmartphonecall.sexyprank.free;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.AlarmMananger.AlarmManager;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCall;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCallDbManager;

import java.io.IOException;

/**
 * Screen shown when a stored fake call fires. It reads the call named by the "alarmid" extra and
 * loops its ringtone until either button closes the screen.
 */
public class AlarmActivity extends AppCompatActivity {
    @Bind(R.id.emptyface)
    ImageView callerPhoto;
    @Bind(R.id.fakeName)
    TextView callerName;
    @Bind(R.id.fakenumber)
    TextView callerNumber;
    private MediaPlayer mMediaPlayer;

    /**
     * Both buttons only finish the screen; onDestroy then stops the ringtone and releases the player.
     */
    @OnClick(R.id.accept)
    public void acceptCall() {
        finish();
    }

    @OnClick(R.id.decline)
    public void declineCall(){
        finish();
    }
    @Bind(R.id.adView)AdView adview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        ButterKnife.bind(this);
        //Get call arguments
        FakeCallDbManager dbManager =  new FakeCallDbManager(this);
        // -1 is the value used when the intent carries no "alarmid" extra.
        FakeCall call = dbManager.getFakeCall(getIntent().getIntExtra("alarmid", -1));
        // The row is deleted as soon as it is read, so each stored call rings once.
        // setEarliestAlarm runs after the delete, so it sees the table without this call.
        dbManager.deleteItem(call.id);
        AlarmManager.setEarliestAlarm(this);
        //Set imageview
        callerPhoto.setImageResource(call.getPhotoId());
        callerName.setText(call.getName());
        callerNumber.setText(call.getNumber());
        play(call.getRingtoneUri());
        AdRequest adRequest = new AdRequest.Builder().build();adview.loadAd(adRequest);
    }

    private void play(Uri uri){
        mMediaPlayer = new MediaPlayer();
        try {

            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // setVolume takes a gain from 0 to 1, so the ring level is scaled by its maximum.
            float volume = (float) audio.getStreamVolume(AudioManager.STREAM_RING) / audio.getStreamMaxVolume(AudioManager.STREAM_RING);
            mMediaPlayer.setVolume(volume, volume);
            // Looping keeps the ringtone going until the screen is destroyed.
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setDataSource(this, uri);

            mMediaPlayer.prepare();}
        catch (IOException e) {
            // If the chosen ringtone cannot be opened or prepared, the same player is reset, which
            // also clears looping, and falls back to the system default ringtone.
            try {
                mMediaPlayer.reset();
                mMediaPlayer.setLooping(true);
                mMediaPlayer.setDataSource(this, RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(),RingtoneManager.TYPE_RINGTONE));
                mMediaPlayer.prepare();
            } catch (IOException e1) {
                e1.printStackTrace();
                // Nothing can be played: the screen shows without a ringtone.
                mMediaPlayer.release();
                mMediaPlayer = null;
                return;
            }
            e.printStackTrace();
        }
        mMediaPlayer.start();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
