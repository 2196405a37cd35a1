/*
 * Stand-in for the minified name of androidx.room.RoomOpenHelper: the real open-helper callback,
 * built from the real configuration behind b3.f_2.
 */
package b3;

import androidx.room.RoomOpenHelper;

public class e0_2 extends RoomOpenHelper {

    public e0_2(f_2 config, RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        super(config.real, delegate, identityHash, legacyHash);
    }
}
