package app.onboarding.phone

/** Forwards each entered code to the wrapped callback. */
internal class StringCallbackAdapter(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    /**
     * The code passes through unchanged. Nothing here checks its length or content.
     */
    override fun invoke(verificationCode: String) {
        callback(verificationCode)
    }
}
