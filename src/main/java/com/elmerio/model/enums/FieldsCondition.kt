package com.elmerio.model.enums

/**
 * Lowercase names kept as written so they match raw values.
 */
enum class FieldsCondition{
    always, // ال field ترجع على طول
    on_condition // وجود condition معين عشان ترجع
}
