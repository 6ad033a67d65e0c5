package app.settings.screens

import settings.state.DeletedDataSection
import settings.state.DeletedDataSectionElement
import settings.state.DeleteProfileSuccessfulScreenViewState
import settings.state.RequestConfirmationData
import settings.state.TimestampData

// The deleted-data section's fields under the names the delete-profile success screen reads.

internal val DeletedDataSection.items: List<DeletedDataSectionElement> get() = elements

internal val DeletedDataSectionElement.iconRes: Int get() = iconResource

internal val DeletedDataSectionElement.label: String get() = title

// The delete-profile success state's fields under the names its screen reads.

internal val DeleteProfileSuccessfulScreenViewState.description: String get() = subtitle

internal val DeleteProfileSuccessfulScreenViewState.addressData: RequestConfirmationData get() = requestConfirmationData

internal val DeleteProfileSuccessfulScreenViewState.btnBackToMain: String get() = buttonLabel

internal val RequestConfirmationData.label: String get() = title

internal val RequestConfirmationData.value: String get() = requestId

internal val TimestampData.label: String get() = title

internal val TimestampData.value: String get() = timestamp
