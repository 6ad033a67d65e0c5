/*
 * Koin module of shared singletons: a renderer, a mesh, a sequence sphere and a named executor.
 */
package app.di30

import app.graphics.orbit.GlobeDotRenderer
import app.graphics.orbit.SequenceSphere
import app.graphics.orbit.SphereMesh
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule = module {
    single<ExecutorService>(named("openglRendererThreadPoolKey")) {
        // With one thread, submitted tasks run one at a time in submission order.
        Executors.newFixedThreadPool(1)
    }
    single { GlobeDotRenderer(get()) }
    single { SphereMesh(0) }
    single { SequenceSphere(0) }
}
