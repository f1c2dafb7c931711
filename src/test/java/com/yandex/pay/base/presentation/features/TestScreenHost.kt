/*
 * Robolectric helpers for showing a single screen fragment. A test builds an activity component,
 * usually a TestActivityComponent with the needed factories overridden, and passes it with the
 * fragment to showScreen. showScreen gives the component to the host activity, starts the
 * activity, adds the fragment and drains the main looper. texts then reads back what the screen
 * shows.
 */
package com.yandex.pay.base.presentation.features

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.auth.di.AuthComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactsComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackInfoComponent
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent
import com.yandex.pay.base.presentation.features.nfc.di.NfcScannerComponent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinuousVariantComponent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.core.navigation.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Stands for the library's activity: it hands the screens their components.
 */
internal class TestHostActivity : FragmentActivity(), IActivityComponentHost<BaseActivityComponent> {
    /**
     * Must be assigned before the activity is set up, because reading a lateinit property before
     * it is set throws.
     */
    override lateinit var component: BaseActivityComponent
}

/**
 * Components of the screens a test does not show are not built.
 */
internal open class TestActivityComponent : BaseActivityComponent() {
    /**
     * Each factory throws IllegalStateException("unused") when asked for, so a test that reaches a
     * screen it did not prepare fails at that point. The class is open so that tests override only
     * what they show.
     */
    override fun cardBindingComponentFactory(): CardBindingComponent.Factory = error("unused")
    override fun cardListComponentFactory(): CardListComponent.Factory = error("unused")
    override fun authComponentFactory(): AuthComponent.Factory = error("unused")
    override fun nfcScannerComponentFactory(): NfcScannerComponent.Factory = error("unused")
    override val cartComponentFactory: CartComponent.Factory get() = error("unused")
    override val cashbackInfoComponentFactory: CashbackInfoComponent.Factory get() = error("unused")
    override val externalLinkComponentFactory: ExternalLinkComponent.Factory get() = error("unused")
    override val billingContactsComponentFactory: BillingContactsComponent.Factory get() = error("unused")
    override fun paymentCardBindingContinuousVariantComponent(): ContinuousVariantComponent.Factory = error("unused")
    override fun paymentCardBindingReturnVariantComponent(): ReturnVariantComponent.Factory = error("unused")
}

/**
 * Shows the fragment in a started host activity, in the containers the base fragment expects.
 */
internal fun showScreen(component: BaseActivityComponent, fragment: Fragment): TestHostActivity {
    val controller = Robolectric.buildActivity(TestHostActivity::class.java)
    // The component is set on the activity before it is created, so it is in place when setup runs
    // the lifecycle.
    controller.get().component = component
    val host = controller.setup().get()
    // The ids come from the navigation module's R, and the container sits inside the coordinator,
    // matching the layout the base fragment looks for.
    host.setContentView(FrameLayout(host).apply {
        id = R.id.ypay_coordinator
        addView(FrameLayout(host).apply { id = R.id.ypay_container })
    })
    // commitNow adds the fragment synchronously, and idle then runs whatever the fragment posted
    // to the main looper.
    host.supportFragmentManager.beginTransaction().add(R.id.ypay_container, fragment).commitNow()
    idle()
    return host
}

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * The texts of the view's visible text views, in layout order.
 */
internal fun View.texts(): List<String> = when {
    // A view that is not VISIBLE hides its whole subtree, so its children are never visited.
    visibility != View.VISIBLE -> emptyList()
    // Empty texts are dropped, so a visible TextView showing "" adds nothing.
    this is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
    // Children are walked depth first, so a group holding "A" followed by a group holding "B" and
    // "C" yields [A, B, C].
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
