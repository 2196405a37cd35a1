// Stand-in for an ML Kit log-proto message (the object detector options of a log event; ML Kit is not
// served here), as app.mlkit.logging.ComponentHolder holds it.
package app.mlkit.logging;

public class ObjectDetectorOptions {
}
