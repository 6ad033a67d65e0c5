/*
 * Resolves a Map from the activity's Koin scope each time it is invoked, passing both the
 * qualifier and the parameters lambda to the lookup so the definition can receive arguments.
 */
package app.main.events

import com.lanbetor.app.main.MainActivity
import com.lanbetor.app.main.ParametersProviderLambda
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope

class KoinMapProviderWithParams(
    private val activity: MainActivity,
    private val qualifier: Qualifier?,
    private val parameters: ParametersProviderLambda
) : () -> Map<*, *> {
    override fun invoke(): Map<*, *> {
        return activity.getKoinScope().get(Map::class, qualifier, parameters)
    }
}
