/*
 * Runs as a suspending effect whose only step is reloading the user configuration; it never uses
 * the scope it receives.
 */
package app.phone.flow

import app.store.middleware.EffectScope

class PhoneFlowStartLambda(private val flow: VerifyPhoneReducer) :
    suspend (EffectScope) -> Unit {
        override suspend fun invoke(scope: EffectScope) {
            flow.reloadUserConfiguration()
        }
    }
