// Stand-in for an R8-minified producer interface (a Function0-like value source) that the merged
// lambda class datastore.DataStoreFactory (kind 2) calls.
package app.wrapper;

public interface ValueProducer {
    Object produce();
}
