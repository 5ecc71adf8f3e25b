// Stand-in for the outside package kollections: only the members this library calls.
package kollections

import kollections.internal.MutableListWrapper

interface List<out E> : kotlin.collections.List<E>

/** A copy of this collection, so later changes to it are not seen. */
fun <E> Collection<E>.toIList(): List<E> = MutableListWrapper(toMutableList())
