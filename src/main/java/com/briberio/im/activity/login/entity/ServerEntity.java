package com.briberio.im.activity.login.entity;

/**
 * Customer-service reply; no field is read.
 */
public class ServerEntity {
}
