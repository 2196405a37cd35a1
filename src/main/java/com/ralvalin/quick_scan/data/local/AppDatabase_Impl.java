/*
 * Concrete database class for the three tables tbl_doc, folder_tbl and tbl_crop. f builds the
 * helper from the supplied config. e names the tables, with no shadow tables or views. d empties
 * every table and then compacts the file. Each DAO accessor creates its DAO lazily, at most once,
 * using double-checked locking on this instance. Because the DAO fields are volatile, a thread
 * that reads a non-null field also sees a fully constructed DAO.
 */
package com.ralvalin.quick_scan.data.local;

import b3.e0_2;
import b3.f_2;
import b3.o_2;

import f3.a_2;
import f3.b_2;
import f3.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.docdb.CropDao;
import app.docdb.DocDao;
import app.docdb.DocDao2;
import app.docdb.FolderDao;

import q3.c0_2;

import ua.e_2;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int ZERO;
    /**
     * Declared as DocDao2, but getDocDao returns it through the DocDao type.
     */
    public volatile DocDao2 docDao;
    public volatile FolderDao folderDao;
    public volatile CropDao cropDao;

    static {
        ZERO = 0;
    }

    @Override
    public final d_2 f(f_2 config) {
        // The two hex strings are passed through unchanged alongside config. The resulting helper
        // is set on the builder before the builder produces the final configuration.
        e0_2 openHelper = new e0_2(config, new c0_2(this, 3, 1), "e0e0382103821a29ea39fbbdb90c2631",
                "c6e3e00287f673d69ec37938d6f3d2b0");
        final b_2 _sqliteConfigBuilder = e_2.r(config.a);
        _sqliteConfigBuilder.b = config.b;
        _sqliteConfigBuilder.c = openHelper;
        final b_2 _sqliteConfig = _sqliteConfigBuilder.a();
        final d_2 _helper = config.c.n(_sqliteConfig);
        return _helper;
    }

    @Override
    public final o_2 e() {
        // Both maps are created with capacity 0 because there are no shadow tables and no views.
        // The table names follow in the same order that d clears them.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new o_2(this, _shadowTablesMap, _viewTables, "tbl_doc","folder_tbl","tbl_crop");
    }

    @Override
    public final void d() {
        super.a();
        final a_2 _db = super.i().X();
        try {
            super.c();
            // Each DELETE removes every row of its table and keeps the table itself.
            _db.n("DELETE FROM `tbl_doc`");
            _db.n("DELETE FROM `folder_tbl`");
            _db.n("DELETE FROM `tbl_crop`");
            super.q();
        } finally {
            // Everything in this finally block runs even if a DELETE throws. The full WAL
            // checkpoint always runs, and its result is closed at once because only its side
            // effect matters.
            super.g();
            _db.Z("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.D()) {
                // VACUUM runs only when _db.D() is false, and it rebuilds the file after the
                // deletes.
                _db.n("VACUUM");
            }
        }
    }

    @Override
    public final Map k() {
        // Each DAO class maps to an empty list, so no type converters are registered.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DocDao.class, Collections.emptyList());
        _typeConvertersMap.put(FolderDao.class, Collections.emptyList());
        _typeConvertersMap.put(CropDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set j() {
        // Returns a new empty set on every call: there are no auto-migration specs.
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List h(LinkedHashMap autoMigrationSpecs) {
        // Returns a new empty list on every call, whatever specs are passed in.
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final DocDao getDocDao() {
        // Fast path with no lock. The null check is repeated inside synchronized(this), so a
        // thread that loses the race returns the DAO the winner created. The same pattern is used
        // for folderDao and cropDao.
        if (docDao != null) {
            return docDao;
        } else {
            synchronized(this) {
                if(docDao == null) {
                    docDao = new DocDao2(this);
                }
                return docDao;
            }
        }
    }

    @Override
    public final FolderDao getFolderDao() {
        if (folderDao != null) {
            return folderDao;
        } else {
            synchronized(this) {
                if(folderDao == null) {
                    folderDao = new FolderDao(this);
                }
                return folderDao;
            }
        }
    }

    @Override
    public final CropDao getCropDao() {
        if (cropDao != null) {
            return cropDao;
        } else {
            synchronized(this) {
                if(cropDao == null) {
                    cropDao = new CropDao(this);
                }
                return cropDao;
            }
        }
    }
}
