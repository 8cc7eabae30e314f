/*
 * Shows FakeCall records in a RecyclerView, one inflated single_call_entry row per call, with its
 * photo, name and trigger time. Each view holder wires its edit and delete icons to the one
 * listener held by the adapter, so setOnClickListener must be called before any icon is tapped.
 * The adapter reads the public data list directly on every bind and count, so whoever changes that
 * list must also notify the adapter.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCall;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class CallsRecyclerViewAdapter extends RecyclerView.Adapter<CallsRecyclerViewAdapter.CallViewHolder> {

    /**
     * Held by reference, not copied; its size drives getItemCount and its order is the on-screen
     * order.
     */
    public List<FakeCall> data;
    private Context con;


    public void setOnClickListener(OnClickListenerInterface onClickListener) {
        this.onClickListener = onClickListener;
    }

    OnClickListenerInterface onClickListener;

    /**
     * Both callbacks receive the row's root view rather than the tapped icon.
     */
    public interface OnClickListenerInterface{
        void onDeleteClick(View view);
        void onEditClick(View view);
    }

    public class CallViewHolder extends RecyclerView.ViewHolder {
        public TextView callerName, callDate;
        public ImageView callerFace, deleteButton, updateButton;

        public CallViewHolder(View view) {
            super(view);
            callerFace = view.findViewById(R.id.callerFace);
            callerName = view.findViewById(R.id.tv_name);
            callDate = view.findViewById(R.id.tv_time);
            deleteButton = view.findViewById(R.id.btn_delete);

            updateButton = view.findViewById(R.id.btn_edit);
            updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the captured row view, not v, so edit and delete report the same view
                    // for the same row.
                    onClickListener.onEditClick(view);
                }
            });



            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onDeleteClick(view);
                }
            });

        }
    }


    public CallsRecyclerViewAdapter(List<FakeCall> calls, Context con) {
        this.data = calls;
        this.con = con;
    }

    @Override
    public CallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_call_entry, parent, false);

        return new CallViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CallViewHolder holder, int position) {
        FakeCall call = data.get(position);
        holder.callerFace.setImageResource(call.getPhotoId());
        holder.callerName.setText(call.getName());
        // Day without padding, two-digit month, four-digit year and a 12-hour clock with AM/PM
        // marker, in the default locale and time zone; the long is read as epoch milliseconds.
        holder.callDate.setText(new SimpleDateFormat("d/MM/yyyy h:mm a").format(call.getTimeToGoOff()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
