package com.elmerio.controller.activities.mainActivity

import com.elmerio.utils.BaseViewModel
import repositories.RestaurantRepository
import repositories.SettingsRepository

class MainViewModel(val dataSource: RestaurantRepository, val settingsSource: SettingsRepository) : BaseViewModel() {

}
