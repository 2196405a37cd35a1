package com.ralvalin.quick_scan.data.local

/**
 * A row of folder_tbl: a folder of documents under the app's QuickScan directory.
 * The DAO code reads and writes the column fields; the other names the callers use stand for
 * the same columns.
 */
class FolderEntity(
    name: String? = null,
    path: String? = null,
    password: String? = null,
    lastModified: Long? = null,
) {
    @JvmField var id: Long? = null
    @JvmField var name: String? = name
    @JvmField var path: String? = path
    @JvmField var dateCreate: Long? = lastModified
    @JvmField var isPasscodeLock: Int? = null
    @JvmField var passcode: String? = password

    var lastModified: Long?
        get() = dateCreate
        set(value) { dateCreate = value }
    var createdAt: Long?
        get() = dateCreate
        set(value) { dateCreate = value }
    var date: Long?
        get() = dateCreate
        set(value) { dateCreate = value }

    var password: String?
        get() = passcode
        set(value) { passcode = value }
    var folderPath: String?
        get() = passcode
        set(value) { passcode = value }

    /** 1 when the folder is locked with its passcode, else 0. */
    var hasPassword: Int?
        get() = isPasscodeLock
        set(value) { isPasscodeLock = value }
    var status: Int?
        get() = isPasscodeLock
        set(value) { isPasscodeLock = value }
    var type: Int?
        get() = isPasscodeLock
        set(value) { isPasscodeLock = value }
}
