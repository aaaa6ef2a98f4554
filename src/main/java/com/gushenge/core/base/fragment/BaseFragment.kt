/*
 * An empty Fragment subclass that adds nothing to Fragment's behaviour.
 */
package com.gushenge.core.base.fragment

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
