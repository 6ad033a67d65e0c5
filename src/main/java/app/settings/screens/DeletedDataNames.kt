package app.settings.screens

import settings.state.DeletedDataSection
import settings.state.DeletedDataSectionElement

// The deleted-data section's fields under the names the delete-profile success screen reads.

internal val DeletedDataSection.items: List<DeletedDataSectionElement> get() = elements

internal val DeletedDataSectionElement.iconRes: Int get() = iconResource

internal val DeletedDataSectionElement.label: String get() = title
