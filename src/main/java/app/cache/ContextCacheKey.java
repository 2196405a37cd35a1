/*
 * Pairs an Android Context with a string key, next to one shared static raw HashMap.
 */
package app.cache;

import android.content.Context;

import java.util.HashMap;

public final class ContextCacheKey {

	public static final HashMap cache = new HashMap();

	public final Context context;

	public final String key;

	public ContextCacheKey( Context context, String key ) {

		this.context = context;

		this.key = key;
	}
}
