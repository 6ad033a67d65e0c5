package app.reflect

import java.lang.invoke.MethodHandles
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Utility functions for default methods
 */
internal abstract class DefaultMethodHandler {
    /**
     * The base answer is false, which matches the base invokeDefault that always throws.
     */
    open fun isDefaultMethod(
        method: Method,
    ): Boolean {
        return false
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    open fun invokeDefault(
        method: Method,
        declaringClass: Class<*>,
        proxy: Any,
        vararg args: Array<Any?>,
    ): Any {
        throw UnsupportedOperationException()
    }

    companion object {
        @JvmField
        val handler: DefaultMethodHandler = try {
            // This only probes whether the class exists. If it loads, ModernHandler is chosen;
            // ClassNotFoundException selects FallbackHandler. The choice is made once, when the
            // companion is initialized.
            Class.forName("java.util.Optional")
            ModernHandler()
        } catch (ng: ClassNotFoundException) {
            FallbackHandler()
        }
    }

    /**
     * Default method invocation backend used when java.util.Optional is available.
     * It calls the default method through a lookup bound to the proxy.
     */
    class ModernHandler : DefaultMethodHandler() {
        override fun isDefaultMethod(method: Method): Boolean {
            return method.isDefault
        }

        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
        )
        override fun invokeDefault(
            method: Method,
            declaringClass: Class<*>,
            proxy: Any,
            vararg args: Array<Any?>,
        ): Any {
            // The Lookup constructor taking a class and mode bits is not public. The lookup built
            // here serves unreflectSpecial, which needs private access to declaringClass.
            return MethodHandles.Lookup::class.java.getDeclaredConstructor(
                Class::class.java,
                Int::class.java,
            ).apply {
                // Without this, newInstance throws IllegalAccessException for the non-public
                // constructor.
                isAccessible = true
            }.newInstance(declaringClass, -1) // -1 sets every lookup mode bit
                .unreflectSpecial(method, declaringClass)
                .bindTo(proxy)
                .invokeWithArguments(args.flatten())
        }
    }

    /**
     * Fallback default method invocation backend used when java.util.Optional is missing.
     * The method just throws an exception.
     */
    class FallbackHandler : DefaultMethodHandler()
}
