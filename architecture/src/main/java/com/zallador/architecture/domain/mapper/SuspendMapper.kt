/*
 * Suspending mapper; the list overload maps elements one after another, not concurrently, and
 * keeps input order.
 */
package com.zallador.architecture.domain.mapper

interface SuspendMapper<I, O> {
    suspend fun map(from: I): O
    suspend fun map(fromList: List<I>): List<O> {
        return with(mutableListOf<O>()) {
            fromList.forEach { add(map(it)) }
            return@with this
        }
    }
}
