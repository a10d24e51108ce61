/*
 * Playable link; AnimeFLV stores the host in name and the episode in parent.
 */
package com.telratro.mediadroid.models;

public class Link extends MdObject {

    public String url;

}
