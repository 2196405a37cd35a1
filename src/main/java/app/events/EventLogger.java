/*
 * Filters events by origin and parameters before handing them to the measurement target, and
 * registers at most one listener object per origin. It builds one only for the origins "fiam" and
 * "clx". Each registration is kept in a concurrent map keyed by origin, and the caller gets back a
 * handle made from this logger and the origin.
 */
package app.events;

import android.os.Bundle;

import cb.SubscriptionAdapter;

import com.google.android.gms.internal.auth.m_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.p1_2;

import h6.FileRepository;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import app.wrapper.MultiTypeAdapter;

import w9.EventFilter;
import w9.ListenerWrapper;

import app.bridge.UriBitmapLoader;

public final class EventLogger implements EventSink {
    public static volatile EventLogger instance;
    public final MultiTypeAdapter measurement;
    public final ConcurrentHashMap listeners;

    public EventLogger(MultiTypeAdapter measurement) {
        com.bumptech.glide.d_2.m(measurement);
        this.measurement = measurement;
        this.listeners = new ConcurrentHashMap();
    }

    /**
     * An event is dropped silently if its origin is blocked or if either EventFilter check fails;
     * nothing is reported to the caller.
     */
    public final void logEvent(String origin, String name, Bundle bundle) {
        if (!EventFilter.blockedOrigins.contains(origin)) {
            if (EventFilter.isValidParams(bundle, name)) {
                if (EventFilter.isValidEvent(origin, name, bundle)) {
                    // Mutates the caller's bundle: a "clx" event named "_ae" gains the long "_r" =
                    // 1 before it is sent.
                    if ("clx".equals(origin) && "_ae".equals(name)) {
                        bundle.putLong("_r", 1);
                    }
                    d1_2 target = (d1_2) measurement.target;
                    target.c(new p1_2(target, origin, name, bundle, true));
                }
            }
        }
    }

    public final UriBitmapLoader addListener(String origin, m_2 listener) {
        // Refuses blocked origins and any non-empty origin that already holds a listener, so a
        // second registration for the same origin returns null and the first one stays.
        if (EventFilter.blockedOrigins.contains(origin) || (!origin.isEmpty() && listeners.containsKey(origin) && listeners.get(origin) != null)) {
            return null;
        }
        Object obj = null;
        if ("fiam".equals(origin)) {
            SubscriptionAdapter eventSink = new SubscriptionAdapter();
            eventSink.listener = listener;
            eventSink.measurement = measurement;
            ListenerWrapper eventReceiver = new ListenerWrapper(0, eventSink);
            eventSink.callback = eventReceiver;
            measurement.addListener(eventReceiver);
            eventSink.subscribers = new HashSet();
            obj = eventSink;
        } else if ("clx".equals(origin)) {
            obj = new FileRepository(measurement, listener);
        }
        // Origins other than "fiam" and "clx", including the empty string, register nothing and
        // get null.
        if (obj == null) {
            return null;
        }
        listeners.put(origin, obj);
        return new UriBitmapLoader(this, origin, 19);
    }
}
