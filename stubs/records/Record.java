// Stand-in for the element type of the array kotlinx-coroutines' combine builds for its flows, as
// the merged lambda class datastore.DataStoreFactory (kind 4) allocates it.
package records;

public class Record {
}
