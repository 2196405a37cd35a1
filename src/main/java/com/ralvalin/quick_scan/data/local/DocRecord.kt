package com.ralvalin.quick_scan.data.local

/**
 * A row of tbl_doc: one document, a folder of numbered page images at filePath.
 * The DAO code reads and writes the column fields; the other names the callers use
 * (name, path, folderId, ...) stand for the same columns.
 */
class DocRecord(
    name: String? = null,
    childCount: Int? = null,
    path: String? = null,
    folderId: Long? = null,
    type: Int? = null,
    size: Double? = null,
    dateAdded: Long? = null,
    password: String? = null,
) {
    @JvmField var id: Long? = null
    @JvmField var fileName: String? = name
    @JvmField var noOfPages: Int? = childCount
    @JvmField var filePath: String? = path
    /** f_docId: the id of the folder holding the document, 0 at the top level. */
    @JvmField var fDocId: Long? = folderId
    @JvmField var sync: Int? = null
    @JvmField var isUpload: Boolean? = null
    @JvmField var isRawImage: Int? = type
    @JvmField var passcode: String? = password
    @JvmField var fDateCreate: Long? = dateAdded
    @JvmField var fSize: Double? = size
    @JvmField var isPasscodeLock: Int? = null

    var name: String?
        get() = fileName
        set(value) { fileName = value }

    /** The number of pages. */
    var childCount: Int?
        get() = noOfPages
        set(value) { noOfPages = value }
    var count: Int?
        get() = noOfPages
        set(value) { noOfPages = value }
    var pageCount: Int?
        get() = noOfPages
        set(value) { noOfPages = value }
    var fileCount: Int?
        get() = noOfPages
        set(value) { noOfPages = value }

    var path: String?
        get() = filePath
        set(value) { filePath = value }

    var folderId: Long?
        get() = fDocId
        set(value) { fDocId = value }

    var type: Int?
        get() = isRawImage
        set(value) { isRawImage = value }

    var size: Double?
        get() = fSize
        set(value) { fSize = value }

    /** The size of the page files. */
    var averageFileSize: Double?
        get() = fSize
        set(value) { fSize = value }

    var dateAdded: Long?
        get() = fDateCreate
        set(value) { fDateCreate = value }
    var date: Long?
        get() = fDateCreate
        set(value) { fDateCreate = value }
    var createdAt: Long?
        get() = fDateCreate
        set(value) { fDateCreate = value }

    var password: String?
        get() = passcode
        set(value) { passcode = value }
    var folderPath: String?
        get() = passcode
        set(value) { passcode = value }

    /** 1 when the document is locked with its passcode, else 0. */
    var hasPassword: Int?
        get() = isPasscodeLock
        set(value) { isPasscodeLock = value }
    var status: Int?
        get() = isPasscodeLock
        set(value) { isPasscodeLock = value }
    var state: Int?
        get() = isPasscodeLock
        set(value) { isPasscodeLock = value }

    /** The category of a document is its type column (isRawImage). */
    var category: Int?
        get() = isRawImage
        set(value) { isRawImage = value }

    /** tbl_doc keeps no thumbnail path of its own: the sync column is carried over in its place. */
    var thumbnailPath: Int?
        get() = sync
        set(value) { sync = value }
    var thumbnail: Int?
        get() = sync
        set(value) { sync = value }

    /** The favorite flag is the isUpload column. */
    var isFavorite: Boolean?
        get() = isUpload
        set(value) { isUpload = value }

    /** The date a document was last saved is the fDateCreate column. */
    var updatedAt: Long?
        get() = fDateCreate
        set(value) { fDateCreate = value }

    var passcodeLock: Int?
        get() = isPasscodeLock
        set(value) { isPasscodeLock = value }
}
