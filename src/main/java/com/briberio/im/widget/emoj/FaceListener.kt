/*
 * Adds a face-send callback to the emoticon add and delete callbacks.
 */
package com.briberio.im.widget.emoj

interface FaceListener:EmoticonListener {
    fun onSend(face: FaceEntity)

}
