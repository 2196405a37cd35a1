/*
 * Stand-in for the minified name of com.google.gson.Gson (a final class, so held, not extended):
 * b(classOfT, json) hands on to fromJson(json, classOfT).
 */
package mb;

import com.google.gson.Gson;

public final class n_2 {
    public final Gson real = new Gson();

    public <T> T b(Class<T> classOfT, String json) {
        return real.fromJson(json, classOfT);
    }
}
