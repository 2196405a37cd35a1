/*
 * Store state holding a value together with the hash it had when stored. verifyImmutable
 * recomputes the hash, using 0 for null, and throws IllegalStateException when it differs, which
 * detects a value that was changed in place.
 */
package datastore;

public final class ImmutableValueState extends StoreState {
   public final Object value;
   public final int valueHash;

   public ImmutableValueState(int valueHash, Object value) {
      this.value = value;
      this.valueHash = valueHash;
   }

   public final void verifyImmutable() {
      Object value = this.value;
      int hash;
      if(value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      if(true ^ hash == this.valueHash) {
         throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.".toString());
      }
   }
}
