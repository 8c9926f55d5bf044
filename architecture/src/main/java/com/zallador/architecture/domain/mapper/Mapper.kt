/*
 * Maps single values; the list overload maps each element in order.
 */
package com.zallador.architecture.domain.mapper

interface Mapper<I, O> {
    fun map(from: I): O
    fun map(fromList: List<I>) = fromList.map { map(it) }
}
