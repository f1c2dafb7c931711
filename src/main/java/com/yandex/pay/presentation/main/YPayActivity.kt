/*
 * Hosts the payment flow: on creation it inflates the layout, attaches lifecycle-aware controllers
 * for insets, the network snackbar, the bottom sheet and NFC, then builds the navigation graph
 * from a base graph plus feature graphs supplied by the DI component. The component is built from
 * the session key, config and payment data parsed out of the launching intent, and both view
 * models are created through factories taken from it. Several lazy members read `binding`, so they
 * must not be touched before onCreate assigns it. Pause and resume are forwarded to the view
 * model, which receives the navigator on each resume.
 */
package com.yandex.pay.presentation.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.yandex.pay.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.converters.toBasePaymentData
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.base.presentation.activity.bottomsheet.BottomSheetActivityController
import com.yandex.pay.base.presentation.activity.insets.ActivityInsetsController
import com.yandex.pay.base.presentation.activity.insets.InsetsOwner
import com.yandex.pay.base.presentation.activity.localization.LocalizedActivity
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarController
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel
import com.yandex.pay.base.presentation.features.nfc.NfcOwner
import com.yandex.pay.base.presentation.features.nfc.tools.NfcController
import com.yandex.pay.core.navigation.impl.NavigatorSettings
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.di.sdk.SdkComponentHolder
import com.yandex.pay.presentation.activity.intentparser.BoltSessionKeyParser
import com.yandex.pay.presentation.activity.intentparser.ConfigDataIntentParser
import com.yandex.pay.presentation.activity.intentparser.PaymentDataIntentParser
import com.yandex.pay.presentation.navigation.BoltNavigator

/**
 * Activity which is the root for Yandex Pay business logic
 */
internal class YPayActivity : LocalizedActivity(), InsetsOwner, NfcOwner, IActivityComponentHost<YPayActivityComponent> {

    /**
     * Assigned in onCreate; the lazy controllers below read it, so accessing any of them earlier
     * throws an uninitialized-property error.
     */
    private lateinit var binding: YpayActivityBinding

    /**
     * Each parser is handed this activity, and the component builder below reads its sessionKey,
     * payConfig and paymentData.
     */
    private val sessionKeyParser = BoltSessionKeyParser(this)
    private val configDataIntentParser = ConfigDataIntentParser(this)
    private val paymentDataIntentParser = PaymentDataIntentParser(this)

    /**
     * Built by scopedComponent from the SDK holder: a session component keyed by the parsed
     * session key and config, then an activity component created with the parsed payment data
     * converted to the base form.
     */
    override val component: YPayActivityComponent by scopedComponent(this) {
        SdkComponentHolder.getInstance(this)
            .paymentSessionFacade
            .sessionComponent(
                sessionKey = sessionKeyParser.sessionKey,
                config = configDataIntentParser.payConfig,
            ).activityComponentFactory()
            .create(
                paymentData = paymentDataIntentParser.paymentData.toBasePaymentData()
            )
    }

    /**
     * Created through ViewModelSavedStateFactory with the intent extras, so the factory from the
     * component builds it and it has access to saved state.
     */
    val viewModel: YPayActivityViewModel
        by viewModels {
            ViewModelSavedStateFactory(this, intent.extras) {
                component.getActivityViewModelFactory().create(it)
            }
        }

    /**
     * Built the same way as viewModel, but its component factory takes no arguments.
     */
    private val networkSnackBarViewModel: NetworkSnackBarViewModel
        by viewModels {
            ViewModelSavedStateFactory(this, intent.extras) {
                component.getNetworkSnackBarViewModelFactory().create()
            }
        }

    /**
     * The navigator is created on first use, which is in onResumeFragments, so the NavHostFragment
     * already exists when its navController is read.
     */
    private val navigator: BoltNavigator by lazy {
        BoltNavigator(
            NavigatorSettings(
                activityProvider = { this },
                fragmentContainer = com.yandex.pay.core.navigation.R.id.ypay_container,
                snackBarCoordinator = com.yandex.pay.core.navigation.R.id.ypay_coordinator,
                navController = navController,
            ),
        )
    }

    override val nfcController: NfcController = NfcController()

    /**
     * Lazy because it needs binding; it is first touched when onCreate registers it as a lifecycle
     * observer.
     */
    private val networkSnackBarController: NetworkSnackBarController
        by lazy {
            NetworkSnackBarController(
                activity = this,
                binding = binding,
                networkSnackBarViewModel = networkSnackBarViewModel
            )
        }

    /**
     * Dismissing the sheet is reported to the view model through onCloseBottomSheet.
     */
    private val bottomSheetActivityController: BottomSheetActivityController by lazy {
        BottomSheetActivityController(
            fragmentManager = supportFragmentManager,
            binding = binding,
            onSheetDismiss = { viewModel.onCloseBottomSheet() },
        )
    }

    /**
     * Takes lifecycleScope in addition to this activity and binding.
     */
    override val insetsController: ActivityInsetsController
        by lazy { ActivityInsetsController(this, binding, lifecycleScope) }

    /**
     * Returns the NavController after its graph has been set; the only caller ignores the result.
     */
    private fun createGraph(): NavController {
        return navController.apply {
            val graph = navInflater.inflate(R.navigation.ypay_pay_graph)
            // Feature graphs are added before the start destination is chosen and the graph set,
            // so a start destination inside a feature graph resolves.
            component.navigation().forEach { (_, feature) ->
                graph.addDestination(feature.provideFeaturesGraph(this))
            }

            // Users without a token start on the sign-in graph (pay_authorized_grpah); signed-in
            // users on the id that viewModel.getFlow() gives.
            if (viewModel.needsAuthorization) {
                graph.setStartDestination(R.id.pay_authorized_grpah)
            } else {
                graph.setStartDestination(viewModel.getFlow())
            }
            setGraph(graph, null)
        }
    }

    /**
     * Looked up again on every read by the container id, so it can only be read after
     * setContentView; the cast fails if that fragment is missing or is not a NavHostFragment.
     */
    private val navController: NavController
        get() {
            return (
                supportFragmentManager.findFragmentById(binding.ypayContainer.id) as NavHostFragment
                ).navController
        }

    /**
     * Applies the same enter/exit animation pair on closing as onCreate does on opening.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            com.yandex.pay.core.design.R.anim.ypay_activity_enter,
            com.yandex.pay.core.design.R.anim.ypay_activity_exit
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = YpayActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each observer is registered during onCreate, so it still receives the lifecycle events
        // it has missed up to the current state.
        lifecycle.addObserver(insetsController)
        lifecycle.addObserver(networkSnackBarController)
        lifecycle.addObserver(bottomSheetActivityController)
        lifecycle.addObserver(nfcController)

        // The view model receives the current resources configuration before the graph is built.
        viewModel.updateConfiguration(resources.configuration)

        overridePendingTransition(
            com.yandex.pay.core.design.R.anim.ypay_activity_enter,
            com.yandex.pay.core.design.R.anim.ypay_activity_exit
        )

        // Runs on every onCreate, including recreation, and sets a fresh graph each time.
        createGraph()
    }

    override fun onPause() {
        super.onPause()
        // Called after the superclass pause so the view model sees the activity as paused.
        viewModel.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Fragments have resumed at this point, so the view model gets a navigator backed by a
        // ready NavController.
        viewModel.onResume(navigator)
    }
}
