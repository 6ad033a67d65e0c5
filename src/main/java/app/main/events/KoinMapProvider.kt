/*
 * Resolves a Map from the activity's Koin scope each time it is invoked, using the given
 * qualifier, which may be null, and no parameters.
 */
package app.main.events

import com.lanbetor.app.main.MainActivity
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope

class KoinMapProvider(
    private val activity: MainActivity,
    private val qualifier: Qualifier?
) : () -> Map<*, *> {
    override fun invoke(): Map<*, *> {
        return activity.getKoinScope().get(Map::class, qualifier, null)
    }
}
