/*
 * Listed title; provider holds the name that ProviderFactory.get turns back into a provider.
 */
package com.telratro.mediadroid.models;

public class MdEntry extends MdObject {

    public int id;
    public String title;
    public String description;
    public String provider;

}
