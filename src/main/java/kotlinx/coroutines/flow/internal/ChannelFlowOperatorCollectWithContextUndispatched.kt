package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * Block used when collecting with an undispatched context: it hands the collector to the operator.
 */
internal fun <T> collectWithContextUndispatchedBlock(
    operator: ChannelFlowOperator<*, T>
): suspend (FlowCollector<T>) -> Unit = { collector -> operator.e(collector) }
