/*
 * Runs Android runtime permission requests for one activity or one fragment and reports each
 * outcome to a PermissionListener. requestPermissions stores the permissions in lastRequested and
 * drops those already granted. If none are missing, it reports each permission as pre-granted.
 * Otherwise it either asks the listener for an explanation or shows the system request. The host
 * must forward onRequestPermissionsResult and onActivityResult with REQUEST_CODE. handleResult
 * splits the grant results, and onActivityResult rechecks lastRequested when the user returns from
 * the system settings. Set autoRequest and force before requesting, because both flags are read
 * only when a request is made or a result arrives.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Results of a [PermissionBuilder] request. */
interface PermissionListener {
    /**
     * Gets the whole array from handleResult when every result is granted, or lastRequested from
     * onActivityResult when nothing is missing any more.
     */
    fun onPermissionGranted(permissionName: Array<String>)
    /**
     * Called once for each requested permission, and only when none of them was missing.
     */
    fun onPermissionPreGranted(permissionsName: String)
    /**
     * Gets the first missing permission that needs a rationale when autoRequest is off, or, with
     * force on, each declined permission that can still be asked.
     */
    fun onPermissionNeedExplanation(permission: String)
    /**
     * Always called after a decline, with every declined permission, including those also sent to
     * onPermissionReallyDeclined.
     */
    fun onPermissionDeclined(permissionName: Array<String>)
    /**
     * Called when a permission was declined and no rationale is due, so the system will not ask
     * again.
     */
    fun onPermissionReallyDeclined(permissionName: String)
}

/**
 * Both names refer to the same class and have no behaviour of their own.
 */
typealias PermissionChecker = PermissionBuilder
typealias PermissionRequester = PermissionBuilder

/**
 * Runtime permission requests for an activity or a fragment, reported to a [PermissionListener].
 * Permissions the user can still be asked for get an explanation first unless auto-request is on;
 * with force on, a decline that can still be asked again asks for an explanation instead.
 */
class PermissionBuilder private constructor(
    private val activity: Activity?,
    private val fragment: Fragment?,
    private val listener: PermissionListener
) {
    /**
     * Defaults to true, so by default the rationale branch is skipped and the system request is
     * shown at once.
     */
    private var autoRequest = true
    private var force = false
    private var lastRequested: Array<String> = emptyArray()

    /**
     * Exactly one of activity and fragment is non-null; the fragment must be attached, or
     * requireContext and requireActivity throw.
     */
    private val context: Context get() = activity ?: fragment!!.requireContext()
    private val host: Activity get() = activity ?: fragment!!.requireActivity()

    fun setAutoRequest(auto: Boolean): PermissionBuilder = apply { autoRequest = auto }
    fun setForce(force: Boolean): PermissionBuilder = apply { this.force = force }

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun request(permissions: Array<String>) = requestPermissions(permissions)

    fun requestPermissions(permissions: Array<String>) {
        // Stored before filtering, so onActivityResult later reports on everything asked for, not
        // only on what was missing.
        lastRequested = permissions
        val missing = filterMissing(context, permissions)
        if (missing.isEmpty()) {
            permissions.forEach { listener.onPermissionPreGranted(it) }
            return
        }
        // Example: CAMERA was declined once and LOCATION was never asked. Missing is [CAMERA,
        // LOCATION], and explain becomes CAMERA.
        val explain = missing.firstOrNull { ActivityCompat.shouldShowRequestPermissionRationale(host, it) }
        // With autoRequest on, or with nothing to explain, all missing permissions are asked for
        // together.
        if (!autoRequest && explain != null) listener.onPermissionNeedExplanation(explain) else ask(missing)
    }

    /** Asks again, after an explanation, without explaining once more. */
    fun retryRequest(permissions: Array<String>) {
        lastRequested = permissions
        // Skips the rationale check so the system request is shown straight away.
        ask(filterMissing(context, permissions))
    }

    private fun ask(permissions: Array<String>) {
        // A fragment request delivers its result to the fragment's own onRequestPermissionsResult,
        // which must call handleResult.
        if (fragment != null) fragment.requestPermissions(permissions, REQUEST_CODE)
        else ActivityCompat.requestPermissions(activity!!, permissions, REQUEST_CODE)
    }

    fun handleResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Other request codes are ignored. An empty permissions array, as Android delivers when a
        // request is interrupted, is ignored too.
        if (requestCode != REQUEST_CODE || permissions.isEmpty()) return
        // If grantResults is shorter than permissions, getOrNull returns null, so the unmatched
        // permissions count as declined.
        val declined = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        if (declined.isEmpty()) {
            listener.onPermissionGranted(arrayOf(*permissions))
            return
        }
        declined.forEach {
            // After a decline, no rationale means the user chose not to be asked again.
            val askable = ActivityCompat.shouldShowRequestPermissionRationale(host, it)
            if (!askable) listener.onPermissionReallyDeclined(it)
            else if (force) listener.onPermissionNeedExplanation(it)
        }
        listener.onPermissionDeclined(declined.toTypedArray())
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        handleResult(requestCode, permissions, grantResults)

    /** Back from the system settings: reports the permissions last asked for as they stand now. */
    fun onActivityResult(requestCode: Int) {
        if (requestCode != REQUEST_CODE || lastRequested.isEmpty()) return
        val missing = filterMissing(context, lastRequested)
        // On success the listener gets everything last asked for; otherwise it gets only what is
        // still missing.
        if (missing.isEmpty()) listener.onPermissionGranted(lastRequested) else listener.onPermissionDeclined(missing)
    }

    fun onActivityForResult(requestCode: Int) = onActivityResult(requestCode)

    companion object {
        // The same code is used for the permission request and for the return from settings, so
        // the settings screen must be started with it.
        const val REQUEST_CODE = 11

        fun create(activity: Activity, listener: PermissionListener) = PermissionBuilder(activity, null, listener)
        fun getInstance(fragment: Fragment, listener: PermissionListener) = PermissionBuilder(null, fragment, listener)

        // Keeps the input order and returns only permissions that are not granted.
        fun filterMissing(context: Context, permissions: Array<String>): Array<String> =
            permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
                .toTypedArray()
    }
}
