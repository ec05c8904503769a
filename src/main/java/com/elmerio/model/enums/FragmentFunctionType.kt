/*
 * Names actions that can be requested by value. They cover navigation, titles and action bar
 * setup, toasts, loaders, ads, phone calls, cart handling, logout, account deletion, and checkout,
 * notify-me and QR code sheets.
 */
package com.elmerio.model.enums

enum class FragmentFunctionType{
    OpenAuthActivity,
    OpenSplashActivity,
    UserFinishPayment,
    SetTitle,
    SetLogo,
    SetUpActionBar,
    Finish,
    ShowElmerioSuccessToast,
    ShowElmerioFailedToast,
    UpdateBadgeCounter,
    UpdateProfile,
    OpenExternalURL,
    ShowAd,
    HideAd,
    TEL,

    ShowLoader,
    HideLoader,

    CartAssign,

    CheckCartStatus,

    NavigateToCartFragment,

    Logout,

    DeleteAccount,

    OpenCheckoutSheet,
    OpenCheckoutSheetWithOutGenerateNewCart,
    OpenNotifyMeSheet,
    OpenQrCodeSheet
}
