package fingerprint

import fingerprint.collect.FingerprintCollector
import kotlin.jvm.internal.FunctionReferenceImpl
import visitorid.VisitorIdFetcher

// Reference to getVisitorId, used to fetch the visitor id from a suspending call
class VisitorIdFetchReference(fingerprintCollector: FingerprintCollector)
    : // Two arguments: a callback for the result and a callback for the error
    FunctionReferenceImpl(
        2, fingerprintCollector,
        // owner, name and JVM signature of the referenced function
        VisitorIdFetcher::class.java, "getVisitorId",
        "getVisitorId(Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;)V",
        0
    ),
    Function2<Function1<Any, Unit>, Function1<Any, Unit>, Unit> {

    /**
     * The receiver is the collector given to the constructor. invoke casts it to VisitorIdFetcher
     * and passes both callbacks on in the same order.
     */
    override fun invoke(p0: Function1<Any, Unit>, p1: Function1<Any, Unit>) {
        (receiver as VisitorIdFetcher).getVisitorId(p0, p1)
    }
}
