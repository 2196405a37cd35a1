/*
 * Reports a long press on a file row to the adapter's three-argument listener. It passes the
 * pressed view, the file found in the adapter's list at the position captured when this listener
 * was built, and FALSE. Both type branches run the same steps.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

public final class FileItemLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final FileAdapter adapter;
    public final int position;

    public FileItemLongClickListener(FileAdapter fileAdapter, int position, int type) {
        this.type = type;
        this.adapter = fileAdapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        int position = this.position;
        FileAdapter adapter = this.adapter;
        // Returns true even when no listener is set, so the long press is consumed in every case.
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function3 listener = adapter.listener;
                if (listener != null) {
                    Intrinsics.checkNotNull(view);
                    // Reads the list at the stored position, not the holder's current position, so
                    // it depends on the list not shifting after binding.
                    Object item = adapter.files.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    listener.invoke(view, item, Boolean.FALSE);
                }
                return true;
            }
            default: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function3 listener = adapter.listener;
                if (listener != null) {
                    Intrinsics.checkNotNull(view);
                    Object item = adapter.files.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    listener.invoke(view, item, Boolean.FALSE);
                }
                return true;
            }
        }
    }
}
