// Replaces the clock face of the datetimepicker library (com.sleepbot.datetimepicker.time): here a
// layout holding Android's own TimePicker, handed to the OnTimeSetListener.
package com.sleepbot.datetimepicker.time;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TimePicker;

public class RadialPickerLayout extends FrameLayout {

	private final TimePicker picker;

	public RadialPickerLayout(Context context, int hourOfDay, int minute, boolean is24HourMode) {
		super(context);
		picker = new TimePicker(context);
		picker.setIs24HourView(is24HourMode);
		picker.setCurrentHour(hourOfDay);
		picker.setCurrentMinute(minute);
		addView(picker);
	}

	public int getHours() {
		return picker.getCurrentHour();
	}

	public int getMinutes() {
		return picker.getCurrentMinute();
	}
}
