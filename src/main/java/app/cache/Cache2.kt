/*
 * Defines a key-value cache with per-entry expiry in milliseconds, plus CacheOps helpers that
 * implementations delegate to. getOrPutCached reads through the cache and fills it on a miss,
 * getOrFetchAll runs an effect block and passes its Either with a key-removal step to
 * handleResultSuspend, and updateCloudBackupVersion stores a backup state under a fixed key.
 */
package app.cache

import app.cloudbackup.BackupSaver
import app.cloudbackup.CheckCloudBackupStatus.CheckActiveAccount
import app.result.handleResultSuspend
import com.lanbetor.domain.common.error.AppError
import app.functional.Either
import app.functional.effect.EffectScope
import app.functional.effect.effect

interface Cache2 {
  suspend fun <T> get(key: String): T?

  suspend fun <B> getOrFetchAll(
    keys: List<String>,
    c: suspend EffectScope<AppError>.() -> B
  ): Either<AppError, B>

  suspend fun put(
    key: String,
    value: Any,
    expiresIn: Long, // in millis
  )

  suspend fun clear()
  suspend fun isFresh(key: String): Boolean
  suspend fun remove(key: String)

  suspend fun queryCloudBackupStatus(
    expiresIn: Long,
    state: CheckActiveAccount,
  ): Any

  class CacheHolder(
    val cache: Cache2,
  )

  object CacheOps {
    @Suppress("UNCHECKED_CAST")
    suspend fun getOrPutCached(
      cache: Cache2,
      key: String,
      fetch: suspend () -> Any,
      expiresIn: Long,
    ): Any {
      // Any null from get counts as a miss, so fetch runs and its result overwrites the entry.
      cache.get<Any>(key)?.let {
        return it
      }
      return fetch().also {
        cache.put(key, it, expiresIn)
      }
    }

    suspend fun <B> getOrFetchAll(
      cache: Cache2,
      keys: List<String>,
      c: suspend EffectScope<AppError>.() -> B
    ): Either<AppError, B> {
      // Errors raised inside c become Left; normal completion becomes Right.
      val x = effect {
        c()
      }.fold(
        { Either.Left(it) },
        { Either.Right(it) }
      )
      return handleResultSuspend(x) {
        keys.forEach { key ->
          cache.remove(key)
        }
      }
    }

    suspend fun updateCloudBackupVersion(
      cache: Cache2,
      state: BackupSaver.BackupState,
    ) {
      // 7 * 60000 = 420000 ms, so the state expires seven minutes after this call.
      cache.put(
        key = "Cache-UpdateCloudBackupVersion",
        value = state,
        expiresIn = 7 * (1000L * 60),
      )
    }
  }
}
