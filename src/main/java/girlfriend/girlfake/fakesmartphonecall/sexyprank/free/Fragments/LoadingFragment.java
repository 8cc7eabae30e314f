/*
 * Shows a progress bar that a Handler advances every 200 ms, then removes this fragment and asks
 * MainActivity for an interstitial. If that removal throws IllegalStateException, the static
 * crashed flag is set. Later instances then start no timer, and onResume removes them instead.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.MainActivity;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.R;

public class LoadingFragment extends Fragment {


    Handler mHandler;
    @Bind(R.id.pb_loading)
    ProgressBar pb_loading;
    /**
     * Static, so once set it stays true for every later instance in the same process.
     */
    static boolean crashed = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_loading, container, false);
        ButterKnife.bind(this, v);

        if (!crashed) {
            pb_loading.setProgress(0);
            mHandler = new Handler();
            final Runnable r = new Runnable() {
                public void run() {
                    if (pb_loading.getProgress() < 100) {
                        // Steps of 7: after 15 ticks the value would be 105, which a bar with max
                        // 100 clamps to 100. The 16th tick, about 3.2 s in, then takes the else
                        // branch.
                        pb_loading.setProgress(pb_loading.getProgress() + 7);
                        mHandler.postDelayed(this, 200);
                    } else {  //Progress finished: remove loading screen and show interstitial
                        try {
                            getActivity().getSupportFragmentManager().beginTransaction().remove(LoadingFragment.this).commit();
                            ((MainActivity) getActivity()).displayInterstitial();
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            crashed = true;
                        }
                    }
                }
            };
            mHandler.postDelayed(r, 200);
        }

        return v;
    }

    /**
     * Stops the timer, which would otherwise reach a detached fragment with no activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token drops every pending runnable on this handler. mHandler stays null when
        // crashed was already true at creation.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (crashed) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(LoadingFragment.this).commit();

        }
    }
}
