package com.briberio.im.activity.mine.entity;

/**
 * Withdrawal record row; no field is shown yet.
 */
public class RecordEntity {
}
