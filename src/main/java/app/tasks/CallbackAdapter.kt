package app.tasks

import app.ui.components2.BarcodeAnalyzer
import app.identity.d_2
import dj.a_2
import java.util.concurrent.CountDownLatch
import kh.s0_2
import le.h_2
import app.tasks.y0_2

/**
 * One target serves three callback interfaces; each override casts it to the type its callback
 * expects, so only the matching method may be called for a given target.
 */
class CallbackAdapter(@JvmField val target: Any) : h3.b_2.c_2, le.b_2, le.f_2 {

    override fun b(s: h3.b_2.a_2): String? {
        val h0 = target as y0_2
        // Holding h0.a makes the null check and the assignment of n a single step.
        synchronized(h0.a) {
            d_2.p("Release completer expected to be null", h0.n == null)
            h0.n = s
            return "Release[session=$h0]"
        }
    }

    override fun onSuccess(result: Any?) {
        val analyzer = target as BarcodeAnalyzer
        val barcodes = (result as List<*>).map { barcode ->
            analyzer.d(true)
            barcode as a_2
            analyzer.a(barcode.a.c())
        }
        // Only the first mapped barcode is delivered, and compareAndSet on g lets it through at
        // most once; an empty list leaves the analyzer untouched.
        val selectedResult = barcodes.firstOrNull()
        if (selectedResult != null) {
            if (analyzer.g.compareAndSet(false, true)) {
                analyzer.b(selectedResult)
            }
            analyzer.d(false)
        }
    }

    override fun d(task: h_2): Any? {
        val latch = target as CountDownLatch
        s0_2.a
        latch.countDown()
        // The task's result is ignored; only the latch release happens here.
        return null
    }
}
