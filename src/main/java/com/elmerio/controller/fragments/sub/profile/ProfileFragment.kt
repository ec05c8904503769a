/*
 * Profile screen that shows the user's fields and sends profile updates through ProfileViewModel.
 * onFirstViewCreated points the view model's eventListener at a ProfileFragmentCallback, requests
 * an update, styles the fields and routes their clicks to onClick. onClick dispatches on the
 * clicked view. Email and mobile open the update-info screen, the photo and edit icon launch
 * imagePickerLauncher, birthday opens a DatePickerDialog answered through onDateSet, and gender
 * opens SelectGenderDialog.
 */
package com.elmerio.controller.fragments.sub.profile

import app.util.UiFactory
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.DatePicker
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.activity.result.contract.ActivityResultContracts
import com.elmerio.bases.NewBaseFragment
import com.elmerio.batonia.R
import com.elmerio.model.User
import com.elmerio.model.singleton.AppSettingsHolder
import com.elmerio.widgets.ElmerioTextView
import ef.SaveMenuClickListener
import ff.ClickListenerAdapter
import gi.ProfileFragmentCallback
import ji.FragmentProfileBinding
import a7.ViewUtils
import cd.StringUtils
import d.AppUtils
import af.ActivityResultHandler
import java.io.File
import java.util.Calendar
import java.util.Locale

class ProfileFragment : NewBaseFragment<ProfileViewModel, FragmentProfileBinding>(), View.OnClickListener, DatePickerDialog.OnDateSetListener {

    var imageFile: File? = null
    var imagePath: String? = null
    /**
     * Registered as a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. Results go to an ActivityResultHandler given this
     * fragment.
     */
    val imagePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(5, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun createBinding(): ViewBinding = FragmentProfileBinding.inflate(layoutInflater).apply {
        setFragment(this@ProfileFragment)
        setLanguageWords(this@ProfileFragment.languageWords)
    }

    override fun getViewModelClass(): Class<ProfileViewModel> = ProfileViewModel::class.java

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val menuItem = menu.findItem(R.id.menu_save)
        // The menu item shows this inflated view as its actionView, so taps land on the view
        // rather than in onOptionsItemSelected. That is why menuTitle is made clickable and given
        // SaveMenuClickListener.
        val menuItemView = requireActivity().layoutInflater.inflate(R.layout.text_menu_view, null)
        val menuTitle = menuItemView.findViewById<ElmerioTextView>(R.id.menu_title)
        menuTitle.text = StringUtils.getWord("save", languageWords.common.elements)
        menuTitle.isClickable = true
        menuTitle.setTextColor(AppSettingsHolder.instance.iconColor)
        menuTitle.includeFontPadding = false
        menuTitle.setOnClickListener(SaveMenuClickListener(5, this))
        menuItem.actionView = menuItemView
    }

