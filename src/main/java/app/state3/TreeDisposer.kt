/*
 * Walks a tree of j_2 nodes. resolveLeaf follows single child links by the ordinal of d until it
 * reaches a terminal node or a dead end. disposeTree passes each node to r_2.a and then recurses
 * depth-first into the node's children.
 */
package app.state3

import com.google.common.base.Supplier
import defaults.DefaultsProvider
import s1.j_2
import s1.r_2

public class TreeDisposer : Supplier<Any?> {

    override fun get(): Any {
        return DefaultsProvider.defaults().treeDisposerDefaults()
    }

    public companion object {

        @JvmField
        public val defaultInstance: TreeDisposer = TreeDisposer()

        @JvmField
        public val sharedInstance: TreeDisposer = TreeDisposer()

        @JvmStatic
        public fun resolveLeaf(node: j_2): j_2? {
            // States 0 and 2 end the search, 3 and 5 have no leaf, 1 and 4 continue with the child.
            return when (node.d.ordinal) {
                0, 2 -> node
                // Recursion depth grows with the length of the chain; a missing child in these
                // states throws IllegalStateException.
                1, 4 -> resolveLeaf(node.e ?: error("no child"))
                3, 5 -> null
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        public fun disposeTree(node: j_2) {
            // The parent is handled before its children. Only the first size entries of the
            // backing array are visited, and a size of 0 skips the loop.
            r_2.a(node)
            val children = node.c
            val size = children.c
            var i: Int
            if (size > 0) {
                i = 0
                val content = children.a
                do {
                    disposeTree(content[i] as j_2)
                    i++
                } while (i < size)
            }
        }
    }
}
