/*
 * Creates one component per call to d(), choosing the path by kind. Kind 0 computes a single app
 * or device fact and returns it as a LibraryVersion paired with the stored name. Any other kind
 * delegates creation to a wrapped component's factory inside a trace section labelled with that
 * name. The container arrives with each call, and nothing is cached between calls.
 */
package app.libversion;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import m.i4_2;

import app.camera.i0_2;

import y9.f_2;

public final class VersionInfoComponent implements f_2 {

    public final int kind;
    /**
     * Serves as the library name for kind 0 and as the trace section label for every other kind.
     */
    public final String traceName;
    public final Object source;

    public VersionInfoComponent(int kind, Object source, String traceName) {
        this.kind = kind;
        this.traceName = traceName;
        this.source = source;
    }

    @Override
    public final Object d(i4_2 componentContainer) {
        int kind = this.kind;
        Object source = this.source;
        String libraryName = this.traceName;
        switch (kind) {
            case 0:
                {
                    VersionExtractor extractor = (VersionExtractor) source;
                    Context context = (Context) componentContainer.a(Context.class);
                    int extractorKind = ((i0_2) extractor).n;
                    // Stays empty whenever no value can be found, so a LibraryVersion is still
                    // returned with an empty version.
                    String versionCode = "";
                    // The extractor's n field chooses which fact becomes the version string.
                    switch (extractorKind) {
                        case 25:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    versionCode = String.valueOf(applicationInfo.targetSdkVersion);
                                }
                                break;
                            }
                        case 26:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                // minSdkVersion exists on ApplicationInfo only from API 24, so
                                // older devices report an empty version.
                                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                                    versionCode = String.valueOf(applicationInfo.minSdkVersion);
                                }
                                break;
                            }
                        case 27:
                            {
                                int version = Build.VERSION.SDK_INT;
                                // Form factors are tried in a fixed order and the first match
                                // wins: television, watch, automotive from API 23, then embedded
                                // from API 26; a device matching none reports an empty string.
                                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                    versionCode = "tv";
                                    break;
                                }
                                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                    versionCode = "watch";
                                    break;
                                }
                                if (version >= 23 && context.getPackageManager()
                                        .hasSystemFeature("android.hardware.type.automotive")) {
                                    versionCode = "auto";
                                    break;
                                }
                                if (version >= 26 && context.getPackageManager()
                                        .hasSystemFeature("android.hardware.type.embedded")) {
                                    versionCode = "embedded";
                                }
                                break;
                            }
                        default:
                            {
                                String installerPackageName = context.getPackageManager()
                                        .getInstallerPackageName(context.getPackageName());
                                // The installer lookup gives null for apps with no known
                                // installer, which leaves the version empty.
                                if (installerPackageName != null) {
                                    versionCode = FirebaseCommonRegistrar.a(installerPackageName);
                                }
                                break;
                            }
                    }
                    return new LibraryVersion(libraryName, versionCode);
                }
            default:
                {
                    y9.b_2 component = (y9.b_2) source;
                    try {
                        Trace.beginSection(libraryName);
                        return component.f.d(componentContainer);
                    } finally {
                        // Ending the section in finally keeps begin and end calls balanced on this
                        // thread even when the wrapped factory throws.
                        Trace.endSection();
                    }
                }
        }
    }
}
