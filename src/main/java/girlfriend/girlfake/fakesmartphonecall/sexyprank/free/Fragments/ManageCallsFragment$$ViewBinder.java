/*
 * Looks up the view with id recyclerCalls, casts it to RecyclerView and stores it in the
 * fragment's recyclerView field. A missing view makes binding fail. unbind sets the field back to
 * null.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.R;

public class ManageCallsFragment$$ViewBinder<T extends girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments.ManageCallsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerCalls, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerCalls, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
