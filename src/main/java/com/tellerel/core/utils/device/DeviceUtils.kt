/*
 * Reads the Android ID, and gives an empty string when the lookup returns null.
 */
package com.tellerel.core.utils.device

import android.content.Context
import android.provider.Settings

fun Context.getDeviceId(): String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
