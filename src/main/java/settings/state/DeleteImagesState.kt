package settings.state

/** The delete-images dialog: whether the deletion is under way. */
data class DeleteImagesState(val isDeleting: Boolean)
