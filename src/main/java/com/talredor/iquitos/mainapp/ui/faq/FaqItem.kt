package com.talredor.iquitos.mainapp.ui.faq

/** One question of the help screen with its answer. */
class FaqItem(val question: String, val answer: CharSequence)
