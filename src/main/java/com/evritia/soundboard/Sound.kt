/*
 * Pairs a sound's display-name string resource with its raw audio resource.
 */
package com.evritia.soundboard

import androidx.annotation.RawRes
import androidx.annotation.StringRes

internal data class Sound(@StringRes val nameResId: Int, @RawRes val rawResId: Int)
