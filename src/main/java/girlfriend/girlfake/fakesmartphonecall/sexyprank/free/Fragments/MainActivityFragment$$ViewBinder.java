/*
 * Wires the main menu's two buttons to MainActivityFragment. The ButterKnife.bind call in
 * onCreateView runs bind, which finds each required view in the inflated layout and gives it a
 * click listener that calls newCall or manageCalls on the target. unbind has nothing to clear
 * because no view is kept in a field.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.R;

public class MainActivityFragment$$ViewBinder<T extends girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments.MainActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the string names the bound
    // method in that failure's message.
    view = finder.findRequiredView(source, R.id.btn_new_call, "method 'newCall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.newCall();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_manage_calls, "method 'manageCalls'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.manageCalls();
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
