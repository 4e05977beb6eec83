/*
 * Exposes the device's location and location-permission state as reactive streams, shared app-wide
 * through sharedInstance. connect asks the fused provider for both its cached location and a
 * low-power current fix, and pushes whichever non-null result arrives first into lastLocation, or
 * errors that subject with LocationUnavailableException. The request methods ask for permission
 * from an activity or fragment, showing an explanatory dialog only once. They publish the outcome
 * on locationPermitted. Grants arrive only when the host forwards results to
 * onRequestPermissionsResult with request code 1.
 */
package com.lanretix.android.newspass.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.util.Environment.Flag
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.subjects.BehaviorSubject

class LocationUtil(context: Context) {
    /**
     * Lazy, so the Play services client is created on the first connect and never when permission
     * is missing.
     */
    private val fusedClientLazy = lazy { LocationServices.getFusedLocationProviderClient(context) }
    private val fusedClient: FusedLocationProviderClient
        get() = fusedClientLazy.value

    /**
     * A var because connect swaps in a fresh subject after an error, since a terminated subject
     * cannot emit again; anyone still holding the old reference keeps seeing only the error.
     */
    var lastLocation = BehaviorSubject.create<Location>()
    /**
     * Starts at false and receives true on a grant or when permission already exists, and false
     * when the activity path declines to prompt again.
     */
    var locationPermitted = BehaviorProcessor.createDefault<Boolean>(false)

    private fun isLocationDialogShown(context: Context) = Flag.LOCATION_DIALOG_SHOWN.check(context)

    private fun failLocation() {
        // The check keeps the subject from being terminated twice when several failure callbacks
        // fire.
        if (!lastLocation.hasThrowable()) {
            lastLocation.onError(LocationUnavailableException())
        }
    }

    @SuppressLint("CheckResult")
    fun connect(context: Context) {
        if (lastLocation.hasThrowable()) {
            lastLocation = BehaviorSubject.create<Location>()
        }

        // Permission counts as missing only if both fine and coarse are denied; then no provider
        // call is made.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            failLocation()
            return
        }

        fusedClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    // Only the first non-null location is kept, so if the cached location arrives
                    // before the current fix, the fix is dropped, and the other way round.
                    if (lastLocation.value == null) {
                        lastLocation.onNext(location)
                    }
                }
            }.addOnFailureListener {
                failLocation()
            }

        // Low-power priority with no cancellation token; a null result simply emits nothing, and
        // only a task failure errors the subject.
        fusedClient.getCurrentLocation(LocationRequest.PRIORITY_LOW_POWER, null)
            .addOnSuccessListener { location: Location? ->
                if(!lastLocation.hasValue()) {
                    if (location != null) {
                        if (lastLocation.value == null) {
                            lastLocation.onNext(location)
                        }
                    }
                }
            }.addOnFailureListener {
                failLocation()
            }
    }

    fun onRequestPermissionsResult(requestCode: Int,
                                   permissions: Array<out String>,
                                   grantResults: IntArray) {
        // The code 1 matches every requestPermissions call in this class. Coarse permission alone
        // counts as a grant. A denial emits nothing.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                locationPermitted.onNext(true)
            }
        }
    }

    private fun requestPermissionWithDialog(activity: Activity, clickButton: Boolean) {
        // The flag is set before the first dialog appears, so the explanation is shown at most
        // once. Afterwards the system prompt appears only when clickButton is true, and otherwise
        // false is emitted.
        if (isLocationDialogShown(activity)) {
            if (clickButton) {
                ActivityCompat.requestPermissions(
                    activity,
                    locationPermissions,
                    1
                )
            } else {
                locationPermitted.onNext(false)
            }
        } else {
            Flag.LOCATION_DIALOG_SHOWN.setFlag(activity, true)
            val builder = AlertDialog.Builder(activity)
            builder
                .setTitle(activity.getString(R.string.location_dialog_title))
                .setMessage(activity.getString(R.string.location_usage_text))
                .setPositiveButton("OK") { _, _ ->
                    ActivityCompat.requestPermissions(
                        activity,
                        locationPermissions,
                        1
                    )
                }
                .show()
        }
    }

    fun requestPermission(activity: Activity, clickButton: Boolean) {
        if (!isGPSPermitted(activity)) {
            // When a rationale is due, nothing happens and no value is emitted.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                requestPermissionWithDialog(activity, clickButton)
            }
        } else {
            locationPermitted.onNext(true)
        }
    }

    fun isGPSPermitted(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun showFragmentPermissionDialog(context: Context, fragment: Fragment, stringId: Int) {
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.location_dialog_title))
            .setMessage(context.getString(stringId))
            .setPositiveButton("OK") { _, _ ->
                fragment.requestPermissions(locationPermissions, 1)
            }
            .show()
    }

    fun requestPermissionForFragment(context: Context?, fragment: Fragment, resId: Int) {
        if (context == null) {
            return
        }
        if (isGPSPermitted(context)) {
            locationPermitted.onNext(true)
            return
        }

        // Unlike the activity path, this one checks the rationale for both permissions and never
        // emits false.
        if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            && !fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            //first time request permission or "don't ask again"
            if (isLocationDialogShown(context)) {
                fragment.requestPermissions(locationPermissions, 1)
            } else {
                Flag.LOCATION_DIALOG_SHOWN.setFlag(context, true)
                showFragmentPermissionDialog(context, fragment, resId)
            }

        }
    }

    inner class LocationUnavailableException : Exception()

    companion object {
        private var instance: LocationUtil? = null

        /**
         * The application context is stored so the singleton does not keep an Activity alive;
         * later calls ignore their context argument.
         */
        fun sharedInstance(context: Context): LocationUtil = instance ?: LocationUtil(context.applicationContext).also {
            instance = it
        }

        /**
         * Both permissions are requested together, so granting either one satisfies
         * isGPSPermitted.
         */
        private val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
