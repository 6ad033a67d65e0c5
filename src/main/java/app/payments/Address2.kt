/*
 * Wraps several typed address or identifier kinds behind one sealed interface so callers can read
 * a string without knowing the kind. Every subtype's getValue delegates to
 * AddressHelper.extractValue, which returns the wrapped type's value, or an empty string for
 * EmptyAddress.
 */
package app.payments

sealed interface Address2 {
    fun getValue(): String

    data class AgentAddress(val type: AgentAddressType) : Address2 {
        override fun getValue() = AddressHelper.extractValue(this)
    }

    data class AgentAddressSupport(val type: AgentAddressSupportType) : Address2 {
        override fun getValue() = AddressHelper.extractValue(this)
    }

    data class UserAddress(val type: NetworkConstants) : Address2 {
        override fun getValue() = AddressHelper.extractValue(this)
    }

    data class UserAddressSupport(val type: ConfirmationScreen) : Address2 {
        override fun getValue() = AddressHelper.extractValue(this)
    }

    data class TransactionIdentifier(val type: CommunitySubsectionElementId) : Address2 {
        override fun getValue() = AddressHelper.extractValue(this)
    }

    object EmptyAddress : Address2 {
        override fun getValue() = AddressHelper.extractValue(this)
    }

    object AddressHelper {
        /**
         * The when is an expression over a sealed interface, so it must be exhaustive: adding a
         * subtype without a branch here stops compiling.
         */
        fun extractValue(address: Address2) = when (address) {
            is AgentAddress -> address.type.value
            is AgentAddressSupport -> address.type.value
            is UserAddress -> address.type.value
            is UserAddressSupport -> address.type.value
            is TransactionIdentifier -> address.type.value
            EmptyAddress -> ""
        }
    }
}
