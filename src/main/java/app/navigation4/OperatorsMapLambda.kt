package app.navigation4

import mf0.e0_2
import app.navigation4.ModalKind

class OperatorsMapLambda(
    val navigator: NavigationRouter,
    val showVerifyButton: Boolean,
    val target: ModalKind
) : suspend e0_2.() -> Unit {
    override suspend operator fun invoke(scope: e0_2) {
        // Boolean.toString yields true or false, so the query reads showVerifyButton=true or
        // showVerifyButton=false.
        navigator.navigateTo2(
            target,
            "orb-verification/operators-map?showVerifyButton=" + showVerifyButton.toString()
        )
    }
}
