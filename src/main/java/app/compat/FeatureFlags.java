/*
 * Builds two Play services Feature descriptors, each a name plus a version number, once at class
 * load, with a one-element array around each for callers that take the array form.
 */
package app.compat;

import com.google.android.gms.common.Feature;

public abstract class FeatureFlags {

    public static final Feature clientTelemetry;
    public static final Feature[] clientTelemetryFeatures;
    public static final Feature moduleInstall;
    public static final Feature[] moduleInstallFeatures;

    static {
        clientTelemetry = new Feature("CLIENT_TELEMETRY", 1L);
        clientTelemetryFeatures = new Feature[]{clientTelemetry};
        moduleInstall = new Feature("moduleinstall", 7L);
        moduleInstallFeatures = new Feature[]{moduleInstall};
    }
}
