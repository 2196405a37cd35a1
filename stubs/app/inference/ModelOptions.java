// Stand-in for an ML Kit log-proto value (the model options of a detector's log event; ML Kit is
// not served here), as app.inference.ClassifierOptions and DetectorSettings hold it.
package app.inference;

public class ModelOptions {
}
