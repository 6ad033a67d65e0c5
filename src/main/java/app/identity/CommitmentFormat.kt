package app.identity

/**
 * The commitment id as the backend stores it: hex with the [IdentityCommitment.PREFIX], which the
 * crypto SDK leaves off.
 */
fun formatCommitmentId(commitmentId: String): String =
    if (commitmentId.startsWith(IdentityCommitment.PREFIX)) commitmentId else IdentityCommitment.PREFIX + commitmentId
