// Stand-in for an ML Kit log-proto value (a classifier's confidence threshold; ML Kit is not served
// here), as app.inference.ClassifierOptions holds it.
package app.inference;

public class Threshold {
}
