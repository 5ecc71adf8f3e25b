// Stand-in for the outside package kollections: only the members this library calls.
package kollections.serializers

import kollections.List
import kollections.toIList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.ListSerializer as StdListSerializer

fun <E> ListSerializer(element: KSerializer<E>): KSerializer<List<E>> = object : KSerializer<List<E>> {
    private val list = StdListSerializer(element)
    override val descriptor = list.descriptor
    override fun serialize(encoder: Encoder, value: List<E>) = list.serialize(encoder, value)
    override fun deserialize(decoder: Decoder): List<E> = list.deserialize(decoder).toIList()
}
