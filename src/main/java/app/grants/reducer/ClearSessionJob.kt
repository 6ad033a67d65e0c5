package app.grants.reducer

/** Job that reloads the user configuration before retrying. */
internal class ClearSessionJob(private val repository: GrantsReducer) {
  suspend operator fun invoke() {
    // This is a suspending call. Any exception from the reload reaches the caller.
    repository.reloadUserConfiguration()
  }
}
