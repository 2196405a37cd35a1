// Stand-in for a Retrofit request that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package app.http;

public class TaskRequest {
}
