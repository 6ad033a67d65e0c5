package legal.virtual

data class FlowData(
    val legalGroupId: String,
    val screenTitle: String,
    val flowType: ProgressState,
    val dataInfoRows: List<DataInfoRow>
) {
    companion object {
        /**
         * Placeholder with blank strings, the Default progress state and no rows.
         */
        val EMPTY = FlowData(
            legalGroupId = "",
            screenTitle = "",
            flowType = ProgressState.Default,
            dataInfoRows = listOf()
        )
    }
}
