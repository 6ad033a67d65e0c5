package di.modules2

import app.verification5.VerificationSessionStorage
import hh0.a_2
import kh0.d_2

/**
 * The lambda ignores its parameter; the storage's only argument comes from get().
 */
object SharedPreferencesFactory {
    val instance: d_2.(a_2) -> VerificationSessionStorage = { _ ->
        VerificationSessionStorage(get())
    }
}
