package payment.recipient

import app.functional.Either
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.common.redux.middleware.base.EffectException
import com.lanbetor.domain.common.error.AppError
import effects.Effects
import permission.PermissionStore

/** Runs [block] in the background, as [Effects.launch] does; a Left it binds ends it with the error. */
internal fun Effects.launchResult(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)

/** The Right value; a Left ends the running effect with its error. */
internal fun <R> Either<AppError, R>.bind(): R = when (this) {
    is Either.Right -> value
    is Either.Left -> throw EffectException(value)
}

/** Whether the contacts permission was already recorded as granted. */
internal fun PermissionStore.isContactsAccessRecorded(): Boolean = hasGrantedContactsPermission()

/** Records that the contacts permission was granted. */
internal fun PermissionStore.recordContactsAccess() = setContactsPermissionGranted()
