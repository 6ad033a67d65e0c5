package app.cloudbackup2

import app.store.middleware.StoreEffect
import cloudbackup.flow.ResetBackupEvent
import effects.actionEffect

class FilterStateLambda(
    private val reducer: AccountReducer
) : (ResetBackupEvent) -> StoreEffect.Action2 {
    override fun invoke(type: ResetBackupEvent): StoreEffect.Action2 {
        // Exhaustive when: Started maps to DefaultConfigProvider, Succeeded to the intro, Failed
        // to import. A new ResetBackupEvent value stops this compiling.
        return when (type) {
            ResetBackupEvent.Started -> kotlin.run {
                reducer.javaClass
                kotlin.run {
                    actionEffect(DefaultConfigProvider)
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
        }
    }
}
