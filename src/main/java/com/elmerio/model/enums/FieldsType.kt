/*
 * Names the kinds of input a field can take, such as radio, image, text, date or number.
 */
package com.elmerio.model.enums

enum class FieldsType {
    radio,
    image,
    text,
    textarea,
    checkbox,
    time,
    datetime,
    date,
    number
}
