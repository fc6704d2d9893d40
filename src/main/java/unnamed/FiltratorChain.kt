/*
 * Runs a list of filtrators in order: each proceed handles the filtrator at index and passes it a
 * new chain one position further on.
 */
package unnamed

import com.tuya.smart.homepage.trigger.chain.Filtrator

/**
 * [类型] 过滤器链
 */
class FiltratorChain constructor(filtrator: List<Filtrator>, private val index: Int) : Filtrator.Chain {

    private var callCount: Int = 0

    private val filtrators: List<Filtrator> = filtrator

    override fun proceed() {
        // Proceeding past the last filtrator throws, so the final filtrator must not call proceed.
        if (index >= filtrators.size) throw AssertionError()

        callCount++

        // Call the next filtrator in the chain.

        val next = FiltratorChain(filtrators, index + 1)

        val filtrator = filtrators[index]

        filtrator.handle(next)
    }
}
