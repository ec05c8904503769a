package ui

import app.util.DimensionUnit
import app.util.applyDimensionUnit

/** This value in [unit] converted to pixels. */
fun Float.toDimensionValue(unit: DimensionUnit): Float = applyDimensionUnit(this, unit)
