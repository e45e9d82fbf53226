/*
 * Callback contract reporting how many items are selected and whether everything is selected.
 */
package com.briberio.im.activity.friends.fragment

interface OnChangeListener {
    fun onSelectChange(selectNum: Int)
    fun onSelectAll(selectAll: Boolean)
}
