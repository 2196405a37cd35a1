// Stand-in for WorkManager's PreferenceDao_Impl insertion adapter that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package app.bridge;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

public class PreferenceInsertAdapter extends EntityInsertionAdapter<Preference> {
    public PreferenceInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Preference value) {
        statement.bindString(1, value.mKey);
        if (value.mValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, value.mValue);
        }
    }
}
