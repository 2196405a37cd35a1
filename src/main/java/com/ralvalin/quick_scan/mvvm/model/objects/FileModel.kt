/*
 * Mutable, Serializable record for one file or folder entry; every field has a default, so
 * FileModel() yields blank strings, false flags and zero isPasscodeLock.
 */
package com.ralvalin.quick_scan.mvvm.model.objects

import java.io.Serializable

data class FileModel(
        var id: String = "",

        var fileName: String = "",
        var filePath: String = "",
        var pageCount: String = "",
        var isEncrypted: Boolean = false,
        var isSelected: Boolean = false,
        var isFolder: Boolean = false,
        var password: String = "",
        var isPasscodeLock: Int = 0,
        var folderId: String = "" // Reference to parent folder
) : Serializable
