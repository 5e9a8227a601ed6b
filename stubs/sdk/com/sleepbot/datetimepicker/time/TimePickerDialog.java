// Replaces the time picker dialog of the datetimepicker library (com.sleepbot.datetimepicker.time):
// Android's own TimePicker in a dialog that stays open while the listener answers false.
package com.sleepbot.datetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

public class TimePickerDialog extends DialogFragment {

	public interface OnTimeSetListener {
		/** True closes the dialog, false keeps it open. */
		boolean onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
	}

	private OnTimeSetListener listener;
	private int hourOfDay;
	private int minute;
	private boolean is24HourMode;

	/** vibrate is not used: Android's picker gives its own feedback. */
	public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute,
			boolean is24HourMode, boolean vibrate) {
		TimePickerDialog dialog = new TimePickerDialog();
		dialog.listener = listener;
		dialog.hourOfDay = hourOfDay;
		dialog.minute = minute;
		dialog.is24HourMode = is24HourMode;
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final RadialPickerLayout layout = new RadialPickerLayout(getActivity(), hourOfDay, minute, is24HourMode);
		final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(layout)
				.setPositiveButton(android.R.string.ok, null)
				.setNegativeButton(android.R.string.cancel, null).create();
		// The OK button is taken over so that a false answer leaves the dialog open.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface d) {
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hourOfDay = layout.getHours();
						minute = layout.getMinutes();
						if (listener.onTimeSet(layout, hourOfDay, minute)) {
							dismiss();
						}
					}
				});
			}
		});
		return dialog;
	}
}
