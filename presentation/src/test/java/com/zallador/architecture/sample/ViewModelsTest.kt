/*
 * Checks the library's ViewModel classes and both of its factories directly, without an activity:
 * cancelRequest on store clear, the Dagger-built BaseViewModelFactory and its errors, and the
 * wrapping factory, imported as WrappingViewModelFactory to keep the two same-named classes apart.
 */
package com.zallador.architecture.sample

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.zallador.architecture.presentation.presenter.BaseViewModel
import com.zallador.architecture.presentation.presenter.di.BaseViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.zallador.architecture.presentation.presenter.BaseViewModelFactory as WrappingViewModelFactory

@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    private val args = Bundle().apply { putString("id", "7") }
    private val savedInstanceState = Bundle()

    @Test
    fun `cancelRequest runs when the ViewModel store is cleared`() {
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())
            .get(SampleViewModel::class.java)
        val androidViewModel = ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication()))
            .get(SampleAndroidViewModel::class.java)

        // Clearing the store clears each ViewModel in it, and both base classes are expected to
        // call cancelRequest then.
        store.clear()

        assertTrue(viewModel.cancelled)
        assertTrue(androidViewModel.cancelled)
    }

    @Test
    fun `Dagger's factory creates the bound ViewModel, or a bound subtype, with both bundles`() {
        val factory = DaggerSampleComponent.create().viewModelFactory as BaseViewModelFactory
        factory.args = args
        factory.savedInstanceState = savedInstanceState

        val viewModel = factory.create(SampleViewModel::class.java)

        // assertSame checks that the factory passes the very Bundle objects it was given.
        assertSame(args, viewModel.arguments)
        assertSame(savedInstanceState, viewModel.savedInstanceState)
        // BaseViewModel is not a key, so the first key that is a subtype of it wins. Of
        // SampleViewModel and FailingViewModel, only SampleViewModel extends BaseViewModel, so the
        // result does not depend on map order.
        assertTrue(factory.create(BaseViewModel::class.java) is SampleViewModel)
    }

    @Test
    fun `Dagger's factory rejects an unbound class and wraps a failing provider`() {
        val factory = DaggerSampleComponent.create().viewModelFactory

        // No key is PlainViewModel or a subtype of it, so the IllegalArgumentException comes
        // straight from the lookup, unwrapped.
        assertThrows(IllegalArgumentException::class.java) { factory.create(PlainViewModel::class.java) }
        val failure = assertThrows(RuntimeException::class.java) { factory.create(FailingViewModel::class.java) }
        // IllegalArgumentException is itself a RuntimeException, so it is the cause check that
        // shows the provider's exception was wrapped.
        assertTrue(failure.cause is IllegalStateException)
    }

    @Test
    fun `the wrapping factory hands both bundles to a ParcelableStates model and returns others as made`() {
        val factory = WrappingViewModelFactory(args, savedInstanceState, ViewModelProvider.NewInstanceFactory())

        val viewModel = factory.create(SampleViewModel::class.java)

        assertSame(args, viewModel.arguments)
        assertSame(savedInstanceState, viewModel.savedInstanceState)
        // PlainViewModel takes no bundles, and the test expects the wrapping factory to return it
        // as the delegate made it.
        assertEquals(PlainViewModel::class.java, factory.create(PlainViewModel::class.java).javaClass)
    }
}
