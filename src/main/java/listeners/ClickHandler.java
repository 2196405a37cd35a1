package listeners;

import android.view.View;

/**
 * What a data-binding class does when one of its layout's clickable views is clicked: sourceId
 * tells which view, as the binding numbered them for its click listeners.
 */
public interface ClickHandler {

    void onClick(View view, int sourceId);
}
