package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.MainActivity;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.R;

/**
 * Main menu: opens the setup screen for a new call or the list of stored calls.
 */
public class MainActivityFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    // "SetupFragment" is the tag MainActivity looks the setup screen up by.
    @OnClick(R.id.btn_new_call)
    public void newCall() {
        ((MainActivity) getActivity()).addFragmentToMainContainer(new SetupCallFragment(), "SetupFragment");
    }

    @OnClick(R.id.btn_manage_calls)
    public void manageCalls() {
        ((MainActivity) getActivity()).addFragmentToMainContainer(new ManageCallsFragment(), "ManageFragment");
    }
}
