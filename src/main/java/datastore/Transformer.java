/*
 * Contract that turns a StoreValue into another object through transform.
 */
package datastore;

public interface Transformer {
   Object transform(StoreValue value);
}