    override fun onFirstViewCreated() {
        viewModel.eventListener = ProfileFragmentCallback(this)
        // eventListener is set before this call. The request uses type 1 with every other argument
        // at its default, and it is observed with viewLifecycleOwner, tying it to the view's
        // lifecycle rather than the fragment's.
        viewModel.updateProfile(1, viewLifecycleOwner)
        binding.ivUserImage.setOnClickListener(this)
        val radius = ViewUtils.dpToPxFloat(binding.ivUserImage, 6f)
        val context = requireContext()
        val photoBackground = UiFactory.createRoundedDrawable(fillColor = ContextCompat.getColor(context, R.color.lighter_border))
        // All four corners get the same 6dp radius. This one drawable then becomes the background
        // of the name, email, birthday, gender and mobile fields.
        photoBackground.cornerRadii = ViewUtils.createCornerRadii(radius, radius, radius, radius)
        binding.emailEditButton.setOnClickListener(this)
        binding.firstNameField.background = photoBackground
        binding.lastNameField.background = photoBackground


        binding.emailField.background = photoBackground
        binding.emailField.setOnClickListener(this)
        binding.birthdayField.background = photoBackground
        binding.birthdayField.setOnClickListener(this)
        binding.genderField.background = photoBackground
        binding.genderField.setOnClickListener(this)

        binding.mobileField.background = photoBackground
        binding.mobileField.setOnClickListener(this)

        // The text comes from string id 60005 when the default locale's language is Arabic and
        // from 60008 otherwise. The mobile indicator below follows the same rule.
        binding.emailIndicator.text = if (Locale.getDefault().language == "ar") {
            StringUtils.getString(60005)
        } else {
            StringUtils.getString(60008)
        }
        binding.mobileEditButton.setOnClickListener(this)
        binding.mobileIndicator.text = if (Locale.getDefault().language == "ar") {
            StringUtils.getString(60005)
        } else {
            StringUtils.getString(60008)
        }
        binding.editIcon.run {
            background = UiFactory.createRoundedDrawable(
                strokeWidth = ViewUtils.dpToPxInt(this, 1f),
                strokeColor = ContextCompat.getColor(context, R.color.lighter_border),
                radius = ViewUtils.dpToPxFloat(binding.editIcon, 12.5f),
                fillColor = ViewUtils.primaryColor()
            )
            text = StringUtils.getString(60304)
        }
        binding.editIcon.setOnClickListener(this)
        // btnAction has no branch in onClick. Its taps go to a ClickListenerAdapter given this
        // fragment.
        binding.btnAction.setOnClickListener(ClickListenerAdapter(this, 3))
    }

    override fun onClick(v: View?) {
        // Views are matched by equality against the binding's views, and any other view does
        // nothing.
        when (v) {
            binding.emailField, binding.emailEditButton -> {
                // The title joins two words from languageWords, "edit" then "email", with a space.
                // is_update_phone is false here and true in the mobile branch, which is the only
                // other difference in what reaches the shared destination.
                val theTitle = "${StringUtils.getWord("edit", languageWords.common.elements)} ${StringUtils.getWord("email", languageWords.common.elements)}"
                val bundle = Bundle().apply {
                    putString("the_title", theTitle)
                    putBoolean("is_update_phone", false)
                }
                AppUtils.findNavController(this).navigate(R.id.action_profileFragment_to_updateUserInfoFragment, bundle, null)
            }
            binding.mobileField, binding.mobileEditButton -> {
                val theTitle = "${StringUtils.getWord("edit", languageWords.common.elements)} ${StringUtils.getWord("mobile", languageWords.common.elements)}"
                val bundle = Bundle().apply {
                    putString("the_title", theTitle)
                    putBoolean("is_update_phone", true)
                }
                AppUtils.findNavController(this).navigate(R.id.action_profileFragment_to_updateUserInfoFragment, bundle, null)
            }
            binding.ivUserImage, binding.editIcon -> {
                val intent = StringUtils.createImageIntent()
                imagePickerLauncher.launch(intent)
            }
            binding.birthdayField -> {
                val calendar = Calendar.getInstance()
                // The picker opens on today's date. maxDate is set to now, so no future date can
                // be chosen.
                val datePickerDialog = DatePickerDialog(binding.birthdayField.context, R.style.DialogTheme, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                datePickerDialog.datePicker.maxDate = calendar.timeInMillis
                datePickerDialog.show()
            }
            binding.genderField -> {
                // The dialog starts from viewModel.gender, and its callback writes the choice back
                // there, which later updateProfile calls use as their default genderType. The
                // field then shows the male word for male and the female word for any other value.
                val fragment = SelectGenderDialog(viewModel.gender) { genderType ->
                    viewModel.gender = genderType
                    binding.genderField.text = if (genderType == User.GenderType.male) {
                        StringUtils.getWord("male", languageWords.pages.profile)
                    } else {
                        StringUtils.getWord("female", languageWords.pages.profile)
                    }
                }
                fragment.show(childFragmentManager, "SelectGenderBottomSheetFragment")
            }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // month is zero-based as DatePicker delivers it (January is 0) and is passed to formatDate
        // unchanged.
        binding.birthdayField.text = StringUtils.formatDate(year, month, dayOfMonth)
    }
}
