/*
 * Both call and finalize throw NullPointerException, so call never returns a value.
 */
package me.brivoto.checklisthorizonzerodawn.db

import java.util.concurrent.Callable

internal class UnusedCallable : Callable<Any> {
  override fun call(): Any {
    throw NullPointerException()
  }

  protected fun finalize() {
    throw NullPointerException()
  }
}
