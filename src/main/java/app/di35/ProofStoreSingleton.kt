package app.di35

import com.lanbetor.common.util.Strings
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2
import phone.number.PhoneNumberStateMapper

/**
 * Builds a PhoneNumberStateMapper from Strings. The second parameter is unused.
 */
val ProofStoreSingleton: Function2<d_2, a_2, PhoneNumberStateMapper> =
    { scope, it ->
        PhoneNumberStateMapper(scope.a(null, Strings::class, null) as Strings)
    }
