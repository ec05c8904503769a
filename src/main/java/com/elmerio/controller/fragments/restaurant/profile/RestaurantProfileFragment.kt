/*
 * Shows the restaurant user's profile, filling it first from the user stored in UserPreferences
 * and asking the server for fresh data with a type 1 update. Each successful response goes to
 * bindUser, which fills every non-null field and saves the user back to preferences. Tapping the
 * image or the edit button opens an image picker, and the chosen file is uploaded as a type 2
 * update. Tapping the phone or email opens EditUserInformationSheetBottomFragment, whose onSuccess
 * calls refreshProfile again. The options menu puts an icon view on the save item.
 */
package com.elmerio.controller.fragments.restaurant.profile

import app.util.UiFactory
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import bindings.FragmentRestaurantProfileBinding
import com.elmerio.batonia.R
import com.elmerio.bases.NewBaseFragment
import com.elmerio.model.User
import com.elmerio.model.singleton.AppSettingsHolder
import com.elmerio.utils.BaseViewModel
import com.elmerio.widgets.ElmerioIcons
import common.AppUtils
import extensions.backgroundColor
import app.util.dpToPx
import app.util.dpToPxFloat
import app.util.loadImage
import extensions.resolveColor
import app.util.setCornerRadii
import helpers.StringUtils
import java.io.File
import repositories.UserRepository
import storage.UserPreferences

class RestaurantProfileFragment : NewBaseFragment(), View.OnClickListener {

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Sends type 1 with empty names and email and no file; the reply reaches the views through
         * updateProfile and bindUser.
         */
        fun refreshProfile(fragment: RestaurantProfileFragment) {
            fragment.updateProfile(
                type = 1,
                firstName = "",
                lastName = "",
                email = "",
                avatarFile = null
            )
        }
    }

    override fun getViewModelClass() = BaseViewModel::class.java

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires.
     */
    val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.data != null) {
                photoPath = StringUtils.getRealPath(requireContext(), result.data)
                // When the real path cannot be resolved, photoFile becomes null and no type 2
                // request is sent.
                photoFile = photoPath?.let { File(it) }

                if (photoFile != null) {
                    updateProfile(
                        type = 2,
                        firstName = "",
                        lastName = "",
                        email = "",
                        avatarFile = photoFile
                    )
                }
            }
        }
    /**
     * Holds the most recently picked image; it is overwritten on each pick, including with null.
     */
    var photoFile: File? = null

    var photoPath: String? = null


    override fun createBinding(): ViewBinding {
        return FragmentRestaurantProfileBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@RestaurantProfileFragment

            viewModel = useActivityViewModel
        }
    }

    override fun onFirstViewCreated() {

        // The stored user bound at the end of this method fills the views without waiting for this
        // request; the views are rebound when its Success arrives.
        refreshProfile(this)

        val binding = this.binding as FragmentRestaurantProfileBinding

        binding.ivUserImage.apply {
            setOnClickListener(this@RestaurantProfileFragment)
            val radius = dpToPxFloat(8f)
            // An 8dp radius on each of the four corners.
            setCornerRadii(radius, radius, radius, radius)
        }

        binding.btnEditImage.apply {
            setOnClickListener(this@RestaurantProfileFragment)
            val strokeWidth = dpToPx(1f)
            val strokeColor = resolveColor(R.color.lighter_border, this)
            val color = backgroundColor()
            background = UiFactory.createRoundedDrawable(strokeWidth, strokeColor, dpToPxFloat(180f), color)
        }

        binding.tvEmail.setOnClickListener(this)
        binding.tvPhone.setOnClickListener(this)
        val user = UserPreferences().getUser(requireContext())
        bindUser(user)
    }

    fun updateProfile(
        type: Int,
        firstName: String,
        lastName: String,
        email: String,
        avatarFile: File?
    ) {
        // Loading and Failed change nothing, so the views keep whatever they last showed.
        UserRepository().updateUser(type, firstName, lastName, email, avatarFile)
            .observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // A null payload reaches bindUser as null, which returns early.
                        bindUser(it.data?.data)
                    }

                    is Resource.Failed -> {
                    }
                }
            }
    }

    fun bindUser(user: User?) {
        // A null user leaves the views and the saved preferences untouched.
        if (user == null) return

        val binding = this.binding as FragmentRestaurantProfileBinding

        // Each field is set only when non-null, so a missing value keeps the previous text or
        // image.
        user.avatar?.let {
            binding.ivUserImage.loadImage(it)
        }

        user.firstName?.let {
            binding.tvFirstName.setText(it)
        }

        user.lastName?.let {
            binding.tvLastName.setText(it)
        }

        user.email?.let {
            binding.tvEmail.setText(it)
        }

        // Phone
        user.phone?.number?.let {
            // The round-trip through Long removes leading zeros, so "0501234567" shows as
            // "501234567". A value that is not numeric throws NumberFormatException.
            binding.tvPhone.setText(it.toLong().toString())
        }

        user.phone?.code?.let {
            binding.tvCode.setText(it)
        }

        // Every bound user is saved, so the next onFirstViewCreated starts from the latest data.
        UserPreferences().saveUser(requireContext(), user)
    }

    override fun onClick(v: View?) {
        val binding = this.binding as FragmentRestaurantProfileBinding
        // A null view matches no branch and is ignored.
        when (v?.id) {
            binding.tvPhone.id -> {
                showEditSheet(isPhone = true)
            }

            binding.tvEmail.id -> {
                showEditSheet(isPhone = false)
            }

            // The edit button and the image both open the same picker, and both lead to the type 2
            // upload.
            binding.btnEditImage.id -> {
                imagePickerLauncher.launch(StringUtils.getImagePickerIntent())

            }

            binding.ivUserImage.id -> {
                imagePickerLauncher.launch(StringUtils.getImagePickerIntent())
            }
        }
    }

    fun showEditSheet(isPhone: Boolean) {
        val sheet = EditUserInformationSheetBottomFragment()

        // After a successful edit in the sheet, the profile is fetched again so the new phone or
        // email appears.
        sheet.onSuccess = { refreshProfile(this) }

        val bundle = Bundle()
        bundle.putBoolean("is_phone", isPhone)
        sheet.arguments = bundle
        // If the fragment has no fragment manager, the sheet is not shown.
        fragmentManager?.let {
            sheet.show(
                it,
                "EditUserInformationSheetBottomFragment"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // With no context, the menu is inflated but the save item keeps its default look.
        context?.let { ctx ->
            val menuItem = menu.findItem(R.id.menu_save)

            val iconView = ElmerioIcons(ctx, null).apply {
                text = "\uea9d"
                gravity = Gravity.CENTER
                val padding = dpToPx(16f)
                textSize = 20f
                setTextColor(AppSettingsHolder.getInstance().iconColor)
                setPadding(padding, 0, padding, 0)
                layoutParams = AppUtils.createLayoutParams()
                setOnClickListener {
                }
            }
            // With an action view set, taps reach the view's own click listener rather than
            // onOptionsItemSelected.
            menuItem.actionView = iconView
        }

    }

}
