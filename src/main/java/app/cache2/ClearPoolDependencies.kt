/*
 * Bundles the dispatcher, shared OkHttp client resources and logger that pool clearing needs.
 */
package app.cache2

import app.config2.OkHttpClientCommonResources
import app.logging2.Logger2
import kotlinx.coroutines.CoroutineDispatcher

class ClearPoolDependencies(
    val backgroundDispatcher: CoroutineDispatcher,
    val okHttpClientCommonResources: OkHttpClientCommonResources,
    val logger: Logger2
)
