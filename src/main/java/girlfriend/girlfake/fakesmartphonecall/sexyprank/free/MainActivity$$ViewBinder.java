/*
 * Binds MainActivity's required adView to its adview field and clears that field on unbind;
 * onCreate loads the banner through this field right after binding.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adView, "field 'adview'");
    target.adview = finder.castView(view, R.id.adView, "field 'adview'");
  }

  @Override public void unbind(T target) {
    target.adview = null;
  }
}
