/*
 * Looks up the view with id recyclerPhotos in the bound layout, casts it to RecyclerView and
 * stores it in the fragment's mRecyclerView field. If the view is missing, binding fails with the
 * quoted field name. unbind sets the field back to null.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.R;

public class ChooseCallPhotoFragment$$ViewBinder<T extends girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments.ChooseCallPhotoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerPhotos, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerPhotos, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
