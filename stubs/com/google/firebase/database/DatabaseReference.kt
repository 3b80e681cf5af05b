// Stand-in for Firebase Realtime Database's DatabaseReference: reads and writes one path of the
// in-process tree kept by FirebaseDatabase. Every call finishes before it returns.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import java.lang.reflect.Modifier

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>,
) {
    fun child(pathString: String): DatabaseReference = DatabaseReference(database, path + splitPath(pathString))

    fun get(): Task<DataSnapshot> = synchronized(database) {
        Task(DataSnapshot(copy(find(database.root, path))), null)
    }

    /** Stores the value here, replacing what was here; null removes the node. */
    fun setValue(value: Any?): Task<Void?> = write { put(path, toNode(value)) }

    fun removeValue(): Task<Void?> = write { put(path, null) }

    /** Sets each key (which may be a path) under this node, leaving other children alone. */
    fun updateChildren(update: Map<String, Any?>): Task<Void?> = write {
        val nodes = update.map { (key, value) -> path + splitPath(key) to toNode(value) }
        for ((childPath, node) in nodes) put(childPath, node)
    }

    private fun write(change: () -> Unit): Task<Void?> = try {
        synchronized(database) { change() }
        Task(null, null)
    } catch (e: Exception) {
        Task(null, e)
    }

    private fun put(at: List<String>, node: Any?) {
        database.root = put(database.root, at, node)
    }

    /** Returns the node that results from storing value at path under node; empty maps become null. */
    @Suppress("UNCHECKED_CAST")
    private fun put(node: Any?, at: List<String>, value: Any?): Any? {
        if (at.isEmpty()) return value
        val map = node as? MutableMap<String, Any?> ?: LinkedHashMap()
        val child = put(map[at[0]], at.subList(1, at.size), value)
        if (child == null) map.remove(at[0]) else map[at[0]] = child
        return map.ifEmpty { null }
    }
}

internal fun find(node: Any?, path: List<String>): Any? =
    path.fold(node) { current, name -> (current as? Map<*, *>)?.get(name) }

internal fun copy(node: Any?): Any? =
    if (node is Map<*, *>) node.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to copy(v) } else node

/** Turns a value given to setValue or updateChildren into a tree node. */
private fun toNode(value: Any?): Any? {
    return when (value) {
        null, is String, is Number, is Boolean -> value
        is Map<*, *> -> {
            val map = LinkedHashMap<String, Any?>()
            for ((k, v) in value) toNode(v)?.let { map[k.toString()] = it }
            map.ifEmpty { null }
        }
        else -> toNode(properties(value))
    }
}

/** An object's bean properties: its public no-argument getX()/isX() methods, named x. */
private fun properties(obj: Any): Map<String, Any?> {
    val result = LinkedHashMap<String, Any?>()
    for (method in obj.javaClass.methods) {
        if (Modifier.isStatic(method.modifiers) || method.parameterCount != 0) continue
        if (method.returnType == Void.TYPE || method.declaringClass == Any::class.java) continue
        val prefix = listOf("get", "is").firstOrNull { method.name.length > it.length && method.name.startsWith(it) } ?: continue
        val name = method.name.substring(prefix.length).replaceFirstChar { it.lowercaseChar() }
        result[name] = method.invoke(obj)
    }
    require(result.isNotEmpty()) { "No properties to store found on ${obj.javaClass.name}" }
    return result
}
