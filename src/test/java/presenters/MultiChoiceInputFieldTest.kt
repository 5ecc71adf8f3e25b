/*
 * Checks that the deprecated presenters names still build working symphony fields and that a
 * Validator passed through them sees each selection when validate runs.
 */
@file:Suppress("DEPRECATION")

package presenters

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertSame

class MultiChoiceInputFieldTest {
    private val tags = emptyList<String>()

    @Test
    fun constructorsBuildSymphonyFieldsWithAValidator() {
        val seen = mutableListOf<kotlin.collections.List<String>>()
        val validator = Validator<kollections.List<String>> { seen.add(it) }
        val items = listOf("red", "green")

        MultiChoiceInputField("colors", items, { Option(it) }, value = listOf("red"), validator = validator).validate()
        val fields = Fields()
        val byName = fields.selectMany("tags", items, { Option(it) }, value = listOf("green"), validator = validator)
        // Asking by the tags property returns the field already cached under the name tags.
        assertSame(byName, fields.selectMany(::tags, items, { Option(it) }))
        byName.validate()
        assertEquals(listOf(listOf("red"), listOf("green")), seen)
    }
}
