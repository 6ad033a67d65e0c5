package app.di2

import app.phone.PhoneFormatter
import app.logging2.Logger2

object ExternalUtilsDefinition : (kh0.d_2, hh0.a_2) -> Any {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2
    ): PhoneFormatter {
        // Only the AssetManager is taken from the context; the logger comes from the scope.
        val assetManager = ac.b_2.q(`$this$single`).assets
        return PhoneFormatter(
            externalUtils = ce0.d_2(
                ce0.b_2(g2.a_2(assetManager)),
                ak.b_2.y()
            ),
            logger = `$this$single`.a(null, Logger2::class, null) as Logger2
        )
    }
}
