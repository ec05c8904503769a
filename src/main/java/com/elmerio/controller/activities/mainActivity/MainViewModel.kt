/*
 * Holds a RestaurantRepository and a SettingsRepository as public constructor properties for the
 * main screen.
 */
package com.elmerio.controller.activities.mainActivity

import com.elmerio.utils.BaseViewModel
import repositories.RestaurantRepository
import app.datastore.SettingsRepository

class MainViewModel(val dataSource: RestaurantRepository, val settingsSource: SettingsRepository) : BaseViewModel() {

}
