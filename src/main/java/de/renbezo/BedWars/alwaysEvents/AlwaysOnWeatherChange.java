/*
 * Cancels every weather change event this listener receives, which keeps world weather from
 * changing.
 */
package de.renbezo.BedWars.alwaysEvents;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class AlwaysOnWeatherChange implements Listener {

    @EventHandler
    public void onWeatherChange(WeatherChangeEvent e){
        e.setCancelled(true);
    }

}
