/*
 * Holds the selection in a private mutable list; select and unselect edit it, while output,
 * options and validate read it.
 */
package symphony.internal.choices

import kollections.List
import kollections.toIList
import kotlinx.serialization.KSerializer
import symphony.Label
import symphony.MultiChoiceInputField
import symphony.Option

class MultiChoiceInputFieldImpl<T>(
    override val name: String,
    override val isRequired: Boolean,
    override val label: Label,
    override val hint: String,
    override val isReadonly: Boolean,
    override val items: List<T>,
    value: List<T>?,
    private val validator: ((List<T>) -> Unit)?,
    override val serializer: KSerializer<List<T>>,
    private val mapper: (T) -> Option
) : MultiChoiceInputField<T> {
    /**
     * A null initial value starts with nothing selected; the caller's list is copied, not kept.
     */
    private val selected = value.orEmpty().toMutableList()

    override val output get() = selected.toIList()

    /**
     * The selected flag comes from equality with the selection, overriding any flag the mapper
     * set.
     */
    override val options get() = items.map { mapper(it).copy(selected = it in selected) }

    override fun select(item: T) {
        if (item !in selected) selected.add(item)
    }

    override fun unselect(item: T) {
        selected.remove(item)
    }

    override fun validate() {
        // The required check runs first, so the validator only sees a selection that passed it.
        require(!isRequired || selected.isNotEmpty()) { "${label.text} is required" }
        validator?.invoke(output)
    }
}
