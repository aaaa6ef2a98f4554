/*
 * An empty Activity, which the test expects the app shortcut to launch.
 */
package com.tellerel.core.pager.weal.vip

import android.app.Activity

class VipCentreActivity : Activity()
