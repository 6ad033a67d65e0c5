package identity

import app.identity.IdentityCommitment

/** This identity commitment shortened for logs, as [IdentityCommitment.abbreviate] does. */
fun String.abbreviate(): String = IdentityCommitment(this).abbreviate()

/** This identity commitment shortened for logs, as [IdentityCommitment.abbreviateHash] does. */
fun String.abbreviateHash(): String = IdentityCommitment(this).abbreviateHash()
