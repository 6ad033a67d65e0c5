package app.brimelio

import bk.x_2
import brimelio.util.b_2
import java.util.concurrent.ExecutorService

internal object BrimeLioCloser : (x_2) -> Unit {
    override fun invoke(brimeLio: x_2) {
        // Only if the client was not already shut down
        if (!brimeLio.s) {
            brimeLio.a.unregisterActivityLifecycleCallbacks(brimeLio.l)

            brimeLio.o.shutdown()
            val executor = brimeLio.b
            if (executor is b_2.b_3) {
                (executor as ExecutorService).shutdown()
            }

            brimeLio.c.a.quit()

            brimeLio.s = true

            // Removing j from x_2.u lets a later build use the same tag.
            synchronized(x_2.u) {
                x_2.u.remove(brimeLio.j)
            }
        }
    }
}
