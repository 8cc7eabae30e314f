/*
 * Hosts the app's fragments in one container and runs its ads. onCreate sets up the first
 * fragments, a banner, a self-reloading interstitial and a hidden native ad. After storage
 * permission is granted, an audio chooser opens; its result is routed back to the fragment tagged
 * SetupFragment. Back presses on the main fragment open an exit fragment instead of leaving.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments.ExitFragment;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments.LoadingFragment;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments.MainActivityFragment;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments.SetupCallFragment;

public class MainActivity extends AppCompatActivity {
    /**
     * Request code 10 is matched in onRequestPermissionsResult. LOAD_IMG is checked by
     * GalleryHelper, and LOAD_RINGTONE tags the audio chooser started after the grant.
     */
    private static final int PERMISSION_SELECT_RINGTONE_REQUEST_CODE = 10;
    public static final int LOAD_IMG = 99;
    public static final int LOAD_RINGTONE = 100;
    @Bind(R.id.adView)
    public
    AdView adview;
    GalleryHelper galleryHelper;
    private InterstitialAd interstitial;
    @Override
    protected void onStart() {
        super.onStart();
        // isFirstRun defaults to true, so the dialog returns on every start until "Got it" is
        // tapped. Closing it any other way leaves the flag unset.
        final SharedPreferences settings = getSharedPreferences("localPreferences", 0);
        if (settings.getBoolean("isFirstRun", true)) new AlertDialog.Builder(this)
                .setTitle("Cookies")
                .setMessage("This app is using cookies to ensure the best experience for our users ")
                .setNeutralButton("Got it", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        settings.edit().putBoolean("isFirstRun", false).apply();
                    }
                })
                .show();
    }

    public NativeExpressAdView nativeAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        galleryHelper = new GalleryHelper(this);
        // MainFragment replaces the container and is recorded on the back stack. LoadingFragment
        // is then added over it without a back stack entry. A recreated activity gets its
        // fragments and back stack back from the saved state instead.
        if (savedInstanceState == null) {
            addFragmentToMainContainer(new MainActivityFragment(), "MainFragment");
            getSupportFragmentManager().beginTransaction().add(R.id.container, new LoadingFragment(), "LoadingFragment").commit();
        }
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adview.loadAd(adRequest);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        // After each interstitial is closed, a new one is requested, so a later
        // displayInterstitial can find one loaded.
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                final AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
                interstitial.loadAd(adRequest);
            }
        });
        interstitial.loadAd(adRequest2);
        nativeAd = preloadAdView();
    }
    /**
     * When no interstitial has finished loading, the call does nothing.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) { interstitial.show(); }
    }
    /**
     * The native ad view is created hidden and starts loading at once, but nothing attaches it to
     * a layout here. It is kept in the public nativeAd field.
     */
    public NativeExpressAdView preloadAdView(){
        NativeExpressAdView adView = new NativeExpressAdView(MainActivity.this);
        adView.setVisibility(View.GONE);
        adView.setAdUnitId(getString(R.string.admob_native_id));
        adView.setAdSize( AdSize.MEDIUM_RECTANGLE);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adView.loadAd(adRequest);
        return adView;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only LOAD_RINGTONE is handled; every other request code is ignored, and super is not
        // called.
        Log.d("MainActivity", requestCode + "x" + resultCode);
        switch (requestCode) {
            case LOAD_RINGTONE:
                processRingtoneResult(resultCode, data);
                break;
        }
    }

    private void processRingtoneResult(int resultCode, Intent data) {
        // On RESULT_OK the Uri goes to the SetupFragment only if that fragment is attached;
        // otherwise the pick is logged and dropped.
        if (resultCode == RESULT_OK) {
            Uri song = data.getData();
            SetupCallFragment frag = (SetupCallFragment) getSupportFragmentManager().findFragmentByTag("SetupFragment");
            if (frag != null && frag.isAdded() && data.getData() != null) {
                frag.setCallRingtone(data.getData());
                Log.d("MainActivity", "fragnotNull");
            } else
                Log.d("MainActivity", "fragNull");
            Log.d("MainActivity", "song selected: " + song);
        } else {
            Log.d("MainActivity", "song wasnt selected");
        }
    }

    /**
     * A fragment tagged SetupFragment must be present when this is called.
     */
    public void setCallPhoto(int photo) {
        SetupCallFragment frag = (SetupCallFragment) getSupportFragmentManager().findFragmentByTag("SetupFragment");
        frag.setCallPhoto(photo);
    }

    public void addFragmentToMainContainer(Fragment frag, String tag) {
        // Each call records a back stack entry, so Back undoes the replace and shows the previous
        // fragment.
        getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.container, frag, tag).commit();
    }

    private Fragment findFragmentByTag(String key) {
        return getSupportFragmentManager().findFragmentByTag(key);
    }

    @Override
    public void onBackPressed() {
        // The first Back on a visible main fragment adds an ExitFragment without a back stack
        // entry. Once that fragment exists, Back falls through to default handling.
        if (findFragmentByTag("MainFragment") != null && findFragmentByTag("MainFragment").isVisible() && findFragmentByTag("exitFrag") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new ExitFragment(), "exitFrag").commit();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_SELECT_RINGTONE_REQUEST_CODE:
                // Only the first result is checked; an empty result, such as a cancelled request,
                // counts as denied and shows the toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    Intent intent = new Intent();
                    intent.setType("audio/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Audio "), LOAD_RINGTONE);
                } else {
                    Toast.makeText(this, "Could not access external storage. Please check permissions or default ringtone will be used..", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
