/*
 * Shows the activity's single nativeAd view inside this screen's ad container and offers two
 * buttons. One removes only this fragment and the other finishes the whole activity. MainActivity
 * owns the ad view, which is moved between containers, so onCreateView first detaches it from any
 * parent it still has.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.MainActivity;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.R;

public class ExitFragment extends Fragment {

    @Bind(R.id.adContainer)
    FrameLayout nativeContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_exit, container, false);
        ButterKnife.bind(this, v);

        //Add adview to container
        if(((MainActivity)getActivity()).nativeAd.getParent()!=null) {
            ((ViewGroup) ((MainActivity) getActivity()).nativeAd.getParent()).removeView(((MainActivity) getActivity()).nativeAd);
        }
        // addView throws IllegalStateException for a view that already has a parent, which is why
        // the view is detached just above.
        nativeContainer.addView(((MainActivity)getActivity()).nativeAd);
        ((MainActivity)getActivity()).nativeAd.setVisibility(View.VISIBLE);

        return v;
    }


    @OnClick(R.id.btn_exit_no)
    public void stayInApp(){
        // A plain remove with no back-stack entry, so the screen underneath stays as it was.
        getActivity().getSupportFragmentManager().beginTransaction().remove(ExitFragment.this).commit();
    }

    @OnClick(R.id.btn_exit_yes)
    public void exitApp(){
        getActivity().finish();
    }




}
