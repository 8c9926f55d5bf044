/*
 * Runs the sample activities under Robolectric to check what ViewModelBaseActivity and
 * ViewModelBindingActivity do: the layout or binding root is shown, the ViewModel receives the
 * intent extras and saved state before the hooks, and onInitializeView comes before onSubscribe.
 */
package com.zallador.architecture.sample

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityTest {
    /**
     * The extra id "7" is what the ViewModel's arguments and the recorded hook call are expected
     * to carry.
     */
    private val intent = Intent(RuntimeEnvironment.getApplication(), SampleActivity::class.java).putExtra("id", "7")

    @Test
    fun `an activity shows its layout and its ViewModel gets the intent's extras before the hooks run`() {
        val activity = Robolectric.buildActivity(SampleActivity::class.java, intent).setup().get()

        assertNotNull(activity.findViewById<TextView>(R.id.text))
        assertEquals("7", activity.viewModel.arguments?.getString("id"))
        // onInitializeView already reads "7" through the ViewModel, so the bundles arrive before
        // the first hook.
        assertEquals(listOf("onInitializeView 7", "onSubscribe"), activity.calls)
    }

    @Test
    fun `the ViewModel's saved state reaches the ViewModel of a recreated activity`() {
        val savedState = Bundle()
        // The first activity's ViewModel writes into savedState here; the recreated activity has
        // its own ViewModel, which can see the saved text only through the bundle handed to its
        // onCreate.
        Robolectric.buildActivity(SampleActivity::class.java, intent).setup().saveInstanceState(savedState)

        val recreated = Robolectric.buildActivity(SampleActivity::class.java, intent).setup(savedState).get()

        assertEquals("saved by SampleViewModel", recreated.viewModel.savedInstanceState?.getString("state"))
    }

    @Test
    fun `viewModel throws before onCreate`() {
        assertThrows(IllegalStateException::class.java) { SampleActivity().viewModel }
    }

    @Test
    fun `a binding activity shows the binding's root before the hooks and drops the binding on destroy`() {
        val controller = Robolectric.buildActivity(SampleBindingActivity::class.java).setup()
        val activity = controller.get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)

        assertSame(content, activity.binding.root.parent)
        // The binding root's parent is recorded in onInitializeView, so matching the content view
        // shows the root was attached before that hook.
        assertEquals(listOf(content, "onSubscribe"), activity.calls)

        controller.destroy()
        assertThrows(IllegalStateException::class.java) { activity.binding }
    }
}
