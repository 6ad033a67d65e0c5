package accountrecovery

/** The restore screen's list of account types to recover from, in display order. */
data class AccountTypePickerState(
    val accountTypes: List<AccountTypeData> = emptyList(),
) {
    companion object {
        val empty = AccountTypePickerState()
    }
}
