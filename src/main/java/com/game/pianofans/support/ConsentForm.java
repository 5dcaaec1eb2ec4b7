package com.game.pianofans.support;

/**
 * Consent form placeholder: MainActivity holds one and its listener but calls nothing on them.
 */
public class ConsentForm {

    /**
     * Listener of the consent form; it declares no callbacks.
     */
    public interface ConsentFormListener {
    }
}
