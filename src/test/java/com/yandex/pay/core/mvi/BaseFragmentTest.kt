/*
 * Checks how BaseFragment and BaseViewModel cooperate. A view-model intent reduces state and emits
 * a side effect, and the fragment renders states and receives side effects only while its
 * lifecycle is started. A minimal counter view model and fragment record what they get. The
 * fragment is added to a plain FragmentActivity whose content holds views with the
 * ypay_coordinator and ypay_container ids. A real BaseRouterImpl receives the back press.
 */
package com.yandex.pay.core.mvi

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.yandex.pay.base.di.BaseDepsProvider
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.Command
import com.yandex.pay.core.navigation.Navigator
import com.yandex.pay.core.navigation.R
import com.yandex.pay.core.navigation.impl.BaseRouterImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    data class Counter(val count: Int = 0)

    class CounterViewModel(storeConfig: com.yandex.pay.core.mvi.components.StoreConfig, router: BaseRouterImpl) :
        BaseViewModel<Counter, String>(Counter(), storeConfig, router) {

        /**
         * The side effect reads state after the reducer, so it carries the new count, for example
         * 'count 1' after the first call.
         */
        fun increment() = intent {
            reducer { state.copy(count = state.count + 1) }
            sideEffect("count ${state.count}")
        }
    }

    class CounterFragment : BaseFragment<Counter, String>() {
        lateinit var model: CounterViewModel
        /**
         * The base class reads viewModel, which is backed by the lateinit model. The fragment must
         * therefore get its model before it is added, as the fragment field below does.
         */
        override val viewModel: BaseViewModel<Counter, String> get() = model
        val states = mutableListOf<Counter>()
        val sideEffects = mutableListOf<String>()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            View(requireContext())

        /**
         * Every rendered state is kept so the test can check the latest one after a lifecycle
         * change.
         */
        override fun render(state: Counter) {
            states += state
        }

        override fun sideEffect(sideEffect: String) {
            sideEffects += sideEffect
        }
    }

    private val deps = BaseDepsProvider.getBaseDeps(RuntimeEnvironment.getApplication())
    /**
     * The empty map means the router knows no feature destinations, which is enough here because
     * only back navigation is used.
     */
    private val router = BaseRouterImpl(deps.coroutineScopes, emptyMap())
    private val model = CounterViewModel(deps.storeConfig, router)
    /**
     * setup drives the activity to resumed, so a fragment added later starts right away.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val fragment = CounterFragment().also { it.model = model }

    private fun showFragment() {
        val sheet = activity.get()
        // The fragment's container is built in code: a view with the ypay_container id inside one
        // with the ypay_coordinator id.
        sheet.setContentView(FrameLayout(sheet).apply {
            id = R.id.ypay_coordinator
            addView(FrameLayout(sheet).apply { id = R.id.ypay_container })
        })
        // commitNow attaches the fragment synchronously, and idle then runs the work posted to the
        // main looper.
        sheet.supportFragmentManager.beginTransaction().add(R.id.ypay_container, fragment).commitNow()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun intentReducesStateAndItsSideEffectReachesTheStartedFragmentOnce() {
        model.increment()
        assertEquals(Counter(1), model.store.stateFlow.value)

        // The intent ran before any fragment existed, yet the fragment receives 'count 1' once it
        // is shown. A side effect emitted with no collector is therefore kept until one arrives.
        showFragment()
        assertEquals(Counter(1), fragment.states.last())
        assertEquals(listOf("count 1"), fragment.sideEffects)

        // While the activity is stopped the new side effect is not delivered. After the restart it
        // arrives exactly once, along with the state Counter(2).
        activity.pause().stop()
        model.increment()
        idle()
        assertEquals(listOf("count 1"), fragment.sideEffects)

        activity.start().resume()
        idle()
        assertEquals(Counter(2), fragment.states.last())
        assertEquals(listOf("count 1", "count 2"), fragment.sideEffects)
    }

    @Test
    fun backPressGoesThroughTheViewModelToTheRouter() {
        val commands = mutableListOf<Command>()
        router.setNavigator(object : Navigator {
            override fun applyCommand(command: Command) {
                commands += command
            }
        })
        showFragment()

        // The back press enters through the activity's dispatcher. It comes out of the router as a
        // single Command.Back to the navigator set above.
        activity.get().onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf(Command.Back), commands)
    }
}
