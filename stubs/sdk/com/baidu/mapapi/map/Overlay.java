// Stands in for Baidu map SDK's overlay (com.baidu.mapapi.map.Overlay): something drawn on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
