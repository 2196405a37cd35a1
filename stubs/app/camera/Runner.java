// Stand-in for a Firebase listener hand-over runnable that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package app.camera;

public class Runner implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object previous;
    public final Object record;

    public Runner(int kind, Object owner, Object previous, Object record) {
        this.kind = kind;
        this.owner = owner;
        this.previous = previous;
        this.record = record;
    }

    @Override
    public void run() {
    }
}
