package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Pairs a ViewModel class with the function that builds it from CreationExtras.
 */
class ViewModelInitializer<T : ViewModel> (
    val clazz: Class<T>,
    val initializer: (extras: CreationExtras) -> T
)
