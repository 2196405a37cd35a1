// Stand-in for an R8-minified ML Kit common component (ML Kit is not served here) that
// app.registrar.ObservableRegistrar builds.
package zb;

public class ObservableRegistry {
}
