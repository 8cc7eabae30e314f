/*
 * Adds no spacing: an empty ItemDecoration keeps zero offsets and draws nothing.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Adapters;

import android.support.v7.widget.RecyclerView;

public class VerticalSpaceItemDecorator extends RecyclerView.ItemDecoration {
}
