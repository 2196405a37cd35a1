package app.di;

/**
 * Hilt's generated injector of QuickScanApp: the application component implements it, and the
 * generated application base casts the component to it before injecting.
 */
public interface AnnotationStateHandler extends dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
