package app.di35

import com.lanbetor.common.util.Strings
import common.StringHolder
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Builds a StringHolder around Strings. The second parameter is unused.
 */
val RecoveryStoreSingleton: Function2<d_2, a_2, StringHolder> =
    { scope, it ->
        StringHolder(
            scope.a(null, Strings::class, null) as Strings,
        )
    }
