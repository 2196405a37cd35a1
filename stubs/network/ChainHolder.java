// Stand-in for an R8-minified holder of a memoizing supplier that the merged lambda class
// datastore.DataStoreFactory (kind 13) reads.
package network;

public class ChainHolder {
    public final Supplier supplier;

    public ChainHolder(Supplier supplier) {
        this.supplier = supplier;
    }

    public interface Supplier {
        Object supply();
    }
}
