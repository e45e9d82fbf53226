/*
 * An empty EventBus signal; FaceLayout refetches its face list on receiving it.
 */
package com.briberio.im.widget.emoj

class FaceEvent {
}
