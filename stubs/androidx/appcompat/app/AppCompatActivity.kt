// Stand-in for androidx.appcompat's AppCompatActivity: only what this app needs (a base Activity class).
package androidx.appcompat.app

import androidx.activity.ComponentActivity

open class AppCompatActivity : ComponentActivity()
