package com.briberio.im.activity.mine.entity;

/**
 * Third-party binding state; no field is read.
 */
public class BindInfoEntity {
}
