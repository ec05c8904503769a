/*
 * Mutable settings entry tagged with a ContactType that can hold child entries of the same class
 * in items.
 */
package com.elmerio.model

class SettingAbout() {
    var genId: Int? = null
    var id: String? = null
    var name: String? = null
    var type: ContactType? = null
    var icon: Int? = null
    var url: String? = null
    var items: ArrayList<SettingAbout>? = null

    enum class ContactType {
        instagram, twitter, snapchat, tiktok, youtube, facebook, whatsapp, mobile, phone,
        email, ContactLinks, Pages, maroof, tax
    }

    /**
     * Fills genId, id, name and icon, leaving type, url and items null.
     */
    constructor(genId: Int, _id: String, name: String, icon: Int) : this() {
        this.genId = genId
        this.id = _id
        this.name = name
        this.icon = icon
    }
}
