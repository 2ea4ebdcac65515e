package com.wellalor.emisgh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.wellalor.emisgh.databinding.FragmentSettingsBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.appVersionTitle.text = BuildConfig.VERSION_NAME

        // Each tap adds another back callback to the activity dispatcher, and none of them is ever
        // removed.
        binding.changeProjectBtn.setOnClickListener{
            val nfm = view.findNavController()
            nfm.navigate(R.id.action_settingsFragment_to_selectMgtUnitFragment)

            activity?.onBackPressedDispatcher?.addCallback(object : OnBackPressedCallback(true) {
                // An enabled callback takes over the back press, so back from the next screen goes
                // to the home page instead of returning here.
                override fun handleOnBackPressed() {
                    nfm.navigate(R.id.action_settingsFragment_to_homePageFragment)
                }
            })

        }
    }

}
