/*
 * Renames recipient selection state, view model and content members as extension properties and
 * functions. Each getter forwards to a member of the receiver on every read and stores nothing, so
 * values follow whatever object it is called on. The status properties are different: they map an
 * item's type through RecipientStatus.of instead of passing a member straight through.
 */
package app.payment.ui3

import app.payment.model.AddressAction
import app.payment.model.RecipientStatus
import app.recipients.RecipientContent
import app.recipients.RecipientContent.ContactPermissionMissing
import app.recipients.RecipientContent.NoResults
import app.recipients.RecipientContent.Recipients.Avatar
import app.recipients.RecipientContent.Recipients.Item.Address
import app.recipients.RecipientContent.Recipients.Item.ContactItem
import app.recipients.RecipientContent.UploadingContacts
import app.recipients.RecipientSelectionViewState
import app.recipients.Search
import app.store.LocalStateViewModel
import kotlinx.coroutines.flow.StateFlow

/*
 * The recipient selection state (app.recipients) under the names PaymentScreensKt.kt reads it by.
 */

internal val RecipientSelectionViewState.search: Search get() = searchField

internal val RecipientSelectionViewState.searchHint: String get() = searchField.hint

/** The line under the search field: the flow's error message, if any. */
internal val RecipientSelectionViewState.caption: String? get() = errorMessage

/**
 * Reads stateFlow on every access; nothing is cached here.
 */
internal val <S : Any> LocalStateViewModel<S>.state: StateFlow<S> get() = stateFlow

/**
 * The event goes to dispatch as given, with no check of its type.
 */
internal fun LocalStateViewModel<*>.onEvent(event: Any) = dispatch(event)

internal val RecipientContent.Recipients.sections get() = groups

internal val ContactPermissionMissing.buttonLabel: String get() = buttonText

internal fun ContactPermissionMissing.clickAction(): AddressAction = buttonAction()

internal val NoResults.image: Int get() = icon

internal val NoResults.message: String get() = label

internal val UploadingContacts.message: String get() = label

internal val Avatar.Drawable.iconRes: Int get() = id

internal val Avatar.NameInitials.text: String get() = nameInitials

internal val ContactItem.avatar: Avatar get() = icon

internal val ContactItem.title: String get() = name

/** A contact's second line: the invite label for contacts without an account, else empty. */
internal val ContactItem.subtitle: String get() = actionLabel

/**
 * Computed on each read from the contact's type rather than kept as a field.
 */
internal val ContactItem.status: RecipientStatus get() = RecipientStatus.of(type)

internal fun ContactItem.action(): AddressAction = selectionAction()

internal val Address.avatar: Avatar get() = icon

/**
 * Same mapping as for contacts: the address's type goes through RecipientStatus.of.
 */
internal val Address.status: RecipientStatus get() = RecipientStatus.of(type)

internal fun Address.action(): AddressAction = selectionAction()
