package app.orb.verification

/**
 * A consent the user gives before orb verification. Each card can be expanded to read it and
 * must be accepted to continue.
 */
sealed class PrivacyRequirement {
    abstract val id: Int
    abstract val isExpanded: Boolean
    abstract val isAccepted: Boolean

    /** The id events use to name this requirement. */
    val privacyRequirementId: Int get() = id

    /** This requirement with the given flags. */
    abstract fun copy(expanded: Boolean = isExpanded, accepted: Boolean = isAccepted): PrivacyRequirement

    /** The user is of legal age. */
    class LegalAge(override val id: Int, override val isExpanded: Boolean, override val isAccepted: Boolean) : PrivacyRequirement() {
        override fun copy(expanded: Boolean, accepted: Boolean) = LegalAge(id, expanded, accepted)
    }

    /** The user agrees to the data consent contract. */
    class DataConsent(override val id: Int, override val isExpanded: Boolean, override val isAccepted: Boolean) : PrivacyRequirement() {
        override fun copy(expanded: Boolean, accepted: Boolean) = DataConsent(id, expanded, accepted)
    }

    /** The user agrees that iris data leaves the orb. */
    class IrisDataTransfer(override val id: Int, override val isExpanded: Boolean, override val isAccepted: Boolean) : PrivacyRequirement() {
        override fun copy(expanded: Boolean, accepted: Boolean) = IrisDataTransfer(id, expanded, accepted)
    }

    override fun equals(other: Any?): Boolean =
        other is PrivacyRequirement && other.javaClass == javaClass &&
            other.id == id && other.isExpanded == isExpanded && other.isAccepted == isAccepted

    override fun hashCode(): Int = (javaClass.hashCode() * 31 + id) * 4 + (if (isExpanded) 2 else 0) + (if (isAccepted) 1 else 0)

    override fun toString(): String = "${javaClass.simpleName}(id=$id, isExpanded=$isExpanded, isAccepted=$isAccepted)"
}
