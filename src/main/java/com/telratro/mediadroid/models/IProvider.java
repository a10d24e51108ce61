/*
 * Empty abstract MdObject subtype, distinct from the IProvider that the provider classes extend.
 */
package com.telratro.mediadroid.models;

public abstract class IProvider extends MdObject {

}
