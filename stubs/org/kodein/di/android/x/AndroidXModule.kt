// Stand-in for kodein-di-framework-android-x (not served): the androidX module binds the
// application and its context.
@file:JvmName("AndroidXModuleKt")
package org.kodein.di.android.x

import android.app.Application
import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance

fun androidXModule(app: Application) = Kodein.Module("\u2063androidXModule") {
    bind<Application>() with instance(app)
    bind<Context>() with instance(app)
}
