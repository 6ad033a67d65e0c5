package app.di2

import app.events.MediaDrmIdProvider
import app.logging.LogFilter
import identity.IdProvider

object DeviceStatusDefinition : (kh0.d_2, hh0.a_2) -> Any {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2
    ): LogFilter {
        // LogFilter resolves the same MediaDrmIdProvider and IdProvider types that LogWriter uses,
        // from the same scope and by class.
        return LogFilter(
            mediaDrmIdProvider = `$this$single`.a(null, MediaDrmIdProvider::class, null) as MediaDrmIdProvider,
            idProvider = `$this$single`.a(null, IdProvider::class, null) as IdProvider
        )
    }
}
