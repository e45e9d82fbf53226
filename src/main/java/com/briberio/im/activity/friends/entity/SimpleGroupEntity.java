package com.briberio.im.activity.friends.entity;

/**
 * Short group info; no field is read.
 */
public class SimpleGroupEntity {
}
