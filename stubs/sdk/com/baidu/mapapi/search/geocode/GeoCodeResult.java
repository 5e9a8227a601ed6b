// Stands in for Baidu search SDK's geocoding answer (com.baidu.mapapi.search.geocode.GeoCodeResult);
// the app asks for none.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
