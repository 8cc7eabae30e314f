package girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.AlarmMananger.AlarmManager;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCall;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.Database.FakeCallDbManager;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.MainActivity;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.PermissionManager;
import girlfriend.girlfake.fakesmartphonecall.sexyprank.free.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Form for a new or edited fake call. The date and time come from two chained pickers and are
 * written into callTime.
 */
public class SetupCallFragment extends Fragment implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    @Bind(R.id.iv_photo)
    ImageView callerPhoto;

    @Bind(R.id.et_name)
    EditText etName;

    @Bind(R.id.et_number)
    EditText etNumber;

    private OnExitInterface onExitInterface;
    boolean isUpdate = false;

    public void setOnExitInterface(OnExitInterface onExitInterface) {
        this.onExitInterface = onExitInterface;
    }

    /**
     * Null until a date is picked or an edited call's time is loaded. saveFakeCallEntry refuses to
     * save while it is null.
     */
    Calendar callTime;

    FakeCall fakeCall;
    private static final int PERMISSION_SELECT_RINGTONE_REQUEST_CODE = 10;


    /**
     * Stores the call as Serializable. onCreateView treats any non-null arguments as edit mode.
     */
    public static SetupCallFragment createFragmentForUpdate(FakeCall fakeCall, boolean isUpdate) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUpdate", true);
        bundle.putSerializable("fakeCall", fakeCall);
        SetupCallFragment frag = new SetupCallFragment();
        frag.setArguments(bundle);
        return frag;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.call_setup, container, false);
        ButterKnife.bind(this, v);

        Bundle b = getArguments();

        // Edit mode depends on arguments being present, not on the "isUpdate" entry inside them.
        isUpdate = b!=null;
        if (fakeCall != null) {
            // Back from the photo grid: the view is new, the call being set up is kept.
            callerPhoto.setImageResource(fakeCall.getPhotoId());
        } else if (isUpdate) {
            callTime = Calendar.getInstance();
            fakeCall = (FakeCall) b.getSerializable("fakeCall");

            callerPhoto.setImageResource(fakeCall.getPhotoId());
            etName.setText(fakeCall.getName());
            etNumber.setText(fakeCall.getNumber());
            // Loading the stored time lets an edit be saved without picking a new date.
            callTime.setTimeInMillis(fakeCall.getTimeToGoOff());

        } else {
            fakeCall = new FakeCall();
            fakeCall.setName("");
            fakeCall.setNumber("");
            // New call defaults are an empty name and number, photo a2, and the device's default
            // ringtone.
            fakeCall.setPhotoId(R.drawable.a2);
            fakeCall.setRingtoneUri(RingtoneManager.getActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE));
        }

        return v;
    }

    /**
     * Clears the background so only the chosen drawable shows, and records its id on the call
     * being built.
     */
    public void setCallPhoto(int drawable) {
        callerPhoto.setBackgroundResource(0);
        callerPhoto.setImageResource(drawable);
        fakeCall.setPhotoId(drawable);
    }


    @OnClick(R.id.tv_Save)
    public void saveFakeCallEntry() {
        if (callTime != null) {
            fakeCall.setName(etName.getText().toString());
            fakeCall.setNumber(etNumber.getText().toString());
            fakeCall.setTimeToGoOff(callTime.getTimeInMillis());

            // Only updates report back through onExitInterface, which is set by the caller that
            // opened the edit. A recreated screen has lost it; the list then reloads from the
            // database when it is shown again.
            if (!isUpdate) {
                new FakeCallDbManager(getActivity()).insertFakeCall(fakeCall);
            } else {
                new FakeCallDbManager(getActivity()).updateFakeCall(fakeCall);
                if (onExitInterface != null) onExitInterface.onClosed();
            }


            // Runs after the database write so the alarm sees the new or changed call.
            AlarmManager.setEarliestAlarm(getActivity());

            getActivity().getSupportFragmentManager().popBackStack();
            ((MainActivity) getActivity()).displayInterstitial();
        } else {
            Toast.makeText(getActivity(), "You must have forgotten to set a date!", Toast.LENGTH_LONG).show();
        }
    }


    @OnClick(R.id.iv_photo)
    public void chooseCallPhoto() {

        ((MainActivity) getActivity()).addFragmentToMainContainer(new ChooseCallPhotoFragment(), "ChoosePhoto");
    }

    @OnClick(R.id.tv_setTIme)
    public void setDateTime() {
        // A new call's callTime starts at the present before the dialogs open; if they are
        // cancelled it stays at that moment. An edit keeps its stored time until a new one is
        // picked.
        if (callTime == null) callTime = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(SetupCallFragment.this, callTime.get(Calendar.YEAR), callTime.get(Calendar.MONTH), callTime.get(Calendar.DAY_OF_MONTH));
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.tv_setRingtone)
    public void setRingtone() {
        // Opens the chooser at once only when the permission is already held. Otherwise it asks
        // for it with request code 10 and returns.
        if (PermissionManager.verifyAndRequestPermissions(getActivity(), PERMISSION_SELECT_RINGTONE_REQUEST_CODE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            startRingtoneSelect();
        }
    }

    private void startRingtoneSelect() {
        Intent intent = new Intent();
        intent.setType("audio/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Started on the activity with LOAD_RINGTONE, so the result goes to the activity rather
        // than this fragment.
        getActivity().startActivityForResult(Intent.createChooser(intent, "Select Audio "), MainActivity.LOAD_RINGTONE);
    }

    public void setCallRingtone(Uri data) {
        fakeCall.setRingtoneUri(data);
    }


    /////////////////////////TIMEPICKER//////////////////////////////////////////////////////

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Seeds the time picker, in 24-hour mode, with callTime's hour and minute. The date fields
        // are set right after the dialog is shown.
        TimePickerDialog tpd = TimePickerDialog.newInstance(SetupCallFragment.this, callTime.get(Calendar.HOUR_OF_DAY), callTime.get(Calendar.MINUTE), true);
        tpd.show(getActivity().getFragmentManager(), "Timepickerdialog");
        callTime.set(Calendar.YEAR, year);
        callTime.set(Calendar.MONTH, monthOfYear);
        callTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        // The picked seconds are not applied. Seconds and milliseconds stay as they were when
        // callTime was created or loaded.
        callTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        callTime.set(Calendar.MINUTE, minute);

        // Shows weekday, month name, day and year, then 12-hour time with AM/PM.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("EEEE, MMMM d, yyyy 'at' h:mm a");
        Toast.makeText(getActivity(), "Alarm will go of on" + format.format(callTime.getTime()), Toast.LENGTH_LONG).show();
    }

    ////////////////////////////CONVERT RESOURCE TO URI///////////////////////

    public static Uri ResourceToUri(Context context, int resID) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                context.getResources().getResourcePackageName(resID) + '/' +
                context.getResources().getResourceTypeName(resID) + '/' +
                context.getResources().getResourceEntryName(resID));
    }

    public interface OnExitInterface {
        void onClosed();
    }

}
