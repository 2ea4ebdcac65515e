package com.wellalor.emisgh

import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getSystemService
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.wellalor.emisgh.databinding.FragmentSchoolFinderBinding
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.misc.BasicAlert
import com.wellalor.emisgh.misc.UploadData
import com.wellalor.emisgh.misc.logThis
import com.wellalor.emisgh.model.School
import com.wellalor.emisgh.viewmodel.PhpViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Reads the fix into school.lat/lon as updates arrive and tracks connectivity so the sync button
 * can refuse to upload while offline.
 */
class SchoolFinderFragment : Fragment() {
    private lateinit var locationProvider: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private val generalSettings: GeneralSettings = GeneralSettings.getInstance()
    private var deviceOnline:Boolean = false
    private var deviceConnectivityManager: ConnectivityManager? = null
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    private val viewModel: PhpViewModel by activityViewModels()
    private var school = School()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            locationProvider = LocationServices.getFusedLocationProviderClient(it)
        }
    }

    private var _binding: FragmentSchoolFinderBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSchoolFinderBinding.inflate(layoutInflater, container, false)
        // Every supported API level is above GINGERBREAD, so this check always passes and the
        // permissive thread policy is always installed.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            val policy = StrictMode.ThreadPolicy.Builder()
                .permitAll().build()
            // permitAll lets work on the main thread, including network and disk, run without
            // StrictMode penalties for the whole process, not just this fragment.
            StrictMode.setThreadPolicy(policy)
        }
        // The provider is also created in onCreate; assigning it again here keeps it set when this
        // fragment's view is recreated.
        activity?.let { locationProvider = LocationServices.getFusedLocationProviderClient(it) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            generalSettings.selectedMgtUnit?.let { selectedUnit->
                binding.mgtUnitLabel.text = "District ${selectedUnit.hr_name}"
            }
            // The callback must exist before onResume starts location updates; both onResume and
            // onPause use the lateinit locationCallback.
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // lastLocation can be null, and then the labels and the school coordinates
                    // keep their previous values.
                    locationResult.lastLocation?.let { location ->
                        binding.latValue.text =
                            getString(R.string.latitude_label, location.latitude.toString())
                        binding.lngValue.text =
                            getString(R.string.longitude_label, location.longitude.toString())
                        // Until the first fix arrives, school keeps whatever lat/lon School()
                        // starts with, and those are the values an early upload sends.
                        school.lat = location.latitude
                        school.lon = location.longitude
                    }
                }
            }
            deviceConnectivityManager = getSystemService(it.applicationContext, ConnectivityManager::class.java)
            // deviceOnline starts false and becomes true only after onAvailable, so a tap before
            // the first callback reports no internet.
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    deviceOnline = true
                }

                override fun onLost(network: Network) {
                    deviceOnline = false
                }

                override fun onUnavailable() {
                    deviceOnline = false
                }
            }
            // Only the default network is watched, so onLost fires when that network drops even if
            // another one is available.
            deviceConnectivityManager?.registerDefaultNetworkCallback(networkCallback)
        }

        binding.syncNowBtn.setOnClickListener {
            activity?.let {
                // Checks run in order: an empty EMIS code is flagged first, then connectivity, and
                // only after both pass does the upload start.
                if (binding.schoolEmisCodeInput.text.isNullOrEmpty()) {
                    binding.schoolEmisCodeInput.error =
                        "Provide school emiscode before you continue"
                    return@setOnClickListener
                }
                if(!deviceOnline){
                    BasicAlert(requireContext()).showInformationAlert("No internet access detected","Kindly connect your device to the internet!")
                    return@setOnClickListener
                }
                logThis("calling API")
                // school holds the latest coordinates from the location callback when the button
                // is tapped.
                UploadData(
                    requireContext(),
                    binding.root,
                    lifecycleScope,
                    getString(R.string.find_school_btn_label),
                    school
                )
            }
        }

        viewModel.phpDataSendCallback.observe(viewLifecycleOwner){ response->
            print(response)
        }
    }

    /**
     * Updates run only while the fragment is resumed and are removed again in onPause, so GPS is
     * not used in the background.
     */
    override fun onResume() {
        super.onResume()
        activity?.let { locationProvider.startLocationUpdates() }
    }

    override fun onPause() {
        super.onPause()
        activity?.let { locationProvider.stopLocationUpdates() }
    }

    // High-accuracy updates every 8 seconds
    private fun FusedLocationProviderClient.startLocationUpdates() {
        // Example: with an interval of 8000 ms, a fix is requested about every 8 seconds while the
        // screen is resumed.
        val request = LocationRequest.create()
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        request.interval = 8000
        requestLocationUpdates(request,locationCallback, null)
    }

    private fun FusedLocationProviderClient.stopLocationUpdates() {
        removeLocationUpdates(locationCallback)
    }
}
