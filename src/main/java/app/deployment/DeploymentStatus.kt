/*
 * Maps deployment state labels to enum entries, matching them case-insensitively and falling back
 * to UNINITIALIZED for null or unknown labels.
 */
package app.deployment

enum class DeploymentStatus(
    val label: String
) {
    FAILED("FAILED"),
    DEPLOYED("DEPLOYED"),
    PENDING("PENDING"),
    PROCESSING("PROCESSING"),
    UNINITIALIZED("UNINITIALIZED");

    companion object {
        fun fromLabel(label: String?): DeploymentStatus {
            return entries.find { dep -> dep.label.uppercase() == label?.uppercase() } ?: UNINITIALIZED
        }
    }
}
