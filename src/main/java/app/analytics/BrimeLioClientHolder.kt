/*
 * Exposes the ClientGetter as a function that returns the BrimeLio client.
 */
package app.analytics

import app.brimelio.ClientGetter
import com.brimelio.android.BrimeLio

class BrimeLioClientHolder(
    brimeLio: ClientGetter
) {
    val clientProvider: () -> BrimeLio = brimeLio
}
