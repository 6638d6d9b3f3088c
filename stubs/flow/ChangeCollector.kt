// Stand-in for kotlinx DistinctFlowImpl's collect lambda (internal there); Kotlin because emit is a suspend function: passes on only values whose key changed.
package flow

import kotlinx.coroutines.flow.FlowCollector
import state.StateMapper
import kotlin.jvm.internal.Ref

class ChangeCollector(
    private val previousKey: Ref.ObjectRef<Any?>,
    private val downstream: FlowCollector<Any?>,
    private val mapper: StateMapper,
) : FlowCollector<Any?> {

    /** The first value always passes; later ones pass when the mapper says their key differs. */
    override suspend fun emit(value: Any?) {
        val key = mapper.key(value)
        val previous = previousKey.element
        // Unlike kotlinx's separate sentinel, a null key here lets the next value through.
        if (previous == null || !mapper.areEquivalent(previous, key)) {
            previousKey.element = key
            downstream.emit(value)
        }
    }
}
