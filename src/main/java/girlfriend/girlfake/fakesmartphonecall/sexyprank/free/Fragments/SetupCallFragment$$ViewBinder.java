/*
 * Binds SetupCallFragment's photo ImageView and its name and number EditTexts. It routes clicks on
 * the photo, save, set-time and set-ringtone views to chooseCallPhoto, saveFakeCallEntry,
 * setDateTime and setRingtone. Every click goes through a DebouncingOnClickListener, so a rapid
 * second tap is dropped. unbind nulls only the three fields and leaves the listeners on the views.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.R;

public class SetupCallFragment$$ViewBinder<T extends girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments.SetupCallFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The photo view is both a field and a click target, so one lookup serves both, and the
    // description names both for the error message.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'callerPhoto' and method 'chooseCallPhoto'");
    target.callerPhoto = finder.castView(view, R.id.iv_photo, "field 'callerPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseCallPhoto();
        }
      });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    // The save, time and ringtone views are looked up only to attach listeners and are not stored
    // on the fragment.
    view = finder.findRequiredView(source, R.id.tv_Save, "method 'saveFakeCallEntry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.saveFakeCallEntry();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_setTIme, "method 'setDateTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setDateTime();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_setRingtone, "method 'setRingtone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setRingtone();
        }
      });
  }

  @Override public void unbind(T target) {
    target.callerPhoto = null;
    target.etName = null;
    target.etNumber = null;
  }
}
