package app.camera

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/**
 * The body that Koin's `single {}` shares across the module files: the definition gets one
 * [SingleInstanceFactory] (one instance per Koin), indexed in [module] under its primary type and
 * qualifier. The caller then queues it with `prepareForCreationAtStart` when the module is
 * created at start.
 */
object CameraStates {

    fun <T> createComponentHolder(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }
}
