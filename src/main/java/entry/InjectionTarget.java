package entry;

/**
 * Hilt's generated injector of AnnotationActivity: the activity component implements it, and the activity's
 * generated base casts the component to it before injecting.
 */
public interface InjectionTarget {
}
