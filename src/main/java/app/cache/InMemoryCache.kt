/*
 * Keeps entries in a plain map, each holding its value and an absolute deadline in epoch
 * milliseconds built from the provider's whole seconds. Every read goes through isFresh, so an
 * expired entry stays in the map but reads as null until put or remove replaces it.
 * queryCloudBackupStatus delegates to CacheOps under a fixed key and runs state only on a miss.
 */
package app.cache

import app.cache.Cache2.CacheOps
import app.cloudbackup.CheckCloudBackupStatus.CheckActiveAccount
import app.time.DateTimeProvider
import com.lanbetor.domain.common.error.AppError
import app.functional.Either
import app.functional.effect.EffectScope
import app.functional.effect.effect

class InMemoryCache(private val dateTimeProvider: DateTimeProvider) : Cache2 {
  data class CacheEntity(
    val value: Any,
    val expiresIn: Long,
  )

  private val map = mutableMapOf<String, CacheEntity>()

  override suspend fun remove(key: String) {
    map.remove(key)
  }

  override suspend fun isFresh(key: String): Boolean {
    // A missing key is stale, and an entry is fresh only strictly before its deadline, so put with
    // expiresIn 0 is stale at once.
    return map[key]?.expiresIn?.let { now < it } ?: false
  }

  override suspend fun <T> get(key: String): T? {
    return if (isFresh(key)) kotlin.runCatching {
      @Suppress("UNCHECKED_CAST")
      map[key]?.value as T?
    }.getOrNull() else null
  }

  override suspend fun clear() {
    map.clear()
  }

  override suspend fun put(key: String, value: Any, expiresIn: Long) {
    map[key] =
      CacheEntity(
        value = value,
        expiresIn = now + expiresIn
      )
  }

  /**
   * Second resolution scaled to millis: 12 s gives 12000 ms, so sub-second time is dropped.
   */
  private val now: Long get() = dateTimeProvider.currentEpochSeconds() * 1000

  override suspend fun <T> getOrFetchAll(keys: List<String>, c: suspend EffectScope<AppError>.() -> T): Either<AppError, T> {
    return CacheOps.getOrFetchAll(this, keys, c)
  }
  
  override suspend fun queryCloudBackupStatus(
    expiresIn: Long,
    state: CheckActiveAccount,
  ): Any {
    // effect captures errors raised by state and toEither returns them as Left; a cached hit skips
    // state entirely.
    return (
      effect {
        CacheOps.getOrPutCached(
          this@InMemoryCache,
          key = "Cache-QueryCloudBackupStatus",
          expiresIn = expiresIn,
          fetch = {
            state(this)
          },
        )
      }
    ).toEither()
  }
}
