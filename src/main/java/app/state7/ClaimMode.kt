package app.state7

/** Settles a conflict between a stored value and a local one; null keeps neither. */
fun interface ClaimMode<T> {
    fun resolve(claim: T, claim2: T): T?
}
