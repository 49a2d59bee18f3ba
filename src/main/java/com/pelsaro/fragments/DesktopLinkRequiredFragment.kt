/*
 * Fragment screen whose scan and back buttons forward to the DesktopLinkRequiredFragmentEvents
 * callback given to newInstance. It slides in from the right and out to the left through platform
 * transitions set in onCreate. The binding is built in onCreateView and used in onViewCreated, so
 * listeners attach once the view exists.
 */
package com.pelsaro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater
import com.pelsaro.databinding.FragmentDesktopLinkRequiredBinding

class DesktopLinkRequiredFragment : Fragment() {
    /**
     * Set only by newInstance and read on each click; reading an unset lateinit throws, so it must
     * be assigned before a button is tapped.
     */
    lateinit var callback: DesktopLinkRequiredFragmentEvents
    lateinit var binding: FragmentDesktopLinkRequiredBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = TransitionInflater.from(requireContext())
        enterTransition = inflater.inflateTransition(android.R.transition.slide_right)
        exitTransition = inflater.inflateTransition(android.R.transition.slide_left)

        arguments?.let {
            
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentDesktopLinkRequiredBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnScan.setOnClickListener { callback.onScanClick() }
        binding.btnBack.setOnClickListener { callback.onBackClick() }
    }

    interface DesktopLinkRequiredFragmentEvents {
        fun onScanClick()
        fun onBackClick()
    }

    companion object {
        /**
         * Makes newInstance callable as a static method from Java.
         */
        @JvmStatic
        fun newInstance(callback: DesktopLinkRequiredFragmentEvents) =
            DesktopLinkRequiredFragment().apply {
                this.callback = callback
                // The bundle carries no values; the callback reaches the fragment only through the
                // field above.
                arguments = Bundle().apply {

                }
            }
    }
}
