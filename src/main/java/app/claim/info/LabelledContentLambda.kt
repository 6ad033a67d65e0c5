/*
 * Holds a title, subtitle and code, and draws them through BulletPoint, ignoring the changed
 * argument.
 */
package app.claim.info

import runtime.GroupComposer

class LabelledContentLambda(
    val title: String, val code: Int, val changedFlags: Int, val subtitle: String
) : Function2<GroupComposer, Int, Unit> {

    override fun invoke(composer: GroupComposer, changed: Int) {
        BulletPoint(code, changedFlags or 1, composer, title, subtitle)
    }
}
