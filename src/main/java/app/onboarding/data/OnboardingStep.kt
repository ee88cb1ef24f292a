package app.onboarding.data

import androidx.fragment.app.Fragment
import app.download.model.Callback
import app.onboarding.step.OnboardingFragment

/** The runner's third step page: the ad card with its countdown; the step ends on the tap or when the time is up. */
object OnboardingStep {

    @JvmStatic
    fun create(callback: Callback<Boolean>): Fragment =
        OnboardingFragment().apply { setOnPageSelectedListener { callback.accept(true) } }
}
