/*
 * Keeps the old presenters name for the symphony multi-choice field implementation.
 */
package presenters.internal.choices

@Deprecated(message = "use symphony")
typealias MultiChoiceInputFieldImpl<T> = symphony.internal.choices.MultiChoiceInputFieldImpl<T>
