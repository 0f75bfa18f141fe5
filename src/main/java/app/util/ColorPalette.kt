package app.util

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.random.Random

abstract class ColorPalette {

    companion object {

        /**
         * Helper function to find a color that has the biggest difference to the colors in use.
         *
         * @param colorsInUse     list of existing colors to keep track of differences
         * @param saturation      the HSV color model defines hue, saturation and brightness as description, this sets the used saturation for the sampled colors
         * @param brightness      the HSV color model defines hue, saturation and brightness as description, this sets the used brightness for the sampled colors
         * @param maxTries        how many random colors are to be sampled to find the most unique found value (maximum distance in color spectrum)
         */
        fun pickContrastingColor(
                colorsInUse: List<Int>,
                saturation: Float = 0.90F,
                brightness: Float = 1.0F,
                maxTries: Int = 5
        ): Int {
            // Returned unchanged when maxTries is 0 or less, or when every sample lies at distance
            // 0 from a used color.
            var foundColor = Color.GREEN
            var bestDistance = 0.0

            for (i in 0 until maxTries) {
                // Only the hue is random. Saturation and brightness are fixed and alpha is opaque,
                // so results differ between calls.
                val newColor = Color.HSVToColor(255, floatArrayOf(/* hue */ Random.nextFloat() * 360, saturation, brightness))
                // With no colors in use, the first sample is returned without comparison.
                if (colorsInUse.isEmpty()) return newColor

                // The candidate's score is its distance to the nearest used color. The candidate
                // with the largest such score wins.
                var diffSum = Double.MAX_VALUE
                for (c in colorsInUse) {
                    diffSum = min(diffSum, colorDistance(c, newColor))
                }
                // The strict comparison keeps the earlier candidate on a tie.
                if (diffSum > bestDistance) {
                    // color that has the biggest difference to all others : )
                    bestDistance = diffSum
                    foundColor = newColor
                }
            }
            return foundColor
        }

        // euclidean distance of both colors after conversion into three color components
        fun colorDistance(c1: Int, c2: Int): Double {
            val lab1 = doubleArrayOf(0.0, 0.0, 0.0)
            val lab2 = doubleArrayOf(0.0, 0.0, 0.0)

            // ColorUtils here is androidx.core.graphics.ColorUtils from the imports, not
            // app.util.ColorUtils.
            ColorUtils.RGBToLAB(Color.red(c1), Color.green(c1), Color.blue(c1), lab1)
            ColorUtils.RGBToLAB(Color.red(c2), Color.green(c2), Color.blue(c2), lab2)

            // Plain unweighted distance over the three components. Identical colors give 0.
            return sqrt(
                    (lab1[0] - lab2[0]).pow(2.0)
                            + (lab1[1] - lab2[1]).pow(2.0)
                            + (lab1[2] - lab2[2]).pow(2.0)
            )
        }
    }
}
