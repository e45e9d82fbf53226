/*
 * A Serializable type with no fields or behavior of its own.
 */
package com.briberio.im.activity.news.entity;

import java.io.Serializable;

public class CollectMsgBean implements Serializable {
}
