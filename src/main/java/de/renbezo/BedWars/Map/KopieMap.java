/*
 * Builds a java.io.File for the fixed path "/world" without touching the file system.
 */
package de.renbezo.BedWars.Map;

import java.io.File;

public class KopieMap{

    public static void perform(String world) {
    	new File("/world");
    }

}
