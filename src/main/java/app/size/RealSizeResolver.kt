/*
 * Equality and hashing follow the wrapped size, so two resolvers that hold equal sizes compare
 * equal.
 */
package app.size

/**
 * A [DeepLinkHandler] which always returns [size].
 */
@Suppress("EqualsOrHashCode")
internal class RealSizeResolver(private val size: StateStore) : DeepLinkHandler {

    /**
     * No suspension or lookup happens here; the stored value is returned as is.
     */
    override suspend fun size() = size

    override fun equals(other: Any?): Boolean {
        return this === other || other is RealSizeResolver && size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "RealSizeResolver(size=$size)"
    }
}
