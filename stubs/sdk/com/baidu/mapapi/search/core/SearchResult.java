// Stands in for Baidu search SDK's answer base (com.baidu.mapapi.search.core.SearchResult): whether
// a search found something.
package com.baidu.mapapi.search.core;

public class SearchResult {

	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND
	}

	public ERRORNO error;
}
