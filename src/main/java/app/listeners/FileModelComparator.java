/*
 * Comparison function over two FileModel values, exposed as a Kotlin Function2 that returns an
 * Integer. Each instance fixes its sortOrder when it is built. invoke casts both arguments and
 * hands them to compare, which orders by name ignoring case, by modification time newest first, or
 * by total size largest first. Seven shared instances, covering sort orders 0 to 6, are created
 * once in the static initializer.
 */
package app.listeners;

import app.mlkit.logging.Tasks;
import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import kotlin.jvm.functions.Function2;
import reflection.FunctionBase;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Date;

public final class FileModelComparator extends FunctionBase implements Function2 {
    public static final FileModelComparator NAME_ASC;
    public static final FileModelComparator DATE_DESC;
    public static final FileModelComparator SIZE_DESC;
    public static final FileModelComparator NAME_ASC_ALT;
    public static final FileModelComparator DATE_DESC_ALT;
    public static final FileModelComparator SIZE_DESC_ALT;
    public static final FileModelComparator NAME_ASC_DEFAULT;
    /**
     * 0 and 3 sort by name, 1 and 4 by date, 2 and 5 by size. Any other value, including 6, falls
     * to the name order.
     */
    public final int sortOrder;

    public FileModelComparator(int sortOrder) {
        super(2);
        this.sortOrder = sortOrder;
    }

    public final Integer compare(FileModel first, FileModel second) {
        switch (this.sortOrder) {
            case 0:
                // ignoreCase is true, so names that differ only in letter case compare as equal.
                return StringsKt.compareTo(first.getFileName(), second.getFileName(), true);
            case 1:
                // The files are passed in swapped order, second before first, so a later
                // lastModified sorts earlier. A missing file reports 0 and therefore sorts last.
                return new Date(new File(second.getFilePath()).lastModified()).compareTo(new Date(new File(first.getFilePath()).lastModified()));
            case 2:
                // Sizes come from sizeOf and are cast to int, and the arguments are swapped for
                // descending order. For example, first at 300 bytes and second at 100 gives
                // compare(100, 300) = -1, so the 300-byte file comes first.
                return Intrinsics.compare((int) sizeOf(new File(second.getFilePath())), (int) sizeOf(new File(first.getFilePath())));
            case 3:
                return StringsKt.compareTo(first.getFileName(), second.getFileName(), true);
            case 4:
                return new Date(new File(second.getFilePath()).lastModified()).compareTo(new Date(new File(first.getFilePath()).lastModified()));
            case 5:
                return Intrinsics.compare((int) sizeOf(new File(second.getFilePath())), (int) sizeOf(new File(first.getFilePath())));
            default:
                return StringsKt.compareTo(first.getFileName(), second.getFileName(), true);
        }
    }

    /**
     * What a document or folder holds: the lengths of the files under it (a folder's own length
     * says nothing of its contents).
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, or for a path it cannot list. That ends the
        // recursion with the file's own length.
        if (children == null) {
            return Tasks.fileLength(file);
        }
        // A folder's total is the sum over its children, recursing into subfolders. An empty
        // folder gives 0.
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch does the same cast and call, so the ordering depends only on sortOrder
        // inside compare. An argument that is not a FileModel throws ClassCastException.
        switch (this.sortOrder) {
            case 0:
                return compare((FileModel) p1, (FileModel) p2);
            case 1:
                return compare((FileModel) p1, (FileModel) p2);
            case 2:
                return compare((FileModel) p1, (FileModel) p2);
            case 3:
                return compare((FileModel) p1, (FileModel) p2);
            case 4:
                return compare((FileModel) p1, (FileModel) p2);
            case 5:
                return compare((FileModel) p1, (FileModel) p2);
            default:
                return compare((FileModel) p1, (FileModel) p2);
        }
    }

    static {
        // These instances are made once, when the class loads, and are shared by every caller.
        FileModelComparator nameAsc = new FileModelComparator(0);
        NAME_ASC = nameAsc;
        FileModelComparator dateDesc = new FileModelComparator(1);
        DATE_DESC = dateDesc;
        FileModelComparator sizeDesc = new FileModelComparator(2);
        SIZE_DESC = sizeDesc;
        FileModelComparator nameAscAlt = new FileModelComparator(3);
        NAME_ASC_ALT = nameAscAlt;
        FileModelComparator dateDescAlt = new FileModelComparator(4);
        DATE_DESC_ALT = dateDescAlt;
        FileModelComparator sizeDescAlt = new FileModelComparator(5);
        SIZE_DESC_ALT = sizeDescAlt;
        FileModelComparator nameAscDefault = new FileModelComparator(6);
        NAME_ASC_DEFAULT = nameAscDefault;
    }
}
