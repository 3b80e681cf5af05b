package com.cyvibex.poultrysupport

import android.os.Bundle
import com.cyvibex.poultrysupport.databinding.ActivityDefaultBinding

/**
 * The screen after login; its drawer leads to the rest of the app.
 */
class Default : DrawerBaseActivity() {
    private lateinit var binding: ActivityDefaultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDefaultBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
