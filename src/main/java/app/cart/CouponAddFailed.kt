package app.cart

/** A rejected coupon with its error; the same action as OnAddCouponFailed. */
typealias CouponAddFailed = OnAddCouponFailed
