package app.di16

import app.result.ResourceCache
import com.brimelio.android.BrimeLio as x_2
import kotlin.jvm.functions.Function0

class SessionFetcher(private val receiver: ResourceCache) : Function0<x_2> {
    /**
     * Reads the cache on every call. A null or non-x_2 value throws here, not at construction.
     */
    override fun invoke(): x_2 {
        return receiver.get() as x_2
    }
}
