/*
 * Compares the device API level with a given number. The annotations let lint treat isAbove and
 * isAboveOrEquals as SDK guards.
 */
package playerutil

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import com.sky.core.player.sdk.util.SdkChecker

/**
 * Compares [Build.VERSION.SDK_INT] against a given version
 */
internal class SdkIntChecker : SdkChecker {
    @ChecksSdkIntAtLeast(parameter = 0)
    override fun isAbove(version: Int) = Build.VERSION.SDK_INT > version

    override fun isBelow(version: Int) = Build.VERSION.SDK_INT < version

    @ChecksSdkIntAtLeast(parameter = 0)
    override fun isAboveOrEquals(version: Int) = Build.VERSION.SDK_INT >= version

    override fun isBelowOrEquals(version: Int) = Build.VERSION.SDK_INT <= version

    override fun isEquals(version: Int) = Build.VERSION.SDK_INT == version
}
