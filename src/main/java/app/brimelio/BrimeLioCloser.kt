package app.brimelio

import bk.x_2

internal object BrimeLioCloser : (x_2) -> Unit {
    override fun invoke(brimeLio: x_2) {
        // Only if the client was not already shut down
        if (!brimeLio.isShutdown) {
            brimeLio.shutdown()
        }
    }
}
