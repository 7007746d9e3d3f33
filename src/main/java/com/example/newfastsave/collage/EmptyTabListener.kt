/*
 * A TabLayout listener where selecting, unselecting or reselecting a tab does nothing, for callers
 * that require a listener instance.
 */
package com.example.newfastsave.collage

import com.google.android.material.tabs.TabLayout

class EmptyTabListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
