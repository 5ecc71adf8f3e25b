package symphony

/** The fields of one form. */
open class Fields {
    /** Each field built so far, by its name. */
    val cache: MutableMap<String, Any> = mutableMapOf()
}
