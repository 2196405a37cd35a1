/*
 * Forwards a click on a file row's select control to the adapter's three-argument listener. It
 * passes the clicked view, the file at the position stored when this listener was built, and
 * FALSE. The two type branches are identical, and nothing happens when the adapter has no listener
 * set.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final int type;
    public final FileAdapter adapter;
    public final int position;

    public ItemSelectClickListener(FileAdapter fileAdapter, int position, int type) {
        this.type = type;
        this.adapter = fileAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        FileAdapter adapter = this.adapter;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function3 listener = adapter.listener;
                if (listener != null) {
                    Intrinsics.checkNotNull(view);
                    // The item comes from the stored position, so the list must still hold that
                    // file at the same index when the click arrives.
                    Object item = adapter.files.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    listener.invoke(view, item, Boolean.FALSE);
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Function3 listener = adapter.listener;
                if (listener != null) {
                    Intrinsics.checkNotNull(view);
                    Object item = adapter.files.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    listener.invoke(view, item, Boolean.FALSE);
                    return;
                }
                return;
            }
        }
    }
}
