// Stands in for Baidu location SDK's client (com.baidu.location.LocationClient): reports the
// setting wejoy.location ("lat,lng", optionally ",city,district") or no fix, when started or asked.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public synchronized void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		synchronized (this) {
			started = true;
		}
		report();
	}

	public synchronized void stop() {
		started = false;
	}

	public synchronized boolean isStarted() {
		return started;
	}

	/** Tells the listeners on the main thread, after the caller returns, as the location service does. */
	private void report() {
		final BDLocation location = read(System.getProperty("wejoy.location"));
		final List<BDLocationListener> copy;
		synchronized (this) {
			copy = new ArrayList<BDLocationListener>(listeners);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!isStarted()) {
					return;
				}
				for (BDLocationListener listener : copy) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	private static BDLocation read(String setting) {
		String[] parts = setting == null ? new String[0] : setting.split(",");
		try {
			if (parts.length >= 2) {
				return new BDLocation(BDLocation.TypeGpsLocation, Double.parseDouble(parts[0].trim()),
						Double.parseDouble(parts[1].trim()), parts.length > 2 ? parts[2].trim() : null,
						parts.length > 3 ? parts[3].trim() : null);
			}
		} catch (NumberFormatException e) {
			// no fix
		}
		return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null, null);
	}
}
