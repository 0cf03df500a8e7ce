package com.talredor.iquitos.core_ui

import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.ortiz.touchview.TouchImageView
import java.io.File

/** Shows the image file (still or animated) in the zoomable view. */
@BindingAdapter("imagePath")
fun setImagePath(view: TouchImageView, imagePath: String) {
    Glide.with(view).load(File(imagePath)).into(view)
}
