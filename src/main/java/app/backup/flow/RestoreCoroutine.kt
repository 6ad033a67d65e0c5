/*
 * Starts the restore path only when the factory's start flag is true. It then returns one
 * suspended effect that sends an Idle bottom navigation event, goes to the seed phrase and finally
 * runs BackupStateLoader; otherwise it returns a NoneEffect action.
 */
package app.backup.flow

import app.bottomnav.BottomNavEvent
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects
import app.backup.flow.NoneEffect

internal class RestoreCoroutine(
    private val factory: MiddlewareFactoryF<Any>,
) {
    suspend operator fun invoke(id: EffectScope): StoreEffect {
        val shouldNotSkip = id.unwrap(factory.shouldStartBackup.invoke())
        return when (shouldNotSkip) {
            true ->
                Effects.suspended {
                    Effects.sequence(
                        Effects.action { BottomNavEvent.Idle },
                        Effects.action {
                            NavigationAction.GoToSeedPhrase
                        },
                        Effects.suspended {
                            // Inside the suspended block, this is the block's scope, which load
                            // uses to unwrap factory results; load checks the start flag a second
                            // time.
                            BackupStateLoader(factory).load(this)
                        }
                    )
                }

            false -> Effects.action { NoneEffect }
        }
    }
}
