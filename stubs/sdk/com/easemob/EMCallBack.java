// Stands in for the Easemob chat SDK's callback (com.easemob.EMCallBack): the answer of the
// replacement client's login and logout.
package com.easemob;

public interface EMCallBack {

	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
