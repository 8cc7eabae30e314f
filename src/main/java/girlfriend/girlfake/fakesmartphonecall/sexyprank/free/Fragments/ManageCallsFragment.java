/*
 * Lists the stored fake calls and lets each one be deleted or edited. onCreateView loads every
 * call through FakeCallDbManager into the adapter and wires the adapter's two click callbacks.
 * Both callbacks turn the clicked row into an adapter position and do nothing for a row without
 * one. A delete removes the database row and then the list item. An edit opens SetupCallFragment
 * in the activity's main container, with a callback that reloads the whole list when the update is
 * saved. AlarmManager.setEarliestAlarm is called again after each change.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Adapters.CallsRecyclerViewAdapter;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Adapters.VerticalSpaceItemDecorator;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.AlarmMananger.AlarmManager;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCall;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCallDbManager;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.MainActivity;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.R;

import java.util.List;

public class ManageCallsFragment extends Fragment {


    @Bind(R.id.recyclerCalls)
    RecyclerView recyclerView;
    /**
     * Public; the edit callback replaces adapter.data with a new list instead of changing the old
     * one.
     */
    public CallsRecyclerViewAdapter adapter;
    List<FakeCall> calls;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.content_manage_calls, container, false);
        ButterKnife.bind(this, v);

        // A new FakeCallDbManager is created for each access, here and in both callbacks.
        calls = new FakeCallDbManager(getActivity()).returnFakeCalls();

        adapter = new CallsRecyclerViewAdapter(calls, getActivity());

        adapter.setOnClickListener(new CallsRecyclerViewAdapter.OnClickListenerInterface() {
            @Override
            public void onDeleteClick(View view) { //Delete call
                // The adapter position indexes adapter.data and counts removals not yet laid out;
                // a row already removed has none. The database row is deleted by that item's id
                // before the item leaves the list, because removing it first would shift the
                // index onto another call.
                int pos = recyclerView.getChildAdapterPosition(view);
                Log.d("ManageFrag", String.valueOf(pos));
                if (pos == RecyclerView.NO_POSITION) return;
                new FakeCallDbManager(getActivity()).deleteItem(adapter.data.get(pos).id);
                adapter.data.remove(pos);
                adapter.notifyItemRemoved(pos);

                // Called only after the database delete and the list removal have both happened.
                AlarmManager.setEarliestAlarm(getActivity());
            }

            @Override
            public void onEditClick(View view) { //Update

                int pos = recyclerView.getChildAdapterPosition(view);
                if (pos == RecyclerView.NO_POSITION) return;

                // The factory ignores its boolean and always stores isUpdate as true, with the
                // call from adapter.data at this position.
                SetupCallFragment frag = SetupCallFragment.createFragmentForUpdate(adapter.data.get(pos), true);
                frag.setOnExitInterface(new SetupCallFragment.OnExitInterface() {
                    @Override
                    public void onClosed() {
                        // Reloads the full list from the database rather than patching one row, so
                        // the list shows what updateFakeCall saved. notifyDataSetChanged then
                        // rebinds every row.
                        adapter.data = new FakeCallDbManager(getActivity()).returnFakeCalls();
                        adapter.notifyDataSetChanged();

                        AlarmManager.setEarliestAlarm(getActivity());

                    }
                });

                ((MainActivity) getActivity()).addFragmentToMainContainer(frag, "SetupFragment");
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecorator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The default animator plays the removal that notifyItemRemoved signals in the delete
        // callback.
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        return v;
    }


    /**
     * These three overrides only add a debug log under the tag SetupCall to the default behaviour.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d("SetupCall", "viewStateRestored");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d("SetupCall", "attach");
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d("SetupCall", "resume");
    }


}
