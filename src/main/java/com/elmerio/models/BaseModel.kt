/*
 * Models the common envelope of an API response: a success flag, a message, a list of filters,
 * cursor pagination and a raw JSON error, with nested types for errors, pagination, filters and
 * filter values. Gson fills these from JSON and uses the SerializedName annotations to map JSON
 * keys and enum strings. getError turns the raw error element into an Error, and that Error's
 * getArrayErrorMessages flattens per-field messages into one text. Each class implements
 * Parcelable by hand, so each writeToParcel and its CREATOR.createFromParcel must handle the same
 * fields in the same order. Most nullable non-string values are preceded by a 0/1 presence flag.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.annotations.SerializedName

/**
 * error stays a raw JsonElement because getError accepts either a JSON string or a JSON object
 * there; pagination is read from the JSON key cursor.
 */
open class BaseModel(var success: Boolean? = null, val message: String? = null, val filters: ArrayList<BaseModel.Filter>? = null, @SerializedName("cursor") var pagination: BaseModel.Pagination? = null, var error: JsonElement? = null) : Parcelable{

    /**
     * fields holds per-field errors as raw JSON, read by getArrayErrorMessages as an object that
     * maps each field name to an array of message strings.
     */
    data class Error(var code: String? = null, val message: String? = null, val events: String? = null, val fields: JsonElement? = null) : Parcelable {

