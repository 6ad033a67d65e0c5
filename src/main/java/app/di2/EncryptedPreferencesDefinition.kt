package app.di2

import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object EncryptedPreferencesDefinition : (Scope, ParametersHolder) -> l5.a_2 {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): l5.a_2 {
        val context = `$this$single`.androidApplication()
        // The preference file name is fixed; renaming it leaves previously saved values behind.
        return l5.a_2.a("lanbetor_secret_shared_preferences", l5.d_2.a(l5.d_2.a), context)
    }
}
