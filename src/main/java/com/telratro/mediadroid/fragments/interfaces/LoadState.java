/*
 * Three stages of a load; EndlessSearchFragment requests another page only in LOADED.
 */
package com.telratro.mediadroid.fragments.interfaces;

public enum LoadState {
    IDLE, LOADING, LOADED
}
