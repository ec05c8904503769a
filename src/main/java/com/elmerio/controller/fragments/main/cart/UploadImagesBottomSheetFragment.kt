/*
 * A bottom sheet for picking an image through the system picker and then confirming it.
 * onDataReady fills the adapter from the images list. The adapter's add action launches the
 * picker, whose result writes the chosen URI into the first slot, and its remove action clears
 * that slot along with the stored file and path. Tapping upload fires imageSelected, which
 * observeViewModel forwards to onImagesSelected.
 */
package com.elmerio.controller.fragments.main.cart

import androidx.activity.result.contract.ActivityResultContracts

import com.elmerio.bases.NewBaseBottomSheetFragment
import com.elmerio.model.ImageModel

import java.io.File

import ji.UploadImageBinding

import vi.SpacingItemDecoration

import cd.createPickImageIntent

import a7.dp

class UploadImagesBottomSheetFragment : NewBaseBottomSheetFragment<UploadImageBinding, UploadImageViewModel>() {
	
	override val viewModelClass: Class<UploadImageViewModel>
		get() = UploadImageViewModel::class.java
	var onImagesSelected: (() -> Unit)? = null
	var selectedId: Long = 0
	var imageFile: File? = null
	var imagePath: String? = null
	
	var images = arrayListOf<ImageModel>()
	
	
	/**
	 * Registered as a property initializer, so registration happens while the fragment is
	 * constructed, before it starts, as the activity result API requires.
	 */
	private val pickImageLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			// The picked image becomes the first image slot
			result.data?.data?.let { uri ->
				imagePath = uri.toString()
				viewModel.imageAdapter.run {
					// Needs at least one item in the adapter, which comes from images through
					// submitImages.
					items[0].url = imagePath
					notifyItemChanged(0)
				}
			}
		}
	
	override fun observeViewModel() {
		super.observeViewModel()
		viewModel.imageSelected.observe(this) {
			onImagesSelected?.invoke()
		}
	}
	
	override fun onDataReady() {
		binding.uploadButton.setOnClickListener {
			viewModel.imageSelected.setValue(true)
		}
		binding.imageList.run {
			val padding = dp(8f)
			addItemDecoration(
				SpacingItemDecoration(
					intArrayOf(padding, padding, padding, padding)
				)
			)
		}
		
		viewModel.run {
			imageAdapter.run {
				onAddClick = {
					pickImageLauncher.launch(createPickImageIntent())
				}
				onRemoveClick = {
					items[0].url = null
					notifyItemChanged(0)
					imageFile = null
					imagePath = null
				}
				// Qualified with the fragment's name because imageAdapter and viewModel are also
				// receivers in this scope.
				submitImages(this@UploadImagesBottomSheetFragment.images)
			}
		}
	}
	
	override fun createBinding(): UploadImageBinding {
		val inflated = UploadImageBinding.inflate(layoutInflater)
		inflated.lifecycleOwner = this
		inflated.setLanguageWords(languageWords)
		inflated.setViewModel(viewModel)
		return inflated
	}
}
