/*
 * A do-nothing Function1 that AppMetadataFactoryDefinition hands to ResourceCache as its third
 * argument.
 */
package app.di31


internal class EmptyActionSupplier : Function1<Any?, Unit> {
    override fun invoke(it: Any?) { }

    companion object {
        public val instance: EmptyActionSupplier =
            EmptyActionSupplier()
    }
}
