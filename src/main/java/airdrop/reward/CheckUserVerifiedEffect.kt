/*
 * Records an airdrop enrollment analytics event, taking its verification flag from the owner's
 * verification check, which runs as a suspending effect.
 */
package airdrop.reward

import analytics3.AnalyticsEvent
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects
import progress.DropId

internal suspend fun EffectScope.checkUserVerifiedEffect(
    owner: AirdropReducer,
    userName: String,
    userEmail: String
): StoreEffect {
    // fold takes the failure branch first and the success branch second; both dispatch the same
    // event and differ only in isUserVerified, so a failed check still records the enrollment,
    // flagged false.
    return owner.isUserVerified.isVerified().fold({
                                                      // we will assume that user is not verified when error happens during checking it
                                                      Effects.dispatch {
                                                          AnalyticsEvent.AirdropEnrolled(
                                                              dropId = DropId(userName),
                                                              isUserVerified = false,
                                                              dropName = userEmail
                                                          )
                                                      }
                                                  }) {
        Effects.dispatch {
            AnalyticsEvent.AirdropEnrolled(
                dropId = DropId(userName),
                isUserVerified = it,
                dropName = userEmail
            )
        }
    }
}
