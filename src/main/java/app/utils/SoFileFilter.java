package app.utils;

import com.google.android.gms.internal.play_billing.u2_2;

import kotlin.io.FilesKt;

import java.io.File;
import java.io.FileFilter;

public final class SoFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isFile() && u2_2.a(FilesKt.getExtension(file), "so");
    }
}
