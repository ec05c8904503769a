/*
 * Lists the three assistant bar kinds, one of them None.
 */
package com.elmerio.models.appArchitecture.enums

enum class AssistantBarType {
    None, Category, Search
}
