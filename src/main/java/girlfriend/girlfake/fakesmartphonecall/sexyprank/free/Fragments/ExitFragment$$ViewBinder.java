package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.R;

/**
 * Binds the ad container and sends the two exit buttons to stayInApp and exitApp. Debouncing
 * listeners drop a rapid second tap, so neither action runs twice. unbind clears only the field
 * and leaves the listeners on the views.
 */
public class ExitFragment$$ViewBinder<T extends girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments.ExitFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adContainer, "field 'nativeContainer'");
    target.nativeContainer = finder.castView(view, R.id.adContainer, "field 'nativeContainer'");
    view = finder.findRequiredView(source, R.id.btn_exit_no, "method 'stayInApp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.stayInApp();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_exit_yes, "method 'exitApp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.exitApp();
        }
      });
  }

  @Override public void unbind(T target) {
    target.nativeContainer = null;
  }
}
