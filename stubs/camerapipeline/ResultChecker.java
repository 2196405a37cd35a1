// Stand-in for a CameraX internal that R8 merged into ui.insets.InsetsListener's apply and
// onImageAvailable, which no caller reaches (every caller uses the listener for window insets):
// only the members those lines name.
package camerapipeline;

public class ResultChecker {
    public final int kind;

    public ResultChecker(int kind) {
        this.kind = kind;
    }
}
