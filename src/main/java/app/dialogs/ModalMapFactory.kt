package app.dialogs

import app.key.StringKey
import app.navigation4.ModalPath
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Being internal, this factory is visible only inside its compilation module. Like the screen
 * factory, it matches Koin's definition signature, so it is registered as is.
 */
internal object ModalMapFactory : (Scope, ParametersHolder) -> Map<StringKey, ComposableLambda> {
    /**
     * Scope and parameters are ignored, so the result depends only on the entries below.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Map<StringKey, ComposableLambda> {
        // Keys are ModalPath values typed as StringKey, each mapped to a sheet lambda. mapOf keeps
        // insertion order and settles a repeated key on the last value listed. The map therefore
        // holds one entry fewer than the lines below, and swapping the two Lima lines changes
        // which sheet is shown. A fresh map is built every time the factory is resolved.
        return mapOf(
            ModalPath.AuthRoutes to ComposeLambdas.authRoutesSheet,
            ModalPath.Alfa to ComposeLambdas.alfaSheet,
            ModalPath.Fuchsia to ComposeLambdas.fuchsiaSheet,
            ModalPath.Pearl to ComposeLambdas.pearlSheet,
            ModalPath.Ruby to ComposeLambdas.rubySheet,
            ModalPath.Gold to ComposeLambdas.goldSheet,
            ModalPath.Hazel to ComposeLambdas.hazelSheet,
            ModalPath.PaymentRoutes to ComposeLambdas.paymentRoutesSheet,
            ModalPath.India to ComposeLambdas.indiaSheet,
            ModalPath.Olive to ComposeLambdas.oliveSheet,
            ModalPath.TokenSettingsItemB to ComposeLambdas.tokenSettingsItemBSheet,
            ModalPath.Delta to ComposeLambdas.deltaSheet,
            ModalPath.RecoveryRoutes to ComposeLambdas.recoveryRoutesSheet,
            ModalPath.Mike to ComposeLambdas.mikeSheet,
            // The same key appears twice; the later entry replaces the earlier one.
            ModalPath.Lima to ComposeLambdas.limaSheet,
            ModalPath.Lima to ComposeLambdas.limaSecondSheet,
            ModalPath.November to ComposeLambdas.novemberSheet,
            ModalPath.Jade to ComposeLambdas.jadeSheet,
            ModalPath.Quartz to ComposeLambdas.quartzSheet,
            ModalPath.Papa to ComposeLambdas.papaSheet,
            ModalPath.Xray to ComposeLambdas.xraySheet,
            ModalPath.Teal to ComposeLambdas.tealSheet,
            ModalPath.Umber to ComposeLambdas.umberSheet,
            ModalPath.Romeo to ComposeLambdas.romeoSheet,
            ModalPath.Violet to ComposeLambdas.violetSheet,
            ModalPath.Aspen to ComposeLambdas.aspenSheet,
            ModalPath.Zinc to ComposeLambdas.zincSheet,
            ModalPath.Cedar to ComposeLambdas.cedarSheet,
            ModalPath.Khaki to ComposeLambdas.khakiSheet,
            ModalPath.Yellow to ComposeLambdas.yellowSheet,
            ModalPath.Foxtrot to ComposeLambdas.foxtrotSheet,
            ModalPath.Golf to ComposeLambdas.golfSheet,
            ModalPath.Sierra to ComposeLambdas.sierraSheet,
            ModalPath.Zulu to ComposeLambdas.zuluSheet,
            ModalPath.Xanthic to ComposeLambdas.xanthicSheet,
            ModalPath.Tango to ComposeLambdas.tangoSheet,
            ModalPath.Yankee to ComposeLambdas.yankeeSheet,
            ModalPath.Denim to ComposeLambdas.denimSheet,
            ModalPath.Emerald to ComposeLambdas.emeraldSheet,
            ModalPath.Lavender to ComposeLambdas.lavenderSheet,
            ModalPath.Navy to ComposeLambdas.navySheet,
            ModalPath.Victor to ComposeLambdas.victorSheet,
            ModalPath.Blue to ComposeLambdas.blueSheet,
            ModalPath.Bravo to ComposeLambdas.bravoSheet,
            ModalPath.Elm to ComposeLambdas.elmSheet,
            ModalPath.Fir to ComposeLambdas.firSheet,
            ModalPath.Oscar to ComposeLambdas.oscarSheet,
            ModalPath.VerifiedAccount to ComposeLambdas.verifiedAccountSheet,
            ModalPath.LevelAirdrop to ComposeLambdas.levelAirdropSheet,
            ModalPath.Silver to ComposeLambdas.silverSheet,
            ModalPath.Hotel to ComposeLambdas.hotelSheet,
            ModalPath.Uniform to ComposeLambdas.uniformSheet,
            ModalPath.Amber to ComposeLambdas.amberSheet,
            ModalPath.Whiskey to ComposeLambdas.whiskeySheet,
            ModalPath.White to ComposeLambdas.whiteSheet,
            ModalPath.Dogwood to ComposeLambdas.dogwoodSheet,
            ModalPath.Magenta to ComposeLambdas.magentaSheet,
            ModalPath.Juliett to ComposeLambdas.juliettSheet,
        )
    }
}