        /**
         * Joins every string in every array of fields into one newline-separated text, in the
         * object's entry order; e.g. {"email":["taken"],"name":["too short","required"]} gives
         * "taken\ntoo short\nrequired". When fields is not an object or yields no text, it falls
         * back to message if that is non-empty, otherwise it returns null.
         */
        internal fun getArrayErrorMessages(): String? {
            // "fields": null (no field errors) leaves the message to tell the error.
            val errorMessages = (fields as? JsonObject)?.let { fieldsObject ->
                var errorString = ""

                fieldsObject.entrySet().forEach {
                    val fieldName = it.key
                    val errorArray = fieldsObject.get(fieldName) as JsonArray?

                    errorArray?.forEach {
                        val errorMess = it.asString

                        // The separator is added only between messages, so the result has no
                        // leading or trailing newline.
                        if (errorString.isNotEmpty()) {
                            errorString += "\n"
                        }

                        errorString += errorMess
                    }
                }

                if (errorString.isNotEmpty()) {
                    errorString
                } else {
                    ""
                }
            } ?: ""

            if (errorMessages.isNotEmpty()) {
                return errorMessages
            } else {
                // An empty message counts as absent, so the caller gets null rather than an empty
                // string.
                if ((message ?: "").isNotEmpty()) {
                    return message
                }
            }

            return null
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(message)
            parcel.writeString(events)
            // fields is stored as its JSON text and parsed back by createFromParcel; a null fields
            // is written as a null string and read back as null.
            parcel.writeString(fields?.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()?.let { JsonParser().parse(it) }
                )
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * count defaults to 20 and currentPage to 1, and currentPage comes from the JSON key current.
     * links is itself a Pagination, so the parcel form nests recursively.
     */
    data class Pagination(var count: Int = 20, @SerializedName("current") var currentPage: Int = 1, val next: String? = null, val links: BaseModel.Pagination? = null) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(count)
            parcel.writeInt(currentPage)
            parcel.writeString(next)
            // A 0/1 flag precedes links, which is written inline by its own writeToParcel, so a
            // chain of links is stored to any depth.
            if (links == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                links.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Pagination> {
            /**
             * Reads count, current page and next, then the links flag; when the flag is 1, this
             * same method recurses to read the nested Pagination from the current parcel position.
             */
            override fun createFromParcel(parcel: Parcel): Pagination {
                return Pagination(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Pagination?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Besides the JSON description (key, label, type, values, min, max), it carries selection
     * state fields that the parcel also preserves. values is untyped and may hold a list or a
     * single Values.
     */
    data class Filter(var key: FilterKey? = FilterKey.Category, var label: String? = null, var type: FilterType? = FilterType.Values, var values: Any? = null, var max: Int? = null, var min: Int? = null, var isExpanded: Boolean = false, var isFilterName: Boolean = false, var isSelected: Boolean = false, var selectedValueKey: String? = null, var selectedPrice: Pair<Int, String>? = null, var isManualPrice: Boolean = false, var selectedValue: Values? = null, var selectedRating: Int = 0) : Parcelable {
        /**
         * Normalizes values into a new list on each call, so changes to the returned list do not
         * reach values.
         */
        fun getFilterValues(): ArrayList<Values> {
            val fValues = arrayListOf<Values>()

            // A null values also passes this nullable type check; the safe cast then yields null
            // and the result is an empty list. Any type other than a list or a Values also gives
            // an empty list.
            if (values is ArrayList<*>?) {
                (values as? ArrayList<*>)?.let {
                    it.forEach {
                        // Untyped JSON objects come back as maps; convert each one into Values
                        if (it is Map<*, *>) {
                            // Round-trips the map through JSON text so Gson can bind it to Values;
                            // list elements that are not maps are skipped.
                            val gson = Gson()
                            fValues.add(gson.fromJson(gson.toJson(it), Values::class.java) as Values)
                        }
                    }

                }
            } else if (values is Values) {
                fValues.add(values as Values)
            }

            return fValues
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Enums are stored by their Kotlin constant name (e.g. Category), not by the
            // SerializedName text, and createFromParcel restores them with valueOf.
            if (key == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(key!!.name)
            }
            parcel.writeString(label)
            if (type == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(type!!.name)
            }
            // writeValue tags the runtime type (list, map, Parcelable and so on), so readValue
            // with Filter's class loader can rebuild the same shape.
            parcel.writeValue(values)
            if (max == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(max!!)
            }
            if (min == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(min!!)
            }
            parcel.writeInt(if (isExpanded) 1 else 0)
            parcel.writeInt(if (isFilterName) 1 else 0)
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeString(selectedValueKey)
            // Kotlin Pair is Serializable, so the chosen price goes through Java serialization and
            // createFromParcel casts it back.
            parcel.writeSerializable(selectedPrice)
            parcel.writeInt(if (isManualPrice) 1 else 0)
            if (selectedValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // selectedValue is written inline after a presence flag, so the reader calls
                // Values.CREATOR directly rather than readParcelable.
                selectedValue!!.writeToParcel(parcel, flags)
            }
            parcel.writeInt(selectedRating)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Gson builds these from the maps in Filter.values; in the parcel, count and from use
         * presence flags, while the three strings are written directly.
         */
        data class Values(var count: Int? = null, var value: String? = null, var key: String? = null, var from: Int? = null, var to: String? = null) : Parcelable {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                if (count == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(count!!)
                }
                dest.writeString(value)
                dest.writeString(key)
                if (from == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(from!!)
                }
                dest.writeString(to)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Compares all five properties, so two options parsed separately from the same JSON
             * are equal; hashCode combines the same fields to stay consistent with this.
             */
            override fun equals(o: Any?): Boolean {
                if (this === o) return true
                if (o !is Values) return false

                val values = o

                if (count != values.count) return false
                if (value != values.value) return false
                if (key != values.key) return false
                if (from != values.from) return false
                return to == values.to
            }

            override fun hashCode(): Int {
                // Folds each field with a multiplier of 31, and a null field contributes 0; e.g.
                // all fields null gives 0.
                var result = count?.hashCode() ?: 0
                result = 31 * result + (value?.hashCode() ?: 0)
                result = 31 * result + (key?.hashCode() ?: 0)
                result = 31 * result + (from?.hashCode() ?: 0)
                result = 31 * result + (to?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Values(count=$count, value=$value, key=$key, from=$from, to=$to)"
            }


            companion object CREATOR : Parcelable.Creator<Values> {
                override fun createFromParcel(parcel: Parcel): Values {
                    // Reads each presence flag before its int, matching writeToParcel's order:
                    // count, value, key, from, to.
                    return Values(
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() != 0) parcel.readInt() else null,
                            parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Values?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * SerializedName maps JSON strings such as category_id to these constants when Gson
         * parses.
         */
        enum class FilterKey {
            @SerializedName("category_id") Category, @SerializedName("brand_id") Brand, @SerializedName("price") Price, @SerializedName("rating") Rating
        }

        enum class FilterType {
            @SerializedName("values") Values, @SerializedName("variants") Variants, @SerializedName("range") Range, @SerializedName("maximum") Maximum, @SerializedName("minimum") Minimum
        }

        companion object CREATOR : Parcelable.Creator<Filter> {
            /**
             * Argument order here must mirror writeToParcel exactly, because a mismatch shifts
             * every later read from the parcel.
             */
            override fun createFromParcel(parcel: Parcel): Filter {
                return Filter(
                        if (parcel.readInt() == 0) null else FilterKey.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else FilterType.valueOf(parcel.readString()!!),
                        parcel.readValue(Filter::class.java.classLoader),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readSerializable() as Pair<Int, String>?,
                        parcel.readInt() != 0,
                        if (parcel.readInt() != 0) Values.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Filter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Interprets error by its JSON shape. A string becomes an Error with only message set, e.g.
     * "Not found" gives Error(message="Not found"). An object is bound to Error by Gson. A
     * non-string primitive, an array, JSON null or a missing error gives null. Any exception while
     * parsing also yields null, so callers see only an Error or null.
     */
    internal fun getError(): Error? {

        try {
            when {
                error != null -> {
                    error?.let {
                        when (it) {
                            is JsonPrimitive -> {
                                return if (it.isString) {
                                    return Error(null, error?.asString, null, null)
                                } else {
                                    null
                                }
                            }
                            is JsonObject -> {
                                error?.let {
                                    return Gson().fromJson(it, Error::class.java) as Error
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            return null
        }

        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // success is stored as a presence flag followed by 1 or 0, so null, false and true all
            // survive the round trip.
            parcel.writeInt(if (success!!) 1 else 0)
        }
        parcel.writeString(message)
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the items so createFromParcel knows how many Filters to
            // read back.
            parcel.writeInt(filters.size)
            filters.forEach { it.writeToParcel(parcel, flags) }
        }
        if (pagination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pagination!!.writeToParcel(parcel, flags)
        }
        // The JsonElement is written as its JSON text, and the reader parses it back.
        parcel.writeString(error?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseModel> {
        /**
         * Reads success, message, filters, pagination and error in the order writeToParcel wrote
         * them; the error text is parsed back into a JsonElement.
         */
        override fun createFromParcel(parcel: Parcel): BaseModel {
            return BaseModel(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Filter>(size)
                    repeat(size) { list.add(Filter.CREATOR.createFromParcel(parcel)) }
                    list
                },
                if (parcel.readInt() != 0) Pagination.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()?.let { JsonParser().parse(it) }
            )
        }

        override fun newArray(size: Int): Array<BaseModel?> {
            return arrayOfNulls(size)
        }
    }
}
