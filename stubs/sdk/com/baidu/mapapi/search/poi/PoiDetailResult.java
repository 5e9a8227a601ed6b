// Stands in for Baidu search SDK's place detail answer (com.baidu.mapapi.search.poi); the app asks
// for none.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
