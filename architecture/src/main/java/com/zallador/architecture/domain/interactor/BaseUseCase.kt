/*
 * Runs an abstract suspending execute step in one of two ways: launched in a caller's scope, with
 * the work on the dispatcher and the result handed back inside the launched coroutine, or awaited
 * directly.
 */
package com.zallador.architecture.domain.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseUseCase<I, O>(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    protected val tag: String = this::class.java.simpleName
    private lateinit var job: Job

    abstract suspend fun execute(input: I): O

    operator fun invoke(scope: CoroutineScope, input: I, response: suspend CoroutineScope.(O) -> Unit) {
        job = scope.launch {
            val result = withContext(dispatcher) {
                execute(input)
            }
            response.invoke(this, result)
        }
    }

    suspend operator fun invoke(input: I): O {
        return execute(input)
    }

    /**
     * Cancels only the most recent scope launch, and does nothing before any launch.
     */
    fun cancel() {
        if (this::job.isInitialized) {
            job.cancel()
        }
    }
}
