/*
 * Collects Closeable objects and closes them together, in reverse order of registration.
 */
package cn.com.peltetix.wejoy.utils;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 统一关闭注册过的流, 按注册的相反顺序关闭, 关闭时的异常被忽略
 */
public class Closer {
	private final List<Closeable> closeables = new ArrayList<Closeable>();

	public <C extends Closeable> C register(C closeable) {
		if (closeable != null) {
			closeables.add(closeable);
		}
		// Returns its argument so a stream can be opened and registered in one expression; a null
		// is returned but not recorded.
		return closeable;
	}

	public void close() {
		for (int i = closeables.size() - 1; i >= 0; i--) {
			try {
				closeables.get(i).close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		closeables.clear();
	}
}
