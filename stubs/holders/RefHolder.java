// Stand-in for an R8-merged holder; kind 20 is androidx.sqlite's private
// FrameworkSQLiteOpenHelper.DBRefHolder (one slot for the wrapped database), as
// datastore.DataStoreFactory (kind 3) builds it.
package holders;

public class RefHolder {
    public final int kind;
    public Object ref;

    public RefHolder(int kind, Object ref) {
        this.kind = kind;
        this.ref = ref;
    }
}
