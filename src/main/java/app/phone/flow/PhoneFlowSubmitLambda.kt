/*
 * Runs as a suspending effect that deletes the user's phone number and passes the outcome to the
 * scope's handleResult. It then returns lazily wrapping a callback that yields the
 * PhoneNumberFocused event.
 */
package app.phone.flow

import app.common.lazily
import app.phone.flow.PhoneVerificationEvent as PhoneFlowEvent
import app.store.middleware.EffectScope as ResultHandlingScope

class PhoneFlowSubmitLambda(private val repository: PhoneNumberVerificationReducer) :
    suspend (ResultHandlingScope) -> Any? {
        override suspend fun invoke(scope: ResultHandlingScope): Any? {
            scope.handleResult(repository.deleteUserPhoneNumber())

            return lazily(
                EmptyResultCallback
            )
        }

        /**
         * Despite its name, this callback yields PhoneNumberFocused rather than an empty result.
         */
        object EmptyResultCallback : () -> PhoneFlowEvent.PhoneNumberEvent {
            override fun invoke(): PhoneFlowEvent.PhoneNumberEvent {
                return PhoneFlowEvent.PhoneNumberEvent.PhoneNumberFocused
            }
        }
    }
