package com.wellalor.emisgh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.wellalor.emisgh.databinding.FragmentStatusBoardBinding
import com.wellalor.emisgh.domain.FormResponse
import com.wellalor.emisgh.misc.Constants
import com.wellalor.emisgh.misc.readFromFile

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class StatusBoardFragment : Fragment() {
    private var _binding: FragmentStatusBoardBinding?= null
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStatusBoardBinding.inflate(inflater, container, false)

        // Each file has to hold a JSON array of FormResponse; text that does not parse makes
        // readValue throw while the view is being created.
        val pendingItems = jacksonObjectMapper().readValue<MutableList<FormResponse>>(
            readFromFile(requireContext(), Constants.APP_PENDING_ITEMS),
            object : TypeReference<MutableList<FormResponse>>() {}
        )

        val rejectedItems = jacksonObjectMapper().readValue<MutableList<FormResponse>>(
            readFromFile(requireContext(), Constants.APP_REJECTED_ITEMS),
            object : TypeReference<MutableList<FormResponse>>() {}
        )

        val submittedItems = jacksonObjectMapper().readValue<MutableList<FormResponse>>(
            readFromFile(requireContext(), Constants.APP_SUBMITTED_ITEMS),
            object : TypeReference<MutableList<FormResponse>>() {}
        )

        val offlineItems = jacksonObjectMapper().readValue<MutableList<FormResponse>>(
            readFromFile(requireContext(), Constants.APP_OFFLINE_ITEMS),
            object : TypeReference<MutableList<FormResponse>>() {}
        )
        // The offline total counts both the plain offline items and the offline category items.
        // Example: 3 plus 2 shows 5.
        offlineItems.addAll(
            jacksonObjectMapper().readValue<MutableList<FormResponse>>(
                readFromFile(requireContext(), Constants.APP_OFFLINE_CAT_ITEMS),
                object : TypeReference<MutableList<FormResponse>>() {}
            )
        )

        val offlineFacilityItems = jacksonObjectMapper().readValue<MutableList<FormResponse>>(
            readFromFile(requireContext(), Constants.APP_OFFLINE_FAC_ITEMS),
            object : TypeReference<MutableList<FormResponse>>() {}
        )


        // The counts are read once when the view is created and do not change while the screen
        // stays open.
        binding.pendingTotal.text=pendingItems.size.toString()
        binding.rejectedTotal.text=rejectedItems.size.toString()
        binding.submittedTotal.text=submittedItems.size.toString()
        binding.offlineTotal.text=offlineItems.size.toString()
        binding.offlineFacilityTotal.text=offlineFacilityItems.size.toString()

        binding.refreshRejectedBtn.setOnClickListener {
            // animation is null unless one was set on the button earlier; repeatCount and duration
            // are only changed here, and no animation is started.
            binding.refreshRejectedBtn.animation.also {
                it.repeatCount = Animation.START_ON_FIRST_FRAME
                it.duration = 120
            }
        }

        return binding.root
    }

}
