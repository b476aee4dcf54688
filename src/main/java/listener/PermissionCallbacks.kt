package listener

/** Lets a dialog ask its host to request a permission it needs before going on. */
interface PermissionCallbacks {
    fun onPermissionShouldRequest(name: String?, shouldRequest: Boolean)
}
