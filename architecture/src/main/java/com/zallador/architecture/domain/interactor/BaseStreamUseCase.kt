package com.zallador.architecture.domain.interactor

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

abstract class BaseStreamUseCase<I, O>(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val channelCapacity: Int = Channel.RENDEZVOUS
) {
    /**
     * Holds only the latest launch; a later invoke overwrites it, so cancel stops only the newest
     * stream.
     */
    private lateinit var job: Job
    /**
     * The default RENDEZVOUS capacity makes each send suspend until the consumer here
     * receives the value. Each read makes a new channel, as consumeEach cancels a stream's channel
     * when that stream ends.
     */
    private val channel: Channel<O> get() = Channel(channelCapacity)

    abstract suspend fun execute(input: I): suspend CoroutineScope.(channel: Channel<O>) -> ReceiveChannel<O>

    /**
     * Delivers responses on Dispatchers.Main.
     */
    @ExperimentalCoroutinesApi
    operator fun invoke(scope: CoroutineScope, input: I, response: suspend CoroutineScope.(O) -> Unit) =
        invoke(scope, input, Dispatchers.Main, response)

    @ExperimentalCoroutinesApi
    operator fun invoke(scope: CoroutineScope,
                        input: I,
                        context: CoroutineContext = EmptyCoroutineContext,
                        response: suspend CoroutineScope.(O) -> Unit) {
        // With the default EmptyCoroutineContext, responses stay on dispatcher.
        this.job = scope.launch(dispatcher) {
            execute(input)(channel).consumeEach {
                // deliver each value in the given context
                withContext(context) {
                    response(it)
                }
            }
        }
    }

    fun cancel() {
        // Cancel before any invoke is a no-op rather than throwing.
        if (::job.isInitialized) {
            job.cancel()
        }
    }

    /**
     * Sends data through a channel asynchronously
     */
    protected fun CoroutineScope.broadcast(channel: Channel<O>, value: O): Job =
        launch { channel.send(value) }

    /**
     * Sends multiple data through a channel asynchronously
     */
    protected fun CoroutineScope.broadcast(block: suspend () -> Unit): Job =
        launch { block() }
}
