/*
 * Each call with "AnimeFLV" builds a new provider; any other name, or null, gives null.
 */
package io.ob.animez.providers;

public class ProviderFactory {

    public static IProvider get(String name) {
        return "AnimeFLV".equals(name) ? new AnimeFLV() : null;
    }

}
