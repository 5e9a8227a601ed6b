// Part of the stand-in for Baidu's map search server (GeoCoder, PoiSearch): the places it knows,
// read from the POI file of the setting wejoy.pois (default stubs/wejoy-pois.txt when present).
// One place a line: name|city|district|street|streetNumber|latitude|longitude; # starts a comment.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiFile {

	/** The places of the file, in its order; none when the file is missing. */
	public static List<PoiInfo> all() {
		List<PoiInfo> out = new ArrayList<PoiInfo>();
		File f = new File(System.getProperty("wejoy.pois", "stubs/wejoy-pois.txt"));
		if (!f.isFile()) {
			return out;
		}
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
			try {
				for (String line; (line = in.readLine()) != null; ) {
					String[] a = line.split("\\|");
					if (line.trim().startsWith("#") || a.length < 7) {
						continue;
					}
					PoiInfo p = new PoiInfo();
					p.name = a[0].trim();
					p.city = a[1].trim();
					p.district = a[2].trim();
					p.street = a[3].trim();
					p.streetNumber = a[4].trim();
					p.address = p.city + p.district + p.street + p.streetNumber;
					p.location = new LatLng(Double.parseDouble(a[5].trim()), Double.parseDouble(a[6].trim()));
					out.add(p);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return out;
	}

	/** The places sorted by distance from at, nearest first. */
	public static List<PoiInfo> nearest(final LatLng at) {
		List<PoiInfo> l = all();
		Collections.sort(l, new Comparator<PoiInfo>() {
			@Override
			public int compare(PoiInfo a, PoiInfo b) {
				return Double.compare(distance(at, a.location), distance(at, b.location));
			}
		});
		return l;
	}

	/** Metres between two points (equirectangular, enough for a city). */
	public static double distance(LatLng a, LatLng b) {
		double x = Math.toRadians(b.longitude - a.longitude) * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
		double y = Math.toRadians(b.latitude - a.latitude);
		return Math.sqrt(x * x + y * y) * 6371000;
	}

	/** Runs r on the main thread after the caller returns, as a server answer comes. */
	public static void answer(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
