package listener

/** Told which enterprise's wallet the user picked (EnterpriseDialog). */
interface EnterpriseListener {
    fun onEnterpriseSelected(eid: String)
}
