package com.briberio.im.activity.bank;

/**
 * Reply of adding/unbinding a card; no field is read.
 */
public class BankAddEntity {
}
