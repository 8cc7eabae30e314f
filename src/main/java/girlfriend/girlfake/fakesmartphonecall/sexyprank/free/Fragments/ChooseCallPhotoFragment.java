/*
 * Shows six caller photos and sends the one tapped back to the host activity. onCreateView
 * inflates the layout, binds mRecyclerView and fills data with drawable ids. It then gives the
 * same list to the adapter and installs a click listener. The listener turns the tapped row view
 * into its adapter position, and that position indexes data because both hold the same list. The
 * host must be a MainActivity, since the listener casts getActivity() to it.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Adapters.SelectCallPhotoAdapter;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.MainActivity;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of caller photos. Tapping one passes its drawable id to MainActivity.setCallPhoto,
 * then leaves the picker.
 */
public class ChooseCallPhotoFragment extends Fragment {

    @Bind(R.id.recyclerPhotos)
    RecyclerView mRecyclerView;
    /**
     * Built fresh on every onCreateView, in this order: a1 to a6, positions 0 to 5.
     */
    List<Integer> data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.select_call_photo, container, false);
        ButterKnife.bind(this, v);

        data = new ArrayList<>();
        data.add(R.drawable.a1);
        data.add(R.drawable.a2);
        data.add(R.drawable.a3);
        data.add(R.drawable.a4);
        data.add(R.drawable.a5);
        data.add(R.drawable.a6);


        SelectCallPhotoAdapter adapter = new SelectCallPhotoAdapter(data, getActivity());
        adapter.setOnClickListener(new SelectCallPhotoAdapter.OnClickListenerInterface() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).setCallPhoto(data.get(mRecyclerView.getChildAdapterPosition(view)));
                // Runs only after setCallPhoto has received the id, so the choice is passed on
                // before the activity handles back for the picker.
                getActivity().onBackPressed();
            }
        });


        mRecyclerView.setAdapter(adapter);
        // Two columns, so the six ids fill three rows: 0 and 1, 2 and 3, 4 and 5.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        return v;
    }
}
