package com.lanbetor.app.main

import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.runners.model.FrameworkMethod
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the app's host, started as a device starts it: the manifest's content providers
 * (the Firebase init provider among them) are created before the Application's onCreate, and the
 * device key store and ANDROID_ID are there (AndroidKeyStoreStandIn). Two native libraries exist
 * for Android devices only: the app's proof library (libandroid_semaphore, loaded by
 * com.lanbetor.crypto.SemaphoreSdk) and SQLCipher (WalletConnect's database): robolectric.properties
 * has their packages instrumented, so loading them does nothing; SQLCipher's native calls answer
 * null, the proof library's are answered by its stand-in (stubs/semaphore, a shadow registered there).
 */
class AppStartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var environment: Any? = null
    private var sandbox: Sandbox? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        this.environment = environment
        this.sandbox = sandbox
        installContentProviders(true)
        sandbox.bootstrappedClass<Any>(AndroidKeyStoreStandIn::class.java).getMethod("install").invoke(null)
        // Each test starts the app anew in the same class loader: ML Kit's context, which its init
        // provider sets once a process, starts unset as in a new process.
        sandbox.bootstrappedClass<Any>(MlKitContext::class.java).declaredFields
            .first { it.type.name == MlKitContext::class.java.name }
            .apply { isAccessible = true }.set(null, null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        sandbox.bootstrappedClass<Any>(InstallTimePermissions::class.java).getMethod("grant").invoke(null)
    }

    /** The sandbox is shared with the plain Robolectric tests, which start no content providers. */
    override fun finallyAfterTest(method: FrameworkMethod) {
        installContentProviders(false)
        // The app's process ends with the test: its Koin stops, as the plain tests start their own.
        sandbox?.bootstrappedClass<Any>(GlobalContext::class.java)?.let { context ->
            context.getMethod("stopKoin").invoke(context.getField("INSTANCE").get(null))
        }
        super.finallyAfterTest(method)
    }

    private fun installContentProviders(install: Boolean) {
        environment?.let {
            it.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(it, install)
        }
    }
}
