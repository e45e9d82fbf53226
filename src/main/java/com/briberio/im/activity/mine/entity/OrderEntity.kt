/*
 * Holds a single order identifier, null until it is set.
 */
package com.briberio.im.activity.mine.entity

class OrderEntity {
    var orderId: String? = null
}
