/*
 * Creates ViewModels by matching the requested class against the initializers given at
 * construction, then running the matching initializer's function with the CreationExtras. Only the
 * two-argument create works, and the one-argument create always throws.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

public class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    private val initializers: Array<out ViewModelInitializer<*>> = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return initializers
            .fold(null as ViewModel?) { acc, initializer ->
                if (initializer.clazz == modelClass) {
                    initializer.initializer(extras) as? T
                } else {
                    acc
                }
            }
            ?.run { this as T }
            ?: throw IllegalArgumentException(
                "No initializer set for given class ${modelClass.name}"
            )
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
        )
    }
}
