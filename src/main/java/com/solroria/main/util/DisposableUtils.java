/*
 * Null-tolerant disposal of RxJava disposables that skips any already disposed; the varargs form
 * applies the same check to each element.
 */
package com.solroria.main.util;

import io.reactivex.disposables.Disposable;

public class DisposableUtils {

	public static void dispose(Disposable... disposables) {
		for(Disposable disposable : disposables) {
			dispose(disposable);
		}
	}

	public static void dispose(Disposable disposable) {
		if(disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
	}

}
