/*
 * Shows the signed-in user's profile as an editable form and sends the edits back through
 * ProfileViewModel. onDataReady asks the view model for the profile and wires the listeners. The
 * view model's GetUserProfileSuccess action fills the form through setupProfileData, and
 * UpdateSuccessAction makes saveProfile submit the names, birthday, gender and email. The gender
 * and hide-my-name state are kept in fields so that submits and the radio styling use the same
 * values. Some clicks and results are handed to ProfileClickListener and ProfileCallbacks, which
 * receive this fragment.
 */
package com.elmerio.features.store.profile

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEventReporter
import app.analytics.OneSignalUserSync
import app.analytics.WebEngageUserSync
import app.analytics2.AnalyticsTracker
import app.databinding2.ProfileEditBinding
import app.data.SetTitleEvent
import app.data.ShowErrorMessageEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.datastore.AppStateRepository
import app.datastore.TimestampFlagProvider
import android.widget.CompoundButton
import app.loading.OpenEditProfileScreen
import com.elmerio.R
import app.ui.lambda.GetUserProfileSuccess
import app.ui.lambda.PostUpdateProfileSuccess
import app.ui.lambda.ProfileCallbacks
import app.ui.lambda.ProfileClickListener
import app.ui.lambda.UpdateSuccessAction
import app.util.DimensionUnit
import app.util.StoreSettingsReader
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.createImagePickerIntent
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.util.loadImage
import app.util.parseColorOrWhite
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.models.User
import com.elmerio.views.widgets.ElmerioTextView
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProfileFragment : Hilt_ProfileFragment<ProfileEditBinding,ProfileViewModel>(),
    View.OnClickListener {

    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var settingsManager: StoreSettingsReader
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    @Inject
    lateinit var tokenDataStore: AppStateRepository
    @Inject
    lateinit var orderDataStore: TimestampFlagProvider
    @Inject
    lateinit var formValidator: WebEngageUserSync
    @Inject
    lateinit var phoneFormatter: AnalyticsEventReporter
    @Inject
    lateinit var dateFormatter: OneSignalUserSync

    /**
     * Passed unchanged to submitProfile by saveProfile.
     */
    var avatarFile: File? = null
    var avatarUrl: String? = null
    /**
     * Set to true by hiddenNameListener when the user flips the switch, and cleared when
     * UpdateSuccessAction arrives.
     */
    var isSubmitting: Boolean = false
    /**
     * Mirrors the hide-my-name switch. setupProfileData sets it from the loaded profile and
     * hiddenNameListener sets it from user toggles.
     */
    var hiddenNameChecked = false
    /**
     * Starts as Male, is replaced by the loaded profile's gender or the radio group's choice, and
     * is sent with every submit.
     */
    private var gender: User.GenderType = User.GenderType.Male
    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created. The result goes to ProfileCallbacks for this fragment.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileCallbacks(this))
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Kept in a field so setupProfileData can detach it and attach it again around programmatic
     * changes to the switch.
     */
    private val hiddenNameListener = CompoundButton.OnCheckedChangeListener { _, isChecked -> hiddenNameChecked = isChecked; isSubmitting = true }

    /**
     * Returns the fragment-scoped view model, created lazily by viewModels() on first use.
     */
    override fun createViewModel(): ProfileViewModel = profileViewModel

    /**
     * Marks male as the selected option: primary-coloured text and tint on a highlighted
     * background. Female gets the description colour and the plain card background.
     */
    private fun selectMaleOption() {
        binding?.apply {
            rbMale.setTextColor(getPrimaryColor())
            rbFemale.setTextColor(ContextCompat.getColor(requireContext(), R.color.fontDescriptionColor))
            rbMale.background = createSelectedBackground()
            rbFemale.background = createUnselectedBackground()
            CompoundButtonCompat.setButtonTintList(rbMale, ColorStateList.valueOf(getPrimaryColor()))
            CompoundButtonCompat.setButtonTintList(
                rbFemale,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.fontDescriptionColor))
            )
        }
    }

    /**
     * Mirror of selectMaleOption, with the roles of the two buttons swapped.
     */
    private fun selectFemaleOption() {
        binding?.apply {
            rbFemale.setTextColor(getPrimaryColor())
            rbMale.setTextColor(ContextCompat.getColor(requireContext(), R.color.fontDescriptionColor))
            rbFemale.background = createSelectedBackground()
            rbMale.background = createUnselectedBackground()
            CompoundButtonCompat.setButtonTintList(rbFemale, ColorStateList.valueOf(getPrimaryColor()))
            CompoundButtonCompat.setButtonTintList(
                rbMale,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.fontDescriptionColor))
            )
        }
    }

    /**
     * Builds a new drawable on each call: a fixed light fill, a 1.5dp primary-coloured stroke and
     * 8dp corners.
     */
    private fun createSelectedBackground(): GradientDrawable {
        val background = "#FCF9FF".parseColorOrWhite()
        val stroke: Int = getPrimaryColor()

        return UiFactory.createRoundedDrawable(
            radius = applyDimensionUnit(8f, DimensionUnit.DP),
            fillColor = background,
            strokeColor = stroke,
            strokeWidth =  dpToPx(1.5f)
        )
    }

    /**
     * Uses the same shape as the selected background but takes its fill and stroke from the card
     * colours.
     */
    private fun createUnselectedBackground(): GradientDrawable {
        val background = ContextCompat.getColor(requireContext(), R.color.cardBackground)
        val stroke: Int = ContextCompat.getColor(requireContext(), R.color.cardBorder)

        return UiFactory.createRoundedDrawable(
            radius = applyDimensionUnit(8f, DimensionUnit.DP),
            fillColor = background,
            strokeColor = stroke,
            strokeWidth =  dpToPx(1.5f)
        )
    }

    /**
     * Validates the names, then submits the whole form. The birthday falls back to an empty string
     * and the email is trimmed.
     */
    fun saveProfile() {
        val firstName = binding?.firstNameInput?.text.toString().trim()
        val lastName = binding?.lastNameInput?.text.toString().trim()

        when {
            // Either name being blank after trimming (for example "  " becomes "") shows the
            // required_fields message and returns without submitting.
            firstName.length == 0 || lastName.length == 0 -> {
                dispatchActionToActivity(ShowErrorMessageEvent(ApplicationError(languageWords.common.messages["required_fields"])))
                return
            }
        }
        createViewModel().submitProfile(firstName, lastName,avatarFile,avatarUrl,binding?.birthDateView?.text.orEmpty(),gender, binding?.emailInput?.text?.toString()?.trim())
    }

    override fun onActionReceived(action: UiAction) {
        // Runs the base handling first; the cases below only add to it.
        super.onActionReceived(action)
        when (action) {
            is GetUserProfileSuccess -> setupProfileData(action.user)
            is UpdateSuccessAction -> {
                // Clears the flag set by the switch listener, then submits the rest of the form.
                isSubmitting = false
                saveProfile()
            }
            is ShowLoaderEvent -> binding?.refreshLayout?.isRefreshing = action.showLoader
            is PostUpdateProfileSuccess -> {
                // Runs in lifecycleScope, so the analytics call is dropped if the fragment's
                // lifecycle ends first.
                lifecycleScope.launch {
                    analyticsTracker.logSavedProfileSuccessfully()
                }
            }
        }
    }

    private fun setupProfileData(myProfileUser: User?) {
        binding?.apply {
            myProfileUser?.avatar?.let { ivUserImage.loadImage(it) }
            myProfileUser?.firstName?.let { firstNameInput.setText(it) }
            myProfileUser?.lastName?.let { lastNameInput.setText(it) }
            myProfileUser?.email?.let { emailInput.setText(it) }
            // Going through toLong drops any leading zeros in a digit string, so 0501234567 is
            // shown as 501234567.
            myProfileUser?.phone?.number?.let { phoneInput.setText(it.toLong().toString()) }
            myProfileUser?.birthday?.let {
                birthDateView.setData(ProductOption(birthday = true))
                birthDateView.setText(it)
            }
            // A profile with no gender is treated as Male. Both the radio check and the styling
            // follow the resolved value.
            gender = myProfileUser?.gender ?: User.GenderType.Male
            if(gender == User.GenderType.Male) {
                genderGroup.check(R.id.maleRadio)
                selectMaleOption()
            } else {
                genderGroup.check(R.id.femaleRadio)
                selectFemaleOption()
            }

            // Detaching the listener first keeps this programmatic change from firing
            // hiddenNameListener, which would set isSubmitting as if the user had toggled it.
            notificationSwitch.setOnCheckedChangeListener(null)
            if(myProfileUser?.isHiddenName == true) {
                hiddenNameChecked = true
                notificationSwitch.isChecked = true
            } else {
                hiddenNameChecked = false
                notificationSwitch.isChecked = false
            }

            notificationSwitch.setOnCheckedChangeListener(hiddenNameListener)
        }
    }

    override fun onClick(v: View?) {
        binding?.let {
            when (v) {
                // hintView opens the edit screen with false and errorView with true. The icon and
                // the avatar both open the image picker.
                it.hintView -> dispatchActionToActivity(OpenEditProfileScreen(false))
                it.errorView -> dispatchActionToActivity(OpenEditProfileScreen(
                    true))
                it.iconView,
                it.ivUserImage -> activityLauncher.launch(createImagePickerIntent())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens on the activity's fragment manager for "user_info_updated" results. The listener
        // is tied to this fragment's lifecycle and handled by ProfileCallbacks.
        requireActivity().supportFragmentManager.setFragmentResultListener("user_info_updated", this, ProfileCallbacks(this))
    }

    override fun onStart() {
        super.onStart()
        // Set on every start, so the profile title comes back when the user returns to this
        // screen.
        dispatchActionToParent(SetTitleEvent(languageWords.common.titles["profile"]), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses right-to-left only when the device language is Arabic, whatever the system layout
        // direction is.
        binding?.root?.layoutDirection = if(Locale.getDefault().language == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
    = ProfileEditBinding.inflate(inflater, container, false).apply {
        // Hands the word tables to the layout for its bound texts.
        this.languageWords = this@ProfileFragment.languageWords
    }

    override fun onDataReady() {

        // Passes false, so the loader is shown during this first load.
        createViewModel().loadProfile(false)
        binding?.let {
            it.saveButton.setOnClickListener(ProfileClickListener(this, 0))
            it.refreshLayout.setOnRefreshListener(ProfileCallbacks(this,))
            it.ivUserImage.setOnClickListener(this)
            // These calls take absolute left and right positions, so the icon is put on the right
            // for Arabic and on the left otherwise. The padding is 20 raw pixels.
            if(Locale.getDefault().language == "ar")
                it.rbFemale.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_group_right, 0)
            else
                it.rbFemale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_group_right, 0, 0, 0) // Drawable on START
            it.rbFemale.compoundDrawablePadding=20
            if(Locale.getDefault().language == "ar")
                it.rbMale.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_group_left, 0)
            else
                it.rbMale.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_group_left, 0, 0, 0)
            it.rbMale.compoundDrawablePadding=20

            // Keeps gender and the highlight in step with each user selection.
            it.genderGroup.setOnCheckedChangeListener { _, checkedId -> if (checkedId == R.id.maleRadio) { gender = User.GenderType.Male; selectMaleOption() } else { gender = User.GenderType.Female; selectFemaleOption() } }

            it.iconView.setOnClickListener(this)

            it.deleteAccountView.apply {
                // The delete-account text is shown in the error colour; its clicks go to
                // ProfileClickListener with code 1.
                findViewById<ElmerioTextView>(R.id.text_view)?.setTextColor(getThemeColor(R.color.textError))
                setOnClickListener(ProfileClickListener(this@ProfileFragment,1))
            }
            it.hintView.setOnClickListener(this)
            it.errorView.setOnClickListener(this)

            // The hide-name row is visible only when the store's rating settings allow customers
            // to hide their name. Any missing settings level hides it.
            it.layoutThree!!.visibility = if (settingsManager.settings?.store?.storeSettings?.ratingSettings?.canCustomerHideName == true) View.VISIBLE else View.GONE
            it.captionView.text = languageWords.pages.profile["hide_my_name_desc"]
            it.footerView.text = languageWords.pages.profile["hide_my_name"]
            // The first matching state wins: checked uses the primary colour, and everything else
            // matches the negated state and gets the card border colour.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                getPrimaryColor(), // Checked color
                it.notificationSwitch!!.getThemeColor(R.color.cardBorder), // Unchecked color
            )

            it.notificationSwitch.trackTintList = ColorStateList(states, colors)
        }
    }
}
