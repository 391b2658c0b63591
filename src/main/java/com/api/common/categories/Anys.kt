/*
 * Shared Gson serialization, and a lookup of the ViewBinding class that a generic screen was
 * declared with.
 */
package com.api.common.categories

import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType

val gson: Gson = Gson()

fun Any.toJson(): String = gson.toJson(this)

/**
 * The ViewBinding class given as type argument idx of the nearest generic superclass that has
 * one there, e.g. ActivityAboutUsBinding for AboutUsActivity : Hilt_AboutUsActivity<ActivityAboutUsBinding>.
 */
fun <VB : ViewBinding> Any.viewBindingClazz(idx: Int = 0): Class<VB> {
    // Starts at the runtime class, so subclasses of a generic base class are found too.
    var clazz: Class<*>? = javaClass
    while (clazz != null) {
        val type = clazz.genericSuperclass
        val arg = (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(idx)
        // Type variables and parameterized types are skipped, as are type arguments that are not
        // ViewBinding classes.
        if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
            @Suppress("UNCHECKED_CAST")
            return arg as Class<VB>
        }
        clazz = clazz.superclass
    }
    throw IllegalStateException("No ViewBinding type argument $idx on ${javaClass.name}")
}
