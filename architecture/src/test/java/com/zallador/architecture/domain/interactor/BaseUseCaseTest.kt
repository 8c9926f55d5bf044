/*
 * Tests BaseUseCase with SquareUseCase, which records the interceptor its execute ran under. The
 * callback form of invoke is checked for the dispatcher execute runs on, the context the callback
 * runs in, and cancellation; the direct suspend form is checked for its return value.
 */
package com.zallador.architecture.domain.interactor

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class BaseUseCaseTest {

    private class SquareUseCase(dispatcher: CoroutineDispatcher) : BaseUseCase<Int, Int>(dispatcher) {
        var executedOn: Any? = null

        override suspend fun execute(input: Int): Int {
            // Read inside execute so the test can tell the use case's dispatcher from the
            // caller's; it stays null if execute never starts.
            executedOn = currentCoroutineContext()[ContinuationInterceptor]
            return input * input
        }
    }

    @Test
    fun `execute runs on the dispatcher and the result reaches the callback in the scope's context`() = runTest {
        val io = StandardTestDispatcher(testScheduler, "io")
        val useCase = SquareUseCase(io)
        var result: Int? = null
        var respondedOn: Any? = null

        useCase(this, 3) {
            result = it
            respondedOn = coroutineContext[ContinuationInterceptor]
        }
        advanceUntilIdle()

        assertEquals(9, result)
        assertEquals(io, useCase.executedOn)
        assertEquals(coroutineContext[ContinuationInterceptor], respondedOn)
        // The suspend invoke without a callback returns the result directly: 4 gives 16.
        assertEquals(16, useCase(4))
    }

    @Test
    fun `cancel does nothing before any call and stops the latest call before its callback`() = runTest {
        val useCase = SquareUseCase(StandardTestDispatcher(testScheduler))
        useCase.cancel()
        var result: Int? = null

        useCase(this, 3) { result = it }
        // StandardTestDispatcher runs nothing until advanceUntilIdle, so this cancel lands before
        // execute starts, leaving both result and executedOn null.
        useCase.cancel()
        advanceUntilIdle()

        assertNull(result)
        assertNull(useCase.executedOn)
    }
}
