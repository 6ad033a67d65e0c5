package analytics.settings

internal object LegalStateHolder {

    // Must be assigned before the first call to getLegalState().
    var instance: ApiClient? = null

    /**
     * The first value is cached. A null instance throws here, and later calls try again.
     */
    private val lazyState = lazy { instance!! }
    fun getLegalState() = lazyState.value

    /** The same value, for callers that read it as a property. */
    val legalState: ApiClient
        @JvmName("legalState") get() = getLegalState()
}
