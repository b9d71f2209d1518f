/*
 * Carries the time at which a countdown ended, the countdown's name and the CountDown object
 * itself to Bukkit listeners. The instance getter and the static getter both hand out the same
 * handler list.
 */
package de.renbezo.BedWars.API;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired once when a countdown reaches 0. Bukkit requires the static getHandlerList for event
 * registration.
 */
public class CountDownFinishEvent extends Event {
	  int time;
	  String name;
	  CountDown countDown;
	  /**
	   * Static, so registrations made through getHandlerList are the ones every fired instance
	   * reports.
	   */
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
	    this.name = name;
	    this.countDown = cd;
	  }

	  public int getTime() {
	    return this.time;
	  }

	  public CountDown getCountDown() {
	    return this.countDown;
	  }

	  public String getName() {
	    return this.name;
	  }
	}
