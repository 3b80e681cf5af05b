/*
 * Shows the vaccination and medication screen drawn edge to edge, padding its root view by the
 * system bar insets; it also implements the callbacks for spinner selections and date picks.
 */
package com.cyvibex.poultrysupport

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class VaccinationMedication : DrawerBaseActivity(), AdapterView.OnItemSelectedListener,
    DatePickerDialog.OnDateSetListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing lets content extend under the system bars, which is why the insets
        // listener below pads the root view.
        enableEdgeToEdge()
        setContentView(R.layout.activity_vaccination_medication)
        // findViewById only finds R.id.main once setContentView has run, so this must stay after
        // it.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Each side gets its bar's size; for example, a 24px status bar gives 24px top padding
            // and a 48px navigation bar 48px bottom padding.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        TODO("Not yet implemented")
    }

    // Selections are currently ignored.
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }
}
