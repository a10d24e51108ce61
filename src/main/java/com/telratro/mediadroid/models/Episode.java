/*
 * Episode model; the provider code fills number and parent and leaves season at 0.
 */
package com.telratro.mediadroid.models;

public class Episode extends MdObject {

    public int season;
    public int number;

}
