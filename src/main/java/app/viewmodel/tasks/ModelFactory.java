/*
 * Supplies a new DocumentWarper on every invoke. ZERO and ONE differ only in type, and any type
 * value (0, 1 or another) yields the same kind of object.
 */
package app.viewmodel.tasks;

import app.scan.warp.DocumentWarper;
import kotlin.jvm.functions.Function0;
import reflection.FunctionBase;

public final class ModelFactory extends FunctionBase implements Function0 {

    public static final ModelFactory ZERO = new ModelFactory(0);
    public static final ModelFactory ONE = new ModelFactory(1);

    public final int type;

    public ModelFactory(int type) {
        super(0);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        return i != 0 ? i != 1 ? new DocumentWarper() : new DocumentWarper() : new DocumentWarper();
    }
}
