package app.brimelio

import com.brimelio.android.BrimeLio

internal object BrimeLioCloser : (BrimeLio) -> Unit {
    override fun invoke(brimeLio: BrimeLio) {
        // Only if the client was not already shut down
        if (!brimeLio.isShutdown) {
            brimeLio.shutdown()
        }
    }
}
