/*
 * Shared failure listener and component factory for model preloading: onFailure logs preload
 * errors under MobileVisionBase's logger, and create builds a ModelResourceMap from the
 * container's set of ModelResourceEntry bindings.
 */
package app.vision;

import com.google.firebase.components.ComponentFactory;

import com.google.firebase.components.ComponentContainer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import com.google.android.gms.tasks.OnFailureListener;

public final class PreloadComponent implements OnFailureListener, ComponentFactory {
    /**
     * The two instances behave alike; MobileVisionBase uses fallbackInstance as its failure
     * listener.
     */
    public static final PreloadComponent fallbackInstance = new PreloadComponent();
    public static final PreloadComponent instance = new PreloadComponent();

    @Override
    public void onFailure(Exception exc) {
        MobileVisionBase.LOGGER.e("MobileVisionBase", "Error preloading model resource", exc);
    }

    @Override
    public Object create(ComponentContainer container) {
        Set entries = container.setOf(ModelResourceEntry.class);
        ModelResourceMap modelResourceMap = new ModelResourceMap();
        // The no-argument constructor leaves map null, so it is assigned here; with no entries
        // registered, the result holds this empty map.
        modelResourceMap.map = new HashMap();
        new HashMap();
        Iterator it = entries.iterator();
        if (it.hasNext()) {
            android.support.v4.media.session.a_2.J(it.next());
            throw null;
        }
        return modelResourceMap;
    }
}
