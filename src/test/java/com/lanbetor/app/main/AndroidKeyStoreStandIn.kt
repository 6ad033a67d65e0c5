/*
 * Registers an in-memory "AndroidKeyStore" JCA provider whose KeyStore and AES KeyGenerator share
 * one companion map of keys by alias. A generator must first be initialised with a
 * KeyGenParameterSpec. It then makes a plain AES key of the spec's size and stores it under the
 * spec's alias, where the store's getKey and getEntry find it. Certificates are not kept:
 * certificate lookups answer null, and byte or certificate entries throw. install() must run
 * before the key store is requested.
 */
package com.lanbetor.app.main

import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Test stand-in for the device's "AndroidKeyStore" provider, which Robolectric's JVM lacks: the app's
 * encrypted preferences (app.di2.EncryptedPreferencesDefinition) create their master key there.
 * Keys are ordinary AES keys kept in memory under their alias.
 */
class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "test stand-in for the device key store") {
    /**
     * Maps JCA service names to the nested classes, which the framework instantiates by class
     * name, so they need public no-argument constructors.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        /**
         * Only SecretKey values become entries; any other stored key type answers null.
         */
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            (keys[alias] as? SecretKey)?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Answers the time of the call, not when the key was stored; null for an unknown alias.
         */
        override fun engineGetCreationDate(alias: String): Date? = keys[alias]?.let { Date() }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Copies the aliases first, so the enumeration does not see later changes to the map.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing persists: load and store do nothing, so the usual load(null) before use
         * succeeds.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun engineInit(random: SecureRandom?) = Unit
        /**
         * Any other parameter type, or null, fails the cast and throws.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey(): SecretKey {
            // Throws IllegalStateException when generateKey runs before an init with a spec.
            val spec = checkNotNull(spec)
            val key = KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey()
            keys[spec.keystoreAlias] = key
            return key
        }
    }

    companion object {
        /**
         * One map for the whole class, so keys outlive any Store or generator instance until
         * deleted.
         */
        private val keys = ConcurrentHashMap<String, Key>()

        /** Also gives the device its ANDROID_ID, which a device always has and Robolectric lacks. */
        @JvmStatic
        fun install() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5a1e0b2c3d4e5f60")
            // The provider is appended at the lowest priority and only once; repeated calls just
            // rewrite ANDROID_ID.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
