/*
 * Accepts only regular files whose extension after the last dot is exactly "so", so "lib.SO" and
 * directories are rejected.
 */
package app.utils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.FilesKt;

import java.io.File;
import java.io.FileFilter;

public final class SoFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isFile() && Intrinsics.areEqual(FilesKt.getExtension(file), "so");
    }
}
