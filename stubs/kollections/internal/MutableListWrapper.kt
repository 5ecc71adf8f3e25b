// Stand-in for the outside package kollections: only the members this library calls.
package kollections.internal

import kollections.List

class MutableListWrapper<E>(private val list: MutableList<E>) : List<E>, kotlin.collections.List<E> by list {
    override fun equals(other: Any?) = list == other
    override fun hashCode() = list.hashCode()
    override fun toString() = list.toString()
}
