// Stand-in for ML Kit's RemoteModelManager.RemoteModelManagerRegistration (ML Kit is not served
// here): the set element app.vision.PreloadComponent asks its component container for.
package app.vision;

public class ModelResourceEntry {
}
