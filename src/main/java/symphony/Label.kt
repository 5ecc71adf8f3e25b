package symphony

/** The label of a field: its [text] and whether the field [isReadonly]. */
data class Label(val text: String, val isReadonly: Boolean)
