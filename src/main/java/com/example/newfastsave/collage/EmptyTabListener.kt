package com.example.newfastsave.collage

import com.google.android.material.tabs.TabLayout

class EmptyTabListener : TabLayout.d_2 {

    override fun a(tab: TabLayout.g_2) = Unit

    override fun b(tab: TabLayout.g_2) = Unit

    override fun c(tab: TabLayout.g_2) = Unit
}
