package reflection;

import kotlin.jvm.internal.ReflectionFactory;

public abstract class Reflection {
    public static final ReflectionFactory factory;

    static {
        // If any of the four caught failures occurs, the full factory is not loaded and the base
        // factory is used. factory is therefore never null.
        ReflectionFactory reflectionFactory = null;
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
        }
        if (reflectionFactory == null) {
            reflectionFactory = new ReflectionFactory();
        }
        factory = reflectionFactory;
    }

    /**
     * Always builds Kotlin's ClassReference, whichever factory was loaded.
     */
    public static kotlin.jvm.internal.ClassReference createKotlinClass(Class cls) {
        ReflectionFactory reflectionFactory = factory;
        reflectionFactory.getClass();
        return new kotlin.jvm.internal.ClassReference(cls);
    }

    /**
     * The Kotlin class of a Java class, under the name the screens' view-model lazies use.
     */
    public static kotlin.reflect.KClass getKotlinClass(Class cls) {
        return createKotlinClass(cls);
    }
}
