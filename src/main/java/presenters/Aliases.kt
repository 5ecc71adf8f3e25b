/*
 * Keeps the old presenters names working by pointing each one at its symphony type; Validator is a
 * deprecated function type that throws on an invalid value.
 */
package presenters

@Deprecated(message = "use symphony")
typealias Option = symphony.Option

@Deprecated(message = "use symphony")
typealias Label = symphony.Label

@Deprecated(message = "use symphony")
typealias Fields = symphony.Fields

@Deprecated(message = "use symphony")
typealias MultiChoiceInputField<T> = symphony.MultiChoiceInputField<T>

/** User-defined validation logic: throws when the value is invalid. */
@Deprecated(message = "use symphony")
fun interface Validator<T> : (T) -> Unit
