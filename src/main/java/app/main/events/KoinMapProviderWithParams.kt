package app.main.events

import com.lanbetor.app.main.MainActivity
import com.lanbetor.app.main.ParametersProviderLambda
import app.key.b_2

class KoinMapProviderWithParams(
    private val activity: MainActivity,
    private val qualifier: b_2?,
    private val parameters: ParametersProviderLambda
) : () -> Map<*, *> {
    override fun invoke(): Map<*, *> {
        // Same lookup as KoinMapProvider, except the parameters lambda is passed instead of null.
        return nf.c_2.o(activity).a(parameters, Map::class, qualifier)
    }
}
