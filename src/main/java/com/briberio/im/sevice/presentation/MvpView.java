/*
 * Empty marker interface; it declares no methods.
 */
package com.briberio.im.sevice.presentation;

public interface MvpView {


}
