/*
 * Holds the signature pad's settings (title, stroke color, stroke width, corner rounding radius
 * and output file path) and lets them pass between Android components as a Parcelable.
 */
package com.torsaro.common.ui.sign.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class WXBSignConfig(
  var title: String? = null,
  var signColor: Int = Color.BLACK,
  var strokeWidth: Float = 20f,
  var cornerPathEffectRadius: Float = 200f,
  var signFilePath: String? = null
) : Parcelable {

  /**
   * Fields are written in constructor order, and createFromParcel reads them back in that same
   * order, so the two lists must change together.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeInt(signColor)
    parcel.writeFloat(strokeWidth)
    parcel.writeFloat(cornerPathEffectRadius)
    parcel.writeString(signFilePath)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<WXBSignConfig> {
    override fun createFromParcel(parcel: Parcel): WXBSignConfig {
      return WXBSignConfig(
          parcel.readString(),
          parcel.readInt(),
          parcel.readFloat(),
          parcel.readFloat(),
          parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<WXBSignConfig?> {
      return arrayOfNulls(size)
    }
  }
}
