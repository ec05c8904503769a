/*
 * Shares the image adapter and a one-shot selection event between the upload sheet and its data
 * binding.
 */
package com.elmerio.controller.fragments.main.cart

import com.elmerio.utils.BaseViewModel

import mi.UploadImageRepository

import com.hadilq.liveevent.LiveEvent

import zf.ImagesAdapter

class UploadImageViewModel(val repository: UploadImageRepository) : BaseViewModel() {
	
	val imageAdapter = ImagesAdapter(true)
	val imageSelected = LiveEvent<Boolean>()
}
