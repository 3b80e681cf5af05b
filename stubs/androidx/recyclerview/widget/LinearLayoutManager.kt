// Stand-in for androidx.recyclerview's LinearLayoutManager: a marker that RecyclerView accepts.
package androidx.recyclerview.widget

import android.content.Context

class LinearLayoutManager(context: Context) : RecyclerView.LayoutManager()
