/*
 * Adapts a Kotlin function to an androidx lifecycle Observer, forwarding each onChanged value to
 * that function.
 */
package jp.co.galrezo.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class HomeActivitySamAndroidxLifecycleObserver0(private val function:(Any?)->Unit):Observer<Any?>,FunctionAdapter
{
    override fun onChanged(value:Any?)
    {
        function.invoke(value)
    }

    // Exposes the wrapped function so equals and hashCode can compare by delegate.
    override fun getFunctionDelegate():Function<*>
    {
        return function
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other:Any?):Boolean
    {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode():Int
    {
        // The hash comes from the same delegate equals uses, so equal adapters hash alike.
        return functionDelegate.hashCode()
    }

}
