/*
 * Shows the final screen after a device is linked. Its Done button starts MainActivity and
 * finishes the hosting activity, so Back does not return to the linking flow.
 */
package com.pelsaro.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelsaro.activities.MainActivity
import com.pelsaro.databinding.FragmentLinkSuccessBinding

class LinkSuccessFragment : Fragment() {
    lateinit var binding: FragmentLinkSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent view group, so the layout is not attached here.
        binding = FragmentLinkSuccessBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnDone.setOnClickListener {
            val intent = Intent(context, MainActivity::class.java)
            startActivity(intent)
            // Finishing the host removes the linking screens from the back stack.
            requireActivity().finish()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): LinkSuccessFragment {
            return LinkSuccessFragment().apply {
                // Arguments are set to an empty Bundle.
                this.arguments = Bundle().apply {}
            }
        }
    }
}
