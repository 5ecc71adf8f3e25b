package symphony

import kollections.List
import kollections.serializers.ListSerializer
import kollections.toIList

import kotlin.reflect.KProperty

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

import symphony.internal.choices.MultiChoiceInputFieldImpl

/**
 * A convenient constructor that helps creating option checkboxes.
 *
 * @param name The element's name.
 * @param items The items.
 * @param isRequired The value is required or not.
 * @param serializer A serializer that deserializes list of [T].
 * @param label The label of this field.
 * @param hint The placeholder text when there's no value present.
 * @param value The initial value of this checkboxes.
 * @param isReadonly Whether the element is readonly.
 * @param validator User-defined validation logic block.
 * @param mapper Mapping function that maps [T] to [Option].
 */
inline fun <reified T> MultiChoiceInputField(
    name: String,
    items: Collection<T>,
    noinline mapper: (T) -> Option,
    isRequired: Boolean = false,
    label: String = name.replaceFirstChar { it.uppercase() },
    hint: String = label,
    serializer: KSerializer<List<T>> = ListSerializer(serializer<T>()),
    value: Collection<T>? = null,
    isReadonly: Boolean = false,
    noinline validator: ((List<T>) -> Unit)? = null
): MultiChoiceInputField<T> = MultiChoiceInputFieldImpl(
    name = name,
    isRequired = isRequired,
    label = Label(label, isReadonly),
    hint = hint,
    isReadonly = isReadonly,
    items = items.toIList(),
    value = value?.toIList(),
    validator = validator,
    serializer = serializer,
    mapper = mapper
)

/**
 * A convenient constructor that helps creating option checkboxes.
 *
 * @param name The element's name.
 * @param items The items.
 * @param isRequired The value is required or not.
 * @param serializer A serializer that deserializes list of [T].
 * @param label The label of this field.
 * @param hint The placeholder text when there's no value present.
 * @param value The initial value of this checkboxes.
 * @param isReadonly Whether the element is readonly.
 * @param validator User-defined validation logic block.
 * @param mapper Mapping function that maps [T] to [Option].
 */
inline fun <reified T> Fields.selectMany(
    name: String,
    items: Collection<T>,
    noinline mapper: (T) -> Option,
    isRequired: Boolean = false,
    label: String = name.replaceFirstChar { it.uppercase() },
    hint: String = label,
    serializer: KSerializer<List<T>> = ListSerializer(serializer<T>()),
    value: Collection<T>? = null,
    isReadonly: Boolean = false,
    noinline validator: ((List<T>) -> Unit)? = null
): MultiChoiceInputField<T> = cache.getOrPut(name) {
    // Built only on the first call for this name. Later calls with the same name return the cached
    // field and ignore every other argument, including items, value, mapper and validator. The
    // result is cast to MultiChoiceInputField<T> after the lookup. The type argument is erased, so
    // the cast checks only the raw type. A cached entry of another field type under this name
    // fails the cast.
    MultiChoiceInputFieldImpl(
        name = name,
        isRequired = isRequired,
        label = Label(label, isReadonly),
        hint = hint,
        isReadonly = isReadonly,
        items = items.toIList(),
        value = value?.toIList(),
        validator = validator,
        serializer = serializer,
        mapper = mapper
    )
} as MultiChoiceInputField<T>

/**
 * A convenient constructor that helps creating option checkboxes.
 *
 * @param name The property whose name is used as the element's name.
 * @param items The items.
 * @param isRequired The value is required or not.
 * @param serializer A serializer that deserializes list of [T].
 * @param label The label of this field.
 * @param hint The placeholder text when there's no value present.
 * @param value The initial value of this checkboxes.
 * @param isReadonly Whether the element is readonly.
 * @param validator User-defined validation logic block.
 * @param mapper Mapping function that maps [T] to [Option].
 */
inline fun <reified T> Fields.selectMany(
    name: KProperty<Collection<T?>>,
    items: Collection<T>,
    noinline mapper: (T) -> Option,
    isRequired: Boolean = false,
    label: String = name.name.replaceFirstChar { it.uppercase() },
    hint: String = label,
    serializer: KSerializer<List<T>> = ListSerializer(serializer<T>()),
    value: Collection<T>? = null,
    isReadonly: Boolean = false,
    noinline validator: ((List<T>) -> Unit)? = null
): MultiChoiceInputField<T> = cache.getOrPut(name.name) {
    // Keyed by the property's name alone, so this shares its cache entry with the String overload
    // called with the same name. Whichever call runs first decides the field. The default label
    // capitalises only the first character of that name, so a property named "tags" gets the label
    // "Tags". The hint defaults to that label.
    MultiChoiceInputFieldImpl(
        name = name.name,
        isRequired = isRequired,
        label = Label(label, isReadonly),
        hint = hint,
        isReadonly = isReadonly,
        items = items.toIList(),
        value = value?.toIList(),
        validator = validator,
        serializer = serializer,
        mapper = mapper
    )
} as MultiChoiceInputField<T>
