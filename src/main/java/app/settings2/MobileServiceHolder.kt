/*
 * Holds one AppVersionApi reference, supplied at construction.
 */
package app.settings2

import api.AppVersionApi

internal class MobileServiceHolder(val mobileService: AppVersionApi)
