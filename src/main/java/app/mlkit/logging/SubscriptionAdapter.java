package app.mlkit.logging;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips a folder tree for the Drive backup.
 */
public final class SubscriptionAdapter {

    private SubscriptionAdapter() {
    }

    /**
     * Adds the folder's files to the zip, walking into subfolders. Entry names are the paths
     * after the first basePath characters, so the zip starts at the folder's own name.
     */
    public static void addToZip(ZipOutputStream zipOutputStream, File folder, int basePath) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        byte[] data = new byte[2048];
        for (File file : files) {
            if (file.isDirectory()) {
                addToZip(zipOutputStream, file, basePath);
                continue;
            }
            String name = file.getPath().substring(basePath);
            ZipEntry entry = new ZipEntry(name.startsWith(File.separator) ? name.substring(1) : name);
            entry.setTime(file.lastModified());
            zipOutputStream.putNextEntry(entry);
            try (BufferedInputStream input = new BufferedInputStream(new FileInputStream(file), 2048)) {
                int count;
                while ((count = input.read(data, 0, 2048)) != -1) {
                    zipOutputStream.write(data, 0, count);
                }
            }
            zipOutputStream.closeEntry();
        }
    }
}
