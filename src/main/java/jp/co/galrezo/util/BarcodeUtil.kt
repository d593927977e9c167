/*
 * Draws a code as an EAN-13 barcode bitmap with ZXing, then either saves it as a PNG in local
 * storage under a fixed file name, returns it as a Base64 PNG string, or adds a caption strip
 * below it. createBarcodeImage does the drawing; saveBarcodeImage and createEncodedBarcode both go
 * through it. A 12-character code first gets a check digit from getCheckSum. Encoding failures are
 * logged and turned into a null bitmap; saving then writes nothing.
 */
package jp.co.galrezo.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Base64

import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import com.lv.imanara.core.base.device.LocalStorage
import com.lv.imanara.core.base.util.LogUtil

import java.io.ByteArrayOutputStream

class BarcodeUtil(val context: Context) {

    companion object {
        /**
         * Fixed name, so each save replaces the image saved before.
         */
        private const val FILE_NAME_BARCODE = "card_number_barcode.png"
    }

    fun saveBarcodeImage(code: String?) {
        if (code == null) return

        try {
            val bitmap = createBarcodeImage(code)
            bitmap?.let {
                val bos = ByteArrayOutputStream().apply {
                    it.compress(Bitmap.CompressFormat.PNG, 100, this)
                }

                LocalStorage.writeBinaryFile(context, bos.toByteArray(), FILE_NAME_BARCODE)
            }
        } catch (e: Exception) {
            LogUtil.d(e.message)
        }
    }

    fun createBarcodeImage(code: String?, size: BarcodeSize = BarcodeSize.Html): Bitmap? {
        if (code == null) {
            LogUtil.i("BarcodeUtil#createBarcodeImage パラメーターエラー")
            return null
        }

        // Only a 12-character code is completed here: "490123456789" gets "4" appended and becomes
        // "4901234567894". Any other length goes to the writer unchanged, and a length it rejects
        // ends in the catch below.
        val fullCode = if (code.length==12) "$code${getCheckSum(code)}" else code

        return try {
            // Width comes from BarcodeSize and the height is fixed at 256. The bitmap takes the
            // matrix's own dimensions from the lines below.
            val bitMatrix = EAN13Writer().encode(fullCode, BarcodeFormat.EAN_13, size.width(), 256)

            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)

            for (y in 0 until height) {
                // Pixels are stored row by row, so row y starts at y * width.
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }

            // Only black and white are drawn, so RGB_565 without alpha is enough.
            Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).apply {
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
        } catch (e: Exception) {
            LogUtil.d(e.message)
            null
        }
    }

    fun getCheckSum(code: String): String {
        val len = code.length
        var evennum = 0
        var oddnum = 0
        for (i in 0 until len) {
            // i is zero-based, so this picks 1-based even positions, which are weighted by 3. For
            // "490123456789" the even digits sum to 34 and the odd ones to 24, giving 24 + 102 =
            // 126.
            if ((i + 1) % 2 == 0) {
                evennum += code[i].toString().toInt()
            } else {
                oddnum += code[i].toString().toInt()
            }
        }
        // The outer % 10 turns a remainder of 0 into check digit 0 rather than 10. For 126 the
        // result is (10 - 6) % 10 = 4.
        val num = (10 - (oddnum + (evennum * 3)) % 10) % 10
        return num.toString()
    }

    enum class BarcodeSize {
        Html,
        Native;

        /**
         * Native draws at twice the Html width.
         */
        fun width(): Int {
            return when(this) {
                BarcodeSize.Html -> 768
                BarcodeSize.Native -> 1536
            }
        }
    }

    fun createEncodedBarcode(code: String?, size: BarcodeSize = BarcodeSize.Html): String {
        return encodeBarcodeImage(createBarcodeImage(code, size))
    }

    // バーコード画像をPNGにしてBase64エンコードする
    fun encodeBarcodeImage(barcodeImage: Bitmap?): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // A null bitmap writes nothing, so an empty byte array is encoded.
        barcodeImage?.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    fun addTextToBitmap(originalBitmap: Bitmap, text: String): Bitmap {
        val width = originalBitmap.width
        // Adds a 100-pixel strip under the barcode for the caption.
        val height = originalBitmap.height + 100
        // Keeps the source bitmap's config and falls back to ARGB_8888 when that is null.
        val result = Bitmap.createBitmap(width, height, originalBitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)

        val backgroundPaint = Paint().apply {
            color = Color.WHITE
        }
        canvas.drawRect(0f, originalBitmap.height.toFloat(), originalBitmap.width.toFloat(), result.height.toFloat(), backgroundPaint)

        val paint = Paint().apply {
            color = Color.BLACK
            textSize = 60f
        }
        // Centres the text using its measured width.
        val xPos = (originalBitmap.width - paint.measureText(text)) / 2
        // The baseline sits 80 pixels into the 100-pixel strip, which leaves room for the 60-pixel
        // text.
        val yPos = originalBitmap.height + 80f
        canvas.drawText(text, xPos, yPos, paint)

        return result
    }
}
