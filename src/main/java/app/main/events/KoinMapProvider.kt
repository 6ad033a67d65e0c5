package app.main.events

import com.lanbetor.app.main.MainActivity
import org.koin.core.qualifier.Qualifier

class KoinMapProvider(
    private val activity: MainActivity,
    private val qualifier: Qualifier?
) : () -> Map<*, *> {
    override fun invoke(): Map<*, *> {
        // Looks the Map up again on every call, under the given qualifier and with no parameters.
        return nf.c_2.o(activity).a(null, Map::class, qualifier)
    }
}
