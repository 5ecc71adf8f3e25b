/*
 * Builds multi-choice input fields from a collection of items and a mapper that turns each item
 * into an Option. The top-level builder converts the items and the initial value into kollections
 * Lists and passes isReadonly into the Label as well as to the field. The Fields extensions look
 * the field up in the cache by name and call that builder only when no field is stored yet. The
 * property overload passes on the property's name.
 */
package presenters

import kollections.List
import kollections.internal.MutableListWrapper
import kollections.serializers.ListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import presenters.internal.choices.MultiChoiceInputFieldImpl
import kotlin.reflect.KProperty

/**
 * A collection that is already a kollections List is used as is. Any other collection is copied
 * into a MutableListWrapper, so a Set of three items becomes a list of three in iteration order.
 * The label defaults to the name with its first letter uppercased ("tags" becomes "Tags"), and the
 * hint defaults to the label.
 */
@Deprecated(message = "use symphony")
inline fun <reified T : Any> MultiChoiceInputField(
    name: String,
    items: Collection<T>,
    noinline mapper: (T) -> Option,
    isRequired: Boolean = false,
    label: String = name.replaceFirstChar { it.uppercase() },
    hint: String = label,
    serializer: KSerializer<List<T>> = ListSerializer(serializer<T>()),
    value: Collection<T>? = null,
    isReadonly: Boolean = false,
    validator: Validator<List<T>>? = null
): MultiChoiceInputField<T> = MultiChoiceInputFieldImpl(
    name = name,
    isRequired = isRequired,
    label = Label(label, isReadonly),
    hint = hint,
    items = when (items) {
        is List<T> -> items
        else -> MutableListWrapper(items.toMutableList())
    },
    mapper = mapper,
    value = when (value) {
        // A missing initial value stays null rather than becoming an empty list.
        null -> null
        is List<T> -> value
        else -> MutableListWrapper(value.toMutableList())
    },
    serializer = serializer,
    isReadonly = isReadonly,
    validator = validator
)

@Deprecated(message = "use symphony")
inline fun <reified T : Any> Fields.selectMany(
    name: String,
    items: Collection<T>,
    noinline mapper: (T) -> Option,
    isRequired: Boolean = false,
    label: String = name.replaceFirstChar { it.uppercase() },
    hint: String = label,
    serializer: KSerializer<List<T>> = ListSerializer(serializer()),
    value: Collection<T>? = null,
    isReadonly: Boolean = false,
    validator: Validator<List<T>>? = null
): MultiChoiceInputField<T> {
    // A later call with the same name returns the stored field and ignores the new arguments. The
    // cast checks only the field class, because T is erased.
    return cache.getOrPut(name) {
        MultiChoiceInputField(
            name = name,
            isRequired = isRequired,
            label = label,
            hint = hint,
            items = items,
            mapper = mapper,
            serializer = serializer,
            value = value,
            isReadonly = isReadonly,
            validator = validator
        )
    } as MultiChoiceInputField<T>
}

/**
 * The property's name is used as the field name and default label, so this call shares a cache
 * entry with a string call that uses the same name.
 */
@Deprecated(message = "use symphony")
inline fun <reified T : Any> Fields.selectMany(
    name: KProperty<Collection<T?>>,
    items: Collection<T>,
    noinline mapper: (T) -> Option,
    isRequired: Boolean = false,
    label: String = name.name.replaceFirstChar { it.uppercase() },
    hint: String = label,
    serializer: KSerializer<List<T>> = ListSerializer(serializer()),
    value: Collection<T>? = null,
    isReadonly: Boolean = false,
    validator: Validator<List<T>>? = null
): MultiChoiceInputField<T> = selectMany(
    name = name.name,
    isRequired = isRequired,
    label = label,
    hint = hint,
    items = items,
    mapper = mapper,
    serializer = serializer,
    value = value,
    isReadonly = isReadonly,
    validator = validator
)
