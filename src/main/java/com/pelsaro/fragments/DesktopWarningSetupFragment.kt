/*
 * Setup step fragment: tapping txtDesktopRequired opens a web page in whatever app handles a view
 * intent, and the next button reports onNextClick to the callback given to newInstance.
 * Transitions are inflated in onCreate, the binding in onCreateView, and listeners are attached in
 * onViewCreated, following the fragment lifecycle order.
 */
package com.pelsaro.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater
import com.pelsaro.databinding.FragmentDesktopWarningSetupBinding

public class DesktopWarningSetupFragment : Fragment() {
    /**
     * Assigned by newInstance and read only when next is tapped; an unset lateinit throws on that
     * read.
     */
    lateinit var callback: DesktopWarningSetupFragmentEvents
    lateinit var binding: FragmentDesktopWarningSetupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = TransitionInflater.from(requireContext())
        // Enter and exit both use slide_left.
        enterTransition = inflater.inflateTransition(android.R.transition.slide_left)
        exitTransition = inflater.inflateTransition(android.R.transition.slide_left)

        arguments?.let {
            
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentDesktopWarningSetupBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ACTION_VIEW on this URI goes to the system resolver; if no installed app can handle it,
        // startActivity throws ActivityNotFoundException.
        binding.txtDesktopRequired.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.desktop-app.example/download"))) }
        binding.btnNext.setOnClickListener { callback.onNextClick() }
    }

    interface DesktopWarningSetupFragmentEvents {
        fun onNextClick()
    }

    companion object {
        /**
         * Exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(callback: DesktopWarningSetupFragmentEvents) =
            DesktopWarningSetupFragment().apply {
                this.callback = callback
                // The bundle stays empty; only the callback field carries data into the fragment.
                arguments = Bundle().apply {

                }
            }
    }
}
