package permissions

/**
 * The texts of a permission request screen: its title and description, the button that asks for
 * the permission and the one that declines.
 */
data class PermissionTextState(
    val title: String,
    val description: String,
    val buttonText: String,
    val secondaryButtonText: String,
)
