/*
 * Sample screens built on the library's activity and fragment bases, each naming its ViewModel
 * class. The three non-shared screens record the order of onInitializeView and onSubscribe in
 * calls, along with what onInitializeView saw, for the tests to compare.
 */
package com.zallador.architecture.sample

import android.view.LayoutInflater
import com.zallador.architecture.presentation.view.SharedViewModelBaseFragment
import com.zallador.architecture.presentation.view.ViewModelBaseActivity
import com.zallador.architecture.presentation.view.ViewModelBaseFragment
import com.zallador.architecture.presentation.view.ViewModelBindingActivity

class SampleActivity : ViewModelBaseActivity<SampleViewModel>(R.layout.sample) {
    override val viewModelClass = SampleViewModel::class.java
    val calls = mutableListOf<String>()

    override fun onInitializeView() {
        // Reads the ViewModel's arguments, so "onInitializeView 7" shows the id reached the
        // ViewModel before this hook.
        calls += "onInitializeView ${viewModel.arguments?.getString("id")}"
    }

    override fun onSubscribe() {
        calls += "onSubscribe"
    }
}

class SampleBindingActivity : ViewModelBindingActivity<SampleViewModel, SampleBinding>() {
    override val viewModelClass = SampleViewModel::class.java
    override val bindingInflater: (LayoutInflater) -> SampleBinding = SampleBinding::inflate
    val calls = mutableListOf<Any?>()

    override fun onInitializeView() {
        // Records the root's parent, which is the content view if the base attached the binding
        // first.
        calls += binding.root.parent
    }

    override fun onSubscribe() {
        calls += "onSubscribe"
    }
}

class SampleFragment : ViewModelBaseFragment<SampleViewModel>(R.layout.sample) {
    override val viewModelClass = SampleViewModel::class.java
    val calls = mutableListOf<String>()

    override fun onInitializeView() {
        calls += "onInitializeView ${viewModel.arguments?.getString("id")}"
    }

    override fun onSubscribe() {
        calls += "onSubscribe"
    }
}

open class SharedFirstFragment : SharedViewModelBaseFragment<SampleViewModel>(R.layout.sample) {
    /**
     * Both shared fragments name the same graph and ViewModel class, which is how FragmentTest
     * finds one ViewModel for the two of them.
     */
    override val navGraphId = R.id.nav_graph
    override val viewModelKClass = SampleViewModel::class
}

/**
 * Keeps the graph and class, but gives the second destination its own type and injector entry.
 */
class SharedSecondFragment : SharedFirstFragment()
