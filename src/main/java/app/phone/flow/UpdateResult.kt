package app.phone.flow

/** Whether a new SMS code may be asked for: after a countdown, or now (the countdown was reset). */
sealed interface UpdateResult {
    data class Countdown(val ableToResendInSeconds: Int) : UpdateResult

    object UpdateSuccess : UpdateResult

    companion object {
        /** The wait before the first resend, in seconds. */
        private const val RESEND_WAIT_SECONDS = 30

        /** Where the code page starts: the full wait before a code may be asked for again. */
        val initialCountdown: UpdateResult = Countdown(RESEND_WAIT_SECONDS)
    }
}
