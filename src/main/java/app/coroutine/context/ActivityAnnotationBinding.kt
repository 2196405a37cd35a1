package app.coroutine.context

import kotlin.coroutines.CoroutineContext

/**
 * The fold step of CombinedContext.toString: joins the entries' texts with ", ".
 */
class ActivityAnnotationBinding private constructor() : (String, CoroutineContext.Element) -> String {

    companion object {
        @JvmField
        val INSTANCE = ActivityAnnotationBinding()
    }

    override fun invoke(acc: String, element: CoroutineContext.Element): String =
        if (acc.isEmpty()) element.toString() else "$acc, $element"
}
