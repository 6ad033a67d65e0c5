package legal.virtual

data class FlowData(
    val legalGroupId: String,
    val screenTitle: String,
    val flowType: LegalFlowType,
    val dataInfoRows: List<DataInfoRow>
) {
    companion object {
        /**
         * Placeholder with blank strings, the deposit flow and no rows.
         */
        val EMPTY = FlowData(
            legalGroupId = "",
            screenTitle = "",
            flowType = LegalFlowType.Deposit,
            dataInfoRows = listOf()
        )
    }
}
