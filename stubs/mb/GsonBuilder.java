/*
 * Stand-in for the name the app uses for com.google.gson.GsonBuilder (a final class, so held, not
 * extended): b(factory) hands on to registerTypeAdapterFactory, create() to create().
 */
package mb;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

public final class GsonBuilder {
    public final com.google.gson.GsonBuilder real = new com.google.gson.GsonBuilder();

    public GsonBuilder b(TypeAdapterFactory factory) {
        real.registerTypeAdapterFactory(factory);
        return this;
    }

    public Gson create() {
        return real.create();
    }
}
