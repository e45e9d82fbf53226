/*
 * Receives an emoticon string picked from the grid, or a delete press.
 */
package com.briberio.im.widget.emoj

interface EmoticonListener {
    fun onAdd(emoji: String)
    fun onDelete()
}
