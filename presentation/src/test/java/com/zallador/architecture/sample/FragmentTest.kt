/*
 * Hosts the sample fragments in a bare FragmentActivity under Robolectric to check injection on
 * attach, arguments reaching the ViewModel before the hooks, and one ViewModel shared by two
 * destinations of a navigation graph.
 */
package com.zallador.architecture.sample

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentTest {

    private fun show(fragment: Fragment) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so the fragment is attached, injected and has
        // its view when show returns.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .setPrimaryNavigationFragment(fragment)
            .commitNow()
    }

    @Test
    fun `a fragment is injected on attach and its ViewModel gets the fragment's arguments before the hooks run`() {
        val fragment = SampleFragment().apply { arguments = Bundle().apply { putString("id", "7") } }

        show(fragment)

        assertNotNull(fragment.viewModelFactory)
        assertEquals("7", fragment.viewModel.arguments?.getString("id"))
        assertEquals(listOf("onInitializeView 7", "onSubscribe"), fragment.calls)
    }

    @Test
    fun `two fragments of one navigation graph share one ViewModel`() {
        val host = NavHostFragment.create(R.xml.nav_graph)
        show(host)
        // The graph's start destination is expected to be SharedFirstFragment; otherwise the cast
        // fails.
        val first = host.childFragmentManager.primaryNavigationFragment as SharedFirstFragment

        host.navController.navigate(R.id.second)
        // Navigation commits its fragment transaction on the main looper, so that looper is idled
        // before the second fragment becomes primary.
        shadowOf(Looper.getMainLooper()).idle()
        val second = host.childFragmentManager.primaryNavigationFragment as SharedSecondFragment

        assertSame(first.viewModel, second.viewModel)
        // created counts onCreate calls, so 1 shows the second fragment got the first one's
        // ViewModel rather than a new one.
        assertEquals(1, second.viewModel.created)
    }
}
