/*
 * Stand-in for the minified name of androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration's
 * static builder: r(context) = Configuration.builder(context), as f3.b_2.
 */
package ua;

import android.content.Context;

import f3.b_2;

public final class e_2 {

    private e_2() {
    }

    public static b_2 r(Context context) {
        return new b_2(context);
    }
}
