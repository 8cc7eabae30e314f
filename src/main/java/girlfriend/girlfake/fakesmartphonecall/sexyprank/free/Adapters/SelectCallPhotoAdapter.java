/*
 * Shows a list of drawable resource ids as tappable images, one single_call_photo_entry row per
 * id, and reports a tap to a single listener held by the adapter. Each holder forwards taps on its
 * image with the row view, so setOnClickListener must be called first. Binding only sets the
 * image; the list is read by reference and positions map directly to list indexes.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.R;

import java.util.List;

public class SelectCallPhotoAdapter extends RecyclerView.Adapter<SelectCallPhotoAdapter.PhotoViewHolder> {

    /**
     * Each entry goes to setImageResource, so it must be a drawable resource id; list order is
     * display order.
     */
    public List<Integer> data;
    private Context con;

    public void setOnClickListener(OnClickListenerInterface onClickListener) {
        this.onClickListener = onClickListener;
    }

    OnClickListenerInterface onClickListener;

    public interface OnClickListenerInterface{
        void onClick(View view);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView callerFace;


        public PhotoViewHolder(View view) {
            super(view);
            callerFace = view.findViewById(R.id.call_photo);
            callerFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the row view captured by the constructor, not the clicked ImageView v.
                    onClickListener.onClick(view);
                }
            });
        }
    }


    public SelectCallPhotoAdapter(List<Integer> photos, Context con) {
        this.data = photos;
        this.con = con;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_call_photo_entry, parent, false);


        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        int photo = data.get(position);
        holder.callerFace.setImageResource(photo);


    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
