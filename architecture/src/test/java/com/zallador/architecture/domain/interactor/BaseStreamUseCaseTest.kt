/*
 * Tests BaseStreamUseCase through CountdownUseCase, whose stream sends a countdown and then
 * suspends. Each test invokes the use case inside runTest, drives every dispatcher from the one
 * testScheduler with advanceUntilIdle, and checks which values the response callback got and under
 * which interceptor. Each test calls cancel after its values arrive; one checks that a send after
 * cancel is dropped, another that a new invoke after cancel streams again.
 */
package com.zallador.architecture.domain.interactor

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class BaseStreamUseCaseTest {

    /** Sends input, input - 1, ... 1, one broadcast each; a value 0 waits for [gate] first. */
    private class CountdownUseCase(dispatcher: CoroutineDispatcher) : BaseStreamUseCase<Int, Int>(dispatcher) {
        /**
         * Holds the stream after the countdown. Only the cancel test completes it, and only after
         * cancel, so a 0 among the received values would show the stream outlived cancel.
         */
        val gate = CompletableDeferred<Unit>()

        override suspend fun execute(input: Int): suspend CoroutineScope.(channel: Channel<Int>) -> ReceiveChannel<Int> =
            { channel ->
                broadcast {
                    // Input 3 gives 3, 2, 1, and joining each broadcast before the next keeps that
                    // order; an input of 0 or less sends nothing here.
                    for (value in input downTo 1) {
                        broadcast(channel, value).join()
                    }
                    gate.await()
                    channel.send(0)
                }
                channel
            }
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
    }

    @Test
    fun `each value reaches response in order on Main by default`() = runTest {
        // A JVM test has no Android main looper, so Main is set to a dispatcher on testScheduler
        // that advanceUntilIdle can run; tearDown resets it after each test.
        Dispatchers.setMain(StandardTestDispatcher(testScheduler))
        val useCase = CountdownUseCase(StandardTestDispatcher(testScheduler))
        val received = mutableListOf<Pair<Int, Any?>>()

        useCase(this, 3) { received += it to coroutineContext[ContinuationInterceptor] }
        advanceUntilIdle()
        useCase.cancel()

        assertEquals(listOf(3, 2, 1), received.map { it.first })
        // With no context argument, all three responses are expected under Dispatchers.Main, so it
        // is the only distinct interceptor.
        assertEquals(listOf(Dispatchers.Main), received.map { it.second }.distinct())
    }

    @Test
    fun `values reach response in the given context until cancel stops the stream`() = runTest {
        val ui = StandardTestDispatcher(testScheduler, "ui")
        val useCase = CountdownUseCase(StandardTestDispatcher(testScheduler))
        val received = mutableListOf<Pair<Int, Any?>>()

        useCase(this, 2, ui) { received += it to coroutineContext[ContinuationInterceptor] }
        advanceUntilIdle()
        useCase.cancel()
        // A stream still running would now send 0; the expected list holds only 2 and 1, both on
        // ui.
        useCase.gate.complete(Unit)
        advanceUntilIdle()

        assertEquals(listOf(2 to ui, 1 to ui), received)
    }

    @Test
    fun `a second invoke after cancel streams again`() = runTest {
        val useCase = CountdownUseCase(StandardTestDispatcher(testScheduler))
        val received = mutableListOf<Int>()

        useCase(this, 1, EmptyCoroutineContext) { received += it }
        advanceUntilIdle()
        useCase.cancel()
        useCase(this, 2, EmptyCoroutineContext) { received += it }
        advanceUntilIdle()
        useCase.cancel()

        // Input 1 adds [1], then input 2 adds [2, 1] to the same list.
        assertEquals(listOf(1, 2, 1), received)
    }
}
