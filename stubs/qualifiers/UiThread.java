// Stand-in for com.google.firebase.annotations.concurrent.UiThread (firebase-annotations is not served
// here): the qualifier of the UiThread executor a Firebase component container hands out.
package qualifiers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface UiThread {
}
