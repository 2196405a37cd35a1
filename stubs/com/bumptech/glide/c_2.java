/*
 * Stand-in for the R8-merged static helper class under this minified name (bodies lifted from
 * Glide, Room and others): f(a, b) = java.util.Objects.equals, b(value) =
 * com.bumptech.glide.util.Preconditions.checkNotNull, l(db, query) = Room's
 * DBUtil.query(db, query, false, null).
 */
package com.bumptech.glide;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.bumptech.glide.util.Preconditions;

import java.util.Objects;

public final class c_2 {

    private c_2() {
    }

    public static boolean f(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static <T> T b(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static Cursor l(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }
}
