/*
 * Runs the custody deletion use case and emits follow-up actions based on its outcome. A Right
 * holding true emits a success message, a logout event and navigation to import. A Right holding
 * false, or any Left, emits an error message and a delete event. The nested objects and classes
 * are the emitted lambdas, and each one produces a single settings or navigation action when
 * invoked.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction
import app.functional.Either
import app.settings2.SettingsEvent
import app.store.middleware.EffectScope
import com.lanbetor.R
import effects.combine
import effects.emit

// Effect for custody data deletion
class DeleteCustodyDataSuspend(
    private val deletionHandler: CustodyDeletionHandler,
) : suspend (EffectScope) -> Any {
    /**
     * The use case runs once on each invocation, and its Boolean outcome picks the branch.
     */
    override suspend fun invoke(scope: EffectScope) =
        when (
            // An error result counts as a failed deletion
            when (val result = deletionHandler.useCase.execute()) {
                is Either.Right -> result.value
                is Either.Left -> false
            }
        ) {
            // All three actions are combined in this order: message first, then logout, then
            // import navigation.
            true -> {
                combine(
                    emit(DeletionSuccessMessageAction(deletionHandler)),
                    emit(CustodyNotReadyDestination),
                    emit(CustodyDataDestination)
                )
            }

            false -> {
                combine(
                    emit(DeletionErrorMessageAction(deletionHandler)),
                    emit(CustodyErrorDestination)
                )
            }
        }

    /**
     * Produces the logout event that is emitted after a successful deletion.
     */
    data object CustodyNotReadyDestination : () -> Any {
        override fun invoke() = SettingsEvent.Logout
    }

    data object CustodyErrorDestination : () -> Any {
        override fun invoke() = SettingsEvent.Delete
    }

    data object CustodyDataDestination : () -> Any {
        override fun invoke() = NavigationAction.GoToImport
    }

    /**
     * The label is looked up through the handler's string source each time the lambda runs, not
     * when the lambda is built.
     */
    class DeletionSuccessMessageAction(
        private val deletionHandler: CustodyDeletionHandler,
    ) : () -> Any {
        override fun invoke() =
            NavigationAction.ShowMessage(
                deletionHandler.getString.getString(R.string.Optional_Data_Custody_Deletion_Success_Label)
            )
    }

    class DeletionErrorMessageAction(
        private val deletionHandler: CustodyDeletionHandler,
    ) : () -> Any {
        override fun invoke() =
            NavigationAction.ShowMessage(
                deletionHandler.getString.getString(R.string.Optional_Data_Custody_Deletion_Error_Label)
            )
    }
}
