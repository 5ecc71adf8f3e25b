/*
 * Describes a field where several items can be picked; select and unselect change the selection,
 * which output, options and validate then read.
 */
package symphony

import kollections.List
import kotlinx.serialization.KSerializer

/** An input field where any number of [items] can be selected. */
interface MultiChoiceInputField<T> {
    val name: String
    val label: Label
    val hint: String
    val isRequired: Boolean
    val isReadonly: Boolean
    val items: List<T>
    val serializer: KSerializer<List<T>>

    /** The selected items. */
    val output: List<T>

    /** Each item as an [Option], selected when it is in [output]. */
    val options: kotlin.collections.List<Option>

    /**
     * In the shown implementation, selecting an item twice keeps it once.
     */
    fun select(item: T)

    fun unselect(item: T)

    /** Throws when the value is required and nothing is selected, or when the validator throws. */
    fun validate()
}
