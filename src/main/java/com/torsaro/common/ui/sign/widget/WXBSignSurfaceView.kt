/*
 * Draws a finger-drawn signature on a SurfaceView and saves it as a JPEG. Touch events extend one
 * shared Path. Each redraw paints that whole path onto an offscreen RGB_565 bitmap cleared to
 * white, then copies the bitmap onto the locked surface canvas. The bitmap exists only after
 * surfaceCreated, and drawing is skipped while surfaceReady is false, so strokes added before the
 * surface appears show up on the first redraw.
 */
package com.torsaro.common.ui.sign.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

import com.torsaro.common.ui.sign.model.WXBSignConfig

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class WXBSignSurfaceView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : SurfaceView(context, attrs, defStyleAttr, defStyleRes),
    SurfaceHolder.Callback,
    View.OnTouchListener {

  var canvas: Canvas? = null
  var canvasTemp: Canvas? = null
  var signBitmap: Bitmap? = null
  var downX = 0f
  var downY = 0f
  var signPaint = Paint()
  var signPath = Path()
  var config: WXBSignConfig? = null
  var surfaceReady = false

  /**
   * config is still null during construction, so the paint starts from the fallback values;
   * updateConfig applies real ones.
   */
  init {
    holder.addCallback(this)
    //设置画笔
    signPaint.color = config?.signColor ?: Color.BLACK
    signPaint.textSize = 40f
    signPaint.strokeWidth = config?.strokeWidth ?: 20f
    signPaint.isAntiAlias = true
    signPaint.style = Paint.Style.STROKE
    signPaint.strokeJoin = Paint.Join.ROUND
    signPaint.strokeCap = Paint.Cap.ROUND
    signPaint.pathEffect =
      CornerPathEffect((config?.cornerPathEffectRadius) ?: 200f)

    setOnTouchListener(this)

  }

  /**
   * Passing null resets color, width and corner radius to the same defaults that init uses.
   */
  fun updateConfig(config: WXBSignConfig?) {
    this.config = config
    signPaint.color = config?.signColor ?: Color.BLACK
    signPaint.strokeWidth = config?.strokeWidth ?: 20f
    signPaint.pathEffect =
      CornerPathEffect((config?.cornerPathEffectRadius) ?: 200f)
  }

  override fun surfaceChanged(
    holder: SurfaceHolder, format: Int, width: Int,
    height: Int
  ) {

  }

  override fun surfaceDestroyed(holder: SurfaceHolder) {
    surfaceReady = false
  }

  override fun surfaceCreated(holder: SurfaceHolder) {
    surfaceReady = true

    // Sized to the view's current width and height. RGB_565 has no alpha, so each redraw fills the
    // bitmap with white first.
    signBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    canvasTemp = Canvas(signBitmap!!)

    // Repaints the existing path so strokes survive the surface being recreated.
    drawPath()
  }

  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    event?.let {
      when (it.action) {
        MotionEvent.ACTION_DOWN -> {
          downX = it.x
          downY = it.y
          signPath.moveTo(downX, downY)
        }
        MotionEvent.ACTION_MOVE -> {
          signPath.lineTo(it.x, it.y)

          drawPath()
        }

        MotionEvent.ACTION_UP -> {
          drawPath()
        }
      }
    }

    return true
  }

  private fun drawPath() {
    if (!surfaceReady) {
      return
    }

    try {
      canvas = holder.lockCanvas()
      canvasTemp?.drawColor(Color.WHITE)

      canvasTemp?.drawPath(signPath, signPaint)

      if (null != signBitmap && null != canvas) {
        canvas!!.drawBitmap(signBitmap!!, 0f, 0f, null)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      holder.unlockCanvasAndPost(canvas)
    }
  }

  fun clearSign() {
    signPath.reset()

    drawPath()
  }

  @Throws(IOException::class)
  fun saveSign(file: File) {
    val fileOutputStream = FileOutputStream(file)
    try {
      signBitmap?.apply {
        // Saves at one third of the size with filtering, so a 900x600 bitmap becomes 300x200. The
        // file is still created but left empty when no bitmap exists yet.
        val signBitmapTemp = Bitmap.createScaledBitmap(this, this.width / 3, this.height / 3, true)
        signBitmapTemp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        signBitmapTemp.recycle()
      }
    } finally {
      fileOutputStream.close()
    }
  }
}
