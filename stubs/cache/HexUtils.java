// Stand-in for Glide's Util hex buffers that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package cache;

public class HexUtils {
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();
    public static final char[] buffer = new char[64];
}
