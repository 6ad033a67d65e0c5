package payment.recipient

import app.functional.Either
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.common.redux.middleware.base.EffectException
import com.lanbetor.domain.common.error.AppError
import effects.Effects
import app.contacts2.SplitContactsUseCase
import com.lanbetor.common.util.Strings
import permission.PermissionStore
import wallet.model.Recipient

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

/** Runs the invite effect in the background; the SMS action it gives is dispatched. */
internal fun Effects.launchResult(effect: InviteContactEffect): StoreEffect = Effects.launch { effect() }

/** The reducer's strings, under the name its effects use. */
internal val RecipientsReducer.strings: Strings get() = getString

/** Splits [contacts] into those with a Lanbetor account and the rest. */
internal suspend fun RecipientsReducer.markRegisteredContacts(
    contacts: List<Recipient.Contact>
): Either<AppError, SplitContactsUseCase.Response> = markLanbetorContacts.execute(contacts)

internal val SplitContactsUseCase.Response.registeredContacts: List<Recipient.Contact> get() = lanbetorContacts

internal val SplitContactsUseCase.Response.unregisteredContacts: List<Recipient.Contact> get() = nonLanbetorContacts

/** Runs the recipient load in the background; a failed contacts query ends it with the error. */
internal fun Effects.launch(flow: LoadRecipientsFlow): StoreEffect = Effects.launch { flow.load(this) }
