/*
 * A do-nothing Function1 that AppMetadataSingletonDefinition passes to ResourceCache.
 */
package app.di31


public class EmptyConsumer : Function1<Any?, Unit> {
    override fun invoke(it: Any?) { }

    companion object {
        public val instance: EmptyConsumer = EmptyConsumer()
    }
}
