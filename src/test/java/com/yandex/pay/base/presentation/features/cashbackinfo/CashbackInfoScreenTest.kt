/*
 * Checks the cashback info screen, which reads the current cashback from a repository through
 * `GetCashbackLimitsUseCase`. With limits present, the screen shows how many points were received
 * out of the limit in the period's month and fills a progress bar. Without limits, it shows a
 * placeholder and the progress bar is not visible. Each read shows a fresh fragment, so every
 * screen picks up whatever the repository holds at that moment.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo

import android.view.View
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackLimits
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase
import com.yandex.pay.base.presentation.features.TestActivityComponent
import com.yandex.pay.base.presentation.features.TestRouter
import com.yandex.pay.base.presentation.features.TestStoreConfig
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackInfoComponent
import com.yandex.pay.base.presentation.features.showScreen
import com.yandex.pay.base.presentation.features.texts
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CashbackInfoScreenTest {

    /**
     * The same instance feeds the use case and is written by the test through `reduce`.
     */
    private val repository = CashbackRepository()

    private val component = object : TestActivityComponent() {
        override val cashbackInfoComponentFactory = object : CashbackInfoComponent.Factory {
            override fun create() = object : CashbackInfoComponent {
                override val cashbackInfoViewModelFactory = CashbackInfoViewModel_Factory_Impl.create(
                    CashbackInfoViewModel_Factory.create({ TestStoreConfig }, { TestRouter() }, { GetCashbackLimitsUseCase(repository) })
                ).get()
            }
        }
    }

    /**
     * Returns the texts on screen together with the progress as a whole percent, worked out as
     * progress * 100 / max with integer division, or -1 when the bar is not visible.
     */
    private fun shownTexts(): Pair<List<String>, Int> {
        val screen = showScreen(component, CashbackInfoFragment()).findViewById<View>(android.R.id.content)
        val progress = screen.findViewById<android.widget.ProgressBar>(games.extras.racoonsmarket.R.id.ypay_plus_points_progress)
        return screen.texts() to (if (progress.visibility == View.VISIBLE) progress.progress * 100 / progress.max else -1)
    }

    @Test
    fun showsThePointsReceivedOfTheLimitInThePeriodsMonthOrThePlaceholderWithoutLimits() {
        // Pins the locale so that the month name in the period text is the English "March".
        Locale.setDefault(Locale.US)
        repository.reduce {
            // The received amount 1250.7 is shown as "1250", so the fraction is cut, not rounded.
            // Its share of 3000 is 41.69%, which reads as 41.
            Cashback("15", null, CashbackLimits("2024-03-01T00:00:00", "2024-03-31T23:59:59", 3000.0, 1250.7, CurrencyCode.RUB))
        }
        val (texts, percent) = shownTexts()
        assertEquals(listOf("Points back", "1250 of 3000 points received in March"), texts)
        assertEquals(41, percent)

        // Limits are removed; shownTexts() shows a new fragment, which reads this updated value.
        repository.reduce { Cashback("15", null, null) }
        assertEquals(listOf("Points back", "Points are credited after the payment") to -1, shownTexts())
    }
}
