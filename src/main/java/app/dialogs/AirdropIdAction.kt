package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.airdrop2.AirdropScreen

object AirdropIdAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // Throws if p1 has no arguments bundle. A missing AIRDROP_ID becomes an empty id.
        val airdropId = p1.arguments!!.getString("AIRDROP_ID") ?: ""
        // Compiled composable call: modifier, composer, changed flags, default mask
        AirdropScreen(airdropId, null, p2, 0, 2)
    }

}
