/*
 * Bundles an order's products with its shipment and shipment branch so they can be passed between
 * Android components as a Parcelable. Each field is written behind a presence flag and delegates
 * to the parcel methods of OrderProduct, OrderDetails.Shipment or OrderDetails.ShipmentBranch.
 * Creator reads the same sequence back through their CREATOR fields. The properties are mutable,
 * so the parcel reflects their values when writeToParcel runs.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class OrderShipmentModel(
    var items:ArrayList<OrderProduct>?=null,
    var shipment:OrderDetails.Shipment?=null,
    var shipmentBranch:OrderDetails.ShipmentBranch?=null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are preceded by a presence flag
        val items = this.items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        val shipment = this.shipment
        if (shipment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shipment.writeToParcel(parcel, flags)
        }
        val shipmentBranch = this.shipmentBranch
        if (shipmentBranch == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        shipmentBranch.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderShipmentModel> {
        override fun createFromParcel(parcel: Parcel): OrderShipmentModel {
            var items: ArrayList<OrderProduct>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The size read here sets only the initial capacity; the loop then reads exactly
                // that many products, and each one consumes its own bytes from the parcel.
                val list = ArrayList<OrderProduct>(size)
                repeat(size) {
                    list.add(OrderProduct.CREATOR.createFromParcel(parcel))
                }
                items = list
            }
            val shipment = if (parcel.readInt() == 0) null
                else OrderDetails.Shipment.CREATOR.createFromParcel(parcel)
            val shipmentBranch = if (parcel.readInt() != 0)
                OrderDetails.ShipmentBranch.CREATOR.createFromParcel(parcel) else null
            return OrderShipmentModel(items, shipment, shipmentBranch)
        }

        override fun newArray(size: Int): Array<OrderShipmentModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderShipmentModel> = Creator()
    }

}
