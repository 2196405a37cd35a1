/*
 * Callback interface that receives a View when a first adapter item loads.
 */
package app.adapter;

import android.view.View;

public abstract interface OnFirstItemLoadedListener {
    abstract public void onFirstAdapterItemLoaded(View v);
}
