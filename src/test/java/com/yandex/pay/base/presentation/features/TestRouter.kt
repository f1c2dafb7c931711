/*
 * Test doubles shared by the screen tests. The router writes each navigation call into calls as a
 * short string, such as "flow X arg" or "back", so tests compare the whole sequence as one list.
 * The store config's Unconfined dispatcher runs intents in the calling thread until they first
 * suspend, so state is usually updated by the time a call returns.
 */
package com.yandex.pay.base.presentation.features

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavOptions
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.Router
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Records the router calls of the screens under test as short strings.
 */
internal class TestRouter : Router {
    /**
     * Grows in call order and is never cleared, so one instance's list covers a whole test.
     */
    val calls = mutableListOf<String>()

    override fun navToFlow(key: Class<out FeaturesGraph>, arg: String?, navOptions: NavOptions?) {
        calls += "flow ${key.simpleName} $arg"
    }

    override fun newRootChainFlow(key: Class<out FeaturesGraph>, arg: String?, navOptions: NavOptions?) {
        calls += "root ${key.simpleName} $arg"
    }

    override fun restartFlow(key: Class<out FeaturesGraph>, navOptions: NavOptions?) {
        calls += "restart ${key.simpleName}"
    }

    override fun navToLocal(id: Int, bundle: Bundle?, navOptions: NavOptions?) {
        calls += "local $id"
    }

    override fun finish(result: Parcelable) {
        calls += "finish"
    }

    override fun goBack() {
        calls += "back"
    }

    override fun backToScreen(id: Int) {
        calls += "backTo $id"
    }
}

internal object TestStoreConfig : StoreConfig {
    override val intentDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
}
