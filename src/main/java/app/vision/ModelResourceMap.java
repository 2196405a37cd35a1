/*
 * Holder for a HashMap: every int given to the first constructor yields a fresh empty map, while
 * the no-argument constructor leaves map null until a caller assigns it.
 */
package app.vision;

import java.util.HashMap;

public final class ModelResourceMap {
    public HashMap map;

    public ModelResourceMap(int kind) {
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    map = new HashMap();
                    return;
                }
                map = new HashMap();
                return;
            }
            map = new HashMap();
            return;
        }
        map = new HashMap();
    }

    public ModelResourceMap() {}
}
