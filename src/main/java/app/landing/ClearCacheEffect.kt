/*
 * A suspending call that clears everything held by the owner's cleaner.
 */
package app.landing

class ClearCacheEffect(owner: CacheCleaner) {
  private val callbackProvider = owner

  suspend operator fun invoke() {
    callbackProvider.cleaner.clearAll()
  }
}
