/*
 * Keeps the gender chosen on the profile screen and sends profile updates to UserRepository,
 * observing each result with a ProfileUpdateObserver.
 */
package com.elmerio.controller.fragments.sub.profile

import androidx.lifecycle.LifecycleOwner
import com.elmerio.model.User
import com.elmerio.utils.BaseViewModel
import gg.ProfileUpdateObserver
import oi.UserRepository
import ze.ViewModelEvent
import java.io.File

class ProfileViewModel : BaseViewModel() {
    var gender: User.GenderType = User.GenderType.male
    var eventListener: ((ViewModelEvent<*>) -> Unit)? = null

    /**
     * genderType defaults to this.gender as read at call time, so a stored gender choice carries
     * into the next call.
     */
    fun updateProfile(for_type: Int, lifecycleOwner: LifecycleOwner, firstName: String = "", lastName: String = "", mobile: String? = "", photo: File? = null, birthDay: String = "", genderType: User.GenderType = this.gender) {
        UserRepository().updateUser(for_type, firstName, lastName, mobile, photo, birthDay, genderType).observe(lifecycleOwner, ProfileUpdateObserver(2, this))
    }
}
