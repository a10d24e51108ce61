/*
 * Serializable video description that the cast launcher sends in an intent and reads back from a
 * result bundle. isHost compares case-insensitively and gives false for a null host, and isLocal
 * treats absolute paths and file: URLs as local.
 */
package com.telratro.vihosts.models;

import java.io.Serializable;
import java.util.HashMap;

public class Video implements Serializable {

    private static final long serialVersionUID = 4723065139481573946L;

    public String url;
    public String host;
    public String subtitle;
    public HashMap<String, String> headers = new HashMap<>();

    public Video(String url) {
        this.url = url;
    }

    public boolean isHost(String name) {
        return name.equalsIgnoreCase(host);
    }

    public boolean isLocal() {
        return url.startsWith("/") || url.startsWith("file:");
    }

}
