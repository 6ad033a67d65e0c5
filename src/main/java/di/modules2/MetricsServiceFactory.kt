package di.modules2

import app.di.dispatchers.getIoDispatcher
import app.verification3.VerificationRepository
import hh0.a_2
import kh0.d_2

/**
 * The lambda ignores its parameter and builds a VerificationRepository on the IO dispatcher.
 */
object MetricsServiceFactory {
    val instance: d_2.(a_2) -> VerificationRepository = { _ ->
        VerificationRepository(getIoDispatcher(), get(), get())
    }
}
