/*
 * Looks up the ProgressBar with id pb_loading, casts it and stores it in the fragment's pb_loading
 * field when binding. unbind sets that field back to null, so the fragment keeps no view reference
 * after it.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.R;

public class LoadingFragment$$ViewBinder<T extends girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments.LoadingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'");
    target.pb_loading = finder.castView(view, R.id.pb_loading, "field 'pb_loading'");
  }

  @Override public void unbind(T target) {
    target.pb_loading = null;
  }
}
