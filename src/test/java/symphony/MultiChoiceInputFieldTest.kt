/*
 * Exercises the symphony field: how select and unselect change output and options, the order of
 * checks in validate, and how Fields caches what selectMany builds, keyed by name or property
 * name.
 */
package symphony

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertSame

class MultiChoiceInputFieldTest {
    private val colors = listOf("red", "green", "blue")
    private val tags = emptyList<String>()

    @Test
    fun selectsItemsAndMarksTheirOptions() {
        val field = MultiChoiceInputField("colors", colors, { Option(it.uppercase(), it) }, value = listOf("green"))
        assertEquals(Label("Colors", false), field.label)
        // Without a given label or hint, both take the name with its first letter capitalised:
        // colors gives Colors.
        assertEquals("Colors", field.hint)
        assertEquals(listOf("green"), field.output)
        field.select("red")
        // The repeat select adds nothing, so red appears once.
        field.select("red")
        field.unselect("green")
        assertEquals(listOf("red"), field.output)
        // Options follow items order with mapper text; only red is marked, since green was
        // unselected.
        assertEquals(listOf(Option("RED", "red", true), Option("GREEN", "green"), Option("BLUE", "blue")), field.options)
    }

    @Test
    fun validateChecksRequiredThenValidator() {
        MultiChoiceInputField("colors", colors, { Option(it) }).validate()
        val required = MultiChoiceInputField("colors", colors, { Option(it) }, isRequired = true)
        // An empty required field fails with the label text and is required.
        assertEquals("Colors is required", assertFailsWith<IllegalArgumentException> { required.validate() }.message)
        required.select("red")
        required.validate()

        val limited = MultiChoiceInputField(
            "colors", colors, { Option(it) }, value = colors, validator = { require(it.size < 3) { "too many" } }
        )
        // All three colours fail the validator; unselecting blue leaves two, which passes.
        assertEquals("too many", assertFailsWith<IllegalArgumentException> { limited.validate() }.message)
        limited.unselect("blue")
        limited.validate()
    }

    @Test
    fun selectManyByNameBuildsTheFieldOnce() {
        val fields = Fields()
        val field = fields.selectMany("colors", colors, { Option(it) })
        // The second call gets the cached field; its other items are ignored.
        assertSame(field, fields.selectMany("colors", listOf("other"), { Option(it) }))
        fields.cache["size"] = "not a field"
        assertFailsWith<ClassCastException> { fields.selectMany("size", colors, { Option(it) }) }
    }

    @Test
    fun selectManyByPropertyIsKeyedByItsName() {
        val fields = Fields()
        val field = fields.selectMany(::tags, colors, { Option(it) })
        assertEquals("tags", field.name)
        assertEquals("Tags", field.label.text)
        assertSame(field, fields.selectMany("tags", colors, { Option(it) }))
    }
}
