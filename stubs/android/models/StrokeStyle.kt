// Stand-in for MoEngage InApp's Border and Color style models; MoEngage is not on Maven Central.
package models

/** An RGB colour with alpha from 0 to 1. */
class RgbaColor(val red: Int, val green: Int, val blue: Int, val alpha: Float)

class StrokeStyle(val color: RgbaColor?, val cornerRadius: Double, val width: Double)
