// Stand-in for uCrop's com.yalantis.ucrop.model.AspectRatio (Yalantis uCrop / LuckSiege fork): a named crop ratio.
package com.yalantis.ucrop.model

import java.io.Serializable

class AspectRatio(val aspectRatioTitle: String?, val aspectRatioX: Float, val aspectRatioY: Float) : Serializable
