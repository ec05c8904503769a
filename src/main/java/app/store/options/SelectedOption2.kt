package app.store.options

import com.smalla.placeholder.Unused
