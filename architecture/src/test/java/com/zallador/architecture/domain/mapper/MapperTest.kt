/*
 * Checks the list forms of Mapper and SuspendMapper, which these length mappers get while
 * overriding only the single-item map: ["a", "abc", "ab"] maps to [1, 3, 2] in order, and an empty
 * list maps to an empty list.
 */
package com.zallador.architecture.domain.mapper

import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

class MapperTest {

    private class LengthMapper : Mapper<String, Int> {
        override fun map(from: String) = from.length
    }

    private class SuspendLengthMapper : SuspendMapper<String, Int> {
        override suspend fun map(from: String) = from.length
    }

    @Test
    fun `map of a list maps every item in order and an empty list to an empty list`() {
        assertEquals(listOf(1, 3, 2), LengthMapper().map(listOf("a", "abc", "ab")))
        assertEquals(emptyList<Int>(), LengthMapper().map(emptyList()))
    }

    @Test
    fun `suspend map of a list maps every item in order and an empty list to an empty list`() = runTest {
        assertEquals(listOf(1, 3, 2), SuspendLengthMapper().map(listOf("a", "abc", "ab")))
        assertEquals(emptyList<Int>(), SuspendLengthMapper().map(emptyList()))
    }
}
