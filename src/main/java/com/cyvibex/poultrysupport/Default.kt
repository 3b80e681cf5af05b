package com.cyvibex.poultrysupport

import android.content.Intent
import android.os.Bundle
import com.cyvibex.poultrysupport.databinding.ActivityDefaultBinding

/**
 * The screen after login; its drawer leads to the rest of the app. Opening it sends the sync rows
 * queued since the last start.
 */
class Default : DrawerBaseActivity() {
    private lateinit var binding: ActivityDefaultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDefaultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startService(Intent(this, UploadSyncSvc::class.java))
    }
}
