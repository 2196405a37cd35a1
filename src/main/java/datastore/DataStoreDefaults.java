/*
 * Holds one shared DefaultSerializer, created when the class is first loaded.
 */
package datastore;

import tasks.DefaultSerializer;

public abstract class DataStoreDefaults {
   public static final DefaultSerializer serializer = new DefaultSerializer();
}
