// Stand-in for kodein-di-framework-android (not served): the closest Kodein of a Context is the
// application's container.
@file:JvmName("ClosestKt")
package org.kodein.di.android

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import kotlin.reflect.KProperty

class KodeinPropertyDelegateProvider {
    operator fun provideDelegate(thisRef: Context, property: KProperty<*>?): Lazy<Kodein> = closestKodein(thisRef)
}

fun closestKodein() = KodeinPropertyDelegateProvider()

/** The old name of [closestKodein]. */
fun kodein() = closestKodein()

fun closestKodein(context: Context): Lazy<Kodein> = lazy { (context.applicationContext as KodeinAware).kodein }
