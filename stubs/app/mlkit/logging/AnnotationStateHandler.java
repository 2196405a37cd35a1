// Stand-in for the R8-minified builder of ML Kit's per-detector log options (ML Kit is not served
// here), which app.mlkit.logging.ComponentHolder copies field by field.
package app.mlkit.logging;

public class AnnotationStateHandler {
    public Object textRecognizer;
    public Object imageLabeler;
    public Object objectDetector;
}
