/*
 * Declares the three DAO accessors and the two schema migrations of the local database;
 * AppDatabase_Impl supplies the accessors.
 */
package com.ralvalin.quick_scan.data.local;

import b3.b0_2;

import app.docdb.CreateTablesAction;
import app.docdb.CropDao;
import app.docdb.DocDao;
import app.docdb.FolderDao;

import q3.r_2;

public abstract class AppDatabase extends b0_2 {


    public abstract DocDao getDocDao();

    public abstract FolderDao getFolderDao();
    public abstract CropDao getCropDao();
    /**
     * Built with versions 1 and 2 and CreateTablesAction.DOC_SCHEMA.
     */
    public static final r_2 MIGRATION_1_2 = new r_2(1, 2, CreateTablesAction.DOC_SCHEMA);
    /**
     * Built with versions 2 and 3 and CreateTablesAction.CROP_SCHEMA.
     */
    public static final r_2 MIGRATION_2_3 = new r_2(2, 3, CreateTablesAction.CROP_SCHEMA);

}
