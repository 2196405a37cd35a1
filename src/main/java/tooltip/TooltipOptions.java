package tooltip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The empty action a tooltip runs when it is dismissed, for tooltips that lead nowhere.
 */
public class TooltipOptions implements Function0<Unit> {

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
