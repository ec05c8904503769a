/*
 * Names the two kinds of app bar: Logo or Title.
 */
package com.elmerio.model.appArchitecture.enums

enum class AppBarType{
    Logo,Title
}
