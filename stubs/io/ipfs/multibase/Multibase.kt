// Stand-in for java-multibase's Multibase (io.ipfs.multibase), which no registry here serves; the
// WalletConnect SDK encodes its did:key ids with it. Only the base58btc form ('z' prefix) exists.
package io.ipfs.multibase

class Multibase {
    enum class Base(val prefix: Char) { Base58BTC('z') }

    companion object {
        @JvmStatic
        fun encode(base: Base, data: ByteArray): String = base.prefix + Base58.encode(data)

        @JvmStatic
        fun decode(data: String): ByteArray {
            val base = Base.values().firstOrNull { it.prefix == data.firstOrNull() }
            requireNotNull(base) { "Unsupported multibase prefix in '$data'" }
            return Base58.decode(data.substring(1))
        }
    }
}
