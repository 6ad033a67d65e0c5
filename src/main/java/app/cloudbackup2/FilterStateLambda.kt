package app.cloudbackup2

import app.store.middleware.StoreEffect
import cloudbackup.flow.ResetBackupEvent
import effects.actionEffect

class FilterStateLambda(
    private val reducer: AccountReducer
) : (ResetBackupEvent) -> StoreEffect {
    override fun invoke(type: ResetBackupEvent): StoreEffect {
        // Exhaustive when: Started maps to DefaultConfigProvider, Succeeded to the intro, Failed
        // to import. A new ResetBackupEvent value stops this compiling.
        return when (type) {
            ResetBackupEvent.Started -> kotlin.run {
                reducer.javaClass
                kotlin.run {
                    actionEffect(DefaultConfigProvider.instance)
                }
            }
            ResetBackupEvent.Succeeded -> kotlin.run {
                reducer.javaClass
                kotlin.run {
                    actionEffect(NavigateToIntro)
                }
            }
            ResetBackupEvent.Failed -> kotlin.run {
                reducer.javaClass
                kotlin.run {
                    actionEffect(NavigateToImport)
                }
            }
            // A skipped or dismissed flow leaves the backup off.
            ResetBackupEvent.Skipped, ResetBackupEvent.Dismissed -> StoreEffect.NoEffect
        }
    }
}
