package app.di16

import app.result.ResourceCache
import com.brimelio.android.BrimeLio
import kotlin.jvm.functions.Function0

class SessionFetcher(private val receiver: ResourceCache<*>) : Function0<BrimeLio> {
    /**
     * Reads the cache on every call. A null or non-BrimeLio value throws here, not at construction.
     */
    override fun invoke(): BrimeLio {
        return receiver.get() as BrimeLio
    }
}
