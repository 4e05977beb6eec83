/*
 * Defers building a value until get is first called, then caches it; if the factory returns null,
 * every later get calls it again.
 */
package com.lanretix.android.newspass.util;

import java.util.concurrent.Callable;

public class Lazy<T>
{
	private Callable factory;
	private Object value;

	public Lazy(Callable<T> factory)
	{
		this.factory = factory;
	}

	@SuppressWarnings("unchecked")
	public T get()
	{
		if (value != null) {
			return (T) value;
		}

		try {
            this.value = factory.call();
        } catch (Exception e) {
			throw new RuntimeException("failed to Lazy get", e);
		}
		return (T) value;
	}
}
