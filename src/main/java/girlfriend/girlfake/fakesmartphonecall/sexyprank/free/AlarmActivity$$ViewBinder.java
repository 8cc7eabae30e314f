/*
 * Connects an AlarmActivity to its inflated layout. bind finds each view by id, casts four of them
 * into the target's fields, and attaches debounced click listeners that call acceptCall and
 * declineCall. unbind clears the four fields again.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AlarmActivity$$ViewBinder<T extends AlarmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one, so the layout passed as source must contain every id used
    // here.
    view = finder.findRequiredView(source, R.id.emptyface, "field 'callerPhoto'");
    target.callerPhoto = finder.castView(view, R.id.emptyface, "field 'callerPhoto'");
    view = finder.findRequiredView(source, R.id.fakeName, "field 'callerName'");
    target.callerName = finder.castView(view, R.id.fakeName, "field 'callerName'");
    view = finder.findRequiredView(source, R.id.fakenumber, "field 'callerNumber'");
    target.callerNumber = finder.castView(view, R.id.fakenumber, "field 'callerNumber'");
    view = finder.findRequiredView(source, R.id.adView, "field 'adview'");
    target.adview = finder.castView(view, R.id.adView, "field 'adview'");
    view = finder.findRequiredView(source, R.id.accept, "method 'acceptCall'");
    // DebouncingOnClickListener passes a click on to doClick, so the listener body only forwards
    // it to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.acceptCall();
      }
    });
    view = finder.findRequiredView(source, R.id.decline, "method 'declineCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.declineCall();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.callerPhoto = null;
    target.callerName = null;
    target.callerNumber = null;
    target.adview = null;
  }
}
