/*
 * Checks that one metadata cache, registered in a fresh Koin context through
 * CameraStates.createComponentHolder, feeds four readers at once: the swap fee, slippage tolerance
 * and deadline providers and the user-id QR path. The test builds the metadata, starts Koin with
 * that single definition, calls each reader and stops the context afterwards.
 */
package di9

import app.camera.CameraStates
import app.di.qrcode.UserIdPath
import app.result.ResourceCache
import com.lanbetor.domain.model.appMetadata.AppMetadata
import com.lanbetor.domain.model.appMetadata.AppVersion
import java.math.BigDecimal
import java.math.BigInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.module

/** The metadata cache registered through the outlined single is what the swap and QR readers find. */
class AppMetadataLookupTest {

    @After
    fun tearDown() {
        // Koin's global context outlives the test, so without stopping it the next startKoin in
        // this process would fail because an application is already started.
        stopKoin()
    }

    @Test
    fun swapSettingsAndQrPathReadTheRegisteredMetadata() {
        val metadata = AppMetadata(
            AppVersion.parse("1.0"), "", "", "", "", "https://qr.test", 5,
            500, 3000, 0.5, 1.5, 1200, "0x0",
        )
        startKoin {
            modules(module {
                // The singleton's factory ignores its parameters and builds a cache over this same
                // metadata instance, so every reader sees these values.
                CameraStates.createComponentHolder(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ResourceCache::class,
                        named<AppMetadata>(),
                        { _ -> ResourceCache(AppMetadata::class.java, { metadata }, {}) },
                        Kind.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            })
        }

        assertEquals(BigDecimal(3000), SwapFeeProvider())
        assertEquals(BigDecimal("1.5"), SwapSlippageToleranceProvider())
        assertEquals(BigInteger.valueOf(1200), SwapDeadlineProvider())
        assertEquals("https://qr.test/user-id", UserIdPath())
    }
}
