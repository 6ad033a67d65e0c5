/*
 * Arrow optics into AirdropsState: a lens to the drops list state, a prism that matches only the
 * loaded drops, and a lens to their list. The extension properties compose them, so
 * AirdropsState.airdrops.airdropsAvailable.showAirdrop reads or sets the card visibility only when
 * drops are loaded. On Loading or Empty the optional finds nothing, and a set returns the state
 * unchanged.
 */
package airdrop

import arrow.core.Either
import arrow.optics.Lens
import arrow.optics.Optional
import arrow.optics.Prism
import progress.Airdrop

/** AirdropsState -> its drops list state. */
val AirdropsState.Companion.airdrops: Lens<AirdropsState, Airdrops>
    get() = Lens(get = { it.airdrops }, set = { state, airdrops -> state.copy(airdrops = airdrops) })

/**
 * Same optic under an L-suffixed name; each access builds a new Lens.
 */
val AirdropsState.Companion.airdropsL: Lens<AirdropsState, Airdrops> get() = AirdropsState.airdrops

/** Airdrops -> the loaded drops, when they are loaded. */
val Airdrops.Companion.airdropsAvailable: Prism<Airdrops, Airdrops.AirdropsAvailable>
    get() = Prism(
        getOrModify = { airdrops ->
            if (airdrops is Airdrops.AirdropsAvailable) Either.Right(airdrops) else Either.Left(airdrops)
        },
        reverseGet = { it },
    )

val Airdrops.Companion.airdropsAvailableL: Prism<Airdrops, Airdrops.AirdropsAvailable>
    get() = Airdrops.airdropsAvailable

/** The loaded drops -> their list. */
val Airdrops.AirdropsAvailable.Companion.airdrops: Lens<Airdrops.AirdropsAvailable, List<Airdrop>>
    get() = Lens(get = { it.airdrops }, set = { loaded, list -> loaded.copy(airdrops = list) })

val Airdrops.AirdropsAvailable.Companion.airdropsL: Lens<Airdrops.AirdropsAvailable, List<Airdrop>>
    get() = Airdrops.AirdropsAvailable.airdrops

/**
 * A Lens composed with a Prism gives an Optional, because the loaded case may be absent.
 */
val <S> Lens<S, Airdrops>.airdropsAvailable: Optional<S, Airdrops.AirdropsAvailable>
    get() = this compose Airdrops.airdropsAvailable

val <S> Optional<S, Airdrops.AirdropsAvailable>.showAirdrop: Optional<S, AirdropVisibility>
    get() {
        // The copy keeps the loaded drops' other fields as they are.
        val shown: Lens<Airdrops.AirdropsAvailable, AirdropVisibility> =
            Lens(get = { it.showAirdrop }, set = { loaded, visibility -> loaded.copy(showAirdrop = visibility) })
        return this compose shown
    }
