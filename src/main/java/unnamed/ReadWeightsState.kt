package unnamed

/**
 * State of the read-weights section: the weighing indicator it shows.
 */
class ReadWeightsState {
    private var indicator: IndicatorUi? = null

    fun getIndicator(): IndicatorUi? = indicator

    fun setIndicator(indicator: IndicatorUi?) {
        this.indicator = indicator
    }

    fun copy(): ReadWeightsState {
        val copy = ReadWeightsState()
        copy.indicator = indicator
        return copy
    }
}
