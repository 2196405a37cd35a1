// Stand-in for Gson's UnsafeAllocator that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package construct;

public class ConstructorPool {
    public static final ConstructorPool instance = new ConstructorPool();

    public Object create(Class type) throws Exception {
        return type.getDeclaredConstructor().newInstance();
    }
}
