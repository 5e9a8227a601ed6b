// Replaces the date picker dialog of the datetimepicker library (com.fourmob.datetimepicker.date):
// Android's own DatePicker in a dialog that stays open while the listener answers false.
package com.fourmob.datetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {

	public interface OnDateSetListener {
		/** month counts from 0, as in Calendar. True closes the dialog, false keeps it open. */
		boolean onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day);
	}

	private OnDateSetListener listener;
	private int year;
	private int month;
	private int day;
	private int minYear = 1900;
	private int maxYear = 2100;

	/** vibrate is not used: Android's picker gives its own feedback. */
	public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day,
			boolean vibrate) {
		DatePickerDialog dialog = new DatePickerDialog();
		dialog.listener = listener;
		dialog.year = year;
		dialog.month = month;
		dialog.day = day;
		return dialog;
	}

	public void setYearRange(int minYear, int maxYear) {
		this.minYear = minYear;
		this.maxYear = maxYear;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final DatePicker picker = new DatePicker(getActivity());
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(minYear, Calendar.JANUARY, 1);
		picker.setMinDate(calendar.getTimeInMillis());
		calendar.set(maxYear, Calendar.DECEMBER, 31);
		picker.setMaxDate(calendar.getTimeInMillis());
		picker.init(year, month, day, null);
		final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(picker)
				.setPositiveButton(android.R.string.ok, null)
				.setNegativeButton(android.R.string.cancel, null).create();
		// The OK button is taken over so that a false answer leaves the dialog open.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface d) {
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						year = picker.getYear();
						month = picker.getMonth();
						day = picker.getDayOfMonth();
						if (listener.onDateSet(DatePickerDialog.this, year, month, day)) {
							dismiss();
						}
					}
				});
			}
		});
		return dialog;
	}
}
