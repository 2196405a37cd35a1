/*
 * Pairs a File with a password string, both read-only.
 */
package com.ralvalin.quick_scan.mvvm.model.objects

import java.io.File

data class FolderPassword(
        val file: File,
        val password: String
)
