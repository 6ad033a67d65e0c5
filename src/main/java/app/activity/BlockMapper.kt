/*
 * Turns an EthBlock into the list of its Transaction objects and, in the companion, offers three
 * static helpers. The first draws a spacer of the given width and then passes five booleans to
 * composer.T in a fixed order. The second appends an identifier to a builder and registers the
 * result as an algorithm name. The third combines two modifiers.
 */
package app.activity

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.adapters.QueryHelper
import app.ui.components2.SpacersKt
import mapping.Mapper
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.web3j.protocol.core.methods.response.EthBlock
import org.web3j.protocol.core.methods.response.Transaction
import androidx.compose.ui.CombinedModifier

class BlockMapper : QueryHelper.RowMapperSource, Mapper {
    /**
     * Casts the input to EthBlock, then unwraps each transaction result with get() and casts it to
     * Transaction. A null input, a non-EthBlock input or a result that is not a full Transaction
     * makes the cast throw.
     */
    override fun apply(block: Any?): Any? =
        (block as EthBlock).block.transactions.map { it.get() as Transaction }

    companion object {
        @JvmStatic
        fun applyFlags(
            width: Float,
            composer: Composer,
            flags: Int,
            flag1: Boolean,
            flag2: Boolean,
            flag3: Boolean,
            flag4: Boolean,
            flag5: Boolean
        ) {
            SpacersKt.spacerWidth(width, composer, flags)
            composer.T(flag1)
            composer.T(flag2)
            composer.T(flag3)
            composer.T(flag4)
            composer.T(flag5)
        }

        @JvmStatic
        fun registerAlgorithm(
            builder: StringBuilder,
            identifier: ASN1ObjectIdentifier,
            provider: ConfigurableProvider,
            s: String
        ) {
            // The builder is not cleared first, so the registered name is whatever text it already
            // held followed by the identifier; reusing one builder makes the names pile up.
            builder.append(identifier)
            provider.addAlgorithm(builder.toString(), s)
        }

        @JvmStatic
        fun combine(modifier: Modifier, other: Modifier): Modifier {
            val count: Int = Modifier.k0_3
            // Compares by identity: other equal to Modifier returns modifier unchanged, anything
            // else wraps both in CombinedModifier.
            return if (other !== Modifier) CombinedModifier(modifier, other) else modifier
        }
    }
}
