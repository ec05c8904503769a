package activities

import com.elmerio.features.mainActivity.MainActivity

/** The activity component's injector for the launcher activity's fields. */
interface ActivityInjector {
    fun injectMainActivity(activity: MainActivity)
}
