package app.cloudbackup2

import app.store.middleware.StoreEffect
import cloudbackup.flow.ResetBackupEvent
import effects.actionEffect

class FilterStateLambda(
    private val reducer: AccountReducer
) : (ResetBackupEvent) -> StoreEffect {
    override fun invoke(type: ResetBackupEvent): StoreEffect {
        // Exhaustive when: Succeeded (the backup written) maps to DefaultConfigProvider, Dismissed (the
        // password page's back) to the intro, Failed to import. A new ResetBackupEvent value stops this compiling.
        return when (type) {
            ResetBackupEvent.Succeeded -> kotlin.run {
                reducer.javaClass
                kotlin.run {
                    actionEffect(DefaultConfigProvider.instance)
                }
            }
            ResetBackupEvent.Dismissed -> kotlin.run {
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
            ResetBackupEvent.Started, ResetBackupEvent.Skipped -> StoreEffect.NoEffect
        }
    }
}
