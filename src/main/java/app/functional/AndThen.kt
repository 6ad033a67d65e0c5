/*
 * Represents a chain of one-argument functions as a tree of Single leaves and Concat nodes, and
 * runs it without recursion. invoke walks the tree in a loop. A Single ends the run with its
 * function's result. A Concat whose left side is a Single applies that function and continues with
 * the right side. A left-nested Concat is first rotated to lean right, so deep Concat chains add
 * no call frames in this loop.
 */
package app.functional

public sealed class AndThen<A : Any?, B : Any?> : Function1<A, B> {
    @Suppress("UNCHECKED_CAST")
    final override operator fun invoke(param: A): B {
        @Suppress("UNCHECKED_CAST") var localFunction = this as AndThen<Any?, Any?>
        var currentParam: Any? = param

        while (true) {
            localFunction = when (localFunction) {
                is Single<Any?, Any?> -> {
                    return localFunction.function(currentParam) as B
                }

                is Concat<*, *, *> -> {
                    var first = localFunction.left as AndThen<Any?, Any?>
                    val second = localFunction.right as AndThen<Any?, Any?>

                    when (first) {
                        is Single<Any?, Any?> -> {
                            currentParam = first.function(currentParam)
                            second
                        }

                        is Concat<*, *, *> -> {
                            // Example: Concat(Concat(Concat(f, g), h), k) leaves the loop with
                            // first = f and localSecond = Concat(g, Concat(h, k)), so the next
                            // pass applies f first.
                            var localSecond = second

                            // Rotate the left-nested chain so that its innermost left function comes first
                            while (first is Concat<*, *, *>) {
                                val leftConcat: Concat<*, *, *> = first
                                first = leftConcat.left as AndThen<Any?, Any?>
                                localSecond = Concat(leftConcat.right as AndThen<Any?, Any?>, localSecond)
                            }

                            when (first) {
                                is Single<Any?, Any?> -> Concat(first, localSecond)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun toString(): String = "AndThen(...)"

    public class Single<A : Any?, B : Any?>(
        @JvmField public val index: Int,
        @JvmField public val function: (A) -> B
    ) : AndThen<A, B>() {
        override fun toString(): String = "Single(f=$function, index=$index)"

        /**
         * Two Singles are equal only when both function and index match, and hashCode combines the
         * same two fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Single<*, *>) return false
            if (function != other.function) return false
            return if (index != other.index) false else true
        }

        override fun hashCode(): Int {
            return function.hashCode() * 31 + index
        }
    }

    public class Concat<A : Any?, E : Any?, B : Any?>(
        @JvmField public val left: AndThen<A, E>,
        @JvmField public val right: AndThen<E, B>
    ) : AndThen<A, B>() {
        /**
         * Equality is structural and recurses into both sides, so separately built trees with
         * equal leaves compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Concat<*, *, *>) return false
            if (left != other.left) return false
            if (right != other.right) return false
            return true
        }

        override fun hashCode(): Int {
            var result = left.hashCode()
            result = 31 * result + right.hashCode()
            return result
        }

        override fun toString(): String = "AndThen.Concat(...)"
    }
}
