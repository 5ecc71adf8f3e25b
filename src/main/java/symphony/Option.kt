package symphony

/**
 * A choice as it is shown.
 *
 * @param label The text shown for it.
 * @param value The value it stands for, the label unless given.
 * @param selected Whether it is selected.
 */
data class Option(val label: String, val value: String = label, val selected: Boolean = false)
