/*
 * An immutable holder of six text values for one search result, set once in the constructor and
 * read back through getters; nothing is parsed, checked or derived.
 */
package com.game.pianofans.b;

/**
 * One track of the music API's search results, as Player reads it.
 */
public class SongInfo {

    private final String title, streamLink, artworkUrl, username, duration, likesCount;

    /**
     * All six values are stored exactly as given, so duration and likes stay text and a null stays
     * null.
     */
    public SongInfo(String title, String streamLink, String artworkUrl, String username, String duration,
                    String likesCount) {
        this.title = title;
        this.streamLink = streamLink;
        this.artworkUrl = artworkUrl;
        this.username = username;
        this.duration = duration;
        this.likesCount = likesCount;
    }

    public String getTitle() {
        return title;
    }

    public String getStreamLink() {
        return streamLink;
    }

    public String getArtworkUrl() {
        return artworkUrl;
    }

    public String getUsername() {
        return username;
    }

    public String getDuration() {
        return duration;
    }
}
