/*
 * Wraps an identity commitment string and offers two shortened display forms, plus a log form that
 * passes the value through Hash.toDisplayString.
 */
package app.identity

import com.lanbetor.domain.model.crypto.Hash

/**
 * An identity commitment.
 */
@JvmInline
value class IdentityCommitment(val value: String) {
	companion object {
		const val PREFIX = "0x"

		/** [value] shortened as [IdentityCommitment.abbreviateHash] does. */
		fun abbreviateHash(value: String) = IdentityCommitment(value).abbreviateHash()
	}

	/**
	 * For example, the six-character "abcdef" yields "ab...ef", and one to three characters keep
	 * only the first.
	 */
	fun abbreviate() = when {
		value.isEmpty() -> "..."
		value.length < 4 -> "${value.take(1)}..."
		value.length < 9 -> "${value.take(2)}...${value.takeLast(2)}"
		else -> "${value.take(4)}...${value.takeLast(4)}"
	}

	fun abbreviateHash() = when {
		// Values of six characters or fewer give an empty string, not the value itself.
		value.length > 6 -> "${value.take(6)}...${value.takeLast(4)}"
		else -> ""
	}

	override fun toString(): String {
		return "IdentityCommitment(value=${Hash.toDisplayString(value)})"
	}
}
