package app.payments

// The input type of each address field a processor describes ("phone", "text", ...), as the
// backend names it. Address2 wraps one of these per kind of field.

@JvmInline
value class AgentAddressType(val value: String)

@JvmInline
value class AgentAddressSupportType(val value: String)

/** Type of the user's main address field. */
@JvmInline
value class NetworkConstants(val value: String)

/** Type of the user's supporting address field. */
@JvmInline
value class ConfirmationScreen(val value: String)

/** Type of the transaction identifier field. */
@JvmInline
value class CommunitySubsectionElementId(val value: String)
