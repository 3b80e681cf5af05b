// Stand-in for androidx.activity's ComponentActivity: only what this app needs (a base Activity class).
package androidx.activity

import android.app.Activity

open class ComponentActivity : Activity()
