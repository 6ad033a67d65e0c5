package app.main.events

import com.lanbetor.app.main.MainActivity
import com.lanbetor.app.main.ParametersProviderLambda
import org.koin.core.qualifier.Qualifier

class KoinMapProviderWithParams(
    private val activity: MainActivity,
    private val qualifier: Qualifier?,
    private val parameters: ParametersProviderLambda
) : () -> Map<*, *> {
    override fun invoke(): Map<*, *> {
        // Same lookup as KoinMapProvider, except the parameters lambda is passed instead of null.
        return nf.c_2.o(activity).a(parameters, Map::class, qualifier)
    }
}
