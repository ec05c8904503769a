/*
 * Holds an optional amount and currency, formats them as a direction-marked display string, and
 * parcels the amount behind a presence flag so that a null amount survives the round trip.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import app.util.isRtlLanguage
import java.text.NumberFormat
import java.util.Locale

/**
 * Model object for anything with a price: an optional amount and its currency.
 */
data class Price(
    var amount: Double? = null,
    val currency: String? = null,
) : Parcelable {

  /**
   * Multiplies the amount, or 0 when it is null, by quantity and formats it with US grouping and
   * two decimals: 1234.5 gives "1,234.50", while 12.5 times 2 gives "25.00", which is trimmed to
   * "25"; a currency argument overrides the stored one.
   */
  internal  fun formatPrice(quantity : Int = 1,currency:String? = null): String {
    val value = (amount ?: 0.0) * quantity
    val df = NumberFormat.getNumberInstance(Locale.US)
    df.minimumFractionDigits = 2
    df.maximumFractionDigits = 2
    var formatedAmount = df.format(value)
    // Whole amounts are shown without the fraction digits
    if (value % 1 == 0.0) {
      formatedAmount = formatedAmount.split('.')[0]
    }
    // Wraps the text in a Unicode right-to-left or left-to-right embedding closed by a pop mark,
    // so the amount and currency keep their order inside text of the other direction.
    val directionSting = if (isRtlLanguage()) "\u202B%s %s\u202C" else "\u202A%s %s\u202C"
    return String.format(Locale.ENGLISH, directionSting, formatedAmount, currency ?: this.currency)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (amount == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(amount!!)
    }
    parcel.writeString(currency)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Price> {
    override fun createFromParcel(parcel: Parcel): Price {
      return Price(
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          parcel.readString())
    }

    override fun newArray(size: Int): Array<Price?> {
      return arrayOfNulls(size)
    }
  }
}
