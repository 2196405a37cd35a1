// Stand-in for an ML Kit internal that R8 merged into app.exec.DataCallable's kind 9, which no caller
// builds: only the members those lines name.
package detection;

public class DetectionResult {
}
