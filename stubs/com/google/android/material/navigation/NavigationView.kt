// Stand-in for material's NavigationView: shows the layout named by app:headerLayout and one
// tappable row per item of the menu named by app:menu, and reports taps to its listener.
package com.google.android.material.navigation

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

class NavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun interface OnNavigationItemSelectedListener {
        fun onNavigationItemSelected(item: MenuItem): Boolean
    }

    private var listener: OnNavigationItemSelectedListener? = null

    init {
        orientation = VERTICAL
        val headerLayout = resourceAttribute(attrs, "headerLayout")
        if (headerLayout != 0) LayoutInflater.from(context).inflate(headerLayout, this, true)
        val menuRes = resourceAttribute(attrs, "menu")
        if (menuRes != 0) {
            // PopupMenu is only used to get a real, empty Menu for MenuInflater to fill.
            val menu = PopupMenu(context, this).menu
            MenuInflater(context).inflate(menuRes, menu)
            addRows(menu)
        }
    }

    fun setNavigationItemSelectedListener(listener: OnNavigationItemSelectedListener?) {
        this.listener = listener
    }

    private fun addRows(menu: Menu) {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (!item.isVisible) continue
            if (item.hasSubMenu()) {
                addView(TextView(context).apply { text = item.title })
                addRows(item.subMenu!!)
                continue
            }
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            addView(TextView(context).apply {
                text = item.title
                setPadding(padding, padding, padding, padding)
                isEnabled = item.isEnabled
                setOnClickListener { listener?.onNavigationItemSelected(item) }
            })
        }
    }

    /** Reads a reference attribute by its local name, whatever namespace it was written in. */
    private fun resourceAttribute(attrs: AttributeSet?, name: String): Int {
        if (attrs == null) return 0
        for (i in 0 until attrs.attributeCount) {
            if (attrs.getAttributeName(i) == name) return attrs.getAttributeResourceValue(i, 0)
        }
        return 0
    }
}
