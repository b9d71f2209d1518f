package de.renbezo.BedWars.API;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired once when a countdown reaches 0. Bukkit requires the static getHandlerList for event
 * registration.
 */
public class CountDownFinishEvent extends Event {
	  int time;
	  String namez;
	  CountDown cdz;
	  private static HandlerList handlers = new HandlerList();

	  public HandlerList getHandlers()
	  {
	    return handlers;
	  }

	  public static HandlerList getHandlerList() {
	    return handlers;
	  }

	  public CountDownFinishEvent(int t, String name, CountDown cd) {
	    this.time = t;
	    this.namez = name;
	    this.cdz = cd;
	  }

	  public int getTime() {
	    return this.time;
	  }

	  public CountDown getCountDown() {
	    return this.cdz;
	  }

	  public String getName() {
	    return this.namez;
	  }
	}
