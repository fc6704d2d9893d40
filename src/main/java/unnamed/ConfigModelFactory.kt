/*
 * Serves as a lazy initializer, building a new WorkWifiChooseModel each time it is invoked.
 */
package unnamed

internal object ConfigModelFactory : Function0<WorkWifiChooseModel> {
    override fun invoke(): WorkWifiChooseModel {
        return createModel()
    }

    private fun createModel(): WorkWifiChooseModel {
        return WorkWifiChooseModel()
    }
}
