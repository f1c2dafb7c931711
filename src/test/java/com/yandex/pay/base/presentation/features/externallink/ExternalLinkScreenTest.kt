/*
 * Checks the external link screen, which takes a URL from its fragment arguments, starts a view
 * intent for it and then asks the router to go back. Without a URL no activity is started, but the
 * screen still closes. The router is shared across both shows, so its recorded calls add up.
 */
package com.yandex.pay.base.presentation.features.externallink

import android.content.Intent
import androidx.core.os.bundleOf
import com.yandex.pay.base.presentation.features.TestActivityComponent
import com.yandex.pay.base.presentation.features.TestRouter
import com.yandex.pay.base.presentation.features.TestStoreConfig
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent
import com.yandex.pay.base.presentation.features.showScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExternalLinkScreenTest {

    /**
     * Kept outside the component so that both screens shown in the test record into the same call
     * list.
     */
    private val router = TestRouter()

    private val component = object : TestActivityComponent() {
        override val externalLinkComponentFactory = object : ExternalLinkComponent.Factory {
            override fun create() = object : ExternalLinkComponent {
                override val externalLinkViewModelFactory = ExternalLinkViewModel_Factory_Impl.create(
                    ExternalLinkViewModel_Factory.create({ TestStoreConfig }, { router })
                ).get()
            }
        }
    }

    @Test
    fun linkOpensInTheBrowserAndTheScreenCloses() {
        val url = "https://pay.example/legal/licence"
        // The URL is read from the "url" argument key; a different key would act like the bare
        // case below.
        val host = showScreen(component, ExternalLinkFragment().apply { arguments = bundleOf("url" to url) })

        // Robolectric records started activities instead of launching them, so the intent can be
        // read back here.
        val opened = shadowOf(host).nextStartedActivity
        // The screen starts an ACTION_VIEW intent whose data is exactly the given URL.
        assertEquals(Intent.ACTION_VIEW to url, opened.action to opened.dataString)
        assertEquals(listOf("back"), router.calls)

        val bare = showScreen(component, ExternalLinkFragment())
        // Without arguments, nothing is started.
        assertNull(shadowOf(bare).nextStartedActivity)
        // The router's list keeps the first "back", so the second screen adds one more, even
        // though it opened nothing.
        assertEquals(listOf("back", "back"), router.calls)
    }
}
